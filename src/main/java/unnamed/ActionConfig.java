/*
 * Holds one final ActionType; the no-argument constructor picks TOGGLE.
 */
package unnamed;

public class ActionConfig {
	
	public final ActionType action;

	public ActionConfig() {
		this(ActionType.TOGGLE);
	}
	
	public ActionConfig(ActionType action) {
		this.action = action;
	}
}
