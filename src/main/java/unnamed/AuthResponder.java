package unnamed;

/**
 * Forwards the results of the authentication dialog to the native authentication dialog.
 */
class AuthResponder implements AuthCallback {
    final AuthenticationDialogImpl controller;
    final ResourceDispatcherDelegate owner;

    AuthResponder(AuthenticationDialogImpl controller, ResourceDispatcherDelegate owner) {
        this.controller = controller;
        this.owner = owner;
    }

    /**
     * Both callbacks only forward to the native controller. The owner field is never read in this
     * class.
     */
    @Override
    public void submit(String user, String password) {
        controller.Accept(user, password);
    }

    @Override
    public void cancel() {
        controller.Cancel();
    }
}
