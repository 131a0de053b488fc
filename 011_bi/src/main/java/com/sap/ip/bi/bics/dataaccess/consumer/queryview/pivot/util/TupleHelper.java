/*
 * Builds a string key for a result-set axis tuple by joining each element's characteristic member
 * key with ".". Node members are prefixed with their node type name and "!". For example, a leaf
 * "A" followed by a node of type "T" named "N" gives "A.T!N". A missing member or member type
 * throws IllegalStateException, and an empty tuple gives "".
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.util;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

public class TupleHelper {

	public static String createTupleKey(IRsAxisTuple tuple) {
		int size = tuple.size();
		BiStringBuilder buffer = BiStringBuilderFactory.getNextAvailable(TupleHelper.class, size * 2);
		for (int i = 0; i < size; i++) {
			// The separator goes before every element except the first, so there is no leading or
			// trailing dot.
			if (i > 0) {
				buffer.append(".");
			}
			IRsAxisTupleElement element = tuple.getElement(i);
			ICharacteristicMember member = element.getCharacteristicMember();
			if (member == null) {
				throw new java.lang.IllegalStateException("Assertion: member == null");
			}
			if (member.getType() == null) {
				throw new java.lang.IllegalStateException("Assertion: member.getType() == null");
			}
			// The node type prefix keeps a node key distinct from a leaf member with the same
			// name.
			if (member.getType().isNode()) {
				buffer.append(member.getNode().getNodeType().getName());
				buffer.append("!");
				buffer.append(member.getName());
			} else {
				buffer.append(member.getName());
			}
		}
		return buffer.resolveAndRelease();
	}
}
