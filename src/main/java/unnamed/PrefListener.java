/*
 * Subscribes to settings events and forwards each known key to the engine, using the same
 * conversions as the engine's initial setup; unknown keys are ignored.
 */
package unnamed;

import com.squareup.otto.Subscribe;

class PrefListener {
    
    final NativeEngine engine;
    
    PrefListener(NativeEngine engine) {
        this.engine = engine;
    }
    
    @Subscribe
    public void onPrefChanged(SettingEvent entry) {
        // entry.value holds the setting key; any nonzero stored int enables password saving.
        if (entry.value.equals("save_passwords")) {
            int set = SettingsManager.getInstance().getInt(entry.value);
            engine.session.setSavePasswordsEnabled(set != 0);
        } else if (entry.value.equals("accept_cookies")) {
            int accept = SettingsManager.getInstance().getAcceptCookies() != CookieSetting.DISABLED
                    ? 1 : 0;
            engine.a("cookies", accept);
        } else if (entry.value.equals("image_mode")) {
            engine.applyImageQuality();
        } else if (entry.value.equals("obml_text_size")) {
            engine.applyTextSize();
        } else if (entry.value.equals("obml_single_column_view")) {
            engine.applySingleColumn();
        } else if (entry.value.equals("obml_protocol")) {
            engine.applyProtocol();
        } else if (entry.value.equals("ga_usage_statistics")) {
            engine.applyUsageStats();
        }
    }

    /**
     * This clears the engine's stored credentials when passwords are cleared.
     */
    @Subscribe
    public void onClearPasswords(ClearPasswordsEvent event) {
        engine.session.clearCredentials();
    }
}
