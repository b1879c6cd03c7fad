// Stand-in for the app's own backend (the 203.0.113.x servers): reached as the JVM's HTTP proxy.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ChucaiServer {
    static class User {
        String password, name, autograph = "", route = "";
        int account;
    }

    private final HttpServer server;
    private final List<JsonObject> songs = new ArrayList<>();
    private final Map<String, List<String>> songTypes = new HashMap<>();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, Set<String>> likes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Set<String> paid = new HashSet<>();
    private int nextAccount = 10001;
    /** The last request line seen for each file name, as method and URI. */
    public final Map<String, String> lastRequest = new ConcurrentHashMap<>();

    private ChucaiServer(int port) throws IOException {
        InputStream in = ChucaiServer.class.getResourceAsStream("/standin/songs.json");
        for (JsonElement e : new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            List<String> types = new ArrayList<>();
            for (JsonElement t : o.remove("types").getAsJsonArray()) types.add(t.getAsString());
            songTypes.put(o.get("musicID").getAsString(), types);
            songs.add(o);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", ex -> {
            try {
                handle(ex);
            } finally {
                ex.close();
            }
        });
        server.start();
    }

    public static ChucaiServer start(int port) throws IOException {
        return new ChucaiServer(port);
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized void recordPaidMonth(String key, int year, int month) {
        paid.add(key + "/" + year + "/" + month);
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        start(port);
        System.out.println("ChucaiServer listening on 127.0.0.1:" + port);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        String path = uri.getRawPath();
        String file = path.substring(path.lastIndexOf('/') + 1);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        lastRequest.put(file, ex.getRequestMethod() + " " + uri);
        Map<String, String> p = new HashMap<>();
        parseForm(uri.getRawQuery(), p);
        if (type != null && type.startsWith("application/x-www-form-urlencoded"))
            parseForm(new String(body, StandardCharsets.UTF_8), p);
        String userID = p.get("userID");
        switch (file) {
            case "music.jsp": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject s : songs)
                    if (songTypes.get(s.get("musicID").getAsString()).contains(p.get("type"))) list.add(s);
                send(ex, "application/json", songList(list, "0"));
                return;
            }
            case "findMusic.jsp": {
                String q = p.get("string");
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject s : songs)
                    if (s.get("songName").getAsString().contains(q) || s.get("songComposer").getAsString().contains(q)) list.add(s);
                send(ex, "application/json", songList(list, "0"));
                return;
            }
            case "collectMusic.jsp": {
                Set<String> liked = likes.computeIfAbsent(userID, k -> new LinkedHashSet<>());
                String id = p.get("musicID");
                if (liked.remove(id)) {
                    send(ex, "text/html", "0");
                } else {
                    liked.add(id);
                    send(ex, "text/html", "1");
                }
                return;
            }
            case "collectMusicList.jsp": {
                Set<String> liked = likes.containsKey(userID) ? likes.get(userID) : new HashSet<String>();
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject s : songs) if (liked.contains(s.get("musicID").getAsString())) list.add(s);
                send(ex, "application/json", songList(list, "1"));
                return;
            }
            case "userinfo.jsp": {
                if (users.containsKey(p.get("userid"))) {
                    send(ex, "text/html", "1");
                    return;
                }
                User u = new User();
                u.password = p.get("password");
                u.name = p.get("name");
                u.account = nextAccount++;
                users.put(p.get("userid"), u);
                send(ex, "text/html", "0");
                return;
            }
            case "login.jsp": {
                User u = users.get(p.get("userid"));
                boolean ok = u != null && u.password.equals(p.get("password"));
                send(ex, "text/html", ok ? String.valueOf(u.account) : "-1");
                return;
            }
            case "user_info.jsp": {
                User u = users.get(userID);
                if (u == null) {
                    send(ex, "application/json", "");
                    return;
                }
                Map<String, String> m = new LinkedHashMap<>();
                m.put("name", u.name);
                m.put("autograph", u.autograph);
                m.put("route", u.route);
                send(ex, "application/json", new Gson().toJson(m));
                return;
            }
            case "updateuserinfo.jsp":
            case "uploadImage.jsp": {
                User u = users.get(userID);
                if (u != null) {
                    if (p.containsKey("name")) u.name = p.get("name");
                    if (p.containsKey("autograph")) u.autograph = p.get("autograph");
                    if (p.containsKey("route")) u.route = p.get("route");
                }
                send(ex, "text/html", "0");
                return;
            }
            case "UploadImagedy.php": {
                String name = (uploads.size() + 1) + ".jpg";
                uploads.put(name, filePart(body, type));
                send(ex, "text/html", "http://203.0.113.2:8800/wx/upload/" + name);
                return;
            }
            case "chucailingsheng-query.jsp":
                send(ex, "text/html", paid.contains(p.get("key") + "/" + p.get("year") + "/" + p.get("month")) ? "ok" : "no");
                return;
            default:
        }
        if (uploads.containsKey(file)) {
            send(ex, "image/jpeg", uploads.get(file));
            return;
        }
        InputStream mp3 = file.endsWith(".mp3") ? ChucaiServer.class.getResourceAsStream("/standin/mp3/" + file) : null;
        if (mp3 != null) {
            send(ex, "audio/mpeg", readAll(mp3));
            return;
        }
        ex.sendResponseHeaders(404, -1);
    }

    private String songList(List<JsonObject> list, String isfl) {
        JsonArray a = new JsonArray();
        for (JsonObject s : list) {
            JsonObject c = new JsonObject();
            for (Map.Entry<String, JsonElement> e : s.entrySet()) c.add(e.getKey(), e.getValue());
            c.addProperty("iSFL", isfl);
            a.add(c);
        }
        return a.toString();
    }

    private static byte[] filePart(byte[] body, String type) {
        String b = new String(body, StandardCharsets.ISO_8859_1);
        String sep = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        for (String part : b.split(sep)) {
            int h = part.indexOf("\r\n\r\n");
            if (h > 0 && part.substring(0, h).contains("name=\"file\""))
                return part.substring(h + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
        }
        return new byte[0];
    }

    private static void parseForm(String s, Map<String, String> p) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        in.close();
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, String type, String s) throws IOException {
        send(ex, type + ";charset=UTF-8", s.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, b.length == 0 ? -1 : b.length);
        OutputStream os = ex.getResponseBody();
        os.write(b);
        os.close();
    }
}
