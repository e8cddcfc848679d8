/*
 * Immutable pair of a grid column and a CellSide. isInside is true only for the three INSIDE_
 * sides, and false for both OUTSIDE_ sides and for null.
 */
package unnamed;

public class CellPosition {

	private final int column;

	private final CellSide side;

	public CellPosition(int column, CellSide side) {
		this.column = column;
		this.side = side;
	}

	public int getColumn() {
		return column;
	}

	public CellSide getSide() {
		return side;
	}

	public boolean isInside() {
		return side == CellSide.INSIDE_LEFT || side == CellSide.INSIDE_CENTER || side == CellSide.INSIDE_RIGHT;
	}
}
