/*
 * Works out the pixel geometry of the favorites grid. Columns are itemWidth wide and separated by
 * horizontalSpacing. Rows take a height from the caller and are separated by verticalSpacing. The
 * two spacings and the highlight colour are read from styled attributes. getStartPadding uses the
 * grid's column count and side paddings to center the columns in a panel.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.opera.android.favorites.FavoriteGridView;

public final class FavoriteGridMetrics {

	private final FavoriteGridView grid;
	
	private int horizontalSpacing;
	private int verticalSpacing;
	private int highlightColor;

	/**
	 * Stays 200 until setItemWidth is called.
	 */
	private int itemWidth = 200;

	public FavoriteGridMetrics(FavoriteGridView grid) {
		this.grid = grid;
	}

	public void readAttributes(Context context, AttributeSet set) {
		TypedArray attributes = context.obtainStyledAttributes(set, R.styleable.FavoriteGridView);
		int indexCount = attributes.getIndexCount();
		for(int i = 0; i < indexCount; ++i) {
			int attr = attributes.getIndex(i);
			// getIndex gives the attribute's index within the styleable array, so each case is
			// chosen by that index; any other index is ignored.
			switch(attr) {
			case 0:
				horizontalSpacing = attributes.getDimensionPixelSize(attr, 0);
				break;

			case 1:
				verticalSpacing = attributes.getDimensionPixelSize(attr, 0);
				break;

			case 2:
				highlightColor = attributes.getColor(attr, 0);
				break;

			default:
				break;
			}
		}
		// The TypedArray must not be used after recycle.
		attributes.recycle();
	}

	public int getHorizontalSpacing() {
		return horizontalSpacing;
	}

	public int getVerticalSpacing() {
		return verticalSpacing;
	}

	public int getHighlightColor() {
		return highlightColor;
	}

	/**
	 * Example: rowHeight 150, spacing 10 and row 2 give 2 × 160 = 320.
	 */
	public int getRowTop(int row, int rowHeight) {
		return getRowOffset(rowHeight) * row;
	}

	public int getColumnsWidth(int columns) {
		// Width of the first n columns without the trailing gap: with width 200 and spacing 10,
		// 3 columns give 630 - 10 = 620.
		return getColumnOffset(columns) - horizontalSpacing;
	}

	public int getRowsHeight(int rows, int rowHeight) {
		// Like getColumnsWidth, this leaves out the gap after the last row.
		return getRowTop(rows, rowHeight) - verticalSpacing;
	}

	public int getColumnOffset(int column) {
		return (itemWidth + horizontalSpacing) * column;
	}

	public int getRowOffset(int rowHeight) {
		return verticalSpacing + rowHeight;
	}

	public int getItemWidth() {
		return itemWidth;
	}

	public void setItemWidth(int itemWidth) {
		this.itemWidth = itemWidth;
	}

	public int getColumnAt(int x) {
		// The gap before a column counts as part of that column. Example: width 200 and spacing 10
		// give column 0 for x from 0 to 199 and column 1 for x from 200 to 409.
		return (x + horizontalSpacing) / (itemWidth + horizontalSpacing);		
	}

	public int getStartPadding(int panelWidth) {
		// Example: side paddings 40, panel 1000 and 4 columns of 200 with spacing 10 give a full
		// width of 830, a slack of 130, and a start padding of 20 + 65 = 85. Without slack, the
		// result is half the side paddings.
		int paddings = grid.getSidePaddings();
		int leftPadding = paddings / 2;

		int fullWidth = getColumnsWidth(grid.getColumnsCount());
		int gridPadding = panelWidth - paddings - fullWidth;
		if(gridPadding > 0) {
			leftPadding += gridPadding / 2;
		}

		return leftPadding;
	}

}
