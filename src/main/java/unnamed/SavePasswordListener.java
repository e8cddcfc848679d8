/*
 * Handles the answer to the replace-password dialog. Only a positive answer stores the submitted
 * credentials for the request; any other answer leaves storage as it was.
 */
package unnamed;

class SavePasswordListener implements ConfirmCallback {
    final ChromiumBrowserDelegate owner;
    final CredentialRequest form;
    final Credentials credentials;

    SavePasswordListener(ChromiumBrowserDelegate owner, CredentialRequest form, Credentials credentials) {
        this.owner = owner;
        this.form = form;
        this.credentials = credentials;
    }

    @Override
    public void onResult(ConfirmResult result) {
        if (result == ConfirmResult.POSITIVE) {
            AuthManager.getInstance().storeCredentials(form, credentials);
        }
    }
}
