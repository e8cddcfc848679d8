/*
 * Supplies the MopSystemInfo base with device values: screen size and density, the tablet flag,
 * and the two codes parsed from DeviceEnv. It also keeps referrer and branding current. init
 * creates the instance and subscribes a SystemEventHandler to the main event channel once. It then
 * passes the stored referrer flags to native b and, while the static referrer is null, loads
 * branding. Later ReferrerData events, and setting events whose value is install_referrer, arrive
 * through that handler.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.opera.android.mop.MopSystemInfo;

public class OperaSystemInfo extends MopSystemInfo {

    static OperaSystemInfo instance;
    private static SystemEventHandler eventListener;
    private static String referrer;

    public static void init(Context context) {
        // Repeated init calls keep the first instance and subscription, but they reload the
        // referrer data each time.
        if (instance == null)
            instance = new OperaSystemInfo();

        if (eventListener == null) {
            eventListener = new SystemEventHandler();
            EventBus.subscribe(eventListener, EventChannel.Main);
        }

        loadReferrerData(context);

        // Only loadBranding assigns referrer, and only in mini builds, so elsewhere this check
        // passes on every init and loadBranding returns without work.
        if (referrer == null)
            loadBranding(context);
    }

    private static void loadReferrerData(Context context) {
        ReferrerData referrer = ReferrerData.read(context);
        // Passes the four ReferrerData flags to native b in the order trusted, market, branded,
        // preinstalled.
        b(referrer.trusted, referrer.market, referrer.branded,
                referrer.preinstalled);
    }

    public OperaSystemInfo() {
        // The base receives the campaign referrer from SettingsManager at construction.
        SetReferrer(OperaSystemInfo.getReferrer());
    }

    @Override
    public boolean handleSpecialLink(String url) {
        return UriIntentHandler.handleUrl(url);
    }

    @Override
    public int getMCC() {
        int result = 0;

        try {
            // Parses DeviceEnv.getAppName as an integer; any Throwable, such as a
            // NumberFormatException, leaves 0.
            result = Integer.parseInt(DeviceEnv.getAppName());
        } catch (Throwable e) {
            // Ignore this
        }

        return result;
    }

    @Override
    public int getMNC() {
        int result = 0;

        try {
            // Same scheme using DeviceEnv.getAppVersion; any failure yields 0.
            result = Integer.parseInt(DeviceEnv.getAppVersion());
        } catch (Throwable e) {
            // Ignore this
        }

        return result;
    }

    @Override
    public int getScreenDpiX() {
        // The cast truncates the DPI toward zero.
        return (int) DisplayInfo.getRefWidthDpi();
    }

    @Override
    public int getScreenDpiY() {
        return (int)DisplayInfo.getRefHeightDpi();
    }

    @Override
    public int getScreenWidth() {
        return DisplayInfo.getWidth();
    }

    @Override
    public int getScreenHeight() {
        return DisplayInfo.getHeight();
    }

    static String getReferrer() {
        return SettingsManager.getInstance().getCampaignReferrer();
    }

    private static void loadBranding(Context context) {
        // Branding is handled only in mini builds. A stored value is used when the branding key
        // exists; otherwise the name is resolved from the context and saved for later runs.
        if (AppConfig.isMiniBuild) {
            SettingsManager2 settings = SettingsManager.getInstance();
            referrer = settings.getBranding();
            if (!settings.contains("branding")) {
                referrer = ReferrerResolver.getBrandingName(context);
                settings.setBranding(referrer);
            }

            // Only a non-empty name reaches SetBranding; init has already created instance by this
            // point.
            if (!TextUtils.isEmpty(referrer))
                instance.SetBranding(referrer);
        }
    }

    @Override
    public boolean isTablet() {
        return DisplayInfo.isLargeDisplay();
    }

    /**
     * Native receiver for the referrer flags, called from loadReferrerData and SystemEventHandler.
     */
    static native void b(boolean nsTrusted, boolean trusted, boolean branded,
                         boolean preinstalled);
}
