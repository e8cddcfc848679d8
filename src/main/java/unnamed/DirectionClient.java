/*
 * Lets an object expose its DirectionResolver, a parent client to inherit direction from, and a
 * direction-change callback.
 */
package unnamed;

public interface DirectionClient {
    DirectionClient getLayoutDirectionClientParent();

    DirectionResolver getLayoutDirectionResolver();

    void onLayoutDirectionChanged(boolean initial);
}
