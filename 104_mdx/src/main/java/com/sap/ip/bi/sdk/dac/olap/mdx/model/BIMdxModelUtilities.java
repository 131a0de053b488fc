/*
 * Maps an axis index to its MDX axis name.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model;

/**
 * Helpers for building MDX statements.
 */
public class BIMdxModelUtilities {

	private static final String[] AXIS_NAMES = { "COLUMNS", "ROWS", "PAGES", "SECTIONS", "CHAPTERS" };

	private BIMdxModelUtilities() {
	}

	/** The name of the axis: COLUMNS, ROWS, PAGES, SECTIONS, CHAPTERS, then AXIS(n). */
	public static String getAxisName(int axis, IBIMdxFactory factory) {
		// Index 0 gives COLUMNS and 4 gives CHAPTERS, while 5 gives AXIS(5). A negative index
		// throws ArrayIndexOutOfBoundsException.
		return axis < AXIS_NAMES.length ? AXIS_NAMES[axis] : "AXIS(" + axis + ")";
	}
}
