package com.sap.ip.me.mdk.developmentTools.general.iDE;

import com.sap.ip.me.mdk.developmentTools.general.api.IDE;
import com.sap.ip.me.mdk.developmentTools.general.api.IPropertySystem;
import com.sap.ip.me.mdk.developmentTools.general.api.OpentoolsFactory;
import com.sap.ip.me.mdk.developmentTools.general.api.StringBasedFileFilter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

/**
 * 
 * This abstract class implements common functions needed by complex
 * operations on the IDEs, for which the different IDE implementors did
 * not agree on an extra API. But which can easily be implemented with
 * the more primitive operations defined for the IDEs in the IDE interface.  
 * 
 */
abstract public class AbstractIDE implements IDE {

	/**
	 * Category names are stored under CATEGS_PROPNAME as '>'-joined text, e.g. ">a>b". The paths
	 * of category a go under "classpathCategories.a", e.g. ">x.jar>y.jar". The leading '>' yields
	 * no empty token on reading.
	 */
	private final static String THIS_PROP_GROUP="com.sap.ip.me.mdk.developmentTools.general.iDE.AbstractIDE";
    private final static String CATEGS_PROPNAME="classpathCategories";

    /*
     * Replaces the classpath entries of the given category, rebuilds the full
     * project classpath from all stored categories and persists the categories
     * as project properties.
     */
    public void adjustProjectClassPathTo(
            Object project,
            List paths,
            Object category,
            boolean newPath)
            throws Exception {
       // This is a HashMap, so the full classpath lists categories in hash order, which is neither
       // stored order nor call order.
       HashMap categoryToClassPathList=new HashMap();
       IPropertySystem ips=OpentoolsFactory.getPropertySystemInstance();
       
        // This is null on first use for a project; only the given category is then kept.
        String classpathCategoriesString=ips.loadProperty(THIS_PROP_GROUP,CATEGS_PROPNAME,project);
    	if (classpathCategoriesString!=null) {
    		StringTokenizer categTokenizer=new StringTokenizer(classpathCategoriesString,">");
    		while (categTokenizer.hasMoreTokens()) {
    			String categoryHere=categTokenizer.nextToken();
    			String categoryValue=ips.loadProperty(THIS_PROP_GROUP,CATEGS_PROPNAME+"."+categoryHere,project);
    			StringTokenizer valueTokenizer=new StringTokenizer(categoryValue,">");
    			ArrayList classPath=new ArrayList();
    			while (valueTokenizer.hasMoreTokens()) {
    				String fileName=valueTokenizer.nextToken();
    				classPath.add(fileName);
    			}
    			categoryToClassPathList.put(categoryHere,classPath);
    		}
    	}
        // This replaces any stored paths of this category. The category must be a String and paths
        // an ArrayList, because both are cast back when saving.
        categoryToClassPathList.put(category,paths);
        List fullClassPath=new ArrayList();
        // Entries are not deduplicated; a path listed in two categories appears twice.
        for (Iterator it=categoryToClassPathList.values().iterator();it.hasNext();) {
        	List list=(List)it.next();
        	fullClassPath.addAll(list);
        }
        // The classpath is set before any property is saved, so if this throws, the stored
        // categories stay as they were.
        defineFullProjectClasspath(project,fullClassPath,newPath);
        StringBuffer allCategoriesPropertyValue=new StringBuffer();
        for (Iterator iterator=categoryToClassPathList.keySet().iterator();iterator.hasNext();) {
        	String categoryHere=(String)iterator.next();
        	allCategoriesPropertyValue.append(">");
        	allCategoriesPropertyValue.append(categoryHere);
        	ArrayList classpathHere=(ArrayList)categoryToClassPathList.get(categoryHere);
        	StringBuffer classPathAsString=new StringBuffer();
        	for (Iterator citerator=classpathHere.iterator();citerator.hasNext();) {
        		// Entries are saved via toString and read back as Strings; no path or category
        		// name may contain '>'.
        		String file=citerator.next().toString();
        		classPathAsString.append(">");
        		classPathAsString.append(file);
        	}
        	// Each category's paths are saved before the list naming it, so every listed category
        	// has a stored value once saving completes.
        	ips.saveProperty(THIS_PROP_GROUP,CATEGS_PROPNAME+"."+categoryHere,classPathAsString.toString(),project);
        }
        ips.saveProperty(THIS_PROP_GROUP,CATEGS_PROPNAME,allCategoriesPropertyValue.toString(),project);
    }
    
	/* (non-Javadoc)
	 * @see com.sap.ip.me.mdk.developmentTools.general.api.IDE#getSegmentsForFile(java.lang.Object, java.io.File)
	 */
	public String[] getSegmentsForFile(Object project, File fileInProject) {
		String projectPath=getCurrentProjectFolder(project);
		String filePathAsString = fileInProject.getAbsolutePath();

	      // Only the length of the project folder path is cut off, without checking, so the file
	      // must lie under that folder. E.g. folder /p and file /p/src/A.java give {"src",
	      // "A.java"}.
	      String fileRelativePath=filePathAsString.substring(projectPath.length());
	      ArrayList al=new ArrayList();
	      StringTokenizer st=new StringTokenizer(fileRelativePath,File.separator);
	      while (st.hasMoreTokens()) {
	          al.add(st.nextToken());
	      }
	      return (String[]) al.toArray(new String[al.size()]);
	}
    
    /** @param setAsDefaultCP  If true, sets the new classPath as the default classpath for the project;
     *									   if false, any default classpath is kept unaltered. */
    protected abstract void defineFullProjectClasspath(Object project,List completeRedefinedClassPath,boolean setAsDefaultCP) throws Exception; 
    
    public static String getSlashSeparatedNameFromStringArray(String[] nameSegements, char delim) {
        StringBuffer retVal=new StringBuffer();
        for (int i=0;i<nameSegements.length;i++) {
            retVal.append(delim);
            retVal.append(nameSegements[i]);
        }
        // Each segment is prefixed with delim and the first character is then dropped: {"a", "b"}
        // with '/' gives "a/b". An empty array throws here.
        return retVal.substring(1);
    }

    public static String[] getFileNameSegmentsForSlashSeparatedFileName(String fileName) {
      ArrayList retVal=new ArrayList();
      // Both slash kinds separate, and empty segments vanish: "/a//b\c" gives {"a", "b", "c"}, and
      // a leading slash is lost.
      StringTokenizer st=new StringTokenizer(fileName,"\\/");
      while (st.hasMoreTokens()) retVal.add(st.nextToken());
      return (String[])retVal.toArray(new String[retVal.size()]);
    }
    
    /**
     * The method makes sure jspFilename
     * ends with ".jsp". It removes any dots at the start and end of the string
     * and an existing ".jsp" suffix, then appends ".jsp"
     * @param jspFilename the file name to clean, may be null
     * @return the cleaned file name ending with ".jsp"
     */
    public  static String cleanJSPFileName(String jspFilename){
        // A null or all-dot name yields just ".jsp".
        if (jspFilename==null) jspFilename=""; 
        while (jspFilename.endsWith(".")) 
        	jspFilename=jspFilename.substring(0,jspFilename.length()-1);
        while (jspFilename.startsWith(".")) 
        	jspFilename=jspFilename.substring(1);
        // Dots are stripped first, so "..index.JSP." becomes "index.JSP" here and "index.jsp" in
        // the end. Only one suffix is removed, and the match ignores case.
        if (jspFilename.length()>=4 && jspFilename.substring(jspFilename.length()-4,jspFilename.length()).equalsIgnoreCase(".jsp"))
            jspFilename=jspFilename.substring(0,jspFilename.length()-4);
        jspFilename=jspFilename+".jsp";
        return jspFilename;
    }

	/* (non-Javadoc)
	 * @see com.sap.ip.me.mdk.developmentTools.general.api.IDE#getOutPathRelative(java.lang.Object, int)
	 */
	public abstract String getOutPathRelative(Object project, int i) throws Exception;

	/* (non-Javadoc)
	 * @see com.sap.ip.me.mdk.developmentTools.general.api.IDE#prepareNewProject(java.io.File, java.lang.String[], java.lang.String[], boolean)
	 */ 
	public abstract Object prepareNewProject(File projFolder, String[] srcPaths, String[] outPaths, boolean overwrite) throws Exception;

	/* (non-Javadoc)
	 * @see com.sap.ip.me.mdk.developmentTools.general.api.IDE#prepareNewProject(java.io.File, java.lang.String[], java.lang.String[])
	 */
	public abstract Object prepareNewProject(File projFolder, String[] srcPaths, String[] outPaths)	throws Exception;

	/* (non-Javadoc)
	 * @see com.sap.ip.me.mdk.developmentTools.general.api.IDE#addOutPathInProject(java.lang.Object, java.lang.String[])
	 */
	public abstract int addOutPathInProject(Object proj, String[] segments) throws Exception;

	/* (non-Javadoc)
	 * @see com.sap.ip.me.mdk.developmentTools.general.api.IDE#removeSrcPathInProject(java.lang.Object, java.lang.String)
	 */
	public abstract void removeSrcPathInProject(Object proj, String segment)  throws Exception;

	/* (non-Javadoc)
	 * @see com.sap.ip.me.mdk.developmentTools.general.api.IDE#addSrcPathInProject(java.lang.Object, java.lang.String[])
	 */
	public abstract int addSrcPathInProject(Object proj, String[] segments)  throws Exception;

	/* (non-Javadoc)
	 * @see com.sap.ip.me.mdk.developmentTools.general.api.IDE#createAnyFileInCurrentProject(java.lang.Object, java.lang.String, java.lang.String, int)
	 */
	public abstract File createAnyFileInCurrentProject(Object proj, String relativePathInProject, String content, int type)	throws Exception;

	/* (non-Javadoc)
	 * @see com.sap.ip.me.mdk.developmentTools.general.api.IDE#createJavaSourceFileInCurrentProject(java.lang.Object, java.lang.String, int)
	 */
	public abstract File createJavaSourceFileInCurrentProject(Object proj, String className, int type) throws Exception;

	/* (non-Javadoc)
	 * @see com.sap.ip.me.mdk.developmentTools.general.api.IDE#getUserDirectory()
	 */
	public abstract File getUserDirectory();

	/* (non-Javadoc)
	 * @see com.sap.ip.me.mdk.developmentTools.general.api.IDE#getAllNonAbstractClassesDerivedFromInCurrentProject(java.lang.Object, java.lang.String)
	 */
	public abstract List getAllNonAbstractClassesDerivedFromInCurrentProject(Object proj, String className);

	/* (non-Javadoc)
	 * @see com.sap.ip.me.mdk.developmentTools.general.api.IDE#updateProjectFromFilesSystem(java.lang.Object, com.sap.ip.me.mdk.developmentTools.general.api.StringBasedFileFilter)
	 */
	public abstract void updateProjectFromFilesSystem(Object projects, StringBasedFileFilter filter) throws IOException;

	/* (non-Javadoc)
	 * @see com.sap.ip.me.mdk.developmentTools.general.api.IDE#getSrcPath(java.lang.Object, int)
	 */
	public abstract File getSrcPath(Object proj, int i) throws Exception;

	/* (non-Javadoc)
	 * @see com.sap.ip.me.mdk.developmentTools.general.api.IDE#getOutPath(java.lang.Object, int)
	 */
	public abstract File getOutPath(Object proj, int i) throws Exception;

	/* (non-Javadoc)
	 * @see com.sap.ip.me.mdk.developmentTools.general.api.IDE#getOutPathCount(java.lang.Object)
	 */
	public abstract int getOutPathCount(Object projects) throws Exception;

	/* (non-Javadoc)
	 * @see com.sap.ip.me.mdk.developmentTools.general.api.IDE#getSourcePathCount(java.lang.Object)
	 */
	public abstract int getSourcePathCount(Object project) throws Exception;

	/* (non-Javadoc)
	 * @see com.sap.ip.me.mdk.developmentTools.general.api.IDE#rebuildCurrentProject(java.lang.Object, int[], int)
	 */
	public abstract boolean rebuildCurrentProject(Object projHandle,
			int[] classpathCategories,
			int counter);

	/* (non-Javadoc)
	 * @see com.sap.ip.me.mdk.developmentTools.general.api.IDE#openFileInEditor(java.lang.Object, java.lang.String[])
	 */
	public abstract void openFileInEditor(Object project,
			String[] segmentsForRootSrcPath) throws Exception;

	/* (non-Javadoc)
	 * @see com.sap.ip.me.mdk.developmentTools.general.api.IDE#getEmptyFoldersInProject(java.lang.Object, com.sap.ip.me.mdk.developmentTools.general.api.StringBasedFileFilter, com.sap.ip.me.mdk.developmentTools.general.api.StringBasedFileFilter)
	 */
	public abstract List getEmptyFoldersInProject(Object proj,
			StringBasedFileFilter pkgFilter,
			StringBasedFileFilter fileFilter) 
	throws IOException;

	/* (non-Javadoc)
	 * @see com.sap.ip.me.mdk.developmentTools.general.api.IDE#getAllFilesInProject(java.lang.Object, com.sap.ip.me.mdk.developmentTools.general.api.StringBasedFileFilter, com.sap.ip.me.mdk.developmentTools.general.api.StringBasedFileFilter)
	 */
	public abstract List getAllFilesInProject(Object proj,
			StringBasedFileFilter pkgFilter, StringBasedFileFilter fileFilter) 
	throws IOException;

	public abstract File getFileObjectFor(Object project, String[] relativeFilePath)
	throws IOException;

	/* (non-Javadoc)
	 * @see com.sap.ip.me.mdk.developmentTools.general.api.IDE#deleteFileFromProject(java.lang.Object, java.lang.String[])
	 */
	public abstract boolean deleteFileFromProject(Object project,
			String[] localSegments)
	throws IOException;

	/* (non-Javadoc)
	 * @see com.sap.ip.me.mdk.developmentTools.general.api.IDE#createFileInProject(java.lang.Object, java.lang.String[], boolean)
	 */
	public abstract File createFileInProject(Object project, String[] macrosPathSegments, boolean isDirectory) throws Exception;

	/* (non-Javadoc)
	 * @see com.sap.ip.me.mdk.developmentTools.general.api.IDE#getProjectName(java.lang.Object)
	 */
	public abstract String getProjectName(Object proj);

	/* (non-Javadoc)
	 * @see com.sap.ip.me.mdk.developmentTools.general.api.IDE#getCurrentProjectFolder(java.lang.Object)
	 */
	public abstract String getCurrentProjectFolder(Object proj);
}
