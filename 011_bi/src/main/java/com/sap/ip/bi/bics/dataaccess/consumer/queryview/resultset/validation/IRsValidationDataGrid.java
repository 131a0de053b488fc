/*
 * A validation grid that writes its content through a validation data writer.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.validation;

import com.sap.ip.bi.base.application.service.IValidationDataWriter;
import com.sap.ip.bi.base.service.objectfactory.CustomObjectFactory;

public interface IRsValidationDataGrid extends IRsValidationGrid
{
  /**
   * Session-scoped instances are created here by ValidationGridFactory.createDataGrid.
   */
  CustomObjectFactory<IRsValidationDataGrid> FACTORY = CustomObjectFactory.create("BICS", "VALIDATION_DATA_GRID");

  public void fillGrid(IValidationDataWriter idw);
}
