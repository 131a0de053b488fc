/*
 * Holds the single root layout of a form; createGrid and createFlow each build a new layout,
 * replace any previous one and return it so the caller can fill it.
 */
package com.sap.ip.bi.alv.common.alvforms;

/**
 * Container for different types of layout.
 *
 */
public class ALVFormContent {

	protected IALVFormLayout mLayout;

	// -----------------------------------------------------------------------

	public ALVFormGridLayout createGrid(int iColCount) {
		ALVFormGridLayout vLayout = new ALVFormGridLayout();
		vLayout.setColCount(iColCount);
		// Replaces any earlier layout, whose elements are then no longer reachable through
		// getLayout.
		mLayout = vLayout;
		return vLayout;
	}

	// -----------------------------------------------------------------------

	public ALVFormFlowLayout createFlow() {
		ALVFormFlowLayout vLayout = new ALVFormFlowLayout();
		mLayout = vLayout;
		return vLayout;
	}

	// -----------------------------------------------------------------------

	public IALVFormLayout getLayout() {
		// Null until createGrid or createFlow has been called.
		return mLayout;
	}

}
