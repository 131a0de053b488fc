package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.ICharacteristicMemberBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;

/**
 * Internal projection of {@link IQvCharacteristicMember}
 */
public interface IQvCharacteristicMemberInternal extends IQvCharacteristicMember, ICharacteristicMemberBase {

}
