/*
 * Read-only design-time view of one query axis: its axis name, hierarchy activity and drill level,
 * zero suppression, result position, and its characteristics as an array.
 */
package com.sap.ip.bi.bics.dataaccess.provider.designtime;

import com.sap.ip.bi.bics.dataaccess.base.constants.Alignment;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.ZeroSuppressionMode;

public interface IProviderDtAxis {

    Axis getName();
    boolean isHierarchyActive();
    int getHierarchyDrillLevel();
    ZeroSuppressionMode getZeroSuppressionMode();
    Alignment getResultPosition();
    IProviderDtCharacteristic[] getCharacteristics();
}
