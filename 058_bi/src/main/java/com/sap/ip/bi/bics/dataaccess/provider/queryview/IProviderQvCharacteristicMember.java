/*
 * Query-view member type over the selector member, adding nothing.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview;

import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristicMember;

public interface IProviderQvCharacteristicMember extends IProviderCharacteristicMember {

}
