/*
 * Orders rows by one attribute, comparing the attribute's raw bytes through the attribute's type.
 */
package com.sap.ip.me.persist.fileio.spi;

import com.sap.ip.me.api.persist.meta.AttributeDescriptor;
import com.sap.ip.me.spi.persist.IAttributeDescriptor;
import com.sap.ip.me.spi.persist.ISingleSortOrder;

public class QuerySortOrderSingle implements QuerySortOrder, ISingleSortOrder {
	final AttributeDescriptorImpl attribute;
	final boolean isAscending;

	public QuerySortOrderSingle(AttributeDescriptorImpl attribute,
			boolean isAscending) {
		this.attribute = attribute;
		this.isAscending = isAscending;
	}

	public boolean isAscending() {
		return isAscending;
	}

	public boolean isMultiple() {
		return false;
	}

	public IAttributeDescriptor getIAttributeDescriptor() {
		return attribute;
	}

	public int compare(Object o1, Object o2) {
		// Both arguments must be encoded rows; the type compares the slice at the attribute's
		// offset, of byteLen bytes, in each.
		int result = attribute.type.compare((byte[]) o1, (byte[]) o2,
				attribute.getOffset(), attribute.byteLen);
		// Descending flips the sign, so a result of 5 becomes -5 and the order reverses.
		return isAscending ? result : -result;
	}

	public AttributeDescriptor getAttributeDescriptor() {
		throw ExHelper.unimplementedMethod();
	}


	/**
	 * Writes the attribute followed by asc or desc inside parentheses.
	 */
	public void append(int detailLevel) {
		Log.append('(');

			Log.append(attribute, detailLevel);

		Log.append(' ');
		Log.append(isAscending ? "asc)" : "desc)");
	}

}
