package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations.NoContent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzHierarchyResultSetSelectionMode;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;

/** Java model of QvHierarchyResultSet */
public class SzHierarchyResultSet extends QueryModelObject {

  /**
   * Shared instance carrying the defaults: breakHierarchy false, selection mode Default, and no
   * sorting.
   */
  @NoContent public static final SzHierarchyResultSet DEFAULT = new SzHierarchyResultSet();

  private boolean breakHierarchy;
  private SzHierarchyResultSetSelectionMode selectionMode;
  private SzSorting sorting;

  public SzHierarchyResultSet() {
    super();
    // Selection mode starts at Default rather than null. setSelectionMode accepts null and stores
    // it as given.
    this.selectionMode = SzHierarchyResultSetSelectionMode.Default;
  }

  /** True means that irrelevant nodes on higher levels are set to obtain a tearable hierarchy */
  public void setBreakHierarchy(boolean breakHierarchy) {
    this.breakHierarchy = breakHierarchy;
  }

  /** @return True means that irrelevant nodes on higher levels are set to obtain a tearable hierarchy */
  public boolean isBreakHierarchy() {
    return breakHierarchy;
  }

  /** Sets the selection mode. See {@link SzHierarchyResultSetSelectionMode} */
  public void setSelectionMode(SzHierarchyResultSetSelectionMode selectionMode) {
    this.selectionMode = selectionMode;
  }

  /** @return The hierarchy result set selection mode. See {@link SzHierarchyResultSetSelectionMode} */
  public SzHierarchyResultSetSelectionMode getSelectionMode() {
    return this.selectionMode;
  }

  /** Sets a sorting for the hierarchy result set. */
  public void setSorting(SzSorting sorting) {
    // Sorting stays null until set.
    this.sorting = sorting;
  }

  /** @return The sorting of the hierarchy result set. */
  public SzSorting getSorting() {
    return this.sorting;
  }

  public void accept(ISzQueryModelVisitor visitor) {
    visitor.visit(this);
  }
}
