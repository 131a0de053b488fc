/*
 * Syncs build results for the releases that the chosen source releases depend on, keeping only
 * those that have no master in the workspace. doStep picks the source releases and can filter them
 * through a named list. It then collects the locations of their effective imports from
 * Dependencies and adds cached unlabeled include-info releases. It drops any release that has a
 * master and hands the rest to syncResults. A failing release makes the step fail without stopping
 * the loop; an abort request stops it.
 */
package com.sap.ip.buildTools.webapp.ws.op.steps;

import com.sap.ip.buildTools.misc.BuildServerClient;
import com.sap.ip.buildTools.misc.Dependencies;
import com.sap.ip.buildTools.misc.ProjectIncludeInfo;
import com.sap.ip.buildTools.misc.ReleaseName;
import com.sap.ip.buildTools.misc.Settings;
import com.sap.ip.buildTools.misc.SyncOptions;
import com.sap.ip.buildTools.misc.Update;
import com.sap.ip.buildTools.misc.VersionName;
import com.sap.ip.buildTools.webapp.Log;
import com.sap.ip.buildTools.webapp.ws.op.Step;
import com.sap.ip.buildTools.webapp.ws.op.SteppedOperation;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CompleteStep extends Step {

	/**
	 * The name "complete" is the key under which ExecStep's registry stores this step, so batch
	 * commands refer to it by that name.
	 */
	private static final Description desc = new Description("complete", 
													  "complete build results for all source projects of a workspace",
													  new Description.Arg[] {
														  new Description.Arg("project" ,"Project name", "release"),
														  new Description.Arg("release" ,"Release/Branch name", "project,list"),
														  new Description.Arg("list"    ,"project list name", "release"),
													  });


	public static Description getDescription() { return desc; }



    public CompleteStep(SteppedOperation.HistoryEntry history, Map params, SteppedOperation sop) throws Step.InvalidArguments { super(history, params, sop); }
	public CompleteStep(Map params, SteppedOperation sop) throws Step.InvalidArguments { super(params, sop); }

	protected SyncOptions getOptions() { 
		return new SyncOptions();
	}

	public String check() { return checkProjectSpec(); }

	public String getStepName() { return "Complete Workspace";  }

    /**
     * Each release gets a startStep/finishStep pair; a RuntimeException is treated like a false
     * result, so the remaining releases are still synced. shallAbort is checked before each entry,
     * so releases after an abort are never started and the result reflects only the ones
     * processed.
     */
    public boolean syncResults(Update upd, List list, BuildServerClient.Options opts) {
		Iterator i = list.iterator();
		boolean ok = true;
		while (i.hasNext() && !shallAbort()) {
			ReleaseName rn = (ReleaseName) i.next();
			startStep(rn);
			try {
				if (!upd.syncResults(rn, opts)) {
					finishStep(rn, "STAT_ERR");
					ok = false;
				}
				else {
					finishStep(rn, "STAT_OK");
				}
			}
			catch (RuntimeException e) {
					finishStep(rn, "STAT_ERR");
					ok = false;
			}
		}
		return ok;
	}


	protected boolean doStep() {
		String message = null;
		Update upd          = getContext().getUpdate();
		String project      = getParameter("project");
		String release      = getParameter("release");
		String listname     = getParameter("list");
		SyncOptions opts    = getOptions();
		BuildServerClient.Options bs_opts = new BuildServerClient.Options(opts);
		List src = null;
		List res = null;
		Log.log("release=" + release);
		boolean ok = true;
		try {
			// Empty release: every source release; release without project: the source releases of
			// that release; both given: just that one pair. A project given without a release is
			// ignored.
			if (isEmpty(release))
				src = upd.sourceReleaseList();
			else if (isEmpty(project))
			 	src = upd.sourceReleaseList(release);
			else {
				src = new ArrayList();
				src.add(new ReleaseName(project, release));
			}
			if (!isEmpty(listname)) {
				Update.RList list = upd.getList(listname);
				// An unknown list name yields null and leaves the selection unfiltered.
				if (list != null) {
					Iterator i = src.iterator();
					while (i.hasNext()) {
						if (!list.contains((ReleaseName) i.next()))
							i.remove();
					}
				}
			}

			Settings settings = getSettings();
			settings.setUseFileSystem(true);
			settings.setUseDepot(true);
			settings.setCheckBuild(false);
			settings.setExtendPaths(true);
			Dependencies depend = Dependencies.get(settings);

			setAction("calculating dependencies");
			// Effective import locations are used as ReleaseNames below; as a HashSet, a release
			// imported by several sources appears once.
			HashSet set = new HashSet();
			for (Iterator i = src.iterator(); i.hasNext();) {
				ReleaseName rn = (ReleaseName) i.next();
				Dependencies.EffectiveProjectVersion epv = depend.queryEffectiveProjectVersion(rn);
				for (Iterator j = epv.getEffectiveImports(); j.hasNext();) {
					Dependencies.ImportVersion iv = epv.getEffectiveImport((String) j.next());
					set.add(iv.getLocation());
				}
			}

			ProjectIncludeInfo.Factory fac = ProjectIncludeInfo.get(settings);
			for (Iterator i = fac.getCached().iterator(); i.hasNext();) {
				VersionName vn = (VersionName) i.next();
				// Only unlabeled cached versions are added, and only if they are neither already
				// collected nor one of the source releases themselves.
				if (vn.getLabel() == null) {
					if (!set.contains(vn.getRelease()) && !src.contains(vn.getRelease())) {
						Log.log("*** add for dependency resolution: " + vn.getRelease());
						set.add(vn.getRelease());
					}
				}
			}

			res = new ArrayList();
			for (Iterator i = set.iterator(); i.hasNext();) {
				ReleaseName rn = (ReleaseName) i.next();
				// Releases that have a master are dropped, so results are synced only for the
				// rest.
				if (upd.getMaster(rn) == null) 
					res.add(rn);
			}

			setAction("");
			if (res != null)
				plan("Result Sync", res);
			if (res != null) {
				ok &= syncResults(upd, res, bs_opts);
			}

		}
		catch (RuntimeException e) {
			// A failure while selecting or computing dependencies is reported through message; ok
			// keeps its value.
			message = "Operation failed: " + e;
		}


		return handleErrorMessage(ok, message);
    }


}
