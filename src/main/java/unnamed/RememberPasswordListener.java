/*
 * Handles the answer to the remember-password dialog for one submitted form and pair of
 * credentials.
 */
package unnamed;

class RememberPasswordListener implements ConfirmCallback {
    final ChromiumBrowserDelegate owner;
    final CredentialRequest form;
    final Credentials credentials;

    RememberPasswordListener(ChromiumBrowserDelegate owner, CredentialRequest form, Credentials credentials) {
        this.owner = owner;
        this.form = form;
        this.credentials = credentials;
    }

    @Override
    public void onResult(ConfirmResult result) {
        if (result == ConfirmResult.POSITIVE) {
            // A positive answer stores the submitted credentials under this request.
            AuthManager.getInstance().storeCredentials(form, credentials);
        } else if (result == ConfirmResult.NEGATIVE) {
            // A negative answer hands the request to AuthManager.handleRequest instead; any other
            // result does nothing.
            AuthManager.getInstance().handleRequest(form);
        }
    }
}
