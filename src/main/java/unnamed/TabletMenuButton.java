/*
 * Menu button that drives the activity-wide Opera menu instead of its own dropdown. show posts an
 * OperaMenuEvent, and whether the menu is open is read from the menu view found in the activity.
 * create wires the click listener back to the button after building it.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.opera.android.OperaMenu;

final class TabletMenuButton extends DiscoverButton {
    private Activity activity;

    private TabletMenuButton(Activity activity_, TabletMenuClickListener listener) {
        super(ActionMenu.create(DrawableResources.opera_menu_button_tablet, listener), DrawableResources.button_background_gradient_tablet);
        activity = activity_;
    }

    static TabletMenuButton create(Activity activity) {
        TabletMenuClickListener listener = new TabletMenuClickListener();

        final TabletMenuButton menuButton = new TabletMenuButton(activity, listener);
        listener.button = menuButton;
        return menuButton;
    }

    @Override
    public void show() {
        EventBus.post(new OperaMenuEvent());
    }

    @Override
    public boolean isOpen() {
        View operaMenu = activity.findViewById(ResourceIds.opera_menu);
        // A missing menu view counts as closed.
        return operaMenu != null && ((OperaMenu) operaMenu).isMenuVisible();
    }

    @Override
    public void hide() {
        if (isOpen()) {
            // hide posts the same event as show, but only when the menu is open.
            EventBus.post(new OperaMenuEvent());
        }
    }
}
