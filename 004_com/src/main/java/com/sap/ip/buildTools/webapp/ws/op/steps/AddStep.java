/*
 * Adds projects to a workspace as one step of a stepped operation: one project/release, optionally
 * pinned to a label, or a set taken from a named workspace list or a comma-separated
 * "project/release" string. check() validates the parameters and must run before doStep(), because
 * it sets the type field that getStepName, add and doStep read, and it registers the qualifier or
 * single project. doStep collects the releases not yet in the workspace, plans them and passes
 * them to add(List). add(List) wraps each release in its own reported sub-step and calls
 * add(ReleaseName), which syncs either sources or build results.
 */
package com.sap.ip.buildTools.webapp.ws.op.steps;

import com.sap.ip.buildTools.misc.BuildServerClient;
import com.sap.ip.buildTools.misc.FileSystemMaster;
import com.sap.ip.buildTools.misc.MessageContainer;
import com.sap.ip.buildTools.misc.MessageHandler;
import com.sap.ip.buildTools.misc.ProjectVersionClient;
import com.sap.ip.buildTools.misc.ReleaseList;
import com.sap.ip.buildTools.misc.ReleaseName;
import com.sap.ip.buildTools.misc.SyncOptions;
import com.sap.ip.buildTools.misc.Update;
import com.sap.ip.buildTools.misc.VersionMapper;
import com.sap.ip.buildTools.misc.VersionName;
import com.sap.ip.buildTools.webapp.Log;
import com.sap.ip.buildTools.webapp.ws.op.Operation;
import com.sap.ip.buildTools.webapp.ws.op.Step;
import com.sap.ip.buildTools.webapp.ws.op.SteppedOperation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

public class AddStep extends Step {
  private static final Description desc = new Description(
  	"add", "add project(s) to a workspace",
  	new Description.Arg[] {
  	  new Description.Arg("project", "Project name", "release"),
	  new Description.Arg("release", "Release/Branch name", "project,list,type"),
	  new Description.Arg("label", "Label name for cons", "project,release,type=Sources"),
	  new Description.Arg("list", "project list name", "release,type"),
	  new Description.Arg("projects", "direct project/release list", "type"),
	  new Description.Arg("type", "Results or Sources", "release,list"),
	}
  );

  public static Description getDescription() {
  	return desc;
  }
  
  /**
   * Either "Results" or "Sources". check() maps every other value, including empty or differently
   * cased ones such as "results", to "Sources".
   */
  private String type;
  
  public AddStep(Map params, SteppedOperation sop) throws InvalidArguments {
  	super(params, sop);
  }
  
  public AddStep(SteppedOperation.HistoryEntry history, Map params, SteppedOperation sop) throws InvalidArguments {
  	super(history, params, sop);
  }

  /**
   * Set only by doStep on the single-project path; add(ReleaseName) uses it only for the release
   * it names.
   */
  private VersionName version = null;

 // checking parameters
  public String check() {
    Update upd = getContext().getUpdate();
    String project = getParameter("project");
    String release = getParameter("release");
    String label = getParameter("label");
    String listname = getParameter("list");
    String projects = getParameter("projects");
    type = getParameter("type");
    if (isEmpty(type) || !type.equals("Results"))
      type = "Sources";
    // Single-project mode: with neither a list name nor a direct project list, both project and
    // release are required.
    if (isEmpty(listname) && isEmpty(projects)) {
      if (isEmpty(project) || isEmpty(release))
        return "please specify a valid project and release or list name.";
      // A label is accepted only for source syncs of a release that VersionMapper.isConsRel
      // accepts.
      if (!isEmpty(label)) {
        if (!type.equals("Sources"))
          return "label only possible for source versions.";
	else
          if (!VersionMapper.isConsRel(release))
            return "label only possible for consolidation release.";
      }
    }
    else {
      // List name and direct list are mutually exclusive, and a named list must already exist in
      // the workspace.
      if (!isEmpty(listname)) {
        if (!isEmpty(projects))
	  return "either listname or direct project list possible";
	if (!isEmpty(label))
	  return "label not possible for project lists";
	Update.RList list = upd.getList(listname);
	if (list == null)
	  return "list "+listname+" not found in workspace.";
	setQualifier(new Operation.StringQualifier(listname));
      }
      else
        if (projects.length() > 30)
          setQualifier(new Operation.StringQualifier(projects.substring(0,27)+"..."));
	else
          setQualifier(new Operation.StringQualifier(projects));
    }
    // In single-project mode the release is registered as the single project before the duplicate
    // check, so an already present master still makes check() fail.
    if (isEmpty(listname) && isEmpty(projects)) {
      ReleaseName rn = new ReleaseName(project, release);
      setSingleProject(rn);
      if (upd.getMaster(rn) != null)
        return "project "+rn+" already in workspace.";
    }
    return null;
  }
  
  public String getStepName() {
    return "Add "+type;
  }
  
  public String getActionName() {
  	return "adding";
  }
  
  /**
   * Returns false if the sync throws FatalException, after reporting and logging it. Otherwise it
   * returns true only when the context's errors() iterator has no entries after the sync.
   */
  protected boolean add(ReleaseName rn) {
    Update upd = getContext().getUpdate();
    SyncOptions opts = new SyncOptions();
    opts.vflag = true;
    ProjectVersionClient.Options pvOpts = new ProjectVersionClient.Options(opts);
    pvOpts.xflag = true;
    getContext().cleanup();
    try {
      if (type.equals("Sources")) {
	// The labelled version is synced, and its mapping recorded, only when it belongs to this
	// release; any other release is synced by name.
	if (version != null && version.getRelease().equals(rn)) {
	  upd.syncSources(version, pvOpts);
	  // register the mapping for the requested version
	  getContext().getMappings().addVersion(version);
	}
	else
          upd.syncSources(rn, pvOpts);
      }
      else	
        upd.syncResults(rn, new BuildServerClient.Options(opts));
    } catch (MessageHandler.FatalException e) {
      // Any exception raised while reporting is swallowed, so the failure is still logged and
      // false returned.
      try {
        getContext().getMessageHandler().Error("Operation failed: "+e);
      } catch (Exception ee) {}
      log(e);
      return false;
    }
    return !getContext().errors().hasNext();
  }

  /**
   * Processes every release even after a failure. Each release gets its own step finished with
   * STAT_OK or STAT_ERR, a failed release copies the context errors into step errors, and the
   * result is false if any release failed.
   */
  protected boolean add(List list) {
    Iterator i = list.iterator();
    boolean ok = true;
    // reload the workspace state before adding
    getContext().getUpdate();
    while (i.hasNext()) {
      ReleaseName rn = (ReleaseName) i.next();
      String step = startStep(rn);
      if (!add(rn)) {
        Log.log("step failed");
	Iterator e = getContext().errors();
	while (e.hasNext()) {
	  stepError(((MessageContainer.Message) e.next()).getText());
	}
	finishStep(step, "STAT_ERR");
	ok = false;
      }
      else
        finishStep(step, "STAT_OK");
    }
    return ok;
  }

  protected boolean doStep() {
    Update upd = getContext().getUpdate();
    String project = getParameter("project");
    String release = getParameter("release");
    String listname = getParameter("list");
    String projects = getParameter("projects");
    String label = getParameter("label");
    String message = null;
    List lst = null;
    boolean ok = true;
    String op = "Add "+type;
    if (!isEmpty(listname) || !isEmpty(projects)) {
      lst = new ArrayList();
      // A named list contributes only the releases that have no master yet, so releases already
      // present are left out of the plan. If the list can no longer be found, the plan stays
      // empty.
      if (isEmpty(projects)) {
        Update.RList list = upd.getList(listname);
        if (list != null) {
          ReleaseList l = list.getList();
          Iterator i = l.iterator();
          while (i.hasNext()) {
            ReleaseName rn = (ReleaseName) i.next();
	    FileSystemMaster.Master m = upd.getMaster(rn);
	    if (m != null)
	      continue;
            lst.add(rn);
          }
        }
      }
      else {
        // Tokens are split at the first '/'. "a/b/c" becomes project "a" with release "b/c", and
        // tokens without '/' or starting with '/' are dropped: "a/b,c,/d" yields only a/b.
        StringTokenizer t = new StringTokenizer(projects,",");
        while (t.hasMoreTokens()) {
	  String r = t.nextToken();
	  int ix = r.indexOf('/');
	  if (ix > 0) {
	    ReleaseName rn = new ReleaseName(r.substring(0,ix),r.substring(ix+1));
	    FileSystemMaster.Master m = upd.getMaster(rn);
	    if (m != null)
	      continue;
	    lst.add(rn);
          }
	}
      }
    }
    else {
      // An empty label becomes null, so an unlabelled version of the single release is synced.
      version = new VersionName(project, release, isEmpty(label) ? null : label);
      lst = new ArrayList();
      lst.add(version.getRelease());
    }
    if (lst != null) {
      plan(op, lst);
      ok = add(lst);
    }
    // The context is refreshed whether or not the adds succeeded, before the step is finished.
    getContext().refresh();
    if (!ok)
      finishWithFailure(message);
    else
      finishSuccessfully();
    return ok;
  }

}
