/*
 * Single-member exit of a query-view attribute that resolves and caches the one member its
 * provider exit points to.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.Attribute;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttributeMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISingleMemberExit;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSingleMemberExit;

public class QvAttributeSingleMemberExit extends QvAttributeMembersExit implements ISingleMemberExit {


  public QvAttributeSingleMemberExit(QvAttribute attribute, IProviderSingleMemberExit providerMembersExit) {
    super(attribute, providerMembersExit);

  }

  @Override
  public IInfoObjectMember getMember() {

    // Resolved on the first call and cached afterwards. If the lookup yields null, the field stays
    // null and the next call repeats it.
    if(member == null) {
      // The exit cast holds because the constructor accepts only an IProviderSingleMemberExit; the
      // provider member must be an IProviderAttributeMember.
      IProviderAttributeMember providerMember = (IProviderAttributeMember) ((IProviderSingleMemberExit) this.providerMembersExit).getMember();
      // The member comes from the owning attribute's getMember rather than being wrapped here.
      this.member = (IAttributeMember) ((Attribute) this.getAttribute()).getMember(providerMember);
    }

    return this.member;
  }

  private IAttributeMember member;

}
