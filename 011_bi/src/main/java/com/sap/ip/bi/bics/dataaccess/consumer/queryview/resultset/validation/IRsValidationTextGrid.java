/*
 * Plain-text validation grid, whose instances come from FACTORY through
 * ValidationGridFactory.createTextGrid.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.validation;

import com.sap.ip.bi.base.service.objectfactory.CustomObjectFactory;

public interface IRsValidationTextGrid extends IRsValidationGrid
{
  public static final CustomObjectFactory<IRsValidationTextGrid> FACTORY = CustomObjectFactory.create("BICS", "VALIDATION_TEXT_GRID");

    /**
     * The factory never sets this width, so callers set it themselves.
     */
    public void setCellWidth(int width);
}
