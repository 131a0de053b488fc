/*
 * Holds the options of the project tools for one context: search paths, the local project, data
 * source flags, data base location, depot environment and include mappings. get returns the
 * instance found in a Context under KEY or builds a new one; callers fill it through setters or
 * setupJaproEnv, which only fills values still unset. Include mappings are parsed into
 * SimpleIncludeMapping objects kept in order, and mapInclude asks each in turn whether it applies,
 * returning the first mapped version. Password, timeout and info depot settings are handed to
 * DepotAccess and InfoDepot, keyed by this instance.
 */
package com.sap.ip.buildTools.misc;

import com.sap.ip.buildTools.data.AbstractData;
import com.sap.ip.buildTools.data.DataMapper;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Settings of the project evaluation tools for one context: search paths,
 * the local project, where project data comes from (file system, depot,
 * depot data base), include mappings and the environment of the depot.
 * The Settings reside in a Context and are retrieved with #get().
 */
public class Settings extends ContextContainer.SubContext
{
  /**
   * Key under which get looks for the settings in a Context.
   */
  final static String KEY = "Settings";

  /**
   * Retrieve (and possibly construct) the settings of a context.
   */
  public static Settings get(Context ctx) {
    Settings me = (Settings)ctx.get(KEY);
    if (me == null) {
      // When the context holds nothing under KEY a new instance is returned; its constructor
      // passes KEY on to SubContext.
      me = new Settings(ctx);
    }
    return me;
  }

  private Settings(Context ctx) {
    // Qualified superclass constructor call: SubContext is an inner class, so its enclosing
    // ContextContainer instance is supplied by ctx.getContext().
    ctx.getContext().super(KEY);
  }

  //------------------------------------------------------ include mappings

  /**
   * Include mapping: includes of project <i>mapProject</i> made by the
   * source version (any release when its release is "*", any version when
   * source is null) use the destination release/label instead.
   * Without a map project the mapping maps the source (master) itself.
   */
  public static class SimpleIncludeMapping
  {
    private static final String SOURCE = "source";
    private static final String PROJECT = "project";
    private static final String RELEASE = "release";
    private static final String LABEL = "label";

    /**
     * Version whose includes are mapped; null applies to any including version, and a release of
     * "*" or a null label widens the match.
     */
    private VersionName source;
    private String mapProject;
    /**
     * A null release keeps the release of the included version; the label always replaces the
     * included label, even when null.
     */
    private String destRelease;
    private String destLabel;

    public SimpleIncludeMapping(VersionName source, String mapProject,
                                String destRelease, String destLabel) {
      this.source = source;
      this.mapProject = mapProject;
      this.destRelease = destRelease;
      this.destLabel = destLabel;
    }

    /**
     * Parse a mapping of the form
     * <tt>[&lt;project&gt;/&lt;release&gt;[#&lt;label&gt;]:]&lt;project&gt;=[&lt;release&gt;#]&lt;label&gt;</tt>.
     * @return the mapping, or null if the syntax is wrong
     */
    public static SimpleIncludeMapping parse(String s) {
      VersionName src = null;
      // A missing '=' or one in front makes the syntax wrong.
      int ix = s.indexOf('=');
      if (ix <= 0)
        return null;
      String left = s.substring(0, ix);
      String right = s.substring(ix + 1);
      int cx = left.lastIndexOf(':');
      if (cx >= 0) {
        String sv = left.substring(0, cx);
        left = left.substring(cx + 1);
        String label = null;
        int hx = sv.indexOf('#');
        if (hx >= 0) {
          label = sv.substring(hx + 1);
          sv = sv.substring(0, hx);
        }
        int sx = sv.indexOf('/');
        // The source needs a project before its '/', so "P:Q=x" and "/dev:Q=x" are rejected.
        if (sx <= 0)
          return null;
        // Example: "P/dev#L1:Q=rel#L2" gives source P/dev#L1, map project Q, release rel and label
        // L2; "Q=L2" has no source and no release.
        src = new VersionName(sv.substring(0, sx), sv.substring(sx + 1), label);
      }
      if (left.length() == 0)
        return null;
      String rel = null;
      // Only the first '#' splits the destination, so "R#a#b" gives release R and label a#b, and
      // "Q=R#" gives release R without label.
      int hx = right.indexOf('#');
      if (hx >= 0) {
        rel = right.substring(0, hx);
        right = right.substring(hx + 1);
      }
      // An empty label becomes null, so "Q=" keeps the include's release and drops its label.
      return new SimpleIncludeMapping(src, left, rel, right.length() == 0 ? null : right);
    }

    public VersionName getSource() {
      return source;
    }

    public String getMapProject() {
      return mapProject;
    }

    public String getDestinationRelease() {
      return destRelease;
    }

    public String getDestinationLabel() {
      return destLabel;
    }

    public void setDestination(String release, String label) {
      this.destRelease = release;
      this.destLabel = label;
    }

    /**
     * Does this mapping apply to an include of project <i>project</i>
     * made by version <i>from</i>?
     */
    public boolean matches(VersionName from, String project) {
      // Without a map project nothing matches; the included project must be equal.
      if (mapProject == null || !mapProject.equals(project))
        return false;
      if (source == null)
        return true;
      // A mapping with a source never applies when the including version is unknown.
      if (from == null || !source.getProjectName().equals(from.getProjectName()))
        return false;
      if (!source.getReleaseName().equals("*") &&
          !source.getReleaseName().equals(from.getReleaseName()))
        return false;
      return source.getLabelName() == null ||
             source.getLabelName().equals(from.getLabelName());
    }

    /**
     * Map an include version according to this mapping.
     */
    public VersionName map(VersionName vers) {
      // Example: the mapping Q=R#M turns Q/dev#L into Q/R#M; Q=M gives Q/dev#M.
      String rel = (destRelease == null) ? vers.getReleaseName() : destRelease;
      return new VersionName(vers.getProjectName(), rel, destLabel);
    }

    public AbstractData.Value getData() {
      // Only non-null fields are written, so parseData finds no field for the unset parts.
      AbstractData.Structure s = new AbstractData.SimpleStructure();
      if (source != null) s.setField(SOURCE, DataMapper.getData(source));
      if (mapProject != null) s.setField(PROJECT, DataMapper.getData(mapProject));
      if (destRelease != null) s.setField(RELEASE, DataMapper.getData(destRelease));
      if (destLabel != null) s.setField(LABEL, DataMapper.getData(destLabel));
      return s;
    }

    public static SimpleIncludeMapping parseData(AbstractData.Value v) {
      if (v == null || !v.isStructure())
        return null;
      AbstractData.Structure s = (AbstractData.Structure)v;
      return new SimpleIncludeMapping((VersionName)DataMapper.parseData(s.getField(SOURCE)),
                                      DataMapper.parseString(s.getField(PROJECT)),
                                      DataMapper.parseString(s.getField(RELEASE)),
                                      DataMapper.parseString(s.getField(LABEL)));
    }

    public String toString() {
      // Builds the layout parse reads, with the source in its own string form.
      return ((source == null) ? "" : source + ":") +
             ((mapProject == null) ? "" : mapProject) + "=" +
             ((destRelease == null) ? "" : destRelease + "#") +
             ((destLabel == null) ? "" : destLabel);
    }
  }

  /**
   * SimpleIncludeMapping entries in the order they were added; mapInclude depends on this order.
   */
  private List mappings = new ArrayList();

  /**
   * Add an include mapping given in command line syntax.
   */
  public void addIncludeMapping(String mapping) {
    SimpleIncludeMapping m = SimpleIncludeMapping.parse(mapping);
    // A wrong mapping is reported and not added; the others stay in effect.
    if (m == null)
      MessageHandler.get(this).Error("illegal include mapping " + mapping);
    else
      addIncludeMapping(m);
  }

  public void addIncludeMapping(SimpleIncludeMapping m) {
    mappings.add(m);
  }

  public void addIncludeMappings(List l) {
    // Every element must be a String in the syntax of SimpleIncludeMapping.parse.
    for (Iterator i = l.iterator(); i.hasNext(); ) {
      addIncludeMapping((String)i.next());
    }
  }

  /**
   * Map an include of a project; the first matching mapping wins.
   * @param pd the including project
   * @param vers the included version
   * @return the version to use
   */
  public VersionName mapInclude(ProjectData pd, VersionName vers) {
    // Without an including project only mappings without a source can apply.
    VersionName from = (pd == null) ? null : pd.getVersion();
    for (Iterator i = mappings.iterator(); i.hasNext(); ) {
      SimpleIncludeMapping m = (SimpleIncludeMapping)i.next();
      if (m.matches(from, vers.getProjectName()))
        return m.map(vers);
    }
    // Returned unchanged when no mapping matches.
    return vers;
  }

  //------------------------------------------------------ search paths

  private List globalPaths = new ArrayList();
  private List localPaths = new ArrayList();

  public void addGlobalPath(String path) {
    addGlobalPath(new File(path));
  }

  public void addGlobalPath(File path) {
    globalPaths.add(path);
  }

  public void addGlobalPaths(List l) {
    for (Iterator i = l.iterator(); i.hasNext(); ) {
      Object o = i.next();
      // Elements that are not Files become Files built from their string form.
      addGlobalPath((o instanceof File) ? (File)o : new File(o.toString()));
    }
  }

  public void addLocalPath(String path) {
    addLocalPath(new File(path));
  }

  public void addLocalPath(File path) {
    localPaths.add(path);
  }

  public Iterator globalPaths() {
    return globalPaths.iterator();
  }

  public Iterator localPaths() {
    return localPaths.iterator();
  }

  public List getLocalPaths() {
    // Returns the list itself, so changes by the caller change these settings.
    return localPaths;
  }

  public boolean hasLocalPaths() {
    return !localPaths.isEmpty();
  }

  //------------------------------------------------------ local project

  private VersionName localName;
  private File localBase;

  /**
   * The project the tool works on, found in directory base.
   */
  public void setLocalProject(VersionName name, File base) {
    localName = name;
    localBase = base;
  }

  public VersionName getLocalName() {
    return localName;
  }

  public File getLocalBase() {
    return localBase;
  }

  //------------------------------------------------------ flags

  private String baseline;
  private boolean useDepot;
  private boolean useDepotDB;
  private boolean useFileSystem;
  private boolean checkBuild;
  private boolean extendPaths;
  /**
   * Imports and sub projects are handled unless switched off; every other flag starts false.
   */
  private boolean handleImports = true;
  private boolean handleSubProjects = true;
  private boolean keepPath;
  private boolean useDirectDependencies;
  private boolean getInfo;

  public String getBaseline() { return baseline; }
  public void setBaseline(String b) { baseline = b; }
  public boolean useDepot() { return useDepot; }
  public void setUseDepot(boolean f) { useDepot = f; }
  public boolean useDepotDB() { return useDepotDB; }
  public void setUseDepotDB(boolean f) { useDepotDB = f; }
  public boolean useFileSystem() { return useFileSystem; }
  public void setUseFileSystem(boolean f) { useFileSystem = f; }
  public boolean checkBuild() { return checkBuild; }
  public void setCheckBuild(boolean f) { checkBuild = f; }
  public boolean extendPaths() { return extendPaths; }
  public void setExtendPaths(boolean f) { extendPaths = f; }
  public boolean handleImports() { return handleImports; }
  public void setHandleImports(boolean f) { handleImports = f; }
  public boolean handleSubProjects() { return handleSubProjects; }
  public void setHandleSubProjects(boolean f) { handleSubProjects = f; }
  public boolean keepPath() { return keepPath; }
  public void setKeepPath(boolean f) { keepPath = f; }
  public boolean useDirectDependencies() { return useDirectDependencies; }
  public void setUseDirectDependencies(boolean f) { useDirectDependencies = f; }
  public boolean getInfo() { return getInfo; }
  public void setGetInfo(boolean f) { getInfo = f; }

  //------------------------------------------------------ version data base

  private File dbBase;
  private String dbName;

  public File getDBBase() { return dbBase; }
  public void setDBBase(File f) { dbBase = f; }
  public String getDBName() { return dbName; }
  public void setDBName(String n) { dbName = n; }

  //------------------------------------------------------ info depot

  public void setInfoDBDepot(String spec) {
    InfoDepot.get(this).setInfoDepot(spec);
  }

  public void setInfoDBRoot(File dir) {
    InfoDepot.get(this).setInfoDepot(dir);
  }

  //------------------------------------------------------ depot environment

  private String project;
  private String release;
  private String client;
  private File depotRoot;
  private File resultRoot;

  public String getProject() { return project; }
  public void setProject(String p) { project = p; }
  public String getRelease() { return release; }
  public void setRelease(String r) { release = r; }
  public String getClient() { return client; }
  public void setClient(String c) { client = c; }
  public File getDepotRoot() { return depotRoot; }
  public void setDepotRoot(File f) { depotRoot = f; }
  /**
   * There is no setter; the value comes only from setupJaproEnv.
   */
  public File getResultRoot() { return resultRoot; }

  public void setPassword(String pass) {
    // Kept by DepotAccess for this settings instance, not in a field here.
    DepotAccess.setPassword(this, pass);
  }

  public void setServerTimeout(long millies) {
    DepotAccess.setServerTimeout(this, millies);
  }

  /**
   * Evaluate the environment description (.japroenv) valid for a
   * directory: the depot root, results root, project, release and
   * client named there become the settings not yet set explicitly.
   * @return the evaluated environment
   */
  public EvalEnv setupJaproEnv(File dir) {
    // Explicitly set values always win; each step fills only a value still null, or the local
    // paths while none exist. Example: build.local.root "a,b" adds local paths a and b, tokens
    // taken as written without trimming. A property the environment lacks leaves its field null.
    EvalEnv env = new EvalEnv();
    env.eval(dir);
    String s;
    if (depotRoot == null && (s = env.getPropertyValue("build.depot.root.dir")) != null)
      depotRoot = new File(s);
    if (resultRoot == null && (s = env.getPropertyValue("build.results.root.dir")) != null)
      resultRoot = new File(s);
    // without a results root of its own the results stay in the depot root
    if (resultRoot == null)
      resultRoot = depotRoot;
    // the depots of a workspace are its local search paths
    if (localPaths.isEmpty() && (s = env.getPropertyValue("build.local.root")) != null)
      for (StringTokenizer t = new StringTokenizer(s, ","); t.hasMoreTokens(); )
        addLocalPath(t.nextToken());
    if (project == null)
      project = env.getPropertyValue("build.project");
    if (release == null)
      release = env.getPropertyValue("build.release");
    if (client == null)
      client = env.getPropertyValue("perforce.client");
    return env;
  }
}
