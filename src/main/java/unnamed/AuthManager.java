/*
 * Keeps one process-wide AuthManager and routes credential lookups and saves to it. setInstance
 * installs the implementation once, and the static helpers build an HTTP_AUTH request keyed by
 * host before calling the abstract query or store method. setInstance must run before any helper,
 * because getInstance checks for null only through an assert.
 */
package unnamed;

public abstract class AuthManager {

    static AuthManager instance;

    public static AuthManager getInstance() {
        // With assertions off, a missing instance comes back as null and the caller's method call
        // throws NullPointerException.
        assert instance != null;
        return instance;
    }

    public static void setInstance(AuthManager instance) {
        assert AuthManager.instance == null;
        AuthManager.instance = instance;
    }

    public abstract Credentials queryCredentials(CredentialRequest request);

    public abstract void storeCredentials(CredentialRequest request, Credentials credentials);

    public void handleRequest(CredentialRequest request) {

        Credentials credentials = new Credentials();

        storeCredentials(request, credentials);
    }

    public static Credentials getCredentials(String host) {
        CredentialRequest request = new CredentialRequest();
        request.type = AuthType.HTTP_AUTH;
        request.signonRealm = host;
        return getInstance().queryCredentials(request);
    }

    public static void setCredentials(String host, String username, String password) {
        CredentialRequest request = new CredentialRequest();
        request.type = AuthType.HTTP_AUTH;
        request.signonRealm = host;
        Credentials credentials = new Credentials();
        credentials.username = username;
        credentials.password = password;
        getInstance().storeCredentials(request, credentials);
    }

}
