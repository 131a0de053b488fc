/*
 * Accepts a value that compares equal to or below the bound.
 */
package com.sap.ip.bi.alv.service.filter.util;

public class LessOrEqualFilter extends AbstractFilter {

    /** {@inheritDoc} */
	@Override
	protected boolean matches(int compareValue) {
    		return compareValue <= 0;
	}
}
