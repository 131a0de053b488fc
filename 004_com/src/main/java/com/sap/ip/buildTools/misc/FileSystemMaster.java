/*
 * Builds a catalogue of project roots from search-path directories laid out as
 * path/project/release, storing one Master per project under a per-release entry. Lookups by
 * ReleaseName check the local entries first and then the chained context masters in the order they
 * were added; adding a context is refused if it would create a cycle. Iterators walk every local
 * release entry and filter by source or result, where a Master counts as source from a cached
 * "type" property in its info file or else from the presence of src directories. When the same
 * project and release is found in several search paths, addProject merges them so that a source
 * root wins and generated output can come from another root. main is a command-line lister over
 * all of this.
 */
package com.sap.ip.buildTools.misc;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 *  This class implements a project master that maintains
 *  a collection of releases, each of those may contain any
 *  number of projects.
 *  The collection can be searched or parsed for all projects
 *  in a release.
 */

public class FileSystemMaster {

  /**
   * Every directory passed to addPath, appended in call order.
   */
  private List paths = new ArrayList();
  /**
   * Fallback masters consulted by get, in insertion order, when no local entry matches.
   */
  private List contexts = new ArrayList();
  /**
   * Maps a release name to its ReleaseEntry, which holds the Masters of all projects for that
   * release.
   */
  private HashMap releases = new HashMap();

  /**
   * Type selectors used by the iterators: ALL yields every Master, SOURCES only those whose
   * isSource is true, RESULTS the rest.
   */
  static final int ALL = 0;
  static final int SOURCES = 1;
  static final int RESULTS = 2;

  private static FileFilter dir_filter = new DirectoryFilter();

  public static boolean hasGen(File root) {
    return new File(root, "gen").isDirectory();
  }

  public static boolean hasCfg(File root) {
    return new File(root, "cfg").isDirectory();
  }

  /**
   * True when root/src exists or when any entry directly under root/inc has a src subdirectory,
   * e.g. root/inc/x/src.
   */
  public static boolean hasSrc(File root) {
    if ( new File(root, "src").isDirectory() ) return true;
    File f;
    File[] list;
    if ( (f = new File(root, "inc")).isDirectory() ) {
      list = f.listFiles();
      for ( int i = 0; i < list.length; i++ ) {
        if ( new File(list[i], "src").isDirectory() ) return true;
      }
    }
    return false;
  }

  /**
   *  Create project file system master.
   */

  public FileSystemMaster() {
  }

  public void addPath(String path) {
    addPath(new File(path));
  }

  /**
   * Expects two directory levels below path: the first gives project names and the second release
   * names, so path/app/1.0 registers project "app" for release "1.0". Plain files at either level
   * are filtered out.
   */
  public void addPath(File path) {
    File[] list, rels;
    String project, release;

    list = path.listFiles(dir_filter);

    paths.add(path);

    for ( int i = 0 ; list != null && i < list.length; i++ ) {
      project = list[i].getName();
      rels = list[i].listFiles(dir_filter);
      for ( int j = 0; j < rels.length; j++ ) {
        release = rels[j].getName();

        addProject(project, release, rels[j]);
      }
    }
  }

  public void addProject(ReleaseName r, File root) {
    addProject(r.getProjectName(), r.getReleaseName(), root);
  }

  private void addProject(String p, String r, File root) {
    // Release entries are created lazily on the first project added for that release.
    ReleaseEntry e = (ReleaseEntry)releases.get(r);
    if ( e == null ) {
      e = new ReleaseEntry(r);
      releases.put(r, e);
    }
    e.addProject(p, root);
  }

  public void removeProject(ReleaseName r) {
    ReleaseEntry e = (ReleaseEntry)releases.get(r.getReleaseName());
    if ( e != null ) {
      e.removeProject(r.getProjectName());
    }
  }

  /**
   * Checks transitively: true when ctx is one of this master's contexts or is reachable through
   * any of them.
   */
  public boolean contains(FileSystemMaster ctx) {
    Iterator i = contexts.iterator();
    FileSystemMaster m;
    while ( i.hasNext() ) {
      m = (FileSystemMaster)i.next();
      if ( m == ctx || m.contains(ctx) ) return true;
    }
    return false;
  }

  public void addContext(FileSystemMaster ctx) {
    // If ctx already reaches this master, adding it would make get and contains recurse without
    // end; e.g. after A.addContext(B), the call B.addContext(A) finds A.contains(B) true and
    // throws.
    if ( ctx.contains(this) ) {
      throw new RuntimeException("recursive use of filesystem master");
    } else {
      contexts.add(ctx);
    }
  }

  /**
   * The local entry wins; otherwise each context is asked in order, which recurses through its own
   * contexts, and the first non-null Master is returned, or null.
   */
  public Master get(ReleaseName name) {
    ReleaseEntry e = (ReleaseEntry)releases.get(name.getReleaseName());
    Iterator i;
    Master f = null;
    FileSystemMaster m;

    if ( e != null ) f = e.get(name.getProjectName());

    if ( f == null ) {
      i = contexts.iterator();
      while ( f == null && i.hasNext() ) {
        m = (FileSystemMaster)i.next();
        f = m.get(name);
      }
    }
    return f;
  }

  /**
   * Filters the single Master chosen by get, so a non-source match found first makes the result
   * null even when a later context holds a source for the same name.
   */
  public Master getSource(ReleaseName name) {
    Master m = get(name);
    if ( m != null && m.isSource() ) {
      return m;
    } else {
      return null;
    }
  }

  public boolean isSource(ReleaseName name) {
    return getSource(name) != null;
  }

  /**
   * Like get but only consults this master's own releases, never its contexts.
   */
  public Master getLocal(ReleaseName name) {
    ReleaseEntry e = (ReleaseEntry)releases.get(name.getReleaseName());
    Master f = null;

    if ( e != null ) f = e.get(name.getProjectName());

    return f;
  }

  public Master getLocalSource(ReleaseName name) {
    Master m = getLocal(name);
    if ( m != null && m.isSource() ) {
      return m;
    } else {
      return null;
    }
  }

  /**
   * Iterates only the local releases; contexts are not included.
   */
  public Iterator iterator(int type) {
    return new MyIterator(type);
  }

  public Iterator iterator() { return iterator(ALL); }
  public Iterator sources() { return iterator(SOURCES); }
  public Iterator results() { return iterator(RESULTS); }

  public Iterator iterator(String release, int type) {
    ReleaseEntry e = (ReleaseEntry)releases.get(release);
    if ( e != null ) {
      return e.iterator(type);
    } else {
      // An unknown release gives an empty iterator instead of null.
      return (new ArrayList()).iterator();
    }
  }

  public Iterator iterator(String release) { return iterator(release, ALL); }
  public Iterator sources(String release) { return iterator(release, SOURCES); }
  public Iterator results(String release) { return iterator(release, RESULTS); }

  public List sourceList() {
    return asList(sources());
  }

  public List resultList() {
    return asList(results());
  }

  public List list() {
    return asList(iterator());
  }

  public List sourceList(String release) {
    return asList(sources(release));
  }

  public List resultList(String release) {
    return asList(results(release));
  }

  public List list(String release) {
    return asList(iterator(release));
  }

  /**
   * Drains the iterator into a new list in iteration order.
   */
  public static List asList(Iterator i) {
    ArrayList list = new ArrayList();
    while ( i.hasNext() ) {
      list.add(i.next());
    }
    return list;
  }

  public List sourceReleaseList() {
    return asReleaseList(sources());
  }

  public List resultReleaseList() {
    return asReleaseList(results());
  }

  public List releaseList() {
    return asReleaseList(iterator());
  }

  public List sourceReleaseList(String release) {
    return asReleaseList(sources(release));
  }

  public List resultReleaseList(String release) {
    return asReleaseList(results(release));
  }

  public List releaseList(String release) {
    return asReleaseList(iterator(release));
  }

  /**
   * Maps each Master to its ReleaseName, keeping duplicates and order.
   */
  public static List asReleaseList(Iterator i) {
    ArrayList list = new ArrayList();
    while ( i.hasNext() ) {
      list.add(((Master)i.next()).getRelease());
    }
    return list;
  }

  /**
   * Prints the message and ends the JVM with exit status 1.
   */
  static void Error(String txt) {
    System.err.println("*** Error: "+txt);
    System.exit(1);
  }

  public static void main(String args[]) {
    int c = 0, i;
    boolean sflag = false;
    int argc = args.length;
    FileSystemMaster paths = new FileSystemMaster();
    Master m;
    String opt;
    String project = null, release = null;
    Iterator j;


    if ( argc == 0 || "help".startsWith(args[0]) ) {
      System.out.println("File system master for build projects:");
      System.out.println("  Syntax: [help] | <options> [[<project>] <release>]");
      System.out.println("  Options:");
      System.out.println("    -S  <path>  search path for project roots");
      System.out.println("    -s          sources only                 ");
      return;
    }

    while ( argc > c && args[c].startsWith("-") ) {
      opt = args[c++];
      // Option letters may be combined, e.g. "-sS /p" sets the source flag and then takes "/p" as
      // a search path; each S consumes the next argument in turn.
      for ( i = 1; i < opt.length(); i++ ) {
        switch ( opt.charAt(i) ) {
        case 's':
          sflag = true;
          break;
        case 'S':
          if ( argc > c ) {
            paths.addPath(args[c++]);
          } else {
            Error("search path missing");
          }
          break;
        default:
          Error("illegal option "+opt.charAt(i));
        }
      }
    }

    // One remaining argument is a release, two or more are project then release, and any further
    // arguments are ignored.
    if ( argc-c > 0 ) {
      if ( argc-c == 1 ) {
        release = args[c++];
      } else {
        project = args[c++];
        release = args[c++];
      }
    }

    if ( project != null ) {
      if ( sflag ) {
        m = paths.getSource(new ReleaseName(project, release));
      } else {
        m = paths.get(new ReleaseName(project, release));
      }
      // m is null when nothing matches, which prints as "null".
      System.out.println("  "+m);
    } else {
      if ( release != null ) {
        if ( sflag ) {
          j = paths.sources(release);
        } else {
          j = paths.iterator(release);
        }
      } else if ( sflag ) {
        j = paths.sources();
      } else {
        j = paths.iterator();
      }
      while ( j.hasNext() ) {
        m = (Master)j.next();
        System.out.println("  "+m);
      }
    }

  }

  private class ReleaseEntry {

    private String name;
    private HashMap projects;

    ReleaseEntry(String name) {
      this.name = name;
      projects = new HashMap();
    }

    /**
     * The first root registered for a project is kept unless a later root has sources and the kept
     * one is not a source, in which case the new root replaces it and inherits the old gen root
     * when it has none of its own. A later non-source root that has a gen directory supplies the
     * gen root of a kept Master that lacks one, which makes that Master split.
     */
    void addProject(String name, File root) {
      Master m = (Master)projects.get(name);
      Master n;
      boolean src, gen;
      if ( m == null ) {
        projects.put(name,
          new Master(FileSystemMaster.this,
                     new ReleaseName(name, this.name), root));
      } else {
        src = hasSrc(root);
        gen = hasGen(root);
        if ( src ) {
          if ( !m.isSource() ) {
            n = new Master(FileSystemMaster.this,
                           new ReleaseName(name, this.name), root);
            projects.put(name, n);
            if ( m.hasGen() && !n.hasGen() ) n.setGenRoot(m.getGenRoot());
          } else {
            System.out.println(""+m+" is source");
          }
        } else if ( gen && !m.hasGen() ) {
          m.setGenRoot(new File(root, "gen"));
        }
      }
    }

    void removeProject(String name) {
      projects.remove(name);
    }

    Master get(String name) {
      return (Master)projects.get(name);
    }

    Iterator iterator(int type) {
      return new MyIterator(type);
    }

    /**
     * Look-ahead iterator: m always holds the next matching Master, or null once the underlying
     * values are used up, so hasNext only has to test m.
     */
    private class MyIterator implements Iterator {

      private Iterator i;
      private int type;
      private Master m;

      private Master _next() {
        while ( i.hasNext() ) {
          m = (Master)i.next();
          // && binds tighter than ||, so each type value is paired with its own isSource test.
          if (    type == ALL
               || type == SOURCES && m.isSource()
               || type == RESULTS && !m.isSource() ) {
            return m;
          }
        }
        m = null;
        return null;
      }

      public MyIterator(int type) {
        this.type = type;
        i = projects.values().iterator();
        _next();
      }

      public boolean hasNext() {
        return m != null;
      }

      public Object next() {
        try {
          // The finally block advances only after the return value has been taken, so the Master
          // returned is the one found before the call.
          return m;
        } finally {
          _next();
        }
      }

      public void remove() {
        throw new UnsupportedOperationException();
      }

    }

  }

  /**
   * Chains the filtered iterators of all release entries and moves on to the next entry whenever
   * the current one is empty.
   */
  private class MyIterator implements Iterator {
  
    private Iterator ri = releases.values().iterator();
    private Iterator pi = null;
    private int type;

    public MyIterator(int type) {
      this.type = type;
    }

    public boolean hasNext() {
      while ( pi == null || !pi.hasNext() ) {
        if ( !ri.hasNext() ) return false;
        pi = ((ReleaseEntry)ri.next()).iterator(type);
      }
      return pi.hasNext();
    }

    public Object next() {
      while ( pi == null || !pi.hasNext() ) {
        // When every entry is exhausted this returns null instead of throwing
        // NoSuchElementException.
        if ( !ri.hasNext() ) return null;
        pi = ((ReleaseEntry)ri.next()).iterator(type);
      }
      return pi.next();
    }

    public void remove() {
      throw new UnsupportedOperationException();
    }

  }

  private static class DirectoryFilter implements FileFilter {
    public boolean accept(File pathname) {
      return pathname.isDirectory();
    }
  }

  /**
   * One project release on disk: its root, an optional separate directory for generated output,
   * the sync info read from the root, and a VersionName built from that info.
   */
  public static class Master {

    private FileSystemMaster fsm;
    private VersionName version;
    private File root, genroot;
    private InfoFile info;

    /**
     * Shares the same VersionName, files and InfoFile object with m.
     */
    protected Master(Master m) {
      this.fsm = m.fsm;
      this.version = m.version;
      this.root = m.root;
      this.genroot = m.genroot;
      this.info = m.info;
    }

    public Master(FileSystemMaster fsm, ReleaseName release, File root) {
      this(release, root);
      this.fsm = fsm;
    }

    public Master(ReleaseName release, File root) {
      String label;

      this.root = root;
      info = new InfoFile();
      info.readSyncInfo(root);
      // A label from the sync info is used unless it is missing or "current", in which case the
      // version carries no label.
      if ( (label = info.getLabel()) != null && !label.equals("current") ) {
        version = new VersionName(release, label);
      } else {
        version = new VersionName(release);
      }
    }

    public Master(VersionName v, File root) {
      String label;

      this.root = root;
      info = new InfoFile();
      info.readSyncInfo(root);
      // Like the constructor above, but with no usable label from the sync info the label of v is
      // kept.
      if ( (label = info.getLabel()) != null && !label.equals("current") ) {
        version = new VersionName(v.getRelease(), label);
      } else {
        version = new VersionName(v.getRelease(), v.getLabel());
      }
    }

    void setContext(FileSystemMaster fsm) {
      this.fsm = fsm;
    }

    public void setGenRoot(File f) {
      genroot = f;
    }

    public VersionName getVersion() {
      return version;
    }

    public ReleaseName getRelease() {
      return version.getRelease();
    }

    public String getProjectName() {
      return version.getProjectName();
    }

    public String getReleaseName() {
      return version.getReleaseName();
    }

    public String getLabelName() {
      return version.getLabelName();
    }

    public String getLabel() {
      return version.getLabel();
    }

    public File getRoot() {
      return root;
    }

    public boolean isSplit() {
      return genroot != null;
    }

    /**
     * True when a gen root was set explicitly or root/gen exists as a directory.
     */
    public boolean hasGen() {
      return genroot != null || FileSystemMaster.hasGen(getRoot());
    }

    public boolean hasSrc() {
      return FileSystemMaster.hasSrc(getRoot());
    }

    public boolean hasCfg() {
      return FileSystemMaster.hasCfg(getRoot());
    }

    /**
     * Falls back to root/gen even when that directory does not exist.
     */
    public File getGenRoot() {
      if ( genroot != null ) {
        return genroot;
      } else {
        return new File(getRoot(), "gen");
      }
    }

    public FileSystemMaster getContext() {
      return fsm;
    }

    public InfoFile getInfo() {
      return info;
    }

    /**
     * The decision is stored in the info's "type" property, so later calls skip the directory
     * scan. Any value other than "source" or "build" is ignored and overwritten.
     */
    public boolean isSource() {
      String p = info.getProperty("type");
      if ( p != null ) {
        if ( p.equals("source") ) return true;
        if ( p.equals("build") ) return false;
      }
      if ( hasSrc() ) {
        info.setProperty("type", "source");
        return true;
      } else {
        info.setProperty("type", "build");
        return false;
      }
    }

    public boolean isResult() {
      return !isSource();
    }

    /**
     * A missing change list gives 0; a non-numeric value makes parseInt throw
     * NumberFormatException.
     */
    public int getChangeList() {
      String p = info.getChangeList();
      if ( p != null ) {
        return Integer.parseInt(p);
      } else {
        return 0;
      }
    }

    public int getPatch() {
      return getPatch(null);
    }

    /**
     * With a project name, the patch is read from the sync info of the embedded project found
     * under the root at include_embedding plus that name; 0 when that directory or the patch value
     * is absent.
     */
    public int getPatch(String project) {
      String p = null;
      if ( project == null ) {
        p = info.getPatch();
      } else {
        File f = new File(getRoot(), ProjectVersionClient.include_embedding+project);
        if ( f.exists() ) {
          InfoFile i = new InfoFile();
          i.readSyncInfo(f);
          p = i.getPatch();
        }
      }
      if ( p != null ) {
        return Integer.parseInt(p);
      } else {
        return 0;
      }
    }

    public String getProperty(String name) {
      return info.getProperty(name);
    }

    /**
     * Prints as "version: root", followed by "(genroot)" when a separate gen root is set.
     */
    public String toString() {
      return
        ""+version+": "+
        root+
        (genroot != null ? "("+genroot+")" : "");
    }

  }

}
