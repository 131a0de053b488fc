/*
 * Member built from literal text: a value is set per presentation, and it reports one
 * presentation.
 */
package com.sap.ip.bi.bics.dataaccess.provider.designtime;

import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;

public interface IProviderDtLiteralMember extends IProviderDtInfoObjectMember {

	Presentation getPresentation();
	void setValue(Presentation presentation, String value);
}
