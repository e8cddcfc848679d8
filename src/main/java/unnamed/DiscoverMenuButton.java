/*
 * Menu button whose menu is a dropdown inflated from a stub. create builds the filter and the
 * click listener first and then points both back at the new button. This order is needed because
 * the button's constructor takes them before the button exists.
 */
package unnamed;

import android.view.View;
import android.view.ViewStub;

final class DiscoverMenuButton extends DiscoverButton {
    private DiscoverMenuButton(ViewStub dropdownStub, MenuActionHandler filter, View.OnClickListener actionHandler) {
        super(ActionMenu.createDropdown(DrawableResources.menu_button, new MenuButtonViewFactory(dropdownStub), filter, actionHandler), DrawableResources.button_background_gradient);
    }

    static DiscoverMenuButton create(ViewStub dropdownStub) {
        MenuActionHandler filter = new MenuActionHandler();
        MenuButtonClickListener actionHandler = new MenuButtonClickListener();

        final DiscoverMenuButton menuButton = new DiscoverMenuButton(dropdownStub, filter, actionHandler);
        filter.button = menuButton;
        actionHandler.button = menuButton;
        return menuButton;
    }

    @Override
    public void show() {
        // Toggles only when the menu is already open, which closes it, or when the bar is visible,
        // so a hidden bar never opens the menu.
        if (isOpen() || owner.isVisibleNow()) {
            ((DropdownMenu) view).toggle();
        }
    }

    @Override
    public boolean isOpen() {
        return ((DropdownMenu) view).isShown();
    }

    @Override
    public void hide() {
        ((DropdownMenu) view).dismissIfShowing();
    }
}
