/*
 * Gives access to one path inside a depot. It resolves relative file names against that path and
 * delegates reads, change lookups and client creation to the DepotAccess. Instances are cached per
 * context in Ctx, keyed by the depot prefix plus the path, so repeated lookups of the same path
 * return the same object. getPathClient(String) builds and stores a temporary client rooted at a
 * local directory.
 */
package com.sap.ip.buildTools.misc;

import com.telsalix.api.Change;
import com.telsalix.api.Env;
import com.telsalix.api.FileEntry;

import java.io.IOException;
import java.util.HashMap;

public class PathAccess implements BaseAccess {
    static final String KEY = "PathAccess";

    public static class Ctx extends ContextContainer.SubContext {
	private HashMap cache = new HashMap();

	private Ctx (Context ctx) {
	    ctx.getContext().super(KEY);
	}

	public static Ctx get (Context ctx) {
	    Ctx me = (Ctx) ctx.get(KEY);
	    if (me == null) {
		me = new Ctx(ctx);
	    }
	    return me;
	}

	public PathAccess getAccess (DepotAccess depot, String path) {
	    // Only one trailing slash is stripped, so "rel/x/" and "rel/x" share one cache entry and
	    // one PathAccess.
	    if (path.endsWith("/")) {
		path = path.substring(0, path.length()-1);
	    }
	    String p = depot.getPrefix()+path;
	    PathAccess a = (PathAccess) cache.get(p);
	    if (a == null) {
		a = new PathAccess(this, depot, path);
		cache.put(p, a);
	    }
	    return a;
	}
    }

    private static Ctx get (Context ctx) {
	return Ctx.get(ctx);
    }

    public static PathAccess getAccess (Context ctx, DepotAccess depot, String path) {
	return get(ctx).getAccess(depot, path);
    }

    private Ctx ctx;
    private String path;
    private DepotAccess access;

    private PathAccess (Ctx ctx, DepotAccess access, String path) {
	this.ctx  = ctx;
	this.access = access;
	this.path = path;
    }

    public Context getContext () {
	return ctx;
    }

    public Env getEnv () {
	return access.getEnv();
    }

    /**
     * Null or "." means the path itself; otherwise the name is appended, so path "rel/x" and
     * "a.txt" give "rel/x/a.txt".
     */
    public String getPath (String fname) {
	if (fname == null || fname.equals(".")) {
	    return path;
	}
	else {
	    return path+"/"+fname;
	}
    }

    public String getPrefix () {
	return getAbsoluteDepotPath()+"/";
    }

    public String getName () {
	return getAbsoluteDepotPath();
    }

    public String getPath () {
	return path;
    }

    public DepotAccess getDepotAccess () {
	return access;
    }

    public Change getChange (int number) {
	return getDepotAccess().getChange(number);
    }

    public String getDepotName () {
	return access.getDepotName();
    }

    public String getPortName () {
	return access.getPortName();
    }

    public InfoDepotAccess.ServerInfo getServerInfo () {
	return access.getServerInfo();
    }

    public String getAbsoluteDepotPath () {
	return access.getPrefix()+path;
    }

    /**
     * Follows the same rule as getPath but adds the depot prefix, giving prefix + path + "/" +
     * fname.
     */
    public String getAbsoluteDepotPath (String fname) {
	if (fname == null || fname.equals(".")) {
	    return getAbsoluteDepotPath();
	}
	else {
	    return getPrefix()+fname;
	}
    }

    public int getHeadChange () throws IOException {
	return getHeadChange("...");
    }

    public int getHeadChange (String path) throws IOException {
	return access.getHeadChange(getPath(path));
    }

    public String getFileData (String path) {
	return access.getFileData(getPath(path));
    }

    public String[] getDirNames (String path) {
	return access.getDirNames(getPath(path));
    }

    public FileEntry getFileEntry (String path) {
	return access.getFileEntry(getPath(path));
    }

    public FileEntry getFileEntry (Env env, String path) {
	return access.getFileEntry(env, getPath(path));
    }

    public Change[] getChanges (String path, int max) {
	// Names starting with "//" are passed through unchanged as absolute; all others are resolved
	// under this path.
	if (path.startsWith("//")) {
	    return getDepotAccess().getChanges(path, max, null);
	}
	else {
	    return getDepotAccess().getChanges(getPath(path), max, null);
	}
    }


    public String toString () {
	return getName();
    }

    public PathClient getPathClient () {
	return getPathClientForName(null);
    }

    /**
     * A null name gets a generated temporary name. Unlike getPathClient(String), the client is
     * configured but not stored, and its views are cleared when it is not valid.
     */
    public PathClient getPathClientForName (String cname) {
	if (cname == null) {
	    cname = ProjectVersionClient.createTMP(ctx);
	}
	Debug.debug1("creating client "+cname+" for "+this);
	PathClient c = new PathClient(this, cname);
	if (! c.isValid()) {
	    c.clearViews();
	}
	c.setOptions("clobber modtime rmdir noallwrite nocompress");
	return c;
    }

    public PathClient getPathClient (String directory) {
	String cname = ProjectVersionClient.createTMP(ctx);

	Debug.debug1("creating client "+cname+" for "+this);
	PathClient c = new PathClient(this, cname);
	if (! c.isValid()) {
	    c.clearViews();
	}

	c.setOptions("clobber modtime rmdir noallwrite nocompress");
	c.setRootPath(directory);
	c.setDescription("this is a test client for modifying the info depot");
	c.setOwner(DepotAccess.getUser(ctx));
	c.addView("...", "...");
	try {
	    // The client is kept only if it is valid after storing; otherwise it is deleted and null
	    // is returned. An error while storing is reported and also yields null, so callers must
	    // check for null.
	    c.store();
	    if (c.isValid()) {
		return c;
	    }
	    c.delete();
	}
	catch (Exception e) {
	    MessageHandler.get(ctx).Error("error creating client: "+e);
	}
	return null;
    }
}
