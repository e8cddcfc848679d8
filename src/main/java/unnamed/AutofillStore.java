/*
 * Passes credential lookups and saves to the native session. Each request's auth type becomes an
 * int code, and its realm, origin, action, form element names and SSL flag pass through unchanged.
 * A lookup first resolves a key, then fetches the username and the password separately by that
 * key.
 */
package unnamed;

class AutofillStore extends AuthManager {
    @Override
    public Credentials queryCredentials(CredentialRequest request) {
        int authType = toCode(request.type);
        final String credentialKey = NativeEngine.instance.session.findCredentialKey(authType,
                request.signonRealm,
                request.origin,
                request.action,
                request.submitElement,
                request.usernameElement,
                request.passwordElement,
                request.sslValid);

        Credentials result;
        // A null key means no stored match, so null is returned instead of empty Credentials.
        if (credentialKey == null) {
            result = null;
        } else {
            result = new Credentials();
            // Both fields are read with the same auth code and key that findCredentialKey just
            // returned.
            result.username = NativeEngine.instance.session.getUsername(authType, credentialKey);
            result.password = NativeEngine.instance.session.getPassword(authType, credentialKey);
        }
        return result;
    }

    @Override
    public void storeCredentials(CredentialRequest request, Credentials credentials) {
        // The argument order follows storeCredential's parameters: username comes right after the
        // username element, and password after the password element.
        NativeEngine.instance.session.storeCredential(toCode(request.type),
                request.signonRealm, request.origin, request.action,
                request.submitElement, request.usernameElement,
                credentials.username, request.passwordElement, credentials.password,
                request.sslValid);
    }

    /**
     * Maps HTTP_AUTH to 0 and HTML_FORM to 1; any other value fails with an AssertionError.
     */
    private int toCode(AuthType authType) {
        switch (authType) {
            case HTTP_AUTH:
                return 0;
            case HTML_FORM:
                return 1;
            default:
                throw new AssertionError(authType);
        }
    }
}
