/*
 * Declares a tuple of an axis as a raw, untyped list of elements.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset;

import java.util.List;

public abstract interface IProviderRsAxisTuple
{
  @SuppressWarnings("rawtypes")
public abstract List getElements();
}
