/*
 * Holds one preparation step that runs a remote function. The function to run comes in through the
 * constructor and an executor runs it. The outcome is then recorded back on the step as the
 * executed state, the step result and an exception text.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.preparation;

import com.sap.ip.bi.base.application.preparation.IPreparationContext;
import com.sap.ip.bi.base.application.preparation.IPreparationExecutor;
import com.sap.ip.bi.base.application.preparation.IPreparationSupport;
import com.sap.ip.bi.base.application.preparation.PreparationEvent;
import com.sap.ip.bi.base.application.preparation.impl.PreparationStep;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunction;

public class PreparationStepRfc extends PreparationStep
{
   public static final String STEP_TYPE = "RFC";
   /**
    * Function given at construction; PreparationStepRfcExecutor reads it through
    * getPrepareFunction and runs it.
    */
   private IRfcFunction prepareFunction = null;
   /**
    * In this class only setStepResult assigns this field, so getStepResult returns null until that
    * call.
    */
   private IRfcFunction executedFunction = null;
   private IPreparationExecutor executor = null;
   private String rfcException = null;

   public PreparationStepRfc(IPreparationContext context, IPreparationSupport preparationConsumer, PreparationEvent id,
      IPreparationExecutor executor, IRfcFunction function)
   {
      super(context, preparationConsumer, id);
      this.prepareFunction = function;
      this.executor = executor;
   }

   public IPreparationExecutor getPreparationExecutor()
   {
      return this.executor;
   }

   @Override
   public IRfcFunction getStepResult()
   {
      return this.executedFunction;
   }

   /**
    * Accepts only IRfcFunction results; anything else, including null, returns false and keeps the
    * previous result.
    */
   public boolean setStepResult(Object result)
   {
      if (result instanceof IRfcFunction)
      {
         this.executedFunction = (IRfcFunction) result;
         return true;
      }
      else
      {
         return false;
      }
   }

   public IRfcFunction getPrepareFunction()
   {
      return this.prepareFunction;
   }

   /**
    * Passes the function to the base class's setIsExecuted and does not assign executedFunction.
    */
   public void setExecutedFunction(IRfcFunction executedFunction)
   {
      super.setIsExecuted(executedFunction);

   }

   /**
    * A null text is ignored, so a later call never clears an exception that is already recorded.
    */
   public void setRfcException(String rfcException)
   {
      if (rfcException != null)
      {
         this.rfcException = rfcException;
      }
   }

   public String getRfcException()
   {
      return this.rfcException;
   }
}
