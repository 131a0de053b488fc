/*
 * Snapshot of a data cell's display attributes: precision, decimal places, scaling, value type,
 * value exception and currency unit. setup reads them once from a data cell accessor. equals and
 * hashCode work on these attributes and ignore the id set through setId, so two settings with the
 * same attributes compare equal whatever their ids.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.resultset;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.base.impl.IDestructible;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsCurrencyUnit;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.resultset.fieldaccessors.DataCellAccessor;

public class ProviderRsDataCellSettings
  implements
    IDestructible
{
  /**
   * Set only through setId; setup and destroy leave it unchanged.
   */
  private int m_id;

  private IProviderRsCurrencyUnit m_currencyUnit;
  private ResultSet.ValueException m_valueException;
  private ValueType m_valueType;
  private int m_numPrec;
  private int m_maxPrec;
  private int m_defaultScale;
  /**
   * Cached hash, where 0 means not yet computed; destroy does not reset it.
   */
  private int m_hash;

  public void setup(
    DataCellAccessor dataCellAccessor,
    IRfcStructure dataCell,
    IProviderRsCurrencyUnit currencyUnit)
  {
    // Each attribute is read from the given structure through the accessor; the currency unit is
    // stored as passed.
    m_maxPrec = dataCellAccessor.getMaxPrec(dataCell);
    m_numPrec = dataCellAccessor.getNumPrec(dataCell);
    m_valueException = dataCellAccessor.getValueException(dataCell);
    m_valueType = dataCellAccessor.getValueType(dataCell);
    m_defaultScale = dataCellAccessor.getDefaultScale(dataCell);
    m_currencyUnit = currencyUnit;
  }

  public void destroy()
  {
    m_currencyUnit = null;
    m_valueException = null;
    m_valueType = null;
    m_numPrec = 0;
    m_maxPrec = 0;
    m_defaultScale = 0;
  }

  public int getId()
  {
    return m_id;
  }

  public void setId(int id)
  {
    m_id = id;
  }

  public ResultSet.ValueException getValueException()
  {
    return m_valueException;
  }

  public int getNumericalPrecision()
  {
    // Numerical precision maps to the accessor's max precision, while getDefaultDecimalPlaces maps
    // to its num precision, as in the mask-based cell.
    return m_maxPrec;
  }

  public IProviderRsCurrencyUnit getCurrencyUnit()
  {
    return m_currencyUnit;
  }

  public ValueType getValueType()
  {
    return m_valueType;
  }

  public int getDefaultDecimalPlaces()
  {
    return m_numPrec;
  }

  public int getDefaultScalingFactor()
  {
    return m_defaultScale;
  }

  public boolean equals(Object obj)
  {
    if ((obj instanceof ProviderRsDataCellSettings)) {
      ProviderRsDataCellSettings other = (ProviderRsDataCellSettings) obj;
      // Value exception and value type are compared by reference; the currency unit is compared
      // with equals.
      return (other.m_defaultScale == m_defaultScale)
          && (other.m_maxPrec == m_maxPrec)
          && (other.m_numPrec == m_numPrec)
          && (other.m_valueException == m_valueException)
          && (other.m_valueType == m_valueType)
          && (other.m_currencyUnit.equals(m_currencyUnit));
    }
    return false;
  }

  public int hashCode()
  {
    // Hashes scale, max precision, num precision and currency unit with factor 31. Example: scale
    // 0, max precision 7, num precision 2 and currency hash h give (7 * 31 + 2) * 31 + h = 6789 +
    // h.
    if (m_hash == 0) {
      int hashFair = 31;
      m_hash = (hashFair * m_hash + m_defaultScale);
      m_hash = (hashFair * m_hash + m_maxPrec);
      m_hash = (hashFair * m_hash + m_numPrec);
      m_hash = (hashFair * m_hash + m_currencyUnit.hashCode());
    }
    return m_hash;
  }
}
