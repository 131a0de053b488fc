/*
 * Implements refreshData, destroy, prepareCursorChange and postprocessCursorChange as empty
 * bodies, so every provider subclass inherits them as no-ops.
 */
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.impl;

import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.base.IRsCursorMx;

public class ProviderCursor  implements IRsCursorMx{

	@Override
	public void refreshData() {
		
	}

	@Override
	public void destroy() {
		
	}

	@Override
	public void prepareCursorChange() {
		
	}

	@Override
	public void postprocessCursorChange() {

	}


}
