/*
 * getMenuItems lists the entry ids; onMenuItemSelected runs one of them and returns a boolean
 * result.
 */
package unnamed;

import java.util.List;

/**
 * Entries of the plus menu: their string ids as Integers, and the action run for one of them.
 */
public interface ComponentHolder {
    List getMenuItems();

    boolean onMenuItemSelected(int menuId);
}
