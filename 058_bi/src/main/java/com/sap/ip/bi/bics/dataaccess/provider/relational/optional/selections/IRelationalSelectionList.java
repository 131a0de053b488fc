package com.sap.ip.bi.bics.dataaccess.provider.relational.optional.selections;

import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.memberaccess.IRelationalMember;

import java.util.List;

/**
 * Interface for selection lists.
 */
public interface IRelationalSelectionList extends IRelationalSelection {
  /**
   * Holds nested selections, while add takes a member rather than a selection.
   */
  List<? extends IRelationalSelection> getSelections();

  /**
   * Add a selection to this list.
   *
   * @param member
   */
  void add(IRelationalMember member);
}
