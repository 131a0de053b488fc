package com.sap.ip.bi.bics.dataaccess.provider.designtime;

import com.sap.ip.bi.base.application.service.ISystemServiceDescription;

public interface IProviderDesignTimeServiceDescription extends
		ISystemServiceDescription<IProviderDesignTimeService> {
	/**
	 * Flags that control what the design-time service reads; each setter has a matching getter.
	 */
	void setReadHierarchies(boolean readHierarchies);
	boolean areHierarchiesRead();
	
	/**
	 * Allows to add the members to design time objects.
	 * @param readMembers Set to true to add members.
	 */
	void setReadMembers(boolean readMembers);
	
	boolean areMembersRead();
}
