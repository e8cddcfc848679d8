package unnamed;

/**
 * Supplies the start page's page types and creates a start page item for each type.
 */
public interface StartPageItemProvider {

    public abstract int[] getPageTypes();

    public abstract int getPageCount();

    public abstract int getDefaultPage();

    public abstract StartPageItem createPage(int type, TabManager window);

    public abstract void onPageSelected(int type);
}
