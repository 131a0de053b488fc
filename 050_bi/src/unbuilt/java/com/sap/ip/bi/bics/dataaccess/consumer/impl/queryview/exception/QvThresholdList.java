/*
 * Keeps a list of thresholds that all belong to one exception and keeps it sorted with the highest
 * alert level first. Each add or set first rejects a threshold owned by a different exception and
 * then sorts the list again. getMaxThreshold therefore returns the first matching threshold, which
 * has the highest level. getValidThresholds gathers every match in list order, and
 * getMaxAlertLevel reads the level of the first element.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.exception;

import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvThreshold;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCell;
import com.sap.ip.bi.bics.exceptions.BicsBaseRuntimeException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class QvThresholdList extends ModifiableList
{
  private final QvException exception;
  private boolean sorted;
  private boolean blockSorting;

  public QvThresholdList(QvException exception)
  {
    super(exception.getSelector().getApplication());
    this.sorted = false;
    this.blockSorting = false;
    this.exception = exception;
  }

  public QvThresholdList(QvException exception, int initialCapacity) {
    super(exception.getSelector().getApplication(), initialCapacity);
    this.sorted = false;
    this.blockSorting = false;
    this.exception = exception;
  }

  public void add(int index, Object element)
  {
    if (((QvThreshold)element).getException() != this.exception)
    {
      throw new BicsBaseRuntimeException("InvalidExceptionComponent");
    }
    super.add(index, element);
    this.sorted = false;
    sort();
  }

  public boolean add(Object o)
  {
    if (((QvThreshold)o).getException() != this.exception)
    {
      throw new BicsBaseRuntimeException("InvalidExceptionComponent");
    }
    boolean result = super.add(o);
    this.sorted = false;
    sort();
    return result;
  }

  public Object set(int index, Object element)
  {
    if (((QvThreshold)element).getException() != this.exception)
    {
      throw new BicsBaseRuntimeException("InvalidExceptionComponent");
    }
    Object result = super.set(index, element);
    this.sorted = false;
    sort();
    return result;
  }

  /**
   * Returns null when no threshold matches the cell.
   */
  IQvThreshold getMaxThreshold(IRsDataCell dataCell)
  {
    sort();
    this.sorted = true;

    int size = size();
    for (int i = 0; i < size; i++) {
      QvThreshold threshold = (QvThreshold)get(i);
      if (threshold.check(dataCell))
        return threshold;
    }
    return null;
  }

  /**
   * This does not sort. It returns null, not an empty list, when nothing matches.
   */
  List getValidThresholds(IRsDataCell dataCell)
  {
    List thresholds = null;
    int size = size();
    for (int i = 0; i < size; i++) {
      QvThreshold threshold = (QvThreshold)get(i);
      if (threshold.check(dataCell)) {
        if (thresholds == null) thresholds = new ArrayList(size - i);
        thresholds.add(threshold);
      }
    }
    return thresholds;
  }

  /**
   * On an empty list this returns NORMAL.
   */
  com.sap.ip.bi.bics.dataaccess.base.constants.QvException.AlertLevel getMaxAlertLevel()
  {
    sort();
    this.sorted = true;

    if (size() > 0) {
      return ((QvThreshold)get(0)).getAlertLevel();
    }
    return com.sap.ip.bi.bics.dataaccess.base.constants.QvException.AlertLevel.NORMAL;
  }

  /**
   * blockSorting keeps set calls made while Collections.sort is running from starting a nested
   * sort. A locked list is unlocked for the sort and then locked again. Lists with fewer than two
   * elements are only marked as sorted.
   */
  private void sort()
  {
    if ((!this.blockSorting) && (!this.sorted) && (size() > 1)) {
      this.blockSorting = true;
      boolean locked = isLocked();
      if (locked) setLocked(false);
      Collections.sort(this);
      if (locked) setLocked(true);
      this.blockSorting = false;
    }
    this.sorted = true;
  }
}
