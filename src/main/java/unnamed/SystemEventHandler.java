package unnamed;

/**
 * Event bus subscriber keeping the native referrer flags and the shared instance's referrer
 * current.
 */
class SystemEventHandler {

    @RuntimeMethodMarkerAlt
    public void onReferrerData(ReferrerData referrer) {
        OperaSystemInfo.b(referrer.trusted, referrer.market, referrer.branded,
                referrer.preinstalled);
    }

    @RuntimeMethodMarkerAlt
    public void onEvent(SettingEvent settings) {
        if (settings.value.equals("install_referrer") && OperaSystemInfo.instance != null)
            OperaSystemInfo.instance.SetReferrer(OperaSystemInfo.getReferrer());
    }
}
