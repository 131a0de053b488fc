/*
 * Connects the plugin's IDE-neutral project operations to the Eclipse workspace and Java model:
 * project folders, files, source and output paths, the classpath, builds, type lookup and the
 * current selection. Every public method takes the project as a plain Object and casts it to
 * IProject, so callers must pass a workspace project. Some state lives in persistent project
 * properties rather than in fields: the output paths as a comma-separated list, and the libraries
 * this class added as a semicolon-separated list. prepareNewProject creates and opens the project
 * and its folders before it registers paths and the classpath, and later calls read back what it
 * stored. Path lookups mix the workspace API with plain java.io.File access under the project's
 * location.
 */
package com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.impl;

import com.sap.ip.me.mdk.developmentTools.general.api.StringBasedFileFilter;
import com.sap.ip.me.mdk.developmentTools.general.iDE.AbstractIDE;
import com.sap.ip.me.mdk.developmentTools.general.settings.IDESettings;
import com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.MIPlugin;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import org.eclipse.core.resources.ICommand;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.jdt.core.Flags;
import org.eclipse.jdt.core.IClasspathEntry;
import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jdt.core.IJavaModelMarker;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.IPackageFragmentRoot;
import org.eclipse.jdt.core.IRegion;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.ITypeHierarchy;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.internal.ui.JavaPlugin;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartReference;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.part.ISetSelectionTarget;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * This is the Eclipse 2.x IDE plugin connector ("bridge") that is responsible
 * for communication between our MIPlugin and the Eclipse IDE (2.x).
 **/
public class Eclipse2IDE extends AbstractIDE {

    /** * The project property key under which the libraries added by ourselves are stored. */
    private static QualifiedName ADDED_LIBS_QNAME =
        new QualifiedName(Eclipse2IDE.class.getName(), "addedLibraries");

    /** * The project property key under which all output paths of our project are stored. */
    private static QualifiedName OUTPATHS_QNAME =
        new QualifiedName(Eclipse2IDE.class.getName(), "project_outpaths");

    /** * The project property key under which all source paths of our project are stored. */
    private static QualifiedName SRCPATHS_QNAME =
        new QualifiedName(Eclipse2IDE.class.getName(), "project_srcpaths");

    /**
     * Joins output paths in the OUTPATHS_QNAME property; the readers split that property on a
     * literal comma, so the two must stay the same character.
     */
    private static final String PATHS_DELIMITER = ",";

    /**
     * List of source folders to be used in the current project in
     * Eclipse.
     **/
    private ArrayList srcPaths = new ArrayList();

    /**
     * List of out-folders to be used in the current project in
     * Eclipse.
     **/
    private ArrayList outPaths = new ArrayList();

 //-----------------------------------------------------------------------------------------------
    
    public String getCurrentProjectFolder(Object project) {
    	// A null project yields null, which the file-walking and path-building methods below rely
    	// on to find out whether a project is present.
    	IProject currentProject = (IProject) project;
        if (currentProject == null)
            return null;
        else
            return ((IResource) currentProject).getLocation().toFile().getAbsolutePath();
    }

    /**
     * Returns the workspace name of the project, which need not match the name of its folder on
     * disk.
     */
    public String getProjectName(Object project) {
        return ((IProject) project).getName();
    }

    /**
     * Creates each missing level of the nested folder path, outermost first, and returns the
     * innermost folder, or null for an empty or null array; for example
     * {"app-root","WEB-INF","classes"} makes app-root, then app-root/WEB-INF, then
     * app-root/WEB-INF/classes.
     */
    private IFolder createFolderInProject(String[] nameSegments, IProject project) throws Exception {
        if (nameSegments == null || nameSegments.length < 1)
            return null;
        else {
        	IFolder folder = null;
			for (int i = 0; i < nameSegments.length; i++) {
				// The first segment is resolved against the project and each later one against the
				// folder made in the step before, so the segments must be listed outermost first.
				if (i == 0) {
					folder = project.getFolder(nameSegments[0]);
				} else {
					folder = folder.getFolder(nameSegments[i]);
				}
				if (!((IResource) folder).exists())
					folder.create(true, true, null);
			}
            return folder;
        }
    }

    /**
     * Takes one project-relative path string rather than an array; it returns true for any
     * non-empty name, whether or not the folder existed, and false only for a null or empty name.
     */
    private boolean deleteFolderInProject(String nameSegments, IProject project) throws Exception {
        if (nameSegments == null || nameSegments.length() < 1)
            return false;
        else {
        	IFolder folder = null;
			folder = project.getFolder(nameSegments);
            if (((IResource) folder).exists())
                folder.delete(true, true, null);
            return true;
        }
    }

    /**
     * Creates a workspace file and any missing parent folders, then returns the matching
     * java.io.File; an existing file keeps its content, and a new file starts with a one-byte
     * stream.
     */
    public File createFileInProject(Object project, String[] nameSegments, boolean visible)
        throws Exception {
    	IProject iProject = (IProject) project;
        IFile file = null;
        if (nameSegments == null || nameSegments.length < 1)
            return null;
        // With a single segment the file lies directly in the project root, so there are no
        // folders to create.
        if (nameSegments.length == 1)
            // File is placed in the root folder of the project.
            file = ((IContainer) iProject).getFile(new Path(nameSegments[0]));
        else {
            // create the missing parent folders first
			IFolder folder = iProject.getFolder(nameSegments[0]);
			if (!((IResource) folder).exists())
				folder.create(true, true, null);
			// The loop stops one before the last segment, because the last segment is the file
			// name rather than a folder.
			for (int i = 1; i < (nameSegments.length - 1); i++) {
				folder = folder.getFolder(nameSegments[i]);
				if (!((IResource) folder).exists())
					folder.create(true, true, null);
			}
			file = folder.getFile(nameSegments[nameSegments.length - 1]);
        }
        if (!((IResource) file).exists())
            file.create(new ByteArrayInputStream(new byte[] { 20 }),
                        true, // boolean force,
                        null // IProgressMonitor monitor)
                    );
        // The result comes from the resource's location on disk, so it is an absolute OS path even
        // for projects stored outside the workspace folder.
        return new File(((IResource) file).getLocation().toOSString());
    }

    /**
     * Works on the file system directly, not through the workspace API, and returns File.delete's
     * result, which is false when the file is missing or cannot be deleted; a refresh such as
     * updateProjectFromFilesSystem brings the workspace back in line.
     */
    public boolean deleteFileFromProject(Object project, String[] nameSegments) throws IOException {
        File now = new File(getCurrentProjectFolder(project));
        for (int i = 0; i < nameSegments.length; i++)
            now = new File(now, nameSegments[i]);
        return now.delete();
    }

    /**
     * Builds the path segment by segment under the project folder without checking that it exists;
     * for example {"src","a.txt"} gives <projectFolder>/src/a.txt.
     */
    public File getFileObjectFor(Object project, String[] nameSegments) throws IOException {
        File now = new File(getCurrentProjectFolder(project));
        for (int i = 0; i < nameSegments.length; i++)
            now = new File(now, nameSegments[i]);
        return now;
    }

    /**
     * Returns project-relative segment arrays for folders that have no entries at all; a project
     * whose folder is null yields an empty list.
     */
    public List getEmptyFoldersInProject(
        Object project,
        StringBasedFileFilter fileFilter,
        StringBasedFileFilter recursionFilter)
        throws IOException {
        List retVal = new ArrayList();
        String currentProjectFolder = getCurrentProjectFolder(project);
        // The walk starts with an empty segment array, so an empty project root is reported as a
        // zero-length array if fileFilter accepts it.
        if (currentProjectFolder != null)
            getEmptyFoldersInProjectHelper(
                retVal,
                new String[] {
                },
                new File(currentProjectFolder),
                fileFilter,
                recursionFilter);
        return retVal;
    }

    /**
     * Only directories are descended into and only childless directories are reported, so files
     * never appear in the result and a folder that holds only other, empty folders is not itself
     * listed.
     */
    private void getEmptyFoldersInProjectHelper(
        List toAddTo,
        String[] folderName,
        File folderNow,
        StringBasedFileFilter fileFilter,
        StringBasedFileFilter recursionFilter)
        throws IOException {
        File[] children = folderNow.listFiles();
        if (children.length == 0) {
            // empty folder:
            String[] nameSegsNow = new String[folderName.length];
            System.arraycopy(folderName, 0, nameSegsNow, 0, folderName.length);
            if (fileFilter.accept(nameSegsNow, true))
                toAddTo.add(nameSegsNow);
        } else {
            for (int i = 0; i < children.length; i++) {
                File child = children[i];
                String[] nameSegsNow = new String[folderName.length + 1];
                System.arraycopy(folderName, 0, nameSegsNow, 0, folderName.length);
                nameSegsNow[nameSegsNow.length - 1] = child.getName();
                boolean isDir = child.isDirectory();
                // Descent depends only on recursionFilter; fileFilter plays no part in whether a
                // subtree is searched.
                if (isDir)
                    if (recursionFilter.accept(nameSegsNow, true))
                        getEmptyFoldersInProjectHelper(
                            toAddTo,
                            nameSegsNow,
                            child,
                            fileFilter,
                            recursionFilter);
            }
        }
    }

    /**
     * Lists every file and folder that fileFilter accepts as project-relative segment arrays, in
     * the order listFiles returns them, with each folder before its contents.
     */
    public List getAllFilesInProject(
        Object project,
        StringBasedFileFilter fileFilter,
        StringBasedFileFilter recursionFilter)
        throws IOException {
        List retVal = new ArrayList();
        String currentProjectFolder = getCurrentProjectFolder(project);
        if (currentProjectFolder != null)
            getAllFilesInProjectHelper(
                retVal,
                new String[] {
                },
                new File(currentProjectFolder),
                fileFilter,
                recursionFilter);
        return retVal;
    }

    private void getAllFilesInProjectHelper(
        List toAddTo,
        String[] folderName,
        File folderNow,
        StringBasedFileFilter fileFilter,
        StringBasedFileFilter recursionFilter)
        throws IOException {
        File[] children = folderNow.listFiles();
        for (int i = 0; i < children.length; i++) {
            File child = children[i];
            String[] nameSegsNow = new String[folderName.length + 1];
            System.arraycopy(folderName, 0, nameSegsNow, 0, folderName.length);
            nameSegsNow[nameSegsNow.length - 1] = child.getName();
            boolean isDir = child.isDirectory();
            // Each entry is tested with its real directory flag, so a filter can accept folders
            // and files differently; a folder may be listed yet not entered, or entered yet not
            // listed.
            if (fileFilter.accept(nameSegsNow, isDir))
                toAddTo.add(nameSegsNow);
            // The recursion test is separate from the listing test above, and for a folder both
            // are applied.
            if (isDir)
                if (recursionFilter.accept(nameSegsNow, true))
                    getAllFilesInProjectHelper(
                        toAddTo,
                        nameSegsNow,
                        child,
                        fileFilter,
                        recursionFilter);
        }
    }

    /**
     * Casts the project and hands over to the private overload, which does the work.
     */
    protected void defineFullProjectClasspath(Object project, List jarFiles, boolean newClassPath)
        throws Exception {
    	IProject currentProject = (IProject) project;
        defineFullProjectClasspath(currentProject, jarFiles, newClassPath);
    }

    /**
     * Replaces the project's classpath with its kept entries plus one library entry per jar, and
     * records in a project property which libraries it added, so that the next call can remove
     * them again.
     */
    private void defineFullProjectClasspath(
        IProject currentProject,
        List jarFiles,
        boolean newClassPath)
        throws CoreException {
        IJavaProject javaProject = JavaCore.create(currentProject);

        // collect entries added by ourselves before:
        ArrayList libsAddedByOurselfBefore = new ArrayList();
        // The property holds the paths added by the last call, separated by ';'; a missing
        // property means nothing was added before.
        String alreadyAddedLibsPropertyString =
            ((IResource) currentProject).getPersistentProperty(ADDED_LIBS_QNAME);
        if (alreadyAddedLibsPropertyString != null) {
            StringTokenizer st = new StringTokenizer(alreadyAddedLibsPropertyString, ";");
            while (st.hasMoreTokens()) {
                String libPathNow = st.nextToken();
                libsAddedByOurselfBefore.add(libPathNow);
            }
        }

        // get current class path:
        ArrayList allClasspathEntries = new ArrayList();
        IClasspathEntry[] formerClassPathEntries = javaProject.getRawClasspath();
        for (int i = 0; i < formerClassPathEntries.length; i++) {
            IClasspathEntry formerClassPathEntry = formerClassPathEntries[i];
            // Without newClassPath, entries are kept unless their path string matches one recorded
            // earlier, so user-added entries survive repeated calls.
            if (!newClassPath) {
                // keep all classpath entries except those added by ourselves before:
                if (!libsAddedByOurselfBefore.contains(formerClassPathEntry.getPath().toString()))
                    allClasspathEntries.add(formerClassPathEntry);
            } else {
                // keep only classpath entries with source content:
                if (formerClassPathEntry.getContentKind() == IPackageFragmentRoot.K_SOURCE)
                    allClasspathEntries.add(formerClassPathEntry);
            }
        }

        // new classpath:
        StringBuffer newLibsAddedByOurselfBeforePropertyString = new StringBuffer();
        Iterator iterator = jarFiles.iterator();
        // The first jar is handled before the loop so that ';' is written only between paths; for
        // example ["a.jar","b.jar"] gives "<abs>/a.jar;<abs>/b.jar", and an empty list gives an
        // empty property.
        if (iterator.hasNext()) {
            doFullClassPathSettingHelper(
                (String) iterator.next(),
                newLibsAddedByOurselfBeforePropertyString,
                allClasspathEntries);
        }
        while (iterator.hasNext()) {
            newLibsAddedByOurselfBeforePropertyString.append(';');
            // toString is used rather than a cast, so elements after the first may be any objects
            // whose string form is a file name.
            String fileName = iterator.next().toString();
            doFullClassPathSettingHelper(
                fileName,
                newLibsAddedByOurselfBeforePropertyString,
                allClasspathEntries);
        }

        // add the new classpath
        IClasspathEntry[] rawPath =
            (IClasspathEntry[]) allClasspathEntries.toArray(
                new IClasspathEntry[allClasspathEntries.size()]);
        try {
            // A failure to set the classpath is logged, not thrown, and the property below is
            // still written with the new list.
            javaProject.setRawClasspath(rawPath, null);
        } catch (JavaModelException e) {
            JavaPlugin.log(e);
        }

        //set property
        ((IResource) currentProject).setPersistentProperty(
            ADDED_LIBS_QNAME,
            newLibsAddedByOurselfBeforePropertyString.toString());
    }

    /**
     * Turns a jar name into an absolute path, appends that path to the property text and adds it
     * as a library entry with no source attachment; the same Path string is stored and later
     * matched, so removal works only if both forms agree.
     */
    private void doFullClassPathSettingHelper(
        String fileName,
        StringBuffer newLibsAddedByOurselfBeforePropertyString,
        ArrayList allClasspathEntries) {
        File file = new File(fileName);
        Path path = new Path(file.getAbsolutePath());
        newLibsAddedByOurselfBeforePropertyString.append(path.toString());
        IClasspathEntry classpathEntry = JavaCore.newLibraryEntry(path, null, null, false);
        allClasspathEntries.add(classpathEntry);
    }

    /**
     * The segments are joined with '/' into a project-relative path, so at least one segment is
     * required, and the file opens in the active page of the plugin's workbench window.
     */
    public void openFileInEditor(Object project, String[] fileNameSegments) throws Exception {
        IProject iProject = (IProject) project;
        String projectRelativeFileName = fileNameSegsToRelativeName(fileNameSegments);
        IFile theIFile = ((IContainer) iProject).getFile(new Path(projectRelativeFileName));
        org.eclipse.ui.ide.IDE.openEditor(((AbstractUIPlugin) MIPlugin.getDefault())
        .getWorkbench()
            .getActiveWorkbenchWindow()
            .getActivePage(),
            theIFile);
    }

    /**
     * Refreshes the whole project from disk, runs a full build and refreshes again so the build
     * output is seen, then reports false if any Java problem marker has error severity.
     */
    public boolean rebuildCurrentProject(
        Object project,
        int[] srcPaths,
        int targetOutPath) {
        try {
        	IProject iProject = (IProject) project;
            ((IResource) iProject).refreshLocal(IResource.DEPTH_INFINITE, null);
            iProject.build (IncrementalProjectBuilder.FULL_BUILD, null);
	        ((IResource) iProject).refreshLocal(IResource.DEPTH_INFINITE, null);
            IMarker[] markers =
                ((IResource) iProject).findMarkers(
                    IJavaModelMarker.JAVA_MODEL_PROBLEM_MARKER,
                    true,
                    IResource.DEPTH_INFINITE);
            // Warnings and infos do not fail the result; only one marker with SEVERITY_ERROR is
            // needed to return false.
            for (int i = 0; i < markers.length; i++)
                if (((Integer) markers[i].getAttribute(IMarker.SEVERITY)).intValue()
                    == IMarker.SEVERITY_ERROR)
                    return false;
            return true;
        } catch (CoreException e) {
            JavaPlugin.log(e);
            return false;
        }
    }

    /**
     * Counts the comma-separated entries of the stored output-path property; a project with no
     * property has zero output paths.
     */
    public int getOutPathCount (Object project)  throws Exception {
        String storedOutpaths = ((IProject) project).getPersistentProperty(OUTPATHS_QNAME);
        if (storedOutpaths != null) {
            StringTokenizer t = new StringTokenizer(storedOutpaths, ",");
            return t.countTokens();
        } else 
            return 0;
    }
    
    
    /**
     * Returns the whole stored comma-separated list, not a single path, whenever the index is
     * within the count; callers pick the entry by tokenizing.
     */
    public String getProjectOutPath(Object project, int outPathIndex) throws Exception {
        IProject iProject = (IProject) project;
        String storedOutpaths = ((IResource) iProject).getPersistentProperty(OUTPATHS_QNAME);
        int outPathCount = getOutPathCount (iProject);
        // An index at or beyond the count switches to a single default path, "classes", or
        // "app-root/WEB-INF/classes" for a JSP application, so with no stored paths index 0 yields
        // that default.
        if (outPathIndex >= outPathCount) {
            storedOutpaths = "classes";
            IDESettings is = IDESettings.getInstance();
            if (is.isJspApplication())
                storedOutpaths = "app-root/WEB-INF/classes";
        }
        return storedOutpaths;
    }

    /**
     * Skips outPathIndex tokens and resolves the next one under the project folder; for example
     * "classes,bin/x" with index 1 gives <projectFolder>/bin/x.
     */
    public File getOutPath(Object project, int outPathIndex) throws Exception {
        IProject iProject = (IProject) project;
        String storedOutpaths = getProjectOutPath(project, outPathIndex);
        StringTokenizer tokenizer = new StringTokenizer(storedOutpaths, ",");
        for (int i = 0; i < outPathIndex; i++)
            tokenizer.nextToken(); 
        return new File(getCurrentProjectFolder(iProject), tokenizer.nextToken());
    }

    /**
     * Like getOutPath, but returns the chosen entry as the project-relative string in which it was
     * stored.
     */
    public String getOutPathRelative(
        Object project,
        int outPathIndex
        ) throws Exception {

    	IProject iProject = (IProject) project;
        String storedOutpaths = getProjectOutPath(project, outPathIndex);
        StringTokenizer tokenizer = new StringTokenizer(storedOutpaths, ",");
        for (int i = 0; i < outPathIndex; i++)
            tokenizer.nextToken(); 
        return tokenizer.nextToken();
    }

    /**
     * Counts raw classpath entries of source kind; a project that JavaCore cannot turn into a Java
     * project makes the method throw.
     */
    public int getSourcePathCount(Object project) throws Exception {
    	IJavaProject jProject = getCurrentJavaProject(project);
        if (jProject == null) throw new Exception ("Current project (" + project + ") is not a Java Project");
        IClasspathEntry[] entries = jProject.getRawClasspath();
        int count = 0;
        for (int i = 0; i < entries.length; i++)
            if (entries[i].getEntryKind() == IClasspathEntry.CPE_SOURCE) count++;
        return count;
    }

    /**
     * The counter drops at each source entry and the loop stops once it goes below zero, so entry
     * is the n-th source entry counted from zero; for example [src A, lib, src B] with index 1
     * ends on src B.
     */
    public File getSrcPath(Object project, int srcPathIndex) throws Exception {
    	IJavaProject jProject = getCurrentJavaProject(project);
        if (jProject == null) throw new Exception ("Current project (" + project + ") is not a Java Project");
        IClasspathEntry[] entries = jProject.getRawClasspath();
        IClasspathEntry entry = null;
        for (int i = 0; i < entries.length && srcPathIndex >= 0; i++) {
            entry = entries[i];
            if (entry.getEntryKind() == IClasspathEntry.CPE_SOURCE)
                srcPathIndex--;
        }
        if (entry != null) {
            // A source entry's path is workspace-relative and starts with the project name, so the
            // first segment is dropped before the rest is resolved under the project folder.
            String[] segs = entry.getPath().segments();
            String [] projRelSegs = new String [segs.length - 1];
            System.arraycopy(segs,1,projRelSegs,0,projRelSegs.length);
            return getFileObjectFor(project, projRelSegs);
        } else
            return null;
    }

    /**
     * Refreshes the whole project tree from disk; the exclusion filter is not consulted, and
     * refresh errors are logged rather than thrown.
     */
    public void updateProjectFromFilesSystem (Object project, StringBasedFileFilter exclusionFilter) throws IOException {
    	IProject iProject = (IProject) project;
        try {
            if (iProject != null)
                ((IResource) iProject).refreshLocal(IResource.DEPTH_INFINITE, null);
        } catch (CoreException e) {
            JavaPlugin.log(e);
        }
    }

    public File getUserDirectory () {
        // Uses the JVM's user.home system property as the user directory.
        return new File(System.getProperty("user.home"));
    }

    /**
     * Turns a fully qualified class name into a path below the chosen source folder; for example
     * "com.x.Foo" becomes com/x/Foo.java with the platform separator, and the file and its folders
     * are created in the project.
     */
    public File createJavaSourceFileInCurrentProject (Object project, String fqClassName, int sourcePathIndex)  throws Exception {
        File sourcePath = getSrcPath(project, sourcePathIndex);
        String fileNameRelativeToSourcePath =
               fqClassName.replace('.',File.separatorChar)
               +  ".java";
        File javaFile = new File(sourcePath, fileNameRelativeToSourcePath);
        createFileInProject (project,getSegmentsForFile(project, javaFile),false);
        // The workspace file is looked up by the absolute file-system path, and the Java element
        // JavaCore.create returns is not kept; the method returns the java.io.File.
        JavaCore.create(((IProject) project).getFile(javaFile.getAbsolutePath()));
        return javaFile;
    }
    
    /**
     * Here the given name is used as-is under the given source path, with no package-to-folder
     * conversion and no extension added; the source path index is not consulted.
     */
    public File createAnyFileInCurrentProject (Object project, String fqClassName, String sourcePath,int sourcePathIndex)  throws Exception {
        String fileNameRelativeToSourcePath = fqClassName;
        File anyFile = new File(sourcePath, fileNameRelativeToSourcePath);
        createFileInProject (project,getSegmentsForFile(project, anyFile),false);
        JavaCore.create(((IProject) project).getFile(anyFile.getAbsolutePath()));
        return anyFile;
    }
    
    /**
     * Creates the folder in any case, appends it as a source entry only if no raw entry has the
     * same full path, and returns the total number of raw classpath entries, which counts all
     * kinds, not only source folders.
     */
    private int addSrcPathInProject(String[] srcPathFolderNameSegments, IJavaProject jProject) throws Exception {
        if (jProject == null || srcPathFolderNameSegments == null || srcPathFolderNameSegments.length == 0)
            throw new Exception("Parameters can't be null or empty!");

        //first create the folder anyway:
			IFolder folder =
				createFolderInProject(
					srcPathFolderNameSegments,
					jProject.getProject());
      
        // now see if this path is already part of the classpath;
        IClasspathEntry[] oldEntries = jProject.getRawClasspath();
        boolean exists = false;
        for (int i = 0; i < oldEntries.length; i++) {
            // Matching compares full workspace paths such as /Project/src, so a folder given in
            // another form is not seen as already present.
            if (oldEntries[i].getPath().toString().equals(((IResource) folder).getFullPath().toString()))
                exists = true;
        }
        // add is 1 for a new entry and 0 otherwise; with 3 existing entries a new folder yields a
        // 4-entry array with the source entry last, and the method returns 4.
        int          add         = (!exists)?1:0;
        IClasspathEntry[] newEntries  = new IClasspathEntry[oldEntries.length+add];
        for (int i = 0; i < oldEntries.length; i++)
            newEntries[i] = oldEntries[i];

        if (!exists) {
            // the new entry: append it at end of array.
            IClasspathEntry sourceEntry = JavaCore.newSourceEntry(((IResource) folder).getFullPath());
            newEntries[newEntries.length-add] = sourceEntry;
            // The classpath is written only when an entry was added, so a repeat call leaves it
            // untouched.
            jProject.setRawClasspath(newEntries, null);
        }

        return  newEntries.length;
    }

    /**
     * Deletes the folder first, then builds its full workspace path to find and drop the matching
     * classpath entry; the path can be built after deletion because a folder handle does not need
     * the folder to exist.
     */
    private void removeSrcPathInProject(String srcPathFolderNameSegments,  IJavaProject jProject)throws Exception {
        if (jProject == null || srcPathFolderNameSegments == null || srcPathFolderNameSegments.length() == 0)
            throw new Exception("Parameters can't be null or empty!");
        else {
            deleteFolderInProject(srcPathFolderNameSegments,  jProject.getProject());
            IFolder folder = jProject.getProject().getFolder(srcPathFolderNameSegments);
            String srcPathFullName = ((IResource) folder).getFullPath().toString();
           
            // if it is part of current classpath, then remove it also from the classpath now;
            IClasspathEntry[] oldEntries = jProject.getRawClasspath();
            boolean exists = false;
            for (int i = 0; i < oldEntries.length; i++) {
                if (oldEntries[i].getPath().toString().equals(srcPathFullName))
                    exists = true;
            }
            if (exists) {
                // The new array is one shorter than the old, and entries are copied over in order,
                // skipping the path being removed.
                IClasspathEntry[] newEntries = new IClasspathEntry[oldEntries.length-1];
                int j = 0;
                for (int k = 0; k < oldEntries.length; k++)
                    if (!oldEntries[k].getPath().toString().equals(srcPathFullName)) {
                        newEntries[j] = oldEntries[k];
                        j++;
                    }
                jProject.setRawClasspath(newEntries, null);              
            }

        }
    }
    
    /**
     * Public form taking the project as an Object; it resolves the Java project and returns the
     * classpath entry count from the private overload.
     */
    public int addSrcPathInProject(Object project, String[] srcPathFolderNameSegments)  throws Exception { 
        return addSrcPathInProject(srcPathFolderNameSegments, getCurrentJavaProject(project));
    }

    public void removeSrcPathInProject(Object project, String srcPathFolderNameSegments) throws Exception {
        removeSrcPathInProject(srcPathFolderNameSegments, getCurrentJavaProject(project));
    }
    
    /**
     * Appends the joined folder path to the stored comma-separated list and returns the new count;
     * for example "classes" plus {"bin","x"} stores "classes,bin/x" and returns 2.
     */
    private int addOutPathInProject(String[] outPathFolderNameSegments, IJavaProject jProject)  throws Exception {
        if (jProject == null || outPathFolderNameSegments == null || outPathFolderNameSegments.length == 0)
            throw new Exception("Parameters can't be null or empty!");

        String storedOutpaths = ((IResource) jProject.getProject()).getPersistentProperty(OUTPATHS_QNAME);
        
        //anyway first create it in file system
        createFolderInProject(outPathFolderNameSegments,  jProject.getProject());

        // add our outpath:
        if (storedOutpaths != null && ! storedOutpaths.equals("")) {
            storedOutpaths = storedOutpaths + PATHS_DELIMITER + concatFolderSegments(outPathFolderNameSegments);
        } else {
            // first out path - so set it:
            storedOutpaths = concatFolderSegments(outPathFolderNameSegments);
            IPath newPath = ((IResource) jProject.getProject().getFolder(concatFolderSegments(outPathFolderNameSegments))).getFullPath();
            jProject.setOutputLocation(newPath, null);
        }
        
        // commit our path:
        ((IResource) jProject.getProject()).setPersistentProperty(OUTPATHS_QNAME, storedOutpaths); 
        StringTokenizer t = new StringTokenizer(storedOutpaths,",");
        return t.countTokens();
    }

    public int addOutPathInProject(Object project, String[] outPathFolderNameSegments) throws Exception {
        return addOutPathInProject(outPathFolderNameSegments, getCurrentJavaProject(project));
    }
    
    /**
     * Joins segments with '/' to form a project-relative path; the array must hold at least one
     * element, since the first is read unconditionally.
     */
    private String fileNameSegsToRelativeName(String[] segments) {
        StringBuffer sb = new StringBuffer();
        sb.append(segments[0]);
        for(int i=1; i<segments.length; i++) {
            sb.append('/');
            sb.append(segments[i]);
        }
        return sb.toString();
    }
    
    /**
     * Joins the first min(length, count) segments with '/'; for example {"a","b","c"} with count 2
     * gives "a/b", and a count of zero or less gives "".
     */
    private String concatFolderSegments(String[] segments, int count) {
    	StringBuffer result = new StringBuffer();
    	int min = Math.min(segments.length, count);
    	for (int i = 0; i < min; i++) {
    		if (i == 0)
    			result.append(segments[0]);
    		else
    			result.append("/").append(segments[i]);
    	}    		
    	return result.toString();
    }

    /**
     * Joins all segments with '/'.
     */
    private String concatFolderSegments(String[] segments) {
    	return concatFolderSegments(segments, segments.length);
    }
    
    
    //---------------------------------------------------------------------------
    // new project creation:
    
    public void addServiceNatureToProject(IProject project) {
    }
    
    /**
     * Creates a project without the service nature by delegating with isServiceProject set to
     * false.
     */
    public Object prepareNewProject(
    	File projectRootFolder,
    	String[] initialSrcPathFolderNameSegments,
    	String[] initialOutPathFolderNameSegments  
    	) throws Exception {
        return prepareNewProject
                    (
                    projectRootFolder, 
                    initialSrcPathFolderNameSegments,
                    initialOutPathFolderNameSegments,
                    false
                    );
    }

    /**
     * Creates or reuses a workspace project named after the root folder, opens it, makes the
     * initial source and output folders, registers the output path, sets a two-entry classpath and
     * the Java builder, then selects it in the UI and returns the IProject.
     */
    public Object prepareNewProject(
        File projectRootFolder,
        String[] initialSrcPathFolderNameSegments,
        String[] initialOutPathFolderNameSegments,
        boolean isServiceProject)
        throws Exception {
        IPath projectLocation = new Path(projectRootFolder.getAbsolutePath());
        
        IWorkspace    workspace     = ResourcesPlugin.getWorkspace();
        File defaultWorkspaceRootRootFolder = new File(workspace.getRoot().getLocation().toString());
        File          rootRootFolder         = projectRootFolder.getParentFile();
        // Only if base folder is the root of workspace aka NOT a subdirectory
        // of it -> use default project creation
		if (defaultWorkspaceRootRootFolder.equals(rootRootFolder)) {
		  projectLocation = null;
		} 
        IProject      project       = workspace.getRoot().getProject(projectRootFolder.getName());
        IProjectDescription desc    = workspace.newProjectDescription("SAPmi Project");
        desc.setLocation(projectLocation);

		// Both variants carry the Java nature and the plugin's nature; a service project also gets
		// the service nature.
		if (isServiceProject) {
            String[] nature = {JavaCore.NATURE_ID, MIPlugin.getMINatureID(), MIPlugin.getServiceNatureID()};
            desc.setNatureIds(nature);
		}
		else {
            String[] nature = {JavaCore.NATURE_ID, MIPlugin.getMINatureID()};
            desc.setNatureIds(nature);
    	}
        
        // An existing project is neither re-created nor given the new description, so its natures
        // and location stay as they were.
        if (!((IResource) project).exists())
            project.create(desc, null);

		// The project must be open before folders, properties or the Java model can be used on it.
		if (!project.isOpen())
			project.open(null);
			
        ((IResource) project).getName();
        String fullpath = ((IResource) project).getFullPath().toOSString();
        String location = ((IResource) project).getLocation().toOSString();
        
		createFolderInProject(
            initialSrcPathFolderNameSegments,
            project);

		createFolderInProject(
            initialOutPathFolderNameSegments,
            project);

        IJavaProject jProject = JavaCore.create(project);
        
        fullpath = (( IResource) jProject.getProject()).getFullPath().toOSString();
        location = (( IResource) jProject.getProject()).getLocation().toOSString();

        // set project outpaths
        addOutPathInProject (initialOutPathFolderNameSegments,jProject);

        // The source entry is built from the project's full path plus the joined segments, so it
        // refers to the same folder created above.
        IClasspathEntry sourceEntry =
		    JavaCore.newSourceEntry(
                jProject.getPath().append(
                    concatFolderSegments(initialSrcPathFolderNameSegments)));
        
        // set default classpath
        IClasspathEntry jreLibEntry = JavaCore.newVariableEntry(new Path("JRE_LIB"),new Path("JRE_SRC"),new Path("JRE_SRCROOT"));
        

        IClasspathEntry[] entries =  new IClasspathEntry[2];
        entries[0] = sourceEntry;
        entries[1] = jreLibEntry;
        // The classpath is replaced, not merged, so any earlier entries of a reused project are
        // dropped.
        jProject.setRawClasspath(entries,null);

        //set builder
        IProjectDescription d = jProject.getProject().getDescription();
        ICommand          command = d.newCommand();
        command.setBuilderName("org.eclipse.jdt.core.javabuilder");
        ICommand[] buildSpec = new ICommand[1];
        buildSpec[0] = command;
        // The build spec is replaced by one command for the Java builder, dropping any other
        // builders of a reused project.
        d.setBuildSpec(buildSpec);
        jProject.getProject().setDescription(d, null);
        
        //select new project
        Eclipse2IDE.selectAndReveal(jProject.getProject(), ((AbstractUIPlugin) MIPlugin.getDefault()).getWorkbench().getActiveWorkbenchWindow());
        
        return project;
    }
    
    /**
     * Finds the given type, builds a region of that type plus all source package roots of the
     * project, and collects subtypes within that region that pass the flag tests below.
     */
    public List getAllNonAbstractClassesDerivedFromInCurrentProject
        (Object project, String fullyQualifiedName) {
        ArrayList retVal = new ArrayList();
        IJavaProject iProject = getCurrentJavaProject(project);
        try {
            IType type = iProject.findType(fullyQualifiedName);
            IRegion region= JavaCore.newRegion();
            region.add(type);

            IClasspathEntry[] classpath= iProject.getResolvedClasspath(true);
            for (int i= 0; i < classpath.length; i++) {
                IClasspathEntry iClasspathEntry = classpath[i];
                // Only source entries contribute roots, so subtypes that exist only in jars or
                // other libraries are not found.
                if (iClasspathEntry.getEntryKind() == IClasspathEntry.CPE_SOURCE) {
                IPackageFragmentRoot[] packageFragmentRoots =
                    iProject.getPackageFragmentRoots(iClasspathEntry);
                for (int j=0;j<packageFragmentRoots.length;j++) {
                    region.add(packageFragmentRoots[j]);
                }
                }
            }

            ITypeHierarchy hierarchy= iProject.newTypeHierarchy(region, null);

            IType[] classes = hierarchy.getAllSubtypes(type);
            for (int i = 0; i < classes.length; i++) {
                IType aClass = classes[i];
                int flags = aClass.getFlags();
                // Each test masks one modifier bit and compares it with that bit's own value, so
                // it is true only when the bit is set.
                boolean isAbstract = (flags & Flags.AccAbstract) == 1024;
                boolean isProtected = (flags & Flags.AccProtected) == 4;
                boolean isNotDirectlyInstantiableInnerMember = aClass.isMember() || ((flags & Flags.AccStatic) == 8);
                                 
                // A type is kept only if it is not abstract, not protected, and is either a member
                // type or declared static.
                if (!isAbstract && !isProtected && isNotDirectlyInstantiableInnerMember)	// test whether it is class member and not directly instantiable
                retVal.add(aClass.getFullyQualifiedName());
            }
            return retVal;
        } catch (Exception e) {
            JavaPlugin.log(e);
        }
        return retVal;
    }
   
//  INTERNAL HELPER METHODS
    
    /**
     * Selects and reveals the given resource in all parts of the active workbench window
     * which show the resource. Does nothing if the resource is <code>null</code>.
     * @param resource the resource to reveal
     */
    public static void selectAndReveal(IResource resource, IWorkbenchWindow window) {
        // validate the input
        if (window == null || resource == null)
            return;
        // With no active page there are no parts to reveal the resource in.
        IWorkbenchPage page = window.getActivePage();
        if (page == null)
            return;

        // for a project, reveal its first folder instead
        if (resource instanceof IProject) {
            try {
                    IProject ppp = (IProject) resource;
                    IResource [] members = ppp.members();
                    for (int i=0;i<members.length;i++) {
                        if (members[i] instanceof IFolder) {
                            resource = members[i];
                            break;
                        }
                    }
            } catch (CoreException e) {
                JavaPlugin.log(e);
            }
        }

        // show resource view and reveal resource
        final IStructuredSelection selection = new StructuredSelection(resource);
        // get all the view and editor parts
        List parts = new ArrayList();
        // Views and editors are both searched, since either kind of part may accept a selection.
        parts.addAll(Arrays.asList(page.getViewReferences()));
        parts.addAll(Arrays.asList(page.getEditorReferences()));
        for (Iterator i = parts.iterator(); i.hasNext();) {
            IWorkbenchPartReference ref = (IWorkbenchPartReference) i.next();
            // Passing false returns only parts that already exist, so views that have not been
            // restored are skipped, not created.
            IWorkbenchPart part = ref.getPart(false);
            if (part != null) {
                // A part that is not itself a selection target is asked for an adapter; the Class
                // object is loaded once and cached in a static field.
                ISetSelectionTarget target = (ISetSelectionTarget)
                    ((part instanceof ISetSelectionTarget) ? part : part.getAdapter(iSetSelectionTargetClass == null ? (iSetSelectionTargetClass = loadClass("org.eclipse.ui.part.ISetSelectionTarget")) : iSetSelectionTargetClass));
                if (target != null) {
                    final ISetSelectionTarget finalTarget = target;
                    finalTarget.selectReveal(selection);
                }
            }
        }
    }
    
    /**
     * Convenience method to get the java project for a project resource.
     * @param project the project resource whose java project is to be found
     * @return the IJavaProject corresponding to the given project resource.
     */

     public static IJavaProject getCurrentJavaProject(Object project) {
        // Wraps the project in the Java model; the Object must be an IProject, since it is cast.
        return JavaCore.create((IProject) project);
     }

    /**
     * Tries three sources in turn: the Resource Navigator's selection, the Package Explorer's
     * selection, then the window's current selection adapted to a resource, and returns the
     * project of the first match or null.
     */
    public static IProject getCurrentProject() {
        try {
            IStructuredSelection selection =
                (IStructuredSelection)
                ((AbstractUIPlugin) MIPlugin.getDefault())
                    .getWorkbench().getActiveWorkbenchWindow().getSelectionService().getSelection(
                        "org.eclipse.ui.views.ResourceNavigator");

            // A selection whose element is not a resource makes the cast throw; the error is
            // logged and the next source is tried.
            IResource selectedResource = (IResource) selection.getFirstElement();
            if (selectedResource != null)
                return selectedResource.getProject();
        } catch (Exception e) {
            JavaPlugin.log(e);
        }
        try {
            IStructuredSelection selection =
                (IStructuredSelection)
                ((AbstractUIPlugin) MIPlugin.getDefault())
                    .getWorkbench().getActiveWorkbenchWindow().getSelectionService().getSelection(
                        "org.eclipse.jdt.ui.PackageExplorer");

            IJavaElement selectedResource2 = (IJavaElement) selection.getFirstElement();
            // A Java element's project is turned into an IProject through the adapter mechanism,
            // using the cached Class object.
            if (selectedResource2 != null)
                return
                    (IProject) (selectedResource2.getJavaProject())
                        .getAdapter(iProjectClass == null ? (iProjectClass = loadClass("org.eclipse.core.resources.IProject")) : iProjectClass);
        } catch (Exception e) {
            JavaPlugin.log(e);
        }

            // apparently neither PackageExplorer nor ResourceNavigator has the focus;
            // try to query the selectionService for a selection:
            ISelection simple = 
            	((AbstractUIPlugin) MIPlugin.getDefault()).getWorkbench().
                getActiveWorkbenchWindow().getSelectionService().getSelection();
            try {
                if (simple instanceof IStructuredSelection) {
                    Object o = ((IStructuredSelection)simple).getFirstElement();
                    if (o != null && o instanceof IAdaptable) {
                        IAdaptable  adaptable = (IAdaptable)o;
                        // The selected object only needs to adapt to IResource, so other element
                        // types can also lead to a project.
                        IResource res = (IResource)adaptable.getAdapter(iResourceClass == null ? (iResourceClass = loadClass("org.eclipse.core.resources.IResource")) : iResourceClass);
                        if (res != null)
                            return res.getProject();
                    }
                }
            } catch (Exception e) {
                JavaPlugin.log(e);
            }
        // no currently selected project could be found:
        return null;
    }

    /**
     * Cached Class objects for adapter lookups, each filled by loadClass on first use and kept for
     * later calls.
     */
    static Class iSetSelectionTargetClass;
    static Class iProjectClass;
    static Class iResourceClass;

    /**
     * Loads a class by name and turns ClassNotFoundException into NoClassDefFoundError, so callers
     * need no checked-exception handling.
     */
    static Class loadClass(String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException exception) {
            throw new java.lang.NoClassDefFoundError(exception.getMessage());
        }
    }
}
