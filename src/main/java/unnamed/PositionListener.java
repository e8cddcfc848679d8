/*
 * Single-method callback that receives two int values, t and p.
 */
package unnamed;

public interface PositionListener {
    void onPosition(int t, int p);
}
