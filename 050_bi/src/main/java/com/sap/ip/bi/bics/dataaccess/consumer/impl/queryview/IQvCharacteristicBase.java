/*
 * Extends the query-view characteristic contract with a lookup that yields the consumer-side
 * member for a provider-side info-object member.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;

public interface IQvCharacteristicBase extends IQvCharacteristic {
  IQvCharacteristicMember getMember(IProviderInfoObjectMember providerMember);
}
