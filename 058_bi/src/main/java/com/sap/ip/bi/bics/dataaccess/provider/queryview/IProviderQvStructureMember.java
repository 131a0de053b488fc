/*
 * Structure member uniting selector structure member and query-view characteristic member types.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview;

import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderStructureMember;

public interface IProviderQvStructureMember extends IProviderStructureMember, IProviderQvCharacteristicMember {

}
