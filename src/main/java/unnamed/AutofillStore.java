package unnamed;

/**
 * Reads and writes credentials through the native session, keyed by request fields and an integer
 * auth code.
 */
class AutofillStore extends AuthManager {
    @Override
    public Credentials queryCredentials(CredentialRequest request) {
        // Every session call takes this integer code, so query and store must both map the type
        // through toCode.
        int authType = toCode(request.authType);
        final String credentialKey = NativeEngine.instance.session.findCredentialKey(authType,
                request.url,
                request.realm,
                request.scheme,
                request.host,
                request.port,
                request.path,
                request.formName);

        Credentials result;
        // With no matching key there is nothing to read, so null is returned instead of empty
        // credentials.
        if (credentialKey == null) {
            result = null;
        } else {
            result = new Credentials();
            result.username = NativeEngine.instance.session.getUsername(authType, credentialKey);
            result.password = NativeEngine.instance.session.getPassword(authType, credentialKey);
        }
        return result;
    }

    @Override
    public void storeCredentials(CredentialRequest request, Credentials credentials) {
        // The argument order follows storeCredential's parameters: username comes between port and
        // path, and password after path.
        NativeEngine.instance.session.storeCredential(toCode(request.authType),
                request.url, request.realm, request.scheme,
                request.host, request.port,
                credentials.username, request.path, credentials.password,
                request.formName);
    }

    /**
     * Maps HTTP_AUTH to 0 and HTML_FORM to 1; any other type fails with an AssertionError.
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
