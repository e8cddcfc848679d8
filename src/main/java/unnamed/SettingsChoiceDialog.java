/*
 * Lets the user pick one value of an int setting from a list of labelled rows. newInstance stores
 * the key and title as arguments, and onCreate reads them back, preferring saved state.
 * onCreateView builds one row per label and checks the row for the stored value; a row tap updates
 * selectedIndex and dismisses. The choice is written to the setting in onPause, and any runnable
 * handed to post runs after dismissal.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

public class SettingsChoiceDialog extends BaseDialogFragment implements DialogHost
{
    protected ViewGroup radioGroup;
    protected String settingKey;

    /**
     * Subclasses replace these two in their constructor; onCreate and onCreateView then read them.
     */
    protected int titleResId = StyleIds.OperaSettingsChoiceDialog;
    protected int groupLayoutRes = LayoutIds.activity_opera_settings_choice_group;
    protected String settingTitle;
    /**
     * Index into the option list, equal to the stored int value of the setting.
     */
    int selectedIndex;

    public static SettingsChoiceDialog newInstance(String title, String key)
    {
        SettingsChoiceDialog dialog = new SettingsChoiceDialog();
        dialog.initArguments(title, key);
        return dialog;
    }

    protected void initArguments(String title, String key)
    {
        Bundle args = new Bundle();
        args.putString("setting_key", key);
        args.putString("setting_title", title);
        setArguments(args);
    }

    /**
     * Only the last runnable passed to post is kept, and it runs on every onDismiss.
     */
    private Runnable dismissListener;
    @Override
    public void post(Runnable runnable)
    {
        dismissListener = runnable;
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        super.onDismiss(dialog);
        if(dismissListener != null)
        {
            dismissListener.run();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setStyle(1, titleResId);
        // Saved state takes priority, so a recreated dialog keeps the key and title written by
        // onSaveInstanceState.
        Bundle arguments = savedInstanceState != null ? savedInstanceState : getArguments();
        assert arguments != null;
        settingKey = arguments.getString("setting_key");
        settingTitle = arguments.getString("setting_title");
        assert settingKey != null;
        assert settingTitle != null;
    }

    private View contentView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(LayoutIds.settings_dialog, container, false);
        ScrollView scrollView = (ScrollView) contentView.findViewById(ResourceIds.settings_content);
        inflater.inflate(groupLayoutRes, scrollView);
        radioGroup = (ViewGroup) contentView.findViewById(ResourceIds.settings_radio_group);
        TextView title = (TextView) contentView.findViewById(ResourceIds.opera_dialog_title);
        title.setText(settingTitle);
        // If the stored value matches no index, no row starts checked.
        selectedIndex = SettingsManager.getInstance().getInt(settingKey);
        int[] buttonIds = SettingsManager.getInstance().getOptionButtonIds(settingKey);

        for(int i = 0; i < buttonIds.length; ++i)
        {
            boolean isSelected = i == selectedIndex;
            View item = createItemView(inflater, buttonIds, i, isSelected);
            // Separators go between rows only, so three options give row, separator, row,
            // separator, row.
            boolean hasSibling = i != buttonIds.length - 1;
            addOption(inflater, item, hasSibling);
        }

        return contentView;
    }

    private void addOption(LayoutInflater inflater, View item, boolean hasSibling)
    {
        item.setOnClickListener(new ItemClickListener(this, item));
        radioGroup.addView(item);
        if(hasSibling)
        {
            inflater.inflate(LayoutIds.activity_opera_settings_choice_separator, radioGroup, true);
        }
    }

    /**
     * Hook called by ItemClickListener only when the tapped row differs from the previous one;
     * oldView may be null.
     */
    protected void updateSelection(View newView, View oldView)
    {
    }

    protected View createItemView(LayoutInflater inflater, int[] buttonIds, int i, boolean isSelected) {
        RadioButton radioButton = (RadioButton) inflater.inflate(LayoutIds.activity_opera_settings_choice_item, radioGroup, false);
        radioButton.setId(ViewUtils.generateViewId());
        radioButton.setText(getResources().getString(buttonIds[i]));
        // The tag i is how ItemClickListener maps a tapped row back to its index and finds the old
        // selection.
        radioButton.setTag(i);
        radioButton.setChecked(isSelected);
        return radioButton;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause, so the current index is saved whether or not a row was tapped.
        SettingsManager.getInstance().setInt(settingKey, selectedIndex);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("setting_key", settingKey);
        outState.putString("setting_title", settingTitle);
    }
}
