/*
 * Three visibility levels with no attached name or lookup.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums;

public enum SzDisplayVisibility {
	AlwaysShown, HiddenButDisplayable, AlwaysHidden;
}
