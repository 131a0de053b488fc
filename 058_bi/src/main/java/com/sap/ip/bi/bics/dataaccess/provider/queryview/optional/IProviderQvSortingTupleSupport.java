/*
 * Optional capability that sets the member context for sorting by a data cell, given as a
 * modifiable list of info object members.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.optional;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;

public abstract interface IProviderQvSortingTupleSupport
{
  public abstract void setSortByDataCellMemberContext(IModifiableList<IProviderInfoObjectMember> memberContext);
}
