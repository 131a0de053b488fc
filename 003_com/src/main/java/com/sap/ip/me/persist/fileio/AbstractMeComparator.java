/*
 * Base comparator whose compareTo delegates to ComparatorHelper, leaving compare to subclasses.
 */
package com.sap.ip.me.persist.fileio;

import com.sap.ip.me.api.services.MeComparator;

/**
 * @see ComparatorHelper
 */
public abstract class AbstractMeComparator implements MeComparator {
	public int compareTo(Object o1, Object o2) {
		return ComparatorHelper.compareTo(o1, o2);
	}
	public abstract int compare(Object o1, Object o2) ;
}
