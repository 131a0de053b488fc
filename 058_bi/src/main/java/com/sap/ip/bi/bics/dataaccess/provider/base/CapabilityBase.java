/*
 * Base for named capability constants; its protected constructor limits creation to subclasses and
 * this package.
 */
package com.sap.ip.bi.bics.dataaccess.provider.base;

import com.sap.ip.bi.base.constants.Constant;

public class CapabilityBase extends Constant {

	protected CapabilityBase( String constant) {
		super(constant);
	}
}
