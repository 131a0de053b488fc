/*
 * Serves as the root CMI object for one selector. It exposes name, text, data-entry and variable
 * flags as attributes, and builds and caches child objects on first request: the three axes, the
 * result set, the flat table, the variable processor and the characteristics list. It is also the
 * object provider for characteristic lists, both its own and each axis's. Through it every raw
 * characteristic maps to one cached BicsCMICharacteristic, so all these lists share the same
 * wrappers. The axis, result set, flat table and variable processor roles require the selector to
 * be a query view.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.cmi.impl.data;

import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.bics.dataaccess.consumer.cmi.IBicsCMIDataAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;
import com.sap.ip.bi.util.BooleanUtils;
import com.sap.tc.cmi.model.ICMIModel;
import com.sap.tc.cmi.model.ICMIModelClass;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class BicsCMIDataAccess extends BicsCMIBaseClass implements IBicsCMIDataAccess,
        IBicsCmiObjectProvider {

  /**
   * DataAccess associated with this DataAccess CMI object.
   */
  private final ISelector bicsSelector;

  /**
   * QueryView associated with this DataAccess CMI object.
   */
  private IQueryView bicsQueryView;

  /**
   * Contains mappings of bics characteristics to their representative cmi objects.
   */
  private final Map characteristicsMap;

  /**
   * Characteristics in Data Access.
   */
  private BicsCMIObservableStateList characteristics;

  /**
   * Each child field stays null until its role is first requested, and is then reused, so callers
   * always get the same instance.
   */
  private BicsCMIAxis rowsAxis;

  private BicsCMIAxis columnsAxis;

  private BicsCMIAxis freeAxis;

  private BicsCMIResultSet resultSet;

  private BicsCMIResultSetFlatTable resultSetFlatTable;

  private BicsCMIVariableProcessor variableProcessor;

  /**
   * Stays null when the selector reports no variables at construction.
   */
  private IVariableProcessor bicsVariableProcessor;

  public BicsCMIDataAccess(ICMIModel model, ISelector selector) {
    super(model, "DataAccess", selector);

    characteristicsMap = new HashMap();

    bicsSelector = selector;
    // If the selector is not a query view, bicsQueryView stays null, and every query-view role
    // falls through to IllegalArgumentException.
    if (bicsSelector instanceof IQueryView) {
      bicsQueryView = (IQueryView) bicsSelector;
    }

    // hasVariables is checked only here, so the processor reference is fixed for the life of this
    // object.
    if (bicsSelector.hasVariables()) {
      bicsVariableProcessor = bicsSelector.getVariableProcessor();
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.sap.tc.cmi.model.ICMIModelClass#getRelatedModelObjects(java.lang.String)
   */
  public Collection getRelatedModelObjects(String targetRoleName) {

    if ("Characteristics".equals(targetRoleName)) {

      if (characteristics == null) {

        // This object is passed as the provider, so the wrappers come from characteristicsMap.
        characteristics = new BicsCMIObservableStateList(bicsSelector.getCharacteristics(),
                this);
      }

      return characteristics;
    }

    throw new IllegalArgumentException();
  }

  public ICMIModelClass getRelatedModelObject(String targetRoleName) {

    if ("RowsAxis".equals(targetRoleName) && bicsQueryView != null) {

      if (rowsAxis == null) {

        // This object is passed in, so the axis's characteristic list resolves through the same
        // map. For example, a characteristic on the rows axis yields the same
        // BicsCMICharacteristic as the same characteristic in this object's own list.
        rowsAxis = new BicsCMIAxis(this.associatedModel(), bicsQueryView.getRowsAxis(), this);
      }

      return rowsAxis;
    }

    if ("ColumnsAxis".equals(targetRoleName) && bicsQueryView != null) {

      if (columnsAxis == null) {

        columnsAxis = new BicsCMIAxis(this.associatedModel(), bicsQueryView.getColumnsAxis(),
                this);
      }

      return columnsAxis;
    }

    if ("FreeAxis".equals(targetRoleName) && bicsQueryView != null) {

      if (freeAxis == null) {

        freeAxis = new BicsCMIAxis(this.associatedModel(), bicsQueryView.getFreeAxis(), this);
      }

      return freeAxis;
    }

    if ("ResultSet".equals(targetRoleName) && bicsQueryView != null) {

      if (resultSet == null) {

        // ResultSet and ResultSetFlatTable wrap the same result set, which is taken from the query
        // view on first request.
        resultSet = new BicsCMIResultSet(this.associatedModel(), bicsQueryView.getResultSet());
      }

      return resultSet;
    }

    if ("ResultSetFlatTable".equals(targetRoleName) && bicsQueryView != null) {

      if (resultSetFlatTable == null) {

        resultSetFlatTable = new BicsCMIResultSetFlatTable(this.associatedModel(),
                bicsQueryView.getResultSet());
      }

      return resultSetFlatTable;
    }

    // Only bicsQueryView is tested here. The wrapper receives the processor stored at
    // construction, which is null when the selector reported no variables.
    if ("VariableProcessor".equals(targetRoleName) && bicsQueryView != null) {

      if (variableProcessor == null) {

        variableProcessor = new BicsCMIVariableProcessor(this.associatedModel(),
                bicsVariableProcessor);
      }

      return variableProcessor;
    }

    throw new IllegalArgumentException();
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.sap.tc.cmi.model.ICMIModelClass#getAttributeValue(java.lang.String)
   */
  public Object getAttributeValue(String propertyName) {

    if ("name".equals(propertyName)) {

      return bicsSelector.getName();
    }

    if ("text".equals(propertyName)) {

      return bicsSelector.getText();
    }

    if ("dataEntryEnabled".equals(propertyName)) {

      // Reads through bicsQueryView, so this property needs a selector that is a query view.
      return BooleanUtils.valueOf(bicsQueryView.isDataEntryEnabled());
    }


    if ("hasVariables".equals(propertyName)) {

      return BooleanUtils.valueOf(bicsVariableProcessor != null);
    }

    if ("hasInputVariables".equals(propertyName)) {

      // && short-circuits, so hasInputVariables is called only when a processor exists; with no
      // processor the value is false.
      return BooleanUtils.valueOf((bicsVariableProcessor != null)
              && (bicsVariableProcessor.hasInputVariables()));
    }

    if ("requiresVariableInput".equals(propertyName)) {

      // Reports the result of checkValues(true); with no processor the value is false.
      return BooleanUtils.valueOf((bicsVariableProcessor != null)
              && (bicsVariableProcessor.checkValues(true)));
    }

    throw new IllegalArgumentException();
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.sap.tc.cmi.model.ICMIModelClass#setAttributeValue(java.lang.String,
   * java.lang.Object)
   */
  public void setAttributeValue(String propertyName, Object value) {

    if ("dataEntryEnabled".equals(propertyName)) {

      // The value must be a Boolean, and any other type fails with ClassCastException; a
      // query-view selector is required here too.
      bicsQueryView.setDataEntryEnabled((Boolean) value);
      return;
    }

    // for all else still throw IllegalArgumentException
    throw new IllegalArgumentException();
  }

  public ISelector getBicsSelector() {

    return bicsSelector;
  }

  /*
   * (non-Javadoc)
   * 
   * @see IBicsCmiObjectProvider#getCmiObject(java.lang.Object)
   */
  public BicsCMIBaseClass getCmiObject(Object bicsObject) {

    // Input that is not a characteristic yields null.
    BicsCMICharacteristic cmiObject = null;

    if (bicsObject instanceof ICharacteristic) {

      // The HashMap is keyed by characteristic equality, so equal characteristics map to one
      // wrapper for the life of this object.
      cmiObject = (BicsCMICharacteristic) characteristicsMap.get(bicsObject);

      if (cmiObject == null) {

        cmiObject = new BicsCMICharacteristic(this.associatedModel(), (ICharacteristic) bicsObject);

        characteristicsMap.put(bicsObject, cmiObject);
      }
    }

    return cmiObject;
  }

}
