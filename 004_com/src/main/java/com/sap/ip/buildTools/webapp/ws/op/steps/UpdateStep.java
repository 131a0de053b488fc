/*
 * Registers the plain sync as "update" with SyncStep's shared arguments. It keeps the default
 * setup with depot access and a fresh SyncOptions, so synced versions stay in the context
 * mappings.
 */
package com.sap.ip.buildTools.webapp.ws.op.steps;

import com.sap.ip.buildTools.webapp.ws.op.Step;
import com.sap.ip.buildTools.webapp.ws.op.SteppedOperation;

import java.util.Map;

public class UpdateStep extends SyncStep {

    private static final Description desc = 
    new Description("update", "update project(s) of a workspace",
                SyncStep.args);
    public static Description getDescription() {
       return desc;
    }

    public UpdateStep(Map params, SteppedOperation sop) throws InvalidArguments {
        super(params, sop);
    }
    public UpdateStep(SteppedOperation.HistoryEntry history, Map params, SteppedOperation sop) throws InvalidArguments {
        super(history, params, sop);
    }
}
