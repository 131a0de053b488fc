/*
 * Extends selector presentation support with an untyped list of presentations for the result set.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.optional;

import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderPresentationSupport;

import java.util.List;

public abstract interface IProviderQvPresentationSupport
  extends IProviderPresentationSupport
{
  public abstract List getResultSetPresentations();
}
