/*
 * A node element made with no model, change list or mapping.
 */
package com.sap.ip.bi.alv.nodeelements;

public class ALVDummyNodeElement extends ALVNodeElement {

	public ALVDummyNodeElement() {
		super(null, null, null);
	}
}
