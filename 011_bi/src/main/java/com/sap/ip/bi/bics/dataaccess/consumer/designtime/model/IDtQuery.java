package com.sap.ip.bi.bics.dataaccess.consumer.designtime.model;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.impl.IDestructible;
import com.sap.ip.bi.bics.dataaccess.base.ILifeCycleObject;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.cube.IDtCube;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.cube.IDtDimension;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.variable.IDtVariable;

import java.util.Date;
import java.util.Properties;

/**
 * This interface represents a query in the design time object model.
 */
public interface IDtQuery extends ILifeCycleObject, IDestructible
{

  /**
   * Retrieves the cube used in this query.
   * 
   * @return a design time object model representation of the cube used in this query.
   */
  public IDtCube getCube();

  /**
   * Retrieves the due date of this query.
   *
   * @return the due date for this query.
   */
  public Date getDueDate();

  /**
   * Asks for the additional properties of this query.
   * 
   * @return the properties of this query.
   */
  public Properties getProperties();

  /**
   * Accesses the representation of the axis chosen by type.
   * 
   * @param axis - Axis type
   * 
   * @return a representation of the given axis.
   */
  public IDtAxis getAxis(Axis axis);

  /**
   * Returns the list of all dimensions in the cube.
   *
   * @return an unmodifiable list of all dimensions in the cube.
   */
  public IUnmodifiableList<? extends IDtDimension> getDimensions();

  /**
   * Accesses the characteristic with the provided name.
   * 
   * @param name - Name of the characteristic.
   * 
   * @return characteristic with the provided name.
   */
  public IDtCharacteristic getCharacteristic(String name);

  /**
   * Gets the list of all characteristics.
   * 
   * @return an unmodifiable list of all characteristics.
   */
  public IUnmodifiableList<? extends IDtCharacteristic> getCharacteristics();

  /**
   * Gets the list of all characteristics that can be drilled down.
   * 
   * @return an unmodifiable list of all characteristics for drill down.
   */
  public IUnmodifiableList<? extends IDtCharacteristic> getCharacteristicsForDrillDown();

  /**
   * Gets the list of all structures.
   * 
   * @return an unmodifiable list of all structures.
   */
  public IUnmodifiableList<? extends IDtStructure> getStructures();

  /**
   * Accesses the list of data cells of the query.
   * 
   * @return an unmodifiable list of data cells for the current query.
   */
  public IUnmodifiableList<? extends IDtDataCell> getDataCells();

  /**
   * Accesses the data cell of the query.
   * 
   * @return the data cell.
   */
  public IDtDataCell getDataCell();

  /**
   * Gets a data cell from a structure member.
   * 
   * @param structureMember - the structure member of the data cell
   * 
   * @return instance of the data cell
   */
  public IDtDataCell getDataCell(IDtStructureMember structureMember);

  /**
   * Gets a data cell from a structure member and another member.
   * 
   * @param structureMember - the structure member of the data cell
   * @param dimensionMember - the other member of the data cell
   * 
   * @return instance of the data cell
   */
  public IDtDataCell getDataCell(IDtStructureMember structureMember, IDtInfoObjectMember dimensionMember);

  /**
   * Indicates whether this query has variables.
   * 
   * @return <code>true</code> if the query has variables. <code>false</code> otherwise.
   */
  public boolean hasVariables();

  /**
   * Returns the list of variables of this query.
   * 
   * @return an unmodifiable list of variables of this query.
   */
  public IUnmodifiableList<? extends IDtVariable> getVariables();

  /**
   * Returns the list of input variables of this query.
   * 
   * @return An unmodifiable list of input variables.
   */
  public IUnmodifiableList<? extends IDtVariable> getInputVariables();

}
