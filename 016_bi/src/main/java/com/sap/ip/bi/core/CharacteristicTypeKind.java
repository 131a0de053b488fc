package com.sap.ip.bi.core;

import javax.jmi.reflect.RefEnum;

/**
 * This attribute defines the type of the characteristic:
 * - general characteristic: Characteristics need this value.
 * - remote characteristic: Remote characteristics need this value.
 * - fixed characteristic: Pseudo characteristics get this value as supplement.
 *
 */

public interface CharacteristicTypeKind extends RefEnum {
}
