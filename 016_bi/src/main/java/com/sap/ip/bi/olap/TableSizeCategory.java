package com.sap.ip.bi.olap;

import javax.jmi.reflect.RefEnum;

/**
 *  Used for the size of a PersistentTable.
 *
 */
public interface TableSizeCategory
  extends RefEnum
{
}
