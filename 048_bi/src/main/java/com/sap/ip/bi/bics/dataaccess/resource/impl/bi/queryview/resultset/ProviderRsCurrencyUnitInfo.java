/*
 * Wraps one row of an RFC currency/unit table and classifies it once, in the constructor. The
 * row's SID decides whether the row is a currency or a unit, and whether it is an error or an
 * exotic entry. The query methods derive everything from those flags: mixed means the matching
 * kind plus exotic. getUnits and getCurrencies return either a one-element array holding this
 * object, which serves as its own element, or an empty array. The table is a shared cursor, so
 * every method that reads a column first moves the cursor back to this object's row.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.resultset;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsCurrencyElement;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsCurrencyUnit;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsUnitElement;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.IBIProviderObject;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.exceptions.BicsResourceBwRuntimeException;

public class ProviderRsCurrencyUnitInfo implements IBIProviderObject, IProviderRsCurrencyUnit, IProviderRsUnitElement, IProviderRsCurrencyElement {

  /**
   * Shared table cursor; only the stored row index ties this object to its data.
   */
  private final IRfcTable cudimInfo;
  private final int cudimInfoIndex;

  private boolean isCurrency;
  private boolean isError = false;
  private boolean isExotic = false;
  private final int sid;

  private static IProviderRsCurrencyElement[] empty = new IProviderRsCurrencyElement[0];
  /**
   * One-element array holding this object, built once per instance and returned by the element
   * getters.
   */
  private final IProviderRsCurrencyElement[] myself = new IProviderRsCurrencyElement[] { this };

  private final String mixedText;

  /**
   * Positions the cursor on the given row before reading SID, and a negative SID throws. Other
   * values pick the flags by range. For example, SID 5 gives a plain currency and 1000000000 gives
   * a plain unit. 0 and 999999999 match no earlier test, so they reach the final branch as an
   * exotic unit.
   */
  ProviderRsCurrencyUnitInfo(IRfcTable cudimInfo, int index, String mixedText) {
    super();
    this.cudimInfo = cudimInfo;
    this.cudimInfoIndex = index;
    this.mixedText = mixedText;
    this.cudimInfo.setRow(index);
    sid = this.cudimInfo.getInt("SID");

    if (sid < 0) {
      throw new BicsResourceBwRuntimeException("InvalidCudimid", new Object[] { new Integer(sid) });
    } else if (sid > 0 && sid < 999999999 && sid != 999999997) {
      isCurrency = true;
    } else if (sid > 999999999 && sid < 2000000250 && sid != 1999999997) {
      isCurrency = false;
    } else if (sid == 999999997) {
      isCurrency = true;
      isError = true;
    } else if (sid == 2000000309) {
      isCurrency = false;
      isExotic = true;
    } else if (sid == 2000000308) {
      isCurrency = false;
      isExotic = true;
    } else if (sid == 1999999997) {
      isCurrency = false;
      isError = true;
    } else if (sid == 1999999997) {
      isCurrency = false;
      isError = true;
    } else if (sid == 2000000301 || sid == 2000000302 || sid == 2000000306) {
      isCurrency = true;
      isExotic = true;
    } else if (sid == 2000000304 || sid == 2000000305) {
      isCurrency = false;
      isExotic = true;
    } else {
      isCurrency = false;
      isExotic = true;
    }
  }

  @Override
  public boolean isEmpty() {
    return false;
  }

  @Override
  public boolean hasCurrency() {
    return isCurrency;
  }

  @Override
  public boolean hasUnit() {
    return !isCurrency;
  }

  @Override
  public boolean isMixedCurrency() {
    return (hasCurrency() && isExotic);
  }

  @Override
  public boolean isMixedUnit() {
    return (hasUnit() && isExotic);
  }

  @Override
  public IProviderRsUnitElement[] getUnits() {
    if (hasUnit()) {
      return (IProviderRsUnitElement[]) (Object) myself;
    } else {
      return (IProviderRsUnitElement[]) (Object) empty;
    }
  }

  @Override
  public IProviderRsCurrencyElement[] getCurrencies() {
    if (hasCurrency()) {
      return myself;
    } else {
      return empty;
    }
  }

  /**
   * Error entries never touch the table. Otherwise the column read depends on the kind: CURRENCY
   * for currencies, UNIT for units.
   */
  @Override
  public String getName() {
    if (isError) {
      return "ERROR";
    } else {
      cudimInfo.setRow(cudimInfoIndex);
      if (hasCurrency()) {
        return cudimInfo.getString("CURRENCY");
      } else {
        return cudimInfo.getString("UNIT");
      }
    }
  }

  /**
   * Mixed entries return the text passed to the constructor. Otherwise CURRTXT is used, falling
   * back to the UNIT column when CURRTXT is null or empty.
   */
  @Override
  public String getText() {
    if (isError) {
      return "ERROR";
    } else if (isMixedCurrency() || isMixedUnit()) {
      return mixedText;
    } else {
      cudimInfo.setRow(cudimInfoIndex);
      String text = cudimInfo.getString("CURRTXT");
      if (text != null && text.length() > 0) {
        return text;
      } else {
        return cudimInfo.getString("UNIT");
      }
    }
  }

  @Override
  public int getPower() {
    return 1;
  }

  /**
   * True only when the row's CURRFLAG equals "B"; comparing from the literal keeps a null column
   * value from throwing.
   */
  @Override
  public boolean displayBeforeNumber() {
    cudimInfo.setRow(cudimInfoIndex);
    return "B".equals(cudimInfo.getString("CURRFLAG"));
  }

  @Override
  public int getId() {
    return this.sid;
  }

  /**
   * Hashing by SID puts this object in the same bucket as a ProviderRsCurrencyUnitMapRetriever
   * probe set to the same SID.
   */
  @Override
  public int hashCode() {
    return this.sid;
  }

  @Override
  public boolean hasAlternativeName() {
    return false;
  }

  @Override
  public String getAlternativeName() {
    return null;
  }

  /**
   * Apart from identity, only a map retriever can be equal: it compares its SID with this object's
   * id. Any other object, including another info with the same SID, is unequal.
   */
  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    } else if (obj instanceof ProviderRsCurrencyUnitMapRetriever) {
      return obj.equals(this);
    }
    return false;
  }
}
