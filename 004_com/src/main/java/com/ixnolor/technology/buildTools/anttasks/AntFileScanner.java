/*
 * An Ant task built on Javac that expands a configured path into a file list, writes the list one
 * path per line to a protocol file and echoes each entry to the build log. Location values gather
 * into one Path; execute passes it to parsePath, which runs the task's directory scanner over each
 * directory entry, so its include and exclude patterns apply, then hands the result to logToFile.
 */
package com.ixnolor.technology.buildTools.anttasks;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.Vector;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.DirectoryScanner;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.taskdefs.Javac;
import org.apache.tools.ant.types.Path;

public class AntFileScanner extends Javac {
    String   destFile;
    Path     fileList;
    Project projec;

    public AntFileScanner() {
        super();
    }
 
    public void setProtocolFile(String dfile) {
       destFile = dfile;
    }
 
    public String getProtocolFile() {
	return destFile;
    }
 
   public void setFileLocation(Path fileListPath) {
	// A second call appends to the existing Path instead of replacing it.
	if (fileList == null) {
            fileList = fileListPath;
      }
      else
	    fileList.append(fileListPath);
    }

    public Path getFileLocation() {
	return fileList;
    }

   public Path createFileLocation() {
	if (fileList == null) {
	    // Created on first use, so every nested location is added to the same Path.
	    fileList = new Path(project);
      }
      return fileList.createPath();
    }

   public Vector parsePath(Path tmplFiles) throws BuildException {
       Vector tmplVector = new Vector();

       DirectoryScanner tmplds;
       String [] tmplist;
       String [] tmplfiles;
 
       // A null path gives an empty list, and the protocol file is still written.
       if (tmplFiles != null) {
           tmplist = tmplFiles.list();

           for (int i=0; i<tmplist.length;i++) {
	       File tmplDir =  project.resolveFile(tmplist[i]);

               // A missing entry ends the build instead of being skipped.
               if (!tmplDir.exists())
                   throw new BuildException("Directory/File \""+tmplDir.getAbsolutePath()+"\" does not exist!", location);
               if (tmplDir.isDirectory()) {
                   tmplds = this.getDirectoryScanner(tmplDir);
                   tmplfiles = tmplds.getIncludedFiles();
                   // Scanner results are relative to tmplDir, so each one is prefixed with that
                   // directory's absolute path.
                   for (int j=0;j<tmplfiles.length;j++) 
                       tmplVector.addElement( tmplDir.getAbsolutePath()+File.separatorChar+tmplfiles[j]);
               }
               else 
                   tmplVector.addElement(tmplDir.getAbsolutePath());
           }

       }

       return tmplVector;
    }
 
    public void logToFile(String filename, Vector vec) throws BuildException {

	Vector tmplVector = vec;

	try {
	    PrintStream ps = new PrintStream (new FileOutputStream(filename));
	    for (int k=0; k<tmplVector.size(); k++) {
		log (" "+tmplVector.get(k).toString());
		ps.println(tmplVector.get(k).toString()); 
	    }
	    ps.close();
	}
	catch (BuildException e) {
	    e.printStackTrace();
	    throw new BuildException("Error in writing file list.",location);
	}
	catch (FileNotFoundException e) {
	    e.printStackTrace();
	}
    }

    public void execute() throws BuildException {

	destFile = this.getProtocolFile();
	fileList = this.getFileLocation();

	Vector listOfFiles;
    
	// A BuildException from parsePath is thrown here, outside the try, so it reaches Ant
	// unchanged.
	listOfFiles = parsePath(fileList);

	try {
	    log("Protocol file: "+destFile+"\n\n");
	    // Prints "Files: " when the list has more than one entry, otherwise "File ".
	    log("File"+ (listOfFiles.size()>1?"s: ":" ")+"\n\n"); 
	    logToFile(destFile, listOfFiles);
	}
	catch (BuildException e) {
	    e.printStackTrace();
	    throw new BuildException(" ",location);
	}

    }
}
