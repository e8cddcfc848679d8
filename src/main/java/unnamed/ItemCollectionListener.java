/*
 * Callbacks for LayoutItems being added, changed or removed, plus start and stop notifications.
 */
package unnamed;

interface ItemCollectionListener {
    void onItemAdded(LayoutItem layoutItem);

    void onItemChanged(LayoutItem layoutItem);

    void onItemRemoved(LayoutItem layoutItem);

    void onStart();

    void onStop();
}
