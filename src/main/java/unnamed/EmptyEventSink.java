/*
 * Callback implementation with no members of its own.
 */
package unnamed;

final class EmptyEventSink implements Callback {
}
