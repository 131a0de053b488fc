/*
 * Runs one action over a list of source releases, with a subclass supplying that action through
 * handleMaster. doStep either builds the list from the project, release and list parameters with
 * generateReleaseList, or, on resume, reads the saved list and start release back from the resume
 * info. It then plans the list and passes it to handleList, which wraps each release in a sub-step
 * and calls handleMaster. Only generateReleaseList sets aflag, from the abort parameter, so
 * abortOnStepFailure reports false until that call has run.
 */
package com.sap.ip.buildTools.webapp.ws.op.steps;

import com.sap.ip.buildTools.data.AbstractData;
import com.sap.ip.buildTools.data.DataMapper;
import com.sap.ip.buildTools.misc.BuildList;
import com.sap.ip.buildTools.misc.Dependencies;
import com.sap.ip.buildTools.misc.FileSystemMaster;
import com.sap.ip.buildTools.misc.ReleaseList;
import com.sap.ip.buildTools.misc.ReleaseName;
import com.sap.ip.buildTools.misc.Update;
import com.sap.ip.buildTools.misc.util.Utils;
import com.sap.ip.buildTools.webapp.Log;
import com.sap.ip.buildTools.webapp.ws.op.Step;
import com.sap.ip.buildTools.webapp.ws.op.SteppedOperation;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class ProjectListStep extends Step {

    public ProjectListStep(Map params, SteppedOperation sop) throws InvalidArguments {
	super(params, sop);
    }
    public ProjectListStep(SteppedOperation.HistoryEntry history, Map params, SteppedOperation sop) throws InvalidArguments {
	super(history, params, sop);
    }

    public String check() {
	return checkProjectSpec();
    }

    public abstract String getStepName();

    public abstract String getActionName();
    protected abstract boolean handleMaster(String step, FileSystemMaster.Master m);

    /**
     * Set from the abort parameter in generateReleaseList; true only for the exact string "true".
     */
    private boolean aflag = false;
    protected boolean abortOnStepFailure() {
	return aflag;
    }

    /**
     * Picks the list by which parameters are set. A list name delegates to generateSelectList with
     * the release as filter. Without one: no release gives all source releases, a release alone
     * gives the source releases of that release, and project plus release gives a single-entry
     * list. A list name with no matching list returns null.
     */
    protected List generateReleaseList() {
	    String message = null;

		Update upd = getContext().getUpdate();
		
        String project = getParameter("project");
        String release = getParameter("release");
        String listname = getParameter("list");
	    String abort = getParameter("abort");
	    aflag = (abort != null) && abort.equals("true");

	    List src = null;

        getContext().setFileSystemAccess(false, true);
        Dependencies.get(upd);

        if (isEmpty(listname)) {
            if (isEmpty(release)) {
		        src = upd.sourceReleaseList();
            } else if (isEmpty(project)) {
		        src = upd.sourceReleaseList(release);
            } else {
		        ReleaseName rn = new ReleaseName(project, release);
		        FileSystemMaster.Master m = upd.getMaster(rn);
		        // A master that is not a source leaves src null, so doStep skips planning and
		        // handling.
		        if (m.isSource()) {
		            src = new ArrayList();
		            src.add(rn);
		        }
            }
        } else {
            Update.RList list = upd.getList(listname);
            if (list != null) 
                return generateSelectList(list, release);
        }
	
	    return src;
    }

    /**
     * Keeps list entries whose master exists and is not a result, filtered by release name when
     * one is given. For example, [a/R1, b/R2] with release R1 keeps only a/R1. An empty list gives
     * null rather than an empty list.
     */
    protected List generateSelectList(Update.RList list, String release) {
	List src = null;


        ReleaseList l = list.getList();
        Iterator i = l.iterator();
        if (i.hasNext()) {
	    Update upd = getContext().getUpdate();
	    src = new ArrayList();
            while (i.hasNext()) {
                ReleaseName rn = (ReleaseName) i.next();
                FileSystemMaster.Master m = upd.getMaster(rn);
                if (m != null && !m.isResult() && 
                    (isEmpty(release) || rn.getReleaseName().equals(release))) {

                        src.add(rn);
		    }
            }
	}

        return src;
    }

    /**
     * A null start handles every entry. Otherwise entries are skipped until one equals start, and
     * start is then cleared so every later entry is handled. For example, [A, B, C] with start B
     * skips A and handles B and C. Each handled release gets its own sub-step, with its log path
     * under the master's gen root.
     */
    protected boolean handleList(ReleaseName start, List list) {
	boolean abort = false;
        Iterator i = list.iterator();
        boolean ok = true;
		Update upd = getContext().getUpdate();
        for(; !abort && i.hasNext();) {
            ReleaseName rn = (ReleaseName) i.next();
            if (start== null || rn.equals(start)) {
                start = null;
                if (!shallAbort()) {
                    FileSystemMaster.Master m = upd.getMaster(rn);
                    String step = startStep(rn, buildLog(rn),
                       new File(m.getGenRoot(),buildLogPath(rn)).getAbsolutePath());
                    if (!handleMaster(step, m)) {
                        Log.log("step failed");
                        finishStep(step, "STAT_ERR");
                        ok = false;
                        // When aborting, the failed release itself is saved as the resume point,
                        // so a resumed run retries it first.
                        abort = abortOnStepFailure();
			Log.log("abort on error is " + abort);
			if (abort)
			    setResumeInfo(list, rn);
                    } else {
                        finishStep(step, "STAT_OK");
                    }
                } else {
	            // remember where to resume and stop processing
	            setResumeInfo(list, rn);
	            break;
		}
            }
	}
	// False if any handled release failed; skipped entries never affect it.
	return ok;
    }

    protected boolean doStep() {
	    String message = null;

		Update upd = getContext().getUpdate();
		
        String project = getParameter("project");
        String release = getParameter("release");
        String listname = getParameter("list");

	    List src = null;
	    BuildList bl = null;
        SteppedOperation.HistoryEntry h = null;
	    boolean ok = true;
        ReleaseName start = null;

        AbstractData.Value resume = getResumeInfo();

        try {
            if (resume != null) {
                Log.log("resuming " + getStepName());
                AbstractData.Structure s = (AbstractData.Structure) resume;
                src = DataMapper.parseList(s.getField("list"));
                start = (ReleaseName) DataMapper.parseData(s.getField("release"));
                Log.log("  start release is " + start);
                Log.log("  release list is " + Utils.toString(src));
                // h stays null on a fresh run and carries the stored sub history on resume; plan
                // receives it either way.
                h = getSubHistory();
                Log.log("  sub history for " + getStepId() + " is " + h);

            } else
	        src = generateReleaseList();
		// Without braces the else covers only the assignment, so this block runs for both fresh
		// and resumed lists.
		if (src != null) {
		    plan(h, getActionName(), src);
		    ok &= handleList(start, src);
		    setAction("");
       	}
	    } catch(RuntimeException e) {
	        message = "Operation failed: " + e;
	        log(e);
	    }
	    return handleErrorMessage(ok, message);
    }


}
