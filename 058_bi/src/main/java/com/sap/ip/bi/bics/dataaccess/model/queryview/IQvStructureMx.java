/*
 * A structure that is also a model characteristic, so addCharacteristic on IQueryViewMx accepts
 * it.
 */
package com.sap.ip.bi.bics.dataaccess.model.queryview;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructure;

public interface IQvStructureMx extends IQvStructure, IQvCharacteristicMx {

}
