/*
 * Optional axis capability flagging whether result alignment is supported.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.optional;

public abstract interface IProviderQvAxisResultAlignmentSupport
{
  public abstract boolean supportsResultAlignment();
}
