/*
 * Immutable pair; ChoiceRequest shows text as a list label and reports id back.
 */
package unnamed;

/**
 * One entry a page offers for choosing: its id and the text shown.
 */
public class ChoiceEntry {
    public final String id;
    public final String text;

    public ChoiceEntry(String id, String text) {
        this.id = id;
        this.text = text;
    }
}
