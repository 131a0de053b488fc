/*
 * Combines the query-view info object and the selector node type into one type, adding no members.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNodeType;

public interface IProviderQvNodeType extends IProviderQvInfoObject, IProviderNodeType
{

}
