package unnamed;

/**
 * Carries the current tab count.
 */
public class TitleEvent {
    public final int count;

    public TitleEvent(int count) {
        this.count = count;
    }
}
