/*
 * Builds validation grids in two steps. First, a grid model is instantiated from its custom object
 * factory and set up with the result set. Then a text, HTML or data grid is instantiated from its
 * own factory and set up with that model. Every object is created against the session anchor
 * reached through the result set's selector. The text and data overloads that take a result set
 * build the model first and then delegate to the model-based overload.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.validation;

import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IResultSet;

public class ValidationGridFactory
{
   public static IRsValidationGridModel createGridModel(IResultSet resultSet)
   {
      ISessionAnchor sessionAnchor = resultSet.getSelector().getSessionAnchor();

      IRsValidationGridModel sgm = IRsValidationGridModel.FACTORY.instantiateObject(sessionAnchor);
      // Always passes true, so scaling factors are shown unless the caller uses the two-argument
      // overload.
      sgm.setup(resultSet, true);
      return sgm;
   }

   public static IRsValidationGridModel createGridModel(IResultSet resultSet, boolean addScalingFactors)
   {
      ISessionAnchor sessionAnchor = resultSet.getSelector().getSessionAnchor();

      IRsValidationGridModel sgm = IRsValidationGridModel.FACTORY.instantiateObject(sessionAnchor);
      sgm.setup(resultSet, addScalingFactors);
      return sgm;
   }

   public static IRsValidationTextGrid createTextGrid(IRsValidationGridModel model)
   {
      // The anchor comes from the model's own result set, so the model must already be set up.
      ISessionAnchor sessionAnchor = model.getResultSet().getSelector().getSessionAnchor();

      IRsValidationTextGrid stg = IRsValidationTextGrid.FACTORY.instantiateObject(sessionAnchor);
      stg.setup(model);
      return stg;
   }

   public static IRsValidationTextGrid createTextGrid(IResultSet resultSet, boolean addScalingFactors)
   {
      IRsValidationGridModel model = createGridModel(resultSet, addScalingFactors);
      IRsValidationTextGrid stg = createTextGrid(model);
      return stg;
   }

   public static IRsValidationHtmlGrid createHtmlGrid(IRsValidationGridModel model)
   {
      ISessionAnchor sessionAnchor = model.getResultSet().getSelector().getSessionAnchor();

      IRsValidationHtmlGrid stg = IRsValidationHtmlGrid.FACTORY.instantiateObject(sessionAnchor);
      stg.setup(model);
      return stg;
   }

   public static IRsValidationDataGrid createDataGrid(IResultSet resultSet, boolean addScalingFactors)
   {
      IRsValidationGridModel model = createGridModel(resultSet, addScalingFactors);
      IRsValidationDataGrid stg = createDataGrid(model);
      return stg;
   }

   public static IRsValidationDataGrid createDataGrid(IRsValidationGridModel model)
   {
      ISessionAnchor sessionAnchor = model.getResultSet().getSelector().getSessionAnchor();

      IRsValidationDataGrid vdg = IRsValidationDataGrid.FACTORY.instantiateObject(sessionAnchor);
      vdg.setup(model);
      return vdg;

   }

}
