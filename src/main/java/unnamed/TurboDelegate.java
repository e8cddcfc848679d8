/*
 * Supplies the native Turbo layer with carrier data and HELLO headers, and receives its client id
 * and savings statistics. The constructor registers for connection-type changes, fills in carrier
 * info and headers, and subscribes to NativeSettings changes. Only after that does it announce
 * itself to ShellBrowserContext, so native code sees populated state. Connection changes refresh
 * carrier info and schedule a rules fetch, while settings events rebuild the headers. Reads and
 * refreshes of this state are synchronized on the object.
 */
package unnamed;

import android.text.TextUtils;

import com.opera.android.op.CountryInformation;
import com.opera.android.op.OpTurboDelegate;
import com.opera.android.op.ShellBrowserContext;
import com.opera.android.op.StringList;

import java.util.HashMap;
import java.util.Map;

import org.chromium.base.ThreadUtils;
import org.chromium.net.NetworkChangeNotifier;
import org.chromium.net.NetworkChangeNotifier$ConnectionTypeObserver;

/**
 * OpTurboDelegate implementation for Chromium.
 */
public class TurboDelegate extends OpTurboDelegate
        implements ConfigChangeListener, NetworkChangeNotifier$ConnectionTypeObserver {
    /**
     * Both codes stay empty unless refreshCarrierInfo sees one of the connection types it handles.
     * If either code is empty, there is no mobile connection.
     */
    private String mobileCountryCode;
    private String mobileNetworkCode;

    // Headers handed to the native code for the Opera Turbo HELLO.
    private Map<String, String> helloHeaders = new HashMap<String, String>();

    public TurboDelegate() {
        NetworkChangeNotifier.a((NetworkChangeNotifier$ConnectionTypeObserver) this);
        NetworkChangeNotifier.a(true);
        refreshCarrierInfo();
        refreshHelloParams();

        NativeSettings.addListener(this);

        ShellBrowserContext.OnTurboDelegateCreated(this);
    }

    @Override
    public synchronized CountryInformation GetCountryInformation() {
        CountryInformation info = new CountryInformation();
        info.setIs_mobile_connection(hasMobileNetwork());
        info.setMobile_country_code(mobileCountryCode);
        info.setMobile_network_code(mobileNetworkCode);
        return info;
    }

    private synchronized boolean hasMobileNetwork() {
        // TextUtils.isEmpty also treats null as empty, so both codes must hold text for this to
        // return true.
        return !TextUtils.isEmpty(mobileCountryCode) && !TextUtils.isEmpty(mobileNetworkCode);
    }

    /**
     * Connection-type callback: refreshes carrier info, then schedules a zero-rating rules fetch.
     */
    @Override
    public void a(int connectionType) {
        refreshCarrierInfo();
        FetchZeroRatingRules();
    }

    @Override
    public void OnTurboClientId(String clientId) {
        SettingsManager.getInstance().setTurboClientId(clientId);
    }

    @Override
    public void OnTurboStatistics(long uncompressedBytes, long compressedBytes) {
        DataSavingsStats.addSavings(compressedBytes, uncompressedBytes);
    }

    @Override
    public void FetchZeroRatingRules() {
        ThreadUtils.b(new FetchRulesTask(this));
    }

    @Override
    public void SpoofMCCMNC(String mcc, String mnc) {
    }

    @Override
    public String GetPrivateDataKey() {
        return "";
    }

    @Override
    public synchronized StringList GetHelloHeaders(boolean includeCookie) {
        // Flattens the header map into alternating name and value entries. For example, {language:
        // en, cookie: c} with includeCookie false gives [language, en]. Null values are dropped,
        // and pair order follows HashMap iteration, which is unspecified.
        StringList headers = new StringList();
        for (Map.Entry<String, String> entry : helloHeaders.entrySet()) {
            if (entry.getKey().equals("cookie") && !includeCookie) {
                continue;
            }

            if (entry.getValue() != null) {
                headers.add(entry.getKey());
                headers.add(entry.getValue());
            }
        }
        return headers;
    }

    private synchronized void refreshHelloParams() {
        ThreadUtils.a();
        // Each refresh overwrites the same six keys, so the map holds no other headers.
        helloHeaders.put("phone_ua", UserAgentProvider.getUserAgent());
        helloHeaders.put("form_factor", DisplayInfo.isLargeDisplay() ? "t" : "m");
        helloHeaders.put("language", NativeSettings.getLanguage2());
        helloHeaders.put("campaign", NativeSettings.getCampaign());
        helloHeaders.put("install_referrer", SettingsManager.getInstance().getInstallReferrer());
        helloHeaders.put("cookie", NativeSettings.getCookieClient());
    }

    @Override
    public void onEvent(String key, String category, String action) {
        // Any settings event rebuilds every header, whatever its key, category or action.
        refreshHelloParams();
    }

    private synchronized void refreshCarrierInfo() {
        // Reset first, so a connection of any unhandled type leaves both codes empty.
        mobileCountryCode = "";
        mobileNetworkCode = "";
        if (NetworkChangeNotifier.b()) {
            int type = NetworkChangeNotifier.a().getCurrentConnectionType();
            // For types 3, 4 and 5, both codes are filled from DeviceEnv. Any other type keeps
            // them empty, so GetCountryInformation reports no mobile connection.
            switch (type) {
                case 3:
                case 4:
                case 5:
                    mobileCountryCode = DeviceEnv.getAppName();
                    mobileNetworkCode = DeviceEnv.getAppVersion();
                    break;
            }
        }
    }
}
