/*
 * Gives the three cell status values as aliases of the BICellStatus instances, so either type can
 * name them.
 */
package com.sap.ip.bi.sdk.dac.result;

import com.sap.ip.bi.sdk.dac.result.impl.BICellStatus;

/**
 * The status of a data set cell, read from its STATUS column.
 */
public interface IBICellStatus {

	public static final IBICellStatus OK = BICellStatus.OK;
	public static final IBICellStatus ERROR = BICellStatus.ERROR;
	public static final IBICellStatus NULL = BICellStatus.NULL;
}
