/*
 * Creates a new JSPDynPage portal component in an Eclipse project. init resolves the target
 * project and builds two pages. setProfiles and setCurrentProject push the shared profiles,
 * project and class-name set into those pages. performFinish runs one runnable in the wizard
 * container that may generate a bean class, updates and saves the profiles, generates the DynPage
 * class from a template, and writes and opens the JSP. Each step's failure is logged and shown in
 * an error dialog, and the remaining steps still run.
 */
package com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.newComponentWizards;

import com.sap.ip.me.mdk.developmentTools.general.AbstractCustomProfileAttribute;
import com.sap.ip.me.mdk.developmentTools.general.AbstractProfile;
import com.sap.ip.me.mdk.developmentTools.general.AbstractProfiles;
import com.sap.ip.me.mdk.developmentTools.general.api.IDE;
import com.sap.ip.me.mdk.developmentTools.general.api.OpentoolsFactory;
import com.sap.ip.me.mdk.developmentTools.general.gui.swt.SAPImageDescriptors;
import com.sap.ip.me.mdk.developmentTools.general.iDE.AbstractIDE;
import com.sap.ip.me.mdk.developmentTools.general.wizards.newComponentWizards.INewJSPDynPageWizardStringLiterals;
import com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.MIPlugin;
import com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.impl.Eclipse2IDE;
import com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.newGenericWizard.IPDKCustomComponentWizard;
import com.sap.ip.me.mdk.util.Templating;

import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.internal.ui.JavaPlugin;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

/**
 * This wizard is used to create a new portal component in a project.
 */
public class NewJSPDynPageWizard extends Wizard implements INewWizard, IPDKCustomComponentWizard, INewJSPDynPageWizardStringLiterals {


	/**
	 * Instantiates this wizard.
	 */
	public NewJSPDynPageWizard() {
		super();

		setDefaultPageImageDescriptor(SAPImageDescriptors.SAP_LOGO);

		// The root entry of the plugin bundle serves as the base URL for resolving the relative
		// JSP template path in performFinish.
		pluginInstallURL = MIPlugin.getDefault().getBundle().getEntry("/");

		// A progress monitor is needed because performFinish reports sub-tasks and work units
		// through it.
		setNeedsProgressMonitor(true);
		setWindowTitle("New JSPDynPage");
	}







	/**
	 * The project is that of the first selected element when it is an IResource, otherwise the
	 * IDE's current project. Page one receives the profiles field as it is now, so profiles set
	 * earlier reach it through its constructor.
	 */
	public void init(IWorkbench workbench, IStructuredSelection selection) {
		Object selObj = selection.getFirstElement();
		if ( selObj!=null && selObj instanceof IResource ) {
			project = ((IResource)selObj).getProject();
		}
		else {
			project = Eclipse2IDE.getCurrentProject();
		}

		pageOne = new NewJSPDynPageWizardPage(project,profiles);
		pageTwo = new NewJSPDynPageWiizardPageTwo(project);


		addPage(pageOne);
		addPage(pageTwo);

		// This must run after both pages exist so that the forbidden class names and the project
		// are forwarded to them.
		setCurrentProject(project);
	}


	/**
	 * Before init, pageOne is still null, so the profiles are only stored here and later passed to
	 * the page's constructor in init.
	 */
	public void setProfiles(AbstractProfiles newProfiles) {
		profiles = newProfiles;
		if ( pageOne!=null ) {
			pageOne.setProfiles(profiles);
		}
	}







	public boolean performFinish() {

		IRunnableWithProgress op = new IRunnableWithProgress() {
	        public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
	        	String cls = pageOne.getClassName();
	        	String pkg = pageOne.getPackageName();
	        	String fcls = pageOne.getFullyQualifiedClassName();
	        	String fbcls = "";
	        	String scope = "";
	        	String bcls = "";
	        	String beanName = "";
	        	String jspName = AbstractIDE.cleanJSPFileName(pageOne.getJSPName());

				IDE ide = OpentoolsFactory.getIDEInstance();

				// There are three fixed units (profiles, DynPage source, JSP file), plus one when
				// a new bean class is generated: generating bean statements without an existing
				// bean gives 4.
				int totalWork = 3;
				boolean generateBeanStatements = pageTwo.isGenerateBeanStatements();
				boolean useExistingBean = pageTwo.isUseExistingBean();

				if ( generateBeanStatements && !useExistingBean ) {
					totalWork++;
				}

				monitor.beginTask("Processing requested operation...", totalWork);

				// With an existing bean, the bean values are read but no source is created.
				// Without bean statements, all bean values stay empty strings in the template maps
				// below.
				if ( generateBeanStatements ) {
					beanName = pageTwo.getBeanName();
					String bpkg = pageTwo.getBeanPackageName();
					bcls = pageTwo.getBeanClassName();
					fbcls = pageTwo.getBeanFullyQualifiedClassName();
					scope = pageTwo.getBeanScope();

					if ( !useExistingBean ) {
						monitor.subTask("Creating bean source");

						HashMap map = new HashMap();

						// A null package becomes an empty string, and trimming turns a
						// whitespace-only package into the default package.
						if ( bpkg==null ) {
							bpkg = "";
						}

						bpkg = bpkg.trim();

						map.put( "package", bpkg );
						map.put( "class-name", bcls );

						try {
							MIPlugin.createJavaFileFromXMLTemplateAndOpenIt(project, fbcls, "templates/SimpleBeanTemplate.xml", map);
						}
						catch(Exception ex) {
							// The error is only reported; profile saving, DynPage and JSP
							// generation still follow.
							JavaPlugin.log(ex);
							MessageDialog.openError(getShell(), "Error", "Couldn't create/open bean class !!!\n\nError message: "+ex.getMessage());
						}

						monitor.worked(1);
					}
				}



				monitor.subTask("Saving profiles");


				// Set "tagLib" attribute for default profile:
				AbstractProfile prof = profiles.getProfileByName("default");
				AbstractCustomProfileAttribute ca = prof.createOrGetCustomAttribute("tagLib");
				ca.setValue("/SERVICE/htmlb/taglib/htmlb.tld");
				ca.setPersonalization("none");
				ca.setInheritance("final");

				// Set class name for current profile:
				prof = pageOne.getSelectedProfile();
				prof.setComponentType("IPortalComponent");
				prof.setClassName(fcls);

				// Save profiles:
				try {
					profiles.ensureServiceIsReferenced("htmlb");
					profiles.doSave();
				}
				catch(Exception ex) {
					JavaPlugin.log(ex);
					MessageDialog.openError(pageOne.getShell(),"Error","Couldn't save profiles !!!\n\nError message: "+ex.getMessage());
				}

				monitor.worked(1);



				monitor.subTask("Creating DynPage source");


				HashMap map = new HashMap();

				if ( pkg==null ) {
					pkg = "";
				}

				pkg = pkg.trim();

				// These are the DynPage template placeholders; the four bean-related keys hold
				// empty strings when no bean statements are generated.
				map.put( "package", pkg );
				map.put( "class-name", cls );
				map.put( "scope", scope );
				map.put( "bean-class-name", bcls );
				map.put( "bean-full-class-name", fbcls );
				map.put( "bean-name", beanName );
				map.put( "jsp-name", jspName );

				try {
					MIPlugin.createJavaFileFromXMLTemplateAndOpenIt(project, fcls, "templates/JSPDynPageClassTemplate.xml", map);
				}
				catch(Exception ex) {
					JavaPlugin.log(ex);
					MessageDialog.openError(pageOne.getShell(), "Error", "Couldn't create/open DynPage source file !!!\n\nError message: "+ex.getMessage());
				}

				monitor.worked(1);



				monitor.subTask("Creating JSP source");

				// The file path is the private resource path segments, then "pagelet", then the
				// segments of the slash-separated JSP name, in that order.
				String[] rsegs = OpentoolsFactory.getEPInstance().getPrivateResourcePath();
				String[] nsegs = AbstractIDE.getFileNameSegmentsForSlashSeparatedFileName(jspName);

				List lst = new ArrayList(Arrays.asList(rsegs));

				lst.add("pagelet");
				lst.addAll(Arrays.asList(nsegs));

				String[] fsegs = (String[])lst.toArray(new String[lst.size()]);

				try {
					File f = ide.createFileInProject(project, fsegs, true);
					FileWriter w = new FileWriter(f);
					// The JSP template is resolved against the bundle root and filled with the
					// bean name, the fully qualified bean class and the scope.
					InputStream is = new URL(pluginInstallURL, "templates/NewJSPDynPage_JSP.xml").openStream();
					HashMap comandeerMap = new HashMap();
					comandeerMap.put("bean-name", beanName);
					comandeerMap.put("bean-class", fbcls);
					comandeerMap.put("scope", scope);
					Templating.writeTemplateToWriter( comandeerMap, is, w );
					is.close();
					w.close();

					// The editor is opened only after the writer is closed, so it shows the fully
					// written file.
					ide.openFileInEditor(project, fsegs);
				}
				catch(Exception ex) {
					JavaPlugin.log(ex);
					MessageDialog.openError(pageOne.getShell(), "Error", "Couldn't create/open JSP file !!!\n\nError message: "+ex.getMessage());
				}

				monitor.worked(1);
				monitor.done();
	        }
	    };


		try {
	        // With fork false, the runnable runs on the UI thread, where the MessageDialog calls
	        // inside it can open; it is also not cancelable. Exceptions are only logged, and true
	        // is returned so the wizard closes either way.
	        getContainer().run(false, false, op);
		}
		catch(Exception ex) {
			JavaPlugin.log(ex);
		}

		return true;
	}




	/**
	 * The forbidden names are all fully qualified class names found in the project, or an empty
	 * set when the Java model lookup fails.
	 */
	public void setCurrentProject(IProject project) {
		this.project = project;
		try {
			forbiddenClassNames = MIPlugin.getAllFullyQualifiedClassNamesInProject(project);
		}
		catch(JavaModelException ex) {
			forbiddenClassNames = new HashSet();
		}

		if ( pageOne!=null ) {
			pageOne.setProject(project);
			pageOne.setForbiddenClassNames(forbiddenClassNames);
		}

		if ( pageTwo!=null ) {
			pageTwo.setProject(project);
		}
    }


    
    
	public IProject getProject() {
		return project;
	}






	private NewJSPDynPageWizardPage pageOne;
	private NewJSPDynPageWiizardPageTwo pageTwo;
	/**
	 * These are the profiles shared with page one and saved in performFinish.
	 */
	private AbstractProfiles profiles;
	private URL pluginInstallURL;
	/**
	 * The project stays null until init or setCurrentProject sets it.
	 */
	private IProject project = null;
	private Set forbiddenClassNames = new HashSet();

}
