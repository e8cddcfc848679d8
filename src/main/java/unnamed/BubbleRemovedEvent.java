/*
 * Bus event whose only content is the removed BubbleLayout, fixed at construction.
 */
package unnamed;

/**
 * Event posted when a bubble is removed from its parent.
 */
public class BubbleRemovedEvent {

    public final BubbleLayout bubble;

    public BubbleRemovedEvent(BubbleLayout bubbleLayout) {
        bubble = bubbleLayout;
    }
}
