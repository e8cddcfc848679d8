/*
 * Single-method callback that receives a NotificationContent result.
 */
package unnamed;

interface ResultCallback {
    void accept(NotificationContent content);
}
