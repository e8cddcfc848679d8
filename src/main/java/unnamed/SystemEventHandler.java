/*
 * Otto subscriber registered by OperaSystemInfo.init. New ReferrerData is forwarded to native b,
 * and a setting event with value install_referrer refreshes the instance's referrer once an
 * instance exists.
 */
package unnamed;

import com.squareup.otto.Subscribe;

class SystemEventHandler {

    @Subscribe
    public void onReferrerData(ReferrerData referrer) {
        OperaSystemInfo.b(referrer.trusted, referrer.market, referrer.branded,
                referrer.preinstalled);
    }

    @Subscribe
    public void onEvent(SettingEvent settings) {
        if (settings.value.equals("install_referrer") && OperaSystemInfo.instance != null)
            OperaSystemInfo.instance.SetReferrer(OperaSystemInfo.getReferrer());
    }
}
