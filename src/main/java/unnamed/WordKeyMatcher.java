package unnamed;

/**
 * Allows prefix matching only where KeyPathIndex.allowsPrefix accepts the word.
 */
class WordKeyMatcher implements KeyMatcher2 {
    WordKeyMatcher(KeyPrefixIndex keyPrefixIndex) {
    }

    @Override // unnamed.KeyMatcher2
    public boolean matches(String prefix) {
        return KeyPathIndex.allowsPrefix(prefix);
    }
}
