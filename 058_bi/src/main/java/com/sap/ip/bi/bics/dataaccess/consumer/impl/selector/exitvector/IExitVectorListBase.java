package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.exitvector;

import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector.IExitVector;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector.IExitVectorList;

/**
 * IExitVectorList Base interface
 */
public interface IExitVectorListBase extends IExitVectorList,
		IModifiableListBase<IExitVector> {
}
