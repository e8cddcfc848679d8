// Stand-in for the news feed service that the native news SDK behind DiscoverSdk talks to (not
// available here): a small HTTP server on 127.0.0.1 with a free port, started on first use, that
// serves its data file (stubs/standin/news.json, or the file named by the system property
// "news.data") as JSON:
//   /countries                                   {"countries": [{country, name, language, languageName}]}
//   /categories                                  {"categories": [{id, name}]}
//   /feed?category=&country=&language=&removed=  {"articles": [...]} of that edition, newest first;
//                                                the category "top" holds every category but the
//                                                removed ones (a comma list)
// The feed address is a setting: the system property "news.feed" when set, else this server.
package standin;

import android.net.Uri;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class NewsServer {
    private static String address;

    static synchronized String address() throws IOException {
        String set = System.getProperty("news.feed");
        if (set != null) return set;
        if (address == null) {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", NewsServer::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "news-server");
                t.setDaemon(true);
                return t;
            }));
            server.start();
            address = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        }
        return address;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JSONObject answer = new JSONObject();
        try {
            JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get(System.getProperty("news.data", "stubs/standin/news.json"))), StandardCharsets.UTF_8));
            Uri uri = Uri.parse(exchange.getRequestURI().toString());
            String path = uri.getPath();
            if (path.equals("/countries") || path.equals("/categories")) {
                answer.put(path.substring(1), data.getJSONArray(path.substring(1)));
            } else if (path.equals("/feed")) {
                String category = uri.getQueryParameter("category"), edition = uri.getQueryParameter("country") + "-" + uri.getQueryParameter("language");
                List<String> removed = Arrays.asList(String.valueOf(uri.getQueryParameter("removed")).split(","));
                List<JSONObject> found = new ArrayList<>();
                JSONArray all = data.getJSONArray("articles");
                for (int i = 0; i < all.length(); i++) {
                    JSONObject a = all.getJSONObject(i);
                    boolean inCategory = "top".equals(category) ? !removed.contains(a.getString("category")) : a.getString("category").equals(category);
                    if (inCategory && a.getJSONArray("editions").toString().contains("\"" + edition + "\"")) found.add(a);
                }
                found.sort((a, b) -> b.optString("time").compareTo(a.optString("time")));
                answer.put("articles", new JSONArray(found));
            } else {
                status = 404;
            }
        } catch (JSONException | IOException e) {
            status = 500;
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
