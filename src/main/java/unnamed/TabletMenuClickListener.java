/*
 * Forwards clicks to its TabletMenuButton, which posts the menu event.
 */
package unnamed;

import android.view.View;

class TabletMenuClickListener implements View.OnClickListener {
    TabletMenuButton button;

    @Override
    public void onClick(View v) {
        button.show();
    }
}
