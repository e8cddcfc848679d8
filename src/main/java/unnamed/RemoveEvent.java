package unnamed;

/**
 * The tab's title changed.
 */
public class RemoveEvent extends TabWrapper2 {
    public final String title;

    public RemoveEvent(TabInterface tab, String title) {
        super(tab);
        this.title = title;
    }
}
