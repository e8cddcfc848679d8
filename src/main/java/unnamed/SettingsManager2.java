/*
 * Keeps user settings in the private "user_settings" SharedPreferences, with a Bundle of defaults
 * consulted whenever a key has no stored value. init must run before any getter: it fills the
 * defaults, migrates values stored under an older settings version, caches the version code and
 * makes sure an installation id exists. Typed getters and setters share one editor path; int, long
 * and string setters post a SettingEvent on the EventBus only when the value changed, while
 * string-set writes always post. Enum settings are stored as ordinals and read back by indexing
 * the enum's values(), so enum order and stored numbers must stay aligned.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashSet;
import java.util.Locale;
import java.util.Random;
import java.util.Set;

/**
 * Access to user settings.
 */
public class SettingsManager2 {
    /**
     * Built afresh in init; a key with no entry here reads as 0, 0L or the empty string.
     */
    Bundle defaults;
    SharedPreferences prefs;

    /**
     * Version code as stored when init ran, before updateVersionCode can overwrite it; 0 means
     * nothing was stored yet.
     */
    private int cachedVersionCode;

    /**
     * Only updateStorageLocation sets this; it stays false until that runs.
     */
    private boolean externalStorage;

    private static String logTag = "SettingsManager";
    
    /**
     * init compares this with the stored "settings_version_key" and migrates whenever they differ,
     * so raising it together with a new migrateSettings step runs that step once on existing
     * installs.
     */
    private static int SETTINGS_VERSION = 2;

    /** Initializes the settings manager from the passed context. */
    public void init(Context context) {
        ThreadUtil.prepare();

        prefs = context.getSharedPreferences("user_settings", Context.MODE_PRIVATE);
        defaults = new Bundle();

        defaults.putInt("eula_accepted", 0);
        defaults.putInt("version_code", 0);
        // Tablet displays default to the tablet layout; others get getFallbackAppLayout, which a
        // subclass may override to pick another layout.
        defaults.putInt("app_layout", chooseDefaultAppLayout().ordinal());
        defaults.putInt("compression", BrowserTypes.hasBrowserType() ? 0 : 1);
        defaults.putInt("save_passwords", 1);
        defaults.putInt("power_saving", 0);
        defaults.putInt("accept_cookies", CookieSetting.ENABLED.ordinal());
        defaults.putInt("geolocation", 1);
        defaults.putInt("javascript", 1);
        // Stored as an ordinal, not a level: HIGH is 3 and MEDIUM is 2.
        defaults.putInt("image_mode", BrowserTypes.isOBML() ? ImageMode.HIGH.ordinal() : ImageMode.MEDIUM.ordinal());
        defaults.putInt("user_agent", UserAgent.MOBILE.ordinal());
        defaults.putInt("block_popups", 1);
        defaults.putInt("tab_disposition", TabDisposition.BACKGROUND.ordinal());
        defaults.putInt("permissions_restricted", 0);
        defaults.putString("install_referrer", "");
        defaults.putInt("text_wrap", 0);

        // A null array means the list starts empty; getStringSet turns a null default into a new
        // empty set.
        defaults.putStringArray("geolocation_allow_list", (String[])null);
        defaults.putStringArray("geolocation_deny_list", (String[])null);
        defaults.putStringArray("user_media_allow_list", (String[])null);
        defaults.putStringArray("user_media_deny_list", (String[])null);

        defaults.putStringArray("discover_removed_category_list", (String[])null);
        defaults.putString("discover_selected_category", "top");
        defaults.putString("discover_selected_country", "");
        defaults.putString("discover_selected_language", "");
        defaults.putString("installation_id", "");
        defaults.putInt("push_content_succeeded", 0);
        defaults.putInt("welcome_dialog_dismissed", 0);
        defaults.putInt("displayed_improved_offroad_mode_dialog", 0);
        defaults.putInt("downloads_disposition", DownloadsDisposition.BACKGROUND.ordinal());
        // Evaluated when init runs, so the default path is fixed for the rest of the session.
        defaults.putString("downloads_location", DefaultDirectories.getDefault().getAbsolutePath());
        defaults.putString("turbo_client_id", "");
        defaults.putLong("turbo_compressed_bytes", 0);
        defaults.putLong("turbo_uncompressed_bytes", 0);
        defaults.putInt("bream_favorites_migrated", 0);
        defaults.putInt("bream_bookmarks_migrated", 0);
        defaults.putInt("old_bookmarks_migrated", 0);
        defaults.putInt("obml_text_size", 1);
        defaults.putInt("obml_single_column_view", 0);
        defaults.putInt("obml_protocol", 1);
        defaults.putStringArray("data_savings_history", (String[])null);
        defaults.putString("branding", "");
        defaults.putInt("ga_usage_statistics", 1);
        defaults.putInt("yandex_notification_visible", 1);
        // An absent key reads 0, so a fresh install also runs every migration step; each step only
        // acts on keys that already exist.
        final int settingsVersion = prefs.getInt("settings_version_key", 0);

        if (settingsVersion != SETTINGS_VERSION) {
            // The new version is written before migrating, so the steps below run at most once per
            // version change.
            PreferencesCompat.applyOrCommit(edit().putInt("settings_version_key", SETTINGS_VERSION));
            migrateSettings(settingsVersion);
        }

        // Captured before updateVersionCode can run, so shouldShowFirstRunGuide stays true for the
        // whole first session.
        cachedVersionCode = getVersionCode();
        // An id is created once and kept until resetInstallationId removes it; the next init then
        // generates a fresh one.
        if (TextUtils.isEmpty(getInstallationId())) {
            generateInstallationId();
        }

        CrashLogger.logEvent(2);
    }

    protected AppLayout chooseDefaultAppLayout() {
        return DisplayInfo.isTablet() ? AppLayout.TABLET : getFallbackAppLayout();
    }

    protected AppLayout getFallbackAppLayout() {
        return AppLayout.PHONE;
    }

    private void migrateSettings(final int version) {
        // Before version 1, non-OBML builds drop their stored image_mode so the current default
        // applies again.
        if (!BrowserTypes.isOBML() && version < 1) {
            remove("image_mode");
        }

        if (version < 2) {
            // -1 marks the old key as absent; a stored placement carries over as the app_layout
            // ordinal, except that tablets get TABLET. Example: 1 on a phone becomes app_layout 1,
            // which is CLASSIC.
            final int value = prefs.getInt("navigation_bar_placement", -1);
            if (value >= 0) {
                PreferencesCompat.applyOrCommit(
                        edit().putInt("app_layout", DisplayInfo.isTablet() ? AppLayout.TABLET.ordinal() : value));
                remove("navigation_bar_placement");
            }
        }
    }

    /**
     * Serializes the whole set into one string; on IOException the key is left unwritten and the
     * error is only logged.
     */
    private static void putStringSet(SharedPreferences.Editor editor, String key, Set<?> value) {
        try {
            editor.putString(key, TextHelper.serializeToString(value));
        }
        catch (IOException e) {
            AppLog.error(logTag, e.getMessage());
        }
    }

    /**
     * A missing or empty stored string returns defaultValue, and so does a deserialization
     * failure, after it is logged.
     */
    private static Set<?> getStringSet(SharedPreferences prefs, String key, Set<?> defaultValue) {
        try {
            String value = prefs.getString(key, "");
            if (value.length() > 0) defaultValue = (Set<?>) TextHelper.deserializeFromString(value);
        }
        catch (IOException e) {
            AppLog.error(logTag, e.getMessage());
        }
        catch (ClassNotFoundException e) {
            AppLog.error(logTag, e.getMessage());
        }
        return defaultValue;
    }

    /**
     * Generate and save random installation id string: 3 hex numbers separated
     * by space symbol - "56 78 9a"
     */
    public String generateInstallationId() {
        int id = new Random().nextInt();
        // Only the low 24 bits of the random int are used, in lowercase: id 0x12AB34CD gives "ab
        // 34 cd".
        String guid = String.format(Locale.US, "%02x %02x %02x", (id >> 16) & 0xFF, (id >> 8) & 0xFF, id & 0xFF); // XXX not actually a guid
        setInstallationId(guid);
        return guid;
    }

    /**
     * Every write in this class goes through here, so each one runs ThreadUtil.prepare before
     * editing.
     */
    private Editor edit() {
        ThreadUtil.prepare();
        return prefs.edit();
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public boolean getBoolean(String key) {
        // Booleans are stored as ints; any nonzero value reads true, and setBoolean writes only 1
        // or 0.
        return getInt(key) != 0;
    }

    public void setBoolean(String key, boolean value) {
        setInt(key, (value ? 1 : 0));
    }

    public int getInt(String key) {
        // Falls back to the Bundle default, or 0 for a key the Bundle lacks.
        int defValue = defaults.getInt(key, 0);
        return prefs.getInt(key, defValue);
    }

    public void setInt(String key, int value) {
        // The old value is read before writing so the event fires only on a real change; the write
        // happens either way.
        int oldValue = getInt(key);
        Editor editor = edit();
        editor.putInt(key, value);
        PreferencesCompat.applyOrCommit(editor);
        if (value != oldValue) {
            EventBus.post(new SettingEvent(key));
        }
    }

    public long getLong(String key) {
        long defValue = defaults.getLong(key, 0);
        return prefs.getLong(key, defValue);
    }

    public void setLong(String key, long value) {
        long oldValue = getLong(key);
        Editor editor = edit();
        editor.putLong(key, value);
        PreferencesCompat.applyOrCommit(editor);
        if (value != oldValue) {
            EventBus.post(new SettingEvent(key));
        }
    }

    public String getString(String key) {
        // Bundle.getString gives null for an absent key or a null default; that becomes the empty
        // string.
        String defValue = defaults.getString(key);
        if (defValue == null) defValue = "";
        return prefs.getString(key, defValue);
    }

    public void setString(String key, String value) {
        String oldValue = getString(key);
        Editor editor = edit();
        editor.putString(key, value);
        PreferencesCompat.applyOrCommit(editor);
        // A null value is compared by reference and any other by equals, so writing "abc" over
        // "abc" posts nothing.
        if ((value == null && value != oldValue)
                || value != null && !value.equals(oldValue)) {
            EventBus.post(new SettingEvent(key));
        }
    }

    public void setStringSet(String key, Set<String> value) {
        Editor editor = edit();
        SettingsManager2.putStringSet(editor, key, value);
        PreferencesCompat.applyOrCommit(editor);
        // Posts even when the new set equals the stored one.
        EventBus.post(new SettingEvent(key));
    }

    public Set<?> getStringSet(String key) {
        // Only keys with an entry in the defaults are expected; this is checked only when
        // assertions are enabled.
        assert defaults.containsKey(key);

        Set<?> result = getStringSet(prefs, key, null);

        // Nothing stored or nothing readable: the default array is copied into a new HashSet,
        // which stays empty when that array is null.
        if (result == null) {
            String[] defValue = defaults.getStringArray(key);
            result = new HashSet<String>();
            if (defValue != null) {
                for (String v : defValue)
                    ((Set<String>)result).add(v);
            }
        }
        return result;
    }

    /**
     * Deletes the stored value so the default shows through again; posts no event.
     */
    private void remove(String key) {
        Editor editor = edit();
        editor.remove(key);
        PreferencesCompat.applyOrCommit(editor);
    }

    /**
     * Entries follow AppLayout ordinal order, so index i belongs to values()[i]; other keys get an
     * empty array.
     */
    public int[] getAppLayoutTitleIds(String key) {
        if (key.equals("app_layout")) {
            return new int[] {
                    DrawableResources.layout_phone,
                    DrawableResources.layout_classic,
                    DrawableResources.layout_tablet
            };
        } else
            return new int[0];
    }

    /**
     * Same ordinal order as getAppLayoutTitleIds.
     */
    public int[] getAppLayoutDescriptionIds(String key) {
        if (key.equals("app_layout")) {
            return new int[] {
                    ResourceIds2.settings_app_layout_phone_style_description,
                    ResourceIds2.settings_app_layout_classic_style_description,
                    ResourceIds2.settings_app_layout_tablet_style_description
            };
        } else
            return new int[0];
    }

    /**
     * Each array lists button ids in the ordinal order of that setting's enum; image_mode lists
     * ids for the first four ImageMode ordinals, and an unknown key gets an empty array.
     */
    public int[] getOptionButtonIds(String key) {
        if (key.equals("image_mode")) {
            return new int[] {
                    ResourceIds2.settings_off_button,
                    ResourceIds2.settings_images_low_button,
                    ResourceIds2.settings_images_medium_button,
                    ResourceIds2.settings_images_high_button,
            };
        }
        else if (key.equals("accept_cookies")) {
            return new int[] { ResourceIds2.settings_cookies_disabled_button, ResourceIds2.settings_cookies_enabled_button, ResourceIds2.settings_cookies_enabled_no_third_party_button };
        }
        else if (key.equals("user_agent")) {
            return new int[] { ResourceIds2.settings_user_agent_mobile_button, ResourceIds2.settings_user_agent_desktop_button };
        }
        else if (key.equals("tab_disposition")) {
            return new int[] { ResourceIds2.settings_tab_disposition_background_button, ResourceIds2.settings_tab_disposition_foreground_button };
        }
        else if (key.equals("app_layout")) {
            return new int[] { ResourceIds2.settings_app_layout_phone_style_button, ResourceIds2.settings_app_layout_classic_style_button, ResourceIds2.settings_app_layout_tablet_style_button };
        }
        else if (key.equals("downloads_disposition")) {
            return new int[] { ResourceIds2.downloads_start_in_background_button, ResourceIds2.downloads_start_in_foreground_button };
        }
        else {
            return new int[] { };
        }
    }

    public boolean isJavascriptEnabled() {
        return getBoolean("javascript");
    }

    public boolean isSavePasswordsEnabled() {
        return getBoolean("save_passwords");
    }

    public boolean isPowerSaving() {
        return getBoolean("power_saving");
    }

    public ImageMode getImageMode() {
        // The stored ordinal indexes values() directly; a value outside the enum's range throws
        // ArrayIndexOutOfBoundsException.
        return ImageMode.values()[getInt("image_mode")];
    }

    public int getImageModeLevel() {
        // Example: a stored ordinal of 2 is MEDIUM, whose level is 3.
        return getImageMode().level;
    }

    public int getUserAgentIndex() {
        int userAgent = getInt("user_agent");
        // On large displays a stored MOBILE reads as TABLET without changing what is stored: 0
        // reads as 2, while DESKTOP (1) is returned unchanged.
        if (userAgent == UserAgent.MOBILE.ordinal() && DisplayInfo.isLargeDisplay())
            userAgent = UserAgent.TABLET.ordinal();
        return userAgent;
    }
    
    public UserAgent getUserAgent() {
        return UserAgent.values()[getUserAgentIndex()];
    }

    public void setUserAgent(UserAgent userAgent) {
        setInt("user_agent", userAgent.ordinal());
    }

    public TabDisposition getTabDisposition() {
        return TabDisposition.values()[getInt("tab_disposition")];
    }

    /** Download behaviour option. */
    public DownloadsDisposition getDownloadsDisposition() {
        return DownloadsDisposition.values()[getInt("downloads_disposition")];
    }

    public String getDownloadsLocation() {
        return getString("downloads_location");
    }

    public void setDownloadsLocation(String downloadsLocation) {
        setString("downloads_location", downloadsLocation);
    }

    public boolean isTabletLayout() {
        return getAppLayout() == AppLayout.TABLET;
    }

    public boolean isTabletOnlyLayout() {
        // Needs the tablet layout and a device that DisplayInfo doesn't classify as a phone.
        return isTabletLayout() && !DisplayInfo.isPhone();
    }

    public AppLayout getAppLayout() {
        return AppLayout.values()[getInt("app_layout")];
    }

    public boolean isClassicLayout() {
        return getAppLayout() == AppLayout.CLASSIC;
    }

    /**
     * @return "True" if the user permission settings are restricted.
     */
    public boolean isPermissionsRestricted() {
        return getBoolean("permissions_restricted");
    }

    /** @param restricted True if the user permission settings are restricted. */
    public void setPermissionsRestricted(boolean restricted) {
        setBoolean("permissions_restricted", restricted);
    }

    /**
     * Reads where the app keeps its data; true when that moved since saveStorageLocation last
     * stored it (always so before the first save).
     */
    public boolean updateStorageLocation(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        // Cached for hasExternalStorageLocation while the data directory is being checked.
        externalStorage = (info.flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) != 0;
        return !info.dataDir.equals(getString("storage_location"));
    }

    /** Whether updateStorageLocation found the app installed on external storage. */
    public boolean hasExternalStorageLocation() {
        return externalStorage;
    }

    public void saveStorageLocation(Context context) {
        setString("storage_location", context.getApplicationInfo().dataDir);
    }

    public void setInstallReferrer(String referrer) {
        // A null referrer leaves the stored value unchanged.
        if (referrer != null)
            setString("install_referrer", referrer);
    }

    public String getInstallReferrer() {
        return getString("install_referrer");
    }

    public String getCampaignReferrer() {
        String referrer;
        try {
            referrer = getInstallReferrer();
            // A malformed escape makes URLDecoder throw IllegalArgumentException, which returns
            // "".
            referrer = URLDecoder.decode(referrer, "UTF-8");
            // Renames each utm key after decoding: "utm_source=a&utm_medium=b" becomes
            // "utmcsr=a&utmcmd=b".
            referrer = referrer.replace("utm_source", "utmcsr");
            referrer = referrer.replace("utm_campaign", "utmccn");
            referrer = referrer.replace("utm_medium", "utmcmd");
            referrer = referrer.replace("utm_term", "utmctr");
            referrer = referrer.replace("utm_content", "utmcct");
        }
        catch (IllegalArgumentException e) {
            referrer = "";
        }
        catch (UnsupportedEncodingException e) {
            assert (false);
            referrer = "";
        }
        return referrer;
    }

    public String getInstallReferrerParam(String key) {
        try {
            // Parse query params, obtaining fake query to use android Uri
            // implementation
            String params = getString("install_referrer");
            params = URLDecoder.decode(params, "UTF-8");
            // getQueryParameter decodes each value once more, so "%2541" stored gives "%41" after
            // URLDecoder and "A" from the Uri; an absent key returns null, as does any caught
            // error.
            return Uri.parse("fake.org/?" + params).getQueryParameter(key);
        }
        catch (IllegalArgumentException e) {
            // malformed escape sequence in stored referrer
        }
        catch (UnsupportedOperationException e) {
            assert (false);
            // unexpected
        }
        catch (UnsupportedEncodingException e) {
            assert (false);
            // unexpected
        }
        return null;
    }

    /**
     * Writes empty sets rather than removing the keys, and each setStringSet posts its own
     * SettingEvent.
     */
    private void clearListPair(String allowKey, String denyKey) {
        // Allow list
        setStringSet(allowKey, new HashSet<String>());
        // Deny list
        setStringSet(denyKey, new HashSet<String>());
    }

    public void resetGeolocationLists() {
        clearListPair("geolocation_allow_list", "geolocation_deny_list");
    }

    public void resetUserMediaLists() {
        clearListPair("user_media_allow_list", "user_media_deny_list");
    }

    /**
     * @return version code read from preferences
     */
    public int getVersionCode() {
        return getInt("version_code");
    }
    
    /**
     * @return version code read in the beginning
     */
    public int getCachedVersionCode() {
        return cachedVersionCode;
    }

    public CookieSetting getAcceptCookies() {
        return CookieSetting.values()[getInt("accept_cookies")];
    }

    public boolean isYandexNotificationVisible() {
        return getBoolean("yandex_notification_visible");
    }

    public boolean isTextWrapEnabled() {
        return getBoolean("text_wrap");
    }
    
    public boolean isInitialized() {
        return true;
    }
    
    public boolean isCompressionEnabled() {
        return getBoolean("compression");
    }

    /** The OBML engine serves while off-road mode (compression) is on, in a build that has it. */
    public boolean isOBMLEnabled() {
        return BrowserTypes.isOBML() && isCompressionEnabled();
    }

    /** The tab bar belongs to the tablet layout. */
    public boolean isTabBarEnabled() {
        return isTabletLayout();
    }

    /** The bottom navigation bar belongs to the phone layout; the classic one keeps it on top. */
    public boolean isBottomNavigationEnabled() {
        return getAppLayout() == AppLayout.PHONE;
    }

    /** Start state of the OBML engine: 0 before its first start, 2 once a start was accepted. */
    public int getStartupState() {
        return getInt("startup_state");
    }

    public void setStartupState(int state) {
        setInt("startup_state", state);
    }

    public boolean isFirstRun() {
        // True until updateVersionCode stores a nonzero code; unlike shouldShowFirstRunGuide it
        // changes during the run.
        return getVersionCode() == 0;
    }

    /** The guide is shown over the browser on the first start of an install. */
    public boolean shouldShowFirstRunGuide() {
        return cachedVersionCode == 0;
    }

    public void updateVersionCode(Context context) {
        // The event carries the first-run flag from before the new code is written; after the
        // write isFirstRun reads the stored code instead.
        EventBus.post(new VersionEvent(isFirstRun()));
        setInt("version_code", DeviceEnv.getPackageInfo2(context).versionCode);
    }

    public boolean isVersionChanged(Context context) {
        if (isFirstRun())
            return false; // First run
        // Compares the stored code with the installed package's version code.
        return getVersionCode() != DeviceEnv.getPackageInfo2(context).versionCode;
    }

    public String getInstallationId() {
        return getString("installation_id");
    }

    private void setInstallationId(String value) {
        setString("installation_id", value);
    }

    public int getPushContentSucceeded() {
        return getInt("push_content_succeeded");
    }

    public void setPushContentSucceeded(int value) {
        setInt("push_content_succeeded", value);
    }

    public String getTurboClientId() {
        return getString("turbo_client_id");
    }

    public void setTurboClientId(String id) {
        setString("turbo_client_id", id);
    }

    public long getTurboCompressedBytes() {
        return getLong("turbo_compressed_bytes");
    }

    public long getTurboUncompressedBytes() {
        return getLong("turbo_uncompressed_bytes");
    }

    public void setTurboBytes(long compressed, long uncompressed) {
        // Two separate writes, so up to two SettingEvents are posted, one per changed counter.
        setLong("turbo_compressed_bytes", compressed);
        setLong("turbo_uncompressed_bytes", uncompressed);
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    public String getBranding() {
        return getString("branding");
    }

    public void setBranding(String value) {
        setString("branding", value);
    }

    /** The per-site permission lists kept with the cookies and site data. */
    public void clearCookieData() {
        resetGeolocationLists();
        resetUserMediaLists();
    }

    public void resetInstallationId() {
        // Removing rather than writing "" posts no event; the next init sees an empty id and
        // generates a new one.
        remove("installation_id");
    }
}
