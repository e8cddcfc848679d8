/*
 * Mutable holder with public fields and no logic; fields start at Java defaults, null for
 * references and false for sslValid.
 */
package unnamed;

/**
 * The fields that identify stored credentials: the kind of login and the form or realm it belongs to.
 */
public class CredentialRequest {
    public AuthType type;
    public String signonRealm;
    public String origin;
    public String action;
    public String submitElement;
    public String usernameElement;
    public String passwordElement;
    public boolean sslValid;
}
