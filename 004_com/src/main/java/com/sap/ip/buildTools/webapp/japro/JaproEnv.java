/*
 * Finds the installed releases under the directory named by the MAKETOOLS_HOME environment
 * variable and keeps one Release for each subdirectory that holds an info.gen file and is not in
 * the exclusion set. Each Release reads its build info and may name another release in
 * buildenv.ref, and getEffectiveRelease follows those references through the map. refresh creates
 * the shared Context and routes its messages into the errors and messages lists, which update and
 * sync fill when they report. The constructor calls refresh before scanning, so every Release
 * reads its info with that context.
 */
package com.sap.ip.buildTools.webapp.japro;

import com.sap.ip.basecomps.io.Files;
import com.sap.ip.buildTools.misc.BuildServerClient;
import com.sap.ip.buildTools.misc.BuildToolEnvironment;
import com.sap.ip.buildTools.misc.Context;
import com.sap.ip.buildTools.misc.Dependencies;
import com.sap.ip.buildTools.misc.InfoFile;
import com.sap.ip.buildTools.misc.MessageContainer;
import com.sap.ip.buildTools.misc.MessageHandler;
import com.sap.ip.buildTools.misc.ProcessEnv;
import com.sap.ip.buildTools.misc.ProjectVersionAccess;
import com.sap.ip.buildTools.misc.VersionName;
import com.sap.ip.buildTools.misc.util.Utils;
import com.sap.ip.buildTools.webapp.Config;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Properties;

public class JaproEnv {
    /**
     * One installed release directory: its name, its root, the build info read from it, and the
     * release it refers to, if any.
     */
    public static class Release 
    {
	private String release;
	private String effective;
	private File root;
	private InfoFile info;

	public Release(String release, File root, Context ctx) {
	    this.release = release;
	    this.root = root;
	    this.info = new InfoFile();
	    info.readBuildInfo(ctx, root);
	    // An IOException, or a file without BuildEnvReference, leaves effective null, so
	    // getEffectiveRelease falls back to the release's own name.
	    try {
		Properties props = Utils.readProperties(ctx, new File(root,"buildenv.ref"));
		this.effective = props.getProperty("BuildEnvReference");
	    } 
	    catch (IOException io) {}
	}
  
	public String getRelease() { 
	    return release; 
	}

	public String getEffectiveRelease() { 
	    return effective == null ? release : effective; 
	}

	/**
	 * A buildenv.ref that names the release itself counts as no reference.
	 */
	public boolean isRef() {
	    return !getRelease().equals(getEffectiveRelease());
	}

	public File getRoot()  { 
	    return root; 
	}

	public InfoFile getInfo() { 
	    return info; 
	}

	public String getProperty(String name) { 
	    return info.getProperty(name);
	}

	/**
	 * A missing or non-numeric changelist yields 0, which Overview treats as having no changelist.
	 */
	public int getChangeList() {
	    String cl = getProperty("changelist");
	    if ( cl == null )
		return 0;
	    try {
		return Integer.parseInt(cl);
	    }
	    catch (NumberFormatException nfe) {
		return 0;
	    }
	}

	public VersionName getVersion()
	{
	    // Only EP60 is mapped to a different version name (EP60_REL); any other release uses its
	    // own name.
	    if(getRelease().equals("EP60")){
	      return new VersionName("BuildEnv", "EP60_REL");
	    }
	    else{
	      return new VersionName("BuildEnv", getRelease());
	    }
	}
    }
  
    /**
     * Directory names under the maketools root that are never treated as releases, even when they
     * contain info.gen.
     */
    private static HashSet excl = new HashSet();
    static {
	excl.add ("_uninst");
	excl.add ("bin");
	excl.add ("perl");
	excl.add ("log.txt");
    }

    private Context ctx;
    private File root;
    private HashMap releases = new HashMap();
    private MessageHandler msg;

    public JaproEnv ()
    {
	// Must run before the scan, because each new Release reads its build info with ctx.
	refresh();
    
	String home = ProcessEnv.getEnv("MAKETOOLS_HOME");
	root = new File(home);
	File[] list = root.listFiles();
	if (list != null)
	    for (int i = 0; i < list.length; i++) {
		File d = list[i];
		if (d.isDirectory()) {
		    // The path "." + separator + "info.gen" under d resolves to the info.gen file directly
		    // inside the release directory.
		    File f = new File (d, new StringBuffer()
				       .append(".")
				       .append(File.separatorChar)
				       .append("info.gen")
				       .toString());
		    if (   !excl.contains (d.getName()) 
			   && f.exists()) // report only if info.gen is present
			add (new Release(d.getName(),d,ctx));
		}
	    }
    }
  
    private void add (Release v) {
	releases.put(v.getRelease(),v);
    }

    public Context getContext() {
	return ctx;
    }

    public Iterator iterator () {
	return releases.values().iterator();
    }

    public Iterator releaseNames () {
	return releases.keySet().iterator();
    }
  
    public Release getRelease (String r) {
	return (Release)releases.get(r);
    }

    public File getPath() {
	return root;
    }
  
    public int size() {
	return releases.keySet().size();
    }
  
    public Release getEffectiveRelease (String name) 
    {
	return getEffectiveRelease (getRelease(name));
    }
  
    /**
     * Follows the buildenv.ref chain until it reaches a release that refers to itself, and returns
     * null as soon as a link names a release that is not installed. For example, if A refers to B
     * and B refers to C, the result for A is C; if B is not installed, the result is null.
     */
    public Release getEffectiveRelease (Release m) 
    {
	while ( m != null && !m.getEffectiveRelease().equals(m.getRelease()) ) {
	    m = getRelease(m.getEffectiveRelease());
	}
	return m;
    }

    private ArrayList errors = new ArrayList();
    private ArrayList messages = new ArrayList();
    /**
     * Sorts each reported message by type: errors go into errors, and everything else goes into
     * messages.
     */
    private class Handler 
	extends MessageHandler.OutputHandlerSupport 
    {
	public void handleMessage(MessageHandler h, MessageContainer.Message m)
	{	
	    if (m.getType() == MessageContainer.ERROR)
		errors.add(m);
	    else
		messages.add(m);
	}
    } 

    /**
     * Each call replaces the context and message handler, but it does not clear the collected
     * lists; cleanup does that.
     */
    public void refresh() {
	System.out.println ("refreshing japro env "+this);
	ctx = Config.createContext();
	msg = MessageHandler.get(ctx);
	msg.setOutputHandler(new Handler());
	msg.setExceptionOnError(true);

	Dependencies.get(ctx).setDepotAccess();
    }

    /**
     * Gives an empty iterator while no context exists; the same rule applies in messages.
     */
    public Iterator errors () {
	if (ctx == null) {
	    return new ArrayList().iterator();
	} else {
	    return errors.iterator();
	}
    }
    public Iterator messages () {
	if (ctx == null) {
	    return new ArrayList().iterator();
	} else {
	    return messages.iterator();
	}
    }
    /**
     * Replaces the lists instead of clearing them, so iterators handed out earlier keep walking
     * the old contents.
     */
    public void cleanup () {
	errors = new ArrayList();
	messages = new ArrayList();
    }

    /**
     * Returns false only when the environment update throws BuildEnvException; the message is then
     * reported through msg, and the Handler files it under errors.
     */
    public boolean update (String release) 
    {
	boolean success = true;
	try {
	    System.out.println("++++ in Update");
	    BuildToolEnvironment benv = new BuildToolEnvironment
		(getContext(),getPath(),release);

	    benv.update();

	    MessageHandler.get(ctx);
	} 
	catch (BuildToolEnvironment.BuildEnvException e) {
	    msg.Error(e.getMessage());
	    success = false;
	} 
	return success;
    }
	
    /**
     * Brings the build results for the release into root/release, or, when nflag is set, removes
     * that workspace without creating the directory. Returns false when no version access exists
     * or when any exception occurs.
     */
    public boolean sync (String release, BuildServerClient.Options opts) {

	File directory = new File (root, release);
	VersionName name = new VersionName ("BuildEnv", release);
	MessageHandler msg = MessageHandler.get(ctx);
	boolean error = false;
	System.out.println("*********** syncing ***********");

	// Synchronize build results
	try {
	    if (!opts.nflag) {
		directory.mkdirs();
	    }
	    
	    // These changes are made on the caller's opts object, so they stay in effect after the
	    // call: dirtype is fixed to 3, and rflag forces fflag.
	    opts.dirtype = 3; 
	    if (opts.rflag) {
		opts.fflag = true;
	    }

	    ProjectVersionAccess pva = ProjectVersionAccess.getAccess(ctx, name);
	    if (pva == null) {
		MessageHandler.get(ctx).Error("no access for "+name);
		return false;
	    }

	    if (opts.nflag)
		msg.Out("syncing build results to none "+name);
	    else
		msg.Out("syncing build results "+name);
	    BuildServerClient bsc = BuildServerClient.getClient (directory.getAbsolutePath(), pva);
	    try {
		// The client is given the path "..." for both the remove and the synchronize calls.
		String path = "...";
		if (opts.nflag) {
		    msg.Out("  syncing results to none "+bsc+" "+path);
		    bsc.removeWorkspace(path, 
					opts.fflag, 
					opts.vflag);
		        }
		else {
		    msg.Out("  syncing results "+bsc+" "+path);
		    bsc.synchronizeWorkspace(path, 
					     opts.fflag, 
					     opts.vflag,
					     opts.iflag);
		        }
	    }
	    catch (IOException e) {
		// An IOException from the client marks the sync as failed but keeps the directory.
		MessageHandler.get(ctx).Error("*** Error: sync failed: "+e);
		error=true;
		e.printStackTrace(System.err);
	    };
	} catch (Exception ex) {
	    // Any other exception deletes the whole release directory.
	    Files.deleteFile(directory);
	    ex.printStackTrace();
	    error = true;
	};
	return !error;
    }
}
