/*
 * Works out build properties for a directory from description files (default .japroenv) found in
 * it and its ancestors. When a directory has no such file, its parent is used. When it has one,
 * the parent is visited only if the file says INHERIT. The recursion in _eval and _evalParent
 * reaches the outermost directory first, and each directory's Type is applied on the way back
 * down, so inner directories override outer ones. A parent's type chooses the child's type,
 * running from depot root through depot, project, release and source down to subproject. Values
 * are stored raw, then expanded in a second pass that resolves ${...} and $ENV{...} references
 * with cycle detection.
 */
package com.sap.ip.buildTools.misc;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;
import java.util.StringTokenizer;

/**
 * This class evaluates a project structure, to determine project related properties.
 * 
 */
public class EvalEnv {

  /**
   * Logical subprojects by name, read from the release directory's cfg/subprojects.lst; used to
   * type source subdirectories and to name subprojects.
   */
  private HashMap logical = new HashMap();

  /**
   * Marks a workspace directory that is not a depot; workspaceDepots leaves these out.
   */
  public static boolean isWorkspaceMeta(File dir) {
    String name = dir.getName();
    return (name.equals("meta") || name.equals("gen"));
  }

  /**
   * Returns each subdirectory of ws except meta and gen; a ws that cannot be listed gives an empty
   * list, since listFiles then returns null. The order follows listFiles, which is unspecified.
   */
  public static List workspaceDepots(File ws) {
    File[] list = ws.listFiles();
    List l = new ArrayList();
    if (list != null) {
      for(int j=0; j<list.length; j++) {
        if (list[j].isDirectory() && !isWorkspaceMeta(list[j])) {
          l.add(list[j]);
        }
      }
    }
    return l;
  }

  /**
   * Puts the workspace's depot directories in front of both build.root and build.local.root as
   * comma lists, keeping any earlier raw value at the end. Example: subdirectories /ws/a and /ws/b
   * with build.root already /x give build.root = /ws/a,/ws/b,/x and, with no build.local.root yet,
   * build.local.root = /ws/a,/ws/b.
   */
  private static void addWorkspaceDepots(EvalEnv env, File dir, String loc) {
    List files = workspaceDepots(dir);
    StringBuffer depotPath = new StringBuffer();
    // Earlier entries are read here, before addProperty replaces them at the end.
    Property p = env.getProperty("build.root");
    boolean depotSep = false;
    StringBuffer localPath = new StringBuffer();
    Property p2 = env.getProperty("build.local.root");
    boolean localSep = false;
    for(Iterator i = files.iterator(); i.hasNext(); ) {
      File f = (File)i.next();
      String path = f.getAbsolutePath();
      if (depotSep) {
        depotPath.append(',');
      }
      depotPath.append(path);
      depotSep = true;
      if (localSep) {
        localPath.append(',');
      }
      localPath.append(path);
      localSep = true;
    }
    if (p != null) {
      if (depotSep) {
        depotPath.append(',');
      }
      depotPath.append(p.getRaw());
    }
    if (p2 != null) {
      if (localSep) {
        localPath.append(',');
      }
      localPath.append(p2.getRaw());
    }
    env.addProperty("build.root", depotPath.toString(), loc);
    env.addProperty("build.local.root", localPath.toString(), loc);
  }

  /**
   * Joins the elements' toString results with commas, e.g. [core, ui] gives core,ui; an empty list
   * gives an empty string.
   */
  private static String toList(List l) {
    StringBuffer sb = new StringBuffer();
    boolean sep = false;
    for(Iterator i = l.iterator(); i.hasNext(); ) {
      if (sep) {
        sb.append(',');
      }
      sb.append(i.next().toString());
      sep = true;
    }
    return sb.toString();
  }

  /**
   * special description for logical subprojects.
   */
  private static class SubProject {

    private String name;
    private File path;

    /**
     * The path is resolved as base/src/path and made canonical so it compares equal to the
     * canonical directories walked by eval; the absolute form is used if that fails.
     */
    SubProject(String name, File base, String path) {
      this.name = name;
      this.path = new File(base, "src" + File.separatorChar + path);
      try {
        this.path = this.path.getCanonicalFile();
      }
      catch(IOException io) {
        this.path = this.path.getAbsoluteFile();
      }
    }

    String getName() {
      return name;
    }

    File getPath() {
      return path;
    }

    public String toString() {
      return name + "(" + path + ")";
    }
  }

  private SubProject getLogicalSubProject(String name) {
    return (SubProject)logical.get(name);
  }

  /**
   * Linear scan for the subproject whose path equals dir exactly; null if none does.
   */
  private SubProject getLogicalSubProject(File dir) {
    for(Iterator i = logical.values().iterator(); i.hasNext(); ) {
      SubProject s = (SubProject)i.next();
      if (s.getPath().equals(dir)) {
        return s;
      }
    }
    return null;
  }

  /**
   * Names of all subprojects located at or below dir, in hash map order.
   */
  private List getLogicalSubProjects(File dir) {
    List l = new ArrayList();
    for(Iterator i = logical.values().iterator(); i.hasNext(); ) {
      SubProject s = (SubProject)i.next();
      if (isParent(dir, s.getPath())) {
        l.add(s.getName());
      }
    }
    return l;
  }

  /**
   * True when parent equals child or one of child's ancestors; stops at the filesystem root, where
   * getParentFile returns null.
   */
  private boolean isParent(File parent, File child) {
    while(!child.equals(parent)) {
      File parentDir = child.getParentFile();
      if (parentDir == null || parentDir == child) {
        return false;
      }
      child = parentDir;
    }
    return true;
  }

  /**
   * Reads base/cfg/subprojects.lst. A usable entry is a first token ending in ':' followed by a
   * path, e.g. 'ui: main/ui' registers subproject ui at base/src/main/ui. Entries whose second
   * token is private or public, or that have none, are skipped. A missing or unreadable file
   * leaves the map as it was.
   */
  public void setLogicalSubProjects(File base) {
    File subprojectsFile = new File(base, "cfg/subprojects.lst");
    try {
      BufferedReader in = new BufferedReader(new FileReader(subprojectsFile));
      String line;
      while((line = in.readLine()) != null) {
        line = line.trim();
        if(ProjectVersionAccess.skipLine(line)) {
           continue;
        }
        StringTokenizer tokens = new StringTokenizer(ProjectVersionAccess.effectiveLine(line));

        String name = tokens.nextToken();
        String path = tokens.hasMoreTokens() ? tokens.nextToken() : null;
        if (name != null && name.endsWith(":")) {
          name = name.substring(0,name.length()-1);
          if (path != null) {
            if (path.equals("private") || path.equals("public")) {
              continue;
            }
            SubProject sp = new SubProject(name, base, path);
            logical.put(name, sp);
          }
        }
      }
    }
    catch(IOException io) {
    }
  }

  /**
   * special description for properties
   */
  public static class Property {

    private String name;
    /**
     * Text as stored; ${...} and $ENV{...} references in it are resolved only when value is
     * computed.
     */
    private String raw;
    /**
     * Cached expansion of raw; null until _eval(Property, Stack) computes it, and a non-null value
     * is returned unchanged from then on.
     */
    private String value;
    /**
     * Where the property was last set: a description file path, a directory path or 'default'.
     */
    private String location;

    Property(String name) {
      this.name = name;
    }

    void setRaw(String value) {
      raw = value;
    }

    void setValue(String value) {
      this.value = value;
    }

    void setLocation(String loc) {
      this.location = loc;
    }

    public String getName() {
      return name;
    }

    public String getRaw() {
      return raw;
    }

    public String getValue() {
      return value;
    }

    public String getLocation() {
      return location;
    }
  }

  /**
   * All properties by name; a HashMap, so properties() and the printed listing have no fixed
   * order.
   */
  private HashMap properties = new HashMap();
  /**
   * File name looked for in every visited directory; changed by -n.
   */
  private String name = ".japroenv";
  /**
   * When false, only INHERIT is recognized in description files, so no directory types and no
   * type-derived properties arise.
   */
  private boolean typing = true;

  /**
   * Creates or overwrites a property. Raw becomes value with any $!{...} references replaced by
   * the current raw text of those properties. Later assignments therefore replace earlier ones,
   * including those from outer directories.
   */
  private void addProperty(String name, String value, String location) {
    Property p = getProperty(name);
    if (p == null) {
      p = new Property(name);
    }
    p.setRaw(direct._eval(value, null));
    p.setLocation(location);
    properties.put(name, p);
  }

  private void addDefaultProperty(String name, String value, File location) {
    addDefaultProperty(name, value, location.getAbsolutePath());
  }

  /**
   * Sets the property only if no property of that name exists yet, so any earlier assignment wins.
   */
  private void addDefaultProperty(String name, String value, String location) {
    Property p = getProperty(name);
    if (p == null) {
      p = new Property(name);
      p.setRaw(direct._eval(value, null));
      p.setLocation(location);
      properties.put(name, p);
    }
  }

  /**
   * Overrides an existing property unless it was set by the description file in this same
   * directory (location equal to location/name). A directory's own file therefore beats its
   * derived default, while values from outer directories are replaced. Example: build.project set
   * in /d/p/.japroenv is kept when /d/p is typed as a project.
   */
  private void addLocalDefaultProperty(String name, String value, String location) {
    Property p = getProperty(name);
    if (p == null) {
      p = new Property(name);
    }
    else {
        if (new File(p.getLocation()).equals(new File(location, this.name))) {
            return;
        }
    }
    p.setRaw(direct._eval(value, null));
    p.setLocation(location);
    properties.put(name, p);
  }

  public Property getProperty(String name) {
    return (Property)properties.get(name);
  }

  /**
   * Returns the expanded value, which stays null until eval has run.
   */
  public String getPropertyValue(String name) {
    Property p = (Property)properties.get(name);
    if (p == null) {
      return null;
    }
    return p.getValue();
  }

  public Iterator properties() {
    return properties.values().iterator();
  }

  /**
   * Directory type. set adds the properties a directory of this type defines, and next decides
   * which type a given child directory gets; the base class itself is the untyped NONE.
   */
  private static class Type {

    private static class DirType extends Type {
      private String name;

      DirType(String name) {
        this.name = name;
      }

      public String getName() {
        return name;
      }

      /**
       * Records build.level as this type's name and build.<name>.dir as the directory. Since types
       * are applied outermost first, build.level ends up naming the innermost typed directory.
       */
      public void set(File dir, EvalEnv env) {
        String loc = dir.getAbsolutePath();
        if (name != null) {
          env.addProperty("build.level", name, loc);
          env.addProperty("build." + name + ".dir", loc, loc);
        }
      }
    }

    /**
     * Also adds build.<name>, taken from the directory and by default its name; e.g. a project
     * directory /d/myproj yields build.project = myproj.
     */
    private static class PropertyType extends DirType {

      PropertyType(String name) {
        super(name);
      }

      protected String getValue(File dir, EvalEnv env) {
        return getDirName(dir);
      }

      public void set(File dir, EvalEnv env) {
        super.set(dir, env);
        String value = getValue(dir, env);
        String loc = dir.getAbsolutePath();
        if (getName() != null && value != null) {
          env.addLocalDefaultProperty("build." + getName(), value, loc);
        }
      }
    }

    /**
     * A depot root's children are depots; setting it collects workspace depots into build.root and
     * defaults build.type to dbg.
     */
    private final static Type DEPOTROOT =
      new DirType("depot.root") {

        public Type next(File dir, EvalEnv env) {
          return DEPOTDIR;
        }

        public void set(File dir, EvalEnv env) {
          super.set(dir, env);
          addWorkspaceDepots(env, dir, dir.getAbsolutePath());
          env.addDefaultProperty("build.type", "dbg", dir.getAbsolutePath());
        }
      };

    /**
     * Uses the depot's own path for build.root when nothing set it yet, and names the depot after
     * its directory.
     */
    private final static Type DEPOTDIR =
      new DirType("depot") {
        public Type next(File dir, EvalEnv env) {
          return PROJECTDIR;
        }

        public void set(File dir, EvalEnv env) {
          super.set(dir, env);
          String loc = dir.getAbsolutePath();
          if (env.getProperty("build.root") == null) {
            env.addProperty("build.root", loc, loc);
          }
          env.addProperty("build.depot.name", dir.getAbsoluteFile().getName(), loc);
        }
      };

    /**
     * Children of a project are releases.
     */
    private final static Type PROJECTDIR =
      new PropertyType("project") {
        public Type next(File dir, EvalEnv env) {
          return RELEASEDIR;
        }
      };

    /**
     * Only a child named src continues the chain; any other child is untyped. set loads the
     * logical subprojects and defaults build.gendir, under the results root when one is
     * configured, otherwise under the release directory.
     */
    private final static Type RELEASEDIR =
      new PropertyType("release") {
        public Type next(File dir, EvalEnv env) {
          return getDirName(dir).equals("src")?SRCDIR:NONE;
        }

        public void set(File dir, EvalEnv env) {
          super.set(dir, env);
          env.setLogicalSubProjects(dir);
          if (env.getProperty("build.results.root.dir") != null) {
            env.addDefaultProperty("build.gendir", "${build.results.root.dir}/${build.depot.name}/${build.project}/${build.release}/gen", dir);
          }
          else {
            env.addDefaultProperty("build.gendir", "${build.release.dir}/gen", dir);
          }
        }
      };

    /**
     * Inside src, children whose names start with an underscore are subprojects; others are
     * handled as plain source subdirectories.
     */
    private final static Type SRCDIR =
      new DirType("source") {
        public Type next(File dir, EvalEnv env) {
          if (getDirName(dir).startsWith("_")) {
            return SUBPROJECTDIR;
          }
          return SRCSUBDIR.next(dir, env);
        }
      };

    /**
     * A source subdirectory whose path matches a logical subproject becomes a subproject; anything
     * else stays a source subdirectory at any depth. set lists the logical subprojects located
     * within it in build.subprojectlist.
     */
    private final static Type SRCSUBDIR =
      new DirType("sourcesub") {
        public Type next(File dir, EvalEnv env) {
          if (env.getLogicalSubProject(dir) != null) {
            return SUBPROJECTDIR;
          }
          return SRCSUBDIR;
        }

        public void set(File dir, EvalEnv env) {
          super.set(dir, env);
          List l = env.getLogicalSubProjects(dir);
          if (l != null && !l.isEmpty()) {
            String loc = dir.getAbsolutePath();
            env.addProperty("build.subprojectlist", toList(l), loc);
          }
        }
      };

    /**
     * Subprojects end the chain; their name comes from the logical subproject at that path, or
     * else from the directory name.
     */
    private final static Type SUBPROJECTDIR =
      new PropertyType("subproject") {
        public Type next(File dir, EvalEnv env) {
          return super.next(dir, env);
        }

        protected String getValue(File dir, EvalEnv env) {
          SubProject s = env.getLogicalSubProject(dir);
          if (s != null) {
            return s.getName();
          }
          return getDirName(dir);
        }
      };

    /**
     * Untyped: defines nothing and gives untyped children.
     */
    private final static Type NONE = new Type();

    public void set(File dir, EvalEnv env) {
    }

    public Type next(File dir, EvalEnv env) {
      return NONE;
    }
  }

  /**
   * A keyword line in a description file; the whole trimmed line must equal the keyword. run
   * returns the type to use, or NONE.
   */
  private abstract static class Command {

    static class TypeCommand extends Command {
      private Type type;

      private TypeCommand(String name, Type t) {
        super(name);
        this.type = t;
      }

      public Type run(EvalEnv env, File dir , String line) {
        return type;
      }
    }

    /**
     * Evaluates the parent chain, so outer properties are defined at this point in the file, and
     * types the directory from the parent's type.
     */
    final static Command INHERIT =
      new Command("INHERIT") {
        public Type run(EvalEnv env, File dir , String line) {
          return env._evalParent(dir);
        }
      };
    final static Command DEPOTROOT = new TypeCommand("DEPOTROOT", Type.DEPOTROOT);
    final static Command DEPOTDIR = new TypeCommand("DEPOTDIR", Type.DEPOTDIR);
    final static Command PROJECTDIR = new TypeCommand("PROJECTDIR", Type.PROJECTDIR);
    final static Command RELEASEDIR = new TypeCommand("RELEASEDIR", Type.RELEASEDIR);
    final static Command SUBPROJECTDIR = new TypeCommand("SUBPROJECTDIR", Type.SUBPROJECTDIR);

    /**
     * Keywords recognized with typing on. With -t only INHERIT is recognized, and the other
     * keywords fall through to assignment parsing, where a line without '=' ends the process.
     */
    final static Command[] typing_cmds = {
      INHERIT,
      DEPOTROOT,
      DEPOTDIR,
      PROJECTDIR,
      RELEASEDIR,
      SUBPROJECTDIR
    };

    final static Command[] cmds = {
      INHERIT
    };

    private String name;

    private Command(String name) {
      this.name = name;
    }

    public abstract Type run(EvalEnv env, File dir, String line);

    public boolean match(String line) {
      return line.trim().equals(name);
    }
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setTyping(boolean t) {
    this.typing = t;
  }

  /**
   * Property names whose assignment triggers extra work; handle receives the fully expanded value
   * and the file location.
   */
  public static abstract class SpecialParameter {
    private String name;

    public SpecialParameter(String name) {
      this.name = name;
    }

    public String getName() {
      return name;
    }

    abstract void handle(EvalEnv env, String path, String loc);
  }

  public static class ResultsRootParameter extends SpecialParameter {

    public ResultsRootParameter() {
      super("build.results.root.dir");
    }

    /**
     * Adds the depot directories under the results root to build.root and build.local.root.
     */
    public void handle(EvalEnv env, String path, String loc) {
      if (path != null) {
        addWorkspaceDepots(env, new File(path), loc);
      }
    }
  }

  static SpecialParameter RESULTS_ROOT = new ResultsRootParameter();

  /**
   * Special handlers keyed by property name.
   */
  static HashMap specials = new HashMap();

  static {
    specials.put(RESULTS_ROOT.getName(), RESULTS_ROOT);
  }

  /**
   * Types dir from its parent: evaluates the parent, and so its ancestors, first, then asks the
   * parent's type for the child's type. At the filesystem root, or when the parent does not exist,
   * dir is untyped.
   */
  private Type _evalParent(File dir) {
    File p = dir.getParentFile();
    if (p != null && !p.equals(dir) && p.exists()) {
      Type t = _eval(p);
      return t.next(dir, this);
    }
    return Type.NONE;
  }

  /**
   * Uses the description file in dir when present, otherwise inherits from the parent. Either way
   * the resulting type's set runs after all outer directories, so inner definitions override outer
   * ones.
   */
  private Type _eval(File dir) {
    File f = new File(dir, name);
    Type t;
    if (f.exists() && !f.isDirectory()) {
      t = _eval(dir, f);
    }
    else {
      t = _evalParent(dir);
    }
    t.set(dir, this);
    return t;
  }

  /**
   * Parses a description file line by line. Blank lines and # comments are skipped and keyword
   * lines may set the type. Other lines are assignments: name=value replaces, name+=value appends
   * directly, name,=value appends after a comma and name_=value after a space. Assignments placed
   * before INHERIT can be overwritten by same-named ones from outer files. An IOException falls
   * back to typing from the parent.
   */
  private Type _eval(File dir, File f) {
    Type t = Type.NONE;
    try {
      BufferedReader r = new BufferedReader(new FileReader(f));
      try {
        String s, loc = f.getAbsolutePath();
        Command[] cmds;
        if (typing) {
          cmds = Command.typing_cmds;
        }
        else {
          cmds = Command.cmds;
        }
        while((s = r.readLine()) != null) {
          s = s.trim();
          if (s.equals("") || s.startsWith("#")) {
            continue;
          }
          Type tmp = null;
          // The first matching command wins.
          for(int i=0; tmp==null && i<cmds.length; i += 1) {
            if (cmds[i].match(s)) {
              tmp = cmds[i].run(this, dir, s);
            }
          }
          if (tmp != null) {
            // A NONE result keeps any type chosen by an earlier line.
            if (tmp != Type.NONE) {
              t = tmp;
            }
          }
          else {
            int ix = s.indexOf('=');
            if (ix > 0) {
              String op, name;
              Property p;
              // The character before '=' selects the operator; e.g. 'a,=x' gives op ',' and name
              // 'a'.
              switch(s.charAt(ix - 1)) {
              case '+': op = ""; break;
              case ',': op = ","; break;
              case '_': op = " "; break;
              default: op = null; break;
              }
              String value = s.substring(ix + 1).trim();
              if (op == null) {
                name = s.substring(0, ix).trim();
                p = null;
              }
              else {
                name = s.substring(0, ix - 1).trim();
                p = getProperty(name);
              }
              value = _eval(value, dir);
              // Appending to an undefined property acts like a plain assignment.
              if (p == null) {
                addProperty(name, value, loc);
              }
              else {
                p.setRaw(p.getRaw() + op + value);
                p.setLocation(loc);
              }
              // Special parameters are expanded at once, so their handler gets the final value.
              SpecialParameter sp = (SpecialParameter) specials.get(name);
              if (sp != null) {
                p = getProperty(name);
                String v;
                if (p != null) {
                  v = _eval(p, new Stack());
                }
                else {
                  v = null;
                }
                sp.handle(this, v, loc);
              }
            }
            else {
              Error("illegal line '"+s+"' in "+f.getAbsolutePath());
            }
          }
        }
      }
      finally {
        r.close();
      }
    }
    catch(IOException io) {
      t = _evalParent(dir);
    }
    return t;
  }

  /**
   * Replaces $DIRNAME.BASE with the directory's name, then $DIRNAME with its absolute path. The
   * longer token must go first because $DIRNAME is its prefix. Example for /w/d/p:
   * '$DIRNAME.BASE-x' gives 'p-x' and '$DIRNAME/gen' gives '/w/d/p/gen'.
   */
  private String _eval(String v, File dir) {
    int ix = 0;
    StringBuffer b = new StringBuffer();
    while ((ix = v.indexOf("$DIRNAME.BASE")) >= 0) {
      b.append(v.substring(0, ix));
      b.append(getDirName(dir));
      // 13 is the length of $DIRNAME.BASE, as 8 below is of $DIRNAME.
      v = v.substring(ix + 13);
    }
    b.append(v);
    v = b.toString();
    b.setLength(0);
    while ((ix = v.indexOf("$DIRNAME")) >= 0) {
      b.append(v.substring(0, ix));
      b.append(dir.getAbsolutePath());
      v = v.substring(ix + 8);
    }
    b.append(v);
    return b.toString();
  }

  /**
   * Expands a property's raw text once and caches it. The stack holds the names being expanded;
   * meeting one again means a cycle such as a=${b}, b=${a}, which ends the process.
   */
  private String _eval(Property p, Stack stack) {
    if (p.getValue() != null) {
      return p.getValue();
    }
    if (stack.contains(p.getName())) {
      Error("recursive substitution for " + p.getName() + ": " + stack);
    }
    stack.push(p.getName());
    String v = _eval(p.getRaw(), stack);
    p.setValue(v);
    stack.pop();
    return v;
  }

  /**
   * Name of dir, walking up past '.' entries such as the one in new File("."); '/' when no parent
   * remains.
   */
  private static String getDirName(File dir) {
    String dirName = dir.getName();
    while(dirName.equals(".")) {
      dir = dir.getParentFile();
      if (dir == null) {
        dirName = "/";
      }
      else {
        dirName = dir.getName();
      }
    }
    return dirName;
  }

  /**
   * Replaces every reference that starts with key and ends with '}' by getValue of the text
   * between. Braces nest, so ${a${b}} passes 'a${b}' as the name, and text already replaced is not
   * rescanned by the same Eval.
   */
  private abstract static class Eval { // recursive scanning

    private String key;

    protected Eval(String key) {
      this.key = key;
    }

    protected String getKey() {
      return key;
    }

    /**
     * Returns the index just past the '}' that closes the reference starting at start; an unclosed
     * reference ends the process. Example: 'x${ab}y' with start 3 returns 6, giving name 'ab'.
     */
    private int getName(String v, int start) {
      int i = start;
      int len = v.length();
      int lvl = 1;
      while(lvl > 0 && i < len) {
        if (v.charAt(i) == '{') {
          lvl += 1;
        }
        if (v.charAt(i++) == '}') {
          lvl -= 1;
        }
      }
      if (lvl > 0) {
        Error("invalid substitution '"+v+"'");
      }
      return i;
    }

    String _eval(String v, Stack stack) {
      StringBuffer b = new StringBuffer();
      String key = getKey();
      int klen = key.length();
      int i;
      String name;
      while ((i = v.indexOf(key)) >= 0) {
        b.append(v.substring(0, i));
        int start = i+klen;
        i = getName(v, start);
        name = v.substring(start, i-1).trim();
        b.append(getValue(name, stack));
        v = v.substring(i);
      }
      b.append(v);
      return b.toString();
    }

    protected abstract String getValue(String name, Stack stack);
  }

  /**
   * $!{name} copies the current raw text of an existing property when a value is stored, so a
   * property can extend its own earlier value; the copy is not expanded further here.
   */
  private Eval direct =
    new Eval("$!{") { // local prevent recursive
      protected String getValue(String name, Stack stack) {
        Property p = getProperty(name);
        if (p == null) {
          Error("property " + name + " not defined " + stack);
        }
        return p.getRaw();
      }
    };

  /**
   * $ENV{name} takes an environment variable and expands any references inside its value.
   */
  private Eval environ =
    new Eval("$ENV{") { // referenced environment variables to be defined (recursive)
      protected String getValue(String name, Stack stack) {
        String value = ProcessEnv.getEnv(name);
        if (value == null) {
          Error("environment variable " + name + " not defined " + stack);
        }
        return EvalEnv.this._eval(value, stack);
      }
    };

  /**
   * ${name} expands the name itself first, then yields the named property's full value.
   */
  private Eval nested =
    new Eval("${") { // referenced properties to be defined (recursive)
      protected String getValue(String name, Stack stack) {
        name = EvalEnv.this._eval(name, stack);
        Property p = getProperty(name);
        if (p == null) {
          Error("property " + name + " not defined " + stack);
        }
        return EvalEnv.this._eval(p, stack);
      }
    };

  /**
   * Environment references are replaced before property references.
   */
  private String _eval(String v, Stack stack) {
    return nested._eval(environ._eval(v, stack), stack);
  }

  /**
   * Expands every property so each value is set before output.
   */
  private void _evalValues(File dir) { // just evaluate the values
    Iterator i = properties();
    while(i.hasNext()) {
      Property p = (Property)i.next();
      _eval(p, new Stack());
    }
  }

  /**
   * The canonical path keeps directory comparisons with subproject paths consistent; typing and
   * assignment run first, then expansion.
   */
  public void eval(File dir) {
    try {
      dir = dir.getCanonicalFile();
    }
    catch(IOException io) {
      dir = dir.getAbsoluteFile();
    }
    _eval(dir);
    _evalValues(dir);
  }

  /**
   * Reports and ends the process with status 1, so no caller continues past it.
   */
  static void Error(String txt) {
    System.err.println("*** Error: " + txt);
    System.exit(1);
  }

  /**
   * Options may be combined in one argument, e.g. -ul; n and D each take the next argument in
   * order. Unknown letters are ignored, and parsing stops at the first argument not starting with
   * '-'. -D values are stored before evaluation with location default, so file assignments replace
   * them but derived defaults do not.
   */
  public static void main(String args[]) {
    int c = 0;
    int argc = args.length;

    boolean uflag = false;
    boolean lflag = false;
    EvalEnv env = new EvalEnv();

    // Any prefix of help, including an empty argument, prints the usage text.
    if (argc > 0 && "help".startsWith(args[0])) {
      System.out.println("Environment evaluation:");
      System.out.println("  Syntax: [help] | <options>");
      System.out.println("  Options:");
      System.out.println("    -n  <filename> environment description (.japroenv)");
      System.out.println("    -u  unsubstituted value");
      System.out.println("    -t  ignore directory typing");
      System.out.println("    -l  location where property has been set");
      System.out.println("    -D  <name>=<value> default setting");
      return;
    }
    while(argc > c && args[c].startsWith("-")) {
      String opt = args[c++];
      for(int i = 1; i < opt.length(); i += 1) {
        switch (opt.charAt(i)) {
        case 'u':
          uflag = true;
        break;
        case 'n':
          if (argc > c) {
            env.setName(args[c++]);
          }
          else {
            Error("filename is missing");
          }
        break;
        case 't':
          env.setTyping(false);
        break;
        case 'l':
          lflag = true;
        break;
        case 'D':
          if (argc > c) {
            String s = args[c++];
            int ix = s.indexOf('=');
            if (ix > 0) {
              env.addProperty(s.substring(0, ix), s.substring(ix + 1), "default");
            }
            else {
              Error("incomplete assignment");
            }
          }
          else {
            Error("assignment is missing");
          }
        break;
        }
      }
    }

    env.eval(new File("."));

    Iterator i = env.properties();
    while (i.hasNext()) {
      Property p = (Property)i.next();
      System.out.print("  " + p.getName() + " = " + p.getValue());
      if (uflag) {
        System.out.print(" <= " + p.getRaw());
      }
      if (lflag) {
        System.out.print(" @ " + p.getLocation());
      }
      System.out.println();
    }
  }
}
