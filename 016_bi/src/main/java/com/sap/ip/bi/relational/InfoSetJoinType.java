package com.sap.ip.bi.relational;

import javax.jmi.reflect.RefEnum;

/**
 * This enumeration provides the list of possible join types for an Info Set
 *    join of tables.
 */
public interface InfoSetJoinType extends RefEnum
{
}
