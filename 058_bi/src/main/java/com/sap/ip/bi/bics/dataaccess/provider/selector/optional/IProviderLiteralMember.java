/*
 * Member built from a literal string: setValue stores text for a given Presentation, and
 * getPresentation returns a Presentation.
 */
package com.sap.ip.bi.bics.dataaccess.provider.selector.optional;

import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;

public abstract interface IProviderLiteralMember
  extends IProviderInfoObjectMember
{
	public abstract void setValue(Presentation paramPresentation, String paramString);
	
	public abstract Presentation getPresentation();
}
