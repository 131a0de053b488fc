/*
 * Adds to the common axis contract a setup step that binds an axis to its result set and query
 * view axis; RsAxis.createRsAxis calls it directly after creating the instance.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.axis.legacy;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvAxisInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.IResultSetBaseInt;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.axis.IRsAxisCommon;

public interface IRsAxisBase extends IRsAxisCommon {
    public void setupRsAxis(IResultSetBaseInt resultSet, IQvAxisInternal qvAxis);
}
