/*
 * Copies only those files from the main filesets whose names match source files from the pattern
 * filesets, such as compiled classes for a chosen set of sources. execute first reduces every
 * pattern-fileset file to its path without extension. scan then picks a mapper, and buildMap fills
 * fileCopyMap and dirCopyMap with absolute source-to-target pairs; both maps grow across all
 * filesets. doFileOperations finally copies each file through the configured filters and creates
 * listed directories that do not yet exist. Targets that are up to date are skipped unless
 * overwrite is set.
 */
package com.ixnolor.technology.buildTools.anttasks;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.DirectoryScanner;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.Task;
import org.apache.tools.ant.types.FileSet;
import org.apache.tools.ant.types.FilterSet;
import org.apache.tools.ant.types.FilterSetCollection;
import org.apache.tools.ant.types.Mapper;
import org.apache.tools.ant.util.FileNameMapper;
import org.apache.tools.ant.util.FileUtils;
import org.apache.tools.ant.util.FlatFileNameMapper;
import org.apache.tools.ant.util.IdentityMapper;
import org.apache.tools.ant.util.SourceFileScanner;

/**
 * Copies a file or FileSet to a new file or directory.
 *
 */
public class ClassCopy extends Task {

    /**
     * Required by validateAttributes; every mapped target is resolved against it.
     */
    protected File                            dstDir              = null;
    /**
     * Filesets whose files and directories are candidates for copying.
     */
    protected Vector                          filesets            = new Vector();
    protected boolean                         filtering           = false;
    protected boolean                         preserveLastModified = false;
    protected boolean                         forceOverwrite      = false;
    protected boolean                         flatten             = false;
    /**
     * Log level for per-file messages; setVerbose raises it to MSG_INFO.
     */
    protected int                             verbosity           = Project.MSG_VERBOSE;
    protected boolean                         includeEmpty        = true;
    /**
     * Absolute source path to absolute target path for files; as a Hashtable, a later entry for
     * the same source replaces an earlier one.
     */
    protected Hashtable                       fileCopyMap         = new Hashtable();
    /**
     * Same kind of pairs for directories, filled only when includeEmpty is set; only the target
     * values are read.
     */
    protected Hashtable                       dirCopyMap          = new Hashtable();
    /**
     * Filesets from createSourceFiles; their file names, stripped of extension, decide what is
     * copied.
     */
    protected Vector                          patternsets         = new Vector();
    /**
     * Set at most once by createMapper; when present it takes precedence over flatten.
     */
    protected Mapper                          dstMapper           = null;


    private Vector                            filterSets          = new Vector();
    private FileUtils                         fileUtils           = FileUtils.newFileUtils();

    /**
     * Sets destination directory.
     *
     * @param dstDir the destination directory
     */
    public void setTodir(File dstDir)
    {
        this.dstDir = dstDir;
    }

    /**
     * Each call adds another nested filter set; all of them apply to every copied file, whatever
     * the filtering flag says.
     */
    public FilterSet createFilterSet() {
        FilterSet filterSet = new FilterSet();
        filterSets.addElement(filterSet);
        return filterSet;
    }

    /**
     * Set whether we want to preserve the last modified time on the copy.
     * Any trueish value for 'preserve' will mean that the files will be
     * given the same last modified time as the source files.
     *
     * @param preserve the string representation of the preserve flag
     *      so "true" will mean that the last modified times will be preserved.
     */
    public void setPreserveLastModified(String preserve) {
        this.preserveLastModified = Project.toBoolean(preserve);
    }


    /**
     * Returns the nested filtersets.
     */
    protected Vector getFilterSets() {
        return filterSets;
    }


    /**
     * If true perform property-style filtering
     * during copying the file.
     *
     */
    public void setFiltering(boolean filtering) {
        this.filtering = filtering;
    }

    /**
     * If true, force overwrite of destination file
     * even if the destination file is newer.
     *
     * Defaults to false.
     **/
    public void setOverwrite(boolean overwrite) {
        this.forceOverwrite = overwrite;
    }

    /**
     * If true, copy files without their directory structure.
     *
     * Defaults to false.
     *
     */
    public void setFlatten(boolean flatten) {
        this.flatten = flatten;
    }

    public void setVerbose(boolean verbose) {
        if (verbose) {
            this.verbosity = Project.MSG_INFO;
        } else {
            this.verbosity = Project.MSG_VERBOSE;
        }
    }

    /**
     * If true, copy all empty subdirs.
     * Defaults to true.
     *
     */
    public void setIncludeEmptyDirs(boolean includeEmpty) {
        this.includeEmpty = includeEmpty;
    }

    /**
     * Adds a set of files (nested fileset attribute).
     */
    public void addFileset(FileSet set) {
        filesets.addElement(set);
    }

    /**
     * Creates a nested fileset whose included file names, not their contents, become the match
     * patterns in execute.
     */
    public FileSet createSourceFiles() throws BuildException {
        FileSet fs = new FileSet();
        patternsets.addElement(fs);
        return fs;
    }

    /**
     * Defines a mapper to map source to destination files.
     * @exception BuildException if more than one mapper is defined
     */
    public Mapper createMapper() throws BuildException {
        // A second mapper is rejected with the task's location, because scan uses only one.
        if (dstMapper != null) {
            throw new BuildException("Cannot define more than one mapper",
                                     location);
        }
        dstMapper = new Mapper(project);
        return dstMapper;
    }


    public void execute() throws BuildException {
        validateAttributes();

        // Strips the last extension, so "com/x/Foo.java" becomes "com/x/Foo"; names without a dot
        // stay whole. The set drops duplicates across pattern filesets.
        HashSet patterns = new HashSet();
        for (int i = 0; i < patternsets.size(); i++) {
            FileSet fs = (FileSet) patternsets.elementAt(i);
            DirectoryScanner ds = fs.getDirectoryScanner(project);

            String[] srcFiles = ds.getIncludedFiles();
            for (int j = 0; j < srcFiles.length; j++) {
                int index = srcFiles[j].lastIndexOf(".");
                if (index >= 0) {
                    srcFiles[j] = srcFiles[j].substring(0,index);
                }
                patterns.add(srcFiles[j]);
            }
        }

        // Each fileset is scanned against its own base directory, but all results go into the
        // shared copy maps.
        for (int i = 0; i < filesets.size(); i++) {
            FileSet fs = (FileSet) filesets.elementAt(i);
            DirectoryScanner ds = fs.getDirectoryScanner(project);
            File fromDir = fs.getDir(project);

            String[] srcFiles = ds.getIncludedFiles();
            String[] srcDirs = ds.getIncludedDirectories();

            scan(patterns, fromDir, dstDir, srcFiles, srcDirs);
        }

        // Copying starts only after every fileset has been mapped.
        doFileOperations();
    }

    /**
     * All three inputs are required; a missing one stops the build before any scanning.
     */
    protected void validateAttributes() throws BuildException {
        if (filesets.size() == 0) {
            throw new BuildException("Specify at least one fileset.");
        }
        if (patternsets.size() == 0) {
            throw new BuildException("Specify at least one source pattern fileset.");
        }

        if (dstDir == null) {
            throw new BuildException("destdir must be set.");
        }
    }

    /**
     * Compares source files to destination files to see if they
     * should be copied.
     */
    protected void scan(HashSet patterns,
                        File fromDir, File toDir,
                        String[] files, String[] dirs) {
        // A nested mapper wins over flatten, and identity mapping is the default.
        FileNameMapper dm = null;
        if (dstMapper != null) {
             dm = dstMapper.getImplementation();
        } else if (flatten) {
            dm = new FlatFileNameMapper();
        } else {
            dm = new IdentityMapper();
        }

        buildMap(false, patterns, fromDir, toDir, files, dm, fileCopyMap);
        if (includeEmpty) {
            buildMap(true, patterns, fromDir, toDir, dirs, dm, dirCopyMap);
        }

    }

    /**
     * With forceOverwrite, every matching name the mapper can map is kept even if its target is
     * newer; otherwise SourceFileScanner.restrict also drops names whose target is up to date.
     * Only the first mapped name is used as target. With identity mapping, "com/x/Foo.class" from
     * /src into /out gives the pair /src/com/x/Foo.class to /out/com/x/Foo.class.
     */
    protected void buildMap(boolean matchDir, HashSet patterns,
                            File fromDir, File toDir,
                            String[] names,
                            FileNameMapper dm,
                            Hashtable map) {
        String[] toCopy = null;
        Vector v = new Vector();
        if (forceOverwrite) {
            for (int i = 0; i < names.length; i++) {
                if (matches(matchDir, names[i], patterns)
                    && dm.mapFileName(names[i]) != null) {
                    v.addElement(names[i]);
                }
            }
            toCopy = new String[v.size()];
            v.copyInto(toCopy);
        } else {
            for (int i = 0; i < names.length; i++) {
                if (matches(matchDir, names[i], patterns)) {
                  v.addElement(names[i]);
                }
            }
            SourceFileScanner ds = new SourceFileScanner(this);
            toCopy = ds.restrict((String[]) v.toArray(new String[v.size()]),
                                 fromDir, toDir, dm);
        }

        for (int i = 0; i < toCopy.length; i++) {
            File src = new File(fromDir, toCopy[i]);
            File dest = new File(toDir, dm.mapFileName(toCopy[i])[0]);
            map.put(src.getAbsolutePath(), dest.getAbsolutePath());
        }
    }


  /**
   * Reduces the name to the part before its last dot, then before any "$", so "com/x/Foo$1.class"
   * becomes "com/x/Foo" and matches the pattern from "com/x/Foo.java". A file must equal a pattern
   * exactly. A directory matches when some pattern starts with its prefix followed by a separator:
   * "com/x" matches "com/x/Foo" but not "com/xy/Foo".
   */
  protected boolean matches(boolean matchDir, String name, HashSet patterns) {
     String prefix = name;
     int index = name.lastIndexOf(".");
     if (index >= 0) {
       prefix = name.substring(0,index);
     }
     index = prefix.indexOf("$");
     if (index >= 0) {
       prefix = prefix.substring(0,index);
     }

     int l = prefix.length();

     if (matchDir) {
          Iterator i = patterns.iterator();
          while (i.hasNext()) {
             String n = (String) i.next();
             if (n.startsWith(prefix) && n.length() > l &&
                 ( n.charAt(l) == '/' || n.charAt(l) == '\\')) {
                return true;
             }
          }
          return false;
     }
     return patterns.contains(prefix);
  }


  protected void doFileOperations() {
    if (fileCopyMap.size() > 0) {
      log("Copying " + fileCopyMap.size() +
          " file" + (fileCopyMap.size() == 1 ? "" : "s") +
          " to " + dstDir.getAbsolutePath());

      Enumeration e = fileCopyMap.keys();
      while (e.hasMoreElements()) {
        String fromFile = (String) e.nextElement();
        String toFile = (String) fileCopyMap.get(fromFile);

        // Source and target are the same absolute path, e.g. when toDir equals the fileset
        // directory under identity mapping; copying would read and write one file.
        if (fromFile.equals(toFile)) {
          log("Skipping self-copy of " + fromFile, verbosity);
          continue;
        }

        try {
          log("Copying " + fromFile + " to " + toFile, verbosity);

          FilterSetCollection executionFilters =
              new FilterSetCollection();
          // The project's global filters apply only when filtering is on; the nested filter sets
          // are always added after them.
          if (filtering) {
            executionFilters
                .addFilterSet(project.getGlobalFilterSet());
          }
          for (Enumeration filterEnum = filterSets.elements();
               filterEnum.hasMoreElements();) {
            executionFilters
                .addFilterSet((FilterSet) filterEnum.nextElement());
          }
          // forceOverwrite also tells FileUtils to replace a target that is newer; without it,
          // buildMap has already left out up-to-date targets.
          fileUtils.copyFile(fromFile, toFile, executionFilters,
                             forceOverwrite, preserveLastModified);
        } catch (IOException ioe) {
          String msg = "Failed to copy " + fromFile + " to " + toFile
              + " due to " + ioe.getMessage();
          // Any copy failure aborts the whole task; files copied earlier in the loop stay in
          // place.
          throw new BuildException(msg, ioe, location);
        }
      }
    }

    // Directories that already exist are not counted; failing to create one is logged as an error
    // without stopping the build.
    if (includeEmpty) {
      Enumeration e = dirCopyMap.elements();
      int count = 0;
      while (e.hasMoreElements()) {
        File d = new File((String) e.nextElement());
        if (!d.exists()) {
          if (!d.mkdirs()) {
            log("Unable to create directory "
                + d.getAbsolutePath(), Project.MSG_ERR);
          } else {
            count++;
          }
        }
      }
      if (count > 0) {
        log("Copied " + count +
            " empty director" + (count == 1 ? "y" : "ies") +
            " to " + dstDir.getAbsolutePath());
      }
    }
  }
}
