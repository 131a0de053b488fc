package com.ixnolor.technology.buildTools.anttasks;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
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
 * Task to copy a number of files to a destination directory.
 */
public class SelectiveCopy extends Task {

    protected File srcDir = null;

    protected File dstDir = null;

    /**
     * Vector of filesets
     */
    protected Vector filesets = new Vector();

    /**
     * Whether or not filtering Ant properties.
     */
    protected boolean filtering = false;

    /**
     * Whether or not destination last modification date is same
     * than source last modification date
     */
    protected boolean preserveLastModified = false;

    /**
     * Whether or not files will be copied if destination file exists.
     */
    protected boolean forceOverwrite = false;

    /**
     * Whether or not each file is flattened to it's bare name when copying 
     */
    protected boolean flatten = false;

    /**
     * Whether we verbose log
     */
    protected int verbosity = Project.MSG_VERBOSE;

    /**
     * Directory entries of the filesets are mapped and created unless this is switched off.
     */
    protected boolean includeEmpty = true;

    /**
     * Both maps go from absolute source path to absolute destination path. A source reached
     * through several filesets is copied once, to the last destination mapped for it.
     */
    protected Hashtable fileCopyMap = new Hashtable();
    protected Hashtable dirCopyMap = new Hashtable();

    protected Mapper srcMapper = null;
    protected Mapper dstMapper = null;

    private Vector filterSets = new Vector();

    private FileUtils fileUtils;

    public SelectiveCopy() {
	fileUtils = FileUtils.newFileUtils();
    }

    /**
     * Sets the source directory.
     */
    public void setFromdir(File srcDir) {
	this.srcDir = srcDir;
    }

    /**
     * Sets the destination directory.
     */
    public void setTodir(File dstDir) {
	this.dstDir = dstDir;
    }

    /**
     * Adds a filterset.
     */
    public FilterSet createFilterSet() {
	FilterSet filterSet = new FilterSet();
	filterSets.addElement(filterSet);
	return filterSet;
    }

    /**
     * Sets whether destination files keep the source last modification date */
    public void setPreserveLastModified(String preserve) {
	// Project.toBoolean treats "true", "on" and "yes" as true and anything else as false.
	preserveLastModified = Project.toBoolean(preserve);
    }

    /**
     * Gets filterset
     */
    protected Vector getFilterSets() {
	return filterSets;
    }

    public void setFiltering(boolean filtering) {
	this.filtering = filtering;
    }

    /**
     * Set force overwrite behavior
     * @param overwrite whether destination file will be overwritten when
     * identical or older than source file.
     */
    public void setOverwrite(boolean overwrite) {
	forceOverwrite = overwrite;
    }

    /**
     * Set file flattening behavior
     * @param flatten if true, files are flattened to their bare names.
     */
    public void setFlatten(boolean flatten) {
	this.flatten = flatten;
    }


    /**
     * Set verbose behavior
     * @param verbose if true log messages at information level
     */
    public void setVerbose(boolean verbose) {

	if (verbose) {
	    verbosity = Project.MSG_INFO;
	} else {
	    verbosity = Project.MSG_VERBOSE;
	}
    }

    /**
     * Set whether or not directories will be  included
     * in copied list
     *
     * @param includeEmpty <code>true</code> if empty directories are
     *                           to be copied.
     */
    public void setIncludeEmptyDirs(boolean includeEmpty) {
        this.includeEmpty = includeEmpty;
    }

    /**
     * Add a new fileset.
     * @param set the new fileset.
     */
    public void addFileset(FileSet set) {
	filesets.addElement(set);
    }

    /**
     * Defines the FileNameMapper to use (nested mapper element).
     */
    public Mapper createMapper() throws BuildException {
	if (dstMapper != null) {
	    throw new BuildException("Cannot define more than one mapper", 
				     location);
	}
	dstMapper = new Mapper(project);
	return dstMapper;
    }

    public Mapper createSourceMapper() throws BuildException {
	if (srcMapper != null) {
	    throw new BuildException("Cannot define more than one source mapper", 
				     location);
	}
	srcMapper = new Mapper(project);
	return srcMapper;
    }


    /**
     * Performs the copy operation.
     */
    @SuppressWarnings("unchecked")
    public void execute() throws BuildException {

	// may throw a BuildException
	validateAttributes();

	for (int i = 0; i < filesets.size(); i++) {
	    FileSet fs = (FileSet) filesets.elementAt(i);
	    DirectoryScanner ds = fs.getDirectoryScanner(project);
	    fs.getDir(project);

	    String[] srcFiles = ds.getIncludedFiles();
	    String[] srcDirs = ds.getIncludedDirectories();

	    // The fileset names are resolved against fromdir and todir, the same pair for every
	    // fileset.
	    scan(srcDir, dstDir, srcFiles, srcDirs);
	}
	doFileOperations();
    }

    /**
     * validate the parameters, especially that dstDir: must be non-null
     */ 
    protected void validateAttributes() throws BuildException {
	if (filesets.size() == 0) {
	    throw new BuildException("Specify at least one fileset.");
	}
	if (dstDir == null) {
	    throw new BuildException("destdir must be set.");
	}
	if (srcDir == null) {
	    throw new BuildException("sourcedir must be set.");
	}
    }
    
    /**
     * Compute the map of source file to destination files 
     * in order to copy only what needs to be
     *
     * @param fromDir source directory as given in context 
     * @param toDir   destination directory as given in context
     * @param files   the source files seen below fromDir
     * @param dirs    the source directories seen below fromDir
     * @see SourceFileScanner
     */
    protected void scan(File fromDir, File toDir, String[] files,
			String[] dirs)
    {
	FileNameMapper sm = null;
	FileNameMapper dm = null;
	
	// An explicit mapper takes precedence, so flatten has no effect when a mapper is given.
	if (dstMapper != null) {
	    dm = dstMapper.getImplementation();
	} else if (flatten) {
	    dm = new FlatFileNameMapper();
	} else {
	    dm = new IdentityMapper();
	}

	if (srcMapper != null) {
	    sm = srcMapper.getImplementation();
	} else {
	    sm = new IdentityMapper();
	}
	
	buildMap(fromDir, toDir, files, sm, dm, fileCopyMap);

        if (includeEmpty) {
            buildMap(fromDir, toDir, dirs, sm, dm, dirCopyMap);
        }
    }

    protected void buildMap(File fromDir, File toDir, String[] names,
			    FileNameMapper sm, FileNameMapper dm, Hashtable map) {

	String[] toCopy = null;
	Vector v = new Vector();
	// With overwrite on, there is no timestamp check. Every name accepted by both mappers is
	// copied.
	if (forceOverwrite) {
	    String[] t;
	    for (int i = 0; i < names.length; i++) {
		// The source mapper turns a selected name into the file actually read from fromdir. For
		// example, mapping "a.txt" to "a.bak" copies fromDir/a.bak. Only its first result is used.
		t = sm.mapFileName(names[i]);
		if (t != null && dm.mapFileName(t[0]) != null) {
		    v.addElement(t[0]);
		}
	    }
	    toCopy = new String[v.size()];
	    v.copyInto(toCopy);
	} else {
	    String[] t;
	    for (int i = 0; i < names.length; i++) {
		t = sm.mapFileName(names[i]);
		if (t != null) {
		    v.addElement(t[0]);
		}
	    }
	    // Without overwrite, only names whose destination is missing or older than the source are
	    // kept.
	    SourceFileScanner ds = new SourceFileScanner(this);
	    toCopy = ds.restrict((String[])v.toArray(new String[v.size()]), 
			       fromDir, toDir, dm);
	}
	
	for (int i = 0; i < toCopy.length; i++) {
	    File src = new File(fromDir, toCopy[i]);
	    // If the destination mapper yields several names, only the first one receives the copy.
	    File dest = new File(toDir, (dm.mapFileName(toCopy[i]))[0]);
	    map.put(src.getAbsolutePath(), dest.getAbsolutePath());
	}
    
    }

    protected void doFileOperations() {
	if (fileCopyMap.size() > 0) {
	    log("Copying " + fileCopyMap.size() + " file" +
		((fileCopyMap.size() == 1) ? "" : "s") +
		" to " + dstDir.getAbsolutePath());

	    Enumeration e = fileCopyMap.keys();
	    while (e.hasMoreElements()) {
		String fromFile = (String) e.nextElement();
		String toFile = (String) fileCopyMap.get(fromFile);

		// Source and destination can coincide, for example when todir equals fromdir with the
		// identity mapper. Copying a file onto itself is skipped.
		if (fromFile.equals(toFile)) {
		    log("Skipping self-copy of " + fromFile, verbosity);
		    continue;
		}

		try {
		    log("Copying " + fromFile + " to " + toFile, verbosity);

		    // The filter collection is rebuilt for each file. The global filterset comes first
		    // when filtering is on, then the nested filtersets in declaration order.
		    FilterSetCollection executionFilters =
			new FilterSetCollection();
		    if (filtering) {
			executionFilters
			    .addFilterSet(project.getGlobalFilterSet());
		    }
		    for (Enumeration filterEnum = filterSets.elements();
			 filterEnum.hasMoreElements();) {
			executionFilters
			    .addFilterSet((FilterSet) filterEnum.nextElement());
		    }
		    // forceOverwrite is passed on, so in overwrite mode a newer destination is still
		    // replaced.
		    fileUtils.copyFile(fromFile, toFile, executionFilters,
				       forceOverwrite, preserveLastModified);
                }
		catch (IOException ioe) {
		    String msg = "Failed to copy " + fromFile 
			+ " to " + toFile + " due to " + ioe.getMessage() ;
		    // The first failed copy aborts the task; files copied before it stay in place.
		    throw new BuildException(msg, ioe, location);
		}
	    }
	}

        // Directories that already exist are left alone and not counted. A failed mkdirs is logged
        // as an error but does not fail the build.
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
		log("Copied "+count+
			   " empty director"+
			   (count == 1 ? "y" : "ies") +
			   " to "+dstDir.getAbsolutePath());
	    }
	}
    }
}
