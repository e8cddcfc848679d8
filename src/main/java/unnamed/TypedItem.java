package unnamed;

public class TypedItem implements ItemCountProvider {

    private final int id;
    private final ContextMenuAction payload;

    public TypedItem(int id, ContextMenuAction payload) {
        this.id = id;
        this.payload = payload;
    }

    /**
     * getCount returns the id given at construction.
     */
    @Override
    public int getCount() {
        return id;
    }

    public ContextMenuAction getPayload() {
        return payload;
    }
}
