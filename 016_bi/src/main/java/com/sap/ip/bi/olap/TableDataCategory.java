package com.sap.ip.bi.olap;

import javax.jmi.reflect.RefEnum;

/**
 *  Used to define the types of data in a table.
 *
 */
public interface TableDataCategory
  extends RefEnum
{
}
