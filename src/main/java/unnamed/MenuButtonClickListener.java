/*
 * Forwards clicks to its DiscoverMenuButton's show, which toggles the dropdown.
 */
package unnamed;

import android.view.View;

class MenuButtonClickListener implements View.OnClickListener {
    public DiscoverMenuButton button;

    @Override
    public void onClick(View v) {
        button.show();
    }
}
