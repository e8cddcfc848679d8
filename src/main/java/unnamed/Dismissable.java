package unnamed;

/**
 * Present on screen. Allows manual dismissal.
 */
public interface Dismissable {

    /**
     * Gives the page the opportunity to handle the back press.
     */
    void onBackPressed();

    /**
     * Dismisses the page.
     */
    void onDismiss();
}
