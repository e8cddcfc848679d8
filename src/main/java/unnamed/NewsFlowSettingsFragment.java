/*
 * Settings screen for the news feed: a country button that opens CountryChoiceDialog, a hidden
 * banner checkbox, and a grid of categories the user toggles. Disabled categories are kept as a
 * set of frame ids. The set is loaded in onCreateView, saved to settings on every toggle and
 * handed to the SDK in onDestroy. An event-bus handler refreshes the country label and the grid
 * when events arrive. bindInterestView() styles grid cells and is called by both the adapter and
 * the item click handler.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.opera.android.custom_views.CheckBox;
import com.opera.android.settings.StatusButton;

import java.util.Set;

public class NewsFlowSettingsFragment extends Fragment
        implements View.OnClickListener, AdapterView.OnItemClickListener {

    private View rootView;
    private StatusButton languageButton;
    private CheckBox tickerCheckBox;
    InterestGridAdapter adapter;
    /**
     * Frame ids the user switched off; a category is enabled when its id is absent.
     */
    private Set removedCategories;
    final DiscoverBannerSettings settings;
    {
        // Also read by TickerToggleListener to store the checkbox state.
        settings = DiscoverBannerSettings.getInstance();
    }
    private final NewsFlowEventHandler settingsListener = new NewsFlowEventHandler(this);
    /**
     * This fragment handles the title action's clicks, in onClick.
     */
    private final ActionBarBuilder titleBar = ActionBarBuilder.create(this,
                LayoutIds.activity_opera_settings).withAction(ResourceIds2.news_flow_settings_title,
            this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = titleBar.createView(inflater, container, savedInstanceState);
        FrameLayout theContent = (FrameLayout) rootView.findViewById(ResourceIds.settings_content);
        inflater.inflate(LayoutIds.discover_settings_content, theContent);
        // This set is changed in place by onItemClick and written back after each change.
        removedCategories = SettingsManager.getInstance().getStringSet("discover_removed_category_list");
        languageButton = (StatusButton) rootView.findViewById(ResourceIds.discover_settings_language);
        languageButton.setOnClickListener(this);
        languageButton.setCaption(ResourceIds2.discover_settings_country_heading);
        tickerCheckBox = (CheckBox) rootView.findViewById(ResourceIds.discover_settings_ticker);
        // The checkbox and its separator are hidden, though their listener and checked state are
        // still kept up to date.
        tickerCheckBox.setVisibility(View.GONE);
        tickerCheckBox.setListener(new TickerToggleListener(this));
        rootView.findViewById(ResourceIds.discover_settings_ticker_separator).setVisibility(View.GONE);
        updateLanguageButton();
        // Takes the container's context, so a container is required here.
        adapter = new InterestGridAdapter(this, container.getContext());
        GridView grid = (GridView) rootView.findViewById(ResourceIds.interests_grid);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(this);
        // Paired with the unregister in onDestroy(). Both the SDK push and the listener teardown happen
        // there.
        EventBus.register(settingsListener);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The SDK receives the removed ids once, here; each toggle only updates settings.
        DiscoverSdk.setRemovedCategories((String[]) removedCategories.toArray(new String[removedCategories.size()]));
        EventBus.unregister(settingsListener);
    }

    final void updateLanguageButton() {
        CompositeKey current = DiscoverSdk.getSelectedCountry();
        // Without a selected country the button is disabled instead of labelled.
        if (current != null) {
            // Must run before countryLabel, which reads the static set this builds.
            CountryChoiceDialog.loadDuplicateNames();
            languageButton.setStatus(CountryChoiceDialog.countryLabel(current));
        } else {
            languageButton.setEnabled(false);
        }
        tickerCheckBox.setChecked(settings.isBannerEnabled());
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored unless the fragment is attached and not being removed.
        if (!isDetached() && isAdded() && !isRemoving()) {
            int id = v.getId();
            // The title action closes this screen by popping the back stack.
            if (id == ResourceIds.actionbar_title) {
                getFragmentManager().popBackStackImmediate();
            } else if (id == ResourceIds.discover_settings_language) {
                CountryChoiceDialog dialog = new CountryChoiceDialog();
                // The dialog is posted on the event bus in a holder, then scheduled against the
                // tablet dialog root view.
                EventBus.post(new FragmentHolder(dialog));
                SearchDialogFragment.scheduleLayout(getView().findViewById(
                        ResourceIds.tablet_dialog_window_root), dialog);
            }
        }
    }

    boolean isInterestEnabled(FrameKey key) {
        return !removedCategories.contains(key.frame);
    }

    void bindInterestView(View view) {
        FrameKey frameKey = (FrameKey) view.getTag();
        boolean enabled = isInterestEnabled(frameKey);
        ImageView icon = (ImageView) view.findViewById(ResourceIds.discover_interest_icon);
        TextView title = (TextView) view.findViewById(ResourceIds.discover_interest_title);
        // The disabled variant of the icon and its URL are requested when the category is off.
        Bitmap bitmap = IconBitmapHolder.loadIcon(getResources(),
                frameKey.frame, true, !enabled,
                frameKey.getUrlWithMode(!enabled));
        if (bitmap != null) {
            icon.setImageBitmap(bitmap);
        }
        if (enabled) {
            icon.setColorFilter(null);
            title.setTextColor(getResources().getColor(ColorResources.discover_settings_enabled_category));
        } else {
            ColorMatrix cm = new ColorMatrix();
            // Keeps the color channels and multiplies alpha by 0.15, so a fully opaque pixel (255)
            // becomes about 38.
            cm.setScale(1, 1, 1, 0.15f);
            icon.setColorFilter(new ColorMatrixColorFilter(cm));
            title.setTextColor(getResources().getColor(ColorResources.discover_settings_disabled_category));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FrameKey frameKey = (FrameKey) view.getTag();
        // The new state is the inverse of the current one: enabling removes the id, disabling adds
        // it.
        boolean enable = !isInterestEnabled(frameKey);
        if (enable) {
            removedCategories.remove(frameKey.frame);
        } else {
            removedCategories.add(frameKey.frame);
        }
        SettingsManager.getInstance().setStringSet("discover_removed_category_list", removedCategories);
        // Only this cell is rebound, not the whole grid.
        bindInterestView(view);
    }
}
