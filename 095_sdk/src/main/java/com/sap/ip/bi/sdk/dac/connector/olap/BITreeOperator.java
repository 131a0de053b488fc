/*
 * Wraps the integer tree-operator codes inherited from BIOdboMetadataConstants.BITreeOperator in
 * six fixed instances. The private constructor stops callers from making others, so each operator
 * is a single shared object.
 */
package com.sap.ip.bi.sdk.dac.connector.olap;

import com.sap.ip.bi.sdk.dac.connector.olap.odbo.BIOdboMetadataConstants;

/**
 * The tree operators of a member search: the members returned relative to
 * the member searched for.
 */
public final class BITreeOperator extends BIOdboMetadataConstants.BITreeOperator {

	/**
	 * Each instance passes its inherited MDTREEOP code to the parent constructor.
	 */
	public static final BITreeOperator CHILDREN = new BITreeOperator(MDTREEOP_CHILDREN);
	public static final BITreeOperator SIBLINGS = new BITreeOperator(MDTREEOP_SIBLINGS);
	public static final BITreeOperator PARENT = new BITreeOperator(MDTREEOP_PARENT);
	public static final BITreeOperator SELF = new BITreeOperator(MDTREEOP_SELF);
	public static final BITreeOperator DESCENDANTS = new BITreeOperator(MDTREEOP_DESCENDANTS);
	public static final BITreeOperator ANCESTORS = new BITreeOperator(MDTREEOP_ANCESTORS);

	private BITreeOperator(int value) {
		super(value);
	}
}
