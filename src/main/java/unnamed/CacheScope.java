/*
 * Package-private set of three cache scopes: user, session and hit.
 */
package unnamed;

enum CacheScope {
    USER,
    SESSION,
    HIT
}
