/*
 * Attribute value of a member. getValues returns a raw List for one Presentation rather than a
 * single value.
 */
package com.sap.ip.bi.bics.dataaccess.provider.selector.optional;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;

import java.util.List;

public abstract interface IProviderAttributeMember
extends IObject, IProviderInfoObjectMember
{
	public abstract List getValues(Presentation paramPresentation);
}
