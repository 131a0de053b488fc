/*
 * Signals a rejected page setup, such as a negative page size or an anchor outside the data area,
 * as a localized error identified by a Localization key.
 */
package com.sap.ip.bi.bics.remote.impl.pivottable;

import com.sap.ip.bi.base.exception.BIBaseException;
import com.sap.ip.bi.bics.remote.Localization;

public class PivotTablePageInfoException extends BIBaseException {

	public PivotTablePageInfoException(String key, Object[] arguments) {
		super(Localization.class, key, arguments);
	}

}
