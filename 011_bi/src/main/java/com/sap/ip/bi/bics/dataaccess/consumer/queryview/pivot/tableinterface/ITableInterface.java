package com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.tableinterface;

import com.sap.ip.bi.base.application.display.attributes.GenericClientType;
import com.sap.ip.bi.base.application.display.matrix.IMxGridMatrix;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.settings.IPivotTableSettings;

/**
 * Produces the grid matrix for a client type from the attached settings. initMatrixBuild is
 * documented as preparing a new build, so it belongs before getMatrix whenever a build starts
 * over.
 */
public interface ITableInterface {

  /**
   * Returns the generated table (Matrix) for later use by the client.
   * 
   * @param clientType
   * @param usedMatrix
   * @param adjustTotalRowLen
   * @return the matrix of the generated table
   */
  public abstract IMxGridMatrix getMatrix(GenericClientType clientType, IMxGridMatrix usedMatrix, int adjustTotalRowLen);

  /**
   * Defines the table settings
   * 
   * @param settings
   */
  public abstract void setSettings(IPivotTableSettings settings);

  /**
   * Returns the table settings
   * 
   * @return table settings
   */
  public abstract IPivotTableSettings getSettings();

  /**
   * Initialize the interface for a new matrix build
   */
  public void initMatrixBuild();

}
