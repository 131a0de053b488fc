/*
 * Member access mode whose behaviour all comes from AccessMode, built around a provider member
 * access mode.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.bics.dataaccess.consumer.selector.IMemberAccessMode;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessMode;

public class MemberAccessMode extends AccessMode implements IMemberAccessMode{

  public MemberAccessMode(IProviderMemberAccessMode providerAccessMode) {
    super(providerAccessMode);
  }

}
