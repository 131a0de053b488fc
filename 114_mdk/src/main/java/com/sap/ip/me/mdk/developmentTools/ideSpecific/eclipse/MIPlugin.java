package com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse;

import com.sap.ip.me.mdk.developmentTools.general.api.IDE;
import com.sap.ip.me.mdk.developmentTools.general.api.IPropertySystem;
import com.sap.ip.me.mdk.developmentTools.general.api.OpentoolsFactory;
import com.sap.ip.me.mdk.developmentTools.general.iDE.AbstractIDE;
import com.sap.ip.me.mdk.developmentTools.general.settings.MDKInstallation;
import com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.impl.Eclipse2IDE;
import com.sap.ip.me.mdk.util.Files;
import com.sap.ip.me.mdk.util.Templating;
import com.sap.ip.me.mdk.util.TemplatingTemplates;

import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Set;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.jdt.core.IClasspathEntry;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.IPackageFragment;
import org.eclipse.jdt.core.IPackageFragmentRoot;
import org.eclipse.jdt.core.IParent;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.internal.ui.JavaPlugin;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.ISaveablePart;
import org.eclipse.ui.ISelectionService;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPartReference;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * The main plugin class, mainly used for getting properties/resources and debugging.
 */
public class MIPlugin extends AbstractUIPlugin {
	
	/**
	 * Property group under which the isMDKProject flag of a project is read.
	 */
	public static final String THIS_PROP_GROUP=
		"com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.sapmakewar";
	
	/**
	 * The Plugin's ID.
	 */
	public static final String PLUGIN_ID="com.sap.ip.me.mdk.developmentTools";

	/**
	 * Folder "plugins".
	 */	
	public static final String PLUGIN_FOLDER="plugins";
	
	/**
	 * Switch between development Emulation (if true) and Portal Emulation (if
	 * false) mode.
	 * Will be set every time isPios_Emulation_Mode() is called.
	 */
	public static boolean PIOS_EMULATION_MODE = false;
	
	/**
	 * Stores if the last launchedd Emulation/Server
	 * was a JSP project.
	 */
	public static boolean lastLaunchWasJsp = false;
		
	//The shared instance.
	private static MIPlugin plugin;
	
	/**
	 * Relative ids; the getters prefix them with the plugin id and a dot.
	 */
	private static final String MI_NATURE_RELATIVE_ID="MIProjectNature";
	private static final String PORTAL_NATURE_RELATIVE_ID="portalProjectNature";
	
	private static final String SERVICE_NATURE_RELATIVE_ID="MIServiceProjectNature";
	
	private static final String CONFIGURATION_PAGE_ID="com.sap.ip.me.mdk.developmentTools.configuration";
	
	/**
	 * The ID string of the SAP logo image.
	 */
	public static final String SAP_LOGO="sap_logo";
	
	// Cached class objects, resolved by name on first use
	static Class iProjectClass;
	static Class iFileClass;

	public MIPlugin() {
		super();
		// The shared instance is set before the factory is initialised, so getDefault() already
		// returns this plugin for any code run during that call. A failing init is only logged and
		// the plugin is still constructed.
		plugin=this;
		try {
			OpentoolsFactory.init(
				"com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.impl.EclipseOpentoolsFactory");
        } catch (Exception e) {
            JavaPlugin.log(e);
        }		
	}
	
	/**
	 * Gets this String ID used when calling the configuration page.
	 * @return This String ID used when calling the configuration page.
	 */
	public static String getConfigurationPageID() {
		return CONFIGURATION_PAGE_ID;
	}
	
	/**
	 * Gets this plugin ID.
	 * @return This plugins ID.
	 */
	public static String getPluginID() {
		// The id comes from the runtime bundle, not from PLUGIN_ID, so the nature ids below
		// follow whatever id the plugin is installed under.
		return getDefault().getBundle().getSymbolicName();
	}
	
	/**
	 * Gets the Portal Nature Id.
	 * @return The Portal Nature Id.
	 */
	public static String getPortalNatureID() {
		return getPluginID()+'.'+PORTAL_NATURE_RELATIVE_ID;
	}
	
	/**
	 * Gets the MI Nature Id.
	 * @return The MI Nature Id.
	 */
	public static String getMINatureID() {
		// For a bundle id equal to PLUGIN_ID this yields
		// "com.sap.ip.me.mdk.developmentTools.MIProjectNature".
		return getPluginID()+'.'+MI_NATURE_RELATIVE_ID;
	}
	
	/**
	 * Gets the service Nature Id.
	 * @return The service Nature Id.
	 */
	public static String getServiceNatureID() {
		return getPluginID()+'.'+SERVICE_NATURE_RELATIVE_ID;
	}
	
	/**
	 * Gets the folder containing this plugin.
	 * @return The folder for the plugin as a String, e.g.
	 * "C:\Program Files\Eclipse\plugins\com.sap.ip.me.mdk.developmentTools/"
	 */
	public static String getPluginFolderString() {
		// Built from PLUGIN_ID and always ends in "/". With an Eclipse folder "C:\Eclipse" this
		// gives "C:\Eclipse\plugins\com.sap.ip.me.mdk.developmentTools/".
		return getEclipseFolder()+File.separator+PLUGIN_FOLDER+File.separator+PLUGIN_ID+"/"; //$NON-NLS-1$ $NON-NLS-1$
	}
	
	/**
	 * Gets the folder containing this plugin as URL.
	 * To get the InputStream for a local file, e.g. index.html:
	 * URL installURL=plugin.getBundle().getEntry("/");
	 * URL indexURL=new URL(installURL, "index.html");
	 * InputStream is=indexURL.openStream();   
	 * @return The URL for the plugin folder, e.g.
	 * "file:///C:/Program Files/Eclipse/plugins/com.sap.ip.me.mdk.developmentTools/"
	 */
	public static URL getPluginURL() {
		String folder=getPluginFolderString();
		folder=folder.replace('\\','/');
		folder="file:///"+folder; //$NON-NLS-1$ $NON-NLS-1$
		URL url=null;
		try {
			url=new URL(folder);
		} catch(MalformedURLException mfue) {
			JavaPlugin.log(mfue);
		}
		// Null when the string cannot be parsed as a URL; the error is only logged.
		return url;
	}
	
	/**
	 * Gets the directory of eclipse.
	 * @return eclipse installation directory
	 */
	public static String getEclipseFolder() {
		// ECLIPSE_HOME must be defined as a classpath variable; JavaCore returns null for an
		// undefined variable.
		return JavaCore.getClasspathVariable("ECLIPSE_HOME").toString();
	}
		
    /**
     * Initialize images, called by the framework.
     * @param reg The ImageRegistry to use.
     */
	protected void initializeImageRegistry(ImageRegistry reg) {
		try {
			// The icon path is resolved against the install URL of the bundle, not against
			// getPluginURL().
			URL url=new URL(getBundle().getEntry("/"), "icons/SAP_logo.gif"); //$NON-NLS-1$ $NON-NLS-1$
			reg.put(SAP_LOGO, ImageDescriptor.createFromURL(url));
		} catch(MalformedURLException mfue) {
			JavaPlugin.log(mfue);
		}
	}
	
	/**
	 * Gets the default plugin instance.
	 * @return The default plugin instance.
	 */
	public static MIPlugin getDefault() {
		return plugin;
	}
	
	/**
	 * Gets the workspace.
	 * @return The workspace.
	 */
	public static IWorkspace getWorkspace() {
		return ResourcesPlugin.getWorkspace();
	}
	
	/**
	 * Gets a resource from the plugins resource bundle.
	 * @param key The key to the resource file.
	 * @return The resource for <code>key</code> if it exists, else <code>key</code> itself. 
	 */
	public static String getResourceString(String key) {
		// getResourceBundle in this class returns null, so this method returns the key unchanged
		// unless that method is overridden. A missing key is logged and the key itself is
		// returned.
		ResourceBundle bundle=MIPlugin.getDefault().getResourceBundle();
		if (bundle == null) {
			return key;
		}
		try {
			return bundle.getString(key);
		} catch (MissingResourceException mre) {
			JavaPlugin.log(mre);
			return key;
		}
	}
	
	public ResourceBundle getResourceBundle() {
		// No bundle is provided here; getResourceString then falls back to the key.
		return null;
	}
	
	/**
	 * Gets a list of all the MI project names in the workspace root.
	 * @param root The workspace root.
	 * @return A list of all MI project names (as Strings, not IProjects) in the workspace root.
	 */
	public static List getAllMIProjectNamesInWorkspaceRoot(IWorkspaceRoot root) {
		List portalProjects=getAllMIProjectsInWorkspaceRoot(root);
		ArrayList retVal = new ArrayList();
		for (Iterator iterator = portalProjects.iterator(); iterator.hasNext();) {
			IProject iProject = (IProject) iterator.next();
			retVal.add(iProject.getName());			
		}
		return retVal;
	}
	
	/**
	 * Gets the name of the project of the element selected in the MDK view.
	 * 
	 * @return the name of the selected project, or null if there is none
	 */
	public static String getSelectedProject()
	{
		String selProject = null;
		try
		{
    		IViewReference views[] = ((AbstractUIPlugin)MIPlugin.getDefault()).getWorkbench().getActiveWorkbenchWindow().getActivePage().getViewReferences();  	
    		for (int i = 0; i< views.length ; i++)
    		{
    		    // Only the view with this exact id is examined. The method returns on the first
    		    // match, giving null if that view's page has an empty selection.
    		    if (views[i].getId().compareTo("com.sap.ip.me.mdk.developmentTools.view")==0)
    		    {
                    ISelectionService service = views[i].getPage();  
                    ISelection sel = service.getSelection();
                    if (!sel.isEmpty())
                    {
        				// A selection that is not structured, or whose first element is not an
        				// IJavaElement, throws ClassCastException here. It is swallowed, and the
        				// result stays null.
        				try {
        					IStructuredSelection iss = (IStructuredSelection) sel;
        	                IJavaElement selectedResource = (IJavaElement) iss.getFirstElement();
        	                if (selectedResource != null)
        	                {
        	                  selProject = selectedResource.getJavaProject().getProject().getName();  	                    
        	                }
                        } catch (RuntimeException e1) {
                            // Take the exception, nothing to do
                        }//end try
			        }
                    return selProject;    		            
    		    }
    		}
		}
        catch (Exception e1) 
		{
		    JavaPlugin.log(e1);          	        	        
		}
		return selProject;
	}		
	
	/**
	 * Gets a list of all the MI projects in the workspace root.
	 * @param root The workspace root.
	 * @return A list of all MI projects (as IProjects) in the workspace root.
	 */
	public static List getAllMIProjectsInWorkspaceRoot(IWorkspaceRoot root) {
		// The selection is read once, before the loop. A project selected in the MDK view is
		// listed even when it has neither the isMDKProject property nor the MI nature.
		String selProject = getSelectedProject();
		
		ArrayList retVal=new ArrayList();
		IResource children[];
		try {
			children = ((IContainer)root).members();
			for(int i=0;i<children.length;i++) {
				IResource child=children[i];
				IProject iProject;
				if(child instanceof IProject) {
					iProject=(IProject)child;
				} else {
					// Children that are not IProject instances are adapted to IProject. The Class
					// object is resolved on first use and cached in iProjectClass.
					iProject=(IProject)((IAdaptable)child).getAdapter(
							iProjectClass==null ? iProjectClass =
							classForName("org.eclipse.core.resources.IProject") : iProjectClass);
				}
				boolean mdkproject = false;
				String tempString = null;
				// The isMDKProject property is only read for open projects. A closed project keeps
				// tempString null and is treated as not an MDK project.
				if (iProject.isOpen())
				{
					IPropertySystem propSystem = OpentoolsFactory.getPropertySystemInstance();
					
					try {
						tempString = propSystem.loadProperty(
							THIS_PROP_GROUP,
							"isMDKProject",
							iProject);
					} catch (Exception e) {
						JavaPlugin.log(e);
					}
				}
				if (tempString == null) {
					mdkproject = false;
				} else {
					// Boolean.valueOf is true only for "true" in any letter case. Any other stored
					// value counts as false.
					mdkproject = Boolean.valueOf(tempString).booleanValue();
				}
				// A project is listed if the first of these holds: the property says true, it is
				// open and has the MI nature, or its name equals the selected project's name. Each
				// project is added at most once.
				if (mdkproject)
				{					
				  retVal.add(iProject);					
				}
				else if((iProject!=null && iProject.isOpen() &&
					iProject.getNature(getMINatureID())!=null)) {
					retVal.add(iProject);
				} else { 
					if (selProject != null && iProject.getProject().getName().compareTo(selProject)==0)
					{
						retVal.add(iProject);	
					}					
				}
			}
		} catch (CoreException e) {
			JavaPlugin.log(e);
		}
		return retVal;
	}
	
	/**
	 * Gets a set of all the fully qualified class names in a project.
	 * @param project The project in which to search.
	 * @return The set of fully qualified class names.
	 * @throws JavaModelException
	 */
	public static Set getAllFullyQualifiedClassNamesInProject(IProject project) throws JavaModelException {
		// A set, so names found in several source roots appear once. It holds package names as
		// well as type names.
		HashSet retVal=new HashSet();
		IJavaProject jProject=Eclipse2IDE.getCurrentJavaProject(project);
		IClasspathEntry[] classpath=jProject.getResolvedClasspath(true);
		for(int i=0;i<classpath.length;++i) {
			IClasspathEntry iClasspathEntry=classpath[i];
			// Only source entries are searched, so library and project entries contribute nothing.
			// The classpath is resolved with unresolvable entries ignored.
			if(iClasspathEntry.getEntryKind()==IClasspathEntry.CPE_SOURCE) {
				IPackageFragmentRoot[] packageFragmentRoots=
					jProject.getPackageFragmentRoots(iClasspathEntry);
				for(int j=0;j<packageFragmentRoots.length;++j) {
					recurseIJavaElementAndAddElementNamesToList(packageFragmentRoots[j],retVal);	
				}
			}
		}
		return retVal;
	}
	
	private static void recurseIJavaElementAndAddElementNamesToList(IJavaElement javaElement, Collection toAddTo) {
		switch(javaElement.getElementType()) {
			// Class files are skipped, so binary types are never listed.
			case IJavaElement.CLASS_FILE:
				break;
			case IJavaElement.COMPILATION_UNIT: {
				try {
					ICompilationUnit iCompilationUnit=(ICompilationUnit)javaElement;
					// getAllTypes includes nested types. Their names use '$', e.g. a type Inner
					// inside a.b.Outer yields "a.b.Outer$Inner".
					IType[] types=iCompilationUnit.getAllTypes();
					for(int i=0;i<types.length;++i) {
						IType type=types[i];
						toAddTo.add(type.getFullyQualifiedName());
					}
				} catch (JavaModelException jmdle) {
					JavaPlugin.log(jmdle);
				}
				break;
			}
			case IJavaElement.PACKAGE_FRAGMENT_ROOT: {
				try {
					IPackageFragmentRoot iPackageFragmentRoot=(IPackageFragmentRoot)javaElement;
					IJavaElement[] children=iPackageFragmentRoot.getChildren();
					for(int i=0;i<children.length;i++) {
						IJavaElement child=children[i];
						recurseIJavaElementAndAddElementNamesToList(child,toAddTo);
					}
				} catch(JavaModelException jme) {
					// A failing element is logged, and traversal continues with its siblings.
					JavaPlugin.log(jme);
				}
				break;
			} 
			case IJavaElement.PACKAGE_FRAGMENT: {
				IPackageFragment iPackageFragment=(IPackageFragment)javaElement;
				// The package's own dotted name is added before its children, e.g. "a.b".
				toAddTo.add(iPackageFragment.getElementName());
				try {
					IJavaElement[] children=((IParent)iPackageFragment).getChildren();
					for(int i=0;i<children.length;i++) {
						IJavaElement child=children[i];
						recurseIJavaElementAndAddElementNamesToList(child,toAddTo);
					}
				} catch(JavaModelException jme) {
					JavaPlugin.log(jme);
				}
				break;
			}
		}
	}
	
	/**
	 * Saves all the dirty editors parts for a specific project in the current workspace root
	 * @param project The project in which to search.
	 * @param monitor The progress monitor.
	 */
	public static void saveAllDirtyEditorsForProject(IProject project, IProgressMonitor monitor) {
		IWorkbenchWindow[] workbenchWindows =
			((AbstractUIPlugin) getDefault()).getWorkbench().getWorkbenchWindows();
		for (int i = 0; i < workbenchWindows.length; i++) {
			IWorkbenchWindow workbenchWindow = workbenchWindows[i];
			IWorkbenchPage[] pages = workbenchWindow.getPages();
			for (int j = 0; j < pages.length; j++) {
				IWorkbenchPage page = pages[j];
				//Get the dirty editors
				IEditorPart[] dirtyEditors = page.getDirtyEditors();
				for (int k = 0; k < dirtyEditors.length; k++) {
					IEditorPart dirtyEditor = dirtyEditors[k];
					// The editor input is adapted to IFile. Inputs that are not workspace files
					// give null and are skipped. The Class object is cached in iFileClass after
					// first use.
					IFile iFile =
						(IFile) ((IAdaptable) dirtyEditor.getEditorInput()).getAdapter(
								iFileClass==null ? iFileClass =
									classForName("org.eclipse.core.resources.IFile") : iFileClass);
					// Editors are checked in every window and every page. Only those whose file
					// belongs to the given project are saved. IEditorPart extends ISaveablePart,
					// so the cast holds.
					if (iFile != null && (iFile.getProject()).equals(project)) {
						((ISaveablePart) dirtyEditor).doSave(monitor);
					}
				}
			}
		}
	}

	/** Fills a template file with the given placeholders and writes the result
	 * to a new Java source file in the given project, then opens it in the editor.
	 * @param <code>project</code> the project to create the file in.
	 * @param <code>fullyQualifiedClassName</code> the class file to copy to
	 * @param <code>templateLocation</code> is the filename of the template file, relative to the plugin URL
	 * @param <code>templateMap </code> is the hashmap with the placeholders
	 *                  to be filled out on the template file.
	 * Example:
	 * String fqName="onSelect.js";
	 * String templateLocation="templates/bindings.js";
	 * Map tm = new HashMap();
	 * tm.put("$BindingClass",classname + "_binding");		
	 * MIPlugin.createJavaFileFromXMLTemplateAndOpenIt(project, fqName, templateLocation, tm);
	 *  
	 */ 

	public static void createJavaFileFromXMLTemplateAndOpenIt(
		IProject project,
		String fullyQualifiedClassName,
		String templateLocation,
		Map templateMap)
		throws Exception {
		
		URL pluginInstallURL = getPluginURL();

		//Create class file for the backing bean
		IDE ideInstance = OpentoolsFactory.getIDEInstance();
		String projectPath = ideInstance.getCurrentProjectFolder(project);
		File beanClassFile =
			ideInstance.createJavaSourceFileInCurrentProject(project, fullyQualifiedClassName, 0);
		// The target file is opened for writing before the template is read. It is closed only
		// after the template has been written.
		FileWriter beanClassWriter = new FileWriter(beanClassFile);
		// The template is resolved as a URL relative to the plugin URL, so templateLocation must
		// be relative, e.g. "templates/bindings.js".
		InputStream templateStream = new URL(pluginInstallURL, templateLocation).openStream();
		//Write the contents of the backing bean
		Templating.writeTemplateToWriter(templateMap, templateStream, beanClassWriter);
		templateStream.close();
		beanClassWriter.close();
		//Fix the class file's path
		String classFileAbsolutPath = beanClassFile.getAbsolutePath();
		// The created file must lie under projectPath; the prefix is cut off by length. E.g.
		// projectPath "C:\ws\p" and file "C:\ws\p\src\a\B.java" leave "\src\a\B.java" to be split
		// for the editor.
		String[] relBeanClassFileName =
			AbstractIDE.getFileNameSegmentsForSlashSeparatedFileName(
				classFileAbsolutPath.substring(projectPath.length(), classFileAbsolutPath.length()));
		ideInstance.openFileInEditor(project, relBeanClassFileName);
	}

	/** Fills a template file with the given placeholders and writes the result
	 * to a new file in the given project, then opens it in the editor.
	 * @param <code>project</code> the project to create the file in.
	 * @param <code>fullyQualifiedClassName</code> the file to copy to
	 * @param <code>templateLocation</code> is the filename of the template file, relative to the plugin URL
	 * @param <code>templateMap </code> is the hashmap with the placeholders
	 *                  to be filled out on the template file.
	 * Example:
	 * String fqName="onSelect.js";
	 * String templateLocation="templates/bindings.js";
	 * Map tm = new HashMap();
	 * tm.put("$BindingClass",classname + "_binding");		
	 * MIPlugin.createAnyFileFromXMLTemplateAndOpenIt(project, fqName, templateLocation, tm);
	 *  
	 */ 

	public static void createAnyFileFromXMLTemplateAndOpenIt(
		IProject project,
		String fullyQualifiedClassName,
		String templateLocation,
		Map templateMap)
		throws Exception {
		
		URL pluginInstallURL = getPluginURL();

		//Create class file for the backing bean
		IDE ideInstance = OpentoolsFactory.getIDEInstance();
		String projectPath = ideInstance.getCurrentProjectFolder(project);
		File classFile =
			ideInstance.createAnyFileInCurrentProject(project, fullyQualifiedClassName, projectPath, 0);
		FileWriter beanClassWriter = new FileWriter(classFile);
		InputStream templateStream = new URL(pluginInstallURL, templateLocation).openStream();
		//Write the contents of the backing bean
		Templating.writeTemplateToWriter(templateMap, templateStream, beanClassWriter);
		templateStream.close();
		beanClassWriter.close();
		//Fix the class file's path
		String classFileAbsolutPath = classFile.getAbsolutePath();
		String[] relBeanClassFileName =
			AbstractIDE.getFileNameSegmentsForSlashSeparatedFileName(
				classFileAbsolutPath.substring(projectPath.length(), classFileAbsolutPath.length()));
		ideInstance.openFileInEditor(project, relBeanClassFileName);
	}

    /** Fills a template file with the given placeholders and writes the result
     * to a new Java source file in the given project, then opens it in the editor.
     * @param <code>project</code> the project to create the file in.
     * @param <code>fullyQualifiedClassName</code> the class file to copy to
     * @param <code>templateLocation</code> is the filename of the template file, relative to the plugin folder
     * @param <code>templateMap </code> is the hashmap with the placeholders
     *                  to be filled out on the template file.
     * Example:
     * String fqName="onSelect.js";
     * String templateLocation="templates/bindings.js";
     * Map tm = new HashMap();
     * tm.put("$BindingClass",classname + "_binding");      
     * MIPlugin.createJavaFileFromTemplateAndOpenIt(project, fqName, templateLocation, tm);
     *  
     */ 

    public static void createJavaFileFromTemplateAndOpenIt(
        IProject project,
        String fullyQualifiedClassName,
        String templateLocation,
        Map templateMap)
        throws Exception {
        
        getPluginURL();
        String pluginInstall=getPluginFolderString();

        //Create class file for the backing bean
        IDE ideInstance = OpentoolsFactory.getIDEInstance();
        String projectPath = ideInstance.getCurrentProjectFolder(project);
        File beanClassFile =
            ideInstance.createJavaSourceFileInCurrentProject(project, fullyQualifiedClassName, 0);
        FileWriter beanClassWriter = new FileWriter(beanClassFile);
        // Unlike the XML variants, the template is read as a File under the plugin folder and
        // filled by TemplatingTemplates.
        File templateStream = new File(pluginInstall,templateLocation);
        
        //Write the contents of the backing bean
        TemplatingTemplates.writeTemplatetoFile(templateMap,templateStream, beanClassWriter);
        beanClassWriter.close();
        //Fix the class file's path
        String classFileAbsolutPath = beanClassFile.getAbsolutePath();
        String[] relBeanClassFileName =
            AbstractIDE.getFileNameSegmentsForSlashSeparatedFileName(
                classFileAbsolutPath.substring(projectPath.length(), classFileAbsolutPath.length()));
        ideInstance.openFileInEditor(project, relBeanClassFileName);
    }

    /** Fills a template file with the given placeholders and writes the result
     * to a new file in the given project, then opens it in the editor.
     * @param <code>project</code> the project to create the file in.
     * @param <code>fullyQualifiedClassName</code> the file to copy to
     * @param <code>templateLocation</code> is the filename of the template file, relative to the plugin folder
     * @param <code>templateMap </code> is the hashmap with the placeholders
     *                  to be filled out on the template file.
     * Example:
     * String fqName="onSelect.js";
     * String templateLocation="templates/bindings.js";
     * Map tm = new HashMap();
     * tm.put("$BindingClass",classname + "_binding");      
     * MIPlugin.createAnyFileFromTemplateAndOpenIt(project, fqName, templateLocation, tm);
     *  
     */ 

    public static void createAnyFileFromTemplateAndOpenIt(
        IProject project,
        String fullyQualifiedClassName,
        String templateLocation,
        Map templateMap)
        throws Exception {
        
        getPluginURL();
        String pluginInstall=getPluginFolderString();

        //Create class file for the backing bean
        IDE ideInstance = OpentoolsFactory.getIDEInstance();
        String projectPath = ideInstance.getCurrentProjectFolder(project);
        File classFile =
            ideInstance.createAnyFileInCurrentProject(project, fullyQualifiedClassName, projectPath, 0);
        FileWriter beanClassWriter = new FileWriter(classFile);
        File templateStream = new File(pluginInstall,templateLocation);
        
        //Write the contents of the backing bean
        TemplatingTemplates.writeTemplatetoFile(templateMap,templateStream, beanClassWriter);
        beanClassWriter.close();
        //Fix the class file's path
        String classFileAbsolutPath = classFile.getAbsolutePath();
        String[] relBeanClassFileName =
            AbstractIDE.getFileNameSegmentsForSlashSeparatedFileName(
                classFileAbsolutPath.substring(projectPath.length(), classFileAbsolutPath.length()));
        ideInstance.openFileInEditor(project, relBeanClassFileName);
    }
    
    /** Fills a template file with the given placeholders and writes the result
    * to a new file in the given project, without opening it.
    * @param <code>project</code> the project to create the file in.
    * @param <code>fullyQualifiedClassName</code> the file to copy to
    * @param <code>templateLocation</code> is the filename of the template file, relative to the plugin folder
    * @param <code>templateMap </code> is the hashmap with the placeholders
    *                  to be filled out on the template file.
    * Example:
    * String fqName="onSelect.js";
    * String templateLocation="templates/bindings.js";
    * Map tm = new HashMap();
    * tm.put("$BindingClass",classname + "_binding");      
    * MIPlugin.createAnyFileFromTemplate(project, fqName, templateLocation, tm);
    *  
    */ 

   public static void createAnyFileFromTemplate(
       IProject project,
       String fullyQualifiedClassName,
       String templateLocation,
       Map templateMap)
       throws Exception {
       
       getPluginURL();
       String pluginInstall=getPluginFolderString();

       //Create class file for the backing bean
       IDE ideInstance = OpentoolsFactory.getIDEInstance();
       String projectPath = ideInstance.getCurrentProjectFolder(project);
       File classFile =
           ideInstance.createAnyFileInCurrentProject(project, fullyQualifiedClassName, projectPath, 0);
       FileWriter beanClassWriter = new FileWriter(classFile);
       File templateStream = new File(pluginInstall,templateLocation);
       
       //Write the contents of the backing bean
       TemplatingTemplates.writeTemplatetoFile(templateMap,templateStream, beanClassWriter);
       // The file is only written; unlike the methods above, it is not opened in an editor.
       beanClassWriter.close();
      
   }
	
	/**
	 * Copies a file to a given project, under a given filename (newFile). For example, newFile
	 * can be "public_html/index.html".
	 * @param project The project to copy to.
	 * @param fqFileName The filename to copy (must be absolute).
	 * @param newFile gives the path and filename of the new file to the project.
	 * 
	 * Example:
	 * String fqPath = pathToCSS + "ABC.css"
	 * String newFile= "css/ABC.css"
	 * MIPlugin.copyFilesToProject(selectedProject, fqPath, newFile);
	 *  
	 */

	public static void copyFilesToProject(
		IProject project,
		String fqFileName,
		String newFile)
		throws Exception {

		IDE ideInstance = OpentoolsFactory.getIDEInstance();		
		String projectPath = ideInstance.getCurrentProjectFolder(project);
				
		// newFile is taken relative to the project folder and joined with "/", e.g. "css/ABC.css"
		// gives "<projectPath>/css/ABC.css".
		Files.copyFile(fqFileName,projectPath +"/" + newFile);
	}
	
	/**
	 * Copies the folders from a subfolder of the plugin folder to a subfolder of the target project.
	 * 
	 * @param selectedProject Project into which the folders should be copied.
	 * @param subSourceFolder The plugin subfolder to copy from.
	 * @param targetSubFolder The project subfolder to copy to.
	 * 
	 */

	public static void copyFoldersToProject(IProject selectedProject, String subSourceFolder, 
			String targetSubFolder) throws Exception{
		
		getPluginURL();		
		String pluginInstall=getPluginFolderString();
		IDE ideInstance = OpentoolsFactory.getIDEInstance();		
		String projectPath = ideInstance.getCurrentProjectFolder(selectedProject);
		
		// pluginInstall already ends with "/", so subSourceFolder must be relative with no leading
		// separator. E.g. "templates" gives ".../com.sap.ip.me.mdk.developmentTools/templates".
		Files.copyFolders(pluginInstall + subSourceFolder,
				projectPath +"/" + targetSubFolder);
 
	}
	
	/**
	 * Returns whether the current emulation mode
	 * is Development Mode or Portal Mode, as stored in the MDK installation.
	 * 
	 * @return Returns whether the current emulation mode is Development Mode or Portal Mode.
	 */
	public static boolean isPios_Emulation_Mode(){
	   // Reset first, so a failing lookup yields false rather than the previous value. The public
	   // static field is updated as a side effect on every call.
	   PIOS_EMULATION_MODE = false; 
	   try {
			// Get the installation data
			MDKInstallation mdkinstall = MDKInstallation.getInstance();  
		    PIOS_EMULATION_MODE= mdkinstall.isPios_Emulation_Mode();
	   } catch (Exception ex) {
	        JavaPlugin.log(ex);
	   }
	      return PIOS_EMULATION_MODE;
	}
	
	/**
	 * Set the property whether the current emulation mode
	 * is the Development Mode or the portal Mode.
	 * 
	 * @param state The state to set the emulation mode property.
	 */
	public static void setPios_Emulation_Mode(boolean state){
	  // Only the static field changes; the next isPios_Emulation_Mode() call overwrites it from
	  // the MDK installation.
	  PIOS_EMULATION_MODE = state;
	}

	/**
	 * Returns whether the last launch was a JSP project launch or not,
	 * either launching the server or launching the emulation.
	 * 
	 * @return Returns whether the last launch was a JSP project launch
	 */
	public static boolean isLastLaunchWasJsp(){
	   return lastLaunchWasJsp;
	}
	
	/**
	 * Set the property whether the last launch was a JSP project launch
	 * by setting the variable lastLaunchWasJsp.
	 * 
	 * @param state Whether the last launch was a JSP project launch.
	 */
	public static void setLastLaunchWasJsp(boolean state){
	  lastLaunchWasJsp = state;
	}
	
	/**
	 * Turns the checked ClassNotFoundException into an unchecked error, so the call can be used
	 * inline in the cached-Class expressions.
	 */
	static Class classForName(String s) {
		try {
			return Class.forName(s);
		} catch (ClassNotFoundException cnfe) {
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}
}
