/*
 * A formula element holding one query-view structure member, which setMember replaces.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvStructureMember;

public interface IProviderQvFormulaStructureMember extends IProviderQvFormulaElement
{
	public abstract IProviderQvStructureMember getMember();
	public abstract void setMember(IProviderQvStructureMember structureMember);
}
