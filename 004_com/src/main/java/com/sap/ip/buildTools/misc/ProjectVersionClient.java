/*
 * Synchronizes one project release from a version depot into a local workspace, and places its
 * include projects in an embedding subdirectory below the same root. The static getClient
 * factories create or extend a depot client whose views map the project prefix (project/release)
 * into that root, store it, and wrap it in this class. The constructor then checks the depot
 * directories and derives the local project root from the views. sync runs the whole job: it
 * queries effective dependencies, syncs or removes the master, drops obsolete includes recorded in
 * cfg/gen/include.lst, syncs each include through a sub client sharing the master's root, and
 * rewrites that list. main parses command-line flags into Options and calls sync; temporary
 * clients are deleted again through cleanup.
 */
package com.sap.ip.buildTools.misc;

import com.telsalix.api.Change;
import com.telsalix.api.DirEntry;
import com.telsalix.api.FileEntry;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Properties;

/**
 * Projekte perforce versions client.
 * 
 */
public class ProjectVersionClient {
	// static fields
    static final String version     = "SyncTool 2.4.1 $Id: //buildenv/BE.Japro/21_COR/src/_javaext/java/com/sap/ip/buildTools/misc/ProjectVersionClient.java#10 $";
	/**
	 * Relative directory below the project root that receives include projects; getSubRoot, the
	 * include view mappings and the pathspec checks in sync all read it, so -O must switch it
	 * before any client or path is built.
	 */
	public static String include_embedding = "inc/";

	/**
	 * Tool identifier passed as the first argument to every StepHandler.createStep call in sync.
	 */
	public final static String SYNC_TOOL = "SyncTool";

	// static debug objects
	static Debug      debug    = Debug.getDebug("main/sync");
	/**
	 * l1 carries progress messages at the "info" level; l2 carries finer tracing at the "detail"
	 * level.
	 */
	static Debug.Level l1       = debug.getDebugLevel("info");
	static Debug.Level l2       = debug.getDebugLevel("detail");

	
	// private fields
	private ProjectVersionAccess access;
	/**
	 * Depot client whose views map this version; the sub-client and patch code use it, and cleanup
	 * deletes it only when tmp is set.
	 */
	private DepotClient          client;
	/**
	 * Value of prefix(access), for example "core/1.0"; every depot path this object requests is
	 * built as prefix + "/" + relative path.
	 */
	private String               prefix;
	/**
	 * Client of the master project when this object handles an include project, null otherwise; it
	 * selects include versus direct mapping and supplies the patch client name and root.
	 */
	private ProjectVersionClient master;
	/**
	 * Set by the constructor only when the depot holds subdirectories under prefix; cleanup clears
	 * it after deleting a temporary client.
	 */
	private boolean              valid;
	/**
	 * True only when getClient generated the client name itself; only such clients are deleted by
	 * cleanup, and sub-workspace syncs use a named include client only when this is false.
	 */
	private boolean              tmp;
	/**
	 * Local directory that prefix is mapped to, derived in the constructor; it stays null when the
	 * client is invalid.
	 */
	private String               projectroot;


	/**
	 * Selects the older src/includes/ layout for include projects; main calls it for the -O
	 * option.
	 */
	static void setOldIncludeEmbedding() {
		include_embedding= "src/includes/";
	}
    // generate temp. client file name
    static String createTMP(Context ctx) {
        // Only the generated file name is kept: the temp file is deleted again, and its name,
        // built from user, a unique part and host, serves as a client name that the depot client
        // is later stored under.
        String base="";
        File t= null;
        String host;

        try {
            // The host name goes into the suffix so names generated on different machines differ;
            // any lookup failure falls back to "_localhost".
            host = InetAddress.getLocalHost().getHostName();
        } catch(Exception e) {
            host = "_localhost";
        }

        try {
            base = "SyncTool-"+DepotAccess.getUser(ctx)+".";
            t= File.createTempFile(base,"."+host);
        } catch (IOException e) {
            e.printStackTrace(System.err);
            MessageHandler.get(ctx).Error("Error: cannot create temporary client name: base="+base+", suffix="+"."+host);
            // A failure ends the whole process with status 1, so t is never null after this block.
            System.exit(1);
        }
        l2.out("temp name is "+t.getName());
        // The placeholder file is removed at once; only its name is needed, and the client itself
        // is created later when store is called.
        t.delete();
        return t.getName();
    }


    // create temporary directory
    static File createTempDir(Context ctx) {
        // Same naming scheme as createTMP, but the name is turned into a directory; the process
        // exits if no temp file can be created.
        File t = null;
        String host;

        try {
            host = InetAddress.getLocalHost().getHostName();
        } catch(Exception e) {
            host = "_localhost";
        }

        // If mkdir fails on the deleted name, the loop repeats with a fresh temp name until a
        // directory is created.
        do {
            try {
                t = File.createTempFile("SyncTool-"+DepotAccess.getUser(ctx)+".","."+host);
            } catch (IOException e) {
                MessageHandler.get(ctx).Error("cannot create temporary directory");
                System.exit(1);
            }
            l2.out("temp name is "+t.getName());
            t.delete();
        } while(!t.mkdir());
        return t;
    }



    /**
     * get client for perforce access
     */
    public static ProjectVersionClient getClient(DepotClient client, VersionName name) {
		// Resolves the access for the version name; when none exists an error is reported and null
		// returned instead of building a client.
		ProjectVersionAccess acc= ProjectVersionAccess.getAccess(client.getContext(), name);
		
		if(acc == null) {
			MessageHandler.get(client.getContext()).Error("no depot access for "+name);
			return null;
		}
		return getClient(client, acc);
    }


    /**
     * get client for perforce access
     */
    public static ProjectVersionClient getClient(DepotClient client, ProjectVersionAccess acc) {
		if (acc == null) {
			return null;
		}
		// No master is given, so the wrapped client is treated as a direct (master) mapping; the
		// constructor decides validity from the depot contents.
		ProjectVersionClient clt= new ProjectVersionClient(client, acc, null);
		if(clt.isValid()) {
			return clt;
		}
		// An invalid wrapper is reported and discarded; callers receive either a valid client or
		// null.
		MessageHandler.get(acc.getContext()).Error("client "+client+" for "+acc.getVersion()+" not valid");
		return null;
    }


    /**
     * Convenience form that builds a temporary master client rooted at projectroot for a named
     * version.
     */
    public static ProjectVersionClient getClient(Context ctx, String projectroot, VersionName name) {
	return getClient(ctx,projectroot,name,null);
    }
    
    
    /**
     * Convenience form for an already resolved access; the client is temporary and has no master.
     */
    public static ProjectVersionClient getClient(String projectroot, ProjectVersionAccess acc) {
	return getClient(projectroot,acc,null);
    }


    /**
     * Returns null without an error message when the access is missing or not valid.
     */
    private static ProjectVersionClient getClient(Context ctx, String projectroot, VersionName name, ProjectVersionClient master) {
	ProjectVersionAccess acc= ProjectVersionAccess.getAccess(ctx, name);
	if(acc == null || !acc.valid()) {
	    return null;
	}
	return getClient(projectroot,acc,master);
    }


    /**
     * A null client name makes the worker generate a temporary client name.
     */
    private static ProjectVersionClient getClient(String projectroot, ProjectVersionAccess acc, ProjectVersionClient master) {
	return getClient(projectroot,null,acc,master);
    }


    /**
     * get (temp) client for perforce access
     * or update existing client
     */
    private static ProjectVersionClient getClient(String root, String client, ProjectVersionAccess acc,
                                                  ProjectVersionClient master) {
	// Creates or extends a depot client. With a null name a temporary name is generated and the
	// result is marked tmp; with a given name an existing client keeps its views and gets one more
	// for this access, so one named include client can collect several include projects. Returns
	// null for an invalid access, a failed store or a client without depot directories.
	ProjectVersionClient clt=null;
        if(acc != null && acc.valid()) {
            DepotAccess dep= acc.getDepotAccess();
            String cname= client;
            if(cname == null) {
                cname= createTMP(acc.getContext());
                l1.out("creating client "+cname+" for "+dep+" "+acc);
            } else {
                l1.out("extending client "+cname+" for "+dep+" "+acc+
                       ((master == null)?"":"(include for "+master.getRelease()+")"));
            }
            DepotClient c= dep.getDepotClient(cname);
            // A client not yet known to the depot starts with no views and a description; an
            // existing one keeps its views.
            if(!c.isValid()) {
                l1.out("  clearing "+cname+" for "+dep+" "+acc+
		       ((master == null)?"":"(include"+master.getRelease()+")"));
                c.clearViews();
                c.setDescription("this is an automatically created client "+
				 "tclient for syncing projects");
            }              
            // Same client option string as the patch client in syncPatches.
            c.setOptions("clobber modtime rmdir noallwrite nocompress");    
            l1.out("  root path is "+root);
            c.setRootPath(root);
            c.setOwner(DepotAccess.getUser(acc.getContext()));
 	    // Include sub clients map the project below the embedding directory, the master maps it to
 	    // the root itself; for project "core", release "1.0" and embedding "inc/" the include view
 	    // is "core/1.0/..." -> "inc/core/...".
 	    if(master != null) {
		String sub= include_embedding+acc.getProjectName();
                l1.out("  using include mapping "+sub);
		c.addView(prefix(acc)+"/...",sub+"/...");
	    } else {
                l1.out("  using direct mapping");
		c.addView(prefix(acc)+"/...",    "...");
	    }
            try {
                // The view must be stored before construction, because the constructor lists depot
                // directories and reads views through this client.
                c.store();
		clt= new ProjectVersionClient(c,acc,master);
		// Set after construction because the constructor always resets tmp to false.
		clt.tmp= (client == null);
		if(clt.isValid()) {
		    l1.out("using client "+clt.getClient());
		    return(clt);
		} else {
		    l1.out("client is invalid");
		    clt.cleanup();
		    clt= null;
		}
            } catch (Exception e) {
                MessageHandler.get(acc.getContext()).Error("error creating sync client: "+e);
                clt= null;
            }
	    l1.out("no client possible");
        }
        return clt;

    }



    /**
     * Drops the view for the given access's prefix from the wrapped client; the change takes
     * effect only after store.
     */
    private void removeView(ProjectVersionAccess acc) {
	client.removeView(prefix(acc)+"/...");
    }
    

    /**
     * Builds a temporary client for an include project with this object as master, so it gets the
     * include mapping below projectroot.
     */
    public ProjectVersionClient getSubClient(String projectroot, ProjectVersionAccess sub) {
	return getClient(projectroot, sub, this);
    }
    

    /**
     * create prefix directory for perforce client.
     */
    static String prefix(ProjectVersionAccess access) {
	// Builds the depot prefix from project and release names, for example "core" and "1.0" give
	// "core/1.0"; no leading slash is added.
	return access.getProjectName()+"/"+access.getReleaseName();
    }


    /**
     * constructor for Projekt access client.
     *
     * useful for temporary clients, because no new client is
     * created, if it does not exists
     *
     */
    private ProjectVersionClient(DepotClient client, ProjectVersionAccess access,
				 ProjectVersionClient master) {
	// Wraps an existing depot client without storing it; validity and projectroot come from the
	// depot contents and from the client's views.
	this.client= client;
	this.access= access;
	this.prefix= prefix(access);
	this.projectroot= null;
	this.master= master;

        l1.out("creation version client "+client+" for "+access.getRelease()+
	       ((master == null)?"":" for master "+ master.getRelease()));
	
	// check dirs, if version already synced
	getHeadChange();
	// getHeadChange, called just before, fixes the access changelist when it is still empty. A
	// prefix directory with at least one subdirectory is what makes this client valid.
	DirEntry e= client.getDirEntry(prefix);
        l1.out("  checking dir entries for "+e.getPath());
	String[] dirs= e.getDirNames();
	if(dirs != null && dirs.length > 0) {
            String m= prefix+"/...";
	    // find out projectroot, where project is realy mapped
	    l2.out("looking for "+prefix);
	    DepotClient.ViewIterator en= client.getViews();
	    // The first view whose source equals prefix/... decides projectroot: root path plus "/"
	    // plus the destination without "/...". Example: root "/ws" and destination "inc/core/..."
	    // give "/ws/inc/core"; destination "..." gives "/ws/".
	    while(projectroot == null && en.hasNext()) {
		DepotClient.MappingEntry el= en.nextEntry();
                l2.out("mapping "+el);
		if(el.src.equals(m)) {
		    projectroot= client.getRootPath()+"/";
		    if(el.dst.endsWith("/..."))
			projectroot+= el.dst.substring(0,el.dst.length()-4);
		    else if(!el.dst.equals("...")) {
			projectroot+= el.dst;
                    }
		}
	    }
            // fall back to the file path of the prefix
            if(projectroot == null)
                projectroot= client.getFilePath(prefix);
            // When no view source matched exactly, projectroot came from the client's file path
            // for the prefix instead.
            l2.out("projectroot is "+projectroot);
	    valid= true;
	} else {
	    MHError(access.toString()+
		    ": no directories found for prefix "+prefix+" ("+
		    client+")");
	    valid= false;
	}
	// New wrappers are never temporary; only the factory that generated the name marks them tmp
	// afterwards.
	tmp= false; // don't delete
    }


    /**
     * Calls cleanup when the object is garbage collected, so a temporary client that was never
     * released can still be deleted.
     */
    protected void finalize() {
	cleanup();
    }
    

    /**
     * Returns null after deleting a valid temporary client and this otherwise, so callers such as
     * removeSubWorkspace can return the result as the surviving client. A failed delete only
     * warns; valid still becomes false.
     */
    public ProjectVersionClient cleanup() {
	if(tmp && valid) {
	    try {
                l2.out("deleting temporary client "+ this);
		client.delete();
	    } catch(IOException e) {
                MHWarning("cannot cleanup temp client "+e);
	    }
	    valid= false;
	    return null;
	}
	return this;
    }


    /**
     * get perforce client
     */
    public DepotClient getClient() {
	return client;
    }


    /**
     * get context object for Version access.
     */
    public Context getContext() {
        return access.getContext();
    }


    /**
     * These helpers send messages through the MessageHandler of the access context.
     */
    private void MHWarning(String txt) {
	MessageHandler.get(getContext()).Warning(txt);
    }


    private void MHError(String txt) {
	MessageHandler.get(getContext()).Error(txt);
    }
	

    private void MHInfo(String txt) {
	MessageHandler.get(getContext()).Info(txt);
    }


    private void MHOut(String txt) {
	MessageHandler.get(getContext()).Out(txt);
    }


    /**
     * get validation for access client.
     */
    public boolean isValid() {
	return(valid);
    }


    public ProjectVersionAccess getProjectVersionAccess() {
	return access;
    }
    

    /**
     * returns the current head change of the client.
     */
    public int getHeadChange() {
    	// An empty changelist is first fixed by setChangeList and reported. The stored string
    	// begins with one marker character followed by the number, so substring(1) is parsed; any
    	// parse or index failure yields 0.
    	if(access.getChangeList().equals("")) {
    		access.setChangeList();
    		MHOut("freezing changelist for current of "+access+
                  " to "+access.getChangeList().substring(1));
        }
        try {
            return Integer.parseInt(access.getChangeList().substring(1));
        } catch (RuntimeException io) {
            return 0;
        }
    }


    /**
     * get perforce client name.
     */
    public String getName() {
	return client.getName();
    }


    /**
     * get perforce DepotClient.
     */
    public DepotClient getDepotClient() {
	return client;
    }


    /**
     * get release name.
     */
    public ReleaseName getRelease() {
	return access.getRelease();
    }


    public String getProjectName() {
	return access.getProjectName();
    }


    public String getReleaseName() {
	return access.getReleaseName();
    }


    public String getLabelName() {
	return access.getLabelName();
    }


    public VersionName getVersion() {
	return access.getVersion();
    }


    /**
     * Local project root derived by the constructor; null for an invalid client.
     */
    public String getRootPath() {
        return projectroot;
    }


    public String getSubRootPath(VersionName name) {
	return getSubRootPath(name.getProjectName());
    }

    
    public String getSubRootPath(String project) {
	return(getSubRoot(project).getPath());
    }

    
    public File getSubRoot(VersionName name) {
	return getSubRoot(name.getProjectName());
    }

    
    /**
     * Local directory of an include project: projectroot plus embedding plus project name, for
     * example "/ws/" with "inc/core".
     */
    public File getSubRoot(String project) {
	return(new File(getRootPath(), include_embedding+project));
    }
	   
    
    public String getDepotPrefix(String path) {
        // Joins prefix and path; a prefix without a leading slash gets a separating "/", so
        // "core/1.0" with "cfg" asks for "core/1.0/cfg".
        if (prefix.startsWith("/"))
	    return client.getDepotPrefix(prefix+path);
        return client.getDepotPrefix(prefix+"/"+path);
    }


    /**
     * get string path name in file system.
     */
    public String getFilePath(String path) {
	// Translates a project-relative depot path into a local path through the client views; callers
	// treat null as not mapped.
	String p= null;
        if (prefix.startsWith("/"))
            p= client.getFilePath(prefix+path);
        else 
            p= client.getFilePath(prefix+"/"+path);
	return p;
    }


    /**
     * Falls back in three steps, warning at each: the mapped cfg directory, else a cfg sibling of
     * the mapped src directory, else cfg directly below the project root.
     */
    private File getCfgDir() {
	File f;
	String p= getFilePath("cfg");
	if(p == null) {
	    MHWarning("client ("+this+") does not map directory "+
                      getDepotPrefix("cfg"));
	    p= getFilePath("src");
	    if(p == null) {
		MHWarning("client ("+this+") does not map directory "+
			  getDepotPrefix("src"));
		f= new File(new File(getRootPath()),"cfg");
		MHWarning("using "+f.getAbsolutePath());
	    } else {
		f= new File(new File(p).getParentFile(),"cfg");
	    }
	} else {
	    f= new File(p);
	}
	return f;
    }
    
    
    private InfoFile getLocalInfo() {
	// Sync info is read from the parent of the cfg directory, that is the project directory.
	File f = getCfgDir().getParentFile();
	InfoFile info= new InfoFile();
	info.readSyncInfo(access.getContext(),f);
	return info;
    }

    
    /**
     * Records what was synced (port, depot, prefix, label, changelist, patch change, client name
     * and times) in the project's sync info under the "source" key, after removing the previous
     * build info for this release.
     */
    private void writeInfo(int patch) 
	throws IOException
    {
	File f= getCfgDir().getParentFile();
	InfoFile info= new InfoFile();
	info.removeBuildInfo(f,access.getRelease());
        // Changelist number without its leading marker character.
        String cls= access.getChangeList().substring(1);
        String mod;
		try {
            // The modification time comes from the patch change in the info depot when patches
            // were applied, otherwise from the frozen changelist; any failure falls back to the
            // all-zero time string.
            if (patch > 0) {
                mod= InfoDepot.get(access.getContext()).getInfoDepotAccess().getChange(patch).getModtimeString();
            } else {
                int cl= Integer.parseInt(cls);
                mod = getChange(cl).getModtimeString();
            }
        } catch(Exception e) {
            int cl= 0;
            mod= "0000/00/00 00:00:00";
        }
        // The time must have the 19-character form "YYYY/MM/DD hh:mm:ss"; a null or differently
        // sized value is replaced by the zero time.
        if(mod == null || mod.length() != 19) {
	    MHWarning("corrupted modification date: "+mod);
	    MHWarning("using initial time");
            mod= "0000/00/00 00:00:00";
        }
        // Keeps only the digits, so "YYYY/MM/DD hh:mm:ss" becomes the 14-character stamp
        // "YYYYMMDDhhmmss".
        String stmp= mod.substring( 0, 4) +
            mod.substring( 5, 7) +
            mod.substring( 8,10) +
            mod.substring(11,13) +
            mod.substring(14,16) +
            mod.substring(17,19);
	info.setProperty("port",      access.getPortName());
	info.setProperty("depot",     access.getDepotName());
	info.setProperty("project",   prefix);
        info.setProperty("label",     access.getVersion().getLabelString());
	info.setProperty("changelist",cls);
	info.setProperty("patch",     ""+patch);
	info.setProperty("client",    client.getName());
        info.setProperty("timestamp", stmp);
        info.setProperty("modtime",   mod);
	info.writeSyncInfo(access.getContext(),new File(projectroot), "source");
        try {
            Thread.sleep(5);
        } catch (InterruptedException ie) {}
    }

    
    /**
     * Locates cfg with the same fallback as getCfgDir, then deletes cfg/gen/info.sync; a missing
     * file is ignored.
     */
    private void removeInfo() {
	File f;
	String p= getFilePath("cfg");
	if(p == null) {
	    MHWarning("client ("+this+") does not map directory "+getDepotPrefix("cfg"));
	    p= getFilePath("src");
	    if(p == null) {
		MHWarning("client ("+this+") does not map directory "+getDepotPrefix("src"));
		f= new File(new File(getRootPath()),"cfg");
		MHWarning("using "+f.getAbsolutePath());
	    } else {
		f= new File(new File(p).getParentFile(),"cfg");
	    }
	} else {
	    f= new File(p);
	}    
	f= new File(f,"gen");
	f= new File(f,"info.sync");
	f.delete();
    }
            

    /**
     * synchronizse project version and
     * the corresponding version label.
     */
    public void synchronizeWorkspace(String path) 
	throws IOException
    {
	// Defaults: no forced sync, no patch client kept, no verbose output.
	synchronizeWorkspace(path,false);
    }
    
    
    public void synchronizeWorkspace(String path, boolean force) 
	throws IOException
    {
	synchronizeWorkspace(path,force,null,false);
    }
    
    
    /**
     * keep_patch selects the named patch client shared with the master so it survives the run;
     * without it syncPatches uses a temporary patch client and deletes it afterwards.
     */
    public void synchronizeWorkspace(String path, boolean force, boolean keep_patch, boolean verbose) 
	throws IOException
    {
	String patch= null;
	if(keep_patch) {
	    patch= getPatchClientName();
	    MHOut("*** patch client "+patch);
	}
	synchronizeWorkspace(path,force,patch,verbose);
    }


    /**
     * Builds the persistent patch client name; master client "ws1", project "core" and release
     * "1.0" give "PATCH-ws1-core-1.0".
     */
    public static String getPatchClientName(String masterclient, ReleaseName master) {
	return ("PATCH-"+masterclient+"-"+master.getProjectName()+"-"+master.getReleaseName());
    }


    /**
     * Include sub clients delegate to their master, so master and all includes use one patch
     * client name.
     */
    public String getPatchClientName() {
	if(master != null) {
	    return master.getPatchClientName();
	} else {
	    return getPatchClientName(getName(),getRelease());
	}
    }
    

    /**
     * The patch client is rooted at the master's project root for master and includes alike.
     */
    public String getPatchClientRoot() {
	if(master != null) {
	    return master.getPatchClientRoot();
	} else {
	    return projectroot;
	}
    }

    
    /**
     * Maps the label's depot tree like the main view: into the embedding subdirectory for include
     * projects, into the root for the master; label "L" of include "core" gives "L/..." ->
     * "inc/core/...".
     */
    public MapEntry getPatchClientMapping() {
	MapEntry m;
	if(master != null) {
	    String sub= include_embedding+getProjectName();
	    m= new MapEntry(getLabelName()+"/...",sub+"/...");
	} else {
	    m= new MapEntry(getLabelName()+"/...",     "...");
	}
	return m;
    }
    
    
    public static String getIncludeClientName(String masterclient, ReleaseName rel) {
	return(getIncludeClientName(masterclient,rel.getProjectName(),rel.getReleaseName()));
    }


    /**
     * Name of the named include client: master client "ws1", project "core", release "1.0" give
     * "ws1-core-1.0".
     */
    public static String getIncludeClientName(String masterclient, String project, String release) {
	return(masterclient+"-"+project+"-"+release);
    }


    /**
     * Fixes the changelist, syncs prefix/path with the changelist suffix, then applies info depot
     * patches when the version has a label and keeps their head change. Only a whole-project sync
     * ("...") rewrites the sync info, so a partial path leaves the recorded state unchanged.
     */
    public void synchronizeWorkspace(String path, boolean force, String patch, boolean verbose) 
	throws IOException
    {
	int pcl= 0;
        access.setChangeList();
	if(path == null)
	    path= "...";
        client.synchronizeWorkspace(prefix+"/"+path+access.getChangeList(),force,verbose);
	if(access.getLabelName() != null)
	    pcl = syncPatches(patch,path,verbose);
	if(path.equals("...")) {
	    l1.out("writing sync info ("+client.getName()+")");
	    writeInfo(pcl);
	}
    }
    

    /**
     * Syncing to revision "#none" removes the files locally. A whole-project removal also deletes
     * info.sync and, for the master only, deletes the patch client if the info depot knows it.
     */
    public void removeWorkspace(String path, boolean force, boolean verbose) 
	throws IOException
    {
	if(path == null)
	    path= "...";
        client.synchronizeWorkspace(prefix+"/"+path+"#none",force,verbose);
	if(path.equals("...")) {
	    l1.out("removing sync info ("+client.getName()+")");
	    removeInfo();
	    if(master == null) {
                // This local client holds the patch client name and hides the field of the same
                // name.
                String client= getPatchClientName();
		l1.out("removing patch client ("+client+")");
		PathAccess dep= InfoDepot.get(access.getContext()).getAccess(access.getRelease());
		PathClient c= dep.getPathClientForName(client);
		if(c.isValid()) {
		    c.delete();
		}
	    }
	}
    }


    public void synchronizeSubWorkspace(ProjectVersionAccess sub)
	throws IOException 
    {
	synchronizeSubWorkspace(sub, false);
    }


    public void synchronizeSubWorkspace(ProjectVersionAccess sub, boolean force) 
	throws IOException
    {
	synchronizeSubWorkspace(sub,force,false);
    }


    public void synchronizeSubWorkspace(ProjectVersionAccess sub, boolean force, boolean verbose) 
    	throws IOException {
    	// Syncs the whole include tree without keeping a patch client.
    	synchronizeSubWorkspace(sub,"...",force,false,verbose);
    }
    

    /**
     * Syncs an include project below this master's root. A master with a named client uses the
     * named include client "<master client>-<project>-<release>", built from this master's own
     * names; a temporary master gets a temporary sub client. The finally block runs cleanup, which
     * deletes only temporary sub clients, even when the sync throws.
     */
    public void synchronizeSubWorkspace(ProjectVersionAccess sub, String path, boolean force, boolean keep_patch, boolean verbose) 
	throws IOException
    {
	String pname= null;
	String cname= null;
	if(keep_patch) {
	    pname= getPatchClientName();
	}
	if(!tmp) {
	    cname= getIncludeClientName(getName(),getProjectName(),getReleaseName());
	}
	l1.out("getting client for "+sub.getVersion());
	l1.out("  projectroot="+projectroot);
	l1.out("  pname="+pname);
	l1.out("  cname="+cname);
	ProjectVersionClient pvc= getClient(projectroot,cname,sub,this);
	if(pvc != null) {
	    try {
		l1.out("syncing client "+pvc+" "+path);
		pvc.synchronizeWorkspace(path,force,pname,verbose);
	    } finally {
		pvc.cleanup();
	    }
	}
    }


    public ProjectVersionClient removeSubWorkspace(ProjectVersionAccess sub, boolean force, boolean verbose) 
	throws IOException
    {
    	return removeSubWorkspace(sub,"...",force,verbose);
    }
    
    
	/**
	 * Works only for a master with a named client: removes the include files, drops its view,
	 * stores the include client and returns it (cleanup keeps non-temporary clients). Returns null
	 * for temporary masters or when no sub client can be built.
	 */
	public ProjectVersionClient removeSubWorkspace(ProjectVersionAccess sub, String path, boolean force, boolean verbose) 
	throws IOException
    {
	String cname=null;
	if(!tmp) {
	    cname= getIncludeClientName(getName(),getProjectName(),getReleaseName());
	    l1.out("getting client for "+sub.getVersion());
	    ProjectVersionClient pvc= getClient(projectroot,cname,sub,this);
	    if(pvc != null) {
		l1.out("syncing client "+pvc+" "+path);
		pvc.removeWorkspace(path,force,verbose);
		pvc.removeView(sub);
		pvc.store();
		return pvc.cleanup();
	    }
	}
	return null;
    }
    

    /**
     * Persists the current client specification, including any view changes.
     */
    public void store() 
	throws IOException
    {
	client.store();
    }


    public Change getChange() {
        return client.getChange();
    }


    public Change getChange(int number) {
        return client.getChange(number);
    }


    /**
     * get perforce file entry.
     */
    public FileEntry getFileEntry(String path) {
	// The changelist suffix makes the entry reflect the frozen changelist instead of the latest
	// revision.
	FileEntry e= 
            client.getFileEntry(prefix+"/"+path+access.getChangeList());
	return e;
    }


    /**
     * get perforce directory entry.
     */
    public DirEntry getDirEntry(String path) {
	DirEntry e;
	// "." selects the project prefix directory itself.
	if(path.equals(".")) {
	    e= client.getDirEntry(prefix);
	} else {
	    e= client.getDirEntry(prefix+"/"+path);
	}
        return e;
    }


    /**
     * One source/destination pair of a client view; toString gives "src -> dst".
     */
    static class MapEntry {
	String src;
	String dst;
	
	MapEntry(String s, String d) {
	    src= s;
	    dst= d;
	}

	public String toString() {
	    return src+" -> "+dst;
	}
    }


    /**
     * synchronize patches
     */
    private int syncPatches(String client, String path, boolean verbose) 
	throws IOException
    {
	// Applies patches from the info depot for this release. The depot path comes from the patch
	// mapping; patches are synced at their head change through a patch client rooted at the patch
	// root, and cfg/deletedfiles is then processed. Returns that head change, 0 when none.
	MHOut("  syncing patches from InfoDB for "+access.getRelease());
	PathAccess dep= InfoDepot.get(access.getContext()).getAccess(access.getRelease());
	MapEntry m= getPatchClientMapping();
	// Joins the mapping source and the path: source "L/..." keeps "L/" and with path "src/..."
	// gives "L/src/..."; with "..." it gives "L/...".
	if(m.src.endsWith("/...")) {
	    path= m.src.substring(0,m.src.length()-3)+path;
	} else if(m.src.endsWith("/")) {
	    path= m.src+path;
	} else {
	    path= m.src+"/"+path;
	}
	l1.out("patch client root="+getPatchClientRoot());
	l1.out("patch client mapping="+m);
	l1.out("sync path="+path);
	int cl= dep.getHeadChange(path);
	// With no patch change and no named patch client there is nothing to sync or keep.
	if(cl == 0 && client == null) {
	    MHOut("    no patches available");
	} else {
	    PathClient c= dep.getPathClientForName(client);
	    // A patch client not yet known to the info depot starts with no views.
	    if(!c.isValid()) {
		c.clearViews();
		c.setDescription("this is an atomatically created client for patching projects");
	    }
	    l2.out("set patch client for "+access.getRelease());
            l2.out("  rootpath="+this.projectroot);
	    l2.out("  src="+m.src);
	    l2.out("  dst="+m.dst);
	    c.setOptions("clobber modtime rmdir noallwrite nocompress");    
	    c.setRootPath(getPatchClientRoot());
	    c.setOwner(DepotAccess.getUser(access.getContext()));
	    c.addView(m.src,m.dst);
	    // Pins the sync to the head change found above.
	    path+= "@"+cl;
	    try {
		try {
		    c.store();
		} catch(IOException e) {
		    MHError("Error creating sync patch client: "+e);
		    throw e;
		}
		try {
		    // With change 0 and a named client the client is only stored; a null result from
		    // synchronizeWorkspace means no files were synced.
		    if(cl != 0 && null == c.synchronizeWorkspace(path,true,verbose))
			MHOut("    no patches found");
		} catch(IOException e) {
		    MHError("Error syncng patches: "+e);
		    throw e;
		}
	    } finally {
		// A temporary patch client (no name given) is deleted even when store or sync threw;
		// delete errors are ignored.
		try {
		    if(client == null)
			c.delete();
		} catch (IOException ec) {}
	    }
	    // cfg/deletedfiles lists project-relative paths to delete; lines starting with "#" are
	    // comments, and a missing file ends up in the IOException branch as "no deleted files".
	    File r= new File(projectroot);
	    File f= new File(r,"cfg/deletedfiles");
	    MHOut("    reading "+f);
	    try {
                FileReader fr=new FileReader(f);
                try {

                    BufferedReader br = new BufferedReader(fr);
                    String line;
                    while((line = br.readLine()) != null) {
                        if(line.trim().startsWith("#"))
                            continue;
                        // Leading slashes and backslashes are stripped so each entry stays
                        // relative; "//src/a.txt" becomes "src/a.txt".
                        while(line.startsWith("/") || line.startsWith("\\"))
                            line= line.substring(1);
                        File tobeDeleted= new File(r,line);
                        if(!isWithin(r,tobeDeleted)) {
                            MHWarning("      skipping "+line+" (outside of project root)");
                            continue;
                        }
                        MHOut("      deleting "+line);
                        // After a file is removed, its directory is removed too when it has become
                        // empty.
                        if(tobeDeleted.exists()) {
                            tobeDeleted.delete();
                            checkParents(tobeDeleted);
                        }
                    }
                } finally {
                    // Closing the FileReader releases the file that the BufferedReader reads from.
                    fr.close();
                }
            }
            catch(IOException io) {
                MHOut("    no deleted files");
            }
	}
        return cl;
    }


    /**
     * Rejects names "." and "..", and files without a parent, then compares the canonical parent
     * with the canonical base. Base "/ws" with "src/../../x" has canonical parent "/", so it is
     * outside; the appended separator keeps "/ws2" from matching "/ws".
     */
    private static boolean isWithin(File base, File f) throws IOException {
        String name= f.getName();
        if(name.equals("..") || name.equals(".") || f.getParentFile() == null)
            return false;
        String b= base.getCanonicalPath();
        String p= f.getParentFile().getCanonicalPath();
        return p.equals(b) || p.startsWith(b.endsWith(File.separator) ? b : b+File.separator);
    }


    /**
     * Deletes the parent directory when listing it returns an empty array; list returns null for a
     * path that is not a readable directory, which leaves it alone.
     */
    private void checkParents(File someFile) {
        String[] lists= someFile.getParentFile().list();
        if(lists!=null && lists.length==0) {
            MHOut("    deleting empty directory "+someFile.getParentFile());
            someFile.getParentFile().delete();
            checkParents(someFile);
        }
    }

    public String toString() {
	return(access.getVersion()+"(name="+getName()+"; dir="+projectroot+"; depot="+access.getPortName()+"://"+access.getDepotName()+")");
    }

    
    /**
     * Sync options for this tool: mflag syncs only the master project, xflag syncs for patching,
     * and Vflag is set by -S. The Options copy constructor copies the base options plus mflag and
     * xflag; the SyncOptions form leaves the extra flags false.
     */
    public static class Options extends SyncOptions {
	public boolean mflag = false;
	public boolean xflag = false;
    	public boolean Vflag = false;

	public Options() {
	}

	
	public Options(Options o) {
	    super(o);
	    this.mflag = o.mflag;
	    this.xflag = o.xflag;
	}


	public Options(SyncOptions o) {
	    super(o);
	}

    }


    /**
     * sync tool main method.
     */
    public static void main(String[] args) {
        // Parses leading option arguments, then project, release and an optional label, and runs
        // sync; the process exits with status 1 when sync returns null or a FatalException reaches
        // the handler below.
        int c=0;
        int argc= args.length;
        StdArgHandler std= new StdArgHandler(1);
	Context ctx= std.ctx;
	MessageHandler msg= std.msg;
        boolean error= false;
	Dependencies       depend= Dependencies.get(ctx);
        Settings           set   = Settings.get(depend);
        set.setHandleImports(false);
	depend.setDepotAccess();

        msg.setExceptionOnError(true);
        try {

            String         project= null;
            String         release= null;
            String         version= null;
            String         include= null;
	    String         pathspec= null;
            String         snapshot= null;
            File           directory= null;
            String         client= null;
	    Options         opts= new Options();
	    List           mappings= new ArrayList();

	    // Any first argument that is a prefix of "help", such as "h" or "he", prints the syntax
	    // instead of syncing.
	    if(argc == 0 || "help".startsWith(args[0])) {
		System.out.println(ProjectVersionClient.version);
		System.out.println("  Syntax: [help] | <options> <project> <release> [<versionlabel>]");
		System.out.println("  Options:");
                std.help();
		System.out.println("    -i                    print info only");
		System.out.println("    -v                    verbose perforce output");
		System.out.println("    -f                    force synchronization (only with -c)");
		System.out.println("    -m                    sync only master project");
		System.out.println("    -x                    sync for patching");
		System.out.println("    -p  <project>         sync only include project");
		System.out.println("    -c  <clientname>      client name to sync master project");
		System.out.println("    -n                    sync to none");
		System.out.println("    -R                    scratch sync");
		System.out.println("    -F  <filespec>        file specificatio to sync");
		System.out.println("    -L  <path>            local sync directory in file system");
		System.out.println("    -X  <path>            root structure directory");
		System.out.println("    -M  [<project>/<release>[#<label>]:]<project>=[<release>#]<label> include mapping");
		System.out.println("    -V  <snapshot file>   use version snapshot");
		System.out.println("    -w  <snapshot file>   write version snapshot");
		System.out.println("    -O                    use old include path structure");
		return;
	    }
	    // Option letters may be grouped, and letters taking a value consume the following
	    // arguments in order: "-pc inc cl" sets the include project to "inc" and the client to
	    // "cl".
	    while(argc > c && args[c].startsWith("-")) {
                String opt= args[c++];
                for(int i=1;i<opt.length();i++) {
                    switch(opt.charAt(i)) {
                    case 'i': opts.iflag= true;
                        break;
                      case 'p':
                          if(argc > c)
                              include= args[c++];
                          else
                              std.Error("include project missing");
                          break;
		      case 'x':
			  opts.xflag= true;
			  break;
		      case 'm':
			  opts.mflag= true;
			  break;
                    case 'v': opts.vflag= true;
                        break;
                    case 'f': opts.fflag= true;
			break;
                    case 'n': opts.nflag= true;
			break;
		    case 'F':
			if(argc > c)
			    pathspec= args[c++];
			else
			    std.Error("path spec missing");
			break;
		    case 'R': opts.rflag= true;
			break;
                    case 'c':
			// A client name and a sync directory exclude each other, as do two directory options.
			if(directory != null)
			    std.Error("only client or directory possible");
                        if(argc > c)
                            client= args[c++];
                        else
                            std.Error("client missing");
                        break;
		    case 'L':
			if(client != null)
			    std.Error("only client or directory possible");
			if(directory != null)
			    std.Error("directory already specified");
			if(argc > c)
			    directory= new File(args[c++]);
			else
			    std.Error("sync directory path missing");
			// -L sets dirtype 3 and -X sets 0; opts.mapDirectory in sync interprets it to compute
			// the target directory.
			opts.dirtype= 3;
			break;
		    case 'X':
			if(client != null)
			    std.Error("only client or directory possible");
			if(directory != null)
			    std.Error("directory already specified");
			if(argc > c)
			    directory= new File(args[c++]);
			else
			    std.Error("sync directory path missing");
			opts.dirtype= 0;
			break;
                     case 'M':
                         if(argc > c)
				 mappings.add(args[c++]);
                         else
                             std.Error("mapping missing");
                         break;
                     case 'w':
                         if(argc > c)
                             snapshot= args[c++];
                         else
                             std.Error("snap shot file missing");
                         break;
                     case 'V':
                         // Loads a version snapshot as properties and passes a non-empty set to
                         // ProjectVersionAccess; an unreadable file is reported through the
                         // argument handler.
                         if(argc > c) {
                             String file= args[c++];
                             Properties p= new Properties();
                             try {
                                 InputStream is= new FileInputStream(file);
                                 p.load(is);
                                 is.close();
                             } catch(IOException io) {
                                 std.Error("cannot read "+file+": "+io);
                             }
                             if(p.size() != 0) {
                                 ProjectVersionAccess.get(ctx).setSnapShot(p);
                             }
                         } else
                             std.Error("snap shot file missing");
                         break;
                     case 'T':
                         if(argc > c)
                             depend.setDBBase(new File(args[c++]));
                         else
                             std.Error("database path missing");
                         break;
                     case 'N':
                         if(argc > c)
                             depend.setDBName(args[c++]);
                         else
                             std.Error("database name missing");
                         break;
		     case 'O': setOldIncludeEmbedding();
			 break;
                     case 'S':
                    	opts.Vflag = true;
						break;
                     // Any other letter goes to the standard argument handler, which returns the
                     // new argument index because it may consume values.
                     default:
                        c= std.handleArg(opt.charAt(i),args,c); 
                    }
                }
            }
	    if(opts.vflag)
		msg.Out(ProjectVersionClient.version);
	    // Patch syncing requires a named client, since the patch client name is derived from it.
	    if(opts.xflag && client == null)
		std.Error("patch syncing only with given client");
            // At least project and release must follow the options; a third argument is taken as
            // version label.
            if(argc-c < 2)
                std.Error("project and release required");
            project= args[c++];
            release= args[c++];
            if(argc-c > 0)
                version= args[c++];
	    VersionName name= new VersionName(project,release,version);

            depend.handleMappings(mappings);

	    if(client != null)
		msg.Out("using client: "+client);
	    else
		msg.Out("using directory: "+directory);
	    // sync signals failure by returning null instead of the target directory.
	    error = (null == sync(ctx,name,directory,client,pathspec,include,opts));


            // The snapshot is written after the sync, from the snapshot held by the context's
            // ProjectVersionAccess.
            if(snapshot != null) {
                try {
                    OutputStream os= new FileOutputStream(snapshot);
                    ProjectVersionAccess.get(ctx).getSnapShot().store(os,"version snapshot");
                } catch(IOException io) {
                    std.Error("cannot write snapshot "+snapshot+": "+io);
                }
            }

        } catch(MessageHandler.FatalException fe) {
	    error= true;
        } catch(Exception e) {
            e.printStackTrace(System.err);
            std.Error(e);
        }
	if(error) {
	    System.exit(1);
	}
    }


    /**
     * Compares the changelist recorded in local sync info with the current head change; missing or
     * unparsable values count as 0. Recorded 100 with head 120 reports an update and returns true;
     * head 100 or less returns false.
     */
    static boolean checkUpdate(ProjectVersionClient pvc, String path) {
	InfoFile p= pvc.getLocalInfo();
	String s= p.getProperty("changelist");
	int ocl= 0;
	int ncl= 0;
	if(s != null) {
	    try {
		ocl= Integer.parseInt(s);
	    } catch(Exception e) {}
	}
	try {
	    ncl= pvc.getHeadChange();
	} catch (Exception e) {}
	if(ncl <= ocl) {
	    MessageHandler.get(pvc.getContext()).Out("     changelist "+ocl+" is up to date");
	    return false;
	} else {
	    MessageHandler.get(pvc.getContext()).Out("     changelist "+ocl+" requires update to "+ncl);
	    return true;
	}
    }
    
    
    /**
     * synchronize a project version and its include projects.
     *
     * @param name sync project version
     * @param directory target directory
     * @param client client name to sync the master project
     * @param pathspec file specification to sync
     * @param include include project to sync only
     * @param opts sync options
     * @return valid target directory for success.
     */
    public static File sync(Context ctx, VersionName name, File directory, String client, 
		       String pathspec, String include, Options opts) {
        // Each phase is reported to the StepHandler: dependency calculation, master sync or
        // removal, removal of old includes and each include sync. stepid is set to null once a
        // step is finished, so later failure handlers do not finish it twice.
        MessageHandler msg= MessageHandler.get(ctx);
        Dependencies depend= Dependencies.get(ctx);
        Dependencies.EffectiveProjectVersion epv= null;
        ProjectVersionClient pvc= null;
        List oldincludes;
        List newincludes;
	boolean error= false;
	List incclients= new ArrayList();

	StepHandler sh= StepHandlerContext.get(depend);
	String stepid = null;

	// A scratch sync deletes local directories first, so it also forces the sync.
	if(opts.rflag) { // scratch sync -> force sync
	    opts.fflag= true;
	}
        stepid= sh.createStep(SYNC_TOOL, name, "calculating dependencies");
	sh.startStep(stepid);
        // A null result means the version is unknown; the final else then fails the open step and
        // the run.
        epv= depend.queryEffectiveProjectVersion(name);
        if(epv != null) {

            ProjectVersionAccess pva= ProjectVersionAccess.getAccess(ctx, name);
	    if(pva == null) {
		msg.Error("no access for "+name);
		return null;
	    }
	    
	    if(opts.nflag)
		msg.Out("syncing sources to none "+name);
	    else
		msg.Out("syncing sources "+name);

            // With a named client: when the effective access version equals the requested one the
            // client is wrapped directly. Otherwise a temporary wrapper for the release alone only
            // supplies the root directory, and a new temporary client for the effective version is
            // created there.
            if(client != null) {
                DepotClient dc= pva.getDepotAccess().getDepotClient(client);
		if(!dc.isValid()) {
		    sh.finishStepWithFailure(stepid, "invalid client "+dc);
		    msg.Error("invalid client "+dc);
		    return null;
                }
		if(pva.getVersion().equals(name)) {
		    pvc= getClient(dc,pva);
		    if(pvc == null || !pvc.isValid()) {
			msg.Error("invalid project client for "+name);
			return null;
		    }
		    directory= new File(pvc.getRootPath());
		} else {
		    msg.Out("  creating temporary branching client");
		    pvc= getClient(dc,new VersionName(name.getRelease()));
		    if(pvc == null || !pvc.isValid()) {
			msg.Error("invalid project client (temporary branching) for "+name);
			return null;
		    }
		    directory= new File(pvc.getRootPath());
		    pvc.cleanup();
		    pvc= getClient(directory.getAbsolutePath(),pva);
		}
            } else {
		// Without a named client the options compute the target directory and a temporary client
		// is created there.
		directory= opts.mapDirectory(directory,pva);
		pvc= getClient(directory.getAbsolutePath(),pva);
            }
            try {
                File genincl= null;
		String path;
		List list= epv.getIncludeBuildOrder();
		sh.finishStepSuccessfully(stepid, null);
		stepid = null;
                if(pvc == null) {
                    msg.Error("cannot get client");
                    return null;
                }

                // get old includes
                genincl= new File(pvc.getFilePath("cfg/gen/include.lst"));
		oldincludes = getIncludes(msg,genincl);
                                 
                // path null means the pathspec lies in the include area, so the master itself is
                // not synced; otherwise the master syncs the pathspec or "...".
                path = "...";
                if(pathspec != null) {
                    if(pathspec.startsWith(include_embedding))
                        path= null;
                    else
			path= pathspec;
		}
                // When only one include is requested (-p without -m) the old list is kept and
                // later updated for that project; otherwise it is rebuilt from the include build
                // order.
                if(include != null && !opts.mflag) {
                    newincludes= new ArrayList(oldincludes);
                } else {
                    // get new includes only from order list
                    newincludes= new ArrayList();
                    Iterator i = list.iterator();
                    while(i.hasNext()) {
                        VersionName incl= epv.getEffectiveInclude((String)i.next());
                        newincludes.add(incl);
                    }
                }
                if(!opts.iflag) {
		    if(include == null || opts.mflag) {
			try {
			    // scratch sync?
			    if(opts.rflag) {
				// A scratch sync deletes the include area only for a full sync, then src and cfg.
				msg.Out("  removing directory "+directory);
				if(include == null && !opts.mflag) {
				    msg.Out("    removing "+directory+"/"+include_embedding);
				    deleteDir(new File(directory,include_embedding));
				}
				msg.Out("    removing "+directory+"/src");
				deleteDir(new File(directory,"src"));
				msg.Out("    removing "+directory+"/cfg");
				deleteDir(new File(directory,"cfg"));
				msg.Out("  directory remove done");
			    }
			    if(path != null) { // only no valid pathspec for include
				if(opts.nflag) {
				    msg.Out("  syncing to none "+pvc+" "+path);
				    stepid= sh.createStep(SYNC_TOOL, pvc.getVersion(), "remove");
				    sh.startStep(stepid);
				    pvc.removeWorkspace(path,opts.fflag,opts.vflag);
				} else {
				    msg.Out("  syncing "+pvc+" "+path);
				    stepid= sh.createStep(SYNC_TOOL, pvc.getVersion(), "sync");
				    sh.startStep(stepid);
				    pvc.synchronizeWorkspace(path,opts.fflag,opts.xflag,opts.vflag);
				}
				sh.finishStepSuccessfully(stepid, null);
				stepid = null;
			    }
			} catch (IOException e) {
			    msg.Error("*** Error: sync failed: "+e);
			    sh.finishStepWithFailure(stepid, "sync failed: "+e);
			    error = true;
			    e.printStackTrace(System.err);
			}
			// An old include stays when the new list holds the same version or release. When only
			// the project name matches it counts as branched: its depot files are not removed,
			// only its directory is deleted before the new branch is synced.
			try {
			    Iterator i = oldincludes.iterator();
			    while(i.hasNext()) {
				VersionName incl = (VersionName)i.next();
				pva = ProjectVersionAccess.getAccess(ctx,incl);
				if(pva == null) {
				    msg.Warning("include project "+incl+" not found");
				}
				// remove includes that are not in any order list
				Iterator j = newincludes.iterator();
				boolean found = false;
				boolean branched = false;
				ReleaseName rel= incl.getRelease();
				while(j.hasNext()) {
				    VersionName ni = (VersionName)j.next();
				    if(ni.equals(incl) || ni.getRelease().equals(rel)) {
					found = true;
					break;
				    } else if(ni.getProjectName().equals(rel.getProjectName())) {
					branched= true;
				    }
				}
				if(!found) {
				    stepid= sh.createStep(SYNC_TOOL, incl, "remove include");
				    sh.startStep(stepid);
				    msg.Out("  removing old include project "+incl + 
					    " (effective is "+incl+")" +
					    (branched?"first branch sync":"include removed"));
				    if(!branched) {
					try {
					    if(pva != null) {
						ProjectVersionClient sub 
						    = pvc.removeSubWorkspace(pva,opts.fflag,opts.vflag);
						// Collected include clients are deleted in the finally block when the run
						// is a full removal.
						if(sub != null && !incclients.contains(sub))
						    incclients.add(sub);
					    }
					} catch(Throwable t) {
					    msg.Warning("failed: "+t);
					    sh.finishStepWithFailure(stepid, "failed: "+t);
					    stepid= null;
					}
				    }
				    msg.Out(" removing directory "+pvc.getSubRoot(incl));
				    deleteDir(pvc.getSubRoot(incl));
				    msg.Out(" removing done");
				    sh.finishStepSuccessfully(stepid, null);
				}
			    }
			} catch(Throwable io) {
			    msg.Error("error deleting old includes "+io);
			    sh.finishStepWithFailure(stepid, "error deleting old includes "+io);
			    stepid= null;
			}
		    }
		} else {
		    // Info mode only lists the client root and view mappings and reports whether an update
		    // is pending.
		    msg.Out("  projects root path: "+pvc.getRootPath());
		    l1.out("  depot related mappings:");
		    DepotClient.ViewIterator i= pvc.getDepotClient().getViews();
		    while(i.hasNext()) {
			DepotClient.MappingEntry e= i.nextEntry();
			l1.out("    "+e);
		    }
		    if(path == null) {
			checkUpdate(pvc,"cfg/include.lst");
		    } else {
			checkUpdate(pvc,path);
		    }
		}
                if(list.size()>0) {
		    if(opts.iflag)
			msg.Out("  build order for include projects:");
		    Iterator i = list.iterator();
		    HashMap steps= null;
		    // For a full pathspec all selected include steps are registered before any runs;
		    // otherwise each step is created when its include is synced.
		    if(pathspec == null || pathspec.equals("...")) {
			steps= new HashMap();
			while(i.hasNext()) {
			    VersionName incl= epv.getEffectiveInclude((String) i.next());
			    // An include is selected when all are synced (no -p, no -m) or when -p names its
			    // project.
			    if((include == null && !opts.mflag) ||
			       (include != null && include.equals(incl.getProjectName())))
                                steps.put(incl,sh.createStep(SYNC_TOOL, incl, 
				    (opts.nflag?"remove include":"sync include")));
			}
			i= list.iterator();
		    }
		    while(i.hasNext()) {
			VersionName incl= epv.getEffectiveInclude((String) i.next());
			pva= ProjectVersionAccess.getAccess(ctx,incl);
			if(pva == null) {
			    msg.Warning("include project "+incl+" not found for order calculation");
			} else {
			    if(opts.iflag) {
				msg.Out("    "+incl);
				msg.Out(" -> effective "+
					pva.getVersion()+
					"("+pva.getPortName()+"://"+pva.getDepotName()+")");
			    } else if((include == null && !opts.mflag) ||
				      (include != null && include.equals(incl.getProjectName()))) {
				String path1 = "...";
				// A pathspec of "..." or starting with ".../" syncs the whole include; one
				// starting in the include area is cut after the embedding, so "inc/..." gives
				// "..."; any other pathspec skips this include.
				if(pathspec != null && !pathspec.startsWith(".../") && !pathspec.equals("...")) {
				    if(pathspec.startsWith(include_embedding+"...") || 
				       pathspec.startsWith(pvc.getSubRootPath(incl))) 
					path1= pathspec.substring(include_embedding.length());
				    else
					path1= null;
				}
				// Records the effective version in the new include list, replacing an entry of the
				// same project.
				update(newincludes,incl);
				// With -p or -m the full scratch removal skipped the include area, so this
				// include's directory is deleted here.
				if(opts.rflag && (include != null || opts.mflag)) {
				    msg.Out("  removing directory of include project "+incl);
				    deleteDir(pvc.getSubRoot(incl));
				    msg.Out("  removing done");
				}
				try {
				    if (path1 != null) {
					if(steps == null) {
					    stepid= sh.createStep(SYNC_TOOL, incl, 
								  (opts.nflag?"remove include":"sync include"));
				        } else {
                            stepid= (String) steps.get(incl);
				        }
					sh.startStep(stepid);
                    if(opts.nflag) {
                        msg.Out("  syncing include project "+incl+" to none" +
                                           " (effective is "+pva.getVersion()+")"+
                                           " "+path1);
                        if(!opts.iflag) {
                            ProjectVersionClient sub =
                                pvc.removeSubWorkspace(pva,path1,opts.fflag,opts.vflag);
                            // add sub client to list of clients that will be
                            // deleted after sync
                            if(sub != null && !incclients.contains(sub))
                                incclients.add(sub);
                        } 
                    } else {
                        msg.Out("  syncing include project "+incl+
                                           " (effective is "+pva.getVersion()+")"+
                                           " "+path1);
					    if(!opts.iflag) {
						pvc.synchronizeSubWorkspace(pva,path1,opts.fflag,opts.xflag,opts.vflag);
					    } else {
						checkUpdate(pvc,path1);
					    }
                    }
				        sh.finishStepSuccessfully(stepid, null);
					stepid = null;
				    }
				} catch(Throwable t) {
				    sh.finishStepWithFailure(stepid, " failed "+t);
				    stepid= null;
				    t.printStackTrace(System.err);
				    msg.Error(" failed "+t);
				    error= true;
				}
			    }
                        }
                    }
                } else if(opts.iflag)
		    msg.Out("  no projects included");

                // Writes one line per include as "project release label"; a write failure makes
                // sync return null.
                if(!opts.iflag) {
                    try {
                        // writing new includes
                        msg.Out("  updating effective include list "+genincl);
                        genincl.getParentFile().mkdirs();
                        PrintWriter pw= new PrintWriter(new BufferedWriter(new FileWriter(genincl)));
                        Iterator i= newincludes.iterator();
                        while(i.hasNext()) {
                            VersionName incl= (VersionName)i.next();
                            l1.out("  "+incl);
			    pw.println(incl.getProjectName()+" "+
                                       incl.getReleaseName()+" "+
                                       incl.getLabelString());
                        }
                        pw.close();
                    } catch(IOException io) {
                        msg.Error("error writing gen/include.lst "+io);
                        return null;
                    }	
                } else {
                    msg.Out("  new effective include list");
                    Iterator i= newincludes.iterator();
                    while(i.hasNext()) {
                        VersionName incl= (VersionName)i.next();
                        msg.Out("    "+incl);
                    }                    
                }
            } finally {
                   // Only a full removal (-n without -p or -m) deletes the include clients
                   // gathered during the run; a client without environment is reported instead,
                   // and delete errors are ignored.
                   if(include == null && !opts.mflag && opts.nflag) {
                       // delete all sub clients
                       Iterator i= incclients.iterator();
                       while(i.hasNext()) {
                           ProjectVersionClient sub= (ProjectVersionClient) i.next();
                           DepotClient dep= sub.getClient();
                           try {
                               if (dep != null) {
                                   if (dep.getEnv() != null) {
                                       dep.delete();
                                   } else {
                                       Debug.error("no env set for sub client "+sub.getName()+": "+sub.getVersion());
                                   }
                               }
                           } catch(IOException io) {}
                       }
                   }

		// cleanup deletes the master client only when it is temporary.
		if(pvc != null)
		    pvc.cleanup();
            }
        } else {
	    error = true;
	    sh.finishStepWithFailure(stepid, "version not found");
	}
	// Returns the target directory on success and null when any step reported an error.
	return (error ? null : directory);
    }

    
    /**
     * Replaces the first entry with the same project name at its position, leaves the list
     * unchanged when that entry equals elem, and appends when no project matches. [a/1, b/1] with
     * b/2 becomes [a/1, b/2]; with c/1 it becomes [a/1, b/1, c/1].
     */
    static void update(List list, VersionName elem) {
	ListIterator i = list.listIterator();
	while(i.hasNext()) {
	    VersionName e = (VersionName)i.next();
	    if(e.getProjectName().equals(elem.getProjectName())) {
		if(e.equals(elem))
		    return;
                l1.out("removing "+elem);
		i.remove();
		break;
	    }
	}
        l1.out("adding "+elem);
	i.add(elem);
    }
    
    
    /**
     * Reads the include list file; a missing file gives an empty list, and a read error is
     * reported and also gives an empty list.
     */
    static List getIncludes(MessageHandler msg, File f) {
        if(f.exists()) {
            try {
		return ProjectVersionAccess.getIncludes(f);
            } catch(IOException e) {
                msg.Error("cannot read old include list "+f);
            }
        }
        return new ArrayList();
    }
    
    /**
     * Deletes depth-first so directories are empty before their own delete; the boolean results of
     * delete are ignored.
     */
    public static void deleteDir(File f) {
	if(f.isDirectory()) {
	    File[] list= f.listFiles();
	    for(int i=0;i<list.length;i++) {
		deleteDir(list[i]);
	    }
	}
	f.delete();
    }
}
