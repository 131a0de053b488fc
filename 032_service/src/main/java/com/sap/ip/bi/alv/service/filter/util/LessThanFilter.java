/*
 * Accepts a value only when it compares strictly below the bound, so equality is rejected.
 */
package com.sap.ip.bi.alv.service.filter.util;

public class LessThanFilter extends AbstractFilter {

    /** {@inheritDoc} */
	@Override
	protected boolean matches(int compareValue) {
    		return compareValue < 0;
	}
}
