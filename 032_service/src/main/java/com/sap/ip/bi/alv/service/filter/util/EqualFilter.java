/*
 * Accepts a value only when comparing it with the bound gives exactly zero.
 */
package com.sap.ip.bi.alv.service.filter.util;

public class EqualFilter extends AbstractFilter {

    /** {@inheritDoc} */
	@Override
	protected boolean matches(int compareValue) {
    		return compareValue == 0;
	}
}
