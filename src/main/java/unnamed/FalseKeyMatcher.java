/*
 * Prefix policy that never allows prefix expansion, so KeyPrefixIndex needs an exact word match.
 */
package unnamed;

class FalseKeyMatcher implements PrefixMatchPolicy {
    FalseKeyMatcher(KeyPrefixIndex keyPrefixIndex) {
    }

    @Override // unnamed.PrefixMatchPolicy
    public boolean matches(String prefix) {
        return false;
    }
}
