/*
 * A members exit that stands for exactly one member. The first getMember call asks the provider
 * single member exit for its provider member. The characteristic then maps that provider member to
 * a consumer member. The result is cached, so later calls return the same object without asking
 * the provider again.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview;

import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISingleMemberExit;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSingleMemberExit;

public class QvCharacteristicSingleMemberExit
  extends QvCharacteristicMembersExit
  implements ISingleMemberExit
{
  /**
   * Null until the first getMember call fills it.
   */
  private ICharacteristicMember member;
  
  public QvCharacteristicSingleMemberExit(IQvCharacteristicInternal characteristic, IProviderSingleMemberExit providerMembersExit)
  {
    super(characteristic, providerMembersExit);
  }
  
  public IInfoObjectMember getMember()
  {
    if (this.member == null)
    {
      // The cast is valid because the constructor only accepts an IProviderSingleMemberExit as the
      // exit it passes up.
      IProviderInfoObjectMember providerMember = ((IProviderSingleMemberExit)this.providerMembersExit).getMember();
      // Maps the provider member through the characteristic. If this mapping returns null, the
      // field stays null and the next call asks the provider again.
      this.member = ((ICharacteristicMember)((IQvCharacteristicInternal)getInfoObject()).getMember(providerMember));
    }
    return this.member;
  }
}
