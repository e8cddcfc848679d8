/*
 * Callback that takes one untyped value; ViewCollector implements it by storing each value as a
 * View.
 */
package unnamed;

public interface Action {

  void accept(Object o);
}
