/*
 * Immutable pairing of a tab, held as Object, with its title, used as input to thumbnail
 * restoring.
 */
package unnamed;

import com.opera.android.TabMenu;

public class TabMenuItem {
    public final Object tab;
    final TabMenu menu;
    public final String title;

    public TabMenuItem(final TabMenu _menu, final TabInterface tab, final String title) {
        super();
        this.menu = _menu;
        this.tab = tab;
        this.title = title;
    }
}
