package soa.api.profiler;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Group of a segment where any one condition is enough: geohabit ids, and levels and
 * metadata values keyed by geohabit id.
 */
public class OrGroup implements Serializable {

	private List<Integer> geohabits = null;
	/**
	 * These maps are keyed by geohabit id; an id in the list may have no entry, and every field is
	 * null until filled.
	 */
	private Map<Integer, String> levels = null;
	private Map<Integer, String> metadataValues = null;

	public List<Integer> getGeohabits() {
		return geohabits;
	}

	public Map<Integer, String> getLevels() {
		return levels;
	}

	public Map<Integer, String> getMetadataValues() {
		return metadataValues;
	}
}
