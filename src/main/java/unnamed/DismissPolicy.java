/*
 * Two yes/no queries, canDismiss and canIntercept, for callers deciding on dismissal and
 * interception.
 */
package unnamed;

public interface DismissPolicy {

    boolean canDismiss();

    boolean canIntercept();
}
