/*
 * Lets the user pick an existing directory and decides whether it can become a new workspace
 * project. The browse panel lists only directories, and each change in its selection runs
 * checkState. That check asks the shared EP instance whether the folder can be a component root,
 * then compares the folder name with the names of existing projects. Its result sets the error
 * message, the bold name label and the page-complete flag, which together control whether the
 * wizard can finish. The owning wizard reads the chosen folder through getSelectedFolder.
 */
package com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.newProjectFromExisting;

import com.sap.ip.me.mdk.developmentTools.general.api.EP;
import com.sap.ip.me.mdk.developmentTools.general.api.OpentoolsFactory;
import com.sap.ip.me.mdk.developmentTools.general.gui.swt.FileBrowsePanel;
import com.sap.ip.me.mdk.developmentTools.general.gui.swt.SAPImageDescriptors;
import com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.MIPlugin;

import java.io.File;
import java.io.FileFilter;
import java.util.HashSet;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jdt.internal.ui.JavaPlugin;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.PlatformUI;

public class NewProjectFromExistingPage extends WizardPage {

	private EP epinstance = OpentoolsFactory.getEPInstance();
	
	private FileBrowsePanel fbp;
	private Label projectNameInputField;
	/**
	 * Filled once in createControl and never refreshed, so projects created while the page is open
	 * are not seen; the match is exact and case-sensitive.
	 */
	final HashSet existingProjectNames = new HashSet();

	public NewProjectFromExistingPage() {
		super("New mobile application project from existing project.", "New mobile application project from existing project.", SAPImageDescriptors.SAP_LOGO);
	}

	public void createControl(Composite parent) {
		Composite control = new Composite(parent, SWT.NONE);
		control.setLayout(new GridLayout(2, false));

		Label locationLabel = new Label(control, SWT.NONE);
		locationLabel.setText("Please select the location of your existing project.");
		GridData layoutData = new GridData(GridData.FILL_HORIZONTAL);
		layoutData.horizontalSpan = 2;
		locationLabel.setLayoutData(layoutData);

		FileFilter onlyDirsFilter = new FileFilter() {
			public boolean accept(File pathname) {
				return pathname.isDirectory();
			};
		};
		fbp = new FileBrowsePanel(control, SWT.NONE, onlyDirsFilter);
		layoutData = new GridData(GridData.FILL_BOTH);
		layoutData.horizontalSpan = 2;
		fbp.getControl().setLayoutData(layoutData);
		fbp.addSelectionChangedListener(new ISelectionChangedListener() {

			public void selectionChanged(SelectionChangedEvent event) {
				checkState();
			}
			
		});

		Label projectNameDescriptionLabel = new Label(control, SWT.NONE);
		projectNameDescriptionLabel.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING));
		projectNameDescriptionLabel.setText("Prospective project name:");
		
		projectNameInputField = new Label(control, SWT.NONE);
		projectNameInputField.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// "?" means no valid folder yet; checkState puts it back whenever the selected folder is
		// rejected.
		projectNameInputField.setText("?");
		FontData fontData = projectNameInputField.getFont().getFontData()[0];
		// Copies the label's first font data and keeps its name and height, so only the weight
		// changes to bold.
		projectNameInputField.setFont(new Font(getShell().getDisplay(), fontData.getName(), fontData.getHeight(), SWT.BOLD));
		
		try {
			// If this throws, the error is only logged and the set stays empty or partial, so the
			// duplicate-name check can then let a clashing name through.
			IResource[] existingProjects = MIPlugin.getWorkspace().getRoot().members(4);
			for (int i = 0; i < existingProjects.length; i++) {
				existingProjectNames.add(existingProjects[i].getName());
			}
		} catch (CoreException e) {
			JavaPlugin.log(e);
		}

		setControl(control);

		PlatformUI.getWorkbench().getHelpSystem().setHelp(getControl(), "com.sap.ip.me.mdk.developmentTools.help-newFromExisting");
		PlatformUI.getWorkbench().getHelpSystem().setHelp(fbp.getControl(), "com.sap.ip.me.mdk.developmentTools.help-newFromExisting");
	}

	public void performHelp() {
		super.performHelp();
	}
	
	/**
	 * Focus goes to the browse panel each time the page is shown, not only the first time.
	 */
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		if (visible) {
			fbp.getControl().setFocus();
		}
	}

	/**
	 * The folder is checked first and the name second, so a duplicate name is reported only for a
	 * usable folder; for example, a valid folder "foo" in a workspace that already holds "foo"
	 * shows "foo" in bold, reports the clash and leaves the page incomplete.
	 */
	private void checkState() {
		File folder = getSelectedFolder();
		if (!epinstance.isPossibleComponentRootFolder(folder)) {
			projectNameInputField.setText("?");
			setErrorMessage("This folder doesn't look like a portal component project.");
			setPageComplete(false);
			return;
		}
		projectNameInputField.setText(folder.getName());
		if (existingProjectNames.contains(folder.getName())) {
			setErrorMessage("A project of the same name already exists.");
			setPageComplete(false);
			return;
		}
		// A null message removes any earlier error from the page header.
		setErrorMessage(null);
		setPageComplete(true);
	}
	
	/**
	 * Used by the wizard on finish, so it reflects whatever checkState last accepted.
	 */
	public File getSelectedFolder() {
		return (File) fbp.getSelection().getFirstElement();
	}

}
