/*
 * The concrete main settings screen: setupViews wires each row to its click handler and fills in
 * the version and installation id once. bindViews refreshes the status buttons and check boxes,
 * then enables or disables rows by the compression setting. bindViews also runs on each
 * SettingEvent, so the enabled state follows later changes to compression.
 */
package unnamed;

import android.view.View;

import com.getgamebeta.browser.R;

import java.util.ArrayList;
import java.util.List;

public class SettingsMainDialog extends SettingsFragment {
    /**
     * Shared by every instance and filled once by the static block, where only
     * compressionDisabledIds gets entries, and only in OBML mode.
     */
    protected static final List compressionEnabledIds = new ArrayList();
    protected static final List compressionDisabledIds = new ArrayList();
    
    static {
        if (BrowserTypes.isOBML()) {
            compressionDisabledIds.add(Integer.valueOf(R.id.settings_user_agent));
            compressionDisabledIds.add(Integer.valueOf(R.id.settings_block_popups));
            compressionDisabledIds.add(Integer.valueOf(R.id.settings_text_wrap));
        }
    }

    @Override
    protected void setupViews(View contentView) {
        // The installation-id row is passed so that clearing cookies and data can show the
        // regenerated id there.
        setShowChoiceOnClick(R.id.settings_clear_browsing_data, R.id.settings_installation_id);
        setOperaLinkClickListener(R.id.settings_access_opera_link);
        setResetDataClickListener(R.id.settings_reset_data_counter);
        bindTourButton(R.id.settings_tour);
        setFaqClickListener(R.id.settings_faq);
        setReportProblemClickListener(R.id.settings_report_problem);
        setThirdPartyClickListener(R.id.settings_third_party);
        bindVersion(R.id.settings_version);
        bindInstallationId(R.id.settings_installation_id);
        // The usage-statistics row and its separator always show on this screen.
        this.contentView.findViewById(R.id.settings_ga_separator).setVisibility(View.VISIBLE);
        this.contentView.findViewById(R.id.settings_ga_usage_statistics).setVisibility(View.VISIBLE);
    }

    private void bindTourButton(int id) {
        setClickListenerById(id, new TourClickListener(this));
    }

    private void setIdsEnabled(List ids, boolean enabled) {
        for (Integer id : (List<Integer>) ids) {
            // Each id must exist in the inflated layout, or findViewById returns null here.
            contentView.findViewById(id).setEnabled(enabled);
        }
    }

    // Some options only apply with compression on, others only with it off.
    private void updateCompressionDependentViews() {
        // With compression on, rows in compressionDisabledIds are disabled and those in
        // compressionEnabledIds enabled; with it off, the reverse applies.
        boolean compressionEnabled = SettingsManager.getInstance().getBoolean("compression");
        setIdsEnabled(compressionEnabledIds, compressionEnabled);
        setIdsEnabled(compressionDisabledIds, !compressionEnabled);
    }

    @Override
    protected void bindViews() {
        bindStatusButton(R.id.settings_images);
        bindStatusButton(R.id.settings_cookies);
        bindStatusButton(R.id.settings_tab_disposition);
        bindStatusButton(R.id.settings_user_agent);
        bindCheckBox(R.id.settings_block_popups);
        bindCheckBox(R.id.settings_text_wrap);
        bindStatusButton(R.id.settings_app_layout);
        bindCheckBox(R.id.settings_ga_usage_statistics);
        updateCompressionDependentViews();
    }
}
