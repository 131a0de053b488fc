/*
 * Holds a remaining span count that callers read and overwrite.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.header;

public interface IParallelSpan {

    int getRemainingSpan();

    void setRemainingSpan(int remainingSpan);

}
