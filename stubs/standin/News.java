// Stand-in for the native news SDK behind DiscoverSdk (not available here): the plain-Java model
// that ShadowDiscoverSdk forwards to. All of it runs on the main thread, as the SDK's callbacks do.
// - Once online, it asks the feed service (NewsServer) for the countries and categories, through
//   the app's own request path (DiscoverSdk.postTextAction: HeaderAwareRequest on the app's HTTP
//   client, the answer coming back in postResult); then it tells the app it has started
//   (notifyStart: the app selects its saved category) and wants a locale (notifyResume: the app
//   resolves and selects a country). Every change of category, country or removed categories, and
//   every refresh, fetches the feed of that category and edition the same way.
// - A fetched feed is laid out as a column of cards (title, then the source), one per article, as
//   wide as the viewport; a card is drawn when first shown, into a bitmap the app provides
//   (createBitmapHolder: BitmapRenderer), its height measured on the app's render target
//   (createRenderTarget: TextLayoutHelper). The app hears of the feed (notifyEntry), of the
//   column's height (notifyState) and of the entry count (dispatchItems); a failed fetch is
//   reported with notifyPause, which makes the app show its error text.
// - Articles are handed out as handles (NativeSession2: name = article id); an article page is an
//   HTML file written into the SDK's cache directory.
// The app's classes are reached by reflection, as the native side reaches them through JNI.
package standin;

import android.graphics.Bitmap;
import android.text.Layout;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ImageInfo;

final class News {
    static final class Card {
        int y, height;
        Bitmap bitmap;
    }

    static String cacheDir, country, language, category = "top";
    static Set<String> removed = new HashSet<>();
    static List<JSONObject> countries = new ArrayList<>(), categories = new ArrayList<>(), articles = new ArrayList<>();
    static final List<Card> cards = new ArrayList<>();
    static final List<Card> range = new ArrayList<>();
    private static final Map<Integer, String> requests = new HashMap<>();
    private static final Map<Integer, JSONObject> handles = new HashMap<>();
    private static int lastId, feedRequest, width, rangeTop;
    private static boolean online, failed, fed;

    /** A member of the app's class (or of target's class) by name and argument count. */
    static Object call(String type, Object target, String name, Object... args) {
        try {
            for (Class<?> c = target != null ? target.getClass() : Class.forName(type); c != null; c = c.getSuperclass())
                for (Method m : c.getDeclaredMethods())
                    if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                        m.setAccessible(true);
                        return m.invoke(target, args);
                    }
            throw new NoSuchMethodError(type + "." + name);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object sdk(String name, Object... args) {
        return call("unnamed.DiscoverSdk", null, name, args);
    }

    static Object keys(String type, List<Object> keys) {
        try {
            return keys.toArray((Object[]) Array.newInstance(Class.forName(type), 0));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    // Fetching

    private static void fetch(String what, String query) {
        try {
            requests.put(++lastId, what);
            if (what.equals("feed")) feedRequest = lastId;
            sdk("postTextAction", NewsServer.address() + what + query, "application/json", lastId, 0);
        } catch (IOException e) {
            result(lastId, null);
        }
    }

    static void setOnline(boolean now) {
        online = now;
        if (online && categories.isEmpty() && !requests.containsValue("categories")) {
            fetch("countries", "");
            fetch("categories", "");
        }
    }

    /** A refresh: the feed again, or the start again if it failed. */
    static void refresh() {
        if (categories.isEmpty()) setOnline(online);
        else loadFeed();
    }

    static void loadFeed() {
        if (!online || country == null) return;
        fetch("feed", "?category=" + enc(category) + "&country=" + enc(country) + "&language=" + enc(language) + "&removed=" + enc(TextUtils.join(",", removed)));
    }

    private static String enc(String s) {
        return android.net.Uri.encode(s == null ? "" : s);
    }

    static void result(int id, byte[] body) {
        String what = requests.remove(id);
        if (what == null || what.equals("feed") && id != feedRequest) return;
        try {
            if (body == null) throw new IOException("no answer");
            JSONArray list = new JSONObject(new String(body, StandardCharsets.UTF_8)).getJSONArray(what.equals("feed") ? "articles" : what);
            List<JSONObject> items = new ArrayList<>();
            for (int i = 0; i < list.length(); i++) items.add(list.getJSONObject(i));
            failed = false;
            if (what.equals("feed")) {
                articles = items;
                fed = true;
                layout();
                dispatchItems();
            } else {
                if (what.equals("countries")) countries = items;
                else categories = items;
                if (!countries.isEmpty() && !categories.isEmpty()) {
                    sdk("notifyStart");
                    sdk("notifyResume");
                }
            }
        } catch (IOException | JSONException e) {
            Log.w("News", what + ": " + e);
            failed = true;
            sdk("notifyPause");
        }
    }

    private static void dispatchItems() {
        sdk("dispatchItems", 0, articles.size());
    }

    /** Tells the app what it shows: the error, or the feed and its height. */
    static void show() {
        if (failed) {
            sdk("notifyPause");
        } else if (fed && width > 0) {
            sdk("notifyEntry", findCategory(category));
            sdk("notifyState", 0, cards.isEmpty() ? 0 : cards.get(cards.size() - 1).y + cards.get(cards.size() - 1).height);
        }
    }

    // Categories, countries

    static Object category(JSONObject c) {
        return call("unnamed.FrameKey", null, "create", c.optString("id"), c.optString("name"));
    }

    static Object findCategory(String id) {
        if ("top".equals(id)) return call("unnamed.FrameKey", null, "create", "top", "top");
        for (JSONObject c : categories) if (c.optString("id").equals(id)) return category(c);
        return null;
    }

    static Object categories() {
        List<Object> keys = new ArrayList<>();
        if (!categories.isEmpty()) keys.add(findCategory("top"));
        for (JSONObject c : categories) keys.add(category(c));
        return keys("unnamed.FrameKey", keys);
    }

    static Object country(JSONObject c) {
        return call("unnamed.CompositeKey", null, "create", c.optString("country"), c.optString("name"), c.optString("language"), c.optString("languageName"));
    }

    static Object countries() {
        List<Object> keys = new ArrayList<>();
        for (JSONObject c : countries) keys.add(country(c));
        return keys("unnamed.CompositeKey", keys);
    }

    static JSONObject findCountry(String country, String language) {
        for (JSONObject c : countries)
            if (c.optString("country").equalsIgnoreCase(country) && (language == null || c.optString("language").equalsIgnoreCase(language))) return c;
        return null;
    }

    /** The chosen country, else the system's, else the first with the system's language, else the first. */
    static Object resolveLocale(String country, String language, String systemCountry, String systemLanguage) {
        JSONObject found = country != null ? findCountry(country, language) : null;
        if (found == null) found = findCountry(systemCountry, systemLanguage);
        if (found == null) found = findCountry(systemCountry, null);
        for (JSONObject c : countries) if (found == null && c.optString("language").equalsIgnoreCase(systemLanguage)) found = c;
        if (found == null && !countries.isEmpty()) found = countries.get(0);
        return found == null ? null : country(found);
    }

    // Articles

    static int index(String id) {
        for (int i = 0; i < articles.size(); i++) if (articles.get(i).optString("id").equals(id)) return i;
        return -1;
    }

    static Object entry(int index) {
        if (index < 0 || index >= articles.size()) return null;
        handles.put(++lastId, articles.get(index));
        return call("unnamed.NativeSession2", null, "create", articles.get(index).optString("id"), lastId);
    }

    static JSONObject article(int handle) {
        JSONObject a = handles.get(handle);
        return a != null ? a : new JSONObject();
    }

    static void close(int handle) {
        handles.remove(handle);
    }

    /** The article as a page of HTML in the cache (the renderer deletes it when done with it). */
    static String page(int handle) {
        JSONObject a = article(handle);
        File file = new File(cacheDir, "article-" + a.optString("id") + ".html");
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>")
                .append(TextUtils.htmlEncode(a.optString("title"))).append("</title><script>onload=function(){var h=innerHeight,"
                + "n=Math.max(1,Math.ceil(document.body.scrollHeight/h)),p=+((location.hash.match(/page-(\\d+)/)||[0,1])[1]);"
                + "scrollTo(0,(p-1)*h);discoverRenderer.report(location.href.split('#')[0],p,n,'')}</script></head><body><h1>")
                .append(TextUtils.htmlEncode(a.optString("title"))).append("</h1><p><i>").append(TextUtils.htmlEncode(a.optString("source"))).append("</i></p>");
        for (String p : a.optString("text").split("\n\n")) html.append("<p>").append(TextUtils.htmlEncode(p)).append("</p>");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
            return "file://" + file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    // The flow: a column of cards

    static void viewport(int newWidth) {
        if (newWidth > 0 && newWidth != width) {
            width = newWidth;
            layout();
        }
    }

    private static float dp(Object target, float dp) {
        return dp * (Float) call(null, target, "getDpiScale") / 160;
    }

    private static void font(Object target, float size, int weight, int color) {
        call(null, target, "setFont", "sans-serif", dp(target, size), weight, 0);
        call(null, target, "setColor", color);
    }

    /** Draws (or, on a render target, measures) one card; returns its height. */
    private static int card(Object target, JSONObject a) {
        float pad = dp(target, 12), y = pad;
        font(target, 18, 700, 0xff202020);
        y += (Float) call(null, target, "measureHeightInRect", a.optString("title"), Layout.Alignment.ALIGN_NORMAL, pad, y, width - pad, -1f);
        font(target, 13, 400, 0xff707070);
        y += dp(target, 4);
        y += (Float) call(null, target, "measureHeightInRect", a.optString("source"), Layout.Alignment.ALIGN_NORMAL, pad, y, width - pad, -1f);
        y += pad;
        call(null, target, "setColor", 0xffd0d0d0);
        call(null, target, "drawRect", 0f, y - dp(target, 1), (float) width, y);
        return (int) Math.ceil(y);
    }

    static void layout() {
        reset();
        cards.clear();
        if (width <= 0) return;
        Object measure = sdk("createRenderTarget");
        int y = 0;
        for (JSONObject a : articles) {
            Card c = new Card();
            c.y = y;
            y += c.height = card(measure, a);
            cards.add(c);
        }
        show();
    }

    /** Gives the drawn cards back to the app's pool. */
    static void reset() {
        for (Card c : cards) {
            if (c.bitmap != null) sdk("recycleBitmap", c.bitmap);
            c.bitmap = null;
        }
    }

    static void prepareRange(int top, int height) {
        range.clear();
        rangeTop = top;
        for (Card c : cards) if (c.y < top + height && c.y + c.height > top) range.add(c);
    }

    /** ImageInfo as the flow view reads it: width/height place the card, left/top are its size. */
    static void fill(int i, ImageInfo info, boolean draw, String pressed) {
        Card c = range.get(i);
        int index = cards.indexOf(c);
        if (draw && c.bitmap == null) {
            Object target = sdk("createBitmapHolder", width, c.height);
            if (target != null) {
                card(target, articles.get(index));
                c.bitmap = (Bitmap) call(null, target, "getBitmap");
            }
        }
        info.image = c.bitmap;
        info.thumbnail = null;
        info.width = 0;
        info.height = c.y - rangeTop;
        info.left = width;
        info.top = c.height;
        info.scaleX = info.scaleY = 1;
        info.visible = false;
        info.loaded = pressed != null && pressed.equals(articles.get(index).optString("id"));
    }

    static Object itemAt(int y) {
        for (Card c : cards) if (y >= c.y && y < c.y + c.height) return entry(cards.indexOf(c));
        return null;
    }
}
