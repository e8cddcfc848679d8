/*
 * Five zones in and beside a cell, from OUTSIDE_LEFT to OUTSIDE_RIGHT; CellPosition.isInside
 * counts the middle three as inside.
 */
package unnamed;

public enum CellSide {
	OUTSIDE_LEFT,
	INSIDE_LEFT,
	INSIDE_CENTER,
	INSIDE_RIGHT,
	OUTSIDE_RIGHT,
}
