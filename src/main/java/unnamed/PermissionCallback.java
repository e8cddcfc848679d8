/*
 * PermissionRequest calls allow or deny from its buttons, and ignore on cancellation.
 */
package unnamed;

/**
 * Answer to a permission prompt. ignore drops the request without an answer to the page.
 */
public interface PermissionCallback {
    void allow();

    void deny();

    void ignore();
}
