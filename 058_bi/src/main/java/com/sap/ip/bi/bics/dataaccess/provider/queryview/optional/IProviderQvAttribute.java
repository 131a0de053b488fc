/*
 * Marker type that joins the selector attribute contract with the query-view info object contract
 * and adds no members of its own.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.optional;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttribute;

public abstract interface IProviderQvAttribute
  extends IProviderAttribute, IProviderQvInfoObject
{}
