/*
 * Extends IRfcTableRow with one more method, setRow, which takes an int row.
 */
package com.sap.ip.bi.base.application.service.rfcproxy.base;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTableRow;

public interface IRfcTableRowBase extends IRfcTableRow {

  public abstract void setRow(int row) ;

}
