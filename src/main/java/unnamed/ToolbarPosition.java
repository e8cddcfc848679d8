/*
 * The three toolbar layouts: top navigation bar, bottom navigation bar and tablet.
 */
package unnamed;

public enum ToolbarPosition {
    TopNavigationBar,
    BottomNavigationBar,
    Tablet;
}
