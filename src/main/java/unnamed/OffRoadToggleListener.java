/*
 * Handles the off-road switch in the menu. It saves the new state under "compression", passes it
 * to the menu, shows an enabled or disabled toast, then dismisses the menu.
 */
package unnamed;

import android.widget.Toast;

import com.opera.android.OperaMenu;
import com.opera.android.custom_views.ToggleSwitch;

public class OffRoadToggleListener implements ToggleSwitchListener {
    final OperaMenu menu;

    public OffRoadToggleListener(OperaMenu menu) {
        this.menu = menu;
    }

    public void onSwitchChanged(ToggleSwitch toggleSwitch) {
        boolean enabled = toggleSwitch.isOn();
        SettingsManager2 settings = SettingsManager.getInstance();
        // The setting is stored before the menu and toast update, so both reflect what was saved.
        settings.setBoolean("compression", enabled);
        this.menu.setCompressionEnabled(enabled);
        Toast.makeText(this.menu.getContext(), (enabled?ResourceIds2.toast_off_road_mode_enabled:ResourceIds2.toast_off_road_mode_disabled), Toast.LENGTH_SHORT).show();
        // Dismissal goes through the menu's listener, the same path the other menu actions use.
        this.menu.listener.onMenuDismiss();
    }
}
