/*
 * Supplies the label string ids for the cookie and user-agent choices and defers every other key
 * to the parent. Array position equals the stored int value, so for accept_cookies 0 means
 * disabled, 1 enabled and 2 enabled without third party.
 */
package unnamed;

import com.getgamebeta.browser.R;

public class ChoiceSettingsManager extends SettingsManager2 {
    @Override
    public int[] getOptionButtonIds(String key) {
        return key.equals("accept_cookies") ? new int[]{
                R.string.settings_cookies_disabled_button,
                R.string.settings_cookies_enabled_button,
                R.string.settings_cookies_enabled_no_third_party_button}
                : (key.equals("user_agent") ? new int[]{
                R.string.settings_user_agent_mobile_button,
                R.string.settings_user_agent_desktop_button}
                : super.getOptionButtonIds(key));
    }
}
