// Stand-in for the league server, which can't be had here: a small HTTP server on loopback that
// answers the app's calls from the sample league in its data folder (teams.tsv, fixtures.tsv,
// goals.tsv; an unplayed fixture's scores are "?").
//   POST /api/listdatagrup.php  "data": standings computed from the played fixtures (3/1/0 points),
//                               "datatopscore": scorers counted from the goals
//   POST /api/listdata.php      "data": the fixtures; id=0 all, id=1 the played ones only
// Run: java stubs/leagueserver/LeagueServer.java <port> [data folder, default stubs/leagueserver]
package leagueserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LeagueServer {

	private final Path data;

	LeagueServer(Path data) {
		this.data = data;
	}

	public static HttpServer start(int port, String dataFolder) throws IOException {
		LeagueServer league = new LeagueServer(Paths.get(dataFolder));
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/api/listdatagrup.php", exchange -> league.answer(exchange, league.standingsAndScorers()));
		server.createContext("/api/listdata.php", exchange -> league.answer(exchange, league.fixtures(exchange)));
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args[0]), args.length > 1 ? args[1] : "stubs/leagueserver");
		System.out.println("League server on http://127.0.0.1:" + server.getAddress().getPort());
	}

	private void answer(HttpExchange exchange, String json) throws IOException {
		byte[] body = json.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private List<String[]> rows(String file) throws IOException {
		List<String[]> rows = new ArrayList<>();
		for (String line : Files.readAllLines(data.resolve(file), StandardCharsets.UTF_8)) {
			if (!line.isEmpty() && !line.startsWith("#")) rows.add(line.split("\t"));
		}
		return rows;
	}

	private static boolean played(String[] fixture) {
		return !fixture[4].equals("?");
	}

	/** fixtures.tsv: ID, DDATE, HOME_TEAM, AWAY_TEAM, HT_SCORE, AT_SCORE */
	private String fixtures(HttpExchange exchange) throws IOException {
		String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		boolean playedOnly = false;
		for (String pair : form.split("&")) {
			if (URLDecoder.decode(pair, StandardCharsets.UTF_8).equals("id=1")) playedOnly = true;
		}
		List<Map<String, Object>> list = new ArrayList<>();
		for (String[] f : rows("fixtures.tsv")) {
			if (playedOnly && !played(f)) continue;
			list.add(row("ID", f[0], "DDATE", f[1], "HOME_TEAM", f[2], "AWAY_TEAM", f[3], "HT_SCORE", f[4], "AT_SCORE", f[5]));
		}
		return "{\"data\":" + json(list) + "}";
	}

	/** teams.tsv: ID, CODE, TEAM_NAME; goals.tsv: FIXTURE_ID, NAME, CODE (one line a goal) */
	private String standingsAndScorers() throws IOException {
		Map<String, int[]> table = new LinkedHashMap<>(); // P, W, D, L, GF, GA, POINT
		Map<String, String[]> teams = new LinkedHashMap<>();
		for (String[] t : rows("teams.tsv")) {
			teams.put(t[2], t);
			table.put(t[2], new int[7]);
		}
		for (String[] f : rows("fixtures.tsv")) {
			if (!played(f)) continue;
			int home = Integer.parseInt(f[4]), away = Integer.parseInt(f[5]);
			record(table.get(f[2]), home, away);
			record(table.get(f[3]), away, home);
		}
		List<String> order = new ArrayList<>(table.keySet());
		order.sort(Comparator.<String>comparingInt(t -> -table.get(t)[6]).thenComparingInt(t -> table.get(t)[5] - table.get(t)[4]));
		List<Map<String, Object>> standings = new ArrayList<>();
		for (String name : order) {
			int[] s = table.get(name);
			standings.add(row("ID", teams.get(name)[0], "TEAM_NAME", name, "CODE", teams.get(name)[1], "P", s[0], "W", s[1],
					"D", s[2], "L", s[3], "GF", s[4], "GA", s[5], "POINT", s[6]));
		}
		Map<String, Integer> goals = new LinkedHashMap<>();
		for (String[] g : rows("goals.tsv")) {
			goals.merge(g[1] + "\t" + g[2], 1, Integer::sum);
		}
		List<String> scorers = new ArrayList<>(goals.keySet());
		scorers.sort(Comparator.comparingInt(k -> -goals.get(k)));
		List<Map<String, Object>> top = new ArrayList<>();
		for (String k : scorers) {
			String[] nameAndCode = k.split("\t");
			top.add(row("ID", top.size() + 1, "NAME", nameAndCode[0], "QTY", goals.get(k), "CODE", nameAndCode[1]));
		}
		return "{\"data\":" + json(standings) + ",\"datatopscore\":" + json(top) + "}";
	}

	private static void record(int[] s, int scored, int conceded) {
		s[0]++;
		s[scored > conceded ? 1 : scored == conceded ? 2 : 3]++;
		s[4] += scored;
		s[5] += conceded;
		s[6] += scored > conceded ? 3 : scored == conceded ? 1 : 0;
	}

	private static Map<String, Object> row(Object... keysAndValues) {
		Map<String, Object> row = new LinkedHashMap<>();
		for (int i = 0; i < keysAndValues.length; i += 2) row.put((String) keysAndValues[i], keysAndValues[i + 1]);
		return row;
	}

	/** Every value as a JSON string, as the app reads them with getString. */
	private static String json(List<Map<String, Object>> rows) {
		StringBuilder out = new StringBuilder("[");
		for (Map<String, Object> r : rows) {
			out.append(out.length() > 1 ? ",{" : "{");
			String sep = "";
			for (Map.Entry<String, Object> e : r.entrySet()) {
				String value = String.valueOf(e.getValue()).replace("\\", "\\\\").replace("\"", "\\\"");
				out.append(sep).append('"').append(e.getKey()).append("\":\"").append(value).append('"');
				sep = ",";
			}
			out.append('}');
		}
		return out.append(']').toString();
	}
}
