/*
 * Immutable description of one cell editor. The constructor fixes its name, the ColumnCellEditor
 * class to use and a read-only flag, and descriptors order by name only.
 */
package com.sap.ip.bi.alv.service.personalization.ccm.repository;

import com.sap.ip.bi.alv.common.model.ColumnCellEditor;

/**
 * A cell editor a column may get through a customer extension: its name, editor class and
 * whether it is read-only.
 */
public class ColumnEditorDescriptor implements Comparable<ColumnEditorDescriptor> {

  private final String name;

  private final Class<? extends ColumnCellEditor> editorClass;

  private final boolean readOnly;

  public ColumnEditorDescriptor(final String name, final Class<? extends ColumnCellEditor> editorClass, final boolean readOnly) {
    this.name = name;
    this.editorClass = editorClass;
    this.readOnly = readOnly;
  }

  public String getName() {
    return name;
  }

  public Class<? extends ColumnCellEditor> getEditorClass() {
    return editorClass;
  }

  public boolean isReadOnly() {
    return readOnly;
  }

  /** Descriptors sort by name. */
  public int compareTo(final ColumnEditorDescriptor other) {
    // Uses plain String order, which is case-sensitive: "Zeta" sorts before "alpha" because
    // uppercase letters come first. A null name on either side throws NullPointerException.
    return name.compareTo(other.name);
  }
}
