/*
 * Orders IDebugMessage objects by creation time in milliseconds, earliest first. Messages created
 * in the same millisecond compare as equal, and any other object type throws
 * UnsupportedOperationException.
 */
package com.sap.ip.bi.bics.remote.impl.rmi.msg;

import com.sap.ip.bi.bics.remote.dbgmessage.IDebugMessage;

import java.util.Comparator;

public class DebugMessageComparator implements Comparator {
	public DebugMessageComparator() {
		//empty
	}

	public int compare(Object o1, Object o2) {
		if (!(o1 instanceof IDebugMessage) || !(o2 instanceof IDebugMessage)) {
			throw new UnsupportedOperationException("DebugMessageComparator only compares IDebugMessage objects.");
		}

		IDebugMessage m1 = (IDebugMessage) o1;
		IDebugMessage m2 = (IDebugMessage) o2;

		if (m1.getCreationDate().getTime() == m2.getCreationDate().getTime()) {
			return 0;
		}
		else if (m1.getCreationDate().getTime() < m2.getCreationDate().getTime()) {
			return -1;
		}
		else {
			return 1;
		}
	}
}
