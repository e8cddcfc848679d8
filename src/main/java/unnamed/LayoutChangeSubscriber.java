/*
 * Otto subscriber that makes its DiscoverBar choose its menu button again whenever the app_layout
 * setting changes.
 */
package unnamed;

import com.squareup.otto.Subscribe;

class LayoutChangeSubscriber {
    final DiscoverBar owner;

    LayoutChangeSubscriber(DiscoverBar bar) {
        owner = bar;
    }

    @Subscribe
    public void onLayoutChanged(SettingEvent setting) {
        if (setting.value.equals("app_layout")) {
            owner.updateButtons();
        }
    }
}
