/*
 * Event that asks the current tab to move through its history by a positive number of steps in one
 * direction. The step count defaults to one.
 */
package unnamed;

public class HistoryStep {

    public final HistoryDirection direction;
    public final int steps;

    public HistoryStep(HistoryDirection direction) {
        this(direction, 1);
    }

    public HistoryStep(HistoryDirection direction, int steps) {
        assert steps > 0;

        this.direction = direction;
        this.steps = steps;
    }

}
