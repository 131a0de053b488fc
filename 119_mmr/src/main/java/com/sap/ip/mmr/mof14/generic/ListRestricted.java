/*
 * Plain ArrayList subtype; its constructor takes an attribute name and adds no behaviour of its
 * own.
 */
package com.sap.ip.mmr.mof14.generic;

import java.util.ArrayList;

public class ListRestricted extends ArrayList {

	private static final long serialVersionUID = 5249026376905338103L;

	public ListRestricted(String attributeName) {
	}
}
