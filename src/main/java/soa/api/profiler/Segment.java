package soa.api.profiler;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;

import soa.api.common.services.ResourceId;

/**
 * A segment is made of AND groups and OR groups; type defaults to OR_TYPE.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Segment extends ResourceId {
	private String name = null;
	private String description = null;
	private List<String> sectors = null;
	private List<AndGroup>  andGroups = null;
	private List<OrGroup> orGroups = null;
	/**
	 * OR_TYPE is a compile-time constant, so it is already set when this field initializer runs.
	 */
	private String type = OR_TYPE;
	
	private List<String> categories = null;
	private String tagName = null;
	
	public final static String OR_TYPE = "OR";
	public final static String AND_TYPE = "AND";
	
	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}
	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}
	/**
	 * @param description the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}
	/**
	 * @return the andGroups
	 */
	public List<AndGroup> getAndGroups() {
		return andGroups;
	}
	/**
	 * @param andGroups the andGroups to set
	 */
	public void setAndGroups(List<AndGroup> andGroups) {
		this.andGroups = andGroups;
	}
	/**
	 * @return the orGroups
	 */
	public List<OrGroup> getOrGroups() {
		return orGroups;
	}
	/**
	 * @param orGroups the orGroups to set
	 */
	public void setOrGroups(List<OrGroup> orGroups) {
		this.orGroups = orGroups;
	}
	
	public String getType() {
		return type;
	}
	
	public void setType(String type) {
		this.type = type;
	}
	
	public List<String> getSectors() {
		return sectors;
	}
	
	public void setSectors(List<String> sectors) {
		this.sectors = sectors;
	}
	
	public List<String> getCategories() {
		return categories;
	}

	public void setCategories(List<String> categories) {
		this.categories = categories;
	}

	public String getTagName() {
		return tagName;
	}

	public void setTagName(String tagName) {
		this.tagName = tagName;
	}

	/**
	 * Verifica se o segmento é afetado pelo geohabits informado. 
	 */
	public boolean isSegmentAffectedByGeohabit(int geohabitId) {
		boolean affect = false;
		
		//Se existir algum grupo AND contendo o geohabit
		if (andGroups != null) {
			for (AndGroup andGroup : andGroups) {
				if (((andGroup.getGeohabits() != null && andGroup.getGeohabits()
						.contains(geohabitId)))
						|| (andGroup.getLevels() != null && 
								andGroup.getLevels().get(geohabitId) != null) || 
								(andGroup.getMetadataValues() != null && 
								andGroup.getMetadataValues().get(geohabitId) != null)) {
					affect = true;
					break;
				}
			}
		}
		//Se existir algum grupo OR contendo o geohabit
		if (!affect && orGroups != null) {
			for (OrGroup orGroup : orGroups) {
				if (((orGroup.getGeohabits() != null && orGroup.getGeohabits()
						.contains(geohabitId)))
						|| (orGroup.getLevels() != null && 
								orGroup.getLevels().get(geohabitId) != null) || 
								(orGroup.getMetadataValues() != null && 
								orGroup.getMetadataValues().get(geohabitId) != null)) {
					affect = true;
					break;
				}
			}
		}
		
		return affect;
	}
}
