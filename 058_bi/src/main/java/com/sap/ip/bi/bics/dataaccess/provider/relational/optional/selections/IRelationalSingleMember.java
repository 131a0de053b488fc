/*
 * Wraps a single member as a selection, with set to store the member and get to read it back.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.optional.selections;

import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.memberaccess.IRelationalMember;

/**
 * Interface for single member selections.
 */
public interface IRelationalSingleMember extends IRelationalSelection {
  void set(IRelationalMember member);

  IRelationalMember get();
}
