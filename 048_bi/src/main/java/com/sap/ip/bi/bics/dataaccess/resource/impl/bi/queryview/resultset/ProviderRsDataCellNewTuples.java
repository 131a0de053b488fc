/*
 * Represents a data cell placed by a column tuple and a row tuple. Its display attributes are not
 * stored; they are read on demand from a data entry mask. getKid builds a key from a fixed part
 * plus the ids of the members of the query view's first two structures found on the cell's tuples.
 * getDataCellMask fetches the mask for that key and caches it until the key changes. The
 * value-type, precision, decimal, scaling, currency and data-entry getters all go through that
 * mask and the result set's data cell accessor, and fall back to fixed defaults when no mask
 * exists.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.resultset;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvStructure;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsDataCell;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsCurrencyUnit;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDataCellCurrencyUnitSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDataCellDataEntrySupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDataCellDetailsSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDataEntrySupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.IBIProviderObject;

import java.util.Iterator;

public class ProviderRsDataCellNewTuples extends ProviderRsDataCellBase
  implements
    IProviderRsDataCellDetailsSupport,
    IProviderRsDataCell,
    IProviderRsDataCellDataEntrySupport,
    IProviderRsDataCellCurrencyUnitSupport
{
  /**
   * Mask cached for the key held in lastKid; null before any fetch and after destroy.
   */
  private IRfcStructure dataCellMask;
  /**
   * Key the cached mask belongs to. It starts at 0 and destroy resets it to 0, so a key of 0 is
   * served from the cache (null at that point) without a call to getDataEntryMask.
   */
  private int lastKid;

  public void setup(
    ProviderResultSet rs,
    ProviderRsAxisTupleBase columnsTuple,
    ProviderRsAxisTupleBase rowsTuple)
  {
    // The initial value is 0.0; the cell's attributes come later from the mask, not from setup.
    super.setup(rs, 0.0D, columnsTuple, rowsTuple, false, false);
  }

  public void destroy()
  {
    dataCellMask = null;
    lastKid = 0;
    super.destroy();
  }

  IRfcStructure getDataCellMask()
  {

    // The key is recomputed on each call, but only a changed key triggers a new lookup, so
    // repeated getters on one cell share one fetch.
    int kid = this.getKid();
    if (kid != this.lastKid) {
      this.dataCellMask =
          getProviderDataCells().getDataEntryMask(kid);
      this.lastKid = kid;
    }

    return this.dataCellMask;
  }

  public ValueType getValueType()
  {
    IRfcStructure dataCellMask = getDataCellMask();

    // Without a mask the cell is treated as a plain double.
    if (dataCellMask == null) {
      return ValueType.DOUBLE;
    }

    return getResultSet().getDataCellAccessor(dataCellMask)
        .getValueType(dataCellMask);
  }

  /**
   * Returns the first element of the tuple whose member belongs to the given structure, or null
   * when none does.
   */
  private IProviderRsAxisTupleElement getTupleElement(
    IProviderRsAxisTuple tuple,
    IProviderCharacteristic dimension)
  {
    Iterator elementsIter = tuple.getElements().iterator();
    while (elementsIter.hasNext()) {
      IProviderRsAxisTupleElement element =
          (IProviderRsAxisTupleElement) elementsIter.next();
      IProviderQvCharacteristicMember axisMember =
          element.getCharacteristicMember();
      // Elements without a characteristic member are skipped, and the info object is compared by
      // reference, not with equals.
      if ((axisMember != null)
          && (axisMember.getInfoObject() == dimension)) {
        return element;
      }
    }
    return null;
  }

  public boolean hasNewValue()
  {
    return super.hasNewValue();
  }

  /**
   * Adds member ids to the fixed part. Example: fixed part 5, first-structure member id 3 and
   * second-structure member id 2 give 5 + 3 + 2 * 1000 = 2008. A structure missing from both
   * tuples adds nothing.
   */
  int getKid()
  {
    int result = getProviderDataCells().getFixKidPart();
    // A fixed part of -1 is returned as is, with no member ids added.
    if (result == -1) {
      return -1;
    }

    IProviderQvCharacteristicMember member = null;
    IProviderQvStructure structure0 =
        (IProviderQvStructure) getQueryView().getStructure(0);
    IProviderRsAxisTuple columnsTuple = getColumnsTuple();
    IProviderRsAxisTuple rowsTuple = getRowsTuple();

    if (structure0 != null) {
      // Columns are searched first; the rows tuple is consulted only when the columns gave no
      // member of this structure.
      if (columnsTuple != null) {
        IProviderRsAxisTupleElement element =
            getTupleElement(columnsTuple, structure0);
        if (element != null) {
          member = element.getCharacteristicMember();
        }
      }
      if ((rowsTuple != null) && (member == null)) {
        IProviderRsAxisTupleElement element =
            getTupleElement(rowsTuple, structure0);
        if (element != null) {
          member = element.getCharacteristicMember();
        }
      }
      if (member != null) {
        // The member is cast to IBIProviderObject to read its numeric id, which goes into the
        // units part of the key.
        result += ((IBIProviderObject) member).getId();
      }
    }

    // Reset so that a member found for the first structure is not reused for the second.
    member = null;
    IProviderQvStructure structure1 =
        (IProviderQvStructure) getQueryView().getStructure(1);
    if (structure1 != null) {
      if (columnsTuple != null) {
        IProviderRsAxisTupleElement element =
            getTupleElement(columnsTuple, structure1);
        if (element != null) {
          member = element.getCharacteristicMember();
        }
      }
      if ((rowsTuple != null) && (member == null)) {
        IProviderRsAxisTupleElement element =
            getTupleElement(rowsTuple, structure1);
        if (element != null) {
          member = element.getCharacteristicMember();
        }
      }
      if (member != null) {
        // second structure's member id is encoded in the thousands
        result += ((IBIProviderObject) member).getId() * 1000;
      }
    }
    return result;
  }

  public ResultSet.ValueException getValueException()
  {
    // The new-value check comes first, so a cell without a new value reports NULL even when
    // getValue returns 0.0.
    if (!hasNewValue()) {
      return ResultSet.ValueException.NULL;
    }
    if (getValue() == 0.0D) {
      return ResultSet.ValueException.ZERO;
    }
    return ResultSet.ValueException.NORMAL;
  }

  public int getNumericalPrecision()
  {
    IRfcStructure dataCellMask = getDataCellMask();
    if (dataCellMask != null) {
      return getResultSet().getDataCellAccessor(dataCellMask)
          .getMaxPrec(dataCellMask);
    }
    // Both this and getDefaultDecimalPlaces default to 7 when there is no mask.
    return 7;
  }

  public int getDefaultDecimalPlaces()
  {
    IRfcStructure dataCellMask = getDataCellMask();
    if (dataCellMask != null) {
      return getResultSet().getDataCellAccessor(dataCellMask)
          .getNumPrec(dataCellMask);
    }
    return 7;
  }

  public IProviderRsCurrencyUnit getCurrencyUnit()
  {
    IRfcStructure dataCellMask = getDataCellMask();
    if (dataCellMask != null) {
      // The currency unit is looked up by the currency dimension id the accessor reads from the
      // mask; without a mask, entry 0 is used.
      return getProviderDataCells().currencyUnit
          .get(getResultSet()
              .getDataCellAccessor(dataCellMask).getCudimId(dataCellMask));
    }
    return getProviderDataCells().currencyUnit
        .get(0);
  }

  /**
   * Starts from the mask's input-enabled flag (false without a mask), then may turn it off because
   * of result members on either axis.
   */
  public boolean isDataEntryEnabled()
  {
    IRfcStructure dataCellMask = getDataCellMask();

    boolean isDataEntryEnabled = false;

    if (dataCellMask != null) {
      isDataEntryEnabled = getResultSet()
          .getDataCellAccessor(dataCellMask).getInputEnabled(dataCellMask);
    }

    if (isDataEntryEnabled) {
      int size;
      IProviderRsAxisTuple columnsTuple = getColumnsTuple();
      IProviderRsAxisTuple rowsTuple = getRowsTuple();
      // A tuple that supports data entry but reports it disabled still allows entry unless one of
      // its elements is a result member. Tuples without that support, or reporting enabled, leave
      // the flag unchanged.
      if ((columnsTuple instanceof IProviderRsDataEntrySupport)
          && (!((IProviderRsDataEntrySupport) columnsTuple)
              .isDataEntryEnabled())) {
        size = columnsTuple.getElements().size();
        // The loop stops at the first result member. The flag then stays false, so the rows loop
        // below runs no iterations.
        for (int i = 0; (i < size) && (isDataEntryEnabled); i++) {
          isDataEntryEnabled = !((IProviderRsAxisTupleElement) columnsTuple
              .getElements().get(i)).getCharacteristicMember().getType()
              .isResult();
        }

      }

      if ((rowsTuple instanceof IProviderRsDataEntrySupport)
          && (!((IProviderRsDataEntrySupport) rowsTuple)
              .isDataEntryEnabled())) {
        size = rowsTuple.getElements().size();
        for (int i = 0; (i < size) && (isDataEntryEnabled); i++) {
          isDataEntryEnabled = !((IProviderRsAxisTupleElement) rowsTuple
              .getElements().get(i)).getCharacteristicMember().getType()
              .isResult();
        }
      }

    }

    return isDataEntryEnabled;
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
    return null;
  }

  public boolean hasDataCellDetails()
  {
    return true;
  }

  public int getDefaultScalingFactor()
  {
    IRfcStructure dataCellMask = getDataCellMask();
    if (dataCellMask != null) {
      // Without a mask the scaling factor is 0.
      return getResultSet().getDataCellAccessor(dataCellMask)
          .getDefaultScale(dataCellMask);
    }
    return 0;
  }

  public boolean getBoolean()
  {
    return false;
  }
}
