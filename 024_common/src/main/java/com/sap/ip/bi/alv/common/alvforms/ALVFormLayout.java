/*
 * Base of the grid and flow layouts: owns the ordered element list they fill and offers iteration
 * and lookup over it.
 */
package com.sap.ip.bi.alv.common.alvforms;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class ALVFormLayout implements IALVFormLayout {

	protected ArrayList<IALVFormElement> mElements;

	// -----------------------------------------------------------------------

	public ALVFormLayout() {
		super();
		mElements = new ArrayList<IALVFormElement>();
	}

	// -----------------------------------------------------------------------

	public Iterator<IALVFormElement> iterateElements() {
		// Iteration includes the null cells a grid pads in.
		return mElements.iterator();
	}

	// -----------------------------------------------------------------------------

	public int findElement(IALVFormElement iElement) {
		// Returns -1 if absent; the shown element classes do not override equals, so matching is
		// by identity.
		return mElements.indexOf(iElement);
	}

}
