/*
 * Answers each getter of the delegate by reading the matching value from the SettingsManager2
 * given at construction. The int getters return stored option indexes, such as the accept_cookies
 * choice.
 */
package unnamed;

import com.opera.android.op.SettingsManagerDelegate;

public class SettingsManagerDelegateImpl extends SettingsManagerDelegate {

    private SettingsManager2 settings;

    public SettingsManagerDelegateImpl(SettingsManager2 settings)
    {
        this.settings = settings;
    }

    @Override
    public boolean GetJavaScript() {
        return settings.isJavascriptEnabled();
    }

    @Override
    public int GetUserAgentInt() {
        return settings.getUserAgentIndex();
    }

    @Override
    public int GetBlockPopupsInt() {
        return settings.getInt("block_popups");
    }

    @Override
    public int GetCookiesInt() {
        return settings.getInt("accept_cookies");
    }

    @Override
    public boolean GetTextWrap() {
        return settings.isTextWrapEnabled();
    }

    @Override
    public boolean GetFraudProtection() {
        // Reports the manager's isInitialized result as the fraud protection flag.
        return settings.isInitialized();
    }

    @Override
    public boolean GetCompression() {
        return settings.isCompressionEnabled();
    }

    @Override
    public int GetImageModeInt() {
        return settings.getInt("image_mode");
    }

    @Override
    public String GetTurboClientId() {
        return settings.getTurboClientId();
    }

    @Override
    public String GetTurboDeviceId() {
        // The answer for the device id is the device model string.
        return settings.getDeviceModel();
    }
}
