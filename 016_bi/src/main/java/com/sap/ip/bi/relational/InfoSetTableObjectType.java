package com.sap.ip.bi.relational;

import javax.jmi.reflect.RefEnum;

/**
 * Kinds of fields taking part in an InfoSet join.
 */
public interface InfoSetTableObjectType extends RefEnum
{
}
