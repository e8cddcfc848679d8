/*
 * Adapts the AuthCallback interface to ObmlScrollView.handleAuth.
 */
package unnamed;

/**
 * Passes the credentials of an authentication dialog to the OBML tab; a cancel passes none.
 */
class AuthForwarder implements AuthCallback {
    final ObmlScrollView scrollView;

    AuthForwarder(ObmlScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void submit(String username, String password) {
        scrollView.handleAuth(username, password);
    }

    @Override
    public void cancel() {
        // A pair of nulls is how handleAuth receives a cancel, as opposed to submitted
        // credentials.
        scrollView.handleAuth(null, null);
    }
}
