package unnamed;

/**
 * Never allows prefix matching, so collectMatches requires an exact word.
 */
class FalseKeyMatcher implements KeyMatcher2 {
    FalseKeyMatcher(KeyPrefixIndex keyPrefixIndex) {
    }

    @Override // unnamed.KeyMatcher2
    public boolean matches(String prefix) {
        return false;
    }
}
