/*
 * JMI enumeration type whose values are the constants of InfoSetTimeShiftTypeEnum.
 */
package com.sap.ip.bi.relational;

import javax.jmi.reflect.RefEnum;

public interface InfoSetTimeShiftType extends RefEnum
{
}
