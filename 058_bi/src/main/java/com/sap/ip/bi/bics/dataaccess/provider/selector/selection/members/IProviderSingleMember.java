package com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members;

import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;

public interface IProviderSingleMember extends IProviderComponent
{
  public IProviderInfoObjectMember get();

  /**
   * The shift applies to the member from get and is separate from the descendant level.
   */
  public int getShift();

  public void set(IProviderInfoObjectMember member);

  public void setShift(int shift);

  /**
   * Address an entire sub-tree of level "level" rolled up from the current base
   * member IsingleMember
   */
  public void setDescendantLevel(int level);

  /**
   * int value that specifies to which level of hierarchy this members belongs
   */
  public int getDescendantsLevel();
}
