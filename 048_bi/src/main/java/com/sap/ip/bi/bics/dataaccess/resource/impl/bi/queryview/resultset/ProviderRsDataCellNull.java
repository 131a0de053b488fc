/*
 * Stands for a cell at a row and column position that has no data. It reports value 0.0, type
 * double, value exception NULL and a shared empty currency unit. setup picks its row and column
 * tuples by position from the result set's axes. It can still act as an RRI sender: it delegates
 * to the query view and passes itself, so receivers can read the member context built from its
 * tuples.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.resultset;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.rri.IResult;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsDataCell;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsCurrencyUnit;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDataCellCurrencyUnitSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.rri.IProviderRRISender;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProviderRsDataCellNull extends ProviderRsDataCellBase
  implements
    IProviderRsDataCell,
    IProviderRsDataCellCurrencyUnitSupport,
    IProviderRRISender
{
  /**
   * One empty currency unit is shared by all null cells; getCurrencyUnit returns that same object
   * each time.
   */
  private static ProviderRsCurrencyUnitEmpty s_currencyUnit =
      new ProviderRsCurrencyUnitEmpty();

  void setup(
    ProviderResultSet rs,
    int rowId,
    int columnId)
  {
    ProviderRsAxisTupleBase rowsTuple = null;
    ProviderRsAxisTupleBase columnsTuple = null;

    List rowTuples = rs.getAxis(Axis.ROWS).getTuples();
    // An axis without tuples leaves its tuple null instead of indexing into it. Otherwise rowId,
    // and columnId below, must be valid indexes into that axis's tuples.
    if (rowTuples.size() > 0) {
      rowsTuple = (ProviderRsAxisTupleBase) rowTuples.get(rowId);
    }

    List columnTuples = rs.getAxis(Axis.COLUMNS).getTuples();
    if (columnTuples.size() > 0) {
      columnsTuple = (ProviderRsAxisTupleBase) columnTuples.get(columnId);
    }

    super.setup(rs, 0.0D, columnsTuple, rowsTuple, false,
        false);
  }

  public double getValue()
  {
    return 0.0D;
  }

  public ValueType getValueType()
  {
    return ValueType.DOUBLE;
  }

  public ResultSet.ValueException getValueException()
  {
    return ResultSet.ValueException.NULL;
  }

  public Date getDate()
  {
    return null;
  }

  public long getTimeSpan()
  {
    return 0L;
  }

  public long getInt()
  {
    return 0L;
  }

  public String getString()
  {
    return null;
  }

  public String getCurrencyUnitString()
  {
    // Returns an empty string, unlike getString, which returns null.
    return "";
  }

  public IProviderRsCurrencyUnit getCurrencyUnit()
  {
    return s_currencyUnit;
  }

  public boolean isRRISender()
  {
    return getQueryView().isRRISender();
  }

  public List getRRIReceivers()
  {
    return getQueryView().getSpecificRRIReceivers(this);
  }

  public IProviderCharacteristic getFocusCharacteristic()
  {
    return null;
  }

  public boolean subComponentsHaveDifferentRRIReceivers()
  {
    return false;
  }

  public boolean isGenericRRISender()
  {
    return getQueryView().isGenericRRISender();
  }

  public IResult processGenericRRI()
  {
    // The server state is synchronized before the generic receiver processes this cell.
    getQueryView().synchronizeServerState();
    return getQueryView().getGenericRRIReceiver().processRRI(this);
  }

  /**
   * Row context comes first, then column context. Each present tuple must implement
   * IProviderRRISender; a missing axis contributes nothing, so a cell with no tuples yields an
   * empty list.
   */
  public List getMemberContext()
  {
    List result = new ArrayList();
    getResultSet();
    IProviderRsAxisTuple rowsTuple = getRowsTuple();
    if (rowsTuple != null) {
      result.addAll(((IProviderRRISender) rowsTuple)
          .getMemberContext());
    }
    IProviderRsAxisTuple columnsTuple = getColumnsTuple();
    if (columnsTuple != null) {
      result.addAll(((IProviderRRISender) columnsTuple)
          .getMemberContext());
    }
    return result;
  }

  public boolean getBoolean()
  {
    return false;
  }

  int getKid()
  {
    // Fixed key 0, whatever the tuples are.
    return 0;
  }
}
