/*
 * Event carrying one setting value; SettingsEventListener rebinds the settings views on each one.
 */
package unnamed;

public class SettingEvent {
    public final String value;

    SettingEvent(String value) {
        this.value = value;
    }
}
