/*
 * Pairs a label id with a ContextMenuAction and exposes the id through LabeledItem.
 */
package unnamed;

public class TypedItem implements LabeledItem {

    private final int id;
    private final ContextMenuAction payload;

    public TypedItem(int id, ContextMenuAction payload) {
        this.id = id;
        this.payload = payload;
    }

    /**
     * Returns the label id given at construction.
     */
    @Override
    public int getLabelId() {
        return id;
    }

    public ContextMenuAction getPayload() {
        return payload;
    }
}
