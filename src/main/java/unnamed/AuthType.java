/*
 * Tells which kind of sign-on a CredentialRequest describes; the static AuthManager helpers always
 * use HTTP_AUTH.
 */
package unnamed;

public enum AuthType {

    HTML_FORM,

    HTTP_AUTH

}
