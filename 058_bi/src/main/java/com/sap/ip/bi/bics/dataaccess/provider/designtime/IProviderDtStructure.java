/*
 * Characteristic that may hold key figures and lists its structure members.
 */
package com.sap.ip.bi.bics.dataaccess.provider.designtime;

import java.util.List;

public interface IProviderDtStructure extends IProviderDtCharacteristic {

	boolean containsKeyFigures();
	List<? extends IProviderDtStructureMember> getMembers();
}
