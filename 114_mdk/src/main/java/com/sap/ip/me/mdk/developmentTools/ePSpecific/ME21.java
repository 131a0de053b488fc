/*
 * Creates, classifies, packages and unpacks application projects laid out with a private java
 * source folder and a public app-root folder whose WEB-INF holds web.xml, lib, classes and srclib.
 * Project creation runs in a fixed order: build the folders, register the project with the IDE
 * obtained from OpentoolsFactory, fill it from templates or an unpacked archive, refresh the IDE
 * from the file system, then set the core class path. The make*Archive methods gather archive
 * entry names mapped to open input streams through path-segment filters handed to
 * IDE.getAllFilesInProject, then write all of them in one pass. The unpack* methods read that same
 * layout back, sending nested source zips to the first source path and writing every other file
 * through pathInside so that it cannot leave the project folder. Three list fields cache the
 * servlet, JSP and portal-component lookups between calls of their reset methods.
 */
package com.sap.ip.me.mdk.developmentTools.ePSpecific;

import com.sap.ip.me.mdk.developmentTools.general.AbstractProfiles;
import com.sap.ip.me.mdk.developmentTools.general.Profiles;
import com.sap.ip.me.mdk.developmentTools.general.api.EP;
import com.sap.ip.me.mdk.developmentTools.general.api.FileNotExistException;
import com.sap.ip.me.mdk.developmentTools.general.api.IDE;
import com.sap.ip.me.mdk.developmentTools.general.api.OpentoolsFactory;
import com.sap.ip.me.mdk.developmentTools.general.api.StringBasedFileFilter;
import com.sap.ip.me.mdk.developmentTools.general.settings.IDESettings;
import com.sap.ip.me.mdk.developmentTools.general.settings.MDKInstallation;
import com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.MIPlugin;
import com.sap.ip.me.mdk.util.Files;
import com.sap.ip.me.mdk.util.Stream;
import com.sap.ip.me.mdk.util.Strings;
import com.sap.ip.me.mdk.util.Templating;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jdt.internal.ui.JavaPlugin;
import org.eclipse.jdt.ui.JavaUI;

/**
 *  Implementation of the EP interface.
 */

public class ME21 implements EP {

	/**
	 * Fully qualified type names handed to the IDE's subclass search to find portal components and
	 * servlets in a project.
	 */
	public static final String IPORTAL_COMPONENT_FQ_NAME				= "com.sap.ip.me.mdk.prt.component.IPortalComponent";
    public static final String SERVLET_INTERFACE_FQ_NAME				= "javax.servlet.Servlet";
    public static final String ME_APPLICATION_NAME                      = "ME_APPLICATION_NAME";
    public static final String MI_APPLICATION_NAME                      = "MI_APPLICATION_NAME";
    
    /**
     * Resource folder of the project templates; the subfolder constants that follow are appended
     * to it with "/" to pick the template set for JSP, AWT or the jsp/smartsync variant.
     */
    public static final String MIPROJECT_TEMPLATE_ROOTFOLDER			= "projecttemplates";
    public static final String MIPROJECT_JSPTEMPLATE 				    = "jsp";
    public static final String MIPROJECT_AWTTEMPLATE 					= "awt";
    public static final String MIPROJECT_SMARTSYNCJSPTEMPLATE 			= "jsp/smartsync";    
    public static final String WEBAPPS_FOLDER                 			= "/webapps/";    
    
    /**
     * Folder names of the project layout; SRC_FOLDER ("java") is the private source root and
     * APPL_FOLDER ("app-root") is the public root that becomes the root of a built war.
     */
    public static final String APPL_WEBINF   							= "WEB-INF";
    public static final String SRCLIB_FOLDER 							= "srclib";    
    public static final String WAR_SRC_FOLDER							= "src";    
    public static final String SRC_FOLDER                               = "java";
    public static final String APPL_FOLDER                              = "app-root";
    /**
     * APPL_FOLDER_DEST is used as a path prefix when writing into app-root; APPL_FOLDER_WARFILE is
     * the zip-name prefix given for app-root content, and the leading "/" that the naming code
     * would otherwise produce is stripped, so that content is named from the archive root.
     */
    public static final String APPL_FOLDER_DEST                         = APPL_FOLDER + "/";
    public static final String APPL_FOLDER_WARFILE                      = "";
    public static final String PROPERTIES_FOLDER                        = "properties";
    public static final String CLASSES_FOLDER                        		= "classes";
    
    /**
     * Archive-relative paths: WEB-INF/lib/ receives the compiled-classes jar and WEB-INF/srclib/
     * receives the source and JSP zips; unpackWarArchive matches incoming entries against these
     * same strings.
     */
    public static final String SRC_LIB_FOLDER                           = SRCLIB_FOLDER + "/";
    public static final String APPL_LIB_FOLDER                          = APPL_WEBINF + "/lib/";
    public static final String APPL_SRCLIB                              = APPL_WEBINF+"/"+SRCLIB_FOLDER+"/";
    public static final String APPL_CLASSES                             = APPL_WEBINF+"/"+CLASSES_FOLDER;
    
    /**
     * Lookup results filled by the reInit methods and cleared to null by the reset methods; each
     * getter below re-queries before it returns, so these hold only the result of the latest
     * query.
     */
    List portalComponentPossibilites;
    List jspPossibilites;
    List servletPossibilites;
    
    /**
     * Returns the first quoted substring of the line that Files.findTextinFile locates, or the
     * whole found text when it contains no quote, or null when nothing matches or the search
     * throws.
     */
    public final static String findMEProjectName(File file, String[] extension, String searchString) {
        String meAppl = null;
		try {
			// The final true argument is passed straight to Files.findTextinFile; the returned
			// value is treated as the matching text.
			meAppl = Files.findTextinFile(file, extension, searchString, true);
            if (meAppl != null) {
                // Example: a found line of  NAME = "shop";  has its first quote at index 7 and its
                // next quote at index 12, so "shop" is returned. A quote at index 0 fails the
                // found > 0 test and the text is returned unchanged.
                int found = meAppl.indexOf("\"");
                if (found > 0) {
                    int foundend = meAppl.indexOf("\"",found+1);
                    meAppl = meAppl.substring(found+1,foundend);    
                }                
            }
		} catch (Exception e) {
			// If no closing quote follows, indexOf returns -1 and substring throws; the exception
			// is logged here and meAppl still holds the raw found text, which is returned.
			JavaPlugin.log(e);
		} 
        return meAppl;
    }

    /**
     * Creates <root>/<name> with java and app-root/WEB-INF/lib below it. Only the project folder
     * uses mkdirs; the rest use mkdir in parent-before-child order, so each parent exists when its
     * child is made. Existing folders are left as they are.
     */
    public File createMIProjectFileAndFolderStructure(String projectRootRootFolder, String projectName) throws IOException {
    	File projectFolder 		= new File(projectRootRootFolder, projectName);
        File privateFolder       = new File(projectFolder, SRC_FOLDER);
        File publicFolder    	= new File(projectFolder, APPL_FOLDER); 
        File priwebinfFolder 	= new File(publicFolder, APPL_WEBINF); 
        File priLibFolder    	= new File(priwebinfFolder, "lib");
        
        // mkdir failures are not checked; a folder that cannot be made only shows up later when
        // files are written into it.
        projectFolder.mkdirs();        
        publicFolder.mkdir();
        privateFolder.mkdir();
        priwebinfFolder.mkdir();
        priLibFolder.mkdir();
       
    	return projectFolder;
    }

    
    /**
     * Adds app-root/mimes and app-root/css. Because plain mkdir is used, app-root must already
     * exist, so this is called after createNewMIProjectBasicFunctions; the project argument is not
     * read here.
     */
    public File createMIProjectExtendedFolderStructure(Object project, String projectRootRootFolder, String projectName) throws IOException {
    	File projectFolder 		= new File(projectRootRootFolder, projectName);
        File privateFolder       = new File(projectFolder, SRC_FOLDER);
        File publicFolder    	= new File(projectFolder, APPL_FOLDER); 
        File pubMimesFolder		= new File(publicFolder, "mimes");
        File pubCssFolder    	= new File(publicFolder, "css");        
       
        // Return values are ignored, so an existing folder is not an error.
        pubMimesFolder.mkdir();
        pubCssFolder.mkdir();
       
    	return projectFolder;
    }

    
    /**
     * Lays out an AWT project: only the project folder and its java source folder, with no
     * app-root or WEB-INF.
     */
    public File createAWTProjectFileStructure(String projectRootRootFolder, String projectName) throws IOException {
    	File projectFolder 		= new File(projectRootRootFolder, projectName);
        File privateFolder       = new File(projectFolder, SRC_FOLDER);
        
        
        projectFolder.mkdirs();   
        privateFolder.mkdir();
        
       
    	return projectFolder;
    }
    
    /**
     * Re-runs the IDE search for non-abstract javax.servlet.Servlet implementations each time, so
     * the returned list reflects the current sources.
     */
    public List getServletPossibilites(Object project) {
        reInitServletPossibilities(project);
        return servletPossibilites;
    }
    
    public List getJspPossibilites(Object project) {
        reInitJSPPossibilities(project);
        return jspPossibilites;
    }

    /**
     * Resolves <project folder>/app-root/WEB-INF/web.xml as a path string without checking that
     * the file exists.
     */
    public String getWebXml(Object project) {
    	IDE ideInstance 			= OpentoolsFactory.getIDEInstance();
    	IDESettings iSettings 		= IDESettings.getInstance();
        String projectPath 			= ideInstance.getCurrentProjectFolder(project);
        File webXMLFile			    = new File(projectPath,APPL_FOLDER+"/"+APPL_WEBINF+"/web.xml");
        return webXMLFile.toString();
    }

    /**
     * Builds the same app-root/WEB-INF/web.xml path as getWebXml and returns it as a string;
     * existence is not checked.
     */
    public String getWebincXml(Object project) {
    	IDE ideInstance 			= OpentoolsFactory.getIDEInstance();
    	IDESettings iSettings 		= IDESettings.getInstance();
        String projectPath 			= ideInstance.getCurrentProjectFolder(project);
        File webIncXMLFile			= new File(projectPath,APPL_FOLDER+"/"+APPL_WEBINF+"/web.xml");
        return webIncXMLFile.toString();
    }
    
    public List getPortalComponentPossibilites(Object project) {
        reInitPortalComponentPossibilities(project);
        return portalComponentPossibilites;
    }

    /**
     * Clearing to null only discards the last list; the next getter call rebuilds it.
     */
    public void resetPortalComponentPossibilities() {
        portalComponentPossibilites = null;
    }
    
    /**
     * Clears all three cached lookup lists in one call.
     */
    public void resetCaches() {
        resetJSPPossibilities();
        resetPortalComponentPossibilities();
        resetServletPossibilites();
    }

    /**
     * Asks the IDE for every non-abstract class in the project derived from the portal-component
     * interface; the list replaces any earlier one.
     */
    private void reInitPortalComponentPossibilities(Object project) {
        portalComponentPossibilites=
            OpentoolsFactory.getIDEInstance().getAllNonAbstractClassesDerivedFromInCurrentProject(project,IPORTAL_COMPONENT_FQ_NAME);        
    }
    
    public void resetServletPossibilites() {
        servletPossibilites = null;
    }

    private void reInitServletPossibilities(Object project) {
        servletPossibilites= 
            OpentoolsFactory.getIDEInstance().getAllNonAbstractClassesDerivedFromInCurrentProject(project,SERVLET_INTERFACE_FQ_NAME);
    }
    

    public void resetJSPPossibilities() {
        jspPossibilites = null;
    }
    
    /**
     * Collects the path segments of every .jsp file under app-root into jspPossibilites; on
     * IOException the error is logged and the previous value of the field stays.
     */
    private void reInitJSPPossibilities(Object project) {
        // Recursion filter: the empty segment array stands for the project root and must be
        // entered; below it only the app-root directory tree is descended.
        StringBasedFileFilter recursionFilter= new StringBasedFileFilter() {
            public boolean accept(String[] segments, boolean isDir) {
                if (segments.length == 0)
                    return true;
				return isDir && segments[0].equals(APPL_FOLDER); //$NON-NLS-1$
            }
        };
        
        // Accept filter: a file, not a folder, at least one level inside app-root, whose last
        // segment ends in .jsp in any case, e.g. app-root/pages/Main.JSP.
        StringBasedFileFilter acceptFilter= new StringBasedFileFilter() {
            public boolean accept(String[] segments, boolean isDir) {
                // The extension test takes the last four characters of the file name and compares
                // them ignoring case, so ".JSP" counts as well as ".jsp".
                boolean retVal= !isDir && segments.length > 1 && segments[0].equals(APPL_FOLDER) && //$NON-NLS-1$
                    segments[segments.length-1].substring(segments[segments.length-1].length()-4).equalsIgnoreCase(".jsp");  //$NON-NLS-1$
                return retVal;
            }
        };

		try {
			jspPossibilites= OpentoolsFactory.getIDEInstance().getAllFilesInProject(project, acceptFilter, recursionFilter);
		} catch (IOException e) {
			JavaPlugin.log(e);
		}
    }

    /**
     * Returns bundle base names for .properties files under app-root/WEB-INF/classes, as
     * slash-joined paths that start with "classes"; an IOException is logged and whatever was
     * gathered so far is returned.
     */
    public Set getResourceBundleNames(Object project) {
        Set retVal= new HashSet();
        
        // Descends app-root itself, app-root/WEB-INF and, one level further, only WEB-INF/classes;
        // every other folder is pruned so the scan stays inside the classes tree.
        StringBasedFileFilter recursionFilter= new StringBasedFileFilter() {
            public boolean accept(String[] segments, boolean isDir) {
                if (segments[0].equals(APPL_FOLDER)) {
                	if (segments.length > 1) {
						if (segments[1].equals(APPL_WEBINF)) {
							if (segments.length > 1)
								if (segments.length == 2 || segments[2].equals(CLASSES_FOLDER)) //$NON-NLS-1$
	                                return true;
								else
	                                return false;
	                        else 
	                            return false;
	                    } else
	                        return false;
	                } else
	                    return true;
                } else return false;
            }
        };
        
        // Accepts only paths of at least three segments that begin app-root/WEB-INF/classes and
        // end in .properties.
        StringBasedFileFilter acceptFilter= new StringBasedFileFilter() {
            public boolean accept(String[] segments, boolean isDir) {
                return segments.length > 2 && segments[0].equals(APPL_FOLDER) && 
						segments[1].equals(APPL_WEBINF) && segments[2].equals(CLASSES_FOLDER) && 
                    segments[segments.length-1].endsWith(".properties");  //$NON-NLS-1$ 
            }
        };
        
        try {
            List possibleResourceFiles= OpentoolsFactory.getIDEInstance().getAllFilesInProject(project, acceptFilter, recursionFilter);
            
            for (Iterator iterator= possibleResourceFiles.iterator(); iterator.hasNext();) {
                String[] segments= (String[]) iterator.next();
                StringBuffer sb= new StringBuffer();
                // The locale suffix is cut at the first underscore, so Msg_de.properties and
                // Msg_en.properties both become Msg and collapse into one Set entry. A name with
                // no underscore keeps its .properties extension.
                String shortFileName= segments[segments.length-1];
                int indexOfUnderscore= shortFileName.indexOf("_"); //$NON-NLS-1$
                if (indexOfUnderscore > -1)
                    segments[segments.length-1]= shortFileName.substring(0, indexOfUnderscore);
                // Joining starts at segments[2], the "classes" folder. Example:
                // app-root/WEB-INF/classes/com/x/Msg_de.properties yields "classes/com/x/Msg".
                sb.append(segments[2]);
                for (int i = 3; i < segments.length; i++) {
                    sb.append("/"); //$NON-NLS-1$
                    sb.append(segments[i]);
                }
                retVal.add(sb.toString());
            }
        } catch (IOException e) {
            JavaPlugin.log(e);
        }
        
        return retVal;
    }
    
    /**
     * Builds the project's "core" class path: a jar list from the installation, or a fixed jar set
     * when that list is empty, plus every jar in app-root/WEB-INF/lib. The javadoc folder is first
     * attached to the war API jar in the IDE's Java settings.
     */
    public void doCoreClassPathSettings(Object project, boolean isJSP, boolean isSmartSync) throws Exception {
        List coreClassPath= new ArrayList();
        MDKInstallation mdk = MDKInstallation.getInstance();
        
        // The javadoc folder is turned into a file: URL, which is the form
        // JavaUI.setLibraryJavadocLocation expects.
        URL url= new URL("file:/"+mdk.getJavadocFolder()); //$NON-NLS-1$
        IDE ideInstance = OpentoolsFactory.getIDEInstance();
        IDESettings iset = IDESettings.getInstance();
        String projectPath = ideInstance.getCurrentProjectFolder(project);
        IPath projectLocation = new Path(mdk.getWarMEgApiFileName());      
        JavaUI.setLibraryJavadocLocation(projectLocation, url);
 
        MDKInstallation mdkinst = MDKInstallation.getInstance();  
        coreClassPath = mdkinst.getListofJars(isJSP);
        // noJarListFile must be read before the two add calls below, because they make the list
        // non-empty whatever the installation returned.
        boolean noJarListFile = coreClassPath.isEmpty(); //If no JarListFile is available add coreClassPath manually (compatibility mode)
  		coreClassPath.add(MIPlugin.getEclipseFolder()+File.separator+mdk.getMDKApiRelativeFileName());
  		if (isJSP)
  			coreClassPath.add(iset.getToolsjar());  //add tools lib
  		// When the installation supplied no jar list, the list is rebuilt from the individual jar
  		// getters: the JSP set adds servlet, JSP, container and tools jars; the non-JSP set has
  		// only the two war API jars and the plug-in API jar.
  		if (noJarListFile) {
  			coreClassPath.clear();
  			if (isJSP) {
	  			coreClassPath.add(mdkinst.getWarServletApiFileName());
  	            coreClassPath.add(mdkinst.getWarMEgApiFileName());
  	            coreClassPath.add(mdkinst.getWarMElApiFileName());
  	            coreClassPath.add(mdkinst.getTomcatApiFileName());
  	            coreClassPath.add(mdkinst.getJspApiFileName());
  	            coreClassPath.add(MIPlugin.getEclipseFolder()+File.separator+mdk.getMDKApiRelativeFileName());
  	            coreClassPath.add(iset.getToolsjar());  //add tools lib  	            
  	       
  			} else {
  	            coreClassPath.add(mdkinst.getWarMEgApiFileName());
  	            coreClassPath.add(mdkinst.getWarMElApiFileName());
  	            coreClassPath.add(MIPlugin.getEclipseFolder()+File.separator+mdk.getMDKApiRelativeFileName());	
  	        }
  		}
  		//  Add all jar files in app-root/WEB-INF/lib
        StringBasedFileFilter recFilter= new StringBasedFileFilter() {
            // Recursion filter: inside app-root it enters the top level, any second-level folder
            // named WEB-INF, and at the third level only folders named lib; anything outside
            // app-root is pruned.
            public boolean accept(String[] segments, boolean isDir) {
                if (segments[0].equals(APPL_FOLDER)) { 
                	if (segments.length==1)
                		return true;
                	else if (segments.length!=2) {
						if (segments[2].equals("lib")) {
                            return true;
                        } else 
                            return false;
                    } else if (segments[1].equals("WEB-INF"))
                    	return true;
                    else {
                        return false;
                    }
                } else
                    return false;
            }
        };
        
        // Accepts paths of four or more segments of the form app-root/WEB-INF/lib/<name>.jar;
        // shorter paths are rejected before indexing.
        StringBasedFileFilter acceptFilter= new StringBasedFileFilter() {
            public boolean accept(String[] segments, boolean isDir) {
            	if (segments.length<4) return false;
                return (segments[0].equals(APPL_FOLDER)  && (segments[1]).equals("WEB-INF") && (segments[2].equals("lib")) && segments[3].endsWith(".jar") ); 
            }
        };        
 
        // Each matching jar is turned into a project File object and appended after the core jars,
        // so project-local jars come later in the class path order.
        List libJarFiles= OpentoolsFactory.getIDEInstance().getAllFilesInProject(project, acceptFilter, recFilter);
		for (Iterator iterator= libJarFiles.iterator(); iterator.hasNext();) {
            String[] segments= (String[]) iterator.next();
            coreClassPath.add(OpentoolsFactory.getIDEInstance().getFileObjectFor(project, segments));
        }
		
		// The whole list is handed to the IDE under the name "core" with the flag false; how
		// existing entries are merged is up to the IDE implementation.
		OpentoolsFactory.getIDEInstance().adjustProjectClassPathTo(project, coreClassPath, "core", false);    	
    }
    

    public AbstractProfiles getCurrentProfiles(Object project) throws Exception {
	    IDE ide = OpentoolsFactory.getIDEInstance();
	    // Enters private and private/profiles only, so deeper folders are never listed.
	    StringBasedFileFilter recFilter= new StringBasedFileFilter() {
	        public boolean accept(String[] segments, boolean isDir) {
				if (segments[0].equals("private")) {
					if (segments.length == 1)
					    return true;
					if (segments[1].equals("profiles")) //$NON-NLS-1$
	                    return segments.length == 2;
					else
					    return false;
				} else 
					return false;
	        }
	    };
	    
	    // Exactly three segments are required, which limits matches to files directly inside
	    // private/profiles.
	    StringBasedFileFilter acceptFilter= new StringBasedFileFilter() {
	        public boolean accept(String[] segments, boolean isDir) {
				if (segments.length != 3)
					return false;
                return (segments[0].equals("private") && segments[1].equals("profiles")  //$NON-NLS-1$//$NON-NLS-2$
                        && segments[2].endsWith(".properties") );  //$NON-NLS-1$
	        }
	    };
	  
		// The IDE returns one String[] of path segments per accepted file; each is resolved below
		// at the same index.
		List allProfileFileNameSegments= ide.getAllFilesInProject(project, acceptFilter, recFilter);
		File[] profileFilesAr= new File[allProfileFileNameSegments.size()];  
		
		for(int i= 0; i< allProfileFileNameSegments.size(); i++)
		    profileFilesAr[i]= ide.getFileObjectFor(project, (String[]) allProfileFileNameSegments.get(i));
	    
	    return new Profiles(project, profileFilesAr);
    }

    /**
     * A project counts as a component project when app-root/WEB-INF/web.xml exists under its
     * folder; any Throwable, such as a project without a folder, gives false.
     */
    public boolean isComponentProject(Object project) {
		try {
			return isPossibleComponentRootFolder(new File( OpentoolsFactory.getIDEInstance().getCurrentProjectFolder(project)));
		} catch (Throwable t) {
			return false;
		}
    }
    
    /**
     * Builds the path with File.separatorChar and delegates the existence test to
     * Files.doesFileExist.
     */
    public boolean isPossibleComponentRootFolder(File folder) {
		return Files.doesFileExist(folder.toString()+ File.separatorChar  + APPL_FOLDER + File.separatorChar + "WEB-INF" + File.separatorChar + "web.xml");
    }

    public boolean isJSPProject(Object project) {
        try {
        	return isPossibleJSPFolder(new File( OpentoolsFactory.getIDEInstance().getCurrentProjectFolder(project)));
        } catch (Throwable t) {
        	return false;
        }
    }
    
    /**
     * Checks for a folder named after the web application under the installation's webapps folder.
     */
    public boolean isJSPProjectDeployed(MDKInstallation mdk, String webapp) {
    	return Files.isFolder(mdk.getInstFolderMETom()+WEBAPPS_FOLDER+webapp);
    }

    /**
     * Performs the same web.xml test as isPossibleComponentRootFolder but through File.exists.
     */
    public boolean isPossibleJSPFolder(File folder) {
        return new File(folder, APPL_FOLDER + "/WEB-INF/web.xml").exists();
        
    }
   
    /**
     * A project qualifies when app-root/WEB-INF/core.configure exists; any Throwable gives false.
     */
    public boolean isSmartSyncProject(Object project) {
        try {
        	return isPossibleSmartSyncRootFolder(new File( OpentoolsFactory.getIDEInstance().getCurrentProjectFolder(project)));
        } catch (Throwable t) {
        	return false;
        }
    }
    /**
     * The marker file is core.configure in app-root/WEB-INF.
     */
    public boolean isPossibleSmartSyncRootFolder(File folder) {
        return Files.doesFileExist(folder.toString()+ File.separatorChar +  APPL_FOLDER + File.separatorChar + "WEB-INF" + File.separatorChar + "core.configure");
    }

    /**
     * True when app-root/properties holds at least one .properties file; errors resolving the
     * project folder give false.
     */
    public boolean hasResourceBundles(Object project) {
        try {
        	return isPossibleResourceBundleFolder(new File( OpentoolsFactory.getIDEInstance().getCurrentProjectFolder(project)));
        } catch (Throwable t) {
        	return false;
        }
    }

    /**
     * Lists only regular files ending in .properties directly in app-root/properties, with no
     * recursion.
     */
    public boolean isPossibleResourceBundleFolder(File folder) {
        File[] bundles = new File(folder, APPL_FOLDER + "/" + PROPERTIES_FOLDER).listFiles(new FileFilter() {
            public boolean accept(File pathname) {
                return pathname.isFile() && pathname.getName().endsWith(".properties"); //$NON-NLS-1$
            }
        });
        // listFiles returns null when the folder is missing or unreadable, which is treated as "no
        // bundles".
        return bundles != null && bundles.length > 0;
    }

    /**
     * A service project is one with config/service.xml; getFileObjectFor resolves the segments
     * relative to the project.
     */
    public boolean isServiceProject(Object project) {
        try {
            return (OpentoolsFactory.getIDEInstance().getFileObjectFor(project, new String[]{"config", "service.xml"}).exists()); //$NON-NLS-1$ //$NON-NLS-2$
        } catch (Throwable t) {
            return false;
        }
    }
    
    /**
     * Generates the main class, constants class, bean, one JSP and web.xml from the jsp templates,
     * sharing one variable map. Java files go to the project's source tree by fully qualified name
     * and are opened in the editor; the JSP and web.xml are written to project-relative paths.
     */
    public void createNewMEJSPBasicsInProject(Object project, String pname, String classname, String cFileName, String jspName, String meApplicationName, String beanName) throws Exception {
		String packagename=pname;
		
    	if (packagename.endsWith(".")) {
            packagename = packagename.substring(0, packagename.length() - 1);
        }
		
		// The ".java" test runs on a lower-cased copy so MyConst.JAVA is recognised, but the cut
		// is made on the original text: MyConst.JAVA becomes MyConst.
		String constantFileName=cFileName.toLowerCase();
    	boolean hasExt = false;
    	if (constantFileName.endsWith(".java")) {
    	    hasExt = true;
    	}
    	// Reset to the caller's spelling so that only the extension, not the case, is changed.
    	constantFileName=cFileName;
    	if (hasExt) {
    	    constantFileName = cFileName.substring(0, cFileName.length()-5);
    	}
    	String fqJSPFileName=null;
    	String jspFileName=jspName.toLowerCase();
    	hasExt = false;
    	if (jspFileName.endsWith(".jsp")) {
    	    hasExt = true;
    	}
    	jspFileName=jspName;
    	// Normalises the JSP name: backslashes become slashes, a leading slash is added and .jsp
    	// is appended unless present in any case. Example: pages\main becomes /pages/main.jsp and
    	// the target is /app-root/pages/main.jsp.
    	jspFileName = jspFileName.replace('\\','/');
        if(!jspFileName.startsWith("/"))
            jspFileName="/"+jspFileName;
    	if (!hasExt) {
    		jspFileName = jspFileName+".jsp";
    	}
    	// fqJSPFileName is the project-relative target; the map's jsp-file-name keeps the
    	// app-root-relative form the templates reference.
    	fqJSPFileName = "/"+APPL_FOLDER+jspFileName;
	        
        String fqClassName=null;
        String fqConstantsName=null;
        String packageDeclaration="";
        String beanfqName="";
        // With an empty package the class names stay unqualified, the package declaration stays
        // empty and the bean goes to package bean. Example: package com.x gives com.x.Main and
        // com.x.bean.MyBean.
        if (packagename.trim().length() > 0) {
            fqClassName= packagename + "." + classname;
            fqConstantsName= packagename + "." + constantFileName;
            packageDeclaration= "package " + packagename;
            beanfqName= packagename + ".bean." + beanName;
        } else {
        	fqClassName = classname;
        	fqConstantsName = constantFileName;
        	beanfqName = "bean." + beanName;
        }
		
		// Keys of this map are the placeholder names the templates use; each value replaces its
		// placeholder during generation.
		HashMap varNamesToValues= new HashMap();
    	varNamesToValues.put("package-declaration", packageDeclaration); //$NON-NLS-1$
		varNamesToValues.put("package-name", packagename); //$NON-NLS-1$
		varNamesToValues.put("class-name", classname); //$NON-NLS-1$
		varNamesToValues.put("fq-class-name", fqClassName); //$NON-NLS-1$
		varNamesToValues.put("mi-application-name", meApplicationName); //$NON-NLS-1$
		varNamesToValues.put("constants-file-name", constantFileName); //$NON-NLS-1$
		varNamesToValues.put("bean-name",beanName); //$NON-NLS-1$
		varNamesToValues.put("bean-fqname", beanfqName); //$NON-NLS-1$
		varNamesToValues.put("jsp-file-name", jspFileName); //$NON-NLS-1$
		
		// create here different stuff for the project from templates
		MIPlugin.createJavaFileFromTemplateAndOpenIt((IProject)project, fqClassName, MIPROJECT_TEMPLATE_ROOTFOLDER + "/" + MIPROJECT_JSPTEMPLATE + "/MainClass.template", varNamesToValues);
		// The constants and bean classes are generated from the same map, so their package follows
		// the main class.
		MIPlugin.createJavaFileFromTemplateAndOpenIt((IProject)project, fqConstantsName, MIPROJECT_TEMPLATE_ROOTFOLDER + "/" + MIPROJECT_JSPTEMPLATE + "/ProjectConstants.template", varNamesToValues);
		MIPlugin.createJavaFileFromTemplateAndOpenIt((IProject)project, beanfqName, MIPROJECT_TEMPLATE_ROOTFOLDER + "/" + MIPROJECT_JSPTEMPLATE + "/ProjectBean.template", varNamesToValues);
		MIPlugin.createAnyFileFromTemplate((IProject)project, fqJSPFileName, MIPROJECT_TEMPLATE_ROOTFOLDER + "/" + MIPROJECT_JSPTEMPLATE + "/JSP.template", varNamesToValues);
		MIPlugin.createAnyFileFromTemplate((IProject)project, "app-root/WEB-INF/web.xml", MIPROJECT_TEMPLATE_ROOTFOLDER + "/" + MIPROJECT_JSPTEMPLATE + "/Projectwebxml.template", varNamesToValues);
		
	}
    
    /**
     * AWT counterpart of the JSP generator: main and constants classes plus two manifest files
     * under app-root/META-INF; there is no bean, JSP or web.xml.
     */
    public void createNewMEAWTBasicsInProject(Object project, String pname, String classname, String cFileName, String meApplicationName) throws Exception {
		String packagename=pname;
		
    	if (packagename.endsWith(".")) {
            packagename = packagename.substring(0, packagename.length() - 1);
        }
		
		// Same extension handling as the JSP variant: a case-insensitive test for .java, with the
		// cut applied to the original string.
		String constantFileName=cFileName.toLowerCase();
    	boolean hasExt = false;
    	if (constantFileName.endsWith(".java")) {
    	    hasExt = true;
    	}
    	constantFileName=cFileName;
    	if (hasExt) {
    	    constantFileName = cFileName.substring(0, cFileName.length()-5);
    	}
	        
        String fqClassName=null;
        String fqConstantsName=null;
        String packageDeclaration="";
        if (packagename.trim().length() > 0) {
            fqClassName= packagename + "." + classname;
            fqConstantsName= packagename + "." + constantFileName;
            packageDeclaration= "package " + packagename;
        } else {
        	fqClassName = classname;
        	fqConstantsName = constantFileName;
        }
		
		HashMap varNamesToValues= new HashMap();
    	varNamesToValues.put("package-declaration", packageDeclaration); //$NON-NLS-1$
		varNamesToValues.put("package-name", packagename); //$NON-NLS-1$
		varNamesToValues.put("class-name", classname); //$NON-NLS-1$
		varNamesToValues.put("fq-class-name", fqClassName); //$NON-NLS-1$
		varNamesToValues.put("mi-application-name", meApplicationName); //$NON-NLS-1$
		varNamesToValues.put("constants-file-name", constantFileName); //$NON-NLS-1$
		
		// create here different stuff for the project from templates
		MIPlugin.createJavaFileFromTemplateAndOpenIt((IProject)project, fqClassName, MIPROJECT_TEMPLATE_ROOTFOLDER + "/" + MIPROJECT_AWTTEMPLATE + "/MainClass.template", varNamesToValues);
		MIPlugin.createJavaFileFromTemplateAndOpenIt((IProject)project, fqConstantsName, MIPROJECT_TEMPLATE_ROOTFOLDER + "/" + MIPROJECT_AWTTEMPLATE + "/ProjectConstants.template", varNamesToValues);
		// Both manifests are written below app-root, the folder that becomes the archive content.
		MIPlugin.createAnyFileFromTemplate((IProject)project, "app-root/META-INF/MANIFEST.MF", MIPROJECT_TEMPLATE_ROOTFOLDER + "/" + MIPROJECT_AWTTEMPLATE + "/Manifest.template", varNamesToValues);
		MIPlugin.createAnyFileFromTemplate((IProject)project, APPL_FOLDER_DEST + "META-INF/SAP_MANIFEST.MF", MIPROJECT_TEMPLATE_ROOTFOLDER + "/" + MIPROJECT_AWTTEMPLATE + "/SAPManifest.template", varNamesToValues);
				
	}

    /**
     * Builds a project from the jsp/smartsync templates: five Java classes, three fixed JSPs under
     * app-root/jsp, web.xml, a copy of the given XML file in app-root, and the css and mimes
     * folders taken from the plain jsp template set.
     */
    public void createNewMEJSPSmartSyncProject(Object project, String pname, String xmlfile, String classname, String cFileName, String meApplicationName, String beanName) throws Exception {
		String packagename=pname;
		
    	if (packagename.endsWith(".")) {
            packagename = packagename.substring(0, packagename.length() - 1);
        }
		
		String constantFileName=cFileName.toLowerCase();
    	boolean hasExt = false;
    	if (constantFileName.endsWith(".java")) {
    	    hasExt = true;
    	}
    	constantFileName=cFileName;
    	if (hasExt) {
    	    constantFileName = cFileName.substring(0, cFileName.length()-5);
    	}
    	// The three JSP names are fixed; their full paths are both the write targets and template
    	// variables, so the generated pages can link to each other.
    	String jspFolderName="/app-root/jsp/";
    	String jspFile_1="detail_syncboinstance";
    	String jspFile_2="overview_syncboinstances";
    	String jspFile_3="overview_syncbonames";
    	String fqJSPFilename_1 = jspFolderName+jspFile_1+".jsp";
    	String fqJSPFilename_2 = jspFolderName+jspFile_2+".jsp";
    	String fqJSPFilename_3 = jspFolderName+jspFile_3+".jsp";
    	String fqClassName=null;
        String fqConstantsName=null;
        String packageDeclaration="";
        String beanfqName="";
        String dbAccessPackage="";
        
        if (packagename.trim().length() > 0) {
            fqClassName= packagename + "." + classname;
            fqConstantsName= packagename + "." + constantFileName;
            packageDeclaration= "package " + packagename;
            beanfqName= packagename + ".bean." + beanName;
            // Database-access classes go into a dataaccess subpackage; the trailing dot lets the
            // class name be appended directly, e.g. com.x.dataaccess.SmartSyncDBAccess.
            dbAccessPackage = packagename + ".dataaccess.";
        } else {
        	fqClassName = classname;
        	fqConstantsName = constantFileName;
        	beanfqName = "bean." + beanName;
        	dbAccessPackage = "dataaccess.";
        }
		
		HashMap varNamesToValues= new HashMap();
    	varNamesToValues.put("package-declaration", packageDeclaration); //$NON-NLS-1$
		varNamesToValues.put("package-name", packagename); //$NON-NLS-1$
		varNamesToValues.put("class-name", classname); //$NON-NLS-1$
		varNamesToValues.put("fq-class-name", fqClassName); //$NON-NLS-1$
		varNamesToValues.put("mi-application-name", meApplicationName); //$NON-NLS-1$
		varNamesToValues.put("constants-file-name", constantFileName); //$NON-NLS-1$
		varNamesToValues.put("bean-name",beanName); //$NON-NLS-1$
		varNamesToValues.put("bean-fqname", beanfqName); //$NON-NLS-1$
		varNamesToValues.put("jsp-file-name_1", fqJSPFilename_1); //$NON-NLS-1$
		varNamesToValues.put("jsp-file-name_2", fqJSPFilename_2); //$NON-NLS-1$
		varNamesToValues.put("jsp-file-name_3", fqJSPFilename_3); //$NON-NLS-1$
		
		// create here different stuff for the project from templates

		MIPlugin.createJavaFileFromTemplateAndOpenIt((IProject)project, fqClassName, MIPROJECT_TEMPLATE_ROOTFOLDER + "/" + MIPROJECT_SMARTSYNCJSPTEMPLATE + "/MainClass.template", varNamesToValues);
		MIPlugin.createJavaFileFromTemplateAndOpenIt((IProject)project, fqConstantsName, MIPROJECT_TEMPLATE_ROOTFOLDER + "/" + MIPROJECT_SMARTSYNCJSPTEMPLATE + "/ProjectConstants.template", varNamesToValues);
		MIPlugin.createJavaFileFromTemplateAndOpenIt((IProject)project, beanfqName, MIPROJECT_TEMPLATE_ROOTFOLDER + "/" + MIPROJECT_SMARTSYNCJSPTEMPLATE + "/ProjectBean.template", varNamesToValues);
		// These two classes take only the fixed class name and the package; they are created after
		// the main, constants and bean classes.
		MIPlugin.createJavaFileFromTemplateAndOpenIt((IProject)project, dbAccessPackage+"SmartSyncDBAccess", MIPROJECT_TEMPLATE_ROOTFOLDER + "/" + MIPROJECT_SMARTSYNCJSPTEMPLATE + "/SmartSyncDBAccess.template", varNamesToValues);
		MIPlugin.createJavaFileFromTemplateAndOpenIt((IProject)project, dbAccessPackage+"TableContentProvider", MIPROJECT_TEMPLATE_ROOTFOLDER + "/" + MIPROJECT_SMARTSYNCJSPTEMPLATE + "/TableContentProvider.template", varNamesToValues);
		
		
		MIPlugin.createAnyFileFromTemplate((IProject)project, fqJSPFilename_1, MIPROJECT_TEMPLATE_ROOTFOLDER+"/"+MIPROJECT_SMARTSYNCJSPTEMPLATE+"/"+jspFile_1+"_jsp.template", varNamesToValues);
		MIPlugin.createAnyFileFromTemplate((IProject)project, fqJSPFilename_2, MIPROJECT_TEMPLATE_ROOTFOLDER+"/"+MIPROJECT_SMARTSYNCJSPTEMPLATE+"/"+jspFile_2+"_jsp.template", varNamesToValues);
		MIPlugin.createAnyFileFromTemplate((IProject)project, fqJSPFilename_3, MIPROJECT_TEMPLATE_ROOTFOLDER+"/"+MIPROJECT_SMARTSYNCJSPTEMPLATE+"/"+jspFile_3+"_jsp.template", varNamesToValues);
		
		MIPlugin.createAnyFileFromTemplate((IProject)project, APPL_FOLDER_DEST + APPL_WEBINF + "/web.xml", MIPROJECT_TEMPLATE_ROOTFOLDER + "/" + MIPROJECT_SMARTSYNCJSPTEMPLATE + "/Projectwebxml.template", varNamesToValues);
		// The caller's XML file is copied to app-root under its own file name, keeping only the
		// last path part.
		MIPlugin.copyFilesToProject((IProject)project, xmlfile, APPL_FOLDER_DEST+Files.getFileName(xmlfile));
		
		// The css and mimes folders come from the plain jsp template set, not the smartsync one.
		MIPlugin.copyFoldersToProject((IProject)project, MIPROJECT_TEMPLATE_ROOTFOLDER+"/"+MIPROJECT_JSPTEMPLATE+"/css", "app-root/css");
		MIPlugin.copyFoldersToProject((IProject)project, MIPROJECT_TEMPLATE_ROOTFOLDER+"/"+MIPROJECT_JSPTEMPLATE+"/mimes", "app-root/mimes");
		IDE ideInstance = OpentoolsFactory.getIDEInstance();
		// Files copied straight to disk above are unknown to the IDE until this refresh with the
		// accept-everything filter runs.
		ideInstance.updateProjectFromFilesSystem(project, StringBasedFileFilter.ACCEPT_EVERYTHING_FILE_FILTER);
	}
    
    
	
	
    /**
     * Generates a service class from one of two XML templates bundled next to this class: 0
     * selects the API template and any other value the core template; the same number tells the
     * IDE which source folder to create the file in.
     */
    public void createServiceClassInCurrentProject(Object project, String packageS, String className, int aPIOrNot) throws Exception {
        //for user friendliness, we remove dots and blanks at the end of the packageS string
        //and also dots at the beginning
        if (packageS==null || packageS.trim().equals(""))
            ;
        else {
            // Trims blanks and then strips any number of leading and trailing dots: " .com.x.. "
            // becomes com.x.
            packageS= packageS.trim();
            while (packageS.endsWith("."))
            	packageS= packageS.substring(0, packageS.length()-1);
            while (packageS.startsWith("."))
            	packageS= packageS.substring(1, packageS.length());
        }
        
        // The qualified name is always packageS + "." + trimmed class name, while the class-name
        // template value keeps the untrimmed name.
        String fullyQualifiedClassName= packageS+"."+className.trim();
        String packageDeclaration="";
        if (packageS==null || packageS.trim().equals(""))
            ;
        else 
            packageDeclaration= "package "+packageS+";\n";
        HashMap values= new HashMap();
        values.put("package-declaration", packageDeclaration);
        values.put("class-name", className);
        
        InputStream template = null;
        // getResourceAsStream resolves these names relative to this class's package; a missing
        // resource yields a null stream.
        if (aPIOrNot == 0)
        	template= getClass().getResourceAsStream("ApiServiceTemplate.xml");
        else
        	template= getClass().getResourceAsStream("CoreServiceTemplate.xml");
		
    	// The IDE creates the empty source file first; the writer then fills it with the template
    	// after placeholder substitution.
    	File javaSourceFile= OpentoolsFactory.getIDEInstance().createJavaSourceFileInCurrentProject(project, fullyQualifiedClassName, aPIOrNot);
		
		FileWriter sourceWrite= new FileWriter(javaSourceFile);
		Templating.writeTemplateToWriter(values, template, sourceWrite);
		
		sourceWrite.close();
    }
    
    /**
     * Imports a war: creates the basic project, unpacks the archive into it, refreshes the IDE,
     * sets the JSP core class path and lets the profiles update their class path. Unpacking comes
     * before the class path step because that step picks up the jars found in
     * app-root/WEB-INF/lib.
     */
    public Object createNewMEProjectFromWar(String projectRootFolderName, String projectName, File parFile) throws Exception {
		Object project= createNewMIProjectBasicFunctions(projectRootFolderName, projectName);
    	
        IDE ide= OpentoolsFactory.getIDEInstance();

        // The parFile parameter is passed to unpackWarArchive, which treats it as a war.
        unpackWarArchive(project, parFile);
        
        ide.updateProjectFromFilesSystem(project, new StringBasedFileFilter() {
            public boolean accept(String[] segments, boolean isDir) {
            	return !(segments.length == 4 && segments[0].equals(APPL_FOLDER) && (segments[1].equals(APPL_WEBINF)) && (segments[2].equals("lib")) && segments[3].endsWith(".jar") ); 
            }
        });

        // isJSP true, so the JSP jar set is used; isSmartSync is false.
        doCoreClassPathSettings(project, true, false);
        //set the altered class path
        AbstractProfiles currentProfiles = getCurrentProfiles(project);
        // Profiles are read after the class path change so that updateClasspath sees the new
        // entries.
        currentProfiles.updateClasspath();
        
        return project;
    }
    
    /**
     * Registers the project with the IDE (source folder java, second array app-root, WEB-INF,
     * classes), then creates the folders on disk and refreshes so the IDE sees them.
     */
    public Object createNewMIProjectBasicFunctions(String projectRootRootFolder, String projectName) throws Exception {
    	File projectFolder 		= new File(projectRootRootFolder, projectName);
    	IDE ideInstance 		= OpentoolsFactory.getIDEInstance();
        // The project is registered before the folders exist on disk; the refresh after
        // createMIProjectFileAndFolderStructure brings the IDE model up to date.
        Object project 			= ideInstance.prepareNewProject(projectFolder, new String[] {SRC_FOLDER}, 
        															new String[] {APPL_FOLDER,APPL_WEBINF,CLASSES_FOLDER});
    	
        // Uses the same root and name as projectFolder, so the structure is created inside the
        // folder just registered.
        createMIProjectFileAndFolderStructure(projectRootRootFolder, projectName);
    	    	
    	ideInstance.updateProjectFromFilesSystem(project, StringBasedFileFilter.ACCEPT_EVERYTHING_FILE_FILTER);
    	
        return project;
    }
    
    /**
     * A new basic project with the JSP core class path and no template files.
     */
    public Object createNewIViewProject(String projectRootRootFolder, String projectName) throws Exception {
    	
    	Object project = createNewMIProjectBasicFunctions(projectRootRootFolder, projectName);
       
        doCoreClassPathSettings(project, true, false);
        
    	return project;
    }    
    
    /**
     * The extended folders (mimes, css) are created after the basic project, since they need
     * app-root to exist.
     */
    public Object createNewSmartSyncProject(String projectRootRootFolder, String projectName, boolean extended) throws Exception {
    	Object project = createNewMIProjectBasicFunctions(projectRootRootFolder, projectName);
    	// The folders are made on disk only; no IDE refresh follows here, and the core class path
    	// step runs next.
    	if (extended)
    		createMIProjectExtendedFolderStructure(project,projectRootRootFolder, projectName);
        doCoreClassPathSettings(project, true, true);
    	return project;
    }
    
	/**
	 * Unlike the web project variants, the folders are created before the IDE registers the
	 * project, with java as source folder and a single classes segment in the second array.
	 */
	public Object createNewAWTProject(String projectRootPath, String projectName) throws Exception {
        IDE ideInstance = OpentoolsFactory.getIDEInstance();

        // Returns <root>/<name>, the folder handed to prepareNewProject.
        File projectFolder = createAWTProjectFileStructure(projectRootPath, projectName);
        Object project= ideInstance.prepareNewProject(projectFolder, new String[] {SRC_FOLDER}, new String[] {CLASSES_FOLDER});
    	
        ideInstance.updateProjectFromFilesSystem(project, StringBasedFileFilter.ACCEPT_EVERYTHING_FILE_FILTER);


        doCoreClassPathSettings(project, false, false);
        return project;
    }
    
    /**
     * Returns the new project's folder, or null when the jar fails isValidAWTJarArchive, in which
     * case no project is created.
     */
    public File createNewAWTProjectFromJar(String projectRootPath, String projectName, File jarFile) throws Exception {
		File projectFolder = null;
    	if (isValidAWTJarArchive(jarFile)) {
    	    Object project = createNewAWTProject(projectRootPath, projectName);
            projectFolder = new File( OpentoolsFactory.getIDEInstance().getCurrentProjectFolder(project));

            unpackJarArchive(project, jarFile);

            OpentoolsFactory.getIDEInstance().updateProjectFromFilesSystem(project, StringBasedFileFilter.ACCEPT_EVERYTHING_FILE_FILTER);

        }
    	return projectFolder;
    }

    /**
     * Writes all entries of the given maps into the zip file; with compileJSP set, .jsp entries are skipped.
     */
    protected void createZipFileOfZipNameToInputStreamHashMap(File zipFile, HashMap zipNameToInputStream, HashMap zipEmptyFoldersToInputStream,
			boolean compileJSP)
            throws IOException {
    	     
        // The parent chain is created first so the output stream can be opened in a folder that
        // does not yet exist.
        zipFile.getParentFile().mkdirs();

        if (!zipFile.exists())
            zipFile.createNewFile();
        
        // Opening the FileOutputStream truncates any existing archive, so the previous content is
        // replaced, not merged.
        ZipOutputStream zos= new ZipOutputStream(new FileOutputStream(zipFile));
        // The map is a HashMap, so entry order in the archive follows hash order, not insertion
        // order; a name put twice appears once, with the last stream put.
        Set entryNames= zipNameToInputStream.keySet();
               
        for (Iterator iterator= entryNames.iterator(); iterator.hasNext();) {
            String entryName= (String)iterator.next();
            ZipEntry entry= new ZipEntry(entryName);
            
            if (compileJSP) {
            	 if (!entry.toString().endsWith(".jsp")) {	
                	zos.putNextEntry(entry);
	           		Stream.copyStream((InputStream)zipNameToInputStream.get(entryName), zos);
	        		zos.closeEntry();
            	 } 
            } else {
            	zos.putNextEntry(entry);
                Stream.copyStream((InputStream)zipNameToInputStream.get(entryName), zos);
                zos.closeEntry();
            }
        }
        
        // Only the keys of the folder map are used; each becomes an entry with no data, and names
        // end in "/" so they read as folders. A null map is allowed.
        if (zipEmptyFoldersToInputStream != null) {
        	entryNames= zipEmptyFoldersToInputStream.keySet();
            for (Iterator iterator= entryNames.iterator(); iterator.hasNext();) {
                String entryName= (String)iterator.next();
                ZipEntry entry= new ZipEntry(entryName);
                zos.putNextEntry(entry);
                zos.closeEntry();
            }
        }

        zos.close();
    }

    
    /**
     * Walks a folder depth-first, writing each file that passes the filter under the prefix plus
     * its relative path; every folder is entered whatever the filter says.
     */
    protected void addDirectoryToZipFileRecursively(String zipEntryNamePrefix, File directory, ZipOutputStream zipFile, FileFilter filter) throws IOException {
        // A blank or null prefix puts entries at the archive root; otherwise prefix and name are
        // joined with "/", e.g. "com" + "A.class" gives "com/A.class".
        if (zipEntryNamePrefix == null || zipEntryNamePrefix.trim().equals(""))
            zipEntryNamePrefix= "";
        else
            zipEntryNamePrefix= zipEntryNamePrefix+"/";

        // Files ending in .dependency are always dropped here, before the caller's filter is
        // asked; folders always pass.
        File[] files= directory.listFiles(new FileFilter() {
            public boolean accept(File pathname) {
				return !pathname.getAbsolutePath().endsWith(".dependency") || pathname.isDirectory();
            }
        });
        
        // listFiles returns null for a missing or unreadable folder, which ends this level with no
        // entries.
        if (files == null) return;
        
        for (int i= 0; i < files.length; i++) {
            File file= files[i];
            
            String name= zipEntryNamePrefix+file.getName();            
            
            // Recursing with the joined name as the new prefix builds nested entry names such as
            // a/b/C.class.
            if (file.isDirectory())
                addDirectoryToZipFileRecursively(name, file, zipFile, filter);
            else {
                // The entry size is set from the file length before the data is copied into the
                // stream.
                if (filter.accept(file)) {
                    ZipEntry newEntry= new ZipEntry(name);
    	            newEntry.setSize(file.length());
    	            zipFile.putNextEntry(newEntry);
    	            
    	            Stream.copyStream(new FileInputStream(file), zipFile);
                }
	            zipFile.closeEntry();
            }
        }
    }
    
    /**
     * Unpacks a war into an existing project: nested source zips go to the first source path,
     * nested JSP zips into app-root, and other files are written under app-root. Every write
     * target passes pathInside, which throws IOException for an entry that would leave the project
     * folder.
     */
    public void unpackWarArchive(Object project, File zipFile) throws Exception {
    	IDE ide = OpentoolsFactory.getIDEInstance();
        
		String targetProjectFolderString = ide.getCurrentProjectFolder(project);        	
		File srcPath = ide.getSrcPath(project,0); 
		File publicFolder = new File(targetProjectFolderString, APPL_FOLDER);

		// Derives the bare archive name: C:\tmp\shop.war becomes shop. It is used to skip
		// WEB-INF/lib/shop.jar, the compiled-classes jar that makeWarArchiveFromProject writes
		// under that name.
		String pureProjectName = zipFile.toString();
		if (pureProjectName.endsWith(".war"))
		    pureProjectName= pureProjectName.substring(0, pureProjectName.length()-4);
		
		// Forward slashes are tried first and backslashes only if none are found.
		int lastSlash= pureProjectName.lastIndexOf('/');
		
		if (lastSlash < 0)
		    lastSlash= pureProjectName.lastIndexOf('\\');
		
		// With lastSlash at 0 (a leading separator only), nothing is cut.
		if (lastSlash > 0)
		    pureProjectName= pureProjectName.substring(lastSlash+1);
		
		ZipFile zip= new ZipFile(zipFile);        
		Enumeration en = zip.entries();        
				
		while (en.hasMoreElements()) {
		    ZipEntry entry= (ZipEntry)en.nextElement();
	        String entryName = entry.getName();

			// Folder entries are skipped because file writes create their parent folders; the jar
			// named after the archive is skipped as described above.
			if ((entry.isDirectory()) || (entryName.equalsIgnoreCase(APPL_LIB_FOLDER+pureProjectName+".jar"))){
		        continue;
		    } 
			
			else if (Strings.startsWithIgnoreCase(entryName,APPL_FOLDER_DEST )) {
	        	// Entries already starting with app-root/ are still joined below the project's
	        	// app-root folder.
	        	Stream.writeStreamToFile(pathInside(targetProjectFolderString, targetProjectFolderString+"/"+APPL_FOLDER_DEST+entryName), zip.getInputStream(entry));		        		
			}  
			
			else if (Strings.startsWithIgnoreCase(entryName, PRIVATE_RESOURCE_PATH[0]+ "/" )) {
	        	// Entries under private/ are written below app-root in the same way.
	        	Stream.writeStreamToFile(pathInside(targetProjectFolderString, targetProjectFolderString+"/"+APPL_FOLDER_DEST+entryName), zip.getInputStream(entry));
			}  
			else if (Strings.startsWithIgnoreCase(entryName, APPL_SRCLIB) && Strings.countCharOccurence(entryName, '/') == 2
					&& (entryName.endsWith(".src.zip")|| entryName.endsWith(".src.jar"))) {
		        // Matches WEB-INF/srclib/<name>.src.zip or .src.jar only; requiring exactly two
		        // slashes rejects archives in deeper folders.
		        extractZipEntryThatIsAZip(zip, entry, srcPath);
		    } else if (Strings.startsWithIgnoreCase(entryName, APPL_SRCLIB) && Strings.countCharOccurence(entryName, '/') == 2
		    		&& (entryName.endsWith(".jsp.zip")|| entryName.endsWith(".jsp.jar"))) {
	        	// JSP zips written by makeWarArchiveFromProject are unpacked into app-root, which
	        	// puts the .jsp files back at their project-relative places.
	        	extractZipEntryThatIsAZip(zip, entry, publicFolder);
	        }
			else if (entryName.endsWith(".properties")) {
			    // Any other .properties entry, such as WEB-INF/classes/x.properties, is not
			    // unpacked.
			    continue;
			} else {
                // Every remaining entry, e.g. WEB-INF/web.xml, lands at <project>/app-root/<entry
                // name>.
                Stream.writeStreamToFile(pathInside(targetProjectFolderString, targetProjectFolderString+"/"+APPL_FOLDER_DEST+entryName), zip.getInputStream(entry));
            	
		    }
		}
		
		zip.close();
    }
    
    /**
     * Unpacks an archive into the project root. Entry names are kept as they are under the project
     * folder; the manifest and folder entries are skipped, and source zips in private/srclib or
     * srclib are extracted into the first source path.
     */
    public void unpackParArchive(Object project, File zipFile) throws Exception {
	    
        IDE ide = OpentoolsFactory.getIDEInstance();
        
        String targetProjectFolderString = ide.getCurrentProjectFolder(project);        		
		File srcPath = ide.getSrcPath(project,0); 
        
        ZipFile zip = new ZipFile(zipFile);        
        Enumeration en = zip.entries();        
        while (en.hasMoreElements()) {
            ZipEntry entry = (ZipEntry)en.nextElement();
            if (entry.isDirectory()) {
                continue;
            }
            String entryName = entry.getName();
            
            // The manifest test ignores case, so META-INF/MANIFEST.MF is skipped too.
            if (entryName.equalsIgnoreCase("META-INF/Manifest.mf"))
			    continue;
            else if (Strings.startsWithIgnoreCase(entryName, "public/")) {
	        	Stream.writeStreamToFile(pathInside(targetProjectFolderString, targetProjectFolderString+"/"+entryName), zip.getInputStream(entry));		        		
			}  
            else if (Strings.startsWithIgnoreCase(entryName, "private/srclib/") && Strings.countCharOccurence(entryName,'/') == 2
            		&& (entryName.endsWith(".src.zip") || entryName.endsWith(".src.jar"))) {
    	        // The private/srclib test comes before the general private/ branch; in reverse
    	        // order the nested source zips would be copied as plain files.
    	        extractZipEntryThatIsAZip(zip, entry, srcPath);
        	}  
			else if (Strings.startsWithIgnoreCase(entryName, "private/")) {
	        	// The remaining branches all write the entry at the same project-relative path, so
	        	// isAPrivateResource does not change where a file goes.
	        	Stream.writeStreamToFile(pathInside(targetProjectFolderString, targetProjectFolderString+"/"+entryName), zip.getInputStream(entry));

			}  
			else if (Strings.startsWithIgnoreCase(entryName, "srclib/") && Strings.countCharOccurence(entryName, '/') == 2
					&& (entryName.endsWith(".src.zip")|| entryName.endsWith(".src.jar"))) {
	        	extractZipEntryThatIsAZip(zip, entry, srcPath);
	        } 
			else if (isAPrivateResource(entryName)) {
				// Entries matching a private-resource prefix are written relative to the project
				// folder.
				Stream.writeStreamToFile(pathInside(targetProjectFolderString, targetProjectFolderString+"/"+entryName), zip.getInputStream(entry));
	        	
	        } 
			else {
				Stream.writeStreamToFile(pathInside(targetProjectFolderString, targetProjectFolderString+"/"+entryName), zip.getInputStream(entry));
	        	
		    }
        }
        zip.close();
    }
    
    /**
     * Copies a nested archive entry to a temp file so ZipFile can open it, unpacks it into
     * targetFolder, then deletes the temp file.
     */
    private void extractZipEntryThatIsAZip(ZipFile zip, ZipEntry entry, File targetFolder) throws IOException {
    	// createTempFile picks a unique name in the default temp folder, so concurrent extractions
    	// do not collide.
    	File tmpZipFile = File.createTempFile("TEMPFILE", "SUFFIX");
    	Stream.copyAndCloseStream(zip.getInputStream(entry), new FileOutputStream(tmpZipFile));
    	unpackZipArchive(targetFolder, tmpZipFile);
    	tmpZipFile.delete();
    }
    
    /**
     * Returns path unchanged when its canonical form lies inside baseFolder, else throws
     * IOException. Canonicalising resolves ".." and links first, so an entry such as ../x is
     * caught.
     */
    private static String pathInside(String baseFolder, String path) throws IOException {
        String base = new File(baseFolder).getCanonicalPath();
        if (!base.endsWith(File.separator))
            base = base + File.separator;
        // The trailing separator stops a sibling such as /work/project2 from passing the prefix
        // test for /work/project.
        if (!new File(path).getCanonicalPath().startsWith(base))
            throw new IOException("Archive entry lies outside of " + baseFolder + ": " + path);
        return path;
    }
    
    /**
     * Extracts every file entry of zFile below targetFolder, creating parent folders; folder
     * entries are skipped since file writes create them.
     */
    public void unpackZipArchive(File targetFolder, File zFile) throws IOException {
        ZipFile zipFile= new ZipFile(zFile);
        
        Enumeration en= zipFile.entries();
        while (en.hasMoreElements()) {
            ZipEntry entry= (ZipEntry)en.nextElement();
            if (entry.isDirectory())
                continue;
            
            String entryName= entry.getName();
            
        	String fileName= entryName;
        	// Zip names always use "/", so they are converted to the platform separator before the
        	// File is built.
        	fileName= fileName.replace('/', File.separatorChar);
            
            File f= new File(targetFolder, fileName);
            // Only the exception matters here; the check runs before any folder or file is
            // created, so an entry outside targetFolder aborts the unpack.
            pathInside(targetFolder.getPath(), f.getPath());
            try {
            	f.getParentFile().mkdirs();
            } catch (Exception e) {
            	JavaPlugin.log(e);
        	}
        	// createNewFile is a no-op for existing files; the stream below then overwrites the
        	// content.
        	if (!f.exists())
            	f.createNewFile();
            
            Stream.copyStream(zipFile.getInputStream(entry), new FileOutputStream(f));
        }
        
        zipFile.close();
    }

    /**
     * Case-insensitive prefix test for the folders that make up a project's private part; "taglib"
     * has no trailing slash, so taglibs/x also matches.
     */
    protected boolean isAPrivateResource(String name) {            	
    	if (Strings.startsWithIgnoreCase(name, "xml/")    				|| 
    	    Strings.startsWithIgnoreCase(name, "xsl/")     				||
    	    Strings.startsWithIgnoreCase(name, "properties/")    		||
    	    Strings.startsWithIgnoreCase(name, "profiles/" )    		||
    	    Strings.startsWithIgnoreCase(name, "lib/") 		    		||
    	    Strings.startsWithIgnoreCase(name, "srclib/")       		||
    	    Strings.startsWithIgnoreCase(name, "classes/")       		||
    	    Strings.startsWithIgnoreCase(name, "taglib")    		    ||
    	    Strings.startsWithIgnoreCase(name, "config/")    		    ||
    	    Strings.startsWithIgnoreCase(name, "meta-inf/")    		    ||
    	    Strings.startsWithIgnoreCase(name, "pagelet/")       		||
    	    Strings.startsWithIgnoreCase(name, "jsp/")       		    
    		) 
    		    return true;
    	    else
    	        return false;
    }
    
    /**
     * Delegates the upload to the installation object and returns its result unchanged.
     */
    public boolean uploadParFile(File parFile) throws Exception {
        MDKInstallation pdkInst = MDKInstallation.getInstance();
        return pdkInst.uploadPARArchive(parFile);
    }

    /**
     * Decides whether a compiled file comes from a source in the second source path by searching
     * that tree for the matching .java name.
     */
    protected boolean isCoreClass(Object project, File aPathname) throws Exception {
    	if (aPathname.isDirectory()) return false;
    	
    	File srcCoreDirectory = OpentoolsFactory.getIDEInstance().getSrcPath(project,1);
    	String parameterName = aPathname.getName();
    	
    	// Takes the text before the first dot, then before the first "$", and appends .java.
    	// Example: Foo$Inner.class becomes Foo.java, so inner classes map to their outer source
    	// file.
    	StringTokenizer parameterPatern = new StringTokenizer(parameterName,".");
    	String patern = parameterPatern.nextToken();
    	StringTokenizer parameterPatern2 = new StringTokenizer(patern,"$");
    	String finalPatern = parameterPatern2.nextToken();
    	finalPatern = finalPatern + ".java";
    	
    	// The search compares file names only, so a Foo.java in any package of that tree counts.
    	boolean result = isContained(srcCoreDirectory, finalPatern);
    	return result;
    	
    }
    
    /**
     * Depth-first search for a file whose name equals aPatern; it stops entering further children
     * once one has matched.
     */
    private boolean isContained(File aSource, String aPatern) {
    	boolean temp = false;
    	if (aSource.isDirectory()) {
    		File[] theFiles = aSource.listFiles();
    		for (int i = 0; i < theFiles.length; i++) {
    			if (temp) return true;
    			temp = isContained(theFiles[i], aPatern);
    		}
    		return temp;
    		
    	} else if (aSource.getName().toString().equals(aPatern))
    		return true;
    	else 
    		return temp;
    }
    
    /**
     * Fills zipNameToInputStreamMap with an open FileInputStream for each file below parentDir
     * that acceptFilter allows, keyed by zipPrefix plus the path below parentDir. The traversal
     * only feeds the map; its returned list is ignored.
     */
    protected void addVisibleFilesToInputStreamMapRecursively(final Object project,
    		final String[] parentDir, 
			final String zipPrefix, 
			final HashMap zipNameToInputStreamMap,
			final StringBasedFileFilter acceptFilter) throws IOException {
    	
    	// A null parentDir adds nothing.
    	if (parentDir == null) return;
    	
    	final IDE ideInstance = OpentoolsFactory.getIDEInstance();
    	
    	// Compares only the segments both arrays have, so ancestors of parentDir and everything
    	// below it pass, while any diverging branch is pruned early.
    	StringBasedFileFilter recursionFilter= new StringBasedFileFilter() {
            public boolean accept(String[] segments, boolean isDir) {
            	//returning false prunes all the paths for which we already know that they do not lead to matches
            
            	for (int i= 0; i < segments.length && i < parentDir.length; i++)
                    if (!(segments[i].equals(parentDir[i])))
            			return false;
                
            	return true;
            }
        };
        
        // Always returns false, so the IDE's result list stays empty; files are collected by the
        // side effect on the map.
        StringBasedFileFilter fullAcceptAcceptFilter= new StringBasedFileFilter() {
            public boolean accept(String[] segments, boolean isDir) throws IOException {
                if (isDir) 
					return false;
				
                // The caller's filter runs first; a file passing it must also lie under parentDir,
                // segment by segment.
                if (acceptFilter.accept(segments, isDir)) {
                        //check is underneath parentDir
                        if (segments.length < parentDir.length)
                            return false;
                        for (int i= 0; i < parentDir.length; i++)
                            if (!parentDir[i].equals(segments[i]))
                                return false;
                        
                        //compute file name for zip archive
                	    StringBuffer fileName= new StringBuffer(zipPrefix);
	                    
                		// Example: parentDir {java}, prefix WEB-INF/classes and
                		// java/com/a.properties give WEB-INF/classes/com/a.properties.
                		for (int i= parentDir.length; i < segments.length; i++) {
                		    fileName.append("/");
            				fileName.append(segments[i]);
                        }
                        // With an empty prefix the first appended "/" leads the name; it is
                        // removed so names like WEB-INF/web.xml start at the archive root.
                        if (fileName.charAt(0) == '/')
                    	    fileName.deleteCharAt(0);
                        
                        //take file to input map
                        File f = ideInstance.getFileObjectFor(project, segments);
                        
                        if (!f.exists())
                		    throw new FileNotExistException(f, segments, project);
                        
                        // A later file producing the same name replaces the earlier stream in the
                        // map.
                        zipNameToInputStreamMap.put(fileName.toString(), new FileInputStream(f));
                                
                        // Returning false keeps the file out of the IDE result list.
                        return false;
				}
				return false;
            }
        };
        
        ideInstance.getAllFilesInProject(project, fullAcceptAcceptFilter, recursionFilter);
	}
    
    
    /**
     * Counterpart for empty folders: each folder the IDE reports below parentDir is keyed by
     * prefix plus relative path with a trailing "/", mapped to null.
     */
    protected void addEmptyFoldersToInputStreamMapRecursively(final Object project,
    		final String[] parentDir, 
			final String zipPrefix, 
			final HashMap zipNameToInputStreamMap,
			final StringBasedFileFilter acceptFilter) throws IOException {
    	
    	if (parentDir == null) return;
    	
    	final IDE ideInstance = OpentoolsFactory.getIDEInstance();
    	
    	StringBasedFileFilter recursionFilter= new StringBasedFileFilter() {
            public boolean accept(String[] segments, boolean isDir) {
            	//returning false prunes all the paths for which we already know that they do not lead to matches
            
            	for (int i= 0; i < segments.length && i < parentDir.length; i++)
                    if (!(segments[i].equals(parentDir[i])))
            			return false;
                
            	return true;
            }
        };
        
        // Builds the folder name the same way as file names and always returns false; only the map
        // keys are used afterwards.
        StringBasedFileFilter fullAcceptAcceptFilter= new StringBasedFileFilter() {
            public boolean accept(String[] segments, boolean isDir) throws IOException {
                	    StringBuffer fileName= new StringBuffer(zipPrefix);
                	    
                		for (int i= parentDir.length; i < segments.length; i++) {
                		    fileName.append("/");
            				fileName.append(segments[i]);
                        }
                		
           			    // The trailing "/" marks the zip entry as a folder. Example:
           			    // app-root/mimes with an empty prefix becomes mimes/.
           			    fileName.append("/");
                
           			    if (fileName.charAt(0) == '/')
                    	    fileName.deleteCharAt(0);
                        
                        // The null value is fine because
                        // createZipFileOfZipNameToInputStreamHashMap writes folder entries without
                        // reading a stream.
                        zipNameToInputStreamMap.put(fileName.toString(), null);
                         
                return false;
            }
        };
        
        // getEmptyFoldersInProject drives the traversal with the same pruning as the file variant.
        ideInstance.getEmptyFoldersInProject(project, fullAcceptAcceptFilter, recursionFilter);
	}

    /**
     * Passes folders so recursion continues, and files whose path ends in .java.
     */
    public static final FileFilter acceptDirAndDotJavasFilter= new FileFilter() {
        public boolean accept(File pathname) {
            return pathname.getAbsolutePath().endsWith(".java") || pathname.isDirectory();
        }
	};

	/**
	 * Returns true only for two-segment folders under app-root not named srclib, java or
	 * properties; the classes flag is computed only for three-segment paths, and every other path
	 * gives false.
	 */
	private static final StringBasedFileFilter reject_privateClassesSrcSrclib =new StringBasedFileFilter() {

		public boolean accept(String[] segments, boolean isDir) throws IOException {
			boolean classes	= false;
			boolean result	= false;
			
			// Three-segment folders set the local flag and fall through to false.
			if (segments.length==3 && isDir) {
				if (segments[0].equals(APPL_FOLDER )) {
					classes = 
						segments[1].equals("WEB-INF") || segments[2].equals("classes");					
				}				
			} 
			// Paired with recurseToPrivateFilter this lists the direct subfolders of app-root
			// minus the excluded names.
			if (segments.length==2 && isDir) {
				if (segments[0].equals(APPL_FOLDER)) {
					boolean srclib	=  segments[1].equals(SRCLIB_FOLDER);
					boolean srcfolder=	segments[1].equals(SRC_FOLDER);
					boolean properties=	segments[1].equals(PROPERTIES_FOLDER);
					return !srclib && !classes && !srcfolder && !properties;
				}
			} 					
			return false;
		}
	};
	
	/**
	 * Passes folders and files whose path ends in .jsp.
	 */
	public static final FileFilter acceptDirAndDotJSPFilter= new FileFilter() {
        public boolean accept(File pathname) {
            return pathname.getAbsolutePath().endsWith(".jsp") || pathname.isDirectory();
        }
 };
	
	/**
	 * Passes folders plus .java and .properties files, used when the source zip should also carry
	 * bundles.
	 */
	public static final FileFilter acceptDirAndDotJavasAndPropertiesFilter= new FileFilter() {
        public boolean accept(File pathname) {
            return pathname.getAbsolutePath().endsWith(".java") || pathname.getAbsolutePath().endsWith(".properties")||pathname.isDirectory();
        }
	};
	
    /**
     * Keeps everything under app-root except paths below app-root/WEB-INF/properties and
     * app-root/WEB-INF/classes; app-root itself falls through to true, and paths outside app-root
     * give false.
     */
    private static final StringBasedFileFilter exceptPropertiesClasses =new StringBasedFileFilter() {

		public boolean accept(String[] segments, boolean isDir) throws IOException {
			
			if (segments[0].equals(APPL_FOLDER)) {
				if (segments.length>1) {
					if (segments[1].equals(APPL_WEBINF)) {
						if (segments.length>1) {
							if (segments[2].equals(PROPERTIES_FOLDER)||segments[2].equals(CLASSES_FOLDER))						
								return false;
							else return true;
						} else return true;						
					} else return true;					
						
				}
			} else return false;
			return true;							
		}
	};
	
	/**
	 * Both inner branches return true, so every path under app-root is kept, WEB-INF/classes and
	 * WEB-INF/properties included, and nothing outside it.
	 */
	private static final StringBasedFileFilter withPropertiesClasses =new StringBasedFileFilter() {

		public boolean accept(String[] segments, boolean isDir) throws IOException {
			
			if (segments[0].equals(APPL_FOLDER)) {
				if (segments.length>1) {
					if (segments[1].equals(APPL_WEBINF)) {
						if (segments.length>1) {							
							if (segments[2].equals(PROPERTIES_FOLDER)||segments[2].equals(CLASSES_FOLDER))						
								return true;
							else return true;
						} else return true;						
					} else return true;					
						
				}
			} else return false;
			return true;						
		}
	};
	
	/**
	 * True for app-root itself and for paths below app-root/WEB-INF/properties; false for
	 * everything else.
	 */
	private static final StringBasedFileFilter onlyProperties =new StringBasedFileFilter() {

		public boolean accept(String[] segments, boolean isDir) throws IOException {
			if (segments[0].equals(APPL_FOLDER)) {
				if (segments.length>1) {
					if (segments[1].equals(APPL_WEBINF)) {
						if (segments.length>1) {							
								if(segments[2].equals(PROPERTIES_FOLDER))	
								return true;
							else return false;
						} else return false;						
					} else return false;					
						
				} else return true;
			} else return false;
							
		}
	};
	
	/**
	 * Accepts paths whose first segment is java and whose last ends in .properties, i.e. bundles
	 * kept in the source tree.
	 */
	private static final StringBasedFileFilter onlyPropertiesunderSRC_FOLDER =new StringBasedFileFilter() {

		public boolean accept(String[] segments, boolean isDir) throws IOException {
			if (segments[0].equals(SRC_FOLDER) && segments[segments.length-1].endsWith(".properties")) {			
								return true;
			} else return false;							
		}
	};
	
	/**
	 * Descends only into the top-level app-root folder, so the listing sees just its direct
	 * children.
	 */
	private static final StringBasedFileFilter recurseToPrivateFilter =new StringBasedFileFilter() {
		public boolean accept(String[] segments, boolean isDir) throws IOException {
			return (segments.length==1) && (segments[0].equals(APPL_FOLDER)); 
			
		}
	};
	/**
	 * Same rule as recurseToPrivateFilter: only the top-level app-root folder is entered.
	 */
	private static final StringBasedFileFilter recurseToPropertiesFilter =new StringBasedFileFilter() {
		public boolean accept(String[] segments, boolean isDir) throws IOException {
			return (segments.length==1) && (segments[0].equals(APPL_FOLDER)); 
			 
		}
	};
	
	

	/**
	 * Returns true only for two-segment folders under app-root other than srclibCore, srclibApi,
	 * classes and src.
	 */
	private static final StringBasedFileFilter rejectSrcSrclibCoreSrclibApiClases = new StringBasedFileFilter() {

		public boolean accept(String[] segments, boolean isDir) throws IOException {
			
			if (segments.length == 2 && isDir) {
				if (segments[0].equals(APPL_FOLDER)) {
				String subFolderName		= segments[1];
					return 	!subFolderName.equals("srclibCore") && 
							!segments[1].equals("srclibApi") &&
							!segments[1].equals("classes") &&
							!segments[1].equals("src");			
				}
			} 
			return false;
		}
	};
	
    /**
     * Folders always pass so recursion continues; files pass unless they end in .java.
     */
    private static final StringBasedFileFilter rejectDotJavasAcceptDirs= new StringBasedFileFilter() {
        public boolean accept(String[] segments, boolean isDir) throws IOException {
            if (isDir) return true;
            
            if (segments.length > 0)
                return !segments[segments.length-1].endsWith(".java");
            else
                return true;
        }
    };

    
    public void makeWarArchiveFromProject(Object project, String parName, File target, boolean createSrcLibJar, boolean resourceBundlesInJar, boolean classesInJar, boolean compiledJSP) throws IOException, Exception, Exception {
    
        HashMap zipEntryNamesToInputStreams= new HashMap();
        HashMap zipEntryEmptyFoldersToInputStreams= new HashMap();
        File classesDirectory;
        File parClassJarFile;
        File srcJarFile;
        File srcDirectory;
        IDE ideInstance = OpentoolsFactory.getIDEInstance();
		// Output path 0 holds the compiled classes; the jar step runs only if it exists as a
		// folder.
		classesDirectory= ideInstance.getOutPath(project, 0);
		srcDirectory= ideInstance.getFileObjectFor(project, new String[] {SRC_FOLDER});
    	// fileInZip starts as classesInJar, so with classesInJar false the classes jar is built
    	// but not added; it is also cleared when closing a temp archive fails.
    	boolean fileInZip		= classesInJar;
        
        // do we have outPath? 
        if (classesDirectory.exists() && classesDirectory.isDirectory()) {

    		// Temp archives are deleted when the JVM exits, after their streams have been placed
    		// in the entry map.
    		parClassJarFile= File.createTempFile(parName+"TMP", "jar");
            parClassJarFile.deleteOnExit();
    		ZipOutputStream classesZos= new ZipOutputStream(new FileOutputStream(parClassJarFile));
    		addDirectoryToZipFileRecursively("", classesDirectory, classesZos, new FileFilter() {
	            public boolean accept(File pathname) {
				    return pathname.getAbsolutePath().endsWith(".class") || pathname.isDirectory();
	            }
	        });
	        // With resourceBundlesInJar, .properties files from the java folder go into the same
	        // jar instead of WEB-INF/classes.
	        if (resourceBundlesInJar) {
    	        addDirectoryToZipFileRecursively("", srcDirectory, classesZos, new FileFilter() {
	                public boolean accept(File pathname) {
				        return pathname.getAbsolutePath().endsWith(".properties") || pathname.isDirectory();
    	            }
        	    });
        	}
        	
        	// Closing writes the archive's central directory; if that fails the half-written jar
        	// is left out.
        	try {
        	    classesZos.close();
        	}catch (java.io.IOException e) {
        		fileInZip		= false;
        	}
    	
    	   // The jar is named after parName, e.g. WEB-INF/lib/shop.jar, the same name
    	   // unpackWarArchive skips.
    	   if (fileInZip )
    		    zipEntryNamesToInputStreams.put(APPL_LIB_FOLDER+parName+".jar", new FileInputStream(parClassJarFile));
    	}
        
        // fileInZip is reset to true here so a failed or skipped classes jar does not suppress the
        // source zip.
        if (createSrcLibJar) {
        	fileInZip = true;
        	srcJarFile= File.createTempFile(parName+"TMP", "src.zip");
        srcJarFile.deleteOnExit();
        ZipOutputStream srcZos= new ZipOutputStream(new FileOutputStream(srcJarFile));
            // Every source path of the project goes into one zip, each with its own relative names
            // at the zip root.
            for (int i= 0; i < ideInstance.getSourcePathCount(project); i++) {
	        	srcDirectory= ideInstance.getSrcPath(project,i);
	        	addDirectoryToZipFileRecursively("", srcDirectory, srcZos, acceptDirAndDotJavasAndPropertiesFilter);
            }
        	try {
        	    srcZos.close();
        	}catch (java.io.IOException e) {
        		fileInZip	= false;
        	}
        	if (fileInZip )
        	    zipEntryNamesToInputStreams.put(APPL_SRCLIB+parName+".src.zip", new FileInputStream(srcJarFile));
        }
        // The JSP zip is built only when source zips are also requested; it holds all .jsp files
        // under app-root with their app-root-relative paths.
        if (compiledJSP && createSrcLibJar) {
        	fileInZip = true;
        	srcJarFile= File.createTempFile(parName+"TMP", "jsp.zip");
            srcJarFile.deleteOnExit();
            ZipOutputStream srcZos= new ZipOutputStream(new FileOutputStream(srcJarFile));
	        srcDirectory= ideInstance.getFileObjectFor(project, new String[] {APPL_FOLDER});
       	 	addDirectoryToZipFileRecursively("", srcDirectory, srcZos, new FileFilter() {
		    public boolean accept(File pathname) {
			    return pathname.getAbsolutePath().endsWith(".jsp") || pathname.isDirectory();
		    }
		});
        	try {
        	    srcZos.close();
        	}catch (java.io.IOException e) {
        		fileInZip	= false;
        	}
        	if (fileInZip )
        	    zipEntryNamesToInputStreams.put(APPL_SRCLIB+parName+".jsp.zip", new FileInputStream(srcJarFile));
        }
        // classesInJar decides whether WEB-INF/classes and WEB-INF/properties are left out of the
        // loose app-root content, since the jar already carries the classes.
        if (classesInJar){
        addVisibleFilesToInputStreamMapRecursively(project, new String[] {APPL_FOLDER}, APPL_FOLDER_WARFILE, zipEntryNamesToInputStreams, exceptPropertiesClasses);
        addEmptyFoldersToInputStreamMapRecursively(project, new String[] {APPL_FOLDER}, APPL_FOLDER_WARFILE, zipEntryEmptyFoldersToInputStreams, exceptPropertiesClasses);
        }
        else {
        addVisibleFilesToInputStreamMapRecursively(project, new String[] {APPL_FOLDER}, APPL_FOLDER_WARFILE, zipEntryNamesToInputStreams, withPropertiesClasses);
        addEmptyFoldersToInputStreamMapRecursively(project, new String[] {APPL_FOLDER}, APPL_FOLDER_WARFILE, zipEntryEmptyFoldersToInputStreams, withPropertiesClasses);
        }
		List folderNames= ideInstance.getAllFilesInProject(project, reject_privateClassesSrcSrclib, recurseToPrivateFilter);
		// Properties from the java folder are put under WEB-INF/classes so they sit on the web
		// application's class path.
		if (!resourceBundlesInJar)
			addVisibleFilesToInputStreamMapRecursively(project, new String[] {SRC_FOLDER}, APPL_WEBINF +"/"+CLASSES_FOLDER, zipEntryNamesToInputStreams, onlyPropertiesunderSRC_FOLDER);
        
        // compiledJSP makes the writer drop loose .jsp entries, because they travel in the srclib
        // JSP zip.
        createZipFileOfZipNameToInputStreamHashMap(target, zipEntryNamesToInputStreams, zipEntryEmptyFoldersToInputStreams,compiledJSP);
    }

    /**
     * Builds an archive with the classes jar in WEB-INF/lib, an optional source zip in
     * WEB-INF/srclib, non-.java files from the src folder in WEB-INF/classes, the public folder
     * under public/, and the files of selected app-root subfolders under private/<name>.
     */
    public void makexParArchiveFromProject(Object project, String parName, File target, boolean createSrcLibJar) throws IOException, Exception, Exception {
        HashMap zipEntryNamesToInputStreams= new HashMap();
        
        IDE ideInstance = OpentoolsFactory.getIDEInstance();
		File classesDirectory= ideInstance.getOutPath(project, 0);
		
        // Unlike the war variant, a failed close is only logged and the jar is still added.
        if (classesDirectory.exists() && classesDirectory.isDirectory()) {
        	File parClassJarFile= File.createTempFile(parName+"TMP", "jar");
            parClassJarFile.deleteOnExit();
            ZipOutputStream classesZos= new ZipOutputStream(new FileOutputStream(parClassJarFile));
            addDirectoryToZipFileRecursively("", classesDirectory, classesZos, new FileFilter() {
            public boolean accept(File pathname) {
			    return pathname.getAbsolutePath().endsWith(".class") || pathname.isDirectory();
            }
        });
        	try {
        	    classesZos.close();
        	}catch (java.io.IOException e) {
                JavaPlugin.log(e);
        	}
    	// The map key is the same WEB-INF/lib/<parName>.jar name the war builder uses.
    	zipEntryNamesToInputStreams.put(APPL_LIB_FOLDER+parName+".jar", new FileInputStream(parClassJarFile));
    	}
        
        if (createSrcLibJar) {
        	File srcJarFile= File.createTempFile(parName+"TMP", "src.zip");
            srcJarFile.deleteOnExit();
            ZipOutputStream srcZos= new ZipOutputStream(new FileOutputStream(srcJarFile));
            for (int i= 0; i < ideInstance.getSourcePathCount(project); i++) {
	        	File srcDirectory= ideInstance.getSrcPath(project,i);
	            addDirectoryToZipFileRecursively("", srcDirectory, srcZos, acceptDirAndDotJavasFilter);
            }
        	srcZos.close();
        	
        	zipEntryNamesToInputStreams.put(APPL_SRCLIB+parName+".src.zip", new FileInputStream(srcJarFile));
        }
        
        // WAR_SRC_FOLDER is "src"; its non-Java files such as bundles become class path resources.
        addVisibleFilesToInputStreamMapRecursively(project, new String[] {WAR_SRC_FOLDER}, APPL_WEBINF+"/"+CLASSES_FOLDER, zipEntryNamesToInputStreams, rejectDotJavasAcceptDirs);
         
        // The public folder keeps its own name as prefix, so files stay under public/ in the
        // archive.
        addVisibleFilesToInputStreamMapRecursively(project, new String[] {"public"}, "public", zipEntryNamesToInputStreams, StringBasedFileFilter.ACCEPT_EVERYTHING_FILE_FILTER);
        
        // Each returned entry is a two-segment path app-root/<name>; its second segment names the
        // private/<name> folder in the archive.
        List folderNames= ideInstance.getAllFilesInProject(project, reject_privateClassesSrcSrclib, recurseToPrivateFilter);
        for (Iterator iterator= folderNames.iterator(); iterator.hasNext();) {
            String[] folderOfPrivate= (String[]) iterator.next();
            addVisibleFilesToInputStreamMapRecursively(project, folderOfPrivate, "private/"+folderOfPrivate[1], zipEntryNamesToInputStreams, StringBasedFileFilter.ACCEPT_EVERYTHING_FILE_FILTER);	        
        }
        
        // No empty-folder map is passed and JSP files are not filtered.
        createZipFileOfZipNameToInputStreamHashMap(target, zipEntryNamesToInputStreams, null, false);
    }

    /**
     * Builds a jar whose root holds the non-Java files of the output folder and of app-root, plus
     * an optional srclib/<parName>.src.zip; unpackJarArchive and isValidAWTJarArchive expect this
     * layout.
     */
    public void makeJarArchiveFromProject(Object project, String parName, File target, boolean createSrcLibJar) throws Exception {
        HashMap zipEntryNamesToInputStreams= new HashMap();
        
        IDE ideInstance = OpentoolsFactory.getIDEInstance();
		// The relative output path is used as a single parentDir segment for the traversal below.
		String classesDirectoryS= ideInstance.getOutPathRelative(project, 0);
        
		if (createSrcLibJar) {
        	File srcJarFile= File.createTempFile(parName+"TMP", "src.zip");
            srcJarFile.deleteOnExit();
            ZipOutputStream srcZos= new ZipOutputStream(new FileOutputStream(srcJarFile));
            for (int i= 0; i < ideInstance.getSourcePathCount(project); i++) {
	        	File srcDirectory= ideInstance.getSrcPath(project,i);
	            addDirectoryToZipFileRecursively("", srcDirectory, srcZos, acceptDirAndDotJavasAndPropertiesFilter);
            }
            
        	srcZos.close();
        	
        	// Unlike the war layout, the source zip sits under a top-level srclib/ folder, which
        	// isValidAWTJarArchive checks for.
        	zipEntryNamesToInputStreams.put("srclib/"+parName+".src.zip", new FileInputStream(srcJarFile));
        }
        
        // Output-folder and app-root files both go to the jar root; if both hold the same relative
        // name, the app-root file, put later, wins.
        addVisibleFilesToInputStreamMapRecursively(project, new String[] {classesDirectoryS}, APPL_FOLDER_WARFILE, zipEntryNamesToInputStreams, rejectDotJavasAcceptDirs);
        
        // Files under app-root also land at the jar root, e.g. app-root/META-INF/MANIFEST.MF
        // becomes META-INF/MANIFEST.MF.
        addVisibleFilesToInputStreamMapRecursively(project, new String[] {APPL_FOLDER}, APPL_FOLDER_WARFILE, zipEntryNamesToInputStreams, rejectDotJavasAcceptDirs);
         
        createZipFileOfZipNameToInputStreamHashMap(target, zipEntryNamesToInputStreams, null, false);    	
    }

    /**
     * Returns true when any entry starts with srclib (ignoring case) and ends in .src.zip or
     * .src.jar; the whole archive is scanned.
     */
    public boolean isValidAWTJarArchive(File jarFile) throws Exception {
    	IDE ideInstance = OpentoolsFactory.getIDEInstance();
        
    	
    	boolean jarIsAWT = false;
        // Trailing .bak and .jar are stripped in that order, so app.jar.bak reduces to app.
        String zarName = jarFile.getName();
        if (zarName.endsWith(".bak"))
         zarName = zarName.substring(0, zarName.length()-4);
        if (zarName.endsWith(".jar"))
         zarName = zarName.substring(0, zarName.length()-4);
        
        String nameOfJar;
        
        int lastDotIndex= zarName.lastIndexOf('.');
        if (lastDotIndex != -1)
            nameOfJar= zarName.substring(lastDotIndex+1);
        else
            nameOfJar= zarName;        
        
        ZipFile zip = new ZipFile(jarFile);        
        Enumeration en = zip.entries();        
        
        while (en.hasMoreElements()) {
            ZipEntry entry = (ZipEntry)en.nextElement();
            String entryName = entry.getName();
					    
	        // The prefix test has no slash, so names such as srclibX/a.src.zip count as well.
	        if (Strings.startsWithIgnoreCase(entryName, "srclib" ) && (entryName.endsWith(".src.zip")|| entryName.endsWith(".src.jar"))) {
            	jarIsAWT      = true;
            }	        
		}

		zip.close();       
		
		return jarIsAWT;
    }
    
    /**
     * Unpacks a jar built by makeJarArchiveFromProject: .class files and folders are skipped,
     * source zips are extracted into the first source path, and other files go under app-root.
     */
    public void unpackJarArchive(Object project, File jarFile) throws Exception {
		String projectFolderName =  OpentoolsFactory.getIDEInstance().getCurrentProjectFolder(project);        	
        
		IDE ide = OpentoolsFactory.getIDEInstance();
        
		// Example: my.app.jar.bak becomes my.app, and nameOfJar becomes app, the part after the
		// last dot.
		String jarName = jarFile.getName();
        if (jarName.endsWith(".bak"))
            jarName = jarName.substring(0, jarName.length()-4);
        if (jarName.endsWith(".jar"))
            jarName = jarName.substring(0, jarName.length()-4);
		
        File apiSrcPath = ide.getSrcPath(project,0); 
        
        String nameOfJar;
        // nameOfJar identifies the project's own jar so that copies of it inside lib folders are
        // not unpacked.
        int lastDotIndex= jarName.lastIndexOf('.');
        if (lastDotIndex != -1)
            nameOfJar= jarName.substring(lastDotIndex+1);
        else
            nameOfJar= jarName;
        
        ZipFile zip = new ZipFile(jarFile);        
        Enumeration en = zip.entries();        
        

        while (en.hasMoreElements()) {
            ZipEntry entry = (ZipEntry)en.nextElement();           
            
            String entryName = entry.getName();
              
               
			// Classes are skipped because the project rebuilds them from the extracted sources.
			if ((entry.isDirectory()) || (entryName.endsWith(".class"))){
		            continue;
		    } else if (Strings.startsWithIgnoreCase(entryName, "private/lib" )) {
		    	// The first seven characters ("private") are cut, so private/lib/x.jar is written
		    	// to <project>/lib/x.jar; a name ending in <nameOfJar>.jar is left out.
		    	if (entryName.endsWith(nameOfJar+".jar")==false)
            	    	Stream.writeStreamToFile(pathInside(projectFolderName, projectFolderName+"/"+entryName.substring(7)), zip.getInputStream(entry));
            }
			else if(!(Strings.startsWithIgnoreCase(entryName, "lib") && entryName.endsWith(nameOfJar+".jar"))){
				// Reached only for entries not starting with lib and ending in <nameOfJar>.jar;
				// srclib source zips are extracted and everything else is written below app-root.
				if (Strings.startsWithIgnoreCase(entryName, "srclib/" ) && (entryName.endsWith(".src.zip")|| entryName.endsWith(".src.jar"))) {
					extractZipEntryThatIsAZip(zip, entry, apiSrcPath);
	            }	        
	            else
            			Stream.writeStreamToFile(pathInside(projectFolderName, projectFolderName+"/"+APPL_FOLDER_DEST+entryName), zip.getInputStream(entry));
			}
		}
		
		zip.close();
    }
	
	/**
	 * Single-segment path of the private resource folder; unpackWarArchive builds its private/
	 * prefix from the first element.
	 */
	public static final String[] PRIVATE_RESOURCE_PATH = {"private"};
	
    public String[] getPrivateResourcePath() {
        return PRIVATE_RESOURCE_PATH;
    }
	
	/**
	 * Single-segment path of the public resource folder.
	 */
	public static final String[] PUBLIC_RESOURCE_PATH = {"public"};

	public String[] getPublicResourcePath() {
        return PUBLIC_RESOURCE_PATH;
	}
	
	/**
	 * The four standard JSP bean scopes, returned by getPossibleJSPScopes.
	 */
	public static final String[] POSSIBLE_JSP_SCOPES = {"application", "session", "request", "page"};
	
    public String[] getPossibleJSPScopes() {
        return POSSIBLE_JSP_SCOPES;
    }
	
}
