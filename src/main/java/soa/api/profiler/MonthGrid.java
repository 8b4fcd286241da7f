/*
 * Records which geohabits occur in a month, with one level and optionally a metadata list per
 * geohabit. addGeohabit is the only path that keeps the three collections in step: it creates all
 * three on first use, appends a geohabit to the list once, and stores its level and metadata under
 * the same key. The setters replace one collection without touching the others.
 */
package soa.api.profiler;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import soa.api.common.Extra;
import soa.api.common.services.ResourceId;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class MonthGrid extends ResourceId {
	private int month = 0;
	
	private List<Integer> geohabits = null;

	//This list keeps the level of each geohabit
	private Map<Integer,String> levels = null;
	
	//This list keeps the metadata of each geohabit
	private Map<Integer,List<Extra>> metadata = null;
	
	public int getMonth() {
		return month;
	}
	public void setMonth(int month) {
		this.month = month;
	}
	
	public List<Integer> getGeohabits() {
		return geohabits;
	}
	

	public void setGeohabits(List<Integer> geohabits) {
		this.geohabits = geohabits;
	}
	
	public Map<Integer,String> getLevels() {
		return levels;
	}
	
	public void setLevels(Map<Integer,String> levels) {
		this.levels = levels;
	}
	
	public void addGeohabit(int geohabit, String level, List<Extra> extra) {
		if (this.geohabits==null) {
			this.geohabits = new ArrayList<Integer>();
		}
		if (this.levels==null) {
			this.levels = new HashMap<Integer,String>();
		}
		if(this.metadata == null) {
			this.metadata = new HashMap<Integer,List<Extra>>();
		}
		if (!containsGeogabit(geohabit)) {
			this.geohabits.add(geohabit);
			this.levels.put(geohabit, level);
		} else {
			// A repeat can only raise the level: for example 'medium' then 'low' stays 'medium',
			// and a later 'high' replaces it; any other string never replaces the stored level.
			if (isGreater(level,levels.get(geohabit))) {
				this.levels.put(geohabit, level);
			}
		}
		// Metadata is overwritten whenever a non-null list is given, even if the level was not
		// raised.
		if(extra != null){
			this.metadata.put(geohabit, extra);
		}
	}
	
	private boolean isGreater(String newLevel, String currentLevel) {
		return "high".equals(newLevel) || ("medium".equals(newLevel) && !"high".equals(currentLevel));
	}
	
	public Map<Integer, List<Extra>> getMetadata() {
		return metadata;
	}
	
	public void setMetadata(Map<Integer, List<Extra>> metadata) {
		this.metadata = metadata;
	}
	
	/**
	 * Verifica se a lista de geohabits contem o geohabit informado.
	 */
	private boolean containsGeogabit(int geohabit) {
		boolean contains = false;
		if (this.geohabits != null) {
			for (Integer g : geohabits) {
				if (g == geohabit) {
					contains = true;
				}
			}
		}
		return contains;
	}
}
