package com.sap.ip.bi.core;

import javax.jmi.reflect.RefEnum;

/**
 * This enumeration type defines the possibilities of a characteristic to be represented
 * as a composite of itself and other characteristics.
 */

public interface CompoundKind extends RefEnum {
}
