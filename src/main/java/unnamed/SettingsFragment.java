/*
 * Base screen for the settings page: onCreateView builds the action-bar frame and inflates the
 * main settings layout into its scroll view. It then calls setupViews to attach listeners and
 * bindViews to fill in current values; both are empty hooks for subclasses. The helper methods
 * wrap views found in contentView with this package's listener classes, which call back into
 * commitChanges, bindBranding or showClearBrowsingDataDialog. While the view exists, a bus
 * listener reruns bindViews whenever a SettingEvent arrives.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ScrollView;

import com.opera.android.custom_views.CheckBox;
import com.opera.android.settings.StatusButton;

import java.util.Iterator;

public class SettingsFragment extends SearchDialogFragment implements View.OnClickListener {
    /**
     * Set in onCreateView; every lookup helper here needs it, so none may run before then.
     */
    protected View contentView;
    private final SettingsEventListener eventListener = new SettingsEventListener(this);
    private final ActionBarBuilder actionBar = ActionBarBuilder.create(this, LayoutIds.activity_settings)
            .withAction(ResourceIds2.settings_title, this);

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim)
    {
        Animation animation = super.onCreateAnimation(transit, enter, nextAnim);
        return AnimationHelper.prepareAnimation(getActivity(), animation, transit, enter, nextAnim);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Pairs with the register call in onCreateView, so no rebind reaches a destroyed view.
        EventBus.unregister(eventListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = actionBar.createView(inflater, container, savedInstanceState);
        ScrollView scrollView = (ScrollView) contentView.findViewById(ResourceIds.settings_content);
        inflater.inflate(LayoutIds.settings_main, scrollView);
        // setupViews runs before bindViews, and both run before registering, so the first rebind
        // from an event finds listeners and values in place.
        setupViews(contentView);
        bindViews();
        EventBus.register(eventListener);
        return contentView;
    }

    protected void setupViews(View contentView) {

    }

    protected void bindViews() {

    }

    /**
     * Looks the box up by id, then passes it with readCheckBoxValue's result to the two-argument
     * overload.
     */
    protected void bindCheckBox(int checkBox) {
        CheckBox checkBox1 = (CheckBox) contentView.findViewById(checkBox);
        bindCheckBox(checkBox1, readCheckBoxValue(checkBox1));
    }

    protected void bindStatusButton(int button) {
        bindStatusButton((StatusButton) contentView.findViewById(button));
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        // Only a tap on the action-bar title is handled, and it commits pending changes.
        if(id == ResourceIds.actionbar_title)
        {
            commitChanges();
        }
    }

    protected void setClickListenerById(int buttonId, View.OnClickListener listener)
    {
        contentView.findViewById(buttonId).setOnClickListener(listener);
    }

    /**
     * statusButtonId names the row that receives the new installation id when cookies and data are
     * cleared.
     */
    protected void setShowChoiceOnClick(int buttonId, int statusButtonId) {
        setClickListenerById(buttonId, new ChoiceClickListener(this, statusButtonId));
    }

    protected void setOperaLinkClickListener(int buttonId)
    {
        setClickListenerById(buttonId, new OperaLinkClickListener(this));
    }

    protected void setResetDataClickListener(int buttonId)
    {
        setClickListenerById(buttonId, new ResetDataClickListener(this));
    }

    protected void setFaqClickListener(int buttonId)
    {
        setClickListenerById(buttonId, new FaqClickListener(this));
    }
    protected void setReportProblemClickListener(int buttonId)
    {
        setClickListenerById(buttonId, new ReportProblemClickListener(this));
    }
    protected void setThirdPartyClickListener(int buttonId)
    {
        setClickListenerById(buttonId, new ThirdPartyClickListener(this));
    }

    protected void bindInstallationId(int buttonId) {
        StatusButton button = (StatusButton) contentView.findViewById(buttonId);
        button.setStatus(SettingsManager.getInstance().getInstallationId());
        // Seven taps on this row reveal the branding rows through bindBranding.
        button.setOnClickListener(new DebugUnlockClickListener(this));
    }

    protected void bindVersion(int buttonId) {
        ((StatusButton) contentView.findViewById(buttonId)).setStatus(getVersionName());
    }

    void bindBranding() {
        // Each row and its separator become visible only when the install referrer has a non-empty
        // value for its parameter; an empty or missing value leaves them as they are.
        String utmSource = SettingsManager.getInstance().getInstallReferrerParam("utm_source");
        if (!TextUtils.isEmpty(utmSource)) {
            contentView.findViewById(ResourceIds.settings_separator_branding).setVisibility(View.VISIBLE);
            contentView.findViewById(ResourceIds.settings_branding).setVisibility(View.VISIBLE);
            ((StatusButton) contentView.findViewById(ResourceIds.settings_branding)).setStatus(utmSource);
        }
        String utmCampaign = SettingsManager.getInstance().getInstallReferrerParam("utm_campaign");
        if (!TextUtils.isEmpty(utmCampaign)) {
            contentView.findViewById(ResourceIds.settings_separator_channel_id).setVisibility(View.VISIBLE);
            contentView.findViewById(ResourceIds.settings_channel_id).setVisibility(View.VISIBLE);
            ((StatusButton) contentView.findViewById(ResourceIds.settings_channel_id)).setStatus(utmCampaign);
        }
    }

    private String getVersionName() {
        return DeviceEnv.getPackageInfo2(getActivity()).versionName;
    }

    final String getFeedbackUrl() {
        TextUtils.StringSplitter stringSplitter =
                new TextUtils.SimpleStringSplitter('.');
        stringSplitter.setString(getVersionName());
        Iterator it = stringSplitter.iterator();
        return "https://bugs.browser.example/wizard/mobile?pl=Android&v=" + Uri.encode(((String)it.next()) + "." + ((String)it.next()))
                + "&build=" + Uri.encode(((String)it.next())+"."+((String)it.next()))
                + "&mo=" + Uri.encode(Build.MODEL);
        
    }

    void showClearBrowsingDataDialog(Context context, StatusButton button) {
        LayoutInflater inflater =
                (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        OperaDialog dialog = new OperaDialog(context);
        dialog.setTitle(ResourceIds2.clear_browsing_data_dialog_title);
        dialog.setCustomView(inflater.inflate(
                LayoutIds.clear_browsing_data_dialog_content, null));
        dialog.removeContentPadding();
        // The confirm listener keeps this dialog so it can read the check boxes from the inflated
        // content view.
        dialog.setPositiveButtonResId(ResourceIds2.ok_button, new ClearDataConfirmListener(this, dialog, context, button));
        dialog.setNegativeButtonResId(ResourceIds2.cancel_button, new ClearDataCancelListener(this));
        dialog.show();
        if (DisplayInfo.isTabletLayout()) {
            createLayoutListener(dialog, true);
        }
    }
}
