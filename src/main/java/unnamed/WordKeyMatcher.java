/*
 * Prefix policy that defers to KeyPathIndex.allowsPrefix to decide whether a word may match as a
 * prefix.
 */
package unnamed;

class WordKeyMatcher implements PrefixMatchPolicy {
    WordKeyMatcher(KeyPrefixIndex keyPrefixIndex) {
    }

    @Override // unnamed.PrefixMatchPolicy
    public boolean matches(String prefix) {
        return KeyPathIndex.allowsPrefix(prefix);
    }
}
