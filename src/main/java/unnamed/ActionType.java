/*
 * Two action kinds, TOGGLE and CLOSE; ActionConfig defaults to TOGGLE.
 */
package unnamed;

public enum ActionType {
	TOGGLE,
	CLOSE
}
