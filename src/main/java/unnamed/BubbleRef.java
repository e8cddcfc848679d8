package unnamed;

/**
 * Event posted when a bubble is removed from its parent.
 */
public class BubbleRef {

    public final BubbleLayout bubble;

    public BubbleRef(BubbleLayout bubbleLayout) {
        bubble = bubbleLayout;
    }
}
