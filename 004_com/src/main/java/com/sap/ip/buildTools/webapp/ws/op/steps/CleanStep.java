/*
 * Deletes the build results of selected source projects by removing each master's gen root
 * directory. Parameter checking and release selection come from ProjectListStep, and this class
 * only names the step and handles each master.
 */
package com.sap.ip.buildTools.webapp.ws.op.steps;

import com.sap.ip.buildTools.misc.FileSystemMaster;
import com.sap.ip.buildTools.misc.ProjectVersionClient;
import com.sap.ip.buildTools.webapp.ws.op.Step;
import com.sap.ip.buildTools.webapp.ws.op.SteppedOperation;

import java.util.Map;

public class CleanStep extends ProjectListStep {
  private static final Step.Description desc = new Step.Description(
  	"clean", "clean build results of source project(s) of a workspace",
  	new Step.Description.Arg[] {
  	  new Step.Description.Arg("project", "Project name", "release"),
	  new Step.Description.Arg("release", "Release/Branch name", "project,list"),
	  new Step.Description.Arg("list", "project list name", "release"),
	}
  );

  public static Step.Description getDescription() {
  	return desc;
  }
  
  public CleanStep(Map params, SteppedOperation sop) throws Step.InvalidArguments {
  	super(params, sop);
  }
  
  public CleanStep(SteppedOperation.HistoryEntry history, Map params, SteppedOperation sop) throws Step.InvalidArguments {
  	super(history, params, sop);
  }

  public String getStepName() {
    return "Cleanup Build Results";
  }
  
  public String getActionName() {
  	return "cleaning";
  }

  /**
   * Always returns true, so deletion never marks a release as failed.
   */
  protected boolean handleMaster(String step, FileSystemMaster.Master m) {
    log("deleting directory "+m.getGenRoot().getAbsolutePath());
    ProjectVersionClient.deleteDir(m.getGenRoot());
    return true;
  }

}
