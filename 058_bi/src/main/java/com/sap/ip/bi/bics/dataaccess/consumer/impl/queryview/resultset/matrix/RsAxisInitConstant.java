/*
 * Typed constant passed to the init methods of matrix axes and data; its three shared instances
 * are the only values defined here, each named by the string given to Constant.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.matrix;

import com.sap.ip.bi.base.constants.Constant;

public class RsAxisInitConstant extends Constant {
	public final static RsAxisInitConstant INIT_0_SIZE_TUPLES = new RsAxisInitConstant("Init0SizeTuples"); //$NON-NLS-1$

	public final static RsAxisInitConstant INIT_1_SIZE_DATA = new RsAxisInitConstant("Init1SizeData"); //$NON-NLS-1$

	public final static RsAxisInitConstant INIT_2_DATA = new RsAxisInitConstant("Init2Data"); //$NON-NLS-1$

	
	/**
	 * <p>
	 * Construct the Constant.
	 * </p>
	 * @param constant
	 */
	protected RsAxisInitConstant(String constant) {
		super(constant);
	}

}
