/*
 * Marks each relational selection with a Selection component type, so that selection kinds can be
 * told apart.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.optional.selections;

import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;

/**
 * Selection interface.
 */
public interface IRelationalSelection {
  Selection.ComponentType getType();
}
