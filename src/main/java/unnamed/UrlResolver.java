/*
 * Rewrites a URL string; applyResolver calls it when one is set.
 */
package unnamed;

public interface UrlResolver {
   String resolve(String url);
}
