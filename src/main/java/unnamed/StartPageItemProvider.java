package unnamed;

/**
 * Supplies item ids and creates start page items by id.
 */
public interface StartPageItemProvider {

    public abstract int[] getIds();

    public abstract int getCount();

    public abstract int getSelectedId();

    public abstract StartPageItem createItem(int i, StartPageServices services);

    public abstract void release(int i);
}
