/*
 * Three-state input flag that adds NotSupported beside True and False.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums;

public enum SzInputEnabled
{
    NotSupported,
	True,
	False
}
