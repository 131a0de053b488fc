/*
 * Keeps the registry of workspace names and their root directories in a static Properties that is
 * loaded from a file under the "catalina.home" directory when the class is initialised and
 * rewritten in full after every add or delete. Loading and adding both call Scheduler.get for each
 * workspace name. Per-session WorkspaceContext objects are cached in a HashMap stored in the
 * session under "workspaces" and are created on demand by getWorkspaceContext.
 */
package com.sap.ip.buildTools.webapp;

import com.sap.ip.basecomps.io.Files;
import com.sap.ip.buildTools.webapp.ws.op.Scheduler;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class Data {
	
	/**
	 * Shared by all requests; the methods that read or change it by name are synchronized on the
	 * class.
	 */
	private static Properties workspaces = new Properties();
	private static File datafile = new File(System.getProperty("catalina.home") + "/japro/workspaces");

	static {
		loadDB();
	}
		
	/**
	 * Returns null on success or an error text; addWorkspace and deleteWorkspace ignore the
	 * returned text.
	 */
	public static String storeDB() {
		OutputStream os = null;
		try {
			os = new FileOutputStream(datafile);
			workspaces.store(os,"Workspace Database");
			return null;
		} catch (IOException io) {
			return "cannot save workspace database: " + io;
		} finally {
			try {
				if (os != null)
					os.close();
			} catch (IOException io) {}
		}
	}

	/**
	 * The map is cleared first, so a missing or unreadable file silently leaves an empty registry;
	 * the parent directory is created so storeDB can write later.
	 */
	public static void loadDB() {
		if (!datafile.getParentFile().exists())
			datafile.getParentFile().mkdirs();
		InputStream is = null;
		workspaces.clear();
		try {
			is = new BufferedInputStream(new FileInputStream(datafile));
			workspaces.load(is);
			Enumeration e = workspaceNames();
			while (e.hasMoreElements()) {
				Scheduler.get((String)e.nextElement());
			}
		} catch (IOException io) {
		} finally {
			try {
				if (is != null)
					is.close();
			} catch (IOException io) {}
		}
	}

	public synchronized static int size() {
		return workspaces.size();
	}
	
	public static Enumeration workspaceNames() {
		return workspaces.propertyNames();
	}

	public synchronized static String getWorkspacePath(String name) {
		return workspaces.getProperty(name);
	}

	public synchronized static void addWorkspace(String name, String root) {
		workspaces.setProperty(name,root);
		storeDB();
		Scheduler.get(name);
	}
	
	/**
	 * Refuses "/" and drive roots, e.g. "D:\" is only logged while "D:\ws" is deleted.
	 */
	private static void deleteFile(String path) {
		Log.log("   deleting dir " + new File(path));
		int ix = path.indexOf(':');
		if (path.equals("/") || (ix>0 && (path.endsWith(":/") || path.endsWith(":\\")))) 
			Log.log("DO NOT DELETE FILESYSTEM ROOT");
		else {
			Log.log("   deleting root " + new File(path));
			Files.deleteFile(new File(path));
		}
	}

	/**
	 * Order: the scheduler is deleted, the result root is removed if it differs from the depot
	 * root, then the workspace directory, and finally the entry is removed and saved; an
	 * unregistered name does nothing.
	 */
	public synchronized static void deleteWorkspace(WorkspaceContext ctx, boolean dir) {
		String path = workspaces.getProperty(ctx.getName());
		if (path != null) {
			Log.log("*** deleting workspace " + ctx.getName());
			ctx.getScheduler().delete();
			if (dir) {
				// delete workspace associated directories
				if (!ctx.getDepotRoot().equals(ctx.getResultRoot()))
					deleteFile(ctx.getResultRoot().getAbsolutePath());
				// workspace directory is removed last
				deleteFile(path);
			}
			workspaces.remove(ctx.getName());
			storeDB();
		}
	}
	
	public static HashMap getCurrentWorkspaces(HttpServletRequest request) {
		if (request 	  == null)
			return null;
		return _getWorkspaces(request);
	}

	private static HashMap _getWorkspaces(HttpServletRequest request) {
		HttpSession s = request.getSession(true);
		HashMap ws = null;
		if (s != null) {
			ws = (HashMap)WSSession.getAttribute(s,"workspaces");
			if (ws == null) {
				ws = new HashMap();
				WSSession.setAttribute(s, "workspaces", ws);
			}
		}
		return ws;
	}

	/**
	 * A null request gives a fresh uncached context on every call; a cached context is cleaned up
	 * on each lookup; a name no longer registered is dropped from the session cache and null is
	 * returned.
	 */
	public synchronized static WorkspaceContext getWorkspaceContext(HttpServletRequest request, String name) {
		HashMap cache = getCurrentWorkspaces(request);
		String path = workspaces.getProperty(name);
		if (path != null) {
			if (cache == null) 
				return new WorkspaceContext(name,path);
			else {
				WorkspaceContext ws = (WorkspaceContext)cache.get(name);
				if (ws == null) {
					Log.log("creating new workspace context for session");
					ws = new WorkspaceContext(name,path);
					cache.put(name,ws);
					ws.setCache(cache);
				}
				ws.cleanup();
				return ws;
			}
		} else {
			if (cache != null) 
				cache.remove(name);
		}
		return null;
	}
}
