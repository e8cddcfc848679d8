/*
 * Callback told when a DirectionResolver's resolved direction takes a new value.
 */
package unnamed;

public interface DirectionChangeListener {
    void onChanged();
}
