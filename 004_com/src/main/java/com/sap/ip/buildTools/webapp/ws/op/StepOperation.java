/*
 * Runs a single Step, built by reflection from a step class, as a SteppedOperation, and forwards
 * the name, action and qualifier queries to it. Construction failures are not thrown: the message
 * is stored, and check returns it. The first step id is fixed as "op": the first call to
 * createStep or createResumeStep returns it, and before that, isNextStep accepts only an entry
 * with that id, so the wrapped step's own constructor claims it.
 */
package com.sap.ip.buildTools.webapp.ws.op;

import com.sap.ip.buildTools.data.AbstractData;
import com.sap.ip.buildTools.webapp.Log;
import com.sap.ip.buildTools.webapp.WorkspaceContext;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;

public class StepOperation extends SteppedOperation {
    protected Step step = null;
    private boolean initial = true;

    /**
     * A rejected parameter set stores the InvalidArguments message, while any other failure stores
     * its toString. In both cases step stays null, so getRepeatClass returns null.
     */
    public StepOperation(Map params, WorkspaceContext ctx, Class stepClass) {
        super(params, ctx);

        try {
            try {
                step = Step.createStep(stepClass, null, getParameterMap(), this);
            } catch (InvocationTargetException ie) {
                if (ie.getTargetException() instanceof Step.InvalidArguments) {
                    Step.InvalidArguments ia = (Step.InvalidArguments) ie.getTargetException();

                    error = ia.getMessage();
                } else {
                    error = ie.toString();
                }

                Log.log(ie);
            }
        } catch (Exception ex) {
            Log.log(ex);
            error = ex.toString();
        }

        Log.log("step for operation is " + step + ": " + params);
    }

    /**
     * The history built from the restored operation state is passed to the step, so a step class
     * with a history constructor can pick up its saved parameters and data.
     */
    public StepOperation(AbstractData.Structure resume, WorkspaceContext ctx, Class stepClass) {
        super(resume, ctx);

        try {
            resume = (AbstractData.Structure) getResumeInfo();

            try {
                HistoryEntry h = new HistoryEntry(getHistory());
                step = Step.createStep(stepClass, h, getParameterMap(), this);
            } catch (InvocationTargetException ie) {
                if (ie.getTargetException() instanceof Step.InvalidArguments) {
                    Step.InvalidArguments ia = (Step.InvalidArguments) ie.getTargetException();

                    error = ia.getMessage();
                } else {
                    error = ie.toString();
                }

                Log.log(ie);
            }
        } catch (Exception ex) {
            Log.log(ex);
            error = ex.toString();
        }
    }

    public Class getRepeatClass() {
        return step == null ? null : step.getClass();
    }

    protected void doOp() {
        Log.log("running step");

        step.run();
    }

    public String getOpName() {
        return step.getStepName();
    }

    protected String getActionName() {
        return step.getActionName();
    }

    public Operation.Qualifier getQualifier() {
        return step.getQualifier();
    }

    public String check() {
        return error;
    }

    private String error;
    private boolean first = true;

    /**
     * Until the first id has been handed out, only the entry named "op" counts as next; after
     * that, the decision belongs to SteppedOperation.
     */
    public boolean isNextStep(HistoryEntry h) {
        if (h == null) {
            return false;
        } else if (first) {
            return h.stepid.equals("op");
        } else {
            return super.isNextStep(h);
        }
    }

    /**
     * The first id request, made from inside the wrapped step's constructor, gets "op" and clears
     * first; later requests go to SteppedOperation.
     */
    public String createStep(Operation.Qualifier q, String op) {
        if (first) {
            first = false;
            return "op";
        } else {
            return super.createStep(q, op);
        }
    }

    public String createResumeStep(HistoryEntry h, Operation.Qualifier q) {
        if (first) {
            first = false;
            return "op";
        } else {
            return super.createResumeStep(h, q);
        }
    }
}
