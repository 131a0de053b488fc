package com.ixnolor.technology.buildTools.anttasks;

import java.io.File;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

/**
* Task that creates a directory, if it isn't already existing.
*/
public class Mkpath extends Task {
    
    /** Directory to be created */
    private File dir;
    
    /**
    * Does the work.
    *
    * @exception BuildException if something goes wrong with the build
    */
        
    public void execute() throws BuildException {
        
        boolean result;        
        if (dir == null) {
            throw new BuildException("dir attribute is required", location);
        }

        // An existing plain file with that name blocks creation.
        if (dir.isFile()) {
            throw new BuildException(
                "Unable to create directory as a file already exists with that"
                + " name: " + dir.getAbsolutePath());
        }
        
        // mkdirs also returns false when the directory already exists, so success is judged by
        // isDirectory. result only decides whether to log.
        result = dir.mkdirs();

        if (!dir.isDirectory()) {
            String msg = "Directory "+dir.getAbsolutePath()
                         +" creation was not "
                         +"succesful for an unknown reason";
            throw new BuildException(msg, location);
        }
        
        if (result) {
            log("Created dir: " + dir.getAbsolutePath());
        }
    }
    
    
    
    /**
    * Sets the dir attribute.
    *
    * @param dir The new dir value
    */
    public void setDir(File dir) {
        // someone defined the path as target -- remove the trailing '.'s.
        for (; dir.getName().equals("."); dir = dir.getParentFile())
	{
	}
        // The trailing "." names are stripped, so "out/." and "out/./." are both stored as "out".
        this.dir = dir;
    }
}
