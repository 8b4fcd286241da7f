// Stand-in for the football API (scripts/api/api.php, chosen by "req"): leagues, teams, matches, standings worked out from the played matches, quiniela, and the team alerts each device token sets.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import static standin.server.ContentServer.GSON;
import static standin.server.ContentServer.find;
import static standin.server.ContentServer.number;
import static standin.server.ContentServer.str;

/**
 * Answers each request from one parsed JSON object held in data, looking up a league under its
 * national and international lists and filtering teams and matches by league id, and by round or
 * group where given. Standings count only matches whose status is "1" between teams of the group,
 * award three points a win and one a draw, and order by points, then goal difference, then goals
 * for; a team with 2 wins and 1 draw (7 points) ranks above one with 2 wins (6). Alerts live only
 * in memory, in concurrent maps keyed by token then team id, so alert_check, alerts_token and
 * alert_edit see each other's changes until the process ends.
 */
final class Futbol {

	private final JsonObject data;
	/** Alerts kept per device token, then per team id, as the comma list of alert keys. */
	private final Map<String, Map<String, String>> alerts = new ConcurrentHashMap<>();

	Futbol(JsonObject data) {
		this.data = data;
	}

	ContentServer.Reply answer(Map<String, String> q) {
		String league = q.getOrDefault("league", "");
		switch (q.getOrDefault("req", "")) {
			case "cope_competitions":
				return ok(data.get("competiciones"));
			case "teams":
				return league(league) == null ? unknownLeague() : ok(wrap("team", teams(league, null)));
			case "tables":
				return league(league) == null ? unknownLeague() : ranking(league, q.getOrDefault("group", "1"));
			case "matchs":
				return league(league) == null ? unknownLeague()
						: ok(wrap("match", matches(league, current(q.get("round"), str(league(league), "current_round")), current(q.get("group"), ""))));
			case "quiniela":
				return quiniela(current(q.get("round"), str(data, "quinielaJornadaActual")));
			case "alert_check":
				return alertCheck(q);
			case "alert_edit":
				return alertEdit(q);
			case "alerts_token":
				return myAlerts(given(q.get("token")));
			case "token":
				return token(given(q.get("token")));
			default:
				return ContentServer.Reply.error(400, "Petición desconocida");
		}
	}

	private ContentServer.Reply ranking(String league, String group) {
		Map<String, int[]> rows = new LinkedHashMap<>(); // played: wins, draws, losses, gf, ga
		for (JsonObject team : teams(league, group)) {
			rows.put(str(team, "nameShow"), new int[5]);
		}
		for (JsonObject m : matches(league, null, group)) {
			int[] local = rows.get(str(m, "local"));
			int[] visitor = rows.get(str(m, "visitor"));
			if (!"1".equals(str(m, "status")) || local == null || visitor == null) {
				continue;
			}
			int lg = number(str(m, "local_goals"), 0);
			int vg = number(str(m, "visitor_goals"), 0);
			local[lg > vg ? 0 : lg == vg ? 1 : 2]++;
			visitor[vg > lg ? 0 : lg == vg ? 1 : 2]++;
			local[3] += lg;
			local[4] += vg;
			visitor[3] += vg;
			visitor[4] += lg;
		}
		List<Map.Entry<String, int[]>> order = new ArrayList<>(rows.entrySet());
		order.sort(Comparator.comparingInt((Map.Entry<String, int[]> e) -> -(3 * e.getValue()[0] + e.getValue()[1]))
				.thenComparingInt(e -> -(e.getValue()[3] - e.getValue()[4]))
				.thenComparingInt(e -> -e.getValue()[3]));
		JsonArray legends = new JsonArray();
		Set<Integer> marked = new HashSet<>();
		for (JsonElement e : data.getAsJsonArray("leyendas")) {
			JsonObject legend = e.getAsJsonObject();
			if (str(legend, "league").equals(league) && str(legend, "group").equals(group)) {
				JsonObject out = new JsonObject();
				out.addProperty("group", group);
				out.add("legend", legend.get("legend"));
				legends.add(out);
				legend.getAsJsonArray("legend").forEach(l -> marked.add(l.getAsJsonObject().get("pos").getAsInt()));
			}
		}
		JsonArray table = new JsonArray();
		for (int i = 0; i < order.size(); i++) {
			int[] r = order.get(i).getValue();
			JsonObject team = find(data.getAsJsonArray("equipos"), "nameShow", order.get(i).getKey());
			JsonObject row = new JsonObject();
			row.addProperty("id", str(team, "id"));
			row.addProperty("group", group);
			row.addProperty("group_name", "Grupo " + group);
			row.addProperty("team", order.get(i).getKey());
			row.addProperty("points", String.valueOf(3 * r[0] + r[1]));
			row.addProperty("wins", String.valueOf(r[0]));
			row.addProperty("draws", String.valueOf(r[1]));
			row.addProperty("losses", String.valueOf(r[2]));
			row.addProperty("gf", String.valueOf(r[3]));
			row.addProperty("ga", String.valueOf(r[4]));
			row.addProperty("avg", String.valueOf(r[3] - r[4]));
			row.addProperty("mark", marked.contains(i + 1) ? String.valueOf(i + 1) : "");
			row.addProperty("pos", String.valueOf(i + 1));
			table.add(row);
		}
		JsonObject out = new JsonObject();
		out.add("table", table);
		out.add("legends", legends);
		return ok(out);
	}

	private ContentServer.Reply quiniela(String round) {
		JsonObject item = find(data.getAsJsonArray("quinielas"), "round", round);
		if (item == null) {
			return ContentServer.Reply.error(404, "No hay quiniela de esa jornada");
		}
		JsonObject out = new JsonObject();
		out.add("quiniela", item);
		out.add("currect_round", data.get("quinielaJornadaActual"));
		out.add("total_round", data.get("quinielaJornadas"));
		return ok(out);
	}

	private ContentServer.Reply alertCheck(Map<String, String> q) {
		JsonObject team = find(data.getAsJsonArray("equipos"), "id", q.getOrDefault("value", ""));
		if (team == null) {
			return ContentServer.Reply.error(404, "Equipo desconocido");
		}
		JsonObject config = new JsonObject();
		config.addProperty("alerts_available", "1");
		config.addProperty("desc", "Avisos de " + str(team, "fullName"));
		config.addProperty("alerts", alerts.getOrDefault(given(q.get("token")), Map.of()).getOrDefault(str(team, "id"), ""));
		JsonObject out = new JsonObject();
		out.add("types_alerts", data.get("tiposAlertas"));
		out.add("config_alerts", config);
		return ok(out);
	}

	/** action=add keeps the known keys of "alerts" for the team; action=del, or no alerts, removes them. */
	private ContentServer.Reply alertEdit(Map<String, String> q) {
		String token = given(q.get("token"));
		JsonObject team = find(data.getAsJsonArray("equipos"), "id", q.getOrDefault("value", ""));
		if (token.isEmpty()) {
			return status("error", "Falta el token del dispositivo");
		}
		if (team == null || !"team".equals(q.get("type"))) {
			return status("error", "Equipo desconocido");
		}
		Set<String> known = new HashSet<>();
		data.getAsJsonArray("tiposAlertas").forEach(t -> known.add(str(t.getAsJsonObject(), "key")));
		String chosen = Arrays.stream(given(q.get("alerts")).split(",")).filter(known::contains).collect(Collectors.joining(","));
		Map<String, String> mine = alerts.computeIfAbsent(token, t -> new ConcurrentHashMap<>());
		if ("del".equals(q.get("action")) || chosen.isEmpty()) {
			mine.remove(str(team, "id"));
			return status("ok", "Avisos eliminados");
		}
		mine.put(str(team, "id"), chosen);
		return status("ok", "Avisos guardados");
	}

	private ContentServer.Reply myAlerts(String token) {
		JsonArray teams = new JsonArray();
		alerts.getOrDefault(token, Map.of()).forEach((id, keys) -> {
			JsonObject team = find(data.getAsJsonArray("equipos"), "id", id);
			JsonObject t = new JsonObject();
			t.addProperty("id", id);
			t.addProperty("nameShow", str(team, "nameShow"));
			t.addProperty("fullName", str(team, "fullName"));
			t.addProperty("value", id);
			t.addProperty("value2", str(team, "id_comp"));
			t.addProperty("typen", "team");
			t.addProperty("alerts_available", "1");
			t.addProperty("alerts", keys);
			t.addProperty("shield", str(team, "shield"));
			teams.add(t);
		});
		JsonObject out = new JsonObject();
		out.add("teams", teams);
		return ok(out);
	}

	private ContentServer.Reply token(String token) {
		JsonObject out = new JsonObject();
		out.addProperty("saved", token.isEmpty() ? "0" : "1");
		return ok(out);
	}

	// --- helpers ---

	private JsonObject league(String id) {
		for (String kind : new String[]{"national", "international"}) {
			JsonObject league = find(data.getAsJsonObject("competiciones").getAsJsonArray(kind), "id", id);
			if (league != null) {
				return league;
			}
		}
		return null;
	}

	private List<JsonObject> teams(String league, String group) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonElement e : data.getAsJsonArray("equipos")) {
			JsonObject t = e.getAsJsonObject();
			if (str(t, "id_comp").equals(league) && (group == null || str(t, "group_code").equals(group))) {
				out.add(t);
			}
		}
		return out;
	}

	/** Matches of a league, of one round when given, of one group when given. */
	private List<JsonObject> matches(String league, String round, String group) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonElement e : data.getAsJsonArray("partidos")) {
			JsonObject m = e.getAsJsonObject();
			if (str(m, "league_id").equals(league) && (round == null || str(m, "round").equals(round))
					&& (group.isEmpty() || str(m, "group").equals(group))) {
				out.add(m);
			}
		}
		return out;
	}

	private static JsonObject wrap(String name, List<JsonObject> list) {
		JsonArray array = new JsonArray();
		list.forEach(array::add);
		JsonObject out = new JsonObject();
		out.add(name, array);
		return out;
	}

	/** A round or group the app leaves at 0 (none chosen yet) means the current one, [current]. */
	private static String current(String s, String current) {
		return s == null || s.isEmpty() || s.equals("0") ? current : s;
	}

	/** The app writes a missing value into its URLs as the text "null". */
	private static String given(String s) {
		return s == null || s.equals("null") ? "" : s;
	}

	private static ContentServer.Reply status(String status, String message) {
		JsonObject out = new JsonObject();
		out.addProperty("status", status);
		out.addProperty("message", message);
		return ok(out);
	}

	private static ContentServer.Reply unknownLeague() {
		return ContentServer.Reply.error(404, "Competición desconocida");
	}

	private static ContentServer.Reply ok(JsonElement e) {
		return ContentServer.Reply.json(200, GSON.toJson(e));
	}
}
