/*
 * ChoiceRequest calls select with the tapped entry's id and calls cancel from onCancelled.
 */
package unnamed;

/**
 * Answer to a multiple-choice prompt: the chosen entry's id, or cancel.
 */
public interface ChoiceCallback {
    void select(String id);

    void cancel();
}
