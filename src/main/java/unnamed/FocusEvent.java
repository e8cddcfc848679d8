/*
 * Adds the page bitmap to the tab that TabEvent's constructor receives.
 */
package unnamed;

/**
 * A tab got focus, with a bitmap of its page.
 */
public class FocusEvent extends TabEvent {
    public final BitmapRef bitmap;

    public FocusEvent(TabInterface tab, BitmapRef bitmap) {
        super(tab);
        this.bitmap = bitmap;
    }
}
