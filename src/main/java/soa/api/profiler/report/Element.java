/*
 * One report row: an id held by ResourceId, a name, an optional integer value and a description.
 * formatToRecord turns the row into four strings in the same column order as the static
 * formatHeader, writing an empty string for each null field so output never carries the text null.
 * Jackson skips null fields when it serializes the object.
 */
package soa.api.profiler.report;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.ArrayList;
import java.util.List;

import soa.api.common.services.ResourceId;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class Element extends ResourceId {

	//////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////
	// DECLARATION
	//////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////

	private String name = null;
	private Integer value = null;
	private String description = null;
	
	//////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////
	// CONSTRUCTORS
	//////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////

	public Element() {}

	/**
	 * Sets no resource id and leaves description null.
	 */
	public Element(final String name, final Integer value) {
		this.name = name;
		this.value = value;
	}
	
	/**
	 * The id goes to the ResourceId constructor; the other three fields are stored as given, nulls
	 * included.
	 */
	public Element(final String resourceId, final String name, final Integer value, final String description) {
		super(resourceId);
		this.name = name;
		this.value = value;
		this.description = description;
	}

	//////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////
	// ACCESSORS AND MUTATORS
	//////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////

	public String getName() {
		return name;
	}

	public void setName(final String name) {
		this.name = name;
	}

	public Integer getValue() {
		return value;
	}

	public void setValue(final Integer value) {
		this.value = value;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(final String description) {
		this.description = description;
	}

	//////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////
	// METHODS
	//////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////
	
	@Override
	public String[] formatToRecord() {
		
		List<String> arrRecord = new ArrayList<String>();
		// The id is read through getResourceId, so it reflects whatever ResourceId currently
		// holds, not only the constructor argument.
		arrRecord.add(getResourceId() == null ? "" : getResourceId());
		arrRecord.add(getName() == null ? "" : getName());
		// Concatenation with an empty string turns the Integer into its decimal text, e.g. 42
		// becomes "42".
		arrRecord.add(getValue() == null ? "": "" + getValue());
		arrRecord.add(getDescription() != null ? getDescription() : "");
		
		// Always four entries, so a record lines up with formatHeader even when every field is
		// null.
		return arrRecord.toArray(new String[arrRecord.size()]);
	}

	/**
	 * Column titles in the order formatToRecord fills them; a new field has to be added at the
	 * same position in both methods.
	 */
	public static String[] formatHeader() {
		return new String[] {"id", "Name", "Value","Description"};
	}

}
