// Robolectric shadow standing in for the natives of unnamed.DiscoverSdk, the native news SDK (not
// available here): the ones the news flow calls, each answered by the News model (feed service:
// NewsServer). Not covered: ads (postAd), category icons (resolveUrl), cached images and the
// overlays of the article pager (getStatus, getSession), sections (getSectionRect), searching
// the flow. Every other native keeps Robolectric's default (no effect, 0/false/null). Named by
// class name, and typed Object where the app's types would be, so this file compiles while
// DiscoverSdk and its key classes are left out of the build.
// Registered in src/test/resources/robolectric.properties.
package standin;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import unnamed.ImageInfo;

@Implements(className = "unnamed.DiscoverSdk", isInAndroidSdk = false)
public class ShadowDiscoverSdk {
    private static String pressed;

    // Start, network state, results of the app's requests
    @Implementation protected static void i(String cacheDir) { News.cacheDir = cacheDir; }
    @Implementation protected static void f(boolean online) { News.setOnline(online); }
    @Implementation protected static void postResult(int id, int code, byte[] bytes, boolean success, String error, String categoryVersion, String resourceVersion, String countryWarning) {
        News.result(id, bytes);
    }
    @Implementation protected static void setSuspended(boolean suspended) { if (!suspended) News.show(); }
    @Implementation protected static void markRefreshing() { News.refresh(); }

    // Categories and countries
    @Implementation protected static Object getCategories() { return News.categories(); }
    @Implementation protected static Object findCategory(String id) { return News.findCategory(id); }
    @Implementation protected static String getSelectedCategory() { return News.category; }
    @Implementation protected static void setSelectedCategory(String id) {
        String category = id == null || id.isEmpty() ? "top" : id;
        if (category.equals(News.category)) return;
        News.category = category;
        News.loadFeed();
    }
    @Implementation protected static void setRemovedCategories(String[] ids) {
        Set<String> removed = new HashSet<>(Arrays.asList(ids));
        if (removed.equals(News.removed)) return;
        News.removed = removed;
        News.loadFeed();
    }
    @Implementation protected static Object getCountries() { return News.countries(); }
    @Implementation protected static Object getSelectedCountry() {
        JSONObject c = News.country == null ? null : News.findCountry(News.country, News.language);
        return c == null ? null : News.country(c);
    }
    @Implementation protected static void setSelectedCountry(String country, String language) {
        if (country.equals(News.country) && language.equals(News.language)) return;
        News.country = country;
        News.language = language;
        News.loadFeed();
    }
    @Implementation protected static Object resolveLocale(String country, String language, String internalLocale, String systemCountry, String systemLanguage, int simCode) {
        return News.resolveLocale(country, language, systemCountry, systemLanguage);
    }

    // Articles: handles and pages
    @Implementation protected static int getEntryCount() { return News.articles.size(); }
    @Implementation protected static Object getEntry(int index) { return News.entry(index); }
    @Implementation protected static Object findSession(String id) { return News.entry(News.index(id)); }
    @Implementation protected static int findIndex(String id) { return News.index(id); }
    @Implementation protected static String getText(int handle) { return News.article(handle).optString("title", null); }
    @Implementation protected static String getData(int handle) { return News.article(handle).optString("url", null); }
    @Implementation protected static int getCount(int handle) { return News.index(News.article(handle).optString("id")); }
    @Implementation protected static String getRange(int handle, int width, int height) { return News.page(handle); }
    @Implementation protected static void close(int handle) { News.close(handle); }

    // The flow
    @Implementation protected static void updateViewport(int top, int width, int height, boolean portrait, int lineHeight, int halfLineHeight, float density, boolean flinging, boolean pinned, int topOffset) {
        News.viewport(width);
    }
    @Implementation protected static void notifyViewport(int top, int width, int height, boolean portrait, int halfLineHeight, int lineHeight, int dpi, boolean flinging, boolean pinned, int topOffset) {
        News.viewport(width);
    }
    @Implementation protected static void prepareRange(int top, int height, String pressedItem, String query) {
        pressed = pressedItem;
        News.prepareRange(top, height);
    }
    @Implementation protected static int getItemCount() { return News.range.size(); }
    @Implementation protected static void fillItem(int index, ImageInfo info, boolean draw) { News.fill(index, info, draw, pressed); }
    @Implementation protected static void reset() { News.reset(); }
    @Implementation protected static Object getItemAt(int x, int y) { return News.itemAt(y); }
}
