package com.sap.ip.bi.alv.common;

import java.util.Iterator;

/**
 * Interface for subtotal containers. Every subtotal may have several columns.
 *
 */
public interface ISubTotalContainer {

  /**
   * Return sub total for a column.
   *
   * @param alvColumn alv column
   * @return The subtotal for a column.
   */
  public ISubTotal getSubTotal(String alvColumn);

  /**
   * Sets the subtotal for a column.
   *
   * @param alvColumn alv column
   * @param subTotal The subtotal.
   */
  public void setSubTotal(String alvColumn, ISubTotal subTotal);

  /**
   * Returns an iterator over the columns.
   *
   * @return An iterator over the columns.
   */
  public Iterator<String> iterateColumns();

  /**
   * Return the number of totals for this subtotal container.
   *
   * @return The number of totals for this subtotal container.
   */
  public int getNoTotals();

  /**
   * Returns the id of the grouping this total container belongs.
   *
   * @return the id of the grouping this total container belongs.
   */
  public String getGroupingId();

  /**
   * Positioner that exposes this container's columns, subtotals and reference objects, so totals
   * can be displayed.
   */
  public ITotalPositioner getTotalPositioner();
}
