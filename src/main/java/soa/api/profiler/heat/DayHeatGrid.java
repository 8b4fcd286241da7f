package soa.api.profiler.heat;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import soa.api.common.services.ResourceId;

/**
 * The day grid keeps, for each of the morning, afternoon and night periods, a count per geohash
 * and that geohash's last-seen timestamp. Each count map has a matching timestamp map that holds
 * the same keys.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class DayHeatGrid extends ResourceId {
	private int day = 1;
	
	//Map (geohashId, contador)
	// geoHashSome_overEarth: 3
	private Map<String,Integer> geohashMorning = null;
	private Map<String,Long> geohashMorningTimestamp = null;
	private Map<String,Integer> geohashAfternoon = null;
	private Map<String,Long> geohashAfternoonTimestamp = null;
	private Map<String,Integer> geohashNight = null;
	private Map<String,Long> geohashNightTimestamp = null;

	// Tamanho máximo das listas
	private static final int MAX_LIST_SIZE = 10;

	public static final int MORNING = 1;
	public static final int AFTERNOON = 2;
	public static final int NIGHT = 3;
	
	public int getDay() {
		return day;
	}
	
	public void setDay(int day) {
		this.day = day;
	}

	public Map<String,Integer> getGeohashMorning() {
		return geohashMorning;
	}

	public void setGeohashMorning(Map<String,Integer> geohashMorning) {
		this.geohashMorning = geohashMorning;
	}

	public Map<String,Integer> getGeohashAfternoon() {
		return geohashAfternoon;
	}

	public void setGeohashAfternoon(Map<String,Integer> geohashAfternoon) {
		this.geohashAfternoon = geohashAfternoon;
	}

	public Map<String,Integer> getGeohashNight() {
		return geohashNight;
	}

	public void setGeohashNight(Map<String,Integer> geohashNight) {
		this.geohashNight = geohashNight;  
	}

	/**
	 * Cria ou atualiza uma nova localização na lista correta (baseada no momento do dia), incrementando
	 * o contador. 
	 * @param timeOfDay informa o momento do dia em que o local foi visitado
	 * @param geohash a nova localização no formato Geohash
	 * @param timestamp o momento no Timestamp
	 */
	public void addHeatGeohash(int timeOfDay, String geohash, long timestamp) {

		try {
			//Se a lista para este tempo do dia não existir, cria
			if (getList(timeOfDay)==null || getListTimestamp(timeOfDay)==null) { 
				createList(timeOfDay);
			}
			
			if (this.getList(timeOfDay).containsKey(geohash)) { //Se o "geohash" já existe na lista deste momento do dia
				int count = this.getList(timeOfDay).get(geohash).intValue();
				count++;
				getList(timeOfDay).put(geohash,count);
				// On a repeat visit the count goes up and the timestamp moves to the latest visit,
				// e.g. a count of 3 becomes 4.
				getListTimestamp(timeOfDay).put(geohash, timestamp);
			} else {
				// The eviction keeps each period at no more than MAX_LIST_SIZE (10) geohashes. The
				// count and timestamp maps must both drop the same key to stay in step.
				if (getList(timeOfDay).size() == MAX_LIST_SIZE) { //Se a taxanho máximo for alcançado exclui o pior geohash
					String worstGeohash = findWorstGeohash(getList(timeOfDay),getListTimestamp(timeOfDay));
					getList(timeOfDay).remove(worstGeohash);
					getListTimestamp(timeOfDay).remove(worstGeohash);
				}
				getList(timeOfDay).put(geohash, 1);
				getListTimestamp(timeOfDay).put(geohash, timestamp);
			}			
		} catch (Exception e) {
			throw e;
		}
	}
	/**
	 * Cria uma nova lista, de acordo com o momento do dia informado.
	 * @param timeOfDay 
	 */
	private void createList(int timeOfDay) {
		switch (timeOfDay) {
		case MORNING:
			if (this.geohashMorning == null) this.geohashMorning = new HashMap<String,Integer>();
			if (this.geohashMorningTimestamp == null) this.geohashMorningTimestamp = new HashMap<String,Long>();
			break;
		case AFTERNOON: 
			if (this.geohashAfternoon == null) this.geohashAfternoon = new HashMap<String,Integer>();
			if (this.geohashAfternoonTimestamp == null) this.geohashAfternoonTimestamp = new HashMap<String,Long>(); 
			break;
		case NIGHT: 
			if (this.geohashNight == null) this.geohashNight = new HashMap<String,Integer>();
			if (this.geohashNightTimestamp == null) this.geohashNightTimestamp = new HashMap<String,Long>(); 
			break;
		}
	}
	
	/**
	 * Busca o Map, de acordo com o momento do dia informado.
	 * @param timeOfDay 
	 */
	private Map<String,Integer> getList(int timeOfDay) {
		Map<String,Integer> list = null;
		
		switch (timeOfDay) {
		case MORNING:
			list = this.geohashMorning;
			break;
		case AFTERNOON: 
			list = this.geohashAfternoon;
			break;
		case NIGHT: 
			list = this.geohashNight;
			break;
		}
		
		return list;
	}
	
	/**
	 * Busca o Map Timestamp, de acordo com o momento do dia informado.
	 * @param timeOfDay 
	 */
	private Map<String,Long> getListTimestamp(int timeOfDay) {
		Map<String,Long> list = null;
		
		switch (timeOfDay) {
		case MORNING:
			list = this.geohashMorningTimestamp;
			break;
		case AFTERNOON: 
			list = this.geohashAfternoonTimestamp;
			break;
		case NIGHT: 
			list = this.geohashNightTimestamp;
			break;
		}
		
		return list;
	}
	
	
	// Retorna o geohash com o menor contador; em caso de empate, o de timestamp mais antigo.
	private String findWorstGeohash(Map<String,Integer> list, Map<String,Long> listTimestamp) {
		String worstGeohashMin = null;
		int minCount = 0;
		Set<String> geohashes = list.keySet();
		for (String geohash : geohashes) {
			if (worstGeohashMin == null) {
				worstGeohashMin = geohash;
				minCount = list.get(geohash);
			} else {
				if (list.get(geohash) < minCount) {
					minCount = list.get(geohash);
					worstGeohashMin = geohash;
				}
			}
		}
		List<String> minorGeohashes = new ArrayList<String>();
		
		for (String geohash : geohashes) {
			// Compares an Integer with an int, so the Integer is unboxed and compared by value
			// rather than by reference.
			if (list.get(geohash) == minCount) {
				minorGeohashes.add(geohash);
			}
		}
		
		//Se existir um único.
		if (minorGeohashes.size()==1) {
			worstGeohashMin = minorGeohashes.get(0);
		} else { //Se existir vários valores mínimos
			String worstGeohashTimestampMin = null;
			long timestampMin = 0;
			for (String geohash : minorGeohashes) {
				long timestamp = listTimestamp.get(geohash) == null ? 0L : listTimestamp.get(geohash);
				if (worstGeohashTimestampMin == null) {
					timestampMin = timestamp;
					worstGeohashTimestampMin = geohash;
				} else {
					if (timestamp < timestampMin) {
						timestampMin = timestamp;
						worstGeohashTimestampMin = geohash;
					}
				}
			}
			worstGeohashMin = worstGeohashTimestampMin;
		}
		return worstGeohashMin;
	}

}
