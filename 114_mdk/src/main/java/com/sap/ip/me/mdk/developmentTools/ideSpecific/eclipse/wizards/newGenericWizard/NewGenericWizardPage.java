/*
 * Template-choice page. It lists the extensions registered under this plug-in's
 * PDKCustomPortalComponent extension point in a table and shows the chosen one's description
 * beside it. On Next it loads, wires and caches that extension's wizard, then returns the wizard's
 * starting page so the dialog continues into it. The choice is saved per project through the
 * property system when a wizard is first created, and restored each time the page becomes visible.
 * Profiles are reloaded only when the project differs from the one seen on the previous Next, and
 * cached wizards are re-pointed at the new project.
 */
package com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.newGenericWizard;

import com.sap.ip.me.mdk.developmentTools.general.AbstractProfiles;
import com.sap.ip.me.mdk.developmentTools.general.api.IPropertySystem;
import com.sap.ip.me.mdk.developmentTools.general.api.OpentoolsFactory;
import com.sap.ip.me.mdk.developmentTools.general.wizards.newGenericWizard.INewGenericWizardStringLiterals;
import com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.MIPlugin;

import java.util.HashMap;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jdt.internal.ui.JavaPlugin;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IOpenListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.OpenEvent;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.PlatformUI;
import org.osgi.framework.wiring.BundleWiring;

public class NewGenericWizardPage extends WizardPage implements INewGenericWizardStringLiterals {

	private AbstractProfiles profiles;
	/**
	 * Project seen on the previous getNextPage call. It is null before the first call, so the
	 * first call with a non-null project loads profiles.
	 */
	private IProject lastSelectedProject;
	
	private static final String THIS_PROP_GROUP = "com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.newGenericWizard";
	/**
	 * Property key, stored per project under THIS_PROP_GROUP; its value is the chosen extension's
	 * name.
	 */
	private static final String SELECTED_WIZARD_PROP = "selectedCustomWizard";
	
	/**
	 * Stays null if the extension point could not be read in createControl.
	 */
	private PDKCustomComponentExtensionPoint pdkExtensionPoint = null;
	private StyledText text;
	/**
	 * Current table row. It is null until the user or setVisible selects one, and
	 * canFlipToNextPage tests it to enable Next.
	 */
	private PDKCustomComponentExtension selectedPDKExtension;
	/**
	 * Maps each extension to the wizard created for it, so returning via Back and pressing Next
	 * again reuses that instance rather than loading the class anew.
	 */
	private HashMap extensionObjectToWizard = new HashMap();
	private Table table;
	private TableViewer tableViewer;
	
	/**
	 * Constructor.
	 */
	public NewGenericWizardPage(String pageName) {
		super(pageName);
		this.setTitle("New Master iView.");
		this.setDescription("Please select a template");
	}
	
	public boolean canFlipToNextPage(){
		return this.selectedPDKExtension != null;
	}
	
	public void setVisible(boolean vis){
		super.setVisible(vis);
		// Runs each time the page is shown, including a return via Back, and re-applies the
		// project's saved choice.
		if (vis == true){
			this.table.setFocus();
			IProject selectedProject = ((NewGenericWizard)this.getWizard()).getSelectedProject();
			IPropertySystem propSystem = OpentoolsFactory.getPropertySystemInstance();
			
			try {
				String wizardName = propSystem.loadProperty(THIS_PROP_GROUP, SELECTED_WIZARD_PROP, selectedProject);

				PDKCustomComponentExtension[] extensions = pdkExtensionPoint.getExtensions();
				for (int i=0; i<extensions.length; i++){
					PDKCustomComponentExtension extension = extensions[i];
					// Names are compared exactly. If several extensions share a name, the last one
					// stays selected, because each setSelection replaces the previous one.
					if (extension.getName().equals(wizardName)){
						// select it.
						this.tableViewer.setSelection(new StructuredSelection(extension));
					}
				}
				// Falls back to the first row only when nothing is selected at all, for example
				// when no saved name matched. With zero extensions nothing is selected and Next
				// stays disabled.
				if (this.tableViewer.getSelection().isEmpty() && extensions.length > 0) {
					//peek the first.
					this.tableViewer.setSelection(new StructuredSelection(extensions[0]));
				}

				
			} catch (Exception e){
				// Errors are only logged, so the page still opens.
				JavaPlugin.log(e);
			}
		}
	}
	

	
	
	/**
	 * @return The starting page of the selected PDK Wizard or null 
	 * if something went wrong. 
	 * @see IWizardPage#getNextPage()
	 */
	public IWizardPage getNextPage() {
		// null means no next page, which is the case until a template is chosen.
		if (this.selectedPDKExtension == null)
			return null;

		IPDKCustomComponentWizard pdkCustomComponentWizard = (IPDKCustomComponentWizard) extensionObjectToWizard.get(this.selectedPDKExtension);

		IProject selectedProject = ((NewGenericWizard)this.getWizard()).getSelectedProject();	
		// Compared by reference. Profiles are read only when the project changed since the last
		// Next, so repeated Back and Next keeps the loaded profiles.
		if (selectedProject != this.lastSelectedProject) {
			try {
				this.profiles = OpentoolsFactory.getEPInstance().getCurrentProfiles(selectedProject);
			} catch (Exception e) {
				// A failed profile read shows an error, closes the whole wizard dialog and yields
				// no next page.
				MessageDialog.openError(this.getShell(),
										"Error",
										"An error occurred reading the profiles of project "
										+ selectedProject.getName());
				// A bit harsh, isn't it?
				this.getContainer().getShell().close();
				return null;
			}
		}
		
		// First use of this extension: save its name for the project, then load and wire a new
		// wizard. Later calls skip straight to the project check below.
		if (pdkCustomComponentWizard == null) {
			// Save for latter.
			IPropertySystem propSystem = OpentoolsFactory.getPropertySystemInstance();
					
			try {
				// A failed save is only logged; the wizard is still created.
				propSystem.saveProperty(THIS_PROP_GROUP, SELECTED_WIZARD_PROP,this.selectedPDKExtension.getName(), selectedProject );
			} catch (Exception e) {
				JavaPlugin.log(e);
			}
			
			// Instantiate the selected Wizard.
			String wizardsClassName = this.selectedPDKExtension.getClassName();
			// Uses the class loader of the bundle that contributed the extension, so the class
			// name is resolved in the plug-in that declared it.
			ClassLoader wizardsClassLoader = Platform.getBundle(this.selectedPDKExtension.getExtension().getContributor().getName()).adapt(BundleWiring.class).getClassLoader();
			try {
				// The class needs a public no-argument constructor. Any failure, including a
				// ClassCastException when the class does not implement the interface, shows an
				// error and returns null. Nothing is cached, so the next Next retries.
				pdkCustomComponentWizard = (IPDKCustomComponentWizard) wizardsClassLoader.loadClass(wizardsClassName).newInstance();
				
			} catch (Exception e) {
				MessageDialog.openError(this.getShell(),
										"Error on selected wizard",
										"An error occurred during creation of the selected wizard.\n"
										+"Exception("+e.getClass().getName()+"): "
										+e.getMessage());
				JavaPlugin.log(e);
				return null;
			}
			
			// wire it...
			IStructuredSelection projectSelection = new StructuredSelection(selectedProject);
			// The wizard gets this dialog as its container, then the profiles, then init with the
			// project as the workbench selection. addPages runs last, so getStartingPage has a
			// page to return.
			pdkCustomComponentWizard.setContainer(this.getContainer());
			pdkCustomComponentWizard.setProfiles(this.profiles);
			pdkCustomComponentWizard.init(MIPlugin.getDefault().getWorkbench(), projectSelection);
			pdkCustomComponentWizard.addPages();
	
			// Cached only after wiring succeeded.
			extensionObjectToWizard.put(this.selectedPDKExtension, pdkCustomComponentWizard);
		}
		
		// Recorded here so the next call compares against this project.
		this.lastSelectedProject = selectedProject;
		// A cached wizard may still hold an earlier project; it receives the current project and
		// the profiles loaded for it.
		if (pdkCustomComponentWizard.getProject() != selectedProject) {
			pdkCustomComponentWizard.setCurrentProject(selectedProject);
			pdkCustomComponentWizard.setProfiles(this.profiles);
		}
		// Give user interface.
		return pdkCustomComponentWizard.getStartingPage();
	}


	public void createControl(Composite parent) {		
		// Two equal-width columns: the template table on the left and the description on the
		// right.
		Composite main = new Composite(parent, SWT.NONE);
		
		// ==================================================
		// General Layout settings.
		main.setLayout(new GridLayout(2, true));
		
		// ==================================================
		// content of left column

		Composite tableComposite = new Composite(main, SWT.NONE);
		tableComposite.setLayoutData(new GridData(GridData.FILL_BOTH));
		tableComposite.setLayout(new GridLayout());

		Composite descriptionComposite = new Composite(main, SWT.NONE);
		descriptionComposite.setLayoutData(new GridData(GridData.FILL_BOTH));
		descriptionComposite.setLayout(new GridLayout());
		
		Label tableLabel = new Label(tableComposite, SWT.NONE);
		tableLabel.setText("Please &select a template:");
		
		// ==================================================
		// Table Layout 
		
		IExtensionPoint extensionPoint = Platform.getExtensionRegistry().getExtensionPoint(MIPlugin.getPluginID(), "PDKCustomPortalComponent");
		// The point is looked up by this plug-in's ID and the simple name, which the wrapper
		// checks again. A single misconfigured extension makes the wrapper constructor throw, so
		// its message is shown and pdkExtensionPoint stays null.
		try{
			pdkExtensionPoint = new PDKCustomComponentExtensionPoint(extensionPoint);
			
		} catch (Exception e){
			MessageDialog.openError(parent.getShell(), "Error", e.getMessage());
		}
		table = new Table(tableComposite, SWT.BORDER);
		table.setLayoutData(new GridData(GridData.FILL_BOTH));
		tableViewer = new TableViewer(table);
		// One object serves as content provider, giving rows from the wrapper, and as label
		// provider, giving each row's name and icon.
		PDKExtensionPointContentAndLabelProvider provider = new PDKExtensionPointContentAndLabelProvider();
		tableViewer.setContentProvider(provider);
		tableViewer.setLabelProvider(provider);
		tableViewer.setInput(pdkExtensionPoint);
		tableViewer.addSelectionChangedListener(new ISelectionChangedListener(){
			public void selectionChanged(SelectionChangedEvent event) {
				// Only the first element is used. The table is single-selection because SWT.MULTI
				// is not set.
				Object selectedObject = ((IStructuredSelection) event.getSelection()).getFirstElement();
				selectedPDKExtension = (PDKCustomComponentExtension) selectedObject;
				text.setText(selectedPDKExtension.getDescription());
				// Makes the container ask canFlipToNextPage again, enabling Next once a row is
				// chosen.
				NewGenericWizardPage.super.getContainer().updateButtons();
				
			}});
		tableViewer.addOpenListener(new IOpenListener(){
			public void open(OpenEvent event) {
				// Force next pressed.
				NewGenericWizardPage.super.getContainer().showPage(NewGenericWizardPage.this.getNextPage());
			}
		});

		// ==================================================
		// content of right column
		
		Label descLabel = new Label(descriptionComposite, SWT.NONE);
		descLabel.setText("Description:");
		
		// now for the description part
		text = new StyledText(descriptionComposite, SWT.BORDER);
		text.setLayoutData(new GridData(GridData.FILL_BOTH));
		// Read-only and disabled, so the description is for display only.
		text.setEditable(false);
		text.setEnabled(false);
		text.setWordWrap(true);
		text.setBackground(new Color(this.getShell().getDisplay(), 255, 255, 255));
		text.setText("<b>No</b>thing selected yet.");
		
		this.setControl(main);
		// Attaches the context help ID to the page's control.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(getControl(), "com.sap.ip.me.mdk.developmentTools.help-newMasterIView");
	}
}
