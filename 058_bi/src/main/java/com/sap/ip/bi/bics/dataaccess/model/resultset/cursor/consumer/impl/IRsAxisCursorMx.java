/*
 * Cursor hooks, plus a notification that carries an axis cursor index and an offset.
 */
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.impl;

import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.base.IRsCursorMx;

public interface IRsAxisCursorMx extends IRsCursorMx {
	void notifyAxisCursorChange(int axisCurosrIndex, int offset);
}
