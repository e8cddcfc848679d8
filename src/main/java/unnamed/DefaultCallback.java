/*
 * Implements Callback with no members of its own, and cannot be subclassed.
 */
package unnamed;

final class DefaultCallback implements Callback
{
}
