package unnamed;

/**
 * Always allows prefix matching; used for a query's last word.
 */
class TrueKeyMatcher implements KeyMatcher2 {
    TrueKeyMatcher(KeyPrefixIndex keyPrefixIndex) {
    }

    @Override // unnamed.KeyMatcher2
    public boolean matches(String prefix) {
        return true;
    }
}
