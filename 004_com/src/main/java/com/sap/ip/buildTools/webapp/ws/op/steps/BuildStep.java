/*
 * Builds source projects of a workspace by running the external "japro" command once per selected
 * release, in that release's root directory. check() resolves the mode, the option string and the
 * subproject, group or include target, optionally starting from a named build parameter set.
 * generateSelectList keeps a BuildList when the selected list is one, so that handleMaster can
 * read per-release options from it. generateReleaseList orders the releases by dependencies
 * according to the mode (all, pred, succ) and drops non-local ones. handleMaster merges options,
 * assembles the command line and turns output, exit code and collected errors into the step
 * result; the aflag field it sets feeds abortOnStepFailure.
 */
package com.sap.ip.buildTools.webapp.ws.op.steps;

import com.sap.ip.buildTools.misc.BuildList;
import com.sap.ip.buildTools.misc.Dependencies;
import com.sap.ip.buildTools.misc.FileSystemMaster;
import com.sap.ip.buildTools.misc.ReleaseList;
import com.sap.ip.buildTools.misc.ReleaseName;
import com.sap.ip.buildTools.misc.Update;
import com.sap.ip.buildTools.misc.util.Utils;
import com.sap.ip.buildTools.webapp.Config;
import com.sap.ip.buildTools.webapp.Log;
import com.sap.ip.buildTools.webapp.ws.BuildOptions;
import com.sap.ip.buildTools.webapp.ws.Exec;
import com.sap.ip.buildTools.webapp.ws.op.Step;
import com.sap.ip.buildTools.webapp.ws.op.SteppedOperation;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

public class BuildStep extends ProjectListStep {
  private static final Step.Description desc = new Step.Description(
  	"build", "build source project(s) of a workspace",
  	new Step.Description.Arg[] {
  	  new Step.Description.Arg("", "all source projects", "mode,options"),
  	  new Step.Description.Arg("project", "Project name", "release"),
	  new Step.Description.Arg("release", "Release/Branch name", "project,list"),
	  new Step.Description.Arg("group", "Subproject group", "project,release,mode"),
	  new Step.Description.Arg("subproject", "Subproject name", "project,release,mode"),
	  new Step.Description.Arg("include", "include project name", "project,release,mode"),
	  new Step.Description.Arg("list", "project list name", "release"),
	  new Step.Description.Arg("options", "japro options", null),
	  new Step.Description.Arg("mode", "build mode: all,pred,succ", null),
	  new Step.Description.Arg("clean", "clean before build: bool", null),
	  new Step.Description.Arg("ordered", "list is already ordered: bool", "list"),
	  new Step.Description.Arg("paramset", "parameter set name", null),
	}
  );

  public static Step.Description getDescription() {
  	return desc;
  }

  /**
   * True only when no project is given, a list is given and "ordered" is true; default-mode builds
   * then keep the list order.
   */
  private boolean ordered = false;
  private boolean clean = false;
  private String mode;
  private String group;
  private String subproject;
  private String options;
  private String include;
  /**
   * Null unless the selected list is a BuildList, in which case per-release options are taken from
   * it.
   */
  private BuildList bl;

  public BuildStep(Map params, SteppedOperation sop) throws Step.InvalidArguments {
  	super(params, sop);
  }
  
  public BuildStep(SteppedOperation.HistoryEntry history, Map params, SteppedOperation sop) throws Step.InvalidArguments {
  	super(history, params, sop);
  }

  public static final String ALL = "all";
  public static final String PRED = "pred";
  public static final String SUCC = "succ";

  /**
   * Joins options with a single space; a null start yields the new option alone. addOption(null,
   * "-x") is "-x", and addOption("-x", "-clean") is "-x -clean".
   */
  static String addOption(String opts, String o) {
    if (opts == null)
      opts = o;
    else
      opts = opts + " " + o;
    return opts;
  }
  
  // options
  //   mode=build mode
  //   options=japro build options
  //   list = list name
  //   group = group name
  //   subproject= subproject name
  // checking parameters
  public String check() {
    // A parameter set supplies defaults: an explicit mode parameter replaces the set's mode, and
    // explicit options are appended after the set's option string.
    String setname = getParameter("paramset");
    if (!isEmpty(setname)) {
      Map sets = Config.getBuildParameterSets();
      Map set = (Map) sets.get(setname);
      if (set == null)
        return "parameter set "+setname+" not found.";
      BuildOptions opts = new BuildOptions(set);
      mode = ((BuildOptions.StringOption) opts.getOption("mode")).getValue();
      options = opts.getOptionString();
    }
    if (!isEmpty(getParameter("mode")))
      mode = getParameter("mode");
    include = getParameter("include");
    if (isEmpty(include))
      include = null;
    if (isEmpty(mode))
      mode = ALL;
    if (!mode.equals(ALL) && !mode.equals(PRED) && !mode.equals(SUCC))
      return "illegal build mode: "+mode;
    // An include project can only be built in all or succ mode.
    if (!isEmpty(include) && mode.equals(PRED))
      return "illegal build mode for include project: "+mode;
    if (!isEmpty(getParameter("options")))
      options = addOption(options, getParameter("options"));
    if (BuildOptions.getBool(getParameter("clean"), false))
      clean = true;
    // "-clean" always comes last, after the set and explicit options.
    if (clean)
      options = addOption(options, "-clean");
    group = getParameter("group");
    if (isEmpty(group))
      group = null;
    subproject = getParameter("subproject");
    if (isEmpty(subproject))
      subproject = null;
    // Subproject, group and include builds all need an explicit project.
    if (isEmpty(getParameter("project"))) {
      if (subproject != null || group != null)
        return "no project specified for subproject";
      if (include != null)
        return "no project specified for include project";
      if (BuildOptions.getBool(getParameter("ordered"), false) && !isEmpty(getParameter("list")))
        ordered = true;
    }
    return super.check();
  }

  /**
   * Later checks override earlier ones: include beats subproject or group, which beat list, which
   * beats workspace. A project with subproject "core" in pred mode gives "Subproject Predecessor
   * Build for core in".
   */
  public String getStepName() {
    String type = "Project";
    String suff = "";
    if (isEmpty(getParameter("project")))
      type = "Workspace";
    if (!isEmpty(getParameter("list")))
      type = "Project List";
    if (subproject != null) {
      type = "Subproject";
      suff = " for "+subproject+" in";
    }
    else
      if (group != null) {
        type = "Group";
	suff = " for "+group+" in";
      }
    if (include != null) {
      type = "Include";
      suff = " for "+include+" in";
    }
    if (mode.equals(SUCC))
      return type+" Successor Build"+suff;
    else
      if (mode.equals(PRED))
        return type+" Predecessor Build"+suff;
      else
        return type+" Build Operation"+suff;
  }
  
  public String getActionName() {
  	return "building";
  }
  
  /**
   * Pred and succ builds always stop at the first failed release, as does a release whose
   * parameter set has abort=true.
   */
  protected boolean abortOnStepFailure() {
    return aflag || super.abortOnStepFailure() || !mode.equals(ALL);
  }
  
  /**
   * Splits the options on whitespace. The values after "-post" are comma-joined, as are the values
   * after "-postbuild" and "-pb" together, and both groups move to the front with "-pb" first. "-v
   * -post a -pb b -postbuild c" becomes [-pb, b,c, -post, a, -v], and a trailing flag without a
   * value is dropped.
   */
  private List getOptions(String opt) {
    StringTokenizer t;
    if (opt != null)
      t = new StringTokenizer(opt);
    else
      t = new StringTokenizer("");
    List optlist = new ArrayList();
    String poststeps = null;
    String postbuildsteps = null;
    while (t.hasMoreTokens()) {
      String tok = t.nextToken();
      if (tok.equals("-post")) {
        if (t.hasMoreTokens()) {
	  if (poststeps == null) {
	    poststeps  = t.nextToken();
	  }
	  else
	    poststeps = poststeps + "," + t.nextToken();
        }
      }
      else
        if (tok.equals("-postbuild")) {
          if (t.hasMoreTokens()) {
	    if (postbuildsteps == null) {
	      postbuildsteps  = t.nextToken();
	    }
	    else
	      postbuildsteps = postbuildsteps + "," + t.nextToken();
          }
        }
	else 
          if (tok.equals("-pb")) {
            if (t.hasMoreTokens()) {
	      if (postbuildsteps == null) {
	        postbuildsteps  = t.nextToken();
	      }
	      else
	        postbuildsteps = postbuildsteps + "," + t.nextToken();
            }
          }
	  else
	    optlist.add(tok);
    }
    if (poststeps != null) {
      optlist.add(0, poststeps);
      optlist.add(0, "-post");
    }
    if (postbuildsteps != null) {
      optlist.add(0, postbuildsteps);
      optlist.add(0, "-pb");
    }
    log("options are: "+optlist);
    return optlist;
  }

  /**
   * Reset and set per release by handleMaster from that release's parameter set.
   */
  private boolean aflag = false; // abort on failure

  /**
   * The final option string is parameter-set options, then global options, then build-list
   * options. Failure comes from an exec or close IOException, a nonzero exit code or any entry in
   * e.getErrors().
   */
  protected boolean handleMaster(String step, FileSystemMaster.Master m) {
  	Exec e = new Exec();
	int start;
	int o = 0;
	int s = 0;
	String opt = bl != null ? bl.getOptions(m.getRelease()) : null;
	if (opt != null) {
	  log("build list options: "+opt);
	}
	if (options != null) {
	  log("global options: "+options);
	  opt =  options + (opt != null ? " "+opt : "");
	}
	// Reset for every release so an abort flag from a previous release's parameter set does not
	// carry over.
	aflag = false;
	String setname = getContext().getBuildParameterSet(m.getRelease());
        // An unknown set name is only logged; the build proceeds without set options.
        if (!isEmpty(setname)) {
          Map sets = Config.getBuildParameterSets();
          Map set = (Map) sets.get(setname);
          if (set == null)
            log("build parameter set not found: "+setname);
          else {
	    log("using build parameter set: "+setname);
	    BuildOptions opts = new BuildOptions(set);
	    String options = opts.getOptionString();
	    if (options != null) {
	      log("  set build options are: "+options);
	      opt = options + (opt != null ? " "+opt : "");
	    }
	    Map params = opts.getParameterMap();
	    String abort = (String) params.get("abort");
	    aflag = abort != null && abort.equals("true");
          }
        }
        List optlist = getOptions(opt);
        // Inserted in front, so the result is "-ri <include> [-suc]" ahead of the -pb/-post
        // options.
        if (include != null) {
	  if (mode.equals(SUCC))
	    optlist.add(0,"-suc");
	  optlist.add(0, include);
	  optlist.add(0,"-ri");
        }
        int n = optlist.size();
	// number of additional step arguments
	if (subproject != null || group != null) {
	  s = 2;
	  if (!mode.equals(ALL))
	    s = 3;
	}	
  	File gendir;
  	// o reserves two slots for -gendir and its path. Non-split masters get resultRoot/<name of the
  	// root's grandparent directory>/<project>/<release>/gen, which is stored on the master.
  	if ((gendir = getContext().getResultRoot()) != null) {
  	  if (m.isSplit())
  	    gendir = m.getGenRoot();
  	  else {
	    // derived from the result root
  	    gendir = new File(gendir, m.getRoot().getParentFile().getParentFile().getName());
  	    gendir = new File(gendir, m.getRelease().getProjectName());
  	    gendir = new File(gendir, m.getRelease().getReleaseName());
  	    gendir =  new File(gendir, "gen");
	    // remember it on the master
	    m.setGenRoot(gendir);
  	  }
  	  o = 2;
  	}
	String[] cmd;
	try {
	  // Array size is prefix (0 on '/' systems, 2 for "cmd /c" otherwise) + 5 fixed entries + n +
	  // o + s. On Windows with 3 options, a gendir and a pred subproject build that is 2+5+3+2+3 =
	  // 15.
	  if (File.separatorChar == '/') {
	    start = 0;
	    cmd = new String[start+5+n+o+s];
	  }
	  else {
	    start = 2;
	    cmd = new String[start+5+n+o+s];
	    cmd[0] = "cmd";
	    cmd[1] = "/c";
	  }
	  cmd[start] = "japro";
	  // Pre-increment advances start before each write, so entries fill consecutive slots after
	  // "japro".
	  cmd[++start] = "-opid";
	  cmd[++start] = getOpId();
	  cmd[++start] = "-opvar";
	  cmd[++start] = step;
  	  if (gendir != null) {
  	    cmd[++start] = "-gendir";
  	    cmd[++start] = gendir.getAbsolutePath();
  	  }
  	  if (subproject != null) {
  	    cmd[++start] = "-subproject";
  	    cmd[++start] = subproject;
	    if (mode.equals(PRED))
  	      cmd[++start] = "-pre";
	    else
      	      if (mode.equals(SUCC))
  	        cmd[++start] = "-suc";
  	  }
  	  else
  	    if (group != null) {
  	      cmd[++start] = "-group";
  	      cmd[++start] = group;
	      if (mode.equals(PRED))
  	        cmd[++start] = "-pre";
	      else
      	        if (mode.equals(SUCC))
  	          cmd[++start] = "-suc";
  	    }
	  Iterator i = optlist.iterator();
	  while (i.hasNext())
	    cmd[++start] = (String) i.next();
	  log("build command is: "+Utils.toString(cmd));
	  e.exec(cmd, m.getRoot());
	  log("effective build command is: "+Exec.toS(e.getLastCmd()));
	} catch (IOException io) {
	  log("failed: "+io);
	  stepError("failed: "+io);
	  return false;
	}
	String line;
	// Output lines starting with "Error" or "Warning" are reported but do not by themselves fail
	// the release.
	while ((line = e.readLine()) != null) {
	  log(line);
	  if (line.startsWith("Error"))
	    stepError(line);
	  if (line.startsWith("Warning"))
	    stepWarning(line);
	}
	int ec;
	try {
	  ec = e.close();
	} catch (IOException io) {
	  log("close failed: "+io);
	  stepError("close failed: "+io);
	  return false;
	}
	List errors = e.getErrors();
	if (ec != 0) {
	  log("*** exit code "+ec);
	  stepError("*** exit code "+ec);
 	  return false;
	}
	// Only the first collected error is reported as a step error.
	if (errors != null && errors.size() != 0) {
          Iterator i = errors.iterator();
	  stepError((String) i.next());
	  return false;
	}
	return true;
    }

    private void list(String title, List list) {
      Log.log(title);
      Iterator i = list.iterator();
      while (i.hasNext()) {
        ReleaseName rn = (ReleaseName) i.next();
        Log.log("  "+rn);
      }
    } 

    /**
     * Subproject, group and include builds keep the selection from super unchanged. Pred orders
     * the selection by dependencies. Succ derives the rebuild set from all local source releases
     * and the selected roots, ordering it when it has more than one entry. All orders unless the
     * list is marked ordered or has a single entry. Finally, releases not in local are removed.
     */
    protected List generateReleaseList() {
      getContext().setFileSystemAccess(false, true);
      Update upd = getContext().getUpdate();
      Dependencies depend = Dependencies.get(upd);
      List src = super.generateReleaseList();
      List local = upd.sourceReleaseList();
      if (subproject != null || group != null || include != null) {
        // build one subproject
      }
      else {
	if (mode.equals(PRED)) {
          setAction("calculating build order");
	  log("*** starting build order calculation");
          src = depend.getBuildOrder(src);
        }
        else
	  if (mode.equals(SUCC)) {
            setAction("calculating rebuild projects");
	    log("*** starting rebuild project calculation");
	    List all = local;
	    list("local list", local);
	    list("root list", src);
	    src = depend.getRebuildOrder(local, src);
	    list("successor list", src);
	    if (src.size() > 1) {
              setAction("calculating build order");
	      // From here the order is restricted to the computed rebuild set rather than all local
	      // releases.
	      local = src;
	      log("*** starting build order calculation");
              src = depend.getBuildOrder(src);
	    }
	  }
	  else {
	    local = src;
	    if (src.size() > 1 && !ordered) {
	      setAction("calculating build order");
	      log("*** starting build order calculation");
	      src = depend.getBuildOrder(src);
	    }
	  }
	if (src != null) {
	  Log.log("build order for project set");
	  Iterator i = src.iterator();
	  while (i.hasNext()) {
	    ReleaseName rn = (ReleaseName) i.next();
	    Log.log("  "+rn);
	    // keep only local projects
	    if (!local.contains(rn)) {
	      Log.log("    not local -> ignore");
	      i.remove();
	    }
	  }
	}
      }
      return src;
    }

    /**
     * Removes in place every release not contained in filter; the log says "not local" regardless
     * of what the filter holds.
     */
    protected void filter(List src, List filter) {
      Log.log("filter project set");
      Iterator i = src.iterator();
      while (i.hasNext()) {
        ReleaseName rn = (ReleaseName) i.next();
        Log.log("  "+rn);
        // keep only projects contained in the filter
        if (!filter.contains(rn)) {
          Log.log("    not local -> ignore");
          i.remove();
        }
      }
    }

    /**
     * Remembers a BuildList selection before delegating, so handleMaster can later read
     * per-release options.
     */
    protected List generateSelectList(Update.RList list, String release) {
      if (list != null) {
        ReleaseList l = list.getList();
        if (l instanceof BuildList)
          bl = (BuildList) l;
      }
      return super.generateSelectList(list, release);
    }

}
