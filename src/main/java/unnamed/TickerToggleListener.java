/*
 * Checkbox callback that writes the box's checked state to the shared banner setting, turning the
 * news banner on or off.
 */
package unnamed;

import com.opera.android.custom_views.CheckBox;

class TickerToggleListener implements CheckBoxVisitor {
    final NewsFlowSettingsFragment fragment;

    TickerToggleListener(NewsFlowSettingsFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void apply(CheckBox box) {
        fragment.settings.setBannerEnabled(box.isChecked());
    }
}
