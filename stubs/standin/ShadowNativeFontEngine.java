// Robolectric shadow standing in for the natives of unnamed.NativeFontEngine, the api object of the
// second engine (library "om", not available here): the ones the app calls, each answered by the
// Bream model (history, top sites, search engines, credentials, options, data-savings counters),
// and the answers of the platform's loads, which go to the OBML tab's stand-in.
// Every other native keeps Robolectric's default (no effect, 0/false/null). Named by class name so
// this file compiles while NativeFontEngine is left out of the build.
// Registered in src/test/resources/robolectric.properties.
package standin;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import unnamed.BridgeStubAc;
import unnamed.BridgeStubAd;
import unnamed.FontListenerBase;
import unnamed.NativeSession;

/**
 * Forwards each shadowed native to the single model returned by Bream.get(). History entries,
 * search engines and top sites are looked up by id through Bream.get(id), and the site getters
 * reuse the history getters, so sites and history entries share one id space. Credentials are
 * stored and found under a key built by Bream.credentialKey from the auth type, realm, origin and
 * the two field names. The platform's response callbacks go to ShadowObmlScrollView, which finds
 * the load by its NativeSession.
 */
@Implements(className = "unnamed.NativeFontEngine", isInAndroidSdk = false)
public class ShadowNativeFontEngine {
    private static Bream b() {
        return Bream.get();
    }

    // History and top sites
    @Implementation protected int[] getEntryIds() { return Bream.ids(b().history); }
    @Implementation protected long getTime(int id) { return b().get(id).optLong("time"); }
    @Implementation protected String getTitle(int id) { return b().get(id).optString("title", null); }
    @Implementation protected String getUrl(int id) { return b().get(id).optString("url", null); }
    @Implementation protected String getDomain(int id) { return Bream.domain(b().get(id).optString("url")); }
    @Implementation protected void addVisit(String previousUrl, String url, String title) { b().visit(url, title); }
    @Implementation protected void removeEntry(int id) { b().remove(id); }
    @Implementation protected void clear() { for (int id : Bream.ids(b().history)) b().remove(id); }
    @Implementation protected void addObserver(FontListenerBase observer) { b().observers.add(observer); }
    @Implementation protected void removeObserver(FontListenerBase observer) { b().observers.remove(observer); }
    @Implementation protected int[] getSiteIds() { return b().topSites(); }
    @Implementation protected String getSiteTitle(int id) { return getTitle(id); }
    @Implementation protected String getSiteUrl(int id) { return getUrl(id); }

    // The answers of the platform's loads, for the OBML tab's stand-in
    @Implementation protected void beginResponse(int status, String mime, String[] headers, NativeSession session) { ShadowObmlScrollView.begin(session, headers); }
    @Implementation protected void writeData(byte[] data, int offset, int length, NativeSession session) { ShadowObmlScrollView.write(session, data, offset, length); }
    @Implementation protected void endResponse(NativeSession session) { ShadowObmlScrollView.end(session); }
    @Implementation protected void reportStatus(int status, String message, NativeSession session) { ShadowObmlScrollView.fail(session, message); }

    // Search engines
    @Implementation protected void setObserver(BridgeStubAc observer) { b().setObserver(observer); }
    @Implementation protected void addSearchEngine(String id, String url, String suggestUrl, boolean isDefault, boolean isProtected, String name, byte[] icon) {
        b().addEngine(id, name, url, suggestUrl, icon, true, isProtected, isDefault);
    }
    @Implementation protected int insertEngine(String name, String keyword, String suggestUrl, String url, byte[] icon) {
        return b().addEngine(keyword, name, url, suggestUrl, icon, false, false, false);
    }
    @Implementation protected void removeEngine(int id) { b().removeEngine(id); }
    @Implementation protected int getCurrentEngineId() { return b().defaultEngine(); }
    @Implementation protected int getDefaultEngineId() { return b().defaultEngine(); }
    @Implementation protected String getKeyword(int id) { return b().get(id).optString("keyword", null); }
    @Implementation protected String getIconPath(int id) { return b().get(id).optString("icon", null); }
    @Implementation protected String getName(int id) { return b().get(id).optString("name", null); }
    @Implementation protected boolean isPrepopulated(int id) { return b().get(id).optBoolean("prepopulated"); }
    @Implementation protected boolean isDeletable(int id) { return b().deletable(id); }
    @Implementation protected void requestSuggestions(int id, String query, boolean forBrowser, BridgeStubAd callback) { b().suggest(id, query, callback); }

    // Credentials
    @Implementation protected String findCredentialKey(int authType, String signonRealm, String origin, String action, String submitElement,
            String usernameElement, String passwordElement, boolean sslValid) {
        return b().findCredential(Bream.credentialKey(authType, signonRealm, origin, usernameElement, passwordElement));
    }
    @Implementation protected void clearCredentials() { b().clearCredentials(); }
    @Implementation protected String getUsername(int authType, String key) { return b().credential(key, "username"); }
    @Implementation protected String getPassword(int authType, String key) { return b().credential(key, "password"); }
    @Implementation protected void storeCredential(int authType, String signonRealm, String origin, String action, String submitElement,
            String usernameElement, String username, String passwordElement, String password, boolean sslValid) {
        b().storeCredential(Bream.credentialKey(authType, signonRealm, origin, usernameElement, passwordElement), username, password);
    }

    // Options
    @Implementation protected void setSavePasswordsEnabled(boolean enabled) { b().options.put("save_passwords", enabled); }
    @Implementation protected void setOption(String name, int value) { b().options.put(name, value); }
    @Implementation protected void setBooleanOption(String name, boolean value) { b().options.put(name, value); }

    // Data savings: the engine's own counters
    @Implementation protected int computeSavings(long compressed, long uncompressed) { return Bream.savings(compressed, uncompressed); }
    @Implementation protected long getCompressedBytes() { return b().compressed(); }
    @Implementation protected long getUncompressedBytes() { return b().uncompressed(); }
    @Implementation protected long getReceivedBytes() { return b().compressed(); }
    @Implementation protected int getSavedPercent() { return Bream.savings(b().compressed(), b().uncompressed()); }
    @Implementation protected void resetStats() { b().resetStats(); }

    // The app
    @Implementation protected String resolve(String url) { return Bream.display(url); }
    @Implementation protected String getAppBuild() { return Bream.appVersion(true); }
    @Implementation protected String getAppVersion() { return Bream.appVersion(false); }
}
