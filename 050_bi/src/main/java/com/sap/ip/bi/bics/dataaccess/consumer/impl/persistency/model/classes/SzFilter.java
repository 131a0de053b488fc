package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations.NoContent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations.ReferenceElement;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzDrillDownSorting;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryContent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;

import java.util.ArrayList;
import java.util.List;

/** Java model of QvFilter */
public class SzFilter extends SzAbstractComponent implements ISzQueryContent {
  /**
   * Fixed number returned by getComponentNo for every filter.
   */
  @NoContent private static final int COMPONENT_NO = 5;

  @ReferenceElement private SzFilter containedFilter;

  /**
   * Final and handed out directly by getDefinitions. addDefinition does no duplicate or null
   * check, so the same drill-down can appear more than once.
   */
  private final List<SzDrillDown> definitions;

  /**
   * Both sortings stay null until set.
   */
  private ISzDrillDownSorting selectionStateSorting;
  private ISzDrillDownSorting selectionSpaceSorting;

  SzFilter(String uid) {
    super(uid);
    this.definitions = new ArrayList<>();
  }

  @Override
  public int getComponentNo() {
    return COMPONENT_NO;
  }

  /** Allows to nest the filter in another filter. */
  public void setContainedFilter(SzFilter containedFilter) {
    // Only stores the reference; null clears it.
    this.containedFilter = containedFilter;
  }

  /**
   * @return The filter, which this filter is nested in, or <code>null</code> if there is no such
   *     filter.
   */
  public SzFilter getContainedFilter() {
    return this.containedFilter;
  }

  /** @return A list of all definitions of this filter. */
  public List<SzDrillDown> getDefinitions() {
    return this.definitions;
  }

  /** Adds a definition to the filter. */
  public void addDefinition(SzDrillDown drillDown) {
    this.definitions.add(drillDown);
  }

  /** Sets a value for the sorting of the selection states. */
  public void setSelectionStateSorting(ISzDrillDownSorting selectionStateSorting) {
    this.selectionStateSorting = selectionStateSorting;
  }

  /** @return The selection state sorting of the filter. */
  public ISzDrillDownSorting getSelectionStateSorting() {
    return this.selectionStateSorting;
  }

  /** Sets a value for the sorting of the selection spaces. */
  public void setSelectionSpaceSorting(ISzDrillDownSorting selectionSpaceSorting) {
    this.selectionSpaceSorting = selectionSpaceSorting;
  }

  /** @return The selection space sorting of the filter. */
  public ISzDrillDownSorting getSelectionSpaceSorting() {
    return this.selectionSpaceSorting;
  }

  public void accept(ISzQueryModelVisitor visitor) {
    visitor.visit(this);
  }
}
