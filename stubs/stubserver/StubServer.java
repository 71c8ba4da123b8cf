/*
 * Stand-in for the shop's content server, for running and testing the app here; not part of the app.
 * It answers the client's protocol (GET <path>?param=<URL-encoded Base64 of the request JSON>, JSON
 * reply; unknown path 404, bad param 400) from content loaded from a data file (stubs/sample-data.json)
 * and keeps what clients send (comments, replies, weibo bindings, devices, the last request) in memory.
 *
 * Versions: each content item carries "ver", the version at which it last changed; a list's version
 * is its highest item ver (tops and foots: at least ad_versions.site / .platform). A request's ver
 * gets the items changed after it; a taken-down item stays, with status false.
 * Ads: tops follow the site version (ver_qy), foots the platform version; platform -1 = floating ads
 * off (no foots sent, the client clears its own). published* name the changed ids to replace.
 * Comments: ids count server-wide and a comment's version is its id (a module's list ver = its highest
 * comment id); replies likewise. "like" > 0 like, 0 neutral, < 0 dislike. Pages hold 20.
 * Users: one uid per weibo_type + weibo_user_id, used = 1 once bound (apns: 0 for an unbound uid).
 * Comment and reply "created" are Unix seconds; distance is in meters (0 without both positions).
 * shop-id, site-id and platform of requests are ignored (one shop).
 * Run: java -cp <android-all jar> stubs/stubserver/StubServer.java <port> <data file>
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer {
	private static final int PAGE = 20;	// comments / replies per answer, as many as the client keeps
	private static final Set<String> PATHS = Set.of("/hot/recommand.do", "/hot/pre.do", "/hot/dynamic.do",
			"/products.do", "/download/pic.do", "/community/link.do", "/service/custom.do", "/service/about.do",
			"/push.do", "/apns.do", "/weibo/authorization.do", "/comment/pro.do", "/comment/list.do",
			"/comment/details.do", "/comment/reply.do", "/ad/advertising.do");

	private final JSONObject data;
	private final HttpServer http;
	private int commentSeq, replySeq, uidSeq;
	private JSONObject lastRequest = new JSONObject();

	public static void main(String[] args) throws Exception {
		if (args.length != 2) {
			System.err.println("usage: StubServer <port> <data file>");
			System.exit(2);
		}
		System.out.println("serving on " + start(Integer.parseInt(args[0]), args[1]).getLink());
	}

	/** Port 0 = any free one. */
	public static StubServer start(int port, String dataFile) throws IOException, JSONException {
		return start(port, new JSONObject(new String(Files.readAllBytes(Paths.get(dataFile)), UTF_8)));
	}

	public static StubServer start(int port, JSONObject data) throws IOException, JSONException {
		return new StubServer(new JSONObject(data.toString()), port);
	}

	private StubServer(JSONObject data, int port) throws IOException {
		this.data = data;
		for (JSONObject c : items(data.optJSONArray("comments"))) {
			commentSeq = Math.max(commentSeq, c.optInt("id"));
			for (JSONObject r : items(c.optJSONArray("replys")))
				replySeq = Math.max(replySeq, r.optInt("id"));
		}
		for (JSONObject u : items(data.optJSONArray("users")))
			uidSeq = Math.max(uidSeq, u.optInt("uid"));
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/", this::handle);
		http.start();
	}

	public int getPort() {
		return http.getAddress().getPort();
	}

	/** What Constants.ACCESS_SERVICE_LINK should be. */
	public String getLink() {
		return "http://127.0.0.1:" + getPort();
	}

	public void stop() {
		http.stop(0);
	}

	// ---- for tests: content changes between syncs ----

	/** Stores or replaces (by id) an item of a list, or replaces a section (business, custom, about), with a new version; returns it. */
	public synchronized int put(String name, JSONObject item) throws JSONException {
		JSONObject it = new JSONObject(item.toString());
		JSONObject section = data.optJSONObject(name);
		if (section != null) {
			int v = section.optInt("ver") + 1;
			data.put(name, it.put("ver", v));
			return v;
		}
		int v = Math.max(ver(name), 0) + 1;
		it.put("ver", v);
		if (!it.has("status"))
			it.put("status", true);
		JSONArray a = list(name);
		for (int i = 0; i < a.length(); i++) {
			if (a.optJSONObject(i) != null && a.optJSONObject(i).optInt("id") == it.optInt("id")) {
				a.put(i, it);
				return v;
			}
		}
		a.put(it);
		return v;
	}

	/** Sets an item's status false with a new version (a comment then goes out in "published"); returns it, -1 if none. */
	public synchronized int takeDown(String name, int id) throws JSONException {
		for (JSONObject it : items(data.optJSONArray(name))) {
			if (it.optInt("id") == id) {
				int v = Math.max(ver(name), 0) + 1;
				it.put("ver", v).put("status", false);
				return v;
			}
		}
		return -1;
	}

	/** Floor of the site (tops) and platform (foots) versions; platform -1 turns floating ads off. */
	public synchronized void setAdVersions(int site, int platform) throws JSONException {
		obj("ad_versions").put("site", site).put("platform", platform);
	}

	/** Newest app version code and its download URL. */
	public synchronized void setApp(int verSoft, String url) throws JSONException {
		obj("app").put("ver_soft", verSoft).put("url", url);
	}

	/** Mark grade and its URL. */
	public synchronized void setGrade(int verGrade, String url) throws JSONException {
		obj("grade").put("ver_grade", verGrade).put("url", url);
	}

	/** A copy of everything held: content, comments (with replys), users, devices. */
	public synchronized JSONObject snapshot() throws JSONException {
		return new JSONObject(data.toString());
	}

	/** The decoded param of the last request answered. */
	public synchronized JSONObject lastRequest() throws JSONException {
		return new JSONObject(lastRequest.toString());
	}

	// ---- HTTP ----

	private void handle(HttpExchange ex) throws IOException {
		int code = 200;
		String body;
		String path = ex.getRequestURI().getPath();
		try {
			if (!PATHS.contains(path)) {
				code = 404;
				body = "{\"error\":\"unknown path\"}";
			} else {
				body = answer(path, param(ex.getRequestURI().getRawQuery())).toString();
			}
		} catch (JSONException | IllegalArgumentException e) {
			code = 400;
			body = JSONObject.quote("bad param: " + e.getMessage());
		} catch (RuntimeException e) {
			code = 500;
			body = JSONObject.quote(e.toString());
		}
		byte[] b = body.getBytes(UTF_8);
		ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		ex.sendResponseHeaders(code, b.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(b);
		}
	}

	private static JSONObject param(String query) throws JSONException {
		for (String p : query == null ? new String[0] : query.split("&")) {
			if (p.startsWith("param=")) {
				String b64 = URLDecoder.decode(p.substring(6), UTF_8).replace(' ', '+');
				return new JSONObject(new String(Base64.getDecoder().decode(b64), UTF_8));
			}
		}
		throw new JSONException("no param");
	}

	private synchronized JSONObject answer(String path, JSONObject q) throws JSONException {
		lastRequest = q;
		int ver = q.optInt("ver");
		switch (path) {
		case "/hot/recommand.do":
			return infos("hot", ver);
		case "/hot/pre.do":
			return infos("promotions", ver);
		case "/hot/dynamic.do":
			return infos("news", ver);
		case "/products.do":
			return new JSONObject().put("ver", ver("pictures")).put("products",
					changed("pictures", ver, false, "id", "catid", "name", "desc", "url", "pic", "created"));
		case "/download/pic.do":
			return new JSONObject().put("ver", ver("wallpapers")).put("pics",
					changed("wallpapers", ver, false, "id", "title", "desc", "pic", "thumb_pic"));
		case "/community/link.do":
			return new JSONObject().put("ver", ver("links")).put("links", changed("links", ver, true));
		case "/service/custom.do":
			return new JSONObject().put("business", section("business", q.optInt("business-ver")))
					.put("custom", section("custom", q.optInt("custom-ver")))
					.put("branchs", branchs("branches", q.optInt("branch-ver")));
		case "/service/about.do":
			return new JSONObject().put("body", section("about", q.optInt("body-ver")))
					.put("branchs", branchs("about_branches", q.optInt("branch-ver")));
		case "/push.do":
			return new JSONObject().put("ver", ver("push")).put("infos",
					changed("push", ver, false, "id", "type", "title", "desc", "url", "created"));
		case "/apns.do":
			return apns(q);
		case "/weibo/authorization.do":
			return oauth(q);
		case "/comment/pro.do":
			return comment(q);
		case "/comment/list.do":
			return comments(q);
		case "/comment/details.do":
			return replies(q);
		case "/comment/reply.do":
			return reply(q);
		default:	// /ad/advertising.do
			return ads(q);
		}
	}

	// ---- content ----

	// hot / promotions / news: changed items, and the comment counts of all live items
	private JSONObject infos(String name, int after) throws JSONException {
		JSONArray infos = changed(name, after, true);
		for (int i = 0; i < infos.length(); i++) {
			JSONObject it = infos.getJSONObject(i);
			it.put("counts", count(it.optInt("type"), it.optInt("id")));
		}
		JSONArray counts = new JSONArray();
		for (JSONObject it : items(data.optJSONArray(name))) {
			if (it.optBoolean("status", true))
				counts.put(new JSONObject().put("id", it.optInt("id")).put("type", it.optInt("type"))
						.put("counts", count(it.optInt("type"), it.optInt("id"))));
		}
		return new JSONObject().put("ver", ver(name)).put("infos", infos).put("comments", counts);
	}

	// items changed after a version: with status (the client deletes status false ones), or else live ones only; cut to keys if given
	private JSONArray changed(String name, int after, boolean withStatus, String... keys) throws JSONException {
		JSONArray a = new JSONArray();
		for (JSONObject it : items(data.optJSONArray(name))) {
			boolean live = it.optBoolean("status", true);
			if (it.optInt("ver") <= after || !live && !withStatus)
				continue;
			JSONObject o = keys.length == 0 ? new JSONObject(it.toString()) : pick(it, keys);
			a.put(withStatus ? o.put("status", live) : o);
		}
		return a;
	}

	// ids of the items changed after a version, as [{id}]
	private JSONArray ids(String name, int after) throws JSONException {
		JSONArray a = new JSONArray();
		for (JSONObject it : items(data.optJSONArray(name))) {
			if (it.optInt("ver") > after)
				a.put(new JSONObject().put("id", it.optInt("id")));
		}
		return a;
	}

	// a single-object section: all of it when changed, else only its ver
	private JSONObject section(String name, int have) throws JSONException {
		JSONObject s = data.optJSONObject(name);
		int v = s == null ? 0 : s.optInt("ver");
		return v > have ? new JSONObject(s.toString()) : new JSONObject().put("ver", v);
	}

	private JSONObject branchs(String name, int have) throws JSONException {
		return new JSONObject().put("ver", ver(name)).put("branchs", changed(name, have, true));
	}

	private int ver(String name) {
		JSONObject adv = data.optJSONObject("ad_versions");
		int v = adv == null ? 0 : name.equals("tops") ? adv.optInt("site") : name.equals("foots") ? adv.optInt("platform") : 0;
		for (JSONObject it : items(data.optJSONArray(name)))
			v = Math.max(v, it.optInt("ver"));
		return v;
	}

	private JSONObject ads(JSONObject q) throws JSONException {
		int haveSite = q.optInt("ver_qy"), havePlatform = q.optInt("ver_platform");
		boolean footsOn = obj("ad_versions").optInt("platform") >= 0;
		JSONObject r = new JSONObject().put("ver_qy", ver("tops")).put("ver_platform", footsOn ? ver("foots") : -1)
				.put("tops", changed("tops", haveSite, false, "id", "img", "desc", "url"))
				.put("publishedtop", ids("tops", haveSite));
		if (!footsOn)
			return r.put("foots", new JSONArray()).put("publishedfoot", new JSONArray());
		int after = Math.max(havePlatform, 0);	// switched on (-1 before): all of them
		return r.put("foots", changed("foots", after, false, "id", "img", "url")).put("publishedfoot", ids("foots", after));
	}

	private JSONObject apns(JSONObject q) throws JSONException {
		obj("devices").put(q.optString("mac-addr", q.optString("token")), new JSONObject(q.toString()));
		int uid = q.optInt("uid");
		JSONObject app = obj("app"), grade = obj("grade");
		return new JSONObject().put("isSuccess", 1).put("info", "").put("uid", uid).put("used", user(uid) != null ? 1 : 0)
				.put("autopromotion", new JSONObject().put("ver_soft", app.optInt("ver_soft")).put("url", app.optString("url")))
				.put("grade", new JSONObject().put("ver_grade", grade.optInt("ver_grade")).put("url", grade.optString("url")));
	}

	private JSONObject oauth(JSONObject q) throws JSONException {
		String type = q.optString("weibo_type"), id = q.optString("weibo_user_id");
		if (type.isEmpty() || id.isEmpty())
			return new JSONObject().put("uid", 0).put("used", 0);
		JSONObject u = null;
		for (JSONObject it : items(list("users"))) {
			if (type.equals(it.optString("weibo_type")) && id.equals(it.optString("weibo_user_id")))
				u = it;
		}
		if (u == null)
			list("users").put(u = new JSONObject().put("uid", ++uidSeq).put("weibo_type", type).put("weibo_user_id", id));
		for (String k : new String[] { "weibo_user_name", "profile_image", "oauth_token", "oauth_token_secret", "expires-in", "mac_addr" }) {
			if (q.has(k))
				u.put(k, q.get(k));
		}
		u.put("used", 1);
		return new JSONObject().put("uid", u.getInt("uid")).put("used", 1);
	}

	// ---- comments ----

	private JSONObject comment(JSONObject q) throws JSONException {
		if (q.optString("content").isEmpty() || !q.has("module_type_id") || !q.has("module_id"))
			return new JSONObject().put("ret", 0);
		JSONObject c = pick(q, "module_type_id", "module_id", "module_title", "uid", "content", "province", "city", "lng", "lat", "like");
		list("comments").put(c.put("id", ++commentSeq).put("status", true).put("reply_counts", 0).put("created", now()));
		return new JSONObject().put("ret", 1);
	}

	// ver -1: the page older than comment_id; else the newest comments after ver
	private JSONObject comments(JSONObject q) throws JSONException {
		int type = q.optInt("module_type_id"), module = q.optInt("module_id"), ver = q.optInt("ver"), before = q.optInt("comment_id");
		double lng = q.optDouble("lng", 0), lat = q.optDouble("lat", 0);
		int top = 0, like = 0, neutral = 0, dislike = 0;
		JSONArray page = new JSONArray(), replyCounts = new JSONArray(), gone = new JSONArray();
		List<JSONObject> all = items(data.optJSONArray("comments"));
		all.sort(Comparator.comparingInt(c -> -c.optInt("id")));
		for (JSONObject c : all) {
			int id = c.optInt("id");
			if (c.optInt("module_type_id") != type || c.optInt("module_id") != module)
				continue;
			top = Math.max(top, id);
			if (!c.optBoolean("status", true)) {
				gone.put(new JSONObject().put("id", id));
				continue;
			}
			int l = c.optInt("like");
			if (l > 0)
				like++;
			else if (l < 0)
				dislike++;
			else
				neutral++;
			if (c.optInt("reply_counts") > 0)
				replyCounts.put(new JSONObject().put("id", id).put("counts", c.optInt("reply_counts")));
			boolean wanted = ver == -1 ? before <= 0 || id < before : id > ver;
			if (wanted && page.length() < PAGE)
				page.put(person(c, pick(c, "id", "module_title", "content", "like", "lng", "lat", "reply_counts", "created"))
						.put("distance", distance(lng, lat, c)));
		}
		return new JSONObject().put("ver", top).put("like", like).put("neutral", neutral).put("dislike", dislike)
				.put("comments", page).put("reply", replyCounts).put("published", gone);
	}

	// reply_id given: the page older than it; else the newest replies after ver; ver = highest reply id
	private JSONObject replies(JSONObject q) throws JSONException {
		JSONObject c = findComment(q.optInt("comment_id"));
		int ver = q.optInt("ver"), before = q.optInt("reply_id"), top = 0;
		JSONArray page = new JSONArray();
		List<JSONObject> all = items(c == null ? null : c.optJSONArray("replys"));
		all.sort(Comparator.comparingInt(r -> -r.optInt("id")));
		for (JSONObject r : all) {
			int id = r.optInt("id");
			top = Math.max(top, id);
			if ((before > 0 ? id < before : id > ver) && page.length() < PAGE)
				page.put(person(r, pick(r, "id", "content", "lng", "lat", "created")));
		}
		return new JSONObject().put("ver", top).put("replys", page);
	}

	private JSONObject reply(JSONObject q) throws JSONException {
		JSONObject c = findComment(q.optInt("comment_id"));
		if (c == null || !c.optBoolean("status", true) || q.optString("content").isEmpty())
			return new JSONObject().put("ret", 0);
		JSONArray rs = c.optJSONArray("replys");
		if (rs == null)
			c.put("replys", rs = new JSONArray());
		rs.put(pick(q, "uid", "content", "province", "city", "lng", "lat").put("id", ++replySeq).put("created", now()));
		c.put("reply_counts", c.optInt("reply_counts") + 1);
		return new JSONObject().put("ret", 1);
	}

	private JSONObject findComment(int id) {
		for (JSONObject c : items(data.optJSONArray("comments"))) {
			if (c.optInt("id") == id)
				return c;
		}
		return null;
	}

	private int count(int type, int id) {
		int n = 0;
		for (JSONObject c : items(data.optJSONArray("comments"))) {
			if (c.optInt("module_type_id") == type && c.optInt("module_id") == id && c.optBoolean("status", true))
				n++;
		}
		return n;
	}

	// the writer's name, picture and place on a comment or reply view
	private JSONObject person(JSONObject src, JSONObject view) throws JSONException {
		JSONObject u = user(src.optInt("uid"));
		return view.put("weibo_user_name", u == null ? "" : u.optString("weibo_user_name"))
				.put("profile_image", u == null ? "" : u.optString("profile_image"))
				.put("pro_name", src.optString("province")).put("city_name", src.optString("city"));
	}

	private JSONObject user(int uid) {
		for (JSONObject u : items(data.optJSONArray("users"))) {
			if (uid > 0 && u.optInt("uid") == uid)
				return u;
		}
		return null;
	}

	private static int distance(double lng, double lat, JSONObject c) {
		double lng2 = c.optDouble("lng", 0), lat2 = c.optDouble("lat", 0);
		if (lng == 0 && lat == 0 || lng2 == 0 && lat2 == 0)
			return 0;
		double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat) / 2), 2) + Math.cos(Math.toRadians(lat))
				* Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lng2 - lng) / 2), 2);
		return (int) Math.round(2 * 6371000 * Math.asin(Math.sqrt(a)));
	}

	// ---- JSON helpers ----

	private static List<JSONObject> items(JSONArray a) {
		List<JSONObject> l = new ArrayList<>();
		for (int i = 0; a != null && i < a.length(); i++) {
			if (a.optJSONObject(i) != null)
				l.add(a.optJSONObject(i));
		}
		return l;
	}

	private JSONArray list(String name) throws JSONException {
		JSONArray a = data.optJSONArray(name);
		if (a == null)
			data.put(name, a = new JSONArray());
		return a;
	}

	private JSONObject obj(String name) throws JSONException {
		JSONObject o = data.optJSONObject(name);
		if (o == null)
			data.put(name, o = new JSONObject());
		return o;
	}

	private static JSONObject pick(JSONObject src, String... keys) throws JSONException {
		JSONObject o = new JSONObject();
		for (String k : keys) {
			if (src.has(k))
				o.put(k, src.get(k));
		}
		return o;
	}

	private static long now() {
		return System.currentTimeMillis() / 1000;
	}
}
