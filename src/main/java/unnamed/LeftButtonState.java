/*
 * Left omni bar button states; Spinner swaps the button for the progress spinner.
 */
package unnamed;

public enum LeftButtonState {
    Search,
    Go,
    Plus,
    Spinner
}
