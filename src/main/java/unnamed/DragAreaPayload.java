/*
 * Pairs dragged data with the drop action it is meant for.
 */
package unnamed;

public class DragAreaPayload {

    public final Object data;
    public final DragAreaAction type;

    public DragAreaPayload(Object data, DragAreaAction type) {
        this.data = data;
        this.type = type;
    }

}
