/*
 * Hooks that a cursor-backed model object receives for refresh, cursor changes and teardown.
 */
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.base;

public interface IRsCursorMx {
	void refreshData();
	void prepareCursorChange();
	void postprocessCursorChange();
	void destroy();
}
