package unnamed;

/**
 * A tab was removed.
 */
public class TabRemovedEvent extends TabWrapper2 {
    public TabRemovedEvent(TabInterface tab) {
        super(tab);
    }
}
