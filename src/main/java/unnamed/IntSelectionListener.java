/*
 * Menu listener that unboxes the selected item as an Integer id and forwards it to the activity's
 * component holder; any other item type throws ClassCastException.
 */
package unnamed;

class IntSelectionListener implements MenuSelectionListener {
    final BrowserActivity browser;

    IntSelectionListener(BrowserActivity browser) {
        this.browser = browser;
    }

    @Override
    public void onSelected(Object item) {
        int id = ((Integer) item).intValue();
        this.browser.componentHolder.onMenuItemSelected(id);
    }
}
