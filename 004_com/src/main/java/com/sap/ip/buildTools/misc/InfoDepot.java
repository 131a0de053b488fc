package com.sap.ip.buildTools.misc;

import com.telsalix.api.Env;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.StringReader;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * Interface to the perforce depot containing project/release information.
 * The InfoDepot preferably resides in a Context and can be retrieved either
 * using static #get() method or as an attribute "InfoDepot" in the context.
 * @see ReleaseInfo
 */
public class InfoDepot extends ContextContainer.SubContext
                       implements InfoDepotAccess
{
  static Debug debug = Debug.getDebug("main/infodepot");
  static Debug.Level l1 = debug.getDebugLevel("info");
  static Debug.Level l2 = debug.getDebugLevel("detail");
  final static String KEY = "InfoDepot";

  /**
   * Retrieve (and possibly construct) info depod object
   * for a given context. The info depot contains information
   * on versions, servers and other build information for all releases.
   */
  public static InfoDepot get(Context ctx) {
    InfoDepot me = (InfoDepot)ctx.get(KEY);
    if (me == null) {
      me = new InfoDepot(ctx);
    }
    return me;
  }

  /**
   * Abstract superclass for info depot access.
   * Provide access to the context and some utility routines for
   * constructing path prefixes.
   */
  public abstract class InfoDepotAccessSupport
                        implements InfoDepotAccess
  {
    protected MessageHandler msg;
    private boolean init = true;

    /**
     * Initialize this InfoDepotAccess
     * @param mode Where the InfoDepot is used for
     */
    protected InfoDepotAccessSupport(Construct mode) {
      msg = MessageHandler.get(InfoDepot.this);
    }

    /**
     * Construct internal tables.
     */
    protected void construct() {
      readMapping();
      readGlobalProperties();
    }

    /**
     * Initialize if necessary.
     */
    protected void setup() {
      if (init) {
        init = false;
      }
    }

    private Properties global;

    /**
     * Read global properties (shared by all projects/releases).
     */
    private void readGlobalProperties() {
        this.global = new Properties();
        String properties = getInfoDepotFile("global.properties");
        if (properties != null && properties.length() > 0) {
            ByteArrayInputStream bais = new ByteArrayInputStream(properties.getBytes());
            try {
                // If loading fails, the error is ignored and only the keys read before the failure
                // remain.
                global.load(bais);
                Debug.debug1("properties found in global.properties");
                Debug.debug2(global);
            } catch (IOException ex) {
                // ignore global properties if broken
            } finally {
                try {
                    if (bais != null) bais.close();
                } catch (Exception _ex) { }
            }
        }
    }

    private HashMap servers = new HashMap();

    /**
     * Read perforce server mapping.
     */
    private void readServerMapping() {
      String mappings = getInfoDepotFile("cfg/p4server.cfg");
      servers.clear();
      if (mappings == null || mappings.equals("")) {
        msg.Warning("no server mapping info found");
      }
      BufferedReader sr = new BufferedReader(new StringReader(mappings));
      String s;
      try {
        while ((s = sr.readLine()) != null) {
          s = s.trim();
          if (s.startsWith("#"))
            continue;
          if (s.length() == 0)
            continue;
          StringTokenizer t = new StringTokenizer(s);
          // A line needs at least "label host port"; extra tokens are ignored. A non-numeric port
          // skips the line silently, and a repeated label replaces the earlier entry.
          if (t.countTokens() > 2) {
            String label = t.nextToken();
            String host  = t.nextToken();
            String p     = t.nextToken();
            try {
              int port = Integer.parseInt(p);
              servers.put(label,new ServerInfo(label, host, port));
            } catch (NumberFormatException _e) { }
          }
        }
      } catch (IOException _e) {
      }
    }

    public Iterator serverInfos() {
      return servers.values().iterator();
    }

    private HashSet used = null;

    /**
     * This is read lazily on the first usedServers() call; null in used means it has not been read
     * yet.
     */
    private void readUsedServers() {
      String data = getInfoDepotFile("cfg/p4used.cfg");
      used = new HashSet();
      if (data == null || data.equals("")) {
        msg.Warning("no used server info found");
      }
      BufferedReader sr = new BufferedReader(new StringReader(data));
      String s;
      try {
        while ((s = sr.readLine()) != null) {
          s = s.trim();
          if (s.startsWith("#"))
            continue;
          if (s.length() == 0)
            continue;
          // Each line is a server name, optionally followed by a description after the first
          // space. The name goes through getServerInfo(String), so "host:port" and bare port forms
          // also resolve and may add cache entries. The description replaces any existing one.
          int ix = s.indexOf(' ');
          String name = s;
          String desc = null;
          if (ix > 0) {
            name = s.substring(0, ix);
            desc = s.substring(ix + 1).trim();
          }
          ServerInfo si = getServerInfo(name);
          if (si != null) {
            if (desc != null) {
              si.setDescription(desc);
            }
            if (! used.contains(si)) {
              used.add(si);
            }
          }
        }
      } catch (IOException _e) {
      }
    }

    /**
     * Iterator used servers.
     * @return Iterator with all used server infos
     */
    public synchronized Iterator usedServers() {
      if (used == null) {
        readUsedServers();
      }
      return used.iterator();
    }

    /**
     * Project info information element.
     */
    public class ProjectMapping
    {
      String label;
      String project;

      /**
       * Create a new project mapping object.
       * @param label the internal project name
       * @param project the 'real' project name
       */
      public ProjectMapping(String label, String project) {
        this.label = label;
        this.project = project;
      }

      /**
       * Get project label.
       */
      public String getLabel() {
        return label;
      }

      /**
       * Get real project name.
       */
      public String getProject() {
        return project;
      }

      public String toString() {
        return label + "->" + project;
      }
    }

    HashMap projects = new HashMap();

    /**
     * Read project name mapping.
     */
    private void readProjectMapping() {
      String mappings = getInfoDepotFile("cfg/projects.cfg");
      projects.clear();
      if (mappings == null || mappings.equals("")) {
        msg.Warning("no project mapping info found");
      }
      BufferedReader sr = new BufferedReader(new StringReader(mappings));
      String s;
      try {
        while ((s = sr.readLine()) != null) {
          s = s.trim();
          if (s.startsWith("#"))
            continue;
          if (s.length() == 0)
            continue;
          StringTokenizer t = new StringTokenizer(s);
          // A line needs at least "label project"; further tokens are ignored and a repeated label
          // replaces the earlier one.
          if (t.countTokens() > 1) {
            String label    = t.nextToken();
            String project  = t.nextToken();
            try {
              projects.put(label,new ProjectMapping(label, project));
            } catch (NumberFormatException _e) { }
          }
        }
      } catch (IOException _e) {
      }
    }

    /**
     * Read mapping between ports, servers and release versions
     * and project names.
     */
    private void readMapping() {
      readServerMapping();
      readProjectMapping();
    }

    /**
     * Get the server info for a given port number.
     * If not found, an 'unnamed' server is set up for the port.
     * @param port Port number to look up.
     * @return server info for given port.
     */
    public synchronized ServerInfo getServerInfo(int port) {
      // Unknown ports get a server whose label and host are both "perforce" plus the port, for
      // example "perforce1666". It is cached, so later lookups return the same object.
      setup();
      String label = "perforce" + port;
      l2.enter("getting server info for " + port);
      ServerInfo info = (ServerInfo)servers.get(label);
      if (info != null) {
        l2.leave("found server info for " + port + ": " + info);
        return info;
      }
      info = new ServerInfo(label, label, port);
      servers.put(label, info);
      l2.leave("saving server info for " + label + ": " + info);
      return info;
    }

    /**
     * Get the server info for a given server label.
     * @param label Labeled server name to look up.
     * @return server info for given server, or null.
     */
    public synchronized ServerInfo getServerInfo(String label) {
      setup();
      label = label.trim();
      ServerInfo info = (ServerInfo)servers.get(label);
      l2.enter("getting server info for " + label);
      try {
        if (info == null) {
          // wasn't one of the labels, try port/host mapping
          int port;
          String host;
          boolean map;
          try {
            // The label takes one of three forms. "host:port" sets map only when the host starts
            // with "perforce". "perforceNNNN" has the prefix stripped, and a bare "NNNN" is used
            // as is. In every case the cache key becomes "perforce" plus the port; for example
            // "myhost:1666" gives key "perforce1666" and host "myhost".
            int i = label.lastIndexOf(":");
            if (i > 0) {
              host = label.substring(0, i);
              port = Integer.parseInt(label.substring(i + 1));
              map = host.startsWith("perforce");
            }
            else {
              if (label.startsWith("perforce"))
                label = label.substring(8);
              port = Integer.parseInt(label.substring(i + 1));
              host = "perforce" + port;
              map = true;
            }
            label = "perforce" + port;
          }
          catch (NumberFormatException _e) {
            return null;
          }
          if (map)
            info = (ServerInfo)servers.get(label);
          if (info == null) {
            info = new ServerInfo(label, host, port);
            l2.out("created server info for " + label + ": " + info);
          }
          // A new entry is stored only when the key is free. A "host:port" lookup for a host not
          // starting with "perforce" then returns its own object, while the cached entry for that
          // port stays unchanged.
          if (servers.get(label) == null) {
            servers.put(label, info);
            l2.out("saving server info for " + label + ": " + info);
          }
          else {
            l2.out("server info for " + label + " already in cache: " + servers.get(label));
          }
        }
        else {
          l2.out("found server info for " + label + ": " + info);
        }
        return info;
      }
      finally {
        l2.leave();
      }
    }

    /**
     * Map project name to real name.
     * @param name Project name to be mapped
     * @return the informative project name, or the name itself if it couldn't be found
     */
    public synchronized String mapProjectName(String name) {
      ProjectMapping m = (ProjectMapping)projects.get(name);
      return (m == null) ? name : m.getProject();
    }

    private HashMap cache = new HashMap();

    /**
     * Clear cache of releases.
     */
    public void clearReleases() {
      cache.clear();
    }

    /**
     * Merge two sets of properties.
     */
    private void merge(Properties base, Properties add) {
        // propertyNames also yields keys from the defaults of add. Null values are skipped, so
        // they never erase a key in base.
        for (Enumeration enumeration = add.propertyNames(); enumeration.hasMoreElements();) {
            final String prop = (String) enumeration.nextElement();
            final String value = add.getProperty(prop);
            if( value != null ) {
                base.setProperty(prop, value);
            }
        }
    }

    /**
     * Get the release info for a given project/release pair.
     * If not found, creates and caches a default info item.
     * @return the release info object, or null if none is found.
     */
    public InfoDepotAccess.ReleaseInfo getReleaseInfo(String project,
                                                      String release)
    {
      return getReleaseInfo(new ReleaseName(project, release));
    }

    /**
     * Get the release info for a given release name object.
     * If not found, creates and caches a default info item.
     * @return the release info object, or null if none is found.
     */
    public InfoDepotAccess.ReleaseInfo getReleaseInfo(ReleaseName name) {
      // A hit requires the name to match an existing key of the HashMap. clearReleases empties it
      // so releases are read again.
      InfoDepotAccess.ReleaseInfo info = (InfoDepotAccess.ReleaseInfo)cache.get(name);
      if (info == null) {
        String prefix = name.getProjectName() + "/" + name.getReleaseName() + "/";
        String versions = getInfoDepotFile(prefix + "cfg/versions.txt");
        // The global properties are cloned so that merging never changes the shared table.
        // Precedence is global, then project, then release, and each later merge overwrites keys
        // it shares with the earlier ones.
        Properties props = (Properties)global.clone();
        
        // retrieve buildenv.properties for the project
        Properties props1 = new Properties();
        String cprefix = name.getProjectName() + "/";
        String properties = getInfoDepotFile(cprefix + "buildenv.properties");
        if (properties != null && properties.length() > 0) {
            ByteArrayInputStream bais = new ByteArrayInputStream(properties.getBytes());
            try {
                props1.load(bais);
                Debug.debug1("properties found in " + cprefix + "buildenv.properties");
                Debug.debug2(props1);
            } catch (IOException ex) {
                // ignore project properties if broken
            } finally {
                try {
                    if (bais != null) bais.close();
                } catch (Exception _ex) { }
            }
        }
        
        // retrieve buildenv.properties for the project release
        Properties props2 = new Properties();
        // The release file is located through getConsReleaseName under "cfg/". The version prefix
        // above uses getReleaseName, and the project file sits directly under the project without
        // "cfg/".
        cprefix = name.getProjectName() + "/" + name.getConsReleaseName() + "/";
        properties = getInfoDepotFile(cprefix + "cfg/buildenv.properties");
        if (properties != null && properties.length() > 0) {
            ByteArrayInputStream bais = new ByteArrayInputStream(properties.getBytes());
            try {
                props2.load(bais);
                Debug.debug1("properties found in " + cprefix + "cfg/buildenv.properties");
                Debug.debug2(props2);
            } catch (IOException ex) {
                // ignore release properties if broken
            } finally {
                try {
                    if (bais != null) bais.close();
                } catch (Exception _ex) { }
            }
        }
        
        // merge global and project and project release specific properties
        merge(props, props1);
        merge(props, props2);
        Debug.debug1("properties for " + name + ": " + props);
        info = new ReleaseInfo(InfoDepot.this,
                               prefix,
                               name,
                               props);
        // The info is cached before its versions are parsed and set, so the cache holds it from
        // this point on.
        cache.put(name, info);
        HashMap map = new HashMap();
        // parse versions into the info object
        BufferedReader sr = new BufferedReader(new StringReader(versions));
        String s;
        try {
          while ((s = sr.readLine()) != null) {
            s = s.trim();
            if (s.startsWith("#"))
              continue;
            StringTokenizer t = new StringTokenizer(s);
            if (t.countTokens() < 2)
              continue;
            String label = t.nextToken();
            String data  = t.nextToken();
            String branch = null;
            String date = "", comment = "";
            // The variable is first used for the label length so a trailing colon can be dropped;
            // for example "SP01:" becomes "SP01". It is overwritten with the real change list
            // number below.
            int changelist = label.length();
            int rid = 0;
            if (label.charAt(changelist - 1) == ':')
              label = label.substring(0, changelist - 1);
            // Anything after "->" is the branch. For example "12345@3->rel/b" gives branch "rel/b"
            // and leaves "12345@3" to be parsed.
            int index = data.indexOf("->");
            if (index >= 0) {
              branch = data.substring(index + 2);
              data = data.substring(0, index);
            }
            try {
              // Text after "@" becomes rid only when the "@" is at index 2 or later. For example
              // "12345@3" gives rid 3 and change list 12345. With "@" at index 0 or 1, the text
              // stays unsplit and falls through to the label lookup.
              index = data.indexOf("@");
              if (index > 1) {
                rid = Integer.parseInt(data.substring(index + 1));
                data = data.substring(0, index);
              }
              changelist = Integer.parseInt(data);
            }
            catch (NumberFormatException _e) {
              Label knownLabel = (Label)map.get(data);
              if (null != knownLabel) {
                changelist = knownLabel.getChangeList();
              }
              else {
                changelist = -1;
              }
            }
            // With "comment: " present, the comment is the rest of the raw line after those 9
            // characters, and the remaining tokens are scanned only for "date:". The index must be
            // above 0, so a line starting with "comment: " is not treated this way. Without the
            // marker, all remaining tokens are joined with a trailing space.
            index = s.indexOf("comment: ");
            if (index > 0) {
              comment = s.substring(index + 9);
              while (t.hasMoreTokens()) {
                String f = t.nextToken();
                if (f.equals("date:"))
                  date = getField(t);
              }
            }
            else {
              while (t.hasMoreTokens())
                comment += t.nextToken() + " ";
            }
            if (changelist >= 0)
              map.put( label, new Label(name,
                                        label,
                                        changelist,
                                        branch, info, rid, date, comment) );
          }
        } catch (IOException _e) {
          Debug.debug1("parsing versions.txt failed: " + _e);
        }
        info.setVersions(map);
        Debug.debug3("versions for " + name + ": " + map);
      }
      return info;
    }

    public ContextContainer getContext() {
      return InfoDepot.this.getContext();
    }

    public String _getPrefix(ReleaseName rn) {
      // For project "P" and release "R" this gives "P/R/"; a version labeled "L" gives "P/R/L/".
      return rn.getProjectName() + "/" + rn.getReleaseName() + "/";
    }

    public String _getPrefix(VersionName vn) {
      return _getPrefix(vn.getRelease()) + vn.getLabel() + "/";
    }
  }
  
  static String getField(StringTokenizer t) {
    // An exhausted tokenizer gives "" instead of throwing.
    return t.hasMoreTokens() ? t.nextToken() : "";
  }

  /**
   * Info depot access via P4 Depot.
   * @see InfoDepotAccess
   */
  private class InfoDepotDepotAccess
                extends InfoDepotAccessSupport
  {
    private DepotAccess infodepot;

    private String infoproject;
    private String prefix;
    
    protected InfoDepotDepotAccess(String acc) {
      super(Construct.PRELIMINARY);
      construct(acc);
    }
    
    public String getSpecName() {
      return "" + infodepot + "/" + infoproject;
    }

    /**
     * Info depot constructor construction.
     */
    private void construct(String acc) {
      String err = "illegal depot (syntax: host:port://depot[/path])";
      int i = acc.indexOf("/");
      if (i > 0 && acc.charAt(i+1) == '/') {
          String path = null;
          String dep = acc.substring(i + 2);
          acc = acc.substring(0, i);
          i = dep.indexOf("/");
          if (i > 0) {
              path = dep.substring(i + 1);
              dep = dep.substring(0, i);
          }
          if (acc.endsWith(":")) {
            acc = acc.substring(0, acc.length()-1);
            i = acc.indexOf(":");
            if (i > 0) {
              String host = acc.substring(0, i);
              String port = acc.substring(i + 1);
              infodepot = DepotAccess.getAccess(this.getContext(), dep, host, Integer.parseInt(port));
              ServerInfo si = infodepot.getServerInfo();
              if (si.getDescription() == null) {
                si.setDescription("Info Database");
              }
              setInfoProject(path);
              msg.Info("info depot is: " + infodepot + "/" + infoproject);
              err = null;
            }
          }
      }
      // The mapping and global tables are read only after a spec parses without error. After an
      // error they stay empty and infodepot is never assigned.
      if (err != null)
        msg.Error(err);
      else
        super.construct();
    }
    
    private void setInfoProject(String name) {
        // An empty or missing path gives an empty prefix, so files are read from the depot root.
        if (name == null || name.length() == 0) {
            infoproject = "";
            prefix = "";
        }
        else {
            infoproject = name;
            prefix = name + "/";
        }
    }
    
    /**
     * Get content of a file below the "project" directory.
     * @param path Path of file in Info Depot relative to InfoDepot project,
     * e.g. "cfg/versions.txt".
     * @return the content of the file as a string, or an empty string if not found.
     */
    public String getInfoDepotFile(String path) {
      // A missing file yields "", so callers only need to test the length.
      String data = infodepot.getFileData(prefix + path);
      return (data == null) ? "" : data;
    }
    
    public FileDataAccess getFileDataAccess( ) {
        return getAccess();
    }
    
    public FileDataAccess getFileDataAccess( ReleaseName rn ) {
        return getAccess(rn);
    }
    
    public FileDataAccess getFileDataAccess( VersionName vn ) {
        return getAccess(vn);
    }

    public PathAccess getAccess( ) {
        return PathAccess.getAccess(getContext(), infodepot, prefix);
    }
    
    public Env getEnv() {
      return infodepot.getEnv();
    }
    
    public ServerInfo getServerInfo() {
      return infodepot.getServerInfo();
    }

    public String getPrefix(ReleaseName rn) {
      return prefix + _getPrefix(rn);
    }

    public String getPrefix(VersionName vn) {
      return prefix + _getPrefix(vn);
    }

    public String getAbsolutePrefix() {
      // The depot's own prefix comes first, followed by the info project path, for example
      // "//depot1/" plus "Info/".
      return infodepot.getPrefix() + prefix;
    }

    public String getAbsolutePrefix(ReleaseName rn) {
      setup();
      return infodepot.getPrefix() + getPrefix(rn);
    }

    public String getAbsolutePrefix(VersionName vn) {
      setup();
      return infodepot.getPrefix() + getPrefix(vn);
    }

    public DepotAccess getInfoDepotAccess() {
      setup();
      return infodepot;
    }

    public String getPortName() {
      setup();
      return infodepot.getPortName();
    }

    public PathAccess getAccess(ReleaseName rn) {
      setup();
      return PathAccess.getAccess(getContext(), infodepot, getPrefix(rn));
    }

    public PathAccess getAccess(VersionName vn) {
      setup();
      // An unlabeled version has no folder of its own, so null is returned.
      if (vn.getLabelName() == null)  // unlabeled: no access via version but can be used directly
        return null;
      return PathAccess.getAccess(getContext(), infodepot, getPrefix(vn));
    }
  }
  
  /**
   * Info depot access via file system access.
   */
  private class InfoDepotFileSystemAccess
                extends InfoDepotAccessSupport
  {
    private File dirbase;
    
    protected InfoDepotFileSystemAccess(File dirbase) {
      super(Construct.PRELIMINARY);
      this.dirbase = dirbase;
      // configure project/release properties
      construct();
    }

    public String getSpecName() {
      return dirbase.getAbsolutePath();
    }

    public String getInfoDepotFile(String path) {
      StringBuffer content = new StringBuffer();
      try {
        // A missing or unreadable file yields "", or whatever was read before the failure.
        BufferedReader reader = new BufferedReader(new FileReader(new File(dirbase, path)));
        try {
          char[] buffer = new char[10000];
          int count;
          while ((count = reader.read(buffer, 0, buffer.length)) > 0) {
            content.append(buffer, 0, count);
          }
        }
        finally {
          reader.close();
        }
      }
      catch (IOException _io) {}
      return content.toString();
    }
    
    public FileDataAccess getFileDataAccess( ) {
        return new FileSystemAccess( dirbase );
    }
    
    public FileDataAccess getFileDataAccess( ReleaseName rn ) {
      return new FileSystemAccess( new File( dirbase, _getPrefix(rn) ) );
    }
    
    public FileDataAccess getFileDataAccess( VersionName vn ) {
      // An unlabeled version has no folder of its own, so null is returned.
      if (vn.getLabelName() == null)  // unlabeled: no access via version but can be used directly
        return null;

      return new FileSystemAccess( new File( dirbase, _getPrefix(vn) ) );
    }
  }

  //------------------------------------------------------ interface to depots
  
  private String def = "p4server.example:1665://depot1/Info_DB";
  private InfoDepotDepotAccess depotaccess;
  private InfoDepotAccessSupport access;
  private static String os_key;
  private static String region_key;
  
  private InfoDepot(Context ctx) {
    // SubContext is an inner class of ContextContainer, so its constructor needs the enclosing
    // container as qualifier.
    ctx.getContext().super(KEY);

    // The key list must be filled before the first osKeys() call.
    update_env(); // initialize internal lists
  }
  
  private InfoDepotDepotAccess getDA() {
    if (depotaccess == null) {
      // When no depot spec was set, the built-in default spec is used on first access.
      depotaccess = new InfoDepotDepotAccess(def);
    }
    return depotaccess;
  }

  private InfoDepotAccess setup() {
    // When no filesystem depot was chosen, the depot access becomes the general accessor. Once
    // set, this field is not replaced by a later setInfoDepot(String).
    if (access == null) {
      access = getDA();
    }
    return access;
  }

  /**
   * Define an info depot from filesystem.
   * @param dirbase Base for information depot, which contains
   * e.g. the configuration file for the subdirectories that are
   * retrieved when looking up a release.
   */
  public void setInfoDepot(File dirbase) {
    // Only the general lookups move to the filesystem. Env, prefixes, port name and path access
    // still go through getDA().
    access = new InfoDepotFileSystemAccess(dirbase);
    MessageHandler.get(this).Info("using filesystem to read info depot: " + dirbase.getAbsolutePath());
  }

  /**
   * Define an info depot from a P4 depot.
   * @param acc String of the form host:port://depot/path.
   */
  public void setInfoDepot(String acc) {
    // This replaces only depotaccess. If access already refers to the previous depot accessor, it
    // keeps using it.
    depotaccess = new InfoDepotDepotAccess(acc);
  }

  /**
   * retrieve specification for info depot accessor.
   */
  public String getSpecName() {
    return getDA().getSpecName();
  }

  /**
   * Iterator used servers.
   * @return Iterator with all used server infos
   */
  public Iterator usedServers() {
      return setup().usedServers();
  }
  
  /**
   * Iterator all registered servers.
   * @return Iterator with all registered server infos
   */
  public Iterator serverInfos() {
      return setup().serverInfos();
  }
  
  /**
   * Get content of a file in the Info Depot project base directory.
   * @param path Path of file in Info Depot relative to InfoDepot project,
   * e.g. "cfg/versions.txt".
   * @return the content of the file as a string, or an empty string if not found.
   */
  public String getInfoDepotFile(String path) {
      return setup().getInfoDepotFile(path);
  }
  
  /**
   * Get the server info for a given port number.
   * If not found, an 'unnamed' server is set up for the port.
   * @param port Port number to look up.
   * @return server info for given port.
   */
  public ServerInfo getServerInfo(int port) {
      return setup().getServerInfo(port);
  }
  
  /**
   * Get the server info for a given server label.
   * @param label Labeled server name to look up.
   * @return server info for given server, or null.
   */
  public ServerInfo getServerInfo(String label) {
      return setup().getServerInfo(label);
  }
  
  /**
   * Map project name to real name.
   * @param name Project name to be mapped
   * @return the informative project name, or the name itself if it couldn't be found
   */
  public String mapProjectName(String name) {
      return setup().mapProjectName(name);
  }

    /**
     * Get the release info for a given project/release pair.
     * If not found, creates and caches a default info item.
     * @return the release info object, or null if none is found.
     */
  public ReleaseInfo getReleaseInfo(String project,
                                    String release)
  {
    return getReleaseInfo(new ReleaseName(project, release));
  }

    /**
     * Get the release info for a given release name object.
     * If not found, creates and caches a default info item.
     * @return the release info object, or null if none is found.
     */
    public ReleaseInfo getReleaseInfo(ReleaseName name) {
      return setup().getReleaseInfo( name );
    }
    
    /**
     * Return access to all files below the info depot base.
     */
    public FileDataAccess getFileDataAccess() {
        return setup().getFileDataAccess();
    }
    
    /**
     * Return access to all files below a release.
     * @param rn Release name
     */
    public FileDataAccess getFileDataAccess( ReleaseName rn ) {
        return setup().getFileDataAccess( rn );
    }
    
    /**
     * Return access to all files below a labeled version.
     * @return null if the version is unlabeled.
     * @param vn Version name
     */
    public FileDataAccess getFileDataAccess( VersionName vn ) {
        return setup().getFileDataAccess( vn );
    }
    
    /**
     * Get server environment for perforce access.
     *
     * @return server environment
     */
    public Env getEnv() {
        return getDA().getEnv();
    }

    /**
     * Get server info for perforce of info depot.
     *
     * @return server info object (contains name, host, port)
     */
    public ServerInfo getServerInfo() {
        return getDA().getServerInfo();
    }

    /**
     * Get prefix for infodepot.
     *
     * @param rn reference release
     *
     * @return prefix that must be added to files belonging to this release
     * in the form "pathname/".
     */
    public String getPrefix(ReleaseName rn) {
        return getDA().getPrefix(rn);
    }

    /**
     * Get prefix for infodepot.
     *
     * @param vn reference version
     *
     * @return prefix that must be added to files belonging to this release
     * in the form "pathname/".
     */
    public String getPrefix(VersionName vn) {
        return getDA().getPrefix(vn);
    }

  /**
   * Get absolute prefix for infodepot.
   *
   * @return prefix that must be added to files belonging to this release
   * in the form "//depot/path/".
   */
  public String getAbsolutePrefix() {
    return getDA().getAbsolutePrefix();
  }

  /**
   * Get absolute prefix for infodepot.
   *
   * @param rn reference release
   *
   * @return prefix that must be added to files belonging to this release
   * in the form "//depot/path/".
   */
  public String getAbsolutePrefix(ReleaseName rn) {
    return getDA().getAbsolutePrefix(rn);
  }

  /**
   * Get absolute prefix for infodepot.
   *
   * @param vn reference version
   *
   * @return prefix that must be added to files belonging to this release (and version)
   * in the form "//depot/path/".
   */
  public String getAbsolutePrefix(VersionName vn) {
    return getDA().getAbsolutePrefix(vn);
  }

  /**
   * Get port name for perforce of info depot.
   *
   * @return port name
   */
  public String getPortName() {
    return getDA().getPortName();
  }

  /**
   * Get access object to the info depot.
   * @return fileaccess of info depot (e.g. perforce).
   */
  public PathAccess getInfoDepotAccess() {
    return getDA().getAccess();
  }

    /**
     * Get release access object, filtered through depot removals.
     * @return release access or null.
     */
    public PathAccess getAccess(ReleaseName rn) {
      return getDA().getAccess( rn );
    }

    /**
     * Get access object, filtered through depot removals, used for a labeled
     * version.
     * @return version access or null.
     */
    public PathAccess getAccess(VersionName vn) {
        return getDA().getAccess( vn );
    }

  //------------------------------------------------------ os keys
  
  /**
   * Get global OS key: unix or nt.
   * Will return <tt>nt</tt> if the file separator is a backslash,
   * <tt>unix</tt> otherwise.
   * @return unix or nt
   */
  public static String getGlobalOSKey() {
    return os_key;
  }
  
  /**
   * Get global region key, such as wdf.
   * @return the region key
   */
  public static String getGlobalRegionKey() {
    return region_key;
  }

  private ArrayList keys = new ArrayList();

  static {
      // set operating system key (nt or unix)
      if (File.separatorChar == '\\')
          os_key = "nt";
      else
          os_key = "unix";

      // If the host name cannot be resolved, "_localhost" is used. It matches none of the domains,
      // so the region falls back to "wdf".
      String host;
      try {
          host = InetAddress.getLocalHost().getHostName();
      } catch(Exception _e) {
          host = "_localhost";
      }
      
      if (host.indexOf(".site1.example") >= 0)
          region_key = "fr";
      else if (host.indexOf(".site2.example") >= 0)
          region_key = "fr";
      else if (host.indexOf(".site3.example") >= 0)
          region_key = "il";
      else if (host.indexOf(".site4.example") >= 0)
          region_key = "il";
      else if (host.indexOf(".site5.example") >= 0)
          region_key = "bg";
      else if (host.indexOf(".site6.example") >= 0)
          region_key = "wdf";
      else if (host.indexOf(".site7.example") >= 0)
          region_key = "pal";
      else if (host.indexOf(".site8.example") >= 0)
          region_key = "in";
      else
          region_key = "wdf";

      // homeloc is checked before HOMELOC. A match requires indexOf > 0, so a code at the very
      // start of the value is not recognized. For example "X_PAL" selects "pal", but "PAL" alone
      // does not.
      String loc = ProcessEnv.getEnv("homeloc");
      if (loc == null)
          loc = ProcessEnv.getEnv("HOMELOC");
      if (loc != null) {
          loc = loc.toUpperCase();
          if (loc.indexOf("WDF") > 0)
              region_key = "wdf";
          else if (loc.indexOf("IGB") > 0)
              region_key = "wdf";
          else if (loc.indexOf("PAL") > 0)
              region_key = "pal";
          else if (loc.indexOf("NCE") > 0)
              region_key = "fr";
      }
      
      // This check runs last, so its lowercased value replaces any region found from the host name
      // or from homeloc.
      String exp = ProcessEnv.getEnv("SAP_LOCATION"); // explicit environment variable overrides all previous mechanisms
      if (exp != null) {
          region_key = exp.toLowerCase(); // in small letters
      }
  }
  
    private String local_os_key;
    private String local_region_key;

    /**
     * Override operating system key for local testing.
     */
    public void setUnixEnv() {
        local_os_key = "unix";
        update_env();
    }
    
    /**
     * Override operating system key for local testing.
     */
    public void setNTEnv() {
        local_os_key = "nt";
        update_env();
    }
    
    /**
     * Override region for local testing.
     */
    public void setRegion(String reg) {
        local_region_key = reg;
        update_env();
    }
    
    /**
     * The local keys fall back to the static ones only while unset, so an override from
     * setUnixEnv, setNTEnv or setRegion survives later calls. Cached release infos are dropped
     * every time the keys change.
     */
    private void update_env() {
        if (local_os_key == null)
            local_os_key = os_key;
        if (local_region_key == null)
            local_region_key = region_key;
        
        if (depotaccess != null)
        	depotaccess.clearReleases();
        if (access != null)
        	access.clearReleases();

        // setup keys for remaining files
        keys.clear();
        // For os "unix" and region "wdf" this gives ".wdf", ".WDF", ".unix", ".UNIX", ".unix.wdf",
        // ".UNIX.wdf", ".unix.WDF" and ".UNIX.WDF", in that order.
        keys.add("." + local_region_key);
        keys.add("." + local_region_key.toUpperCase());
        keys.add("." + local_os_key);
        keys.add("." + local_os_key.toUpperCase());
        keys.add("." + local_os_key + "." + local_region_key);
        keys.add("." + local_os_key.toUpperCase() + "." + local_region_key);
        keys.add("." + local_os_key + "." + local_region_key.toUpperCase());
        keys.add("." + local_os_key.toUpperCase() + "." + local_region_key.toUpperCase());
    }
  
    /**
     * Get the operating system key: nt or unix
     * This key is derived from the file separator.
     * @return the key
     */
    public String getOSKey() {
        // This returns the static key, not an override set by setUnixEnv or setNTEnv.
        return os_key;
    }
  
    /**
     * Get the region key, such as wdf
     * @return the key
     */
    public String getRegionKey() {
        // This returns the static key, not an override set by setRegion.
        return region_key;
    }
  
  /**
   * Get a set of keys for finding an OS/region specific property.
   * Order (each prefixed with '.'):<br>
   * 'region', 'region'.uppercase <br>
   * 'os', 'os'.uppercase <br>
   * 'os'.'region', 'os'.uppercase.'region' <br>
   * 'os'.'region'.uppercase, 'os'.uppercase.'region'.uppercase
   * @return preference keys: a set of preferences to find the right lookup mode.
   */
  protected Iterator osKeys() {
    return keys.iterator();
  }
  
  /**
   * Simple error handler
   */
  static void Error(String txt) {
    System.err.println(txt);
    // Exits the whole JVM with status 1, so this is suitable only for the command line tool.
    System.exit(1);
  }
  
  //------------------------------------------------------ main test program
  
  public static void main(String[] args)
  {
    int argc = args.length;
    int c = 0;
    
    Context ctx = Context.create();
    
    InfoDepot depot = InfoDepot.get(ctx);
    List params = new ArrayList();
    boolean iflag = false;

    // start getting the parameters
    if (argc == 0 || "help".startsWith(args[0])) {
      System.out.println("ProjectRelease tools:");
      System.out.println("  Syntax: [help] | [<options>] [<project> <release>]");
      System.out.println("  Options:");
      System.out.println("    -D  set debug level (may be repeated multiple times)");
      System.out.println("    -i  print info (default)");
      System.out.println("    -I <host>:<port>://<path>   info depot specification");
      System.out.println("    -F <directory>   info depot filessytem root");
      return;
    }

    while (argc > c && args[c].startsWith("-")) {
      String opt = args[c++];
      // Option letters may be combined, as in "-Di". Each letter that needs a value takes the next
      // unused argument, in order.
      for (int i = 1; i < opt.length(); i++) {
        switch (opt.charAt(i)) {
          case 'D' :
            Debug.setLevel(Debug.getLevel() + 1);
            break;
          case 'F' :
              if (argc > c) {
                  String dir = args[c++];
                  InfoDepot.get(ctx).setInfoDepot(new File(dir));
              }
              else {
                  Error("info depot file system directory missing");
              }
              break;
          case 'I' :
              // At least one more argument must follow the spec, though only the spec itself is
              // consumed here.
              if (argc > c + 1) {
                  String dep = args[c++];
                  InfoDepot.get(ctx).setInfoDepot(dep);
              }
              else {
                  Error("info depot and/or project missing");
              }
              break;
          case 'i' :
              iflag = true;
              break;
          case 'm' :
              if (argc > c) {
                  ServerInfo info = depot.getServerInfo(args[c++]);
                  if (info == null)
                      System.out.println("no server info found for " + args[c-1]);
                  else
                      System.out.println(args[c-1] + ": " + info);
              }
              else {
                  Error("server name missing");
              }
              break;
          case 'p' :
              if (argc > c)
                  params.add(args[c++]);
              else
                  Error("parameter name missing");
              break;
          default :
              Error("illegal option " + opt.charAt(i));
              break;
        }
      }
    }
    
    if (iflag) {
        System.out.println("*** server database");
        for (Iterator i = depot.serverInfos(); i.hasNext();) {
            ServerInfo si = (ServerInfo)i.next();
            System.out.println("  " + si.getLabel() + ": " + si);
        }
        System.out.println("*******************");
    }
    // Project and release are read only when both remain after the options.
    if (args.length > c + 1) {
        String project = args[c++];
        String release = args[c++];
        ReleaseInfo info = depot.getReleaseInfo(new ReleaseName(project, release));
        if (info == null)
          Error("project/release not found in info depot");
        if (params.size() > 0) {
            // output using properties
            for (Iterator i = params.iterator(); i.hasNext();) {
                String p = (String)i.next();
                System.out.println("  " + p + ": '" + info.getLabeledProperty(p, (String)null) + "'");
            }
        }
        else {
            // output content of info object
            System.out.println("os key      : " + os_key);
            System.out.println("region key  : " + region_key);
            System.out.println("port        : " + info.getPortName());
            System.out.println("depot       : " + info.getDepotName());
            System.out.println("type        : " + info.getTypeName());
            System.out.println("latest      : " + info.getLatestLabel());
            System.out.println("build root  : " + info.getBuildRoot());
            System.out.println("build server: " + info.getBuildServer());
            System.out.println("Depot Removals:");
            for (Iterator i = info.getDepots(); i.hasNext();) {
                Integer rid = (Integer)i.next();
                System.out.println("  " + rid + ": " + info.getDepotInfo(rid.intValue()));
            }
            System.out.println("Release labels:");
            for (Iterator i = info.getLabels(); i.hasNext();) {
                String label = (String)i.next();
                System.out.println("  " + label + ": " + info.getLabel(label));
            }
            System.out.println("Release properties:");
            for (Enumeration e = info.propertyNames(); e.hasMoreElements();) {
                String prop = (String)e.nextElement();
                System.out.println("  " + prop + ": '" + info.getProperty(prop) + "'");
            }
        }
    }
  }
}
