package unnamed;

/**
 * Callback that BubbleLayout.dismiss runs after removeBubble, passing the bubble that was
 * dismissed.
 */
public interface BubbleCancelListener {

    void onCancelled(BubbleLayout bubbleLayout);
}
