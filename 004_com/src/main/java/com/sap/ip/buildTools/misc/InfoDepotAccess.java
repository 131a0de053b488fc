/*
 * Declares lookups of depot servers, project releases and file data, and defines the value types
 * these return. ReleaseInfo resolves properties with OS/region and per-label variants, uses them
 * to find the DepotInfo (server and depot) of a removal id, and holds the release's labels by
 * name. A Label points back to its ReleaseInfo to find its own depot. The host:port form of
 * ServerInfo doubles as its default label, its string form and the port set on a depot client
 * environment.
 */
package com.sap.ip.buildTools.misc;

import com.telsalix.api.Env;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;
import java.util.TreeSet;

/**
 * Access to the project/release information of the info depot.
 * @see InfoDepot
 */
public interface InfoDepotAccess
{
  public String getSpecName();
  public String getInfoDepotFile(String path);
  public Iterator serverInfos();
  public Iterator usedServers();
  public ServerInfo getServerInfo(int port);
  public ServerInfo getServerInfo(String label);
  public String mapProjectName(String name);
  public ReleaseInfo getReleaseInfo(String project, String release);
  public ReleaseInfo getReleaseInfo(ReleaseName name);
  public FileDataAccess getFileDataAccess();
  public FileDataAccess getFileDataAccess(ReleaseName rn);
  public FileDataAccess getFileDataAccess(VersionName vn);

  /**
   * A depot server: label, host and port. Its string form
   * <tt>host:port</tt> is the port specification of the depot client.
   */
  public static class ServerInfo
  {
    private String label;
    private String host;
    private int port;
    private String description;

    public ServerInfo(String label, String host, int port) {
      this.label = label;
      this.host = host;
      this.port = port;
    }

    public ServerInfo(String host, int port) {
      // Example: host h and port 1666 give the label h:1666, which is the same as the toString
      // result.
      this(host + ":" + port, host, port);
    }

    public String getLabel() { return label; }
    public String getHostName() { return host; }
    public int getPort() { return port; }
    public String getDescription() { return description; }
    public void setDescription(String d) { description = d; }

    /**
     * Depot client environment of a context, directed to this server.
     */
    public Env getEnv(Context ctx) {
      // Builds an Env from the context's environment and sets only its port to host:port; all
      // other settings come from the context.
      Env env = new Env(DepotAccess.getEnv(ctx));
      env.setPort(toString());
      return env;
    }

    public boolean equals(Object o) {
      if (!(o instanceof ServerInfo))
        return false;
      ServerInfo s = (ServerInfo)o;
      // Equality uses only host and port, ignoring label and description, so both constructors
      // give equal objects for the same address.
      return s.port == port && s.host.equals(host);
    }

    public int hashCode() {
      // Consistent with equals, because it uses the same two fields.
      return host.hashCode() + port;
    }

    public String toString() {
      return host + ":" + port;
    }
  }

  /**
   * A depot on a server, where the files of a release lie for a removal id.
   */
  public static class DepotInfo
  {
    private String depot;
    private ServerInfo server;

    public DepotInfo(String depot, ServerInfo server) {
      this.depot = depot;
      this.server = server;
    }

    public String getDepotName() { return depot; }
    public ServerInfo getServerInfo() { return server; }
    /**
     * Null when no server is known, otherwise host:port.
     */
    public String getPortName() { return (server == null) ? null : server.toString(); }

    public boolean valid() {
      // Both parts are needed; ReleaseInfo.valid and getDepotAccess rely on this check.
      return depot != null && server != null;
    }

    public String toString() {
      return "" + server + "://" + depot;
    }
  }

  /**
   * A labeled version of a release (a line of <tt>cfg/versions.txt</tt>):
   * change list and removal id, or a reference to a branch
   * <tt>release[/label]</tt> of the same project.
   */
  public static class Label implements Comparable
  {
    private ReleaseName release;
    private String name;
    private int changelist;
    private String branch;
    private ReleaseInfo info;
    private int rid;
    private String date;
    private String comment;

    public Label(ReleaseName release, String name, int changelist, String branch,
                 ReleaseInfo info, int rid, String date, String comment) {
      this.release = release;
      this.name = name;
      this.changelist = changelist;
      this.branch = branch;
      this.info = info;
      this.rid = rid;
      this.date = date;
      this.comment = comment;
    }

    public String getName() { return name; }
    public int getChangeList() { return changelist; }
    public int getRemovalId() { return rid; }
    public String getDate() { return date; }
    public String getComment() { return comment; }
    public boolean isRef() { return branch != null; }
    public String getBranchRef() { return branch; }

    public DepotInfo getDepotInfo() {
      // Resolved through the release info by this label's removal id, so labels with different
      // removal ids can lie in different depots.
      return info.getDepotInfo(rid);
    }

    /**
     * The version this label stands for: the referenced branch version
     * for a reference, else the labeled version itself.
     */
    public VersionName getEffectiveVersion() {
      if (branch == null)
        return new VersionName(release, name);
      // Example: branch rel2/L1 gives release rel2 with label L1 in the same project; a branch
      // without a slash names only the release.
      int ix = branch.indexOf('/');
      if (ix < 0)
        return new VersionName(release.getProjectName(), branch);
      return new VersionName(release.getProjectName(), branch.substring(0, ix),
                             branch.substring(ix + 1));
    }

    /**
     * Labels are ordered by change list; any label is newer than none (null).
     */
    public int compareTo(Object o) {
      if (o == null)
        return 1;
      int c = ((Label)o).changelist;
      // Comparing explicitly, rather than subtracting, avoids int overflow between distant change
      // lists.
      return (changelist < c) ? -1 : ((changelist == c) ? 0 : 1);
    }

    public String toString() {
      if (branch != null)
        return name + "->" + branch;
      // Example: label L at change list 120 and removal id 2 prints L: 120@2; a reference prints
      // L->branch.
      return name + ": " + changelist + "@" + rid;
    }
  }

  /**
   * Information on a project release: its properties (global, project
   * and release <tt>buildenv.properties</tt>) and its labels.
   * Properties read here:
   * <ul>
   * <li><tt>type</tt> release type
   * <li><tt>server</tt>, <tt>depot</tt> depot server (label or host:port)
   *     and depot of the release; <tt>server.&lt;rid&gt;</tt>,
   *     <tt>depot.&lt;rid&gt;</tt> those of removal id rid (default: the plain ones)
   * <li><tt>removal</tt> current removal id (default 0)
   * <li><tt>branch</tt>, <tt>build.root</tt>, <tt>build.server</tt>
   * </ul>
   * A property may be given per OS/region (name.unix, name.wdf, ...) and
   * per label (name.&lt;label&gt;).
   */
  public static class ReleaseInfo
  {
    private InfoDepot depot;
    private String prefix;
    private ReleaseName name;
    private Properties props;
    /**
     * Maps label names to Labels; setVersions stores the given map as is, so later changes to that
     * map show up here.
     */
    private HashMap labels = new HashMap();

    public ReleaseInfo(InfoDepot depot, String prefix, ReleaseName name, Properties props) {
      this.depot = depot;
      this.prefix = prefix;
      this.name = name;
      this.props = props;
    }

    public void setVersions(HashMap map) {
      labels = map;
    }

    public ReleaseName getRelease() { return name; }
    public String getProjectName() { return name.getProjectName(); }
    public String getReleaseName() { return name.getReleaseName(); }
    public boolean isDevRel() { return name.isDevRel(); }
    public String getPrefix() { return prefix; }

    /**
     * Property value, the OS/region specific value preferred.
     */
    public String getProperty(String prop) {
      // The plain value is the fallback; each OS key suffix that is found overrides it, so among
      // several matches the last key the depot yields wins.
      String v = props.getProperty(prop);
      for (Iterator i = depot.osKeys(); i.hasNext(); ) {
        String s = props.getProperty(prop + i.next());
        if (s != null)
          v = s;
      }
      return v;
    }

    /**
     * Property value for a label (name.label), else the general value.
     */
    public String getLabeledProperty(String prop, String label) {
      String v = null;
      // The per-label lookup also goes through getProperty, so an OS-specific labeled value beats
      // a plain labeled one.
      if (label != null)
        v = getProperty(prop + "." + label);
      // Example: the depot property for label 3 tries depot.3 and then depot.
      return (v == null) ? getProperty(prop) : v;
    }

    public Enumeration propertyNames() {
      return props.propertyNames();
    }

    public String getTypeName() { return getProperty("type"); }
    public String getBranch() { return getProperty("branch"); }
    public String getBuildRoot() { return getProperty("build.root"); }
    public String getBuildServer() { return getProperty("build.server"); }

    public int getRemovalId() {
      String s = getProperty("removal");
      try {
        // A missing or non-numeric removal property gives removal id 0.
        return (s == null) ? 0 : Integer.parseInt(s.trim());
      } catch (NumberFormatException e) {
        return 0;
      }
    }

    /**
     * The depot of a removal id.
     */
    public DepotInfo getDepotInfo(int rid) {
      // Example: removal id 2 reads depot.2 and server.2, falling back to depot and server.
      String d = getLabeledProperty("depot", "" + rid);
      String s = getLabeledProperty("server", "" + rid);
      // A missing server value leaves si null, which makes the resulting DepotInfo invalid.
      ServerInfo si = (s == null) ? null : depot.getServerInfo(s);
      return new DepotInfo(d, si);
    }

    public DepotInfo getDepotInfo() {
      return getDepotInfo(getRemovalId());
    }

    /**
     * The depot of a labeled version; the current one without label.
     */
    public DepotInfo getDepotInfo(String label) {
      Label l = (label == null) ? null : getLabel(label);
      // An unknown label falls back to the depot of the current removal id instead of failing.
      return (l == null) ? getDepotInfo() : l.getDepotInfo();
    }

    /**
     * Each of these calls recomputes the depot info from the properties; nothing is cached.
     */
    public ServerInfo getServerInfo() { return getDepotInfo().getServerInfo(); }
    public String getDepotName() { return getDepotInfo().getDepotName(); }
    public String getPortName() { return getDepotInfo().getPortName(); }
    public String getDepotName(String label) { return getDepotInfo(label).getDepotName(); }
    public String getPortName(String label) { return getDepotInfo(label).getPortName(); }

    public DepotAccess getDepotAccess() {
      DepotInfo di = getDepotInfo();
      // Null when either the server or the depot is unknown.
      return di.valid() ? DepotAccess.getAccess(depot, di) : null;
    }

    /**
     * A release is known when its depot is.
     */
    public boolean valid() {
      return getDepotInfo().valid();
    }

    public Label getLabel(String label) {
      return (Label)labels.get(label);
    }

    public boolean hasLabel(String label) {
      return labels.containsKey(label);
    }

    /**
     * Label names, sorted.
     */
    public Iterator getLabels() {
      // Iterates a sorted copy of the names, so changes to the label map after the call do not
      // affect the iteration.
      return new TreeSet(labels.keySet()).iterator();
    }

    /**
     * The label with the highest change list that is no reference.
     */
    public Label getLatestLabel() {
      Label latest = null;
      for (Iterator i = labels.values().iterator(); i.hasNext(); ) {
        Label l = (Label)i.next();
        // References are skipped; on equal change lists the first label met is kept, and HashMap
        // iteration order decides which one that is.
        if (!l.isRef() && (latest == null || l.compareTo(latest) > 0))
          latest = l;
      }
      return latest;
    }

    /**
     * Removal ids used by the release and its labels.
     */
    public Iterator getDepots() {
      TreeSet s = new TreeSet();
      // The current removal id is always included, even when there are no labels; duplicates
      // collapse in the set and iteration is ascending.
      s.add(new Integer(getRemovalId()));
      for (Iterator i = labels.values().iterator(); i.hasNext(); ) {
        s.add(new Integer(((Label)i.next()).getRemovalId()));
      }
      return s.iterator();
    }

    public String toString() {
      return name.toString();
    }
  }
}
