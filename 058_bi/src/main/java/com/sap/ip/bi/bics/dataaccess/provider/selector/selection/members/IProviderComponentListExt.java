package com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members;

import com.sap.ip.bi.util.TriStateBool;

/**
 * extends IComponentList by a method for implementing the
 * ISelectionCapabiltiesModel
 */
public interface IProviderComponentListExt extends IProviderComponentList
{
  /**
   * Answers in three states rather than a plain boolean, depending on isLiteral.
   */
  public TriStateBool isSingleMemberSelection(boolean isLiteral);  
}
