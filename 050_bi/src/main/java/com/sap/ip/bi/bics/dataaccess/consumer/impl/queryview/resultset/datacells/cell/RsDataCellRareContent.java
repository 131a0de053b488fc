/*
 * Holds rarely needed per-cell data: a list-calculation flag and value, an invalid-value string, a
 * result set, planning date, time span and value, a provider cell, and alert thresholds.
 * setAlertThreshold keeps the highest-level threshold in m_maxAlertThreshold and only creates a
 * list once a second threshold arrives. The static accessors accept a null container and then
 * return neutral defaults (0, an empty list, NORMAL, null), so cells without rare content need no
 * instance. destroy clears every field, while resetAlertInfos clears only the alert state.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.cell;

import com.sap.ip.bi.base.application.base.impl.IDestructible;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvException.AlertLevel;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.exception.QvThreshold;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.IListCalculationValue;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.ResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvThreshold;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCell;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsDataCell;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Holds additional value and status information for a data cell. The
 * "setter" methods are package-private and meant to be called from within the
 * model.
 */
public class RsDataCellRareContent implements IDestructible
{
  /**
   * Shared read-only empty list returned for cells without alerts, so no list is allocated for
   * them.
   */
  private static final List<IQvThreshold> s_emptyUnmodifiableList = Collections
      .unmodifiableList(new ArrayList<IQvThreshold>(0));

  private boolean m_isListCalculationResult;
  private IListCalculationValue m_listCalculationValue;
  private String m_invalidValue;
  private ResultSet m_resultSet;
  private Date m_planningDate;
  private long m_planningTimeSpan;
  private double m_planningValue;
  private IProviderRsDataCell m_providerCell;
  private IQvThreshold m_maxAlertThreshold;
  /**
   * Stays null while at most one threshold is recorded; once created it holds every recorded
   * threshold in arrival order, starting with the first.
   */
  private List<IQvThreshold> m_alertThresholds;

  public void destroy()
  {
    resetAlertInfos();
    m_isListCalculationResult = false;
    m_listCalculationValue = null;
    m_invalidValue = null;
    m_resultSet = null;
    m_planningDate = null;
    m_planningTimeSpan = 0L;
    m_planningValue = 0.0d;
    m_providerCell = null;
  }

  /**
   * After this, the next setAlertThreshold call is treated as the first alert again.
   */
  void resetAlertInfos()
  {
    m_maxAlertThreshold = null;
    m_alertThresholds = null;
  }

  /**
   * The first threshold only sets the maximum. The second creates the list seeded with the first,
   * so the list stays complete. For example, with levels A, then a higher B, then B again, the
   * maximum becomes the first B and the list has three entries.
   */
  void setAlertThreshold(QvThreshold threshold, IRsDataCell sourceDataCell)
  {
    if (m_maxAlertThreshold == null)
    {
      // First alert
      m_maxAlertThreshold = threshold;
    }
    else
    {
      if (m_alertThresholds == null)
      {
        m_alertThresholds = new ArrayList<IQvThreshold>(4);

        m_alertThresholds.add(m_maxAlertThreshold);
      }

      m_alertThresholds.add(threshold);

      // The comparison is strict, so a threshold with an equal level keeps the earlier one as
      // maximum.
      if (threshold.getAlertLevel().compareTo(m_maxAlertThreshold.getAlertLevel()) > 0)
      {
        m_maxAlertThreshold = threshold;
      }
    }
  }

  /**
   * Returns 0 without a container or alert, 1 when only the maximum is set, and otherwise the list
   * size.
   */
  static int countAlerts(RsDataCellRareContent container)
  {
    if (container == null)
    {
      return 0;
    }
    else if (container.m_alertThresholds == null)
    {
      return container.m_maxAlertThreshold == null ? 0 : 1;
    }
    else
    {
      return container.m_alertThresholds.size();
    }
  }

  /**
   * Creates the list lazily with the single maximum as its entry, so later setAlertThreshold calls
   * append to a list that is already complete.
   */
  static List<IQvThreshold> getAlertThresholds(RsDataCellRareContent container)
  {
    if (container == null)
    {
      return s_emptyUnmodifiableList;
    }
    else if (container.m_alertThresholds == null)
    {
      if (container.m_maxAlertThreshold == null)
      {
        return s_emptyUnmodifiableList;
      }

      container.m_alertThresholds = new ArrayList<IQvThreshold>(1);

      container.m_alertThresholds.add(container.m_maxAlertThreshold);
    }

    // The wrapper is read-only for callers but reflects thresholds added to the container later.
    return Collections.unmodifiableList(container.m_alertThresholds);
  }

  static AlertLevel getMaxAlertLevel(RsDataCellRareContent container)
  {
    // A missing container and a cell without alerts both report NORMAL.
    if (container == null || container.m_maxAlertThreshold == null)
    {
      return AlertLevel.NORMAL;
    }
    else
    {
      return container.m_maxAlertThreshold.getAlertLevel();
    }

  }

  static IQvThreshold getMaxAlertThreshold(RsDataCellRareContent container)
  {
    if (container == null)
    {
      return null;
    }

    return container.m_maxAlertThreshold;
  }

  void setListCalculationResult(boolean isResult)
  {
    m_isListCalculationResult = isResult;
  }

  boolean isListCalculationResult()
  {
    return m_isListCalculationResult;
  }

  IListCalculationValue getListCalculationValue()
  {
    return m_listCalculationValue;
  }

  void setListCalculationValue(IListCalculationValue value)
  {
    m_listCalculationValue = value;
  }

  String getInvalidValue()
  {
    return m_invalidValue;
  }

  void setInvalidValue(String value)
  {
    m_invalidValue = value;
  }

  ResultSet getResultSet()
  {
    return m_resultSet;
  }

  void setResultSet(ResultSet resultSet)
  {
    m_resultSet = resultSet;
  }

  Date getPlanningDateValue()
  {
    return m_planningDate;
  }

  void setPlanningDateValue(Date date)
  {
    m_planningDate = date;
  }

  long getPlanningTimeSpan()
  {
    return m_planningTimeSpan;
  }

  void setPlanningTimeSpan(long timeSpan)
  {
    m_planningTimeSpan = timeSpan;
  }

  double getPlanningValue()
  {
    return m_planningValue;
  }

  void setPlanningValue(double value)
  {
    m_planningValue = value;
  }

  IProviderRsDataCell getProviderCell()
  {
    return m_providerCell;
  }

  void setProviderCell(IProviderRsDataCell cell)
  {
    m_providerCell = cell;
  }

}
