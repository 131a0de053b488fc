/*
 * Stand-in for the platform's i18n tool chain (not available here): base of
 * its Ant tasks. Runs executeTask for each resource description (.info,
 * .xlf) below the directory dir; a negative result fails the build.
 */
package com.sap.ide.tools.i18n.ant;

import java.io.File;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.DirectoryScanner;
import org.apache.tools.ant.Task;

public abstract class AbstractTask extends Task {

    public static boolean NT_System = File.separatorChar == '\\';

    private File dir;

    public void setDir(File dir) {
        this.dir = dir;
    }

    protected String getFullPath(String directory, String file) {
        return new File(directory, file).getPath();
    }

    public abstract int executeTask(String directory, String file);

    public void execute() throws BuildException {
        if (dir == null) throw new BuildException("dir attribute missing");
        DirectoryScanner ds = new DirectoryScanner();
        ds.setBasedir(dir);
        ds.setIncludes(new String[] {"**/*.info", "**/*.xlf"});
        ds.scan();
        String[] files = ds.getIncludedFiles();
        for (int i = 0; i < files.length; i++) {
            File f = new File(dir, files[i]);
            int rc = executeTask(f.getParent(), f.getName());
            log(f + ": " + rc);
            if (rc < 0) throw new BuildException("failed (" + rc + "): " + f);
        }
    }
}
