/*
 * Synchronizes the source and result projects of a workspace. check must run first: it reads force
 * into fflag and normalizes type, and getStepName and doStep depend on those. doStep calls the
 * setup hook, builds separate master lists for sources and results, plans each, and then runs
 * syncSources and syncResults. The debug level is held at 1 during this work and restored
 * afterwards, and the context is refreshed after the result is computed.
 */
package com.sap.ip.buildTools.webapp.ws.op.steps;

import com.sap.ip.buildTools.misc.BuildServerClient;
import com.sap.ip.buildTools.misc.Debug;
import com.sap.ip.buildTools.misc.FileSystemMaster;
import com.sap.ip.buildTools.misc.ProjectVersionAccess;
import com.sap.ip.buildTools.misc.ProjectVersionClient;
import com.sap.ip.buildTools.misc.ReleaseList;
import com.sap.ip.buildTools.misc.ReleaseName;
import com.sap.ip.buildTools.misc.SyncOptions;
import com.sap.ip.buildTools.misc.Update;
import com.sap.ip.buildTools.webapp.Log;
import com.sap.ip.buildTools.webapp.ws.op.Step;
import com.sap.ip.buildTools.webapp.ws.op.SteppedOperation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SyncStep extends Step {

    /**
     * Shared with RemoveStep and UpdateStep, which pass it to their descriptions unchanged.
     */
    protected static final Description.Arg args[] = {
            new Description.Arg("project", "Project name", "release"),
            new Description.Arg("release", "Release/Branch name", "project,list,type"),
            new Description.Arg("list", "project list name", "release,type"),
            new Description.Arg("type", "Results or Sources","release,list"),
            new Description.Arg("force", "Force option: true,false", null)
    };


    public SyncStep(Map params, SteppedOperation sop) throws InvalidArguments {
        super(params, sop);
    }

    public SyncStep(SteppedOperation.HistoryEntry history, Map params, SteppedOperation sop) throws InvalidArguments {
        super(history, params, sop);
	    Log.log("params for sync step: " + params);
    }

    /**
     * Normalized copy of the type parameter, used only for the step name.
     */
    private String type;
    private boolean fflag;

    public String check() {
	String force = getParameter("force");
	fflag = (force != null) && force.equals("true");
        type = getParameter("type");
        // Any value other than exactly "Results" becomes "Sources"; for example, "results" gives
        // "Sources".
        if (isEmpty(type) || !type.equals("Results"))
            type = "Sources";

        return checkProjectSpec();
    }

    public String getStepName() {
        return (fflag ? "Resync " : "Update ") + type;
    }
    protected SyncOptions getOptions() {
        return new SyncOptions();
    }

    /**
     * Stops before the next master once shallAbort is true. A version with no project version
     * access is treated as a new project: it gets a warning and STAT_OK without being synced.
     */
    public boolean syncSources(Update upd, List list, ProjectVersionClient.Options opts) {
        Iterator i = list.iterator();
        boolean ok = true;
        for(; i.hasNext() && !shallAbort();) {
            FileSystemMaster.Master m = (FileSystemMaster.Master) i.next();
            startStep(m.getRelease());
	    Log.log("handler registered");
	    ProjectVersionAccess acc = ProjectVersionAccess.getAccess(upd.getContext(), m.getVersion());
	    if (acc != null) {
                if (!upd.syncSources(m, opts)) {
                    finishStep(m.getRelease(), "STAT_ERR");
                    ok = false;
                } else {
		    // Mappings are removed only after a successful sync, so a failed remove keeps its
		    // mapping.
		    if (opts.nflag)
		        getContext().getMappings().removeVersion(m.getVersion());

		    finishStep(m.getRelease(), "STAT_OK");
	        }	
	    } else {
	        addWarning("new project (not in depot)");
		log("new project (not in depot)");
		finishStep(m.getRelease(), "STAT_OK");
	    }
        }
	return ok;
    }

    /**
     * Same loop as syncSources but without the access check; each master's result decides its
     * sub-step status.
     */
    public boolean syncResults(Update upd, List list, BuildServerClient.Options opts) {
        Iterator i = list.iterator();
        boolean ok = true;
        for(; i.hasNext() && !shallAbort();) {
            FileSystemMaster.Master m = (FileSystemMaster.Master) i.next();
            startStep(m.getRelease());
            if (!upd.syncResults(m, opts)) {
                finishStep(m.getRelease(), "STAT_ERR");
                ok = false;
            } else {
                finishStep(m.getRelease(), "STAT_OK");
            }
        }
	return ok;
    }

    protected void setup() {
        getContext().setDepotAccess();
    }

    protected boolean doStep() {
	    String message = null;

        // setLevel returns the previous level, which the finally block restores.
        int old = Debug.setLevel(1);
        setup();

		Update upd = getContext().getUpdate();
		
        String project = getParameter("project");
        String release = getParameter("release");
        String listname = getParameter("list");
        // This local shadows the normalized field, so filtering uses the raw parameter, where an
        // empty type selects both sources and results.
        String type = getParameter("type");

        SyncOptions opts = getOptions();
	    opts.fflag = fflag;
	    opts.vflag = true;

	    List src = null;
	    List res = null;
        boolean ok = true;

	    BuildServerClient.Options bs_opts = new BuildServerClient.Options(opts);

	    ProjectVersionClient.Options pv_opts = new ProjectVersionClient.Options(opts);
	    // Project version syncs use xflag only when not removing.
	    pv_opts.xflag = !opts.nflag;

        try {

            if (isEmpty(listname)) {
                if (isEmpty(release)) {
                    if (isEmpty(type) || type.equals("Sources"))
                        src = upd.sourceList();
                    if (isEmpty(type) || type.equals("Results"))
                        res = upd.resultList();
                } else if (isEmpty(project)) {
                    if (isEmpty(type) || type.equals("Sources"))
                        src = upd.sourceList(release);
                    if (isEmpty(type) || type.equals("Results"))
                        res = upd.resultList(release);
                } else {
                    ReleaseName rn = new ReleaseName(project, release);
                    FileSystemMaster.Master m = upd.getMaster(rn);
                    // A master that is neither source nor result leaves both lists null, so
                    // nothing is planned.
                    if (m.isSource()) {
                        src = new ArrayList();
                        src.add(m);
                    } else if (m.isResult()) {
                        res = new ArrayList();
                        res.add(m);
                    }
                }
            } else {
                Update.RList list = upd.getList(listname);
                if (list != null) {
                    ReleaseList l = list.getList();
                    Iterator i = l.iterator();
                    for(; i.hasNext();) {
                        ReleaseName rn = (ReleaseName) i.next();
                        FileSystemMaster.Master m = upd.getMaster(rn);
                        // Unlike ProjectListStep, entries whose master is not a source go to the
                        // result list rather than being dropped.
                        if (m != null &&(isEmpty(release) || rn.getReleaseName().equals(release))) {
                            if (m.isSource()) {
                                if (isEmpty(type) || type.equals("Sources")) {
                                    if (src == null)
                                        src = new ArrayList();
                                    src.add(m);
                                }
                            } else {
                                if (isEmpty(type) || type.equals("Results")) {
                                    if (res == null)
                                        res = new ArrayList();
                                    res.add(m);
                                }
                            }
                        }
                    }
                }
            }
    
            if (src != null)
                plan("Source Sync", src);
            if (res != null)
                plan("Result Sync", res);
    
            // A failure during syncing also closes the current sub-step as STAT_ERR. The outer
            // catch only covers list building and planning.
            try {
                if (src != null) {
				     ok &= syncSources(upd, src, pv_opts);
                }
        
                if (res != null) {
				     ok &= syncResults(upd, res, bs_opts);
                }
	    } catch(RuntimeException e) {
	        message = "Operation failed: " + e;
	        log(e);
		    finishLocalStep("STAT_ERR",message);
		    ok = false;
            }
        } catch(RuntimeException e) {
	        message = "Operation failed: " + e;
	        log(e);
 	    ok = false;
       }finally {
	       Debug.setLevel(old);
       }

       // The refresh runs even if handleErrorMessage throws.
       try {
    	   return handleErrorMessage(ok, message);
       } finally {
    	   getContext().refresh();
       }
    }

}
