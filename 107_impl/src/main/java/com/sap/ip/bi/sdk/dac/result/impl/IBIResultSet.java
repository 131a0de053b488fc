/*
 * Joins the public result-set interface with IBISynchronizeCursor, declaring no members of its
 * own.
 */
package com.sap.ip.bi.sdk.dac.result.impl;

public abstract interface IBIResultSet
  extends com.sap.ip.bi.sdk.dac.result.IBIResultSet, IBISynchronizeCursor
{}
