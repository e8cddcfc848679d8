package unnamed;

/**
 * Decides whether collectMatches treats a word as a prefix or exact.
 */
interface KeyMatcher2 {
    boolean matches(String str);
}
