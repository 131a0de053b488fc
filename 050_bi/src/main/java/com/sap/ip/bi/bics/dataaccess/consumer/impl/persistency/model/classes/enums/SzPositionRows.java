/*
 * Vertical placement choice with a Default option.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums;

public enum SzPositionRows {
	Default,
	Top,
	Bottom
}
