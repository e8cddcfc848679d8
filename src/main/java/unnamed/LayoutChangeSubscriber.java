package unnamed;

/**
 * Refreshes the bar's buttons when the app_layout setting changes.
 */
class LayoutChangeSubscriber {
    final DiscoverBar owner;

    LayoutChangeSubscriber(DiscoverBar bar) {
        owner = bar;
    }

    @RuntimeMethodMarkerAlt
    public void onLayoutChanged(SettingEvent setting) {
        if (setting.value.equals("app_layout")) {
            owner.updateButtons();
        }
    }
}
