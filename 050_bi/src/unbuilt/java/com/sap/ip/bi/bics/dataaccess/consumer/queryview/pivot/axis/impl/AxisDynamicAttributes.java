package com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.axis.impl;

import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.axis.IAxisDynamicAttributes;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.settings.IPivotTableSettings;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleDataCellDetails;

import java.util.Iterator;

/**
 * An instance of this class stores if a scaling key is set in a given axis
 * according to the rules set in the IPivotTableSettings.
 * <p>
 * The scaling key which is set in the given axis is taken from the corresponding resultset
 * axis of the query view.
 * </p>
 */
public final class AxisDynamicAttributes extends AxisInfo implements IAxisDynamicAttributes {
  /**
   * Both flags stay false until refresh recomputes them from the current query view and result
   * set.
   */
  private boolean m_dataset_displayScalingUnitInHeader;
  private boolean m_dataset_hasTitle;

  /**
   * Creates.
   * @param axisName - the axis to which this instance refers.
   * @param settings - the pivot settings from which we obtain the query settings.
   */
  public AxisDynamicAttributes(Axis axisName, IPivotTableSettings settings) {
    super(axisName, settings);
    m_dataset_displayScalingUnitInHeader = false;
    m_dataset_hasTitle = false;
  }

  /**
   * Read isTitleVisible and getHasScalingUnitInHeader only after this call.
   */
  public void refresh(int nbrVisibleColumns) {
    checkScalingFactor();
    checkHasTitle();
  }



  /**
   * Sets the flag only when scaling factors are on, this axis is the very object the query view
   * reports as its format axis, and at least one tuple carries non-empty uniform scaling text.
   */
  private void checkScalingFactor() {
    // Reset first so that every early return leaves false instead of the result of the previous
    // refresh.
    m_dataset_displayScalingUnitInHeader = false;

    final IQvAxis scalingAxis = getSettings().getQueryView().getFormatAxis();

    // if scaling factors are not supported or this axis is not the format axis
    // then quit without checking the returned scaling key.
    if ((!getSettings().hasScalingFactors()) || (scalingAxis == null)
        || (scalingAxis != getQueryViewAxis())) {
      return;
    }

    final Iterator<? extends IRsAxisTuple> tupleIterator =
      getResultsetAxis().getTuplesIterator();

    while (tupleIterator.hasNext()) {
      final IRsAxisTuple axisTupel = tupleIterator.next();
      //take in to account that there are cases that
      //uniqueScalingUnitKey is null
      final IRsAxisTupleDataCellDetails details =  axisTupel.getDataCellDetails();

      final String formattedUniqueCurrencyUnitScaling =
        details == null
          ? null : details.getFormattedUniformCurrencyUnitScaling();

      // Stops at the first tuple with scaling text. Missing details and empty text both count as
      // no scaling.
      if (formattedUniqueCurrencyUnitScaling != null && !"".equals(formattedUniqueCurrencyUnitScaling)) {
        m_dataset_displayScalingUnitInHeader = true;
        return;
      }
    }
  }

  /**
   * A title is visible as soon as the axis holds a characteristic that is not a structure, or a
   * structure whose kind (key figure or not) has its title switched on in the settings. An axis
   * with no characteristics gets no title.
   */
  private void checkHasTitle() {
    m_dataset_hasTitle = false;

    int charNumber =  getQueryViewAxis().countCharacteristics();

    for(int i = 0; i < charNumber; ++i){
      IQvCharacteristic lChar = getQueryViewAxis().getQvCharacteristic(i);
      if(lChar instanceof IQvStructure){
        IQvStructure struc = (IQvStructure)lChar;
        if(struc.containsKeyfigures()) {
          if((m_settings.isKeyfigureStructureTitleVisible())){
            m_dataset_hasTitle = true;
            return;
          }
        }else{
          if(m_settings.isNonKeyfigureStructureTitleVisible()){
            m_dataset_hasTitle = true;
            return;
          }
        }
      }else{
        // Any characteristic that is not a structure always makes the title visible, regardless of
        // the settings.
        m_dataset_hasTitle = true;
        return;
      }
    }
  }

  /**
   * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.axis.IAxisDynamicAttributes#isTitleVisible()
   */
  public final boolean isTitleVisible() {
    return m_dataset_hasTitle;
  }

  public boolean getHasScalingUnitInHeader(){
    return m_dataset_displayScalingUnitInHeader;
  }

  /**
   * @see java.lang.Object#toString()
   */
  public String toString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append(m_axisName.toString());
    buffer.append("\nDisplay Scaling Unit In Header: ");
    buffer.append(m_dataset_displayScalingUnitInHeader);
    return buffer.toString();
  }
}
