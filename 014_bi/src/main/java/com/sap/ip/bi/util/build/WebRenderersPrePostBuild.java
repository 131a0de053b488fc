package com.sap.ip.bi.util.build;

import com.sap.ip.bi.util.BiConsole;

import java.io.File;

/**
 * Class containing WebRenderersPrePostBuildTarget tool.
 * This tool is for deleting and making read-only the generated files of the Web Renderers proxy generation. 
 */
public class WebRenderersPrePostBuild {

	/**
	 * raises an error
	 * @param errorMessage the error message
	 */
    private static void raiseError(final String errorMessage){
    	BiConsole.err.println(WebRenderersPrePostBuild.class + ": " + errorMessage);
    	// Exits the JVM with status 1 at the first error, so no later file or root is processed.
    	System.exit(1);
    }
    
    /**
     * writes a status message
     * @param statusMessage the status message
     */
    private static void writeStatus(final String statusMessage){
    	BiConsole.out.println(WebRenderersPrePostBuild.class + ": " + statusMessage);
    }
    
    /**
     * deletes a file or folder recursively
     * @param file the file or folder
     */
    private static void deleteRecursive(final File file){
    	// Children are deleted first because File.delete fails on a directory that is not empty.
    	if(file.isDirectory()){
    		File[] children = file.listFiles();
    		for (File child : children){
				deleteRecursive(child);
			}
		}
    	if(!file.delete()){
    		raiseError("Error while deleting file: " + file.getAbsoluteFile().getPath());
    	}
    }
    
    /**
     * makes a file or folder recursively read-only
     * @param file the file or folder
     */
    private static void setReadOnlyRecursive(final File file){
    	// Only files are made read-only. Directories stay writable.
    	if(file.isDirectory()){
    		File[] children = file.listFiles();
    		for (File child : children){
				setReadOnlyRecursive(child);
			}
		}
    	else{
	    	if(!file.setReadOnly()){
	    		raiseError("Error marking file as read-only: " + file.getAbsoluteFile().getPath());
	    	}
    	}
    }
    
    /**
     * Body for the WebRenderersPrePostBuildTarget tool.
     * @param args can contain the command
     */
    public static void main(final String[] args) {
    	String command = null;
    	if(args.length > 0){
			command = args[0];
		}
    	// These paths are relative to the working directory, so the tool must be started from a
    	// directory where ../src resolves.
    	File controlInterfacesRoot = new File("../src/_unifiedrendering/eppar/src.api/com/sap/ip/bi/webapplications/ui/unifiedrendering/controlinterfaces");
    	writeStatus("controlinterfaces located at: " + controlInterfacesRoot.getAbsoluteFile().getPath());
    	File controlsRoot = new File("../src/_unifiedrendering/eppar/src.api/com/sap/ip/bi/webapplications/ui/unifiedrendering/controls");
    	writeStatus("controls located at: " + controlsRoot.getAbsoluteFile().getPath());
    	File enumerationsRoot = new File("../src/_unifiedrendering/eppar/src.api/com/sap/ip/bi/webapplications/ui/unifiedrendering/enumerations");
    	writeStatus("enumerations located at: " + enumerationsRoot.getAbsoluteFile().getPath());
    	// equalsIgnoreCase returns false for null, so a missing argument ends in the "Unknown
    	// command: null" error.
    	if("delete".equalsIgnoreCase(command)){
	    	writeStatus("Deleting potential old generated files");
	    	// A root that does not exist is skipped without any message.
	    	if(controlInterfacesRoot.exists()){
	    		deleteRecursive(controlInterfacesRoot);
	    	}
	    	if(controlsRoot.exists()){
	    		deleteRecursive(controlsRoot);
	    	}
	    	if(enumerationsRoot.exists()){
	    		deleteRecursive(enumerationsRoot);
	    	}
    	}
    	else{
	    	if("readonly".equalsIgnoreCase(command)){
		    	writeStatus("Marking generated files as read-only");
		    	if(controlInterfacesRoot.exists()){
		    		setReadOnlyRecursive(controlInterfacesRoot);
		    	}
		    	if(controlsRoot.exists()){
		    		setReadOnlyRecursive(controlsRoot);
		    	}
		    	if(enumerationsRoot.exists()){
		    		setReadOnlyRecursive(enumerationsRoot);
		    	}
	    	}
	    	else{
	    		raiseError("Unknown command: " + command);
	    	}
    	}
    	writeStatus("Done");
    }

}
