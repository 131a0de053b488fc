/*
 * Gives read access to one project release, optionally pinned to a label, kept in a depot: each
 * relative path gets the prefix "<project>/<release>/" and, in most lookups, a changelist suffix
 * before it goes to a DepotAccess. The nested Ctx creates and caches one instance per VersionName.
 * It resolves release info from the info depot and follows reference labels to their effective
 * version. When a project can't be reached it caches a shared placeholder, which callers receive
 * as null. File reads try a patch overlay first, then the depot, and static line readers turn the
 * cfg/ files into lists of imports, macros, includes and properties. Ctx can also record and apply
 * a snapshot that pins each unlabeled release to a changelist, and main offers these operations as
 * a command-line tool.
 */
package com.sap.ip.buildTools.misc;

import com.telsalix.api.Change;
import com.telsalix.api.Env;
import com.telsalix.api.FileEntry;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

public class ProjectVersionAccess implements BaseAccess
{
    /**
     * Key for this context's Ctx: Ctx.get looks it up with this key, and the Ctx constructor
     * passes it to its superclass.
     */
    static final String KEY = "ProjectVersionAccess";

// the following members may be initialized after object construction
    private ProjectVersionAccess orig;
    /**
     * Set by Ctx.getAccess when this access serves a reference label; it then holds the access
     * built for the label's own version, and getFileData hands cfg/include.lst to it.
     */
    public ProjectVersionAccess getOrig() { return orig; }
    void setOrig(ProjectVersionAccess a) { orig=a; }

    /**
     * The Ctx that created this access; it is also the context passed to DepotAccess and
     * MessageHandler.
     */
    private Ctx ctx;
    public Context getContext() { return ctx;  }

    public  ProjectVersionClient getClient(DepotClient client) { return ProjectVersionClient.getClient(client, this); }
    public  ProjectVersionClient getClient(String projectroot) { return ProjectVersionClient.getClient(projectroot,this); }

// may be intialized at any time
    private DepotAccess depotaccess;
    /**
     * Created lazily and cached, but only when depot info exists and is valid; otherwise null is
     * returned and the lookup is tried again on the next call. Ctx.getAccess checks for null here
     * before handing out a regular access.
     */
    public  DepotAccess getDepotAccess() {
        if (depotaccess != null) return depotaccess;
        if (depot!=null && depot.valid()) {
            return (depotaccess = DepotAccess.getAccess(getContext(),depot));
        }
        return null;
    }

    /**
     * Null when no depot access can be made.
     */
    public  Env getEnv() {
        if (getDepotAccess() == null) return null;
        return depotaccess.getEnv();
    }

    /**
     * The constructor always ends prefix with "/", so for project "p" and release "dev"
     * getPath("cfg/x") gives "p/dev/cfg/x" and getPath() gives "p/dev".
     */
    public  String getPath(String name) { return prefix+name; }
    public  String getPath() { return prefix.substring(0,prefix.length()-1); } // without trailing slash

    private VersionName version;
    private InfoDepotAccess.ReleaseInfo info;
    private InfoDepotAccess.DepotInfo    depot;
    /**
     * Overlay that getFileData reads before the depot; set only when the patch area has a positive
     * head change.
     */
    private PathAccess patchaccess;
    private String prefix;
    /**
     * Empty means head revision; otherwise "@<number>", which is appended to relative paths so
     * every read sees the depot as of that change.
     */
    private String changelist;
    private Properties properties;
    /**
     * Sub project name to its Properties, filled on first request by getSubProjectProperties.
     */
    private HashMap subprops;
    /**
     * Head change of the patch area; 0 when there is no patch overlay.
     */
    private int     patched;

    public InfoDepotAccess.ReleaseInfo  getReleaseInfo() { return info; }
    public InfoDepotAccess.DepotInfo    getDepotInfo() { return depot; }
    public InfoDepotAccess.ServerInfo   getServerInfo() { return depot.getServerInfo(); }
    public boolean                      valid() { return info.valid(); }

    public VersionName                  getVersion() { return version; }
    public ReleaseName                  getRelease() { return version.getRelease(); }
    public String                       getDepotName() { return info.getDepotName(); }
    public String                       getPortName() { return info.getPortName(); }
    public String                       getProjectName() { return version.getProjectName(); }
    public String                       getReleaseName() { return version.getReleaseName(); }
    public String                       getLabelName() { return version.getLabelName(); }
    public String                       getChangeList() { return changelist; }
    /**
     * Freezes an unpinned access to its current head change so that later reads stay stable;
     * getSnapShot uses this. If the head lookup throws, changelist stays empty.
     */
    public void			 setChangeList() {
        if (changelist.equals(""))
		try {
			changelist = "@"+getHeadChange();
		} catch (IOException e) {}
    }
    /**
     * Applies a snapshot changelist, but only to an access that is still unpinned; the log shows
     * the number without the "@".
     */
    private void	 setChangeList(String cl) {
        if (changelist.equals("")) {
	    changelist = "@"+cl;
            MessageHandler.get(ctx).Info("snapshot changelist for current of "+this+" to "+getChangeList().substring(1));
        }
    }

    /**
     * Splits the MAIL_RESPONSIBLE project property on ';' and ','. effectiveLine first cuts off a
     * trailing '#' comment, so "a;b # note" yields "a" and "b ". A missing property gives an empty
     * enumeration.
     */
    public Enumeration                  getMailResponsibles() {
            String s=getProjectProperties().getProperty("MAIL_RESPONSIBLE"); 
            if (s==null) s="";
            StringTokenizer t=new StringTokenizer(effectiveLine(s),";,");
            return t;
    }

    /**
     * Same as above, but reads the property from the given sub project's properties.
     */
    public Enumeration                  getMailResponsibles(String sub) {
            String s=getSubProjectProperties(sub).getProperty("MAIL_RESPONSIBLE"); 
            if (s==null) s="";
            StringTokenizer t=new StringTokenizer(effectiveLine(s),";,");
            return t;
    }

    /**
     * "..." is the depot wildcard for everything below the project root.
     */
    public int                          getHeadChange() throws IOException { return getHeadChange("..."); }

    public int                          getSubProjectHeadChange(String name) throws IOException {
        return getHeadChange("src/"+name+"/...");
    }

    public int                          getHeadChange(String path) throws IOException {
        if (path.startsWith("/")) path=path.substring(1);
        return getDepotAccess().getHeadChange(prefix+path+changelist); 
    }

    /**
     * The depot access prefix is placed in front of the project prefix; the trailing slash is
     * dropped as in getPath().
     */
    public  String  getAbsoluteDepotPath() {
        return getDepotAccess().getPrefix()+prefix.substring(0,prefix.length()-1); // without trailing slash
    }
    public  String  getAbsoluteDepotPath(String path) {
        return getDepotAccess().getPrefix()+prefix+path;
    }

    /**
     * Lookup order: the include list comes from orig when set, then the patch overlay, then the
     * depot at this access's changelist. data stays null if no source returns anything.
     */
    public  String  getFileData(String path) { 
        String data=null;
        if (path.startsWith("/")) path=path.substring(1);
        Debug.debug1(toString()+": get file "+path);
        if (orig!=null && (path.equals("cfg/include.lst"))) { return orig.getFileData(path); }
        if (patchaccess!=null) data=patchaccess.getFileData(path);
        if (data==null) data=getDepotAccess().getFileData(prefix+path+changelist); 
        return data; 
    }
    /**
     * Directory names are read at the pinned changelist, just like file data.
     */
    public  String[]  getDirNames(String path) { 
        if (path.startsWith("/")) path=path.substring(1);
        return getDepotAccess().getDirNames(prefix+path+changelist); 
    }
    public  String[]  getFileNames(String path,boolean all) { 
        if (path.startsWith("/")) path=path.substring(1);
        return getDepotAccess().getFileNames(prefix+path+changelist,all); 
    }

    /**
     * Appends ".prop" and parses the file as Properties. Returns null when the file is absent or
     * loading fails, so callers can fall back to the next candidate name.
     */
    private Properties getProperties(String path) { // returns null if not found
	Properties properties=null;
		path+=".prop";
		String data=getFileData(path);
		Debug.debug1("trying "+path);
		if (data!=null) 
		{
                    properties = new Properties();
		    ByteArrayInputStream bais = new ByteArrayInputStream(data.getBytes());
		    try {
			    properties.load(bais);
				Debug.debug1("properties found in "+path);
				Debug.debug1(properties);
		    } catch (IOException e) {
			    properties=null;
		    } finally {
			    try { bais.close(); } catch (Exception e) { };
		    }
	}
	return properties;
    }

    /**
     * Tries cfg/<project>.prop, then cfg/project.prop. The empty fallback is cached as well, so a
     * missing file is looked up only once.
     */
    public Properties getProjectProperties() { // never returns null, Properties are cached
	if ( properties==null ) {
                properties = getProperties("cfg/"+getProjectName());
		if (properties==null) properties = getProperties("cfg/project");
		if (properties==null) { // no properties found yet, just generate empty properties
			properties = new Properties();
		}
	}
	return properties;
    }

    /**
     * Tries src/<name>/cfg/<name>.prop, then src/<name>/cfg/subproject.prop. An empty result is
     * stored too, and containsKey then stops repeat lookups.
     */
    public Properties getSubProjectProperties(String name) { // never returns null, Properties are cached

        if (subprops==null) { subprops = new HashMap(); }
        // This local variable shadows the properties field, so the project-level cache is not
        // changed here.
        Properties properties = (Properties)subprops.get(name);
	if (!subprops.containsKey(name)) {
		properties = getProperties("src/"+name+"/"+"cfg/"+name);
		if (properties==null) properties = getProperties("src/"+name+"/"+"cfg/subproject");
		if (properties==null) {
			properties = new Properties();
		}
		subprops.put(name, properties);
	}
	return properties;
    }

    public  PathAccess getPatchAccess() { return patchaccess; }

    /**
     * A missing project.info gives an empty ProjectInfo rather than null.
     */
    public  ProjectInfo getInfo() {
        String data=getFileData("cfg/project.info");
        if (data==null) return new ProjectInfo("","");
        BufferedReader sr=new BufferedReader(new StringReader(data));
        try {
          return getInfo(sr);
        }
        finally {
          try { sr.close(); } catch (IOException e) { }
        }
    }
    /**
     * A missing import list gives an empty list.
     */
    public  List    getImports() {
        String data=getFileData("cfg/import.lst");
        if (data==null) return new Vector();
        BufferedReader sr=new BufferedReader(new StringReader(data));
        try {
          return getImports(sr);
        }
        finally {
          try { sr.close(); } catch (IOException e) { }
        }
    }
    /**
     * Unlike getImports, a missing file gives null; main relies on this to print "no sub project
     * imports".
     */
    public  List    getSubProjectImports(String subproject) {
        String data=getFileData("src/"+subproject+"/cfg/import.lst");
        if (data==null) return null;
        BufferedReader sr=new BufferedReader(new StringReader(data));
        try {
          return getSubProjectImports(sr);
        }
        finally {
          try { sr.close(); } catch (IOException e) { }
        }
    }
    /**
     * Returns null when the sub project has no subproject.info.
     */
    public  ProjectInfo getSubProjectInfo(String subproject) {
        String data=getFileData("src/"+subproject+"/cfg/subproject.info");
        if (data==null) return null;
        BufferedReader sr=new BufferedReader(new StringReader(data));
        try {
          return getInfo(sr);
        }
        finally {
          try { sr.close(); } catch (IOException e) { }
        }
    }
    /**
     * A missing macro list gives an empty list.
     */
    public  List    getMacros() {
        String data=getFileData("cfg/macros.lst");
        if (data==null) return new Vector();
        BufferedReader sr=new BufferedReader(new StringReader(data));
        try {
          return getMacros(sr);
        }
        finally {
          try { sr.close(); } catch (IOException e) { }
        }
    }
    /**
     * Goes through getFileData, so for a reference label the include list comes from orig.
     */
    public  List    getIncludes() {
        String data=getFileData("cfg/include.lst");
        if (data==null) return new Vector();
        BufferedReader sr=new BufferedReader(new StringReader(data));
        try {
          return getIncludes(sr);
        }
        finally {
          try { sr.close(); } catch (IOException e) { }
        }
    }
    /**
     * Three path forms: "//..." is an absolute depot path and is passed as is; a path with "#"
     * after its first character already names a revision, so "cfg/a#3" becomes "p/dev/cfg/a#3"
     * with no changelist; anything else gets prefix and changelist.
     */
    public  FileEntry getFileEntry(String path) { 
        if (path.startsWith("//")) {
          return getDepotAccess().getFileEntry(path);
        }
        if (path.startsWith("/")) path=path.substring(1);
        if (path.indexOf("#")>0) {
          return getDepotAccess().getFileEntry(prefix+path); 
        }
        return getDepotAccess().getFileEntry(prefix+path+changelist); 
    }
    /**
     * Same path handling as getFileEntry(String); env is passed only in the prefix-plus-changelist
     * case.
     */
    public  FileEntry getFileEntry(Env env, String path) { 
        if (path.startsWith("//")) {
          return getDepotAccess().getFileEntry(path);
        }
        if (path.startsWith("/")) path=path.substring(1);
        if (path.indexOf("#")>0) {
          return getDepotAccess().getFileEntry(prefix+path); 
        }
        return getDepotAccess().getFileEntry(env,prefix+path+changelist); 
    }
    public  Change[] getChanges(String path,int max) { 
        String end = null;
        if (path.startsWith("//")) {
          return getDepotAccess().getChanges(path,max,null);
        }
        if (path.startsWith("/")) path=path.substring(1);
        if (changelist.startsWith("@")) end=changelist.substring(1);
        if (path.indexOf("#")>0) {
          return getDepotAccess().getChanges(prefix+path,max,null); 
        }
        return getDepotAccess().getChanges(prefix+path,max,end); 
    }
    /**
     * The changelist is never appended here, and a "#" revision is cut off, so "cfg/a#2" becomes
     * "p/dev/cfg/a".
     */
    public  Vector getPendingChanges(String client,String path,int max) {
        if (path.startsWith("//")) {
          return getDepotAccess().getPendingChanges(client,path,max);
        }
        if (path.startsWith("/")) path=path.substring(1);
        int ix;
        if ((ix=path.indexOf("#"))>0) {
          return getDepotAccess().getPendingChanges(client,prefix+path.substring(0,ix),max); 
        }
        return getDepotAccess().getPendingChanges(client,prefix+path,max); 
    }

    /**
     * Full depot prefix of the project: the depot access prefix followed by
     * "<project>/<release>/".
     */
    public String getPrefix() { return getDepotAccess().getPrefix()+prefix; }

    /**
     * Used by Ctx for its none placeholder, which has no version, info or prefix, and by the full
     * constructor.
     */
    private ProjectVersionAccess(Ctx ctx) { this.ctx=ctx; }
    /**
     * Works out prefix, depot and changelist from the version. An unlabeled version reads the head
     * from the release's depot. A labeled version uses the label's changelist and depot, and a
     * negative label changelist falls back to head.
     */
    private ProjectVersionAccess(Ctx ctx,VersionName name, InfoDepotAccess.ReleaseInfo ri) {
        this(ctx);
        version=name;
        info=ri;
        prefix=version.getProjectName()+"/"+version.getReleaseName()+"/";
        if (name.getLabel()==null) {
          depot    = ri.getDepotInfo();
          changelist= "";
        }
        else {
          InfoDepotAccess.Label l=ri.getLabel(name.getLabel());
	  int cl=l.getChangeList();
	  if (cl<0) changelist= ""; else changelist= "@"+cl;
          depot=l.getDepotInfo();
        }
        // A release for which isConsRel holds and that carries a label name may have a patch area.
        // Its head change decides whether the area is used as an overlay.
        if (version.getRelease().isConsRel() && (version.getLabelName()!=null)) {
          PathAccess a=InfoDepot.get(getContext()).getAccess(name);
          try {
            patched=a.getHeadChange("...");
          }
          catch (IOException io) {
            // On failure patched stays 0, so no overlay is installed.
            MessageHandler.get(ctx).Error(io.toString());
          }
          if (patched>0) patchaccess=a;
        }
        else {
          patched=0;
        }
        Debug.debug2("changelist for "+name+" is "+changelist+(patched>0?"(patch "+patched+")":""));
    }

// contexts specific local class
    public static class Ctx extends ContextContainer.SubContext {
        /**
         * Maps a release's toString() to a changelist number; it is read only when an unlabeled
         * version is first created.
         */
        private Properties snapshot = null;
        /**
         * VersionName to its access, or to none when creation failed, so failures are not retried.
         */
        private HashMap cache=new HashMap();
        /**
         * Marker for failed versions; getAccess never returns it and gives null instead.
         */
        private final ProjectVersionAccess none=new ProjectVersionAccess(this);
        /**
         * SubContext is an inner class, so its constructor is called with ctx.getContext() as the
         * enclosing instance.
         */
        private Ctx(Context ctx) { ctx.getContext().super(KEY); }

        /**
         * Returns the Ctx stored under KEY, or a new one when none is found.
         */
        public static Ctx get(Context ctx) {
          Ctx me=(Ctx)ctx.get(KEY);
          if (me==null) me=new Ctx(ctx);
          return me;
        }

        /**
         * Builds the access on the first request and caches it, including failures. The release
         * info must exist, and a named label must be present in it. A reference label is served by
         * the access of its effective version, which is obtained through a recursive call (Java
         * allows the same thread to re-enter the monitor). Every other version gets its own
         * access. The project must have a depot access and a head change other than 0.
         */
        public synchronized ProjectVersionAccess getAccess(VersionName p) {
          InfoDepotAccess.Label l=null;
          ProjectVersionAccess a=(ProjectVersionAccess)cache.get(p);
          ProjectVersionAccess ref=null;
	  String cl=null;
          if (a==null) {
            InfoDepotAccess.ReleaseInfo ri=InfoDepot.get(this).getReleaseInfo(p.getRelease());
            if (ri!=null) {
              // The assignment to l happens inside the condition; for an unlabeled version l stays
              // null.
              if (p.getLabelName()==null || (l=ri.getLabel(p.getLabelName()))!=null) {
                // Only unlabeled versions take their changelist from a snapshot.
                if (l==null && snapshot!=null) {
                  cl=snapshot.getProperty(p.getRelease().toString());
                }
                if (l!=null && l.isRef()) {
  		  Debug.debug1("create access to branch label: "+p+": "+l);
                  a=getAccess(l.getEffectiveVersion());
                  if (a==null) { 
                    MessageHandler.get(this).Warning("no access to branch label "+
                      p+"("+l+"): "+l.getEffectiveVersion());
                    a=none;
                  }
                  else {
                    // The effective-version access now carries an orig meant only for p, so it is
                    // removed from the cache under its own key; a later plain request for that
                    // version builds a fresh access.
                    cache.remove(l.getEffectiveVersion());
                    ref=new ProjectVersionAccess(this,p,ri);
                    a.setOrig(ref);
                  }
                }
                else {
 		  Debug.debug1("create access to regular version: "+p);
                  a=ref=new ProjectVersionAccess(this,p,ri);
		  // The new unlabeled access still has an empty changelist, so the private setter pins it
		  // to the snapshot value.
		  if (cl!=null) a.setChangeList(cl);
                }
                try {
                  // The existence check runs on the label's or version's own access; a head change
                  // of 0 means the depot has nothing under the project path.
                  if (ref!=null && (ref.getDepotAccess()==null || ref.getHeadChange()==0)) {
                      MessageHandler.get(this).Warning("head change for "+p+" is 0 -> project does not exist");
                    a=none;
                  }
                }
                catch (IOException io) {
                  MessageHandler.get(this).Error(io.toString());
                  a=none;
                }
              }
              else {
                MessageHandler.get(this).Warning("label for "+p+" not found in info depot");
                a=none;
              }
            }
            else {
              MessageHandler.get(this).Warning("no info depot information found for "+p);
              a=none;
            }
            // Failures are cached as none too, so a missing project is reported only once.
            cache.put(p,a);
          }
          return (a==none)?null:a;
        }
	public synchronized Properties getSnapShot() {
		Iterator i=cache.keySet().iterator();
		Properties ss=new Properties();
		while (i.hasNext()) {
			VersionName vn=(VersionName)i.next();
			if (vn.getLabelName()==null) { // current
				ProjectVersionAccess pva=getAccess(vn);
				if (pva==null) continue;
				pva.setChangeList();
				ss.setProperty(vn.getRelease().toString(),pva.getChangeList().substring(1));
			}
		}
		return ss;
	}
        /**
         * Affects only accesses created afterwards; accesses already cached keep their
         * changelists.
         */
        public synchronized void setSnapShot(Properties p) { 
		snapshot=p; 
		if (p!=null) MessageHandler.get(this).Info("using snapshot");
	}
    }

    /**
     * Static shortcuts that resolve the Ctx from the given context first.
     */
    public  static Ctx                     get(Context ctx) { return Ctx.get(ctx); }
    public  static ProjectVersionAccess    getAccess(Context ctx,VersionName p) { return get(ctx).getAccess(p); }

// helper
    public String toString() { return info.toString(); }

    /**
     * Maps an imported release name relative to the importing release me. A literal "dev" or
     * "cons" is replaced by me's dev or cons release name unless me has that same name. A leading
     * "*" is removed and turns off the final mapping, so "*x" simply becomes "x". Without a star,
     * a release for which isDevRel holds is passed through mapTo with me's release name.
     */
    public static ReleaseName mapImportRelease(ReleaseName imp,ReleaseName me) {
    	if (imp.getReleaseName().equals("dev") && !me.getReleaseName().equals("dev")) {
    		imp=new ReleaseName(imp.getProjectName(),me.getDevReleaseName());
    	}
    	if (imp.getReleaseName().equals("cons") && !me.getReleaseName().equals("cons")) {
    		imp=new ReleaseName(imp.getProjectName(),me.getConsReleaseName());
    	}
        boolean star=imp.getReleaseName().startsWith("*");
    	if (star) {
    		imp=new ReleaseName(imp.getProjectName(),imp.getReleaseName().substring(1));
    	}

    	if (!star && imp.isDevRel()) imp=imp.mapTo(me.getReleaseName());
    	return imp;
    }
    /**
     * Joins all lines with "\n" and builds a ProjectInfo from the text; a read error keeps what
     * was read so far.
     */
    public static ProjectInfo getInfo(BufferedReader sr) {
      StringBuffer b=new StringBuffer();
      String s;
      try {
        while ( (s=sr.readLine()) != null) {
          b.append(s);
          b.append("\n");
        }
      }
      catch (IOException e) {
      }
      String head=null;
      return new ProjectInfo(b.toString());
    }
    /**
     * Expects trimmed input: lines starting with "#" or "//" and empty lines are skipped.
     */
    public static boolean skipLine(String s) {
        return (s.startsWith("#") || s.startsWith("//") || s.length()==0);
    }
    /**
     * Cuts a '#' comment that does not start the line, then inserts a space after the first ':'
     * past index 0, so "core:base dev # x" becomes "core: base dev " and the label splits off as
     * its own token.
     */
    public static String effectiveLine(String s) {
        int i;
        if ((i=s.indexOf("#"))>0) { s=s.substring(0,i); }
        if ((i=s.indexOf(":"))>0) { s=s.substring(0,i+1)+" "+s.substring(i+1); }
        return s;
    }
    /**
     * Accepts "label: project subproject" or "label: subproject" lines. The label keeps its colon
     * here, unlike in getImports, and lines whose first token lacks one are ignored.
     */
    public static List getSubProjectImports(BufferedReader sr) {
      ArrayList list=new ArrayList();
      String s;
      try {
        while ( (s=sr.readLine()) != null) {
          s=s.trim();
          if (skipLine(s)) continue;
          StringTokenizer t=new StringTokenizer(effectiveLine(s));
          if (t.countTokens()==3) {
            String label=t.nextToken();
            String project=t.nextToken();
            String subproject=t.nextToken();
            if (label.endsWith(":"))
                list.add(new SubProjectImport(label,project,subproject));
          }
          // countTokens counts only unread tokens, so after the three-token branch has consumed
          // its tokens this test is false.
          if (t.countTokens()==2) {
            String label=t.nextToken();
            String subproject=t.nextToken();
            if (label.endsWith(":"))
                list.add(new SubProjectImport(label,subproject));
          }
        }
      }
      catch (IOException e) {
      }
      return list;
    }
    /**
     * A line of three tokens with a colon label becomes a ProjectImport with the colon removed. A
     * line of more than three tokens becomes an ExternalProjectImport that keeps only the label.
     * Lines with other token counts are dropped.
     */
    public static List getImports(BufferedReader sr) {
      ArrayList list=new ArrayList();
      String s;
      try {
        while ( (s=sr.readLine()) != null) {
          Debug.debug2("readline: "+s);
          s=s.trim();
          if (skipLine(s)) continue;
          StringTokenizer t=new StringTokenizer(effectiveLine(s));
          if (t.countTokens()==3) {
            String label=t.nextToken();
            String project=t.nextToken();
            String release=t.nextToken();
            if (label.endsWith(":"))
                list.add(new ProjectImport(label.substring(0,label.length()-1),
                    project,
                    release));
          }
          // After the three-token branch has read its tokens the count is 0, so the two branches
          // never both fire.
          if (t.countTokens()>3) {
            String label=t.nextToken();
            if (label.endsWith(":"))
                list.add(new ExternalProjectImport(label.substring(0,label.length()-1)));
          }
        }
        Debug.debug2("file done");
      }
      catch (IOException e) {
      }
      return list;
    }
    /**
     * Each line of exactly two tokens gives a ReleaseName from project and release; other lines
     * are ignored.
     */
    public static List getMacros(BufferedReader sr) {
      ArrayList list=new ArrayList();
      String s;
      try {
        while ( (s=sr.readLine()) != null) {
          s=s.trim();
          if (skipLine(s)) continue;
          StringTokenizer t=new StringTokenizer(effectiveLine(s));
          if (t.countTokens()==2) {
            String project=t.nextToken();
            String release=t.nextToken();
            list.add(new ReleaseName(project,release));
          }
        }
      }
      catch (IOException e) {
      }
      return list;
    }
    /**
     * Each remaining line is handed to VersionName.parseIncludeLine without effectiveLine; null
     * results are dropped.
     */
    public static List getIncludes(BufferedReader sr) {
      ArrayList list=new ArrayList();
      String s;
      try {
        while ( (s=sr.readLine()) != null) {
          s=s.trim();
          if (skipLine(s)) continue;
          VersionName vn=VersionName.parseIncludeLine(s);
          if (vn!=null) list.add(vn);
        }
      }
      catch (IOException e) {
      }
      return list;
    }
    /**
     * An error opening the file is thrown, while read errors are swallowed inside getIncludes; the
     * reader is closed either way.
     */
    public static List getIncludes(File f) throws IOException {
      BufferedReader r=new BufferedReader(new FileReader(f));
      try {
        return getIncludes(r);
      }
      finally {
        r.close();
      }
    }
    /**
     * Parses each kept line with ReleaseName.parseLine and drops null results.
     */
    public static List getReleaseList(BufferedReader sr) {
      ArrayList list=new ArrayList();
      String s;
      try {
        while ( (s=sr.readLine()) != null) {
          s=s.trim();
          if (skipLine(s)) continue;
          ReleaseName rn=ReleaseName.parseLine(s);
          if (rn!=null) list.add(rn);
        }
      }
      catch (IOException e) {
      }
      return list;
    }
    /**
     * Opening errors are thrown; the reader is closed in finally.
     */
    public static List getReleaseList(File f) throws IOException {
      BufferedReader r=new BufferedReader(new FileReader(f));
      try {
        return getReleaseList(r);
      }
      finally {
        r.close();
      }
    }

    /**
     * Ends the JVM with status 1, so main stops on the first bad argument.
     */
    static void Error(String txt) {
      System.err.println("Error:"+txt);
      System.exit(1);
    }
    static void Warning(String txt) {
      System.err.println("Warning:"+txt);
    }
    
    /**
     * Parses option groups, then project, release and an optional label, resolves the access, and
     * runs each requested action in a fixed order: info, file, imports, includes, changes,
     * filelog, sub projects, head change and sync.
     */
    public static void main(String[] args) {
	Context ctx=Context.create();
        int argc=args.length;
        int c=0;
        boolean iflag=false;
        boolean mflag=false; // imports
        boolean nflag=false; // includes
        boolean hflag=false;
        boolean sflag=false;
        boolean pflag=false;
        String file=null;
        String filelog=null;
        String changes=null;
        String root=null;
        // Any prefix of "help" prints the usage, for example "he"; "-h" does not match because it
        // starts with '-'.
        if (argc==0 || "help".startsWith(args[0])) {
          System.out.println("ProjectVersion tools:");
          System.out.println("  Syntax: [help] | <options> <project> <release> [<versionlabel>]");
          System.out.println("  Options:");
          System.out.println("    -D               set debug level (may be repeated multiple times)");
          System.out.println("    -i              print info");
          System.out.println("    -h              print head change");
          System.out.println("    -m              print imports");
          System.out.println("    -n              print includes");
          System.out.println("    -p              print sub projects");
          System.out.println("    -c <dirname>    print changes");
          System.out.println("    -l <filepath>   print filelog");
          System.out.println("    -s <dirname>    raw sync project");
          System.out.println("    -S <dirname>    sync as include");
          System.out.println("    -f <dirname>    get file");
          System.out.println("    -I <host>:<port>://<path>   info depot specification");
          return;
        }
        // Each argument starting with '-' is a group of option letters. Letters that need a value
        // take the following arguments in order, so "-Ic host:1 src" gives 'I' "host:1" and 'c'
        // "src".
        while ( (argc>c) && args[c].startsWith("-")) {
          String opt=args[c++];
          for (int i=1;i<opt.length();i++) {
            switch (opt.charAt(i)) {
            // Each 'D' raises the debug level; from level 2 on, depot debugging is switched on as
            // well.
            case 'D':
              Debug.level++;
	      if (Debug.level>1) DepotAccess.setDebug(true);
              break;
            case 'I':
              if (argc>c) {
                String dep=args[c++];
                InfoDepot.get(ctx).setInfoDepot(dep);
              }
              else {
                Error("info depot and/or project missing");
              }
              break;
            // 'S' and 's' share root, so only one of them may be given; 'S' also sets sflag to
            // sync as an include.
            case 'S':
              if (root!=null) Error("only one roor possible");
              if (argc>c) {
                root=args[c++];
		sflag=true;
              }
              else {
                Error("root directory missing");
              }
              break;
            case 's':
              if (root!=null) Error("only one root possible");
              if (argc>c) {
                root=args[c++];
              }
              else {
                Error("root directory missing");
              }
              break;
            // Store depot user and password in the context before the access is created below.
            case 'U':
              if (argc>c) {
                DepotAccess.setUser(ctx,args[c++]);
              }
              else {
                Error("perforce user missing");
              }
              break;
            case 'P':
              if (argc>c) {
                DepotAccess.setPassword(ctx,args[c++]);
              }
              else {
                Error("perforce password missing");
              }
              break;
            case 'i':
              iflag=true;
              break;
            case 'h':
              hflag=true;
              break;
            case 'm':
              mflag=true;
              break;
            case 'n':
              nflag=true;
              break;
            case 'p':
              pflag=true;
              break;
            case 'f':
              if (file!=null) Error("only one file possible");
              if (argc>c) {
                file = args[c++];
              }
              else {
                Error("file name  missing");
              }
              break;
            case 'c':
              if (changes!=null) Error("only one root for changes possible");
              if (argc>c) {
                changes = args[c++];
              }
              else {
                Error("file path missing");
              }
              break;
            case 'l':
              if (filelog!=null) Error("only one filelog possible");
              if (argc>c) {
                filelog = args[c++];
              }
              else {
                Error("file path missing");
              }
              break;
            default:
              Error("illegal option "+opt.charAt(i));
              break;
            }
          }
        }
        // At least project and release must remain after the options; otherwise nothing is done.
        if (args.length>c+1) {
          String project=args[c++];
          String release=args[c++];
          String label;
          if (argc>c) label=args[c++]; else label=null;
          ProjectVersionAccess acc=
	      ProjectVersionAccess.getAccess(ctx,new VersionName(project,release,label));
          if (iflag) {
            System.out.println("os key    : "+InfoDepot.get(ctx).getOSKey());
            System.out.println("region key: "+InfoDepot.get(ctx).getRegionKey());
	    System.out.println("port      : "+acc.getReleaseInfo().getPortName());
	    System.out.println("depot     : "+acc.getReleaseInfo().getDepotName());
	    System.out.println("build root: "+acc.getReleaseInfo().getBuildRoot());
	    System.out.println("Release properties");
	    Enumeration e=acc.getReleaseInfo().propertyNames();
	    while (e.hasMoreElements()) {
		    String prop=(String)e.nextElement();
		    System.out.println("  "+prop+": "+acc.getReleaseInfo().getProperty(prop));
	    }
          }
	  if (file!=null) { 
	    System.out.println("file: "+file);
	    System.out.println(acc.getFileData(file));
	  }
          if (mflag) {
	    System.out.println("list of imports");
	    System.out.println(acc.getImports());
	  }
          if (nflag) {
	    System.out.println("list of includes");
	    System.out.println(acc.getIncludes());
	  }
	  // A very large maximum count effectively lists every change; each description is printed
	  // once before and once after sync().
	  if (changes!=null) { 
	    System.out.println("changes for "+changes);
	    Change[] v=acc.getChanges(changes,10000000);
	    for (int i=0;i<v.length;i++) {
		System.out.println("  "+v[i].getNumber()+": "+v[i].getDescription().trim());
		v[i].sync();
		System.out.println("     "+v[i].getDescription());
	    }
	  }
	  // Prints each revision of the file log with revision, change, action and depot path, plus an
	  // indented line for its source entry when it has one.
	  if (filelog!=null) { 
	    System.out.println("file: "+filelog);
	    Vector v=acc.getFileEntry(filelog).getFileLog();
            for (int i = 0; i < v.size(); i++) {
                FileEntry f=(FileEntry)v.elementAt(i);
                System.out.println("  "+f.getHeadRev()+"/"+f.getHeadChange()+" "+f.getHeadAction()+":"+f.getDepotPath());
                if (f.getSource()!=null) {
              	  f=f.getSource();
                  System.out.println("      "+f.getHeadRev()+" "+f.getHeadAction()+":"+f.getDepotPath());
                }
            }
          }
	  // Directories under src/ whose name starts with "_" count as sub projects.
	  // cfg/subprojects.lst can add more as "name: path" lines, except where the path is "private"
	  // or "public". A name that is already known only triggers a warning.
	  if (pflag) {
	    System.out.println("list of sub projects");
            HashSet subprojects=new HashSet();
            String[] dirs=acc.getDirNames("src/");
            for (int j=0;j<dirs.length;j++) {
              if (dirs[j].startsWith("_")) {
                List l=acc.getSubProjectImports(dirs[j]);
                subprojects.add(dirs[j]);
                if (l!=null) {
                  System.out.println("  "+dirs[j]+":  sub project imports");
                  Iterator i=l.iterator();
                  while (i.hasNext()) {
                    SubProjectImport spi=(SubProjectImport)i.next();
                    System.out.println("    "+spi);
                  }
                }
                else {
                  System.out.println("  "+dirs[j]+":  no sub project imports");
                }
              }
            }
	    String data=acc.getFileData("cfg/subprojects.lst");
            if (data!=null) try {
	      BufferedReader r=new BufferedReader(new StringReader(data));
	      String s;
              while ((s=r.readLine())!=null)  {
                s=s.trim();
                if (skipLine(s)) continue;
                StringTokenizer t=new StringTokenizer(effectiveLine(s));
		// At least one token exists here, because the line is trimmed and non-empty and
		// effectiveLine cuts only at an index above 0.
		String subname=t.nextToken();
		String path=t.hasMoreTokens() ? t.nextToken() : null;
                if (subname!=null && subname.endsWith(":")) {
		    subname=subname.substring(0,subname.length()-1);
		    if (path!=null && !(path.equals("private") || path.equals("public"))) {
			if (subprojects.contains(subname)) {
                             Warning("multiple definition of subproject "+subname);
			}
			else {
			    subprojects.add(subname);
			    List l=acc.getSubProjectImports(path);
			    if (l!=null) {
				  System.out.println("  "+subname+" ("+path+"):  sub project imports");
				  Iterator i=l.iterator();
				  while (i.hasNext()) {
				    SubProjectImport spi=(SubProjectImport)i.next();
				    System.out.println("    "+spi);
				  }
			    }
			}
		    }
                }
              }
              }
              catch (IOException e) {
              }
	    }
	  // Errors from the head change query are reported through MessageHandler instead of ending
	  // the run.
	  if (hflag) {
	      try { System.out.println("head change is "+acc.getHeadChange()); } catch (Exception e) {
                MessageHandler.get(ctx).Error("error: "+e);
	      }
	    }

          // '-s' syncs the whole project into root; '-S' first appends include_embedding and the
          // project name, giving an include-style layout. The client is cleaned up even when
          // syncing fails.
          if (root!=null) {
            if (!sflag) {
              System.out.println("sync to "+root);
              ProjectVersionClient pvc=acc.getClient(root);
              if (pvc!=null) {
        	try {
        	  pvc.synchronizeWorkspace("...");
        	} catch (IOException e) {
                  System.err.println("sync failed: "+e);
        	}
        	finally {
        	  pvc.cleanup();
        	}
              }
            }
            else {
              root=root+"/"+ProjectVersionClient.include_embedding+acc.getProjectName();
              System.out.println("syncsub to "+root);
              ProjectVersionClient pvc=acc.getClient(root);
              if (pvc!=null) {
        	try {
        	  pvc.synchronizeWorkspace("...");
        	} catch (IOException e) {
                  System.err.println("sync failed: "+e);
        	}
        	finally {
        	  pvc.cleanup();
        	}
              }
            }
          }
        }
    }
}
