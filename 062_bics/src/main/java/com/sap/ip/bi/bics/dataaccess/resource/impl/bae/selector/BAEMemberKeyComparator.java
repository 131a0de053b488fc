/*
 * Orders member key strings. When the value type is INTEGER, "#" sorts before every other key and
 * the rest compare numerically; otherwise keys use plain string order with nulls first.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector;

import com.sap.ip.bi.base.application.base.ValueType;

import java.util.Comparator;

public class BAEMemberKeyComparator implements Comparator<String> {
	
	/**
	 * Stays null until setMemberValueType is called, so a fresh comparator takes the string
	 * branch.
	 */
	private ValueType memberValueType;
	public BAEMemberKeyComparator(){
		
	}
	public void setMemberValueType(ValueType type){
		memberValueType = type;
	}

	@Override
	public int compare(String o1, String o2) {
		if (memberValueType == ValueType.INTEGER) {
	
			if ("#".equals(o1)) {
				return "#".equals(o2) ? 0 : -1;
			} else if ("#".equals(o2)) {
				return 1;
			}
			// compare numerically, falling back to string comparison
			try {
				// If either key is not an int, as in "10" against "9a", both fall back to lexical
				// order, and "10" then sorts first.
				int i1 = Integer.parseInt(o1);
				int i2 = Integer.parseInt(o2);
				return i1 < i2 ? -1 : (i1 > i2 ? 1 : 0);
			} catch (NumberFormatException exc) {
				return o1.compareTo(o2);
			}
		} else {
			if (o1 == null && o2 == null) {
				return 0;
			} else if (o1 == null && o2 != null) {
				return -1;
			} else if (o2 == null) {
				return 1;
			} else {
				return o1.compareTo(o2);
			}
		}
	}

}
