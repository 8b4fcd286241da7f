/*
 * Keeps a user's geohabits as a list of name/level entries, created on the first addGeohabit call,
 * and renders them as a header row, a record row and comma-separated text. Lookups match names
 * exactly and return the first entry found, so entries added through addGeohabit never repeat a
 * name.
 */
package soa.api.profiler;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.ArrayList;
import java.util.List;

import soa.api.common.services.ResourceId;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class UserProfile extends ResourceId{
	private List<UserHabit> userHabits = null;

	public List<UserHabit> getUserHabits() {
		return userHabits;
	}

	public void setUserHabits(List<UserHabit> userHabits) {
		this.userHabits = userHabits;
	}
	
	/**
	 * Procura a UserHabit de um geohabit.
	 */
	public UserHabit findUserHabit(String geoHabit){
		UserHabit result = null;
		if(userHabits != null){
			for(UserHabit uH : userHabits){
				if(uH.getName().equals(geoHabit)){
					result = uH;
					break;
				}
			}
		}
		return result;
	}
	
	/**
	 * Busca o level de determinado geohabit no user_profile
	 */
	public String findLevel(String geoHabit){
		String level = null;
		if(userHabits != null){
			for(UserHabit uH : userHabits){
				if(uH.getName().equals(geoHabit)){
					level = uH.getLevel();
					break;
				}
			}
		}
		return level;
	}
	
	
	/**
	 * Adiciona um geohabit ao perfil do usuário
	 */
	public void addGeohabit(String geohabit, String level) {
		if (this.userHabits==null) {
			this.userHabits = new ArrayList<UserHabit>();
		}
		UserHabit uH = findUserHabit(geohabit);
		if(uH == null){
			this.userHabits.add(new UserHabit(geohabit, level));
		}
		else{
			// Upgrade rule: a stored 'low' is replaced by whatever level is given, a stored
			// 'medium' only by 'high', and a stored 'high' is never changed.
			String currLevel = uH.getLevel();
			if(currLevel.equals("low")){
				uH.setLevel(level);
			}
			else if(currLevel.equals("medium") && level.equals("high")){
				uH.setLevel(level);
			}
		}
	}
	
	@Override
	public String[] formatToRecord(){
		List<String> row = new ArrayList<String>();
		
		// A null resource id becomes an empty first cell; the following cells are levels in list
		// order, matching the names formatHeaderNonStatic emits for the same profile, e.g. header
		// [id, A, B] with record [u1, high, low].
		row.add(this.getResourceId() == null ? "" : this.getResourceId());
		if(this.userHabits != null){
			for(UserHabit uH : this.userHabits){
				row.add(uH.getLevel());
			}
		}
		
		return row.toArray(new String[row.size()]);
	}
	
	/**
	 * Método que retorna o header, retornando a lista de geohabits 
	 * contidos no perfil de usuário. Método não estático.
	 */
	public String[] formatHeaderNonStatic(){
		List<String> headerList = new ArrayList<String>();
		headerList.add("id");
		
		if(this.userHabits != null){
			for(UserHabit uH : this.userHabits){
				headerList.add(uH.getName());
			}
		}
		return headerList.toArray(new String[headerList.size()]);
	}
	
	@Override
	 public String toString() {
		 StringBuilder result = new StringBuilder();
		 if (this.getUserHabits()!= null) {
			for(UserHabit geohabit : this.getUserHabits()) {	
				// Gives 'A:high,B:low' for two entries, and an empty string when there are none.
				if (result.toString().length()>0) {
					result.append(",");
				}
				result.append(geohabit.getName());
				result.append(":");
				result.append(geohabit.getLevel());
			}
		 }
		 return result.toString();
	 }
}
