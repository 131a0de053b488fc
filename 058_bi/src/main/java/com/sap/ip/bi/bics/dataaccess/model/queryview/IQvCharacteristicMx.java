/*
 * Marks characteristics of the facette model on top of the internal characteristic contract.
 */
package com.sap.ip.bi.bics.dataaccess.model.queryview;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvCharacteristicInternal;

public interface IQvCharacteristicMx extends IQvCharacteristicInternal {
}
