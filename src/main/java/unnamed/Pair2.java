/*
 * Immutable holder of two untyped values, first and second.
 */
package unnamed;

public class Pair2 {


  public final Object first;
  public final Object second;

  public Pair2(Object f, Object s) {
    first = f;
    second = s;
  }
}
