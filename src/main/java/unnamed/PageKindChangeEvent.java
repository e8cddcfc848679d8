/*
 * Immutable event holding both kinds, so a receiver can react to the transition and not only to
 * its result.
 */
package unnamed;

/**
 * The kind of page the browser shows changed, from previous to current.
 */
public class PageKindChangeEvent {
    public final PageKind previous;
    public final PageKind current;

    public PageKindChangeEvent(PageKind previous, PageKind current) {
        this.previous = previous;
        this.current = current;
    }
}
