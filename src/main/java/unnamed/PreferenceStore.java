/*
 * Has one method: implementations take raw user input and return the URL form to load.
 */
package unnamed;

/**
 * Turns URL-like user text into a URL.
 */
public interface PreferenceStore {
    String fixupUrl(String url);
}
