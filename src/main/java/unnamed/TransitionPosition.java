/*
 * Corners that ActivityTransitions maps to fractional pivot positions.
 */
package unnamed;

public enum TransitionPosition {
	TopLeft,
	TopRight,
	BottomLeft,
	BottomRight,
}
