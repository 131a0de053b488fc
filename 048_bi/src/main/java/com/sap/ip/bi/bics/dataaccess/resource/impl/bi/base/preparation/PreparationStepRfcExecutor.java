/*
 * Executes RFC preparation steps: for each step it runs the step's prepared function and writes
 * the executed function and any returned exception text back onto that step.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.preparation;

import com.sap.ip.bi.base.application.preparation.IPreparationExecutor;
import com.sap.ip.bi.base.application.preparation.IPreparationStep;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunction;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcProxy;

import java.util.List;

public class PreparationStepRfcExecutor implements IPreparationExecutor
{
   private IRfcProxy rfcProxy = null;

   public PreparationStepRfcExecutor(IRfcProxy rfcProxy)
   {
      this.rfcProxy = rfcProxy;
   }

   /**
    * Steps that are not PreparationStepRfc, or that carry no prepared function, are skipped and
    * nothing is recorded on them.
    */
   public void executePreparationStep(IPreparationStep preparationStep)
   {
      if (preparationStep instanceof PreparationStepRfc)
      {
         PreparationStepRfc stepRfc = (PreparationStepRfc) preparationStep;
         IRfcFunction rfcFunction = stepRfc.getPrepareFunction();
         if (rfcFunction != null)
         {
            // execute returns an exception text or null; when null comes back, the step keeps any
            // earlier text, since setRfcException ignores null.
            String rfcException = rfcFunction.execute();
            stepRfc.setExecutedFunction(rfcFunction);
            stepRfc.setRfcException(rfcException);
         }
      }
   }

   /**
    * Runs the steps one after another in list order on the calling thread; an empty list does
    * nothing.
    */
   public void executePreparationSteps(List<? extends IPreparationStep> preparationSteps)
   {
      IPreparationStep preparationStep;

      for (int i = 0; i < preparationSteps.size(); ++i)
      {
         preparationStep = preparationSteps.get(i);
         executePreparationStep(preparationStep);
      }
   }

}
