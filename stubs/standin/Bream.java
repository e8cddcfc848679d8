// Stand-in for the second native engine (library "om") behind NativeEngine and NativeFontEngine,
// which is not available here: the plain-Java model that ShadowNativeEngine and
// ShadowNativeFontEngine forward to. It keeps
// - the browsing history: entries newest first (id, URL, title, time, visit count; the domain is
//   the URL's host without "www."); a visit to a known URL moves its entry to the top; the
//   observers the app registers hear of every change (FontListenerBase: onEvent = added,
//   onToggle = moved to the top, onRemove = about to go, onEventNamed = removed);
// - the top sites, drawn from the history (most visited first, then most recent);
// - the search engines the app hands over (its defaults from res/xml/default_search, or added by
//   the user), their icons as files, the default engine; the app's observer hears of changes;
//   suggestions are fetched from an engine's suggestion URL (OpenSearch JSON: [query, [items]]);
// - saved credentials, the engine's option values, and its own data-savings counters (only its
//   own page loads would count, and this stand-in makes none).
// History and engines share one id sequence, as getUrl(id) answers for both. Everything but the
// options is kept as JSON in bream.json in the files directory NativeEngine gives the engine.
package standin;

import android.app.ActivityThread;
import android.app.Application;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BridgeStubAc;
import unnamed.BridgeStubAd;
import unnamed.FontListenerBase;

final class Bream {
    private static Bream current;

    /** The engine NativeEngine started last: one per process, as the native one. */
    static Bream get() {
        return current;
    }

    final int handle;
    private final File dir, file;
    private int nextId = 1, defaultEngine;
    private long compressed, uncompressed;
    final List<JSONObject> history = new ArrayList<>(), engines = new ArrayList<>();
    private JSONObject credentials = new JSONObject();
    final Map<String, Object> options = new HashMap<>();
    final List<FontListenerBase> observers = new ArrayList<>();
    private BridgeStubAc engineObserver;

    Bream(String dir) {
        this.dir = new File(dir);
        file = new File(dir, "bream.json");
        handle = current == null ? 1 : current.handle + 1;
        if (file.exists()) {
            try {
                JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                nextId = json.getInt("next");
                defaultEngine = json.getInt("default");
                compressed = json.getLong("compressed");
                uncompressed = json.getLong("uncompressed");
                credentials = json.getJSONObject("credentials");
                for (int i = 0; i < json.getJSONArray("history").length(); i++) history.add(json.getJSONArray("history").getJSONObject(i));
                for (int i = 0; i < json.getJSONArray("engines").length(); i++) engines.add(json.getJSONArray("engines").getJSONObject(i));
            } catch (IOException | JSONException e) {
                Log.e("Bream", "cannot read " + file, e);
            }
        }
        current = this;
    }

    private void save() {
        try (FileOutputStream out = new FileOutputStream(file)) {
            JSONObject json = put(new JSONObject(), "next", nextId, "default", defaultEngine, "compressed", compressed,
                    "uncompressed", uncompressed, "credentials", credentials, "history", new JSONArray(history), "engines", new JSONArray(engines));
            out.write(json.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.e("Bream", "cannot write " + file, e);
        }
    }

    private static JSONObject put(JSONObject o, Object... pairs) {
        try {
            for (int i = 0; i < pairs.length; i += 2) o.put((String) pairs[i], pairs[i + 1]);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return o;
    }

    static int[] ids(List<JSONObject> list) {
        int[] ids = new int[list.size()];
        for (int i = 0; i < ids.length; i++) ids[i] = list.get(i).optInt("id");
        return ids;
    }

    /** The history entry or search engine with this id; an empty record for an unknown id. */
    JSONObject get(int id) {
        for (List<JSONObject> list : List.of(history, engines))
            for (JSONObject o : list) if (o.optInt("id") == id) return o;
        return new JSONObject();
    }

    // History

    void visit(String url, String title) {
        if (TextUtils.isEmpty(url)) return;
        JSONObject entry = null;
        for (JSONObject o : history) if (url.equals(o.optString("url"))) entry = o;
        boolean known = entry != null;
        if (known) history.remove(entry);
        else entry = put(new JSONObject(), "id", nextId++, "url", url, "title", "", "visits", 0);
        put(entry, "time", System.currentTimeMillis(), "visits", entry.optInt("visits") + 1);
        if (!TextUtils.isEmpty(title)) put(entry, "title", title);
        history.add(0, entry);
        save();
        int id = entry.optInt("id");
        for (FontListenerBase o : new ArrayList<>(observers)) {
            if (known) o.onToggle(id, true);
            else o.onEvent(id);
        }
    }

    void remove(int id) {
        JSONObject entry = get(id);
        if (!history.contains(entry)) return;
        for (FontListenerBase o : new ArrayList<>(observers)) o.onRemove(id);
        history.remove(entry);
        save();
        for (FontListenerBase o : new ArrayList<>(observers)) o.onEventNamed(id, entry.optString("url"), true);
    }

    static String domain(String url) {
        String host = Uri.parse(url).getHost();
        return TextUtils.isEmpty(host) ? null : host.startsWith("www.") ? host.substring(4) : host;
    }

    int[] topSites() {
        List<JSONObject> sites = new ArrayList<>(history);
        sites.sort((a, b) -> b.optInt("visits") - a.optInt("visits"));
        return ids(sites);
    }

    // Search engines

    void setObserver(BridgeStubAc observer) {
        engineObserver = observer;
        if (observer == null) return;
        observer.onUpdateStarted();
        if (engines.isEmpty()) observer.onLoadDefaults();
        else for (int i = 0; i < engines.size(); i++) observer.onEngineAdded(engines.get(i).optInt("id"), i > 0 ? engines.get(i - 1).optInt("id") : -1);
        observer.onUpdateFinished();
    }

    int addEngine(String keyword, String name, String url, String suggest, byte[] icon, boolean prepopulated, boolean isProtected, boolean isDefault) {
        int id = nextId++, after = engines.isEmpty() ? -1 : engines.get(engines.size() - 1).optInt("id"), old = defaultEngine;
        String iconPath = icon == null ? null : "search_engines/" + id + ".png";
        if (icon != null) {
            File iconFile = new File(dir, iconPath);
            iconFile.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(iconFile)) {
                out.write(icon);
            } catch (IOException e) {
                iconPath = null;
            }
        }
        engines.add(put(new JSONObject(), "id", id, "keyword", keyword, "name", name, "url", url, "suggest", suggest,
                "icon", iconPath, "prepopulated", prepopulated, "protected", isProtected));
        if (isDefault || defaultEngine == 0) defaultEngine = id;
        save();
        if (engineObserver != null) {
            engineObserver.onEngineAdded(id, after);
            if (old != defaultEngine) engineObserver.onDefaultEngineChanged(old, defaultEngine);
        }
        return id;
    }

    boolean deletable(int id) {
        return engines.contains(get(id)) && !get(id).optBoolean("protected") && id != defaultEngine;
    }

    void removeEngine(int id) {
        if (!deletable(id)) return;
        JSONObject engine = get(id);
        int index = engines.indexOf(engine);
        engines.remove(index);
        if (engine.has("icon")) new File(dir, engine.optString("icon")).delete();
        save();
        if (engineObserver != null)
            engineObserver.onEngineRemoved(id, index > 0 ? engines.get(index - 1).optInt("id") : -1, index < engines.size() ? engines.get(index).optInt("id") : -1);
    }

    int defaultEngine() {
        return defaultEngine;
    }

    /** Fetched off the main thread; the answer (empty when there is none) comes on the main thread. */
    void suggest(int id, String query, BridgeStubAd callback) {
        String template = get(id).optString("suggest", null);
        new Thread(() -> {
            String[] found = new String[0];
            if (template != null) {
                try {
                    HttpURLConnection c = (HttpURLConnection) new URL(template.replace("%s", Uri.encode(query))).openConnection();
                    try (InputStream in = c.getInputStream()) {
                        JSONArray items = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray(1);
                        found = new String[items.length()];
                        for (int i = 0; i < found.length; i++) found[i] = items.getString(i);
                    }
                } catch (IOException | JSONException | ClassCastException e) {
                    found = new String[0];
                }
            }
            String[] answer = found;
            new Handler(Looper.getMainLooper()).post(() -> callback.onSuggestionsReceived(answer));
        }).start();
    }

    // Credentials: one per kind, realm, origin and form fields.

    static String credentialKey(int type, String realm, String origin, String usernameField, String passwordField) {
        return type + "\n" + realm + "\n" + origin + "\n" + usernameField + "\n" + passwordField;
    }

    String findCredential(String key) {
        return credentials.has(key) ? key : null;
    }

    String credential(String key, String field) {
        JSONObject c = credentials.optJSONObject(key);
        return c == null ? null : c.optString(field, null);
    }

    void clearCredentials() {
        credentials = new JSONObject();
        save();
    }

    void storeCredential(String key, String username, String password) {
        if (Boolean.FALSE.equals(options.get("save_passwords"))) return;
        put(credentials, key, put(new JSONObject(), "username", username, "password", password));
        save();
    }

    // Data savings

    long compressed() {
        return compressed;
    }

    long uncompressed() {
        return uncompressed;
    }

    void resetStats() {
        compressed = uncompressed = 0;
        save();
    }

    static int savings(long compressed, long uncompressed) {
        return uncompressed <= 0 ? 0 : (int) Math.max(0, 100 - compressed * 100 / uncompressed);
    }

    // The app

    /** A URL as shown to the user: without http(s)://, "www." and a lone trailing slash. */
    static String display(String url) {
        if (url == null) return null;
        String s = url.replaceFirst("^(?i)https?://", "");
        if (s.length() < url.length()) s = s.replaceFirst("^www\\.", "");
        return s.indexOf('/') == s.length() - 1 ? s.substring(0, s.length() - 1) : s;
    }

    static String appVersion(boolean build) {
        Application app = ActivityThread.currentApplication();
        try {
            android.content.pm.PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
            return build ? String.valueOf(info.versionCode) : info.versionName;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
