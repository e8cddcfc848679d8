/*
 * Phase of a transition: instant, start or end.
 */
package unnamed;

public enum TransitionPhase {
    INSTANT,
    START,
    END;
}
