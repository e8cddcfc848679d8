/*
 * Receives a signed scroll distance to apply, which ScrollAutoAnimator sends.
 */
package unnamed;

public interface ScrollStepper {
    void step(int i);
}
