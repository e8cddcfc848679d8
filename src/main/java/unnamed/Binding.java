/*
 * Immutable pairing of a value with the Owner it belongs to.
 */
package unnamed;

class Binding {

  final Object value;
  final Owner  owner;

  public Binding(Object v, Owner o) {
    value = v;
    owner = o;
  }
}
