/*
 * Exposes a paging type and a paging step count as two independent get and set pairs.
 */
package com.sap.ip.bi.base.application.display.attributes;

public interface IAttributePagingType {

    public PagingType getPagingType();

    public void setPagingType(PagingType pagingType);

    public void setPagingStepCount(int stepCount);

    public int getPagingStepCount();

}
