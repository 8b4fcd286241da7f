// Stand-in for the servers the app calls (content API, now playing, football API, live streams): one small HTTP server on loopback that answers from the JSON files in data/ and from audio it generates.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves by path only, whatever host the client named, since the app's build sends every host
 * here. Content paths are taken with or without the "/app" prefix of the content API. URLs in the
 * JSON it serves carry the token ${BASE}, replaced by {@link #baseUrl()} on the way out.
 */
public final class ContentServer {

	static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
	private static final Pattern HOURS = Pattern.compile("(\\d{1,2}):(\\d{2})\\s*-\\s*(\\d{1,2}):(\\d{2})");
	private static final Pattern HH_MM = Pattern.compile("(\\d{1,2}):(\\d{2})");
	private static final String[] WEEK = {"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"};

	private final HttpServer http;
	private final JsonObject contenido = load("contenido.json");
	private final JsonObject paginas = load("paginas.json");
	private final JsonObject deportes = load("deportes.json");
	private final Futbol futbol = new Futbol(load("besoccer.json"));
	/** While not 0, every request is answered with this HTTP status. */
	private volatile int failStatus;

	private ContentServer(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
		http.setExecutor(Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "standin-server");
			t.setDaemon(true);
			return t;
		}));
		http.createContext("/", this::handle);
	}

	/** Starts the server on 127.0.0.1; port 0 takes a free port. */
	public static ContentServer start(int port) throws IOException {
		ContentServer server = new ContentServer(port);
		server.http.start();
		return server;
	}

	/** For example "http://127.0.0.1:8089", without a trailing slash. */
	public String baseUrl() {
		return "http://127.0.0.1:" + http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	/** Every following request gets this HTTP status (e.g. 500) until it is set back to 0. */
	public void failRequests(int status) {
		failStatus = status;
	}

	public static void main(String[] args) throws IOException {
		ContentServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
		System.out.println("Servidor de contenidos en " + server.baseUrl());
	}

	/** A response: status, content type, body and, for a partial body, its Content-Range. */
	static final class Reply {
		final int status;
		final String type;
		final byte[] body;
		String range;

		Reply(int status, String type, byte[] body) {
			this.status = status;
			this.type = type;
			this.body = body;
		}

		static Reply json(int status, String text) {
			return new Reply(status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
		}

		static Reply error(int status, String message) {
			return json(status, "{\"error\":" + GSON.toJson(message) + "}");
		}
	}

	private void handle(HttpExchange ex) throws IOException {
		Reply reply;
		try {
			int fail = failStatus;
			reply = fail != 0 ? Reply.error(fail, "Fallo forzado del servidor")
					: route(ex.getRequestURI().getRawPath(), query(ex.getRequestURI().getRawQuery()), ex.getRequestHeaders().getFirst("Range"));
		} catch (RuntimeException e) {
			reply = Reply.error(500, String.valueOf(e));
		}
		byte[] body = reply.type.startsWith("application/json")
				? new String(reply.body, StandardCharsets.UTF_8).replace("${BASE}", baseUrl()).getBytes(StandardCharsets.UTF_8) : reply.body;
		ex.getResponseHeaders().set("Content-Type", reply.type);
		if (reply.range != null) {
			ex.getResponseHeaders().set("Content-Range", reply.range);
		}
		boolean head = "HEAD".equals(ex.getRequestMethod());
		ex.sendResponseHeaders(reply.status, head || body.length == 0 ? -1 : body.length);
		try (OutputStream out = ex.getResponseBody()) {
			if (!head) {
				out.write(body);
			}
		}
	}

	private Reply route(String rawPath, Map<String, String> q, String range) {
		List<String> seg = new ArrayList<>();
		for (String s : rawPath.split("/")) {
			if (!s.isEmpty()) {
				seg.add(decode(s));
			}
		}
		String path = "/" + String.join("/", seg);
		String base = baseUrl();
		if (path.equals("/scripts/api/api.php")) {
			return futbol.answer(q);
		}
		if (path.equals("/api/active")) {
			return nowPlaying();
		}
		if (path.endsWith(".m3u8")) {
			return text(Sonido.hlsPlaylist(base, System.currentTimeMillis()), "application/vnd.apple.mpegurl");
		}
		if (path.startsWith("/hls/") && path.endsWith(".mp3")) {
			return media(Sonido.mp3Segment(), "audio/mpeg", range);
		}
		if (path.endsWith(".m3u")) {
			return text("#EXTM3U\n#EXTINF:-1,Directo\n" + base + "/audio/directo.wav\n", "audio/x-mpegurl");
		}
		if (path.endsWith(".wav")) {
			return media(Sonido.wav(), "audio/wav", range);
		}
		if (path.endsWith(".png")) {
			return new Reply(200, "image/png", Sonido.png(path));
		}
		if (!seg.isEmpty() && seg.get(0).equals("app")) {
			seg = seg.subList(1, seg.size());
			path = "/" + String.join("/", seg);
		}
		return content(seg, path, q);
	}

	/** The content API (RockFMService): fixed paths, then paths with parameters, then pages by URL. */
	private Reply content(List<String> seg, String path, Map<String, String> q) {
		LocalDate today = LocalDate.now();
		switch (path) {
			case "/header": return doc(contenido.get("menu"), today);
			case "/emisoras": return doc(contenido.get("emisoras"), today);
			case "/programacion": return programacion(today);
			case "/assets/featured": return doc(contenido.get("destacados"), today);
			case "/assets/boletin": return doc(contenido.get("boletin"), today);
			case "/staticpage/calendar": return doc(contenido.get("calendario"), today);
			case "/streamings/religion": return doc(contenido.get("streamingsReligion"), today);
			case "/streamings/today": return doc(contenido.get("streamingsHoy"), today);
			case "/religion/tu-iglesia/obispos": return doc(contenido.get("obispos"), today);
			case "/religion/tu-iglesia/diocesis": return doc(contenido.get("diocesis"), today);
			case "/search-result": return search(q);
			case "/competitions": return competitions();
			default: break;
		}
		int n = seg.size();
		String first = n > 0 ? seg.get(0) : "";
		if (first.equals("seasons") && n >= 3 && seg.get(1).equals("competition")) {
			JsonObject competition = find(deportes.getAsJsonArray("competiciones"), "uid", seg.get(2));
			if (competition == null) {
				return Reply.error(404, "Competición desconocida");
			}
			if (n == 3) {
				return ok(uidAndName(competition.getAsJsonArray("temporadas")));
			}
			JsonObject season = n == 5 && seg.get(3).equals("season") ? find(competition.getAsJsonArray("temporadas"), "uid", seg.get(4)) : null;
			JsonObject round = season == null ? null : find(season.getAsJsonArray("jornadas"), "uid", str(season, "jornadaActual"));
			return round == null ? Reply.error(404, "Temporada desconocida") : ok(round);
		}
		if (first.equals("season") && n == 2) {
			for (JsonElement c : deportes.getAsJsonArray("competiciones")) {
				JsonObject season = find(c.getAsJsonObject().getAsJsonArray("temporadas"), "uid", seg.get(1));
				if (season != null) {
					return ok(season.get("jornadas"));
				}
			}
			return Reply.error(404, "Temporada desconocida");
		}
		if (first.equals("TY_EXPORT_02") && n >= 8) {
			JsonArray items = new JsonArray();
			for (JsonElement e : deportes.getAsJsonArray(seg.get(1).equals("audios") ? "goles" : "cronicas")) {
				JsonObject group = e.getAsJsonObject();
				if (str(group, "competition").equals(seg.get(3)) && str(group, "season").equals(seg.get(5)) && str(group, "round").equals(seg.get(7))) {
					items.addAll(group.getAsJsonArray("items"));
				}
			}
			return doc(items, today);
		}
		if (first.equals("track") && n == 4 && seg.get(2).equals("performer")) {
			for (JsonElement e : contenido.getAsJsonArray("pistas")) {
				JsonObject track = e.getAsJsonObject();
				if (key(str(track, "title")).equals(key(seg.get(1))) && key(str(track, "author")).equals(key(seg.get(3)))) {
					return doc(track, today);
				}
			}
			return Reply.error(404, "Canción desconocida");
		}
		if ((first.equals("a") || first.equals("v")) && n == 2) {
			for (JsonElement e : contenido.getAsJsonArray("recursos")) {
				JsonObject asset = e.getAsJsonObject();
				if (str(asset, "id").equals(seg.get(1)) && str(asset, "type").equals(first.equals("a") ? "audio" : "video")) {
					return doc(asset, today);
				}
			}
			return Reply.error(404, "Recurso desconocido");
		}
		if ((first.equals("streaming") || first.equals("directos")) && n <= 2) {
			String wanted = n == 2 ? seg.get(1) : "audio";
			for (JsonElement e : contenido.getAsJsonArray("directos")) {
				JsonObject metadata = e.getAsJsonObject().getAsJsonObject("metadata");
				if (str(metadata, first.equals("streaming") ? "id" : "slugId").equals(wanted)) {
					return doc(e, today);
				}
			}
			return Reply.error(404, "Directo desconocido");
		}
		JsonElement page = paginas.get(path);
		return page == null ? Reply.error(404, "No encontrado") : doc(page, today);
	}

	/**
	 * The week from the weekday and weekend schedules of the data, each day with the start and end
	 * times of that day of the current week. On a Sunday the app shows the other days as coming ones,
	 * so they are those of the next week.
	 */
	private Reply programacion(LocalDate today) {
		JsonObject programming = contenido.getAsJsonObject("programacion").deepCopy();
		JsonElement weekday = programming.remove("laborables");
		JsonElement weekend = programming.remove("finDeSemana");
		LocalDate monday = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
		for (int i = 0; i < WEEK.length; i++) {
			JsonElement day = (i < 5 ? weekday : weekend).deepCopy();
			schedule(day, today.getDayOfWeek() == DayOfWeek.SUNDAY && i < 6 ? monday.plusDays(i + 7) : monday.plusDays(i));
			programming.add(WEEK[i], day);
		}
		return ok(programming);
	}

	/** The search kind (rt) of a content type where the two differ: a diocese is found as "agileDiocese". */
	private static final Map<String, String> SEARCH_KIND = Map.of("diocese", "agileDiocese");

	/** Search: by kind (rt, or every non-"agile" kind), by every word of the term, in order, by pages of "size". */
	private Reply search(Map<String, String> q) {
		String term = norm(q.getOrDefault("query", ""));
		List<String> types = q.containsKey("rt") ? Arrays.asList(q.get("rt").split(",")) : null;
		List<JsonObject> found = new ArrayList<>();
		for (JsonElement e : contenido.getAsJsonArray("busqueda")) {
			JsonObject item = e.getAsJsonObject();
			String kind = SEARCH_KIND.getOrDefault(str(item, "type"), str(item, "type"));
			String text = norm(str(item, "title") + " " + str(item, "name") + " " + str(item, "lead"));
			if ((types == null ? !kind.startsWith("agile") : types.contains(kind))
					&& Arrays.stream(term.split(" ")).allMatch(text::contains)) {
				found.add(item);
			}
		}
		if ("pubdate".equals(q.get("order"))) {
			found.sort(Comparator.comparing((JsonObject i) -> str(i, "publicationDate")).reversed());
		} else {
			found.sort(Comparator.comparing((JsonObject i) -> !norm(str(i, "title") + " " + str(i, "name")).contains(term)));
		}
		int size = Math.max(1, number(q.get("size"), 4));
		int page = Math.max(1, number(q.get("page"), 1));
		int from = Math.min((page - 1) * size, found.size());
		int to = Math.min(from + size, found.size());
		JsonObject result = new JsonObject();
		result.addProperty("type", "search");
		JsonArray items = new JsonArray();
		found.subList(from, to).forEach(items::add);
		result.add("items", items);
		result.addProperty("total", found.size());
		if (to < found.size()) {
			StringBuilder next = new StringBuilder("/app/search-result?");
			Map<String, String> params = new LinkedHashMap<>(q);
			params.put("page", String.valueOf(page + 1));
			params.forEach((k, v) -> next.append(k).append('=').append(URLEncoder.encode(v, StandardCharsets.UTF_8)).append('&'));
			result.addProperty("next", next.substring(0, next.length() - 1));
		}
		return doc(result, LocalDate.now());
	}

	private Reply competitions() {
		return ok(uidAndName(deportes.getAsJsonArray("competiciones")));
	}

	/** The song on air changes every three minutes; value holds it as JSON text, as the app reads it. */
	private Reply nowPlaying() {
		JsonArray tracks = contenido.getAsJsonArray("pistas");
		int i = (int) ((System.currentTimeMillis() / 180_000L) % tracks.size());
		JsonObject track = tracks.get(i).getAsJsonObject();
		JsonObject value = new JsonObject();
		value.addProperty("title", str(track, "title"));
		value.addProperty("author", str(track, "author"));
		JsonObject out = new JsonObject();
		out.addProperty("id", "76");
		out.addProperty("uuid", "pod-76-" + str(track, "id"));
		out.addProperty("value", GSON.toJson(value));
		return ok(out);
	}

	// --- helpers ---

	/** Serves a copy of a document with its schedule times set for the given day. */
	private Reply doc(JsonElement e, LocalDate day) {
		JsonElement copy = e.deepCopy();
		schedule(copy, day);
		return ok(copy);
	}

	private static Reply ok(JsonElement e) {
		return Reply.json(200, GSON.toJson(e));
	}

	/**
	 * Sets the epoch-millisecond times from the clock times of the data: start/end from start2/end2
	 * ("HH:mm"); a startTime given as null, with endTime (and duration, where present), from hours
	 * ("HH:mm - HH:mm").
	 */
	private static void schedule(JsonElement e, LocalDate day) {
		if (e.isJsonArray()) {
			e.getAsJsonArray().forEach(x -> schedule(x, day));
		} else if (e.isJsonObject()) {
			JsonObject o = e.getAsJsonObject();
			Matcher h = o.has("hours") && o.get("hours").isJsonPrimitive() ? HOURS.matcher(o.get("hours").getAsString()) : null;
			if (h != null && h.find() && o.has("startTime") && o.get("startTime").isJsonNull()) {
				long start = millis(day, h.group(1), h.group(2), 0);
				long end = millis(day, h.group(3), h.group(4), start);
				o.addProperty("startTime", start);
				o.addProperty("endTime", end);
				if (o.has("duration")) {
					o.addProperty("duration", end - start);
				}
			}
			Matcher s = o.has("start2") ? HH_MM.matcher(o.get("start2").getAsString()) : null;
			Matcher f = o.has("end2") ? HH_MM.matcher(o.get("end2").getAsString()) : null;
			if (s != null && f != null && s.find() && f.find()) {
				long start = millis(day, s.group(1), s.group(2), 0);
				o.addProperty("start", start);
				o.addProperty("end", millis(day, f.group(1), f.group(2), start));
			}
			o.entrySet().forEach(x -> schedule(x.getValue(), day));
		}
	}

	/** A clock time of the day; one not after {@code after} falls on the next day. */
	private static long millis(LocalDate day, String hour, String minute, long after) {
		long t = day.atStartOfDay(ZoneId.systemDefault()).plusHours(Long.parseLong(hour)).plusMinutes(Long.parseLong(minute)).toInstant().toEpochMilli();
		return after != 0 && t <= after ? t + 86_400_000L : t;
	}

	private Reply text(String text, String type) {
		return new Reply(200, type, text.getBytes(StandardCharsets.UTF_8));
	}

	/** Audio, with a single "bytes=from-[to]" range honoured as players ask for it. */
	private static Reply media(byte[] data, String type, String range) {
		Matcher m = range == null ? null : Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(range);
		if (m == null || !m.matches()) {
			return new Reply(200, type, data);
		}
		int from = (int) Math.min(Long.parseLong(m.group(1)), data.length);
		int to = m.group(2).isEmpty() ? data.length - 1 : (int) Math.min(Long.parseLong(m.group(2)), data.length - 1);
		if (from >= data.length || to < from) {
			Reply r = new Reply(416, type, new byte[0]);
			r.range = "bytes */" + data.length;
			return r;
		}
		Reply r = new Reply(206, type, Arrays.copyOfRange(data, from, to + 1));
		r.range = "bytes " + from + "-" + to + "/" + data.length;
		return r;
	}

	private static JsonArray uidAndName(JsonArray list) {
		JsonArray out = new JsonArray();
		for (JsonElement e : list) {
			JsonObject o = new JsonObject();
			o.add("uid", e.getAsJsonObject().get("uid"));
			o.add("name", e.getAsJsonObject().get("name"));
			out.add(o);
		}
		return out;
	}

	static JsonObject find(JsonArray list, String field, String value) {
		for (JsonElement e : list) {
			if (str(e.getAsJsonObject(), field).equals(value)) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	static String str(JsonObject o, String field) {
		return o != null && o.has(field) && o.get(field).isJsonPrimitive() ? o.get(field).getAsString() : "";
	}

	static int number(String s, int otherwise) {
		try {
			return Integer.parseInt(s);
		} catch (NumberFormatException e) {
			return otherwise;
		}
	}

	/** Lower case, no accents, words split by single spaces. */
	static String norm(String s) {
		String plain = Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase();
		return plain.replaceAll("[^a-z0-9ñ]+", " ").trim();
	}

	/** Compares a title with its slug as the app sends it ("rock-fm-top-40"). */
	private static String key(String s) {
		return norm(s).replace(" ", "");
	}

	/** Path segments may arrive encoded twice (slug encoded by the app, then by Retrofit). */
	private static String decode(String s) {
		String once = URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
		return once.matches(".*%[0-9A-Fa-f]{2}.*") ? URLDecoder.decode(once, StandardCharsets.UTF_8) : once;
	}

	private static Map<String, String> query(String raw) {
		Map<String, String> q = new LinkedHashMap<>();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				if (!pair.isEmpty()) {
					int eq = pair.indexOf('=');
					String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
					q.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
				}
			}
		}
		return q;
	}

	private static JsonObject load(String name) {
		try (Reader in = new InputStreamReader(ContentServer.class.getResourceAsStream("/standin/server/data/" + name), StandardCharsets.UTF_8)) {
			return JsonParser.parseReader(in).getAsJsonObject();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
