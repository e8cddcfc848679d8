package unnamed;

/**
 * The tab's title changed.
 */
public class RemoveEvent extends TabEvent {
    public final String title;

    public RemoveEvent(TabInterface tab, String title) {
        super(tab);
        this.title = title;
    }
}
