/*
 * Listens on the event bus for Flag events, copies the value into NavigationController's shared
 * remote-debugging switch, and collapses its controller to the current entry when the switch turns
 * on.
 */
package unnamed;

import com.squareup.otto.Subscribe;

class DevToolsFlagObserver {

    final NavigationController controller;

    DevToolsFlagObserver(NavigationController controller) {
        this.controller = controller;
    }

    @Subscribe
    public void onFlagChanged(Flag flag) {
        NavigationController.sRemoteDebuggingEnabled = flag.flag;
        if (NavigationController.sRemoteDebuggingEnabled) {
            controller.collapseToCurrentEntry();
        }
    }
}
