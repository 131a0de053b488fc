/*
 * Grids are set up with a model, then rendered to a String or a Writer.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.validation;

import java.io.IOException;
import java.io.Writer;

public interface IRsValidationGrid
{
  public void setup(IRsValidationGridModel radGridModel);
  public String getGrid() throws IOException;
  public void getGrid(Writer b) throws IOException;
}
