/*
 * A result set data cell that holds a key figure id (kid) and an index into the result set's data
 * cell settings, on top of the value and tuples kept by its base class. setup must run before use.
 * It passes the value, tuples and entry flags to the base, registers the settings and picks up any
 * value lock. The settings-backed getters (value type, currency/unit, precision, decimals,
 * scaling) fetch the settings object once and cache it. RRI sender methods delegate to the query
 * view.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.resultset;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.rri.IResult;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsDataCell;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsCurrencyUnit;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDataCellDetailsSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.ProviderQvDataCellLockMap;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.resultset.fieldaccessors.DataCellAccessor;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.rri.IProviderRRISender;

import java.util.ArrayList;
import java.util.List;

public class ProviderRsDataCell extends ProviderRsDataCellBase implements IProviderRsDataCell, IProviderRRISender, IProviderRsDataCellDetailsSupport {

  protected int kid;
  protected int settingsId;
  private ProviderRsDataCellSettings cachedDataCellSettings;

  /**
   * The base setup must come first: it creates the rare content whose entry flag
   * isDataEntryEnabled reads below, and it stores the result set or column tuple that getQueryView
   * relies on. Only entry-enabled cells consider locks. With backend locking, the row's lock flag
   * is applied only when it is true. Otherwise a non-empty lock map is consulted through
   * isValueLocked, whose result is dropped but whose lookup gets cached in the rare content.
   */
  void setup(ProviderResultSet resultSet, DataCellAccessor dataCellAccessor, IRfcStructure dataCell, IProviderRsCurrencyUnit currencyUnit,
      IProviderRsAxisTuple columnTuple, IProviderRsAxisTuple rowTuple) {
    super.setup(resultSet, dataCellAccessor.getValue(dataCell), columnTuple, rowTuple, dataCellAccessor.getInputEnabled(dataCell),
        dataCellAccessor.getIsVirtualEntry(dataCell));
    settingsId = resultSet.createDataCellSettings(dataCellAccessor, dataCell, currencyUnit);
    this.kid = dataCellAccessor.getKid(dataCell);
    if (isDataEntryEnabled()) {
      if (getQueryView().isBackendValueLockingActive()) {
        boolean valueLocked = dataCellAccessor.getValueLocked(dataCell);
        if (valueLocked == true) {
          setValueLock(valueLocked);
        }
      } else {
        ProviderQvDataCellLockMap lockMap = resultSet.getQueryView().getDataCellLockMap();
        if (lockMap.size() > 0) {
          isValueLocked();
        }
      }
    }
  }

  /**
   * The ids are set to -1 before the base releases the value and tuples.
   */
  @Override
  public void destroy() {
    kid = -1;
    settingsId = -1;
    super.destroy();
  }

  @Override
  public int getKid() {
    return this.kid;
  }

  /**
   * Resolves settingsId through the result set on first use and keeps the object, so later getters
   * skip the lookup.
   */
  private ProviderRsDataCellSettings getSettings() {
    if (cachedDataCellSettings == null) {
      cachedDataCellSettings = this.getResultSet().getDataCellSetting(this.settingsId);
    }
    return cachedDataCellSettings;
  }

  public ResultSet.ValueException getValueException() {
    return getSettings().getValueException();
  }

  public int getNumericalPrecision() {
    return getSettings().getNumericalPrecision();
  }

  @Override
  public IProviderRsCurrencyUnit getCurrencyUnit() {
    return getSettings().getCurrencyUnit();

  }

  @Override
  public long getInt() {
    return 0;
  }

  @Override
  public ValueType getValueType() {
    return getSettings().getValueType();
  }

  @Override
  public String getCurrencyUnitString() {
    return "";
  }

  @Override
  public boolean hasDataCellDetails() {
    return true;
  }

  @Override
  public int getDefaultDecimalPlaces() {
    return getSettings().getDefaultDecimalPlaces();
  }

  @Override
  public int getDefaultScalingFactor() {
    return getSettings().getDefaultScalingFactor();
  }

  @Override
  public boolean isRRISender() {
    return getQueryView().isRRISender();
  }

  @Override
  public List getRRIReceivers() {
    return getQueryView().getSpecificRRIReceivers(this);
  }

  @Override
  public IProviderCharacteristic getFocusCharacteristic() {
    return null;
  }

  @Override
  public boolean subComponentsHaveDifferentRRIReceivers() {
    return false;
  }

  @Override
  public boolean isGenericRRISender() {
    return getQueryView().isGenericRRISender();
  }

  /**
   * The server state is synchronized before the generic receiver processes this cell.
   */
  @Override
  public IResult processGenericRRI() {
    getQueryView().synchronizeServerState();
    return getQueryView().getGenericRRIReceiver().processRRI(this);
  }

  /**
   * Row tuple context comes before column tuple context. Tuples that are null or not RRI senders
   * add nothing, so the list may be empty.
   */
  @Override
  public List getMemberContext() {
    List result = new ArrayList<>();
    IProviderRsAxisTuple rowTuple = getRowsTuple();
    IProviderRsAxisTuple columnTuple = getColumnsTuple();
    if (rowTuple != null && rowTuple instanceof IProviderRRISender) {
      result.addAll(((IProviderRRISender) rowTuple).getMemberContext());
    }
    if (columnTuple != null && columnTuple instanceof IProviderRRISender) {
      result.addAll(((IProviderRRISender) columnTuple).getMemberContext());
    }
    return result;
  }

  public boolean getBoolean() {
    return false;
  }

  public String getString() {
    return null;
  }
}
