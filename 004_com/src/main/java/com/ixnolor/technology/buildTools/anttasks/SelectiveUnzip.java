package com.ixnolor.technology.buildTools.anttasks;

import com.sap.ip.buildTools.misc.util.ZipUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.DirectoryScanner;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.Task;
import org.apache.tools.ant.types.FileSet;
import org.apache.tools.ant.types.Mapper;
import org.apache.tools.ant.util.FileNameMapper;
import org.apache.tools.ant.util.FlatFileNameMapper;
import org.apache.tools.ant.util.IdentityMapper;

/**
 * Unzips a set of files based on filesets
 * and possibly maps and filters the source files names.
 */

public class SelectiveUnzip extends Task
{

	protected File srcDir = null;
	
	protected File dstDir = null;
	protected Vector filesets = new Vector();
    protected boolean preserveLastModified = false;

	protected boolean forceOverwrite = false;

    protected boolean flatten = false;
    protected int verbosity = Project.MSG_VERBOSE;
    protected boolean includeEmpty = true;

	
	
	
	protected HashSet fileUnzipSet = new HashSet();
	protected Hashtable fileCopyMap;
    protected Hashtable dirCopyMap;
	
	
    /**
     * Mapper to determine which source file maps to which archive
     */
    protected Mapper srcMapper = null;

	/**
	 * Mapper to determine where an archive entry is unzipped to
	 */
	protected Mapper dstMapper = null;
	
    /**
     * Collection for matching source suffixes (-> HashSet)
     */
    protected HashSet suffixes = null;

    /**
     * Source suffixes for which the full name plus destination suffix
     * is tried as well (-> HashSet)
     */
    protected HashSet exceptions = null;


    /**
     * destination suffix.
     */
    protected String destsuffix = null;

    /**
     * Sets the destination suffix for matching source files.
     */
    public void setDstSuffix(String suf){
    	// A missing leading dot is added, so "zip" becomes ".zip".
    	if(suf.startsWith(".")) destsuffix = suf;
    	else destsuffix = "." + suf;
    }

    /**
     * Sets the matching source suffixes (separated by ",").
     */
    public void setSrcSuffix(String suf){
    	suffixes = addSuffixes(suffixes,suf);
    }

    /**
     * Sets the exceptions for matching source suffixes (separated by ",").
     */
    public void setExceptSuffix(String suf){
    	exceptions = addSuffixes(exceptions,suf);
    }

    /**
     * Tokens are trimmed and given a leading dot, so "java, .zip" yields ".java" and ".zip". The
     * set is created on the first token only, so input with no tokens keeps the previous value,
     * possibly null.
     */
    protected HashSet addSuffixes(HashSet old, String suf) {
    	StringTokenizer t = new StringTokenizer(suf,",");

    	while(t.hasMoreTokens()){
    		String s = t.nextToken().trim();

    		if (old == null) old = new HashSet();

    		if(!old.contains(s))
				if(s.startsWith(".")) old.add(s);
				else old.add("."+s);
    	}

    	return old;
    }





	/**
     * Set the source dir to find the source directories.
     */
    public void setFromdir(File srcDir) {
        this.srcDir = srcDir;
    }

    /**
     * Set the destination directory; required.
     */
    public void setTodir(File dstDir) {
        this.dstDir = dstDir;
    }



    /**
     * Sets whether to preserve the last modified time.
     */
    public void setPreserveLastModified(String preserve) {
        preserveLastModified = Project.toBoolean(preserve);
    }

    /**
     * Overwrite existing files even if the destination file is newer.
     *
     * <p>Defaults to false.
     */
    public void setOverwrite(boolean overwrite) {
        this.forceOverwrite = overwrite;
    }

    /**
     * "Flatten" included paths when copying, so that only the base names
     * of included files are used.
     */
    public void setFlatten(boolean flatten) {
        this.flatten = flatten;
    }

    /**
     * Sets the verbosity level: info when verbose, verbose otherwise.
     */
    public void setVerbose(boolean verbose) {
        if (verbose) {
            this.verbosity = Project.MSG_INFO;
        } else {
            this.verbosity = Project.MSG_VERBOSE;
        }
    }

    /**
     * Set whether to unzip empty directories.
     */
    public void setIncludeEmptyDirs(boolean includeEmpty) {
        this.includeEmpty = includeEmpty;
    }

    /**
     * Add a new fileset.
     */
    public void addFileset(FileSet set){
        filesets.addElement(set);
    }

    /**
     * Add a new destination mapper.
     */
    public Mapper createMapper() throws BuildException {
		// Only one destination mapper is allowed. Without one, flatten picks FlatFileNameMapper
		// and otherwise IdentityMapper is used.
		if (dstMapper != null) {
			throw new BuildException("Cannot define more than one mapper",
									 location);
		}
		dstMapper = new Mapper(project);
		return dstMapper;
    }

    /**
     * Add a new source mapper.
     */
    public Mapper createSourceMapper() throws BuildException {
		// Only one source mapper is allowed. Without one, IdentityMapper is used and suffix
		// mapping decides.
		if (srcMapper != null) {
			throw new BuildException("Cannot define more than one source mapper",
									 location);
		}
		srcMapper = new Mapper(project);
		return srcMapper;
    }


    public void execute() throws BuildException {

        validateAttributes();

        // the filesets fill in the fileUnzipSet

        for (int i = 0; i < filesets.size(); i++){
            FileSet fs = (FileSet) filesets.elementAt(i);
            DirectoryScanner ds = fs.getDirectoryScanner(project);

            // locate which zip files must be unzipped
            fs.getDir(project);
            String[] srcFiles = ds.getIncludedFiles();
            // Included names are resolved against fromdir, not the fileset's own directory. The
            // HashSet keeps each archive once, even when several names map to it.
            scan(srcDir, srcFiles);
        }

        // perform all zip file operations
        doUnzipOperations();
    }


    /**
     * Validate the attributes provided for each fileset.
     */
    protected void validateAttributes() throws BuildException{

        // The source suffixes and the destination suffix must be given together or not at all.
        if(suffixes != null && destsuffix == null){
        	throw new BuildException("Specify a destination suffix for source suffix mapping.");
        }

        if(destsuffix != null && suffixes == null){
        	throw new BuildException("Specify atvleast one source suffix for destination suffix mapping.");
        }

        if (filesets.size() == 0){
            throw new BuildException("Specify at least one fileset.");
        }

		if (dstDir == null){
            throw new BuildException("destdir must be set.");
        }

        if(srcDir == null){
            throw new BuildException("sourcedir must be set.");
        }
    }




    /**
     * Builds the set of archives to unzip.
     */
    protected void scan(File fromDir, String[] files) {

        FileNameMapper sm = null;

        if (srcMapper != null) {
            sm = srcMapper.getImplementation();
        } else {
        	sm = new IdentityMapper();
		}

        buildSet(fromDir, files, sm, fileUnzipSet);

    }


	protected void buildSet(File fromDir, String[] names,
	                          FileNameMapper sm, HashSet set) {
        String[] toUnzup = null;

        for (int i = 0; i < names.length; i++) {
        	File f;
            if ((f = mapFileName(fromDir,sm,names[i])) != null) set.add(f);
        }
    }


	/**
	 * A mapped name is used only when the mapper changed it and it names an existing file. If it
	 * names a directory, the entry is dropped without trying suffixes. Otherwise suffix mapping
	 * decides, so with the default IdentityMapper only suffix rules can select an archive.
	 */
	protected File mapFileName(File fromDir, FileNameMapper sm, String name){

		String[] t = sm.mapFileName(name);
		if(t != null && !t[0].equals(name)){

			String n = t[0];

			File f = new File(fromDir,n);

			if(f.exists()){
				if(f.isDirectory()) return null;
				return f;
			}
		};

		return mapSuffix(fromDir, name);
	}

	/**
	 * Only the first source suffix that ends the name is tried, and HashSet order is not fixed, so
	 * overlapping suffixes give no predictable choice. Example: "a.java" with ".java" and
	 * destination ".zip" tries "a.zip", then "a.java.zip" if ".java" is an exception.
	 */
	protected File mapSuffix(File fromDir, String name){

		if(suffixes == null || destsuffix == null) return null;

        Iterator i = suffixes.iterator();

    	while(i.hasNext()){
    		String s = (String) i.next();

    		if(name.endsWith(s)){

				String r = name.substring(0,name.length()-s.length()) + destsuffix;

				File f = new File(fromDir,r);

				if(f.exists()) return f;

				if(exceptions != null && exceptions.contains(s)){

					f = new File(fromDir,name + destsuffix);

					if(f.exists()) return f;
				}

				return null;
    		}
    	}

		return null;
	}





    /**
     * perform the unzip operations.
     */
    protected void doUnzipOperations() {

        Iterator i;

        i = fileUnzipSet.iterator();

   		while(i.hasNext()) {

	        File src =(File)i.next();

	        Vector files = new Vector();
	        Vector dirs = new Vector();

			try {
				ZipFile z;
				// When ZipFile rejects the archive, it is skipped only if a stream read finds no
				// first entry, which covers archives with zero entries. Otherwise the build fails.
				try { z = new ZipFile(src); }
				catch(ZipException ze){

					// lets see if it is a zip file containing zero entries

					ZipInputStream zis =
						new ZipInputStream(
							new BufferedInputStream(new FileInputStream(src)));

					try {
						if(zis.getNextEntry() != null)
							throw new BuildException("no zip file: " + src + ": " + ze);
					}
					finally {
						zis.close();
					}

					// ok, then it is a zipfile with no entries...

					// nothing to do, so skip it

					continue;
				}

				try {
				for (Enumeration e = z.entries(); e.hasMoreElements(); ) {

					ZipEntry ze = (ZipEntry) e.nextElement();

					new File(dstDir, ze.getName());

                    if (ze.isDirectory())
                        dirs.addElement(ze);
                    else
                        files.addElement(ze);
                }
                // This rebuilds fileCopyMap and dirCopyMap for the current archive only, so it
                // must run before doFileOperations for the same ZipFile.
                scan(dstDir,
                     (ZipEntry[]) files.toArray(new ZipEntry[files.size()]),
                     (ZipEntry[]) dirs.toArray(new ZipEntry[dirs.size()])
                    );

                // perform the necessary file/directory copies
                doFileOperations(z);
				} finally {
					z.close();
				}

            } catch (IOException io) {
                throw new BuildException("cannot read zip file: "
                                         + src + ": " + io);
            } catch (BuildException be) {
                throw be;
            } catch (Exception re) {
                re.printStackTrace(System.out);
                throw new BuildException("caught: " + re);
            }
        }

        // The count includes archives skipped for having no entries.
        log(""+fileUnzipSet.size()+" archive(s) done");
    }


    /**
     * Builds the mappings of archive entries to destination files.
     */
    protected void scan(File toDir, ZipEntry[] files, ZipEntry[] dirs) {

        FileNameMapper dm = null;

        if (dstMapper != null)
            dm = dstMapper.getImplementation();
        else if (flatten)
            dm = new FlatFileNameMapper();
        else
            dm = new IdentityMapper();

        fileCopyMap = new Hashtable();            // entry -> file
        dirCopyMap = new Hashtable();             // entry -> file

        buildMap(toDir, files, dm, fileCopyMap);
        if (includeEmpty)
            buildMap(toDir, dirs, dm, dirCopyMap);
    }

    /**
     * Add to the list of files to copy
     */
    protected void buildMap(File toDir, ZipEntry[] names, FileNameMapper dm, Hashtable map) {

        String[] toCopy = null;
        Vector vtoCopy = new Vector();

        for (int i = 0; i < names.length; i++) {
            // A destination mapper returning null leaves the entry out.
            if ((toCopy = dm.mapFileName(names[i].getName())) != null) {
                File dest = new File(toDir, toCopy[0]);
                // The entry is checked before anything from this archive is written, so an entry
                // that maps outside the destination fails the build with nothing extracted from
                // that archive.
                if (!isWithinDir(toDir, dest)) {
                    throw new BuildException("Entry " + names[i].getName()
                                             + " would be unzipped outside of "
                                             + toDir, location);
                }
                // Extract only when forced, when the target is missing, when file and directory
                // types differ, or when a file entry is newer than the target. Existing
                // directories are never re-created.
                if (forceOverwrite ||
                    !dest.exists() ||
                    dest.isDirectory() != names[i].isDirectory() ||
                    (!names[i].isDirectory() &&
                     names[i].getTime() > dest.lastModified())) {
                    map.put(names[i], dest);
                }
            }

        }
    }

    /**
     * Canonical paths resolve ".." and symbolic links. The separator in the prefix stops "/out"
     * from accepting "/outside/x", while "/out" itself still matches.
     */
    private boolean isWithinDir(File dir, File f) {
        try {
            String base = dir.getCanonicalPath();
            String path = f.getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return path.equals(base) || path.startsWith(prefix);
        } catch (IOException ioe) {
            throw new BuildException("Cannot resolve " + f + ": " + ioe.getMessage(), ioe, location);
        }
    }

    /**
     * Actually does the file (and possibly empty directory) copies.
     * This is a good method for subclasses to override.
     */
    protected void doFileOperations(ZipFile z) {
        // Hashtable order is not fixed, so entries may be extracted in any order.
        if (fileCopyMap.size() > 0) {
            log("Unzipping " + fileCopyMap.size() + " file" +
                (fileCopyMap.size() == 1 ? "" : "s") +
                " from " + z.getName() + " to " + dstDir.getAbsolutePath());
            Enumeration e = fileCopyMap.keys();
            while (e.hasMoreElements()) {
                ZipEntry fromFile = (ZipEntry) e.nextElement();
                File toFile = (File) fileCopyMap.get(fromFile);
				
				try {
					ZipUtils.unzip(z, fromFile, toFile);
				}
				catch(IOException ioe){
					
					String msg = "Failed to unzip " + fromFile.getName() + " to " + toFile
											   + " due to " + ioe.getMessage();
					throw new BuildException(msg, ioe, location);	
				}
                
            }
        }

        // dirCopyMap is filled only when empty directories are included.
        if (includeEmpty) {
            Enumeration e = dirCopyMap.elements();
            int count = 0;
            while (e.hasMoreElements()) {
                File d = (File) e.nextElement();
                if (!d.exists()) {
                    // A directory that cannot be created is only logged and does not fail the
                    // build. It is not counted.
                    if (!d.mkdirs()) {
                        log("Unable to create directory "
                            + d.getAbsolutePath(), Project.MSG_ERR);
                    } else {
                        count++;
                    }
                }
            }
            if (count > 0) {
                log("Unzipped " + count + " empty director" +
                    (count == 1 ? "y" : "ies") + " to " +
                    dstDir.getAbsolutePath());
            }
        }
    }

}
