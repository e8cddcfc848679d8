/*
 * Omni bar modes; OmniBarStateUpdater hides the right button and the padlock in Edit.
 */
package unnamed;

public enum OmniBarMode {
    Browse,Edit
}
