/*
 * Internal structure contract: a characteristic that also gives access to its provider object,
 * with member lookup and the highest internal member id.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview;

import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.IStructureBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructureMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvStructure;

public interface IQvStructureInternal extends IQvStructure, IObjectProviderAccess, IQvCharacteristicInternal, IStructureBase {

	/**
	 * Looks up a member by a string together with a presentation; the overload below takes a
	 * single unique string.
	 */
	public IQvStructureMember getMember(String pm, Presentation presentation);

	public IQvStructureMember getMember(String unique);
	
	public int getMaxInternalMemberId();

	public IProviderQvStructure getProviderStructure();
}
