/*
 * Describes one hierarchy level by its number, its display text and the members that sit on that
 * level.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.optional.hierarchy;

import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.memberaccess.IRelationalMember;

import java.util.List;

/**
 * Interface for hierarchy levels.
 */
public interface IRelationalLevel {
  int getLevelNumber();

  String getLevelText();

  List<? extends IRelationalMember> getNodes();
}
