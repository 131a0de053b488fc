/*
 * Query-view info object over the selector's, adding nothing.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview;

import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;

public interface IProviderQvInfoObject extends IProviderInfoObject {
}
