/*
 * Enumeration type for the operand kinds of temporal on-conditions.
 */
package com.sap.ip.bi.relational;

import javax.jmi.reflect.RefEnum;

public interface InfoSetTemporalOnConditionOperandType extends RefEnum
{
}
