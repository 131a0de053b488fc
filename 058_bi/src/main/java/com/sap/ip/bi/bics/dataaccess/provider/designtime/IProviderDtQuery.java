/*
 * Design-time query model with life cycle and destruction support. From it a caller reaches its
 * cube, dimensions, characteristics, structures, data cells, variables and per-axis settings. It
 * also gives a due date, a Properties bag and a list of strings for selection state sorting.
 */
package com.sap.ip.bi.bics.dataaccess.provider.designtime;

import com.sap.ip.bi.base.application.base.impl.IDestructible;
import com.sap.ip.bi.bics.dataaccess.base.ILifeCycleObject;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.cube.IProviderDtCube;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.cube.IProviderDtDimension;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.variable.IProviderDtVariable;

import java.util.Date;
import java.util.List;
import java.util.Properties;

public interface IProviderDtQuery extends ILifeCycleObject, IDestructible{

    Date getDueDate();
    IProviderDtAxis getAxis(Axis axis);
    List<? extends IProviderDtDimension> getDimensions();
    List<? extends IProviderDtDataCell> getDataCells();
    IProviderDtCube getCube();
    List<? extends IProviderDtVariable> getVariables();
    Properties getProperties();
    List<? extends IProviderDtCharacteristic> getCharacteristics();
    List<? extends IProviderDtStructure> getStructures();
    List<String> getSelectionStateSorting();
}
