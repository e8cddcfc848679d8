/*
 * Prefix policy that always allows prefix matching; KeyPrefixIndex uses it for the last query word
 * when words are not all checked.
 */
package unnamed;

class TrueKeyMatcher implements PrefixMatchPolicy {
    TrueKeyMatcher(KeyPrefixIndex keyPrefixIndex) {
    }

    @Override // unnamed.PrefixMatchPolicy
    public boolean matches(String prefix) {
        return true;
    }
}
