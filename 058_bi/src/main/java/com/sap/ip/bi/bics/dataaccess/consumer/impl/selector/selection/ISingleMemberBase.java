/*
 * Internal single-member component that extends the shared component base with a setup step taking
 * an info object and a provider single member.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.IInfoObjectBase;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.ISingleMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSingleMember;

public abstract interface ISingleMemberBase
  extends ISingleMember, IComponentBase
{
  public abstract void setupSingleMember(IInfoObjectBase paramIInfoObjectBase, IProviderSingleMember paramIProviderSingleMember);
}
