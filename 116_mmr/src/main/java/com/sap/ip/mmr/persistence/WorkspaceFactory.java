/*
 * Builds IWorkspace objects of the types listed in IWorkspace, one public method per type. Each
 * public method calls the private createWorkspace, which loads the Workspace class through the MMR
 * core class loader and calls its createWorkspace(WorkspaceTypeEnum, String) by reflection. The
 * public methods then fill in what their type needs: a path for directory and jar workspaces, or a
 * class loader stored in the properties. Any failure in the reflective creation is logged and
 * yields null.
 */
package com.sap.ip.mmr.persistence;

import com.sap.ip.mmr.ConnectionFactory;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.tc.logging.Location;

import java.io.File;
import java.lang.reflect.Method;

public class WorkspaceFactory {
    
    protected static final Location location = Utilities.getUtilities().getLocation(WorkspaceFactory.class);    
    
	// Create workspace of type directory or jar
	public static IWorkspace createWorkspaceDirectoryOrJar(String name, String path){
		IWorkspace workspace = null;		
		// If nothing exists at the path, no workspace is created and null is returned.
		File f = new File(path);
		if(f.exists()){
			if(f.isDirectory()){
				workspace = createWorkspace(IWorkspace.WORKSPACE_TYPE_DIRECTORY, name);
				workspace.setPath(path);
			}
			else{
				// Any existing entry that is not a directory, such as a regular file, is treated
				// as a jar; its content is not checked.
				workspace = createWorkspace(IWorkspace.WORKSPACE_TYPE_JAR, name);
				workspace.setPath(path);
			}
		}
		return workspace;
	}
	
	// Create workspace of type directory
	public static IWorkspace createWorkspaceDirectory(String name, String path){
		IWorkspace workspace = createWorkspace(IWorkspace.WORKSPACE_TYPE_DIRECTORY, name);
		workspace.setPath(path);
		return workspace;
	}
	
	// Create workspace of type jar
	public static IWorkspace createWorkspaceJar(String name, String path){
		IWorkspace workspace = createWorkspace(IWorkspace.WORKSPACE_TYPE_JAR, name);
		workspace.setPath(path);
		return workspace;
	}
	
	// Create workspace of type classloader
	public static IWorkspace createWorkspaceClassLoader(String name, ClassLoader classloader){
		IWorkspace workspace = createWorkspace(IWorkspace.WORKSPACE_TYPE_CLASS_LOADER, name);
		// The class loader is kept in the workspace's Properties map under PROPERTY_CLASS_LOADER,
		// not through setPath.
		workspace.getProperties().put(IWorkspace.PROPERTY_CLASS_LOADER, classloader);
		return workspace;
	}
	
	// Create workspace of type db
	public static IWorkspace createWorkspaceDb(String name){
		IWorkspace workspace = createWorkspace(IWorkspace.WORKSPACE_TYPE_DB, name);
		return workspace;
	}

	// Create workspace of type jco
	public static IWorkspace createWorkspaceJco(String name){
		IWorkspace workspace = createWorkspace(IWorkspace.WORKSPACE_TYPE_JCO, name);
		return workspace;
	}
	
	// Create workspace of type dqe
	public static IWorkspace createWorkspaceDQE(String name){
		IWorkspace workspace = createWorkspace(IWorkspace.WORKSPACE_TYPE_DQE, name);
		return workspace;
	}
	
	private static IWorkspace createWorkspace(IWorkspace.WorkspaceTypeEnum type, String name){ 
	    IWorkspace workspace = null;
	    // Used only as the method label in the error log entry below.
	    final String methodname = "createWorkspace(String name)";
		try{
		    // The Workspace implementation is loaded reflectively through the MMR core class loader
			ClassLoader classLoader = ConnectionFactory.getClassLoaderMmrCore();
			// The thrown NullPointerException is caught by the catch block below, so a missing
			// class loader is logged and null is returned.
			if(classLoader == null){
				throw new NullPointerException("WorkspaceFactory: ClassLoader is null");
			}
            Class classz = classLoader.loadClass("com.sap.ip.mmr.persistence.Workspace"); 
            if(classz != null){
                Class parameter[] = new Class[2];
            	parameter[0] = IWorkspace.WorkspaceTypeEnum.class;
            	parameter[1] = String.class;
                // getDeclaredMethod needs the exact parameter types (WorkspaceTypeEnum, String),
                // and the method must be declared in Workspace itself, not inherited.
                Method methodCreateWorkspace  = classz.getDeclaredMethod("createWorkspace", parameter);
                Object arguments[] = new Object[2];
                arguments[0] = type;
                arguments[1] = name;                
                // If the returned object does not implement IWorkspace, the cast throws
                // ClassCastException, which is caught and logged below.
                workspace = (IWorkspace)methodCreateWorkspace.invoke(classz, arguments);
            }
        } 
        catch (Exception e) {
            // Reflection errors, a missing class and the null-loader case all end here; workspace
            // stays null.
            ConnectionFactory.category.errorT(location, methodname, e.toString());
        }
        return workspace;
	}
}
