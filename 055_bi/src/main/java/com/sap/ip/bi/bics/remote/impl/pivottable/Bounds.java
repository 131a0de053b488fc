package com.sap.ip.bi.bics.remote.impl.pivottable;

import java.awt.Point;

/**
 * A rectangle of cells with both corners inclusive. The Points are stored as given, not copied,
 * and the getters return those same mutable objects.
 */
class Bounds 
	{
	private final Point upperLeft;
	private final Point lowerRight;
	
	public Bounds(Point upperLeft, Point lowerRight) {
		// Only upperLeft is checked. lowerRight is taken as is.
		if (upperLeft.getX() < 0 || upperLeft.getY() < 0)
			throw new IllegalArgumentException("upperLeft must not have a negative coordinate!");
		this.upperLeft = upperLeft;
		this.lowerRight = lowerRight;		
	}

	@Deprecated
	public Bounds(int colCount, int rowCount) {
		if (colCount < 0 || rowCount < 0)
			throw new IllegalArgumentException("colCount must not be negative!");
		upperLeft = new Point(0, 0);
		// A count of 0 gives a lower-right coordinate of -1, and hence a size of 0.
		lowerRight = new Point(colCount - 1, rowCount - 1);
	}

	public Point getUpperLeft() {
		return upperLeft;
	}
	
	public Point getLowerRight() {
		return lowerRight;
	}

	/**
	 * @return number of columns
	 */
	public int getSizeX() {
		// With inclusive corners, (0,0) to (2,1) gives sizeX 3 and sizeY 2.
		return lowerRight.x + 1 - upperLeft.x;
	}
	
	/**
	 * @return number of rows
	 */
	public int getSizeY() {
		return lowerRight.y + 1 - upperLeft.y;
	}

	/**
	 * @return String value
	 */
	public String toString() {
		return "Bounds - " + upperLeft + " - " + lowerRight;
	}

	/**
	 * Checks if a given Bounds is both below or above this Bounds and both have the same sizeX
	 * @param bounds
	 * @return true if the given bounds is directly below/above and aligned with this Bounds
	 */
	public boolean isVerticallyAlignedWith(Bounds bounds) {
		// True only when the left edges match, the widths match, and one block starts on the row
		// right after the other ends, e.g. (0,0)-(2,1) and (0,2)-(2,4).
		if (upperLeft.x == bounds.upperLeft.x) {
			if (upperLeft.y < bounds.upperLeft.y) {
				return (lowerRight.y + 1 == bounds.upperLeft.y && getSizeX() == bounds.getSizeX());
			} else {
				return (bounds.lowerRight.y + 1 == upperLeft.y && getSizeX() == bounds.getSizeX());
			}
		}
		return false;
	}

	/**
	 * Checks if a given Bounds is both right of or left of this Bounds and both have the same sizeY
	 * @param bounds
	 * @return true if the given bounds is directly left/right of and aligned with this Bounds
	 */
	public boolean isHorizontallyAlignedWith(Bounds bounds) {
		// This is the same test turned sideways: the top edges and heights must match, and the
		// columns must touch.
		if (upperLeft.y == bounds.upperLeft.y) {
			if (upperLeft.x < bounds.upperLeft.x) {
				return (lowerRight.x + 1 == bounds.upperLeft.x && getSizeY() == bounds.getSizeY());
			} else {
				return (bounds.lowerRight.x + 1 == upperLeft.x && getSizeY() == bounds.getSizeY());
			}
		}
		return false;
	}

}
