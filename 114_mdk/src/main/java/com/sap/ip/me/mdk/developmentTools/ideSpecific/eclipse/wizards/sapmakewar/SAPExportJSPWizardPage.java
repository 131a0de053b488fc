/*
 * Wizard page that, once shown for a selected project, copies each .jsp file under that project's
 * app-root folder into a target folder and lists the copied paths. createControl builds a
 * read-only header line and a word-wrapped, read-only text area. setVisible(true) does the copying
 * and writes its results into those two widgets, so createControl has to run first. The target
 * folder is the war archive name from the IDE settings, or, if that is null, the installation's
 * METom folder plus webapps plus the project name. A failure during copying is reported in the
 * text area, or in an error dialog when the text area was never built.
 */
package com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.sapmakewar;

import com.sap.ip.me.mdk.developmentTools.general.api.IDE;
import com.sap.ip.me.mdk.developmentTools.general.api.IGUI;
import com.sap.ip.me.mdk.developmentTools.general.api.OpentoolsFactory;
import com.sap.ip.me.mdk.developmentTools.general.gui.swt.LabeledBrowsableTextField;
import com.sap.ip.me.mdk.developmentTools.general.gui.swt.SAPPOEclipseStylePanel;
import com.sap.ip.me.mdk.developmentTools.general.settings.IDESettings;
import com.sap.ip.me.mdk.developmentTools.general.settings.MDKInstallation;
import com.sap.ip.me.mdk.developmentTools.general.wizards.sapmakewar.SAPMPWizardStringLiterals;
import com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.MIPlugin;
import com.sap.ip.me.mdk.util.Files;

import java.io.File;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.dialogs.DialogPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class SAPExportJSPWizardPage extends WizardPage implements SAPMPWizardStringLiterals, ModifyListener {

    /**
     * Holds the same string as this class's package name.
     */
    public static final String THIS_PROP_GROUP = "com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.sapmakewar";
    private Button includeSrcButton;
    private Button uploadButton;
    private LabeledBrowsableTextField parNameField;
    private Text introText;
    private StyledText generalText;

    /**
     * Fixes the page name, message, title and description shown by the wizard.
     */
    public SAPExportJSPWizardPage() {
        super("MI: Create a MI Archive File");
        setMessage("JSP deployment");
        setTitle("MI: Update JSP for application");
        setDescription("JSP of deploymed application are updated");
    }

    public String getParArchiveFileName() {
        return this.parNameField.getValue();
    }

    /*
     * inheriterted method
     * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
     */
    public void createControl(Composite parent) {
        this.getContainer().getShell();
        OpentoolsFactory.getGuiSystem();
        OpentoolsFactory.getPropertySystemInstance();
        // The panel wraps the widgets: they go into its content pane, while its top container
        // becomes the page control.
        SAPPOEclipseStylePanel innerPanel = new SAPPOEclipseStylePanel(parent, "", "");
        Composite innerContainer = innerPanel.getContentPane();

        try {

            GridLayout containerlayout = new GridLayout();
            innerContainer.setLayout(containerlayout);
            // Set after setLayout but still applied, since GridLayout reads the spacing at layout
            // time.
            containerlayout.verticalSpacing = 9;
            GridData gridData = new GridData(GridData.FILL_HORIZONTAL);

            this.introText = new Text(innerContainer, 1);
            this.introText.setEditable(false);
            introText.setBackground(innerContainer.getBackground());
            gridData = new GridData(GridData.FILL_HORIZONTAL);
            introText.setLayoutData(gridData);

            this.generalText = new StyledText(innerContainer, SWT.MULTI);
            generalText.setEditable(false);
            generalText.setWordWrap(true);
            // Starts as a single space and stays so until setVisible fills it or reports an error.
            generalText.setText(" ");
            generalText.setBackground(innerContainer.getBackground());
            GridData data1 = new GridData();
            data1.horizontalAlignment = GridData.FILL;
            data1.grabExcessHorizontalSpace = true;
            data1.verticalAlignment = GridData.FILL;
            data1.grabExcessVerticalSpace = true;
            generalText.setLayoutData(data1);

        } catch (Exception e) {
        }

        setControl(innerPanel.getTopContainer());
        PlatformUI.getWorkbench().getHelpSystem().setHelp(this.getControl(), "com.sap.ip.me.mdk.developmentTools.help-createWAR");
    }

    /*
     * inherited method
     * @see org.eclipse.jface.dialogs.IDialogPage#setVisible(boolean)
     */
    public void setVisible(boolean visible) {
        // Runs on every showing of the page, so the copy is repeated each time the page becomes
        // visible; hiding only passes through to the superclass.
        if (visible) {
            // Selektiertes Projekt aus wizard holen
            Object proj = ((SAPExportJSPWizard) this.getWizard()).getSelectedProject();
            IProject projSel = (IProject) proj;
            Object guiThing = this.getContainer().getShell();
            IGUI gui = OpentoolsFactory.getGuiSystem();
            IDE ide = OpentoolsFactory.getIDEInstance();
            OpentoolsFactory.getEPInstance();
            OpentoolsFactory.getPropertySystemInstance();
            // With no selected project nothing is copied and both texts keep their earlier
            // content.
            if (projSel != null) {
                try {
                    IDESettings iset = IDESettings.getInstance();
                    // Suche parName in den IDE-Einstellungen
                    String parName = iset.getWarArchiveName(proj);
                    // Falls back to a path built from the install folder, e.g.
                    // <METom>/webapps/<project name>.
                    if (parName == null) {
                        // Suche ueber Projektname
                        MDKInstallation pdkinstall = MDKInstallation.getInstance();
                        parName = pdkinstall.getInstFolderMETom() + File.separatorChar + "webapps" + File.separatorChar + ide.getProjectName(proj);
                    }
                    // Setze intro text
                    this.introText.setText("Information for project " + projSel.getName() + ":");

                    // Saving open editors first means edits not yet written to disk are included
                    // in the copied files.
                    MIPlugin.saveAllDirtyEditorsForProject(projSel, null);
                    String mainfolder = projSel.getLocation().toString();
                    String subfolder = "app-root";
                    File mainFolder = new File(mainfolder, subfolder);
                    // Collects the .jsp paths found under app-root, which are then made relative
                    // to that folder.
                    String[] jsps = Files.findFile(mainFolder, ".jsp");
                    // Pfade relativ zum app-root Ordner
                    String[] jspsrel = Files.returnSubfolderOnly(jsps, mainFolder.toString());

                    this.introText.setText("Information for project " + projSel.getName() + ":");
                    this.introText.setEditable(false);
                    String mess = "";
                    for (int i = 0; i < jspsrel.length; i++) {
                        // Null entries in the relative list are skipped, and neither copied nor
                        // listed.
                        if (jspsrel[i] != null) {
                            // Paths are joined with no separator before the relative part: with
                            // mainfolder /ws/p and relative /x/a.jsp, the source is
                            // /ws/p/app-root/x/a.jsp and the target is parName followed by
                            // /x/a.jsp.
                            Files.copyFile(mainfolder.toString() + File.separatorChar + subfolder + jspsrel[i], parName + jspsrel[i]);
                            // Builds a list such as "/x/a.jsp; /y/b.jsp; ", with a trailing
                            // separator after the last entry.
                            mess = mess.concat(jspsrel[i] + "; ");
                        }
                    }
                    this.generalText.setText("Following files have been copied:\n" + mess);
                } catch (Exception e) {
                    // A null generalText means createControl did not finish building it, so the
                    // error goes to a dialog instead of the page.
                    if (this.generalText == null) {
                        gui.showErrorMessage("Information",
                                "Application not deployed or folder structure of project changed. Please deploy/export the application before using this function." + "No files updated.", e, guiThing);
                    } else {
                        this.generalText.setText("Application not deployed or folder structure of project changed. Please deploy/export the application before using this function.\r\nNo files updated.");
                    }
                }
            }
        }
        // Called after the content is filled, so the page shows up with its results already in
        // place.
        super.setVisible(visible);
    }

    /*
     * inherited method
     * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
     */
    public void modifyText(ModifyEvent e) {
    }
}
