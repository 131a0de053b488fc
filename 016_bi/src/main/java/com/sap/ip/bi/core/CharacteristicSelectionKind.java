package com.sap.ip.bi.core;

import javax.jmi.reflect.RefEnum;

/**
 * Defines whether a characteristic in the ODS can be used for simple or multiple selection in the
 * query or query view.
 */

public interface CharacteristicSelectionKind extends RefEnum {
}
