/*
 * Optional axis capability flagging whether symmetric drilling is supported.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.optional;

public abstract interface IProviderQvAxisSymmetricDrillSupport
{
  public abstract boolean supportsSymmetricDrill();
}
