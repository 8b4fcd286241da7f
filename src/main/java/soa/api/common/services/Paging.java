/*
 * Holds paging figures as strings (page items, total items, offset), and next() tells whether more
 * rows remain. Jackson leaves null fields out of its JSON output.
 */
package soa.api.common.services;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.ArrayList;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class Paging {
	private String		items		= null;
	private String		totalItems	= null;
	private String		offset		= null;

	public Paging() {
	}

	public Paging(String p_ip_items, String p_ip_totalItems) {
		this.items = p_ip_items;
		this.totalItems = p_ip_totalItems;
	}

	public Paging(String p_ip_items, String p_ip_totalItems, String p_ip_offset) {
		this.items = p_ip_items;
		this.totalItems = p_ip_totalItems;
		this.offset = p_ip_offset;
	}

	public String getItems() {
		return items;
	}

	public void setItems(String items) {
		this.items = items;
	}

	public String getTotalItems() {
		return totalItems;
	}

	public void setTotalItems(String totalItems) {
		this.totalItems = totalItems;
	}

	public String getOffset() {
		return offset;
	}

	public void setOffset(String offset) {
		this.offset = offset;
	}

	public String[] formatToRecord() {
		List<String> l_List = new ArrayList<String>();

		l_List.add(this.getItems() == null ? "" : this.getItems());
		l_List.add(this.getTotalItems() == null ? "" : this.getTotalItems());
		l_List.add(this.getOffset() == null ? "" : this.getOffset());

		return l_List.toArray(new String[l_List.size()]);
	}

	public static String[] formatHeader() {
		return new String[] { "items", "totalItems", "offset" };
	}

	/**
	 * When offset and totalItems are both set they are parsed as ints and compared: offset "20" of
	 * total "45" gives true, "45" of "45" gives false. Non-numeric text throws
	 * NumberFormatException.
	 */
	public boolean next() {
		if (offset != null && totalItems != null) {
			int l_Items = Integer.parseInt(offset);
			int l_TotalItems = Integer.parseInt(totalItems);
			return l_Items < l_TotalItems;
		} else {
			// This branch runs when offset or totalItems is null, and it gives true only when
			// items and offset are both set, meaning the total is unknown.
			return items != null && offset != null;
		}
	}
}
