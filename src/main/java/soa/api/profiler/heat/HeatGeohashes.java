package soa.api.profiler.heat;

import java.util.ArrayList;
import java.util.List;

public class HeatGeohashes {
	private List<String> morningHeats = null;
	private List<String> afternoonHeats = null;
	private List<String> nightHeats = null;
	
	public HeatGeohashes() {}
	
	public HeatGeohashes(List<String> morningHeats, List<String> afternoonHeats, List<String> nightHeats) {
		super();
		this.morningHeats = morningHeats;
		this.afternoonHeats = afternoonHeats;
		this.nightHeats = nightHeats;
	}

	/**
	 * @return the morningHeats
	 */
	public List<String> getMorningHeats() {
		return morningHeats;
	}

	/**
	 * @param morningHeats the morningHeats to set
	 */
	public void setMorningHeats(List<String> morningHeats) {
		this.morningHeats = morningHeats;
	}

	/**
	 * @return the afternoonHeats
	 */
	public List<String> getAfternoonHeats() {
		return afternoonHeats;
	}

	/**
	 * @param afternoonHeats the afternoonHeats to set
	 */
	public void setAfternoonHeats(List<String> afternoonHeats) {
		this.afternoonHeats = afternoonHeats;
	}

	/**
	 * @return the nightHeats
	 */
	public List<String> getNightHeats() {
		return nightHeats;
	}

	/**
	 * @param nightHeats the nightHeats to set
	 */
	public void setNightHeats(List<String> nightHeats) {
		this.nightHeats = nightHeats;
	}
	
	/**
	 * Obtém o objeto no formato linha (String[]).
	 */
	public String[] formatToRecord(){
		List<String> row = new ArrayList<String>();
		
		// Morning Heats
		row.add(this.getMorningHeats() == null ? "" : this.getAsList(this.getMorningHeats()));

		// Afternoon Heats
		row.add(this.getAfternoonHeats() == null ? "" : this.getAsList(this.getAfternoonHeats()));
		
		// Night Heats
		row.add(this.getNightHeats() == null ? "" : this.getAsList(this.getNightHeats()));

		return row.toArray(new String[row.size()]);
	}
	
	/**
	 * Junta os valores da lista separados por vírgula.
	 */
	public String getAsList(List<String> list){
		String result = "";
		
		for(String val : list){
			if(!"".equals(result)){
				result += "," + val;
			}else{
				result += val;
			}
		}
		return result;
	}
	
	/**
	 * Método que retorna o header. Método estático.
	 */
	public static String[] formatHeader(){
		return new String[]{"MorningHeats", "AfternoonHeats", "NightHeats"};
	}
	
}
