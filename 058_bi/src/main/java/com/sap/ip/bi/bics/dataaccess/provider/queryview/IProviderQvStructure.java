/*
 * Query-view characteristic that is also a selector structure.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview;

import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderStructure;

public interface IProviderQvStructure extends IProviderQvCharacteristic, IProviderStructure
{

}
