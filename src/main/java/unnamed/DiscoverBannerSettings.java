/*
 * Keeps the discover banner's enabled flag in preferences and resolves a Locale from the stored
 * language and country, through one shared instance. initialize must run first: it seeds the flag,
 * registers a listener that recomputes the locale when either key changes, and computes the locale
 * once. Turning the banner off posts an ArticleItem event carrying the reason. getLocale fills a
 * missing locale from the SDK's selected country, or else the device default.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Locale;

public final class DiscoverBannerSettings {
    private static final DiscoverBannerSettings instance = new DiscoverBannerSettings();
    private final SettingsManager2 preferences = SettingsManager.getInstance();

    private Locale locale;

    private DiscoverBannerSettings() {
    }

    public static DiscoverBannerSettings getInstance() {
        return instance;
    }

    public void initialize() {
        // On first run only, a nonzero legacy removal date means the banner starts disabled, and
        // that date is reset to 0.
        if (!preferences.contains("discover_banner_enabled")) {
            if (preferences.getLong("discover_banner_removed_date") != 0) {
                preferences.setBoolean("discover_banner_enabled", false);
                preferences.setLong("discover_banner_removed_date", 0L);
            } else {
                preferences.setBoolean("discover_banner_enabled", true);
            }
        }

        EventBus.register(new DiscoverSettingsListener(this));
        updateLocale();
    }

    final void updateLocale() {
        String language = preferences.getString("discover_selected_language");
        String country = preferences.getString("discover_selected_country").toUpperCase(Locale.US);
        // The fallback is null here, so with no stored language or country the cached locale is
        // cleared and the next getLocale call rebuilds it.
        locale = findLocale(language, country, null);
    }

    /**
     * Tries an exact language and country match among the platform's locales, else builds one from
     * both parts. With only one part it returns the first available locale sharing it, and
     * otherwise the fallback. Example: ("en-US", "GB") normalizes to "en" and returns en_GB when
     * present.
     */
    private Locale findLocale(String language, String country, Locale fallback) {
        language = normalizeLanguage(language);

        boolean hasCountry = !TextUtils.isEmpty(country);
        boolean hasLanguage = !TextUtils.isEmpty(language);

        if (!hasCountry && !hasLanguage) {
            return fallback;
        }

        Locale[] locales = Locale.getAvailableLocales();

        if (hasCountry && hasLanguage) {
            for (Locale locale : locales) {
                if (locale.getLanguage().equals(language) && locale.getCountry().equals(country)) {
                    return locale;
                }
            }

            return new Locale(language, country);
        }

        if (hasLanguage) {
            for (Locale locale : locales) {
                if (locale.getLanguage().equals(language)) {
                    return locale;
                }
            }
        }

        if (hasCountry) {
            for (Locale locale : locales) {
                if (locale.getCountry().equals(country)) {
                    return locale;
                }
            }
        }

        return fallback;
    }

    /**
     * Reduces a tag such as "en-US" to its two-letter language part.
     *
     * @param language the language tag
     * @return the two-letter language, or the input unchanged
     */
    private static String normalizeLanguage(String language) {
        if (TextUtils.isEmpty(language)) {
            return language;
        }

        if (language.length() == 2) {
            return language;
        }

        // Cuts at a hyphen only when it sits at index 2, so "en-US" gives "en" while "fil" or
        // "zh_CN" pass through unchanged.
        int index = language.indexOf("-");
        if (index != 2) {
            return language;
        }

        return language.substring(0, index);
    }

    public void removeBanner() {
        applyBannerEnabled(false, BannerChangeReason.MOVED_TO_TRASH);
    }

    public boolean isBannerEnabled() {
        return preferences.getBoolean("discover_banner_enabled");
    }

    public void setBannerEnabled(boolean enabled) {
        applyBannerEnabled(enabled, BannerChangeReason.SETTING_CHANGED);
    }

    private void applyBannerEnabled(boolean enabled, BannerChangeReason reason) {
        preferences.setBoolean("discover_banner_enabled", enabled);
        // Only disabling posts an event; enabling just stores the flag.
        if (!enabled) {
            EventBus.post(new ArticleItem(reason));
        }
    }

    public Locale getLocale() {
        if (locale == null) {
            CompositeKey key = DiscoverSdk.getSelectedCountry();
            String language;
            String country;
            // SDK values win unless the key is absent or both parts are empty; key.third supplies
            // the language and key.first the country.
            if (key == null || (TextUtils.isEmpty(key.first) && TextUtils.isEmpty(key.third))) {
                language = preferences.getString("discover_selected_language");
                country = preferences.getString("discover_selected_country");
            } else {
                language = TextHelper.nullToEmpty(key.third);
                country = TextHelper.nullToEmpty(key.first);
            }

            country = country.toUpperCase(Locale.US);
            locale = findLocale(language, country, Locale.getDefault());
        }

        return locale;
    }
}
