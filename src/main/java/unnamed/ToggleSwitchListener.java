package unnamed;

import com.opera.android.custom_views.ToggleSwitch;

/**
 * Listener to be invoked when ToggleSwitch is switched.
 */
public interface ToggleSwitchListener {

  /**
   * Called when ToggleSwitch is switched.
   *
   * @param toggle the ToggleSwitch that changed
   */
  void onSwitchChanged(ToggleSwitch toggle);
}
