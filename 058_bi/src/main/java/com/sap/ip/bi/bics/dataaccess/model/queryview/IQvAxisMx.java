package com.sap.ip.bi.bics.dataaccess.model.queryview;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvAxisInternal;

/**
 * <p>
 * Instances of this interface represent an axis of a BICS cube view.
 */
public interface IQvAxisMx extends IQvAxisInternal {

}
