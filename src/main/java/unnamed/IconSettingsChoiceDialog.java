/*
 * A choice dialog whose rows show an icon, a title and a description beside a radio button that
 * cannot be clicked. The constructor swaps in its own style and group layout before the base
 * onCreate and onCreateView read them. Because rows rather than radios take the clicks, it
 * overrides updateSelection to move the check mark by hand.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.opera.android.custom_views.IconedSettingsGroupContainer;

public class IconSettingsChoiceDialog extends SettingsChoiceDialog {
    public static IconSettingsChoiceDialog newIconInstance(String title, String key) {
        IconSettingsChoiceDialog dialog = new IconSettingsChoiceDialog();
        dialog.initArguments(title, key);
        return dialog;
    }

    public IconSettingsChoiceDialog() {
        titleResId = StyleIds.IconSettingsChoiceDialog;
        groupLayoutRes = LayoutIds.activity_opera_icon_settings_choice_group;
    }


    /**
     * Call only after onCreateView, since the container is looked up through radioGroup.
     */
    public Runnable attachDialogLayout(Window window, View content) {
        IconedSettingsGroupContainer container =
                (IconedSettingsGroupContainer) radioGroup.findViewById(ResourceIds.settings_radio_group);
        int padding = container.getResources().getDimensionPixelSize(DimensionResources.tablet_dialog_width_decrement);
        return container.attach(window, content, padding);
    }

    @Override
    protected View createItemView(LayoutInflater inflater, int[] buttonIds, int i, boolean isSelected) {
        // All three arrays are indexed by i, so the icon and description arrays for the key need
        // at least as many entries as buttonIds.
        int[] icons = SettingsManager.getInstance().getAppLayoutTitleIds(settingKey);
        int[] descriptions = SettingsManager.getInstance().getAppLayoutDescriptionIds(settingKey);
        View item = inflater.inflate(LayoutIds.activity_opera_icon_settings_choice_item, radioGroup, false);
        // The tag i lets ItemClickListener find the selected row with findViewWithTag.
        item.setTag(i);
        ImageView icon = (ImageView) item.findViewById(ResourceIds.icon);
        RadioButton checkBox = (RadioButton) item.findViewById(ResourceIds.check);
        icon.setImageResource(icons[i]);
        checkBox.setChecked(isSelected);
        // Left unclickable so taps reach the row's ItemClickListener.
        checkBox.setClickable(false);
        TextView title = (TextView) item.findViewById(ResourceIds.title);
        TextView description = (TextView) item.findViewById(ResourceIds.description);
        title.setText(getResources().getString(buttonIds[i]));
        description.setText(getResources().getString(descriptions[i]));
        return item;
    }

    @Override
    protected void updateSelection(View newView, View oldView) {
        // oldView is null when no row carries the stored index, for example when the stored value
        // is beyond the option count.
        if(oldView != null)
            ((RadioButton)oldView.findViewById(ResourceIds.check)).setChecked(false);
        ((RadioButton)newView.findViewById(ResourceIds.check)).setChecked(true);
    }
}
