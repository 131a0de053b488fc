/*
 * HTML rendering of a validation grid, instantiated per session by
 * ValidationGridFactory.createHtmlGrid.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.validation;

import com.sap.ip.bi.base.service.objectfactory.CustomObjectFactory;

public interface IRsValidationHtmlGrid extends IRsValidationGrid
{
  public static final CustomObjectFactory<IRsValidationHtmlGrid> FACTORY = CustomObjectFactory.create("BICS", "VALIDATION_HTML_GRID");
}
