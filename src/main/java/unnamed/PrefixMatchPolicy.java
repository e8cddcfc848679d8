/*
 * Implementations answer for one word at a time whether prefix matching applies.
 */
package unnamed;

/**
 * Decides whether collectMatches treats a word as a prefix or exact.
 */
interface PrefixMatchPolicy {
    boolean matches(String str);
}
