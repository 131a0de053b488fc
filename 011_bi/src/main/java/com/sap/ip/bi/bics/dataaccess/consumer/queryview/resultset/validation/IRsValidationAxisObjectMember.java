/*
 * Links one axis tuple to the validation axis object describing its axis.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.validation;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;

public interface IRsValidationAxisObjectMember
{
  public IRsValidationAxisObject getAxisObject();
  public IRsAxisTuple getTuple();
}
