/*
 * Builds the radio buttons inside the settings dialog layout and pre-checks the current country.
 * Each button's tag holds its index, and the click listener stores that index in selectedIndex and
 * then dismisses the dialog. Labels add a suffix for countries whose first key part is shared by
 * another entry. loadDuplicateNames() computes these shared parts into a static set that
 * countryLabel() reads, so it must run before any label is built.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

/**
 * Dialog listing every country from DiscoverSdk as a radio choice. The chosen index is written
 * back to the SDK and to settings in onStop().
 */
public class CountryChoiceDialog extends BaseDialogFragment implements DialogHost {

    private View rootView;
    private RadioGroup choiceGroup;
    /**
     * Defaults to 0, so if the current country is not in the list, the first country is the one
     * saved on stop.
     */
    int selectedIndex = 0;
    private Runnable dismissAction;

    @Override
    public void post(Runnable runnable) {
        // Only the last posted runnable is kept, and it runs whenever the dialog is dismissed.
        dismissAction = runnable;
    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissAction != null) {
            dismissAction.run();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(1, StyleIds.OperaSettingsChoiceDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutIds.settings_dialog, container, false);
        ScrollView scrollView = (ScrollView) rootView.findViewById(ResourceIds.settings_content);
        // The choice group layout is inflated directly into the scroll view and then looked up
        // from the root.
        inflater.inflate(LayoutIds.activity_opera_settings_choice_group, scrollView);
        choiceGroup = (RadioGroup) rootView.findViewById(ResourceIds.settings_radio_group);

        TextView title = (TextView) rootView.findViewById(ResourceIds.opera_dialog_title);
        title.setText(ResourceIds2.discover_settings_country_heading);

        CompositeKey current = DiscoverSdk.getSelectedCountry();
        CompositeKey[] countries = DiscoverSdk.getCountries();
        loadDuplicateNames();
        for (int i = 0; i < countries.length; i++) {
            CompositeKey country = countries[i];
            // selectedIndex is updated before this entry's button is added, so the matching entry
            // is created checked.
            if (country.equals(current)) {
                selectedIndex = i;
            }
            // The last flag suppresses the separator after the final entry.
            addChoice(inflater, countryLabel(country), i == selectedIndex,
                    Integer.valueOf(i), i == countries.length - 1);
        }
        return rootView;
    }

    static Set duplicateNames;
    /**
     * Rebuilt from scratch on each call; a first part is recorded on its second sighting, e.g.
     * parts A, B, A give the set {A}.
     */
    public static void loadDuplicateNames() {
        duplicateNames = new HashSet();
        Set seen = new HashSet();
        for (CompositeKey country : DiscoverSdk.getCountries()) {
            if (seen.contains(country.first)) {
                duplicateNames.add(country.first);
            }
            seen.add(country.first);
        }
    }


    /**
     * duplicateNames is null until loaded. Duplicated names get the fourth part appended after " -
     * ", e.g. second part X and fourth part Y give "X - Y".
     */
    public static String countryLabel(CompositeKey country) {
        if (duplicateNames.contains(country.first)) {
            return country.second + " - " + country.fourth;
        } else {
            return country.second;
        }
    }

    private void addChoice(LayoutInflater inflater, String label,
                           boolean checked, Object value, boolean last) {
        // Inflated without attaching so the RadioButton itself is returned, then added explicitly.
        RadioButton button = (RadioButton) inflater.inflate(LayoutIds.activity_opera_settings_choice_item,
                                                 choiceGroup, false);
        choiceGroup.addView(button);
        button.setText(label);
        button.setChecked(checked);
        button.setTag(value);
        button.setOnClickListener(new CountryOptionClickListener(this));
        if (!last) {
            inflater.inflate(LayoutIds.activity_opera_settings_choice_separator, choiceGroup, true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs on every stop, so the stored index is written back even if no choice was clicked;
        // the country list is read again and indexed with it.
        CompositeKey selected = DiscoverSdk.getCountries()[selectedIndex];
        // The first and third key parts are passed to the SDK and saved as country and language.
        DiscoverSdk.setSelectedCountry(selected.first, selected.third);
        SettingsManager.getInstance().setString("discover_selected_country", selected.first);
        SettingsManager.getInstance().setString("discover_selected_language", selected.third);
    }
}
