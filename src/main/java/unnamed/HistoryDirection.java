/*
 * Direction of a history step; BACK turns the step count into a negative offset.
 */
package unnamed;

public enum HistoryDirection {
    BACK, FORWARD
}
