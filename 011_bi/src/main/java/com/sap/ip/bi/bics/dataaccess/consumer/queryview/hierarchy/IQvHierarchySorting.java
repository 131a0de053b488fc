/*
 * A sorting for hierarchies that can also be switched to follow the hierarchy's own order.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvSorting;

public interface IQvHierarchySorting extends IQvSorting
{
    void setSortByHierarchy();
}
