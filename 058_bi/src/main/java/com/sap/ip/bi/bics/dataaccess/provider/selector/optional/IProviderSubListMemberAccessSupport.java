/*
 * Paged member access. countMembers gives the total for a selection and component, and
 * getMembersSubList returns one window of that same member set, so both take the same selection
 * and component pair.
 */
package com.sap.ip.bi.bics.dataaccess.provider.selector.optional;

import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;

import java.util.List;

public interface IProviderSubListMemberAccessSupport
{
  public abstract List getMembersSubList(IProviderSelection paramIProviderSelection, IProviderComponent paramIProviderComponent, int paramInt1, int paramInt2);

  public abstract int countMembers(IProviderSelection paramIProviderSelection, IProviderComponent paramIProviderComponent);
}
