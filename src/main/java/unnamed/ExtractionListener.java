/*
 * Callback receiving an extracted asset's name and whether extraction succeeded.
 */
package unnamed;

public interface ExtractionListener {
    void onExtracted(String s, boolean b);
}
