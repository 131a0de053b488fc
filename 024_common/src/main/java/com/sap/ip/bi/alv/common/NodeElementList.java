/*
 * Holds a list of node elements and remembers a lead-selected element. It also records whether the
 * last call to set it replaced a non-null element with null.
 */
package com.sap.ip.bi.alv.common;

import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;

import java.util.ArrayList;

public class NodeElementList extends ArrayList<IWDNodeElement> {

	private static final long serialVersionUID = -8655558875308459039L;

	private IWDNodeElement leadSelectedElem;
	private boolean leadSelectedElemCleared;

	public NodeElementList(final int initialCapacity) {
		super(initialCapacity);
	}

	public NodeElementList() {
		super(10);
	}

	public IWDNodeElement getLeadSelectedElement() {
		return this.leadSelectedElem;
	}

	public boolean isLeadSelectedElementCleared() {
		return this.leadSelectedElemCleared;
	}

	public void setLeadSelectedElement(final IWDNodeElement element) {
		// Setting null twice in a row leaves the flag true after the first call and false after
		// the second.
		if (this.leadSelectedElem != null && element == null) {
			this.leadSelectedElemCleared = true;
		} else {
			this.leadSelectedElemCleared = false;
		}
		this.leadSelectedElem = element;
	}
}
