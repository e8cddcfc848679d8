/*
 * Immutable event carrying one Download, fixed at construction.
 */
package unnamed;

/**
 * Asks the browser to show a download in the downloads list.
 */
public class ModelEvent {
    public final Download model;

    public ModelEvent(Download model) {
        this.model = model;
    }
}
