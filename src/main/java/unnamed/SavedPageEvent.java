/*
 * EventBus message that carries a saved page. SavedPageItem posts one from postUpdate.
 */
package unnamed;

public class SavedPageEvent {
    public final SavedPageContent item;

    public SavedPageEvent(SavedPageContent item) {
        this.item = item;
    }
}
