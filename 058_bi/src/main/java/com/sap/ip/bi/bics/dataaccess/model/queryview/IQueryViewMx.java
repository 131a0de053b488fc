/*
 * Extends the internal query view with what the facette model needs: it builds facette versions of
 * a characteristic and of a structure, adds them to the view, and gives typed access to
 * characteristics and axes. FacetteMx builds each facette's own view with the two create methods,
 * each followed by addCharacteristic.
 */
package com.sap.ip.bi.bics.dataaccess.model.queryview;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQueryViewInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructure;

/**
 * <p>
 * Implementaiton Interface of query model.
 */
public interface IQueryViewMx extends IQueryViewInternal {
  IQvCharacteristicMx createFacetteCharacteristic(IQvCharacteristic origChar);

  IQvStructureMx createFacetteStructure(IQvStructure structure);

  /**
   * Structures are accepted too, because IQvStructureMx extends IQvCharacteristicMx. FacetteMx
   * adds its characteristic first and its structure second.
   */
  void addCharacteristic(IQvCharacteristicMx characteristic);

  IUnmodifiableList<? extends IQvCharacteristicMx> getCharacteristicsExt();

  IUnmodifiableList<? extends IQvCharacteristicMx> getCharacteristicsForDrillDown();

  IUnmodifiableList<? extends IQvCharacteristicMx> getSelectableCharacteristicsExt();

  IUnmodifiableList<? extends IQvAxisMx> getAxesExt();

  IQvAxisMx getAxis(Axis axisType);

  IQvAxisMx getColumnsAxis();

  IQvAxisMx getRowsAxis();

  IQvAxisMx getFreeAxis();

  IQvAxisMx getFormatAxis();
}
