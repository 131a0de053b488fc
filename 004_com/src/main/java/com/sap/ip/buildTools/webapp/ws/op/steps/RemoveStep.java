/*
 * Removes projects from a workspace by reusing SyncStep's arguments and flow. Its setup enables
 * depot use instead of SyncStep's depot access, and its options set nflag. In syncSources, nflag
 * drops each successfully synced version from the context mappings and clears xflag on the project
 * version options.
 */
package com.sap.ip.buildTools.webapp.ws.op.steps;

import com.sap.ip.buildTools.misc.Settings;
import com.sap.ip.buildTools.misc.SyncOptions;
import com.sap.ip.buildTools.webapp.ws.op.Step;
import com.sap.ip.buildTools.webapp.ws.op.SteppedOperation;

import java.util.Map;

public class RemoveStep extends SyncStep {

    private static final Description desc = 
    new Description("remove", "remove project(s) from a workspace",
                SyncStep.args);
    public static Description getDescription() {
       return desc;
    }

    protected void setup() {
	Settings s = getContext().getSettings();
        getContext().setFileSystemAccess(false, true);
	s.setUseDepot(true);
    }
        
    public RemoveStep(Map params, SteppedOperation sop) throws InvalidArguments {
        super(params, sop);
    }
    public RemoveStep(SteppedOperation.HistoryEntry history, Map params, SteppedOperation sop) throws InvalidArguments {
        super(history, params, sop);
    }
    protected SyncOptions getOptions() {
        SyncOptions opt = new SyncOptions();
	// nflag also makes doStep set pv_opts.xflag to false.
	opt.nflag = true;
	return opt;
    }

    public String getStepName() {
        return "Remove Operation";
    }
}
