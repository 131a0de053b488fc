/*
 * Deletes the generated root directory of each selected source release, using ProjectListStep's
 * list handling. A "testmode" file in that root makes the release fail on purpose, which lets the
 * failure, abort and resume paths of handleList be exercised.
 */
package com.sap.ip.buildTools.webapp.ws.op.steps;

import com.sap.ip.buildTools.misc.FileSystemMaster;
import com.sap.ip.buildTools.misc.ProjectVersionClient;
import com.sap.ip.buildTools.webapp.ws.op.Step;
import com.sap.ip.buildTools.webapp.ws.op.SteppedOperation;

import java.io.File;
import java.util.Map;

public class TestStep extends ProjectListStep {

    private static final Description desc = 
       new Description("test", "test for clean build results of source project(s) of a workspace",
                new Description.Arg[] {
                    new Description.Arg("project", "Project name", "release"),
                    new Description.Arg("release", "Release/Branch name", "project,list"),
                    new Description.Arg("list", "project list name", "release")
                });

    public static Description getDescription() {
    	return desc;
    }

    public TestStep(Map params, SteppedOperation sop) throws InvalidArguments {
	super(params, sop);
    }
    public TestStep(SteppedOperation.HistoryEntry history, Map params, SteppedOperation sop) throws InvalidArguments {
	super(history, params, sop);
    }

    public String check() {
	return checkProjectSpec();
    }

    public String getStepName() {
	return "Test Cleanup Build Results";
    }
    public String getActionName() {
	return "test cleaning";
    }

    /**
     * The deletion message is logged before the check, so it also appears for releases that then
     * fail. Returning false makes handleList finish the sub-step as STAT_ERR and possibly abort.
     */
    protected boolean handleMaster(String step, FileSystemMaster.Master m) {
                    log("deleting directory " + m.getGenRoot().getAbsolutePath());
		    File f = new File(m.getGenRoot(), "testmode");
		    if (f.exists()) {
			    stepError("test clean failed for test purposes");
			    return false;
		    }
                    ProjectVersionClient.deleteDir(m.getGenRoot());
		    return true;
    }
}
