/*
 * Reordering the constants changes the numbers sent to the engine, since ALWAYS is 0 and ORIGIN is
 * 3.
 */
package unnamed;

/**
 * Referrer policy of a navigation; the ordinal is the engine's policy number passed with a referrer.
 */
public enum ReferrerPolicy {
    ALWAYS,
    DEFAULT,
    NEVER,
    ORIGIN,
}
