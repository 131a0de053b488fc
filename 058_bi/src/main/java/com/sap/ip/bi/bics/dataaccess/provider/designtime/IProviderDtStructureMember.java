package com.sap.ip.bi.bics.dataaccess.provider.designtime;

/**
 * Interface for structure member in the design time.
 */
public interface IProviderDtStructureMember extends
		IProviderDtCharacteristicMember {
	/**
	 * Key figure of this structure member.
	 */
	IProviderDtKeyFigure getKeyFigure();
}
