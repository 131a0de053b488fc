package com.sap.ip.buildTools.misc;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Stack;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This class represents all relevant data of a project release.
 * It provides access to
 * <ul>
 * <li> the effective imports
 * <li> the effective includes
 * <li> the definition of the <code>BUILD_ENV_VARS</code> macro
 * </ul>
 * It does not represent the data related to the build process itself.
 */
public class ProjectData
{
  /**
   * Debug channels for this class: "info" traces factory lookups, "detail" traces every added
   * import, macro and include.
   */
  static Debug   debug = Debug.getDebug ("main/projectdata/global");
  static Debug.Level l1   = debug.getDebugLevel ("info");
  static Debug.Level l2   = debug.getDebugLevel ("detail");

  /**
   * This a factory interface which tries to create
   * <code>ProjectData</code> objects for some key.
   */
  public interface Factory
  {
    /**
     * This method tries to find a <code>ProjectData</code>
     * object for the given version.
     * 
     * @param name the version of the project
     * @return the <code>ProjectData</code> or <b>null</b>, if not found
     */
    public ProjectData getProjectData(VersionName name);
  }
  
  /**
   * Besides identifying this version, its release is the base against which imported, macro and
   * include releases are mapped by mapImportRelease.
   */
  private VersionName name;
  
  ProjectData(VersionName name)
  {
    this.name = name;
  }
  
  ProjectData(ReleaseName rel, String version)
  {
    this(new VersionName(rel, version));
  }
  
  ProjectData(String project, String release, String version)
  {
    this(new ReleaseName(project,release), version);
  }
  
  private HashMap   _releaseimports = new HashMap();
  private HashMap   _importlabels = new HashMap();
  private HashSet   _extimp = new HashSet();
  private HashSet   _imports = new HashSet();
  private boolean   have_imports = false;
  /**
   * The flag is set before _updateImports runs, so a subclass that reads the import getters during
   * the update sees the partly filled maps instead of recursing. If the update throws, it is never
   * retried.
   */
  private void _assureImports()
  {
    if (!have_imports)
    {
      have_imports = true;

      _updateImports();
    }
  }

  private HashMap   _getReleaseImports()
  {
    _assureImports ();

    return _releaseimports;
  }

  private HashMap   _getImportLabels()
  {
    _assureImports ();

    return _importlabels;
  }

  private HashSet   _getImports()
  {
    _assureImports ();

    return _imports;
  }

  private HashSet   _getExtImps()
  {
    _assureImports ();

    return _extimp;
  }
  
  /**
   * This method is called for lazy imports update.
   * This method must be overwritten by some subclass to
   * initialize the entire import information.
   */
  protected void _updateImports()
  {
    
  }

  /**
   * Includes are keyed by project name, so each project has at most one include; a later
   * addInclude for the same project replaces the earlier one.
   */
  private HashMap   _includes = new HashMap();
  private boolean   have_includes = false;
  /**
   * Same lazy pattern as the imports: the flag is set first, so the update runs at most once per
   * instance, even if it fails.
   */
  private HashMap   _getIncludes()
  {
    if (!have_includes)
    {
      have_includes = true;

      _updateIncludes();
    }
    return _includes;
  }
  
  /**
   * This method is called for lazy includes update.
   * This method must be overwritten by some subclass to
   * initialize the entire includes information.
   */
  protected void _updateIncludes()
  {

  }
  
  private HashMap   _macros = new HashMap();
  private boolean   have_macros = false;
  /**
   * Macros are loaded lazily, once per instance, in the same way as imports and includes.
   */
  private HashMap   _getMacros()
  {
    if (!have_macros)
    {
      have_macros = true;

      _updateMacros();
    }
    return _macros;
  }
  
  /**
   * This method is called for lazy macros update.
   * This method must be overwritten by some subclass to
   * initialize the entire macros information.
   */
  protected void _updateMacros()
  {

  }  

  private HashMap   _subprojects = new HashMap();
  private boolean   have_subprojects = false;
  /**
   * Subprojects are loaded lazily, once per instance, in the same way as imports and includes.
   */
  private HashMap   _getSubProjects()
  {
    if (!have_subprojects)
    {
      have_subprojects = true;

      _updateSubProjects();
    }
    return _subprojects;
  }
  
  /**
   * This method is called for lazy subprojects update.
   * This method must be overwritten by some subclass to
   * initialize the entire subprojects information for
   * this project.
   */
  protected void _updateSubProjects()
  {

  }
  
  private ProjectInfo  info;
  private FileSystemInfo fsinfo;

  /**
   * This class describes the information contained by
   * a given project.
   * 
   * Information:
   * <ul>
   * <li>project properties
   * <li>system masters
   * <li>effective includes
   * </ul>
   */
  public static class FileSystemInfo
  {
    private FileSystemMaster.Master m;
    private List    eff_includes;
    private File root;

    FileSystemInfo(File root, List eff)
    {
      this.root = root;
      setEffectiveIncludes(eff);
    }

    void setMaster(FileSystemMaster.Master m)
    {
      this.m = m;
    }
    
    /**
     * This method returns the associated system master.
     * @return the system master
     */
    public FileSystemMaster.Master getMaster()
    {
      return m;
    }

    void setEffectiveIncludes(List eff)
    {
      // A null list is replaced by an empty one, so getEffectiveIncludes never returns null for a
      // constructed instance.
      eff_includes = eff == null ? new ArrayList() : eff;
    }

    /**
     * This method returns the effective includes.
     * @return the effecitve includes
     * @see VersionName
     */
    public List getEffectiveIncludes()
    {
      return eff_includes;
    }

    /**
     * This method returns the effective include for the given
     * project.
     * @param project the name of the project
     * @return the effective include for the project or null,
     * if there is none
     */
    public VersionName getEffectiveInclude(String project)
    {
      if (eff_includes == null) return null;
      Iterator i = eff_includes.iterator();
      while (i.hasNext())
      {
        VersionName v = (VersionName) i.next();
        if (v.getProjectName().equals(project))
          return v;
      }
      return null;
    }
    
    /**
     * This method return the root of the project.
     * @return the root
     */
    public File getRoot()
    {
      return root;
    }
    
    /**
     * Cache of loaded property files, keyed by the relative path including the ".prop" suffix.
     */
    private HashMap cache = new HashMap();
    
    /**
     * This method accesses a .prop file in the project
     * and puts its content into a <b>Properties</b>.
     * @param path the (relative) path to the properties file
     * @return the properties from the file
     */
    public Properties getProperties(String path)
    {
      // The suffix is appended before the cache lookup, so "cfg/x" is read from and cached as
      // "cfg/x.prop" below the root.
      path = path + ".prop";
      Properties properties = (Properties) cache.get(path);
      if (properties == null)
      {
        File f = new File(getRoot(), path);
        InputStream is = null;
        try
        {
          is = new BufferedInputStream(new FileInputStream(f));
          properties = new Properties();
          properties.load(is);
          // Only successful loads are cached. A missing or unreadable file returns null and is
          // read again on the next call.
          cache.put(path, properties);
        }
        catch (IOException ioe)
        {
          properties = null;
        }
        finally
        {
          try
          {
            if (is != null)
              is.close();
          }
          catch (Exception e2)
          { // ignore
          }
        }
      }
      return properties;
    }
    
    /**
     * Computed once by getProjectProperties and then kept for the lifetime of this object.
     */
    private Properties properties = null;
    /**
     * This method creates the project properties
     * from the cfg/&lt;project&gt;.prop file or, if that is missing,
     * from the cfg/project.prop file.
     * @return the properties
     */
    public Properties getProjectProperties()
    {
      // setMaster must have been called first, because the project name comes from the master. The
      // result is never null: a project-specific file, then cfg/project.prop, then an empty
      // Properties.
      if (properties == null)
      {
        String project = m.getProjectName();
        properties = getProperties("cfg/" + project);
        if (properties == null)
          properties = getProperties("cfg/project");
        if (properties == null)
          properties = new Properties();
      }
      return properties;
    }
    
    /**
     * This method returns an <code>Enumeration</code> of all 
     * mail users and groups which are responsible for the
     * project.
     * @return the enumeration
     */
    public Enumeration getMailResponsibles()
    {
      String s = getProjectProperties().getProperty("MAIL_RESPONSIBLE");
      if (s == null)
        s = "";
      // Entries may be separated by ';' or ','. A missing MAIL_RESPONSIBLE property gives an
      // enumeration with no elements.
      StringTokenizer t = new StringTokenizer(ProjectVersionAccess.effectiveLine(s), ";,");
      return t;
    }
  }
  
  private FileDataAccess  access;

  void setAccess(FileDataAccess acc)
  {
    access = acc;
  }

  /**
   * A FileSystemAccess on the root is created only if no access was set before, so setAccess must
   * be called first to take precedence.
   */
  void setFileSystemInfo(FileSystemInfo i)
  {
    fsinfo = i;
    
    if (access == null)
    {
      access = new FileSystemAccess(i.getRoot());
    }
  }
  
  void  setInfo(ProjectInfo pi)
  {
    info = pi;
  }
  
  /**
   * Writes the maps directly rather than through the lazy getters, so adding never triggers
   * _updateImports.
   */
  void  addImport(ProjectImport imp)
  {
    l2.out ("  adding import "+imp);

    // Project imports are indexed twice, by project name and by label; a later import for the same
    // project or label replaces the earlier entry. All other imports go to the external set.
    if (imp.isProjectImport())
    {
      // The release is mapped relative to this project's release before the import is stored.
      imp.mapReleaseTo(mapImportRelease(imp.getRelease()));

      _releaseimports.put(imp.getProjectName(), imp);
      _importlabels.put(imp.getLabel(), imp);
      _imports.add(imp.getProjectName());
    }
    else
    {
      _extimp.add(imp);
    }
  }
  
  void  addMacro(ReleaseName r)
  {
    l2.out ("  adding macro "+r);

    ImportRelease imp = new ImportRelease(r);
    imp.mapReleaseTo (mapImportRelease (imp.getRelease()));

    // One macro per project; a later one for the same project replaces the earlier one.
    _macros.put(imp.getProjectName(), imp);
  }

  void  addInclude(VersionName vers, Settings settings)
  {
    l2.out ("  adding include "+vers);

    // Settings may remap the include first; with null settings the include is kept as given.
    if (settings != null)
      vers = settings.mapInclude (this, vers);

    // Release mapping applies only to unlabelled includes; a labelled include keeps its release
    // unchanged.
    if (vers.getLabelName () == null)
      vers = new VersionName (vers.getProjectName (),
        mapImportRelease (vers.getRelease()),
        vers.getLabelName());

    _includes.put(vers.getProjectName(), vers);
  }

  void  addInclude(ReleaseName rel, String label, Settings settings)
  {
    addInclude (new VersionName (rel, label), settings);
  }

  void  addInclude(String project, String release, String label, Settings settings)
  {
    addInclude (new ReleaseName(project, release), label, settings);
  }

  private String  mapImportRelease(ReleaseName imp)
  {
    return ProjectVersionAccess.mapImportRelease (imp, name.getRelease ()).getReleaseName();
  }
  
  public FileSystemInfo getFileSystemInfo()
  {
    return fsinfo;
  }

  public  ProjectInfo getInfo()
  {
    return info;
  }

  public VersionName getVersion()
  {
    return name;
  }

  public ReleaseName getRelease()
  {
    return name.getRelease();
  }

  public String getProjectName()
  {
    return name.getProjectName();
  }

  public String getReleaseName()
  {
    return name.getReleaseName();
  }

  public boolean hasImportForProject(String project)
  {
    return _getImports().contains(project);
  }

  public ProjectImport  getProjectImportForProject(String project)
  {
    return (ProjectImport) _getReleaseImports().get (project);
  }

  public ReleaseName getReleaseImport(String project)
  {
    ProjectImport pi = (ProjectImport) _getReleaseImports().get(project);
    return pi == null ? null : pi.getRelease();
  }

  public Iterator getReleaseImports()
  {
    return _getReleaseImports().keySet().iterator();
  }

  public ProjectImport getProjectImport(String label)
  {
    return (ProjectImport) _getImportLabels().get (label);
  }

  public Iterator getProjectImports()
  {
    return _getImportLabels().keySet().iterator();
  }

  public Iterator getExternalImports()
  {
    return _getExtImps().iterator();
  }

  public boolean hasMacro(String project)
  {
    return _getMacros().containsKey(project);
  }

  public ImportRelease getMacro (String project)
  {
    return (ImportRelease) _getMacros().get (project);
  }

  public Iterator getMacros()
  {
    return _getMacros().keySet().iterator();
  }

  public boolean hasInclude(String project)
  {
    return _getIncludes().containsKey(project);
  }

  public VersionName getInclude(String project)
  {
    return (VersionName) _getIncludes().get (project);
  }
  
  public Iterator   getIncludes()
  {
    return _getIncludes().keySet().iterator();
  }
  
  public boolean hasIncludes()
  {
    return !_getIncludes().isEmpty();
  }

  public SubProjectData getSubProject(String name)
  {
    return (SubProjectData) _getSubProjects().get(name);
  }

  public Iterator getSubProjects()
  {
    return _getSubProjects().keySet().iterator();
  }

  public FileDataAccess getAccess()
  {
    return access;
  }
  
  void addSubProject(SubProjectData sp)
  {
    _subprojects.put(sp.getName(), sp);    
  }
  
  /**
   * Depth-first post-order: local dependencies are appended before the subproject that imports
   * them, and list also serves as the visited set. The stack holds the current path; revisiting a
   * name on it reports a cycle and skips that edge. Unknown subprojects are reported and never
   * appended, and foreign imports are ignored.
   */
  private void localBuildOrder(MessageHandler m, String proj, Vector list, Stack stack)
  {
    if (!list.contains(proj))
    {
      SubProjectData s = getSubProject(proj);
      if (s == null)
      {
        m.Warning(name, "subproject " + proj + " not found");
        return;
      }
      if (stack.contains(proj))
      {
        m.Warning(name, "cycle in local subprojects detected: " + stack);
        return;
      }
      if (s.hasImports())
      {
        Iterator i = s.getImports();
        stack.push(proj);
        while (i.hasNext())
        {
          SubProjectImport dep = s.getImport((String) i.next());
          if (!dep.isForeignImport())
            localBuildOrder(m, dep.getSubProject(), list, stack);
        }
        stack.pop();
      }
      list.add(proj);
    }
  }
  
  /**
   * Contains proj and its local dependencies. Example: if A imports B and B imports C, the result
   * for A is [C, B, A].
   */
  public List getLocalBuildOrder(MessageHandler m, String proj)
  {
    Vector list = new Vector();
    localBuildOrder(m, proj, list, new Stack());
    return list;
  }

  public void localBuildOrder(MessageHandler m, String proj)
  {
    List list = getLocalBuildOrder(m, proj);
    if (list.size() > 0)
    {
      System.out.println("  build order for subprojects for " + proj + ":");
      Iterator i = list.iterator();
      while (i.hasNext())
        System.out.println("    " + i.next());
    }
    else
      System.out.println("  no subprojects");
  }

  /**
   * Shares one list across all roots, so each subproject appears once, after everything it depends
   * on.
   */
  public List getLocalBuildOrder(MessageHandler m)
  {
    Vector list = new Vector();
    Iterator i = getSubProjects();
    while (i.hasNext())
      localBuildOrder(m, (String) i.next(), list, new Stack());
    return list;
  }

  public void localBuildOrder(MessageHandler m)
  {
    List list = getLocalBuildOrder(m);
    if (list.size() > 0)
    {
      System.out.println("  build order for subprojects projects:");
      Iterator i = list.iterator();
      while (i.hasNext())
        System.out.println("    " + i.next());
    }
    else
      System.out.println("  no subprojects");
  }
  
  private void localRebuildOrder(MessageHandler m, String proj, List order, List list, Stack stack)
  {
    SubProjectData s = getSubProject(proj);
    if (s == null)
    {
      m.Warning(name, "subproject " + proj + " not found");
      return;
    }
    localRebuildOrder(m, s, order, list, stack);
  }

  /**
   * Collects proj and, transitively, every subproject importing it, with proj first. Example: if A
   * imports B and B imports C, the result for C is [C, B, A]. The name is appended before
   * recursing, which marks it as visited.
   */
  private void localRebuildOrder(MessageHandler m, SubProjectData s, List order, List list, Stack stack)
  {
    String proj = s.getName();
    if (!list.contains(proj))
    {
      if (stack.contains(proj))
      {
        m.Warning(name, "cycle in local subprojects detected: " + stack);
        return;
      }
      list.add(proj);
      stack.push(proj);
      Iterator j = order.iterator();
      while (j.hasNext())
      {
        // The order list only holds subprojects that were found, so this lookup returns an entry.
        SubProjectData sp = getSubProject((String) j.next());
        if (sp.hasImports())
        {
          Iterator i = sp.getImports();
          while (i.hasNext())
          {
            SubProjectImport dep = sp.getImport((String) i.next());
            if ((!dep.isForeignImport()) && dep.getSubProject().equals(proj))
              localRebuildOrder(m, sp, order, list, stack);
          }
        }
      }
      stack.pop();
    }
  }
  
  /**
   * The full build order is computed first, so dependents are visited in build order.
   */
  public List getLocalRebuildBuildOrder(MessageHandler m, String sub)
  {
    Vector list = new Vector();
    List order = getLocalBuildOrder(m);
    localRebuildOrder(m, sub, order, list, new Stack());
    return list;
  }
  
  public String toString()
  {
    StringBuffer b = new StringBuffer();
    b.append ("  settings for "+name+"\n");
    b.append ("    imports:\n");
    Iterator i = getProjectImports();
    while (i.hasNext())
    {
      ProjectImport imp = getProjectImport((String) i.next());
      b.append ("      "+imp+"\n");
    }
    b.append ("    includes:\n");
    i = getIncludes();
    while (i.hasNext())
    {
      VersionName inc = getInclude((String) i.next());
      b.append ("      "+inc+"\n");
    }
    return b.toString();
  }
  
  /**
   * This key is used to store the <code>ProjectData</code> factory in the context.
   */
  static final String KEY = "ProjectDataFactory";
  
  public static class ContextFactory extends ContextContainer.SubContext implements Factory
  {
    private Factory fac;
    private ContextFactory(Context ctx)
    {
      // Qualified superclass constructor call: SubContext is an inner class, and this supplies its
      // enclosing instance, registered under KEY.
      ctx.getContext().super (KEY);
      fac = new PrivateFactory(Settings.get (ctx));
    }
    
    public ProjectData getProjectData(VersionName name)
    {
      return fac.getProjectData(name);
    }
  }
  
  /**
   * get a <b>ProjectData</b>.
   * This factory searches in several places for the appropriate project data.
   * First it checks in its cache, if the data has been accessed before.
   * If not, it looks in the DB. If the data is not found there, the DB might
   * be updated incrementally, depending on the Settings. If the data is found
   * in the DB afterwards, this data is returned.
   * If the data is not in the DB, the archived repository on the filesystem
   * is taken. If the data is fould there, it is returned.
   * After that,
   * the depot is searched and the data is extracted from the imports, the includes of the
   * project description and the <i>BuildEnv</i> macro.
   * @param ctx the context
   * @return the ProjectData factory found in the given context or a new ProjectData factory
   * with settings from a newly created Settings
   */
  public static Factory get(Context ctx)
  {
    // Reuses the factory already stored under KEY; the entry must be a ContextFactory or the cast
    // fails.
    ContextFactory me = (ContextFactory) ctx.get (KEY);
    if (me == null)
      me = new ContextFactory(ctx);
    return me;  
  }

  public static class PrivateFactory implements Factory
  {
    private Settings    settings;
    
    public PrivateFactory(Settings set)
    {
      settings = set;
    }

    /**
     * Only found versions are cached; a miss queries every enabled source again on each call.
     */
    private HashMap versions = new HashMap();
    
    /**
     * get a <b>ProjectData</b>.
     * This factory searches in several places for the appropriate project data.
     * First it checks in its cache, if the data has been accessed before.
     * If not, it looks in the DB. If the data is not found there, the DB might
     * be updated incrementally, depending on the Settings. If the data is found
     * in the DB afterwards, this data is returned.
     * If the data is not in the DB, the archived repository on the filesystem
     * is taken. If the data is fould there, it is returned.
     * After that,
     * the depot is searched and the data is extracted from the imports, the includes of the
     * project description and the <i>BuildEnv</i> macro.
     * @param name the name of the project version
     * @return the data for the project version
     */
    public ProjectData getProjectData(VersionName name)
    {
      // Lookup order: cache, DB, filesystem, depot DB, depot. Each later source is tried only
      // while nothing has been found and only if the settings enable it.
      ProjectData pv = (ProjectData) versions.get(name);
      
      if (l1.active())
        l1.enter("lookup project data for "+name);

      if (pv != null)
      {
        l1.leave ("found in cache");

        return pv;
      }

      // look in Database

      if (pv == null)
      {
        pv = tryDBProjectData(name);
        if (pv != null && l1.active())
          l1.leave(name.toString() + " found in DB");
      }
      
      // look in filesystem, if Settings say so
      
      if (pv == null && settings.useFileSystem())
      {
        pv = tryFileSystemProjectData(name);
        if (pv != null && l1.active())
          l1.leave(name.toString() + " found in filesystem");
      }

      // look in depot, if Settings say so
      
      if (pv == null && settings.useDepot())
      {
        // look in depot db

        if (settings.useDepotDB())
        {
          pv = tryDepotDB(name);
          if (pv != null && l1.active())
            l1.leave (name.toString() + " found in depot db");
        }

        // look in depot
        
        if (pv == null)
        {
          pv = tryDepotProjectData(name);
          if (pv != null && l1.active())
            l1.leave (name.toString() + " found in depot");
        }
      }
      
      if (pv != null)
      {
        versions.put(name, pv);
      }
      else
      {
        l1.leave ("not found");
      }
      
      return pv;
    }

    private DBProjectAccess dbpa;
    /**
     * Each backend is created on first use and then reused for all later lookups of this factory.
     */
    private ProjectData tryDBProjectData(VersionName name)
    {
      if (dbpa == null)
        dbpa = new DBProjectAccess(settings);
      return dbpa.getProjectData(name);
    }
    
    private FileSystemProjectAccess fspa = null;
    private ProjectData tryFileSystemProjectData(VersionName name)
    {
      if (fspa == null)
        fspa = new FileSystemProjectAccess(settings);
      return fspa.getProjectData(name);
    }
    
    private DepotProjectAccess dpa = null;
    private ProjectData tryDepotProjectData(VersionName name)
    {
      if (dpa == null)
        dpa = new DepotProjectAccess(settings);
      return dpa.getProjectData(name);
    }
    
    private DepotDBProjectAccess ddbpa;
    private ProjectData tryDepotDB(VersionName name)
    {
      if (ddbpa == null)
        ddbpa = new DepotDBProjectAccess(settings);
      return ddbpa.getProjectData(name);
    }
  }

  
  /**
   * This main routine allows to test the working of a <b>ProjectData</b> factory. It includes the will
   * to get the includes down the whole hierarchy of includes and to print out the result.<br>
   * The following options are understood:
   * <ul>
   * <li><i>-M mapping</i> adds an include mapping
   * <li><i>-R</i> get the include hierarchy for the project given
   * </ul>
   * @param args the args
   */
  public static void main(String[] args)
  {
    int           c = 0;  
    int           argc = args.length;
    StdArgHandler std = new StdArgHandler (9);
    Context       ctx = std.ctx;
    MessageHandler msg = std.msg;
    
    Settings   settings = Settings.get(msg);
    // The filesystem source is always enabled for this tool.
    settings.setUseFileSystem (true);
    msg.setAbortOnError (true);
    
    File            depotroot = null;
    String          project = null;
    String          release = null;
    String          version = null;
    boolean         rflag = false;

    // A first argument that is a prefix of "help", such as "h" or "hel", prints the usage.
    if (argc == 0 || "help".startsWith(args[0]))
    {
      System.out.println("project data access  for build projects:");
      System.out.println("  Syntax: [help] | <options> <project> <release> [<versionlabel>]");
      System.out.println("  Options:");
      System.out.println("    -R                    recursive include processing");

      std.help();
      return;
    }

    // Option letters may be combined, as in "-RM x". Each 'M' consumes the next argument as a
    // mapping, and other letters go to the standard handler, which returns the updated index.
    while (argc > c && args[c].startsWith("-"))
    {
      String  opt = args[c++];
      for (int i=1; i<opt.length(); ++i)
      {
        switch (opt.charAt(i))
        {
          case 'M':
            if (argc > c)
              settings.addIncludeMapping (args[c++]);
            else
              std.Error ("mapping missing");
            break;
          case 'R':
            rflag = true;
            break;
          default:
            c = std.handleArg (opt.charAt(i), args, c);
        }
      }
    }

    VersionName name = null;
    
    if (argc-c < 2)
      std.Error ("project and release required");
      
    project = args[c++];
    release = args[c++];
    
    // The version label is optional and stays null if omitted.
    if (argc-c > 0)
      version = args[c++];
    
    name = new VersionName (project, release, version);

    Factory   fac = get (settings);
    
    System.out.println ("handle imports: "+settings.handleImports());
    System.out.println ("use depot     : "+settings.useDepot());
    System.out.println ("use filesystem: "+settings.useFileSystem());
    
    ProjectData pv = fac.getProjectData(name);

    if (pv != null)
    {
      System.out.println ("*** Imports");
      Iterator i = pv.getProjectImports();
      while (i.hasNext())
      {
        ProjectImport v = pv.getProjectImport ((String) i.next());
        System.out.println ("  "+v);
      }

      System.out.println ("*** BuildEnv");
      i = pv.getMacros();
      while (i.hasNext())
      {
        ImportRelease v = pv.getMacro ((String) i.next());
        System.out.println ("  "+v);
      }

      System.out.println ("*** Includes");
      if (rflag)
      {
        // Prints the whole include tree depth first, indenting two more spaces per level.
        print (fac, name, "  ");
        FileSystemInfo fsi = pv.getFileSystemInfo();
        if (fsi != null)
        {
          System.out.println ("*** Effective Includes");
          i = fsi.getEffectiveIncludes().iterator();
          while (i.hasNext())
          {
            VersionName v = (VersionName) i.next();
            System.out.println ("  "+v);
          }
        }
      }
      else
      {
        i = pv.getIncludes();
        while (i.hasNext())
        {
          VersionName v = pv.getInclude((String)i.next());
          System.out.println ("  "+v);
        }
      }
    }
    else
    {
      System.out.println ("project "+name+" not found");
    }
  }

  /**
   * Recurses into the includes of each include. A version that cannot be found is printed as "not
   * found" and not expanded further.
   */
  static void  print (Factory fac, VersionName name, String prefix)
  {
    ProjectData pv = fac.getProjectData (name);
    if (pv == null)
    {
      System.out.println (prefix+"*** "+name+" not found");
      return;
    }
    Iterator  i = pv.getIncludes();
    while (i.hasNext())
    {
      String p = (String) i.next();
      VersionName v = pv.getInclude (p);
      System.out.println (prefix+v);
      print (fac, v, "  "+prefix);
    }
  }
}
