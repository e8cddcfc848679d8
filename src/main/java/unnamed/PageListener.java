package unnamed;

/**
 * Endpoints when a page is added or removed.
 */
public interface PageListener {
    /**
     * Called when the page has been presented and is now the current page.
     *
     * @param dismissable the page
     */
    void onAttach(Dismissable dismissable);

    /**
     * Called when the page has been removed from the screen.
     *
     * @param dismissable the page to detach
     */
    void onDetach(Dismissable dismissable);
}
