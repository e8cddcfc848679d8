/*
 * Supplies the search engine that callers should treat as the default.
 */
package unnamed;

public interface DefaultEngineProvider {

    SearchEngine getDefaultEngine();

}
