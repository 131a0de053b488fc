/*
 * Builds the kit's SWT wizard pages on a real display and shell, then drives their input checks by
 * setting values in LabeledTextField controls. Each page's labels and button texts are gathered by
 * a pre-order walk of its control tree, which gives them in layout order. Before each test, the
 * host is started on a new plugin folder and the host-based opentools factory is chosen. After
 * each test, the display is disposed, which also disposes the shell. The logon test points
 * user.home at a temporary folder while settings are stored and read back.
 */
package com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.ip.me.mdk.EclipseHostStandIn;
import com.sap.ip.me.mdk.developmentTools.general.gui.swt.LabeledTextField;
import com.sap.ip.me.mdk.developmentTools.general.api.OpentoolsFactory;
import com.sap.ip.me.mdk.developmentTools.general.settings.MDKInstallation;
import com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.configurationWizard.ConfigurationPage;
import com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.sapmakewar.SAPMPWizard;
import com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.sapnewproject.SAPNPWizard;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The wizard pages are created on a shell (needs a display, e.g. Xvfb) and
 * check their input.
 */
class Mdk114WizardPagesTest {

    private Display display;
    private Shell shell;

    @BeforeEach
    void openShell() throws Exception {
        EclipseHostStandIn.start(Files.createTempDirectory("mdk-plugin").toFile());
        OpentoolsFactory.init(EclipseHostStandIn.HostOpentoolsFactory.class.getName());
        display = new Display();
        shell = new Shell(display);
    }

    @AfterEach
    void closeShell() {
        // Disposing the display disposes every shell and widget created on it.
        display.dispose();
    }

    @Test
    void newProjectPageShowsFieldsAndRefusesEmptyName() throws Exception {
        SAPNPWizard wizard = new SAPNPWizard();
        wizard.init(PlatformUI.getWorkbench(), null);
        wizard.addPages();
        IWizardPage page = wizard.getPages()[0];
        // The page's controls exist only after createControl, so collect must run after it.
        page.createControl(shell);

        List<LabeledTextField> fields = new ArrayList<>();
        List<String> buttons = new ArrayList<>();
        collect(page.getControl(), fields, buttons);
        List<String> labels = new ArrayList<>();
        for (LabeledTextField f : fields) {
            labels.add(f.getLabelText());
        }
        assertEquals(List.of("Project &name:", "Project &root folder:", "Package name:", "Servlet name:",
                "MI application name:", "Constants file name:", "Name for bean:", "JSP name:"), labels);
        assertTrue(buttons.contains("Browse..."), buttons.toString());
        assertTrue(buttons.contains("&Generate main classes of application"), buttons.toString());
        LabeledTextField name = fields.get(0);
        // The project name field starts with the default value NewMIProject.
        assertEquals("NewMIProject", name.getValue());

        // Setting a value triggers validation at once; the error message and completeness are read
        // without any further call.
        name.setValue("");
        assertEquals("Please specify a project name.", page.getErrorMessage());
        assertFalse(page.isPageComplete());

        File root = Files.createTempDirectory("mdk-root").toFile();
        // The root is set before the name, so "Fresh" is checked against an existing, empty
        // folder.
        fields.get(1).setValue(root.getAbsolutePath());
        name.setValue("Fresh");
        assertNull(page.getErrorMessage());
        assertTrue(page.isPageComplete());

        new File(root, "Taken").mkdir();
        name.setValue("Taken");
        // A name whose folder already exists under the root is refused, with its full path in the
        // message.
        assertEquals("File/Folder " + new File(root, "Taken") + " already exists.", page.getErrorMessage());
        assertFalse(page.isPageComplete());
    }

    @Test
    void buildArchivePageShowsFieldsAndRefusesBadApplicationName() throws Exception {
        File miHome = Files.createTempDirectory("mdk-mi").toFile();
        // The MI installation folder is stored before the wizard is created, so the archive page
        // can use it.
        OpentoolsFactory.getPropertySystemInstance().saveProperty(MDKInstallation.THIS_PROP_GROUP,
                MDKInstallation.INST_FOLDER_ME_TOM_PROPERTY_NAME, miHome.getAbsolutePath(), null);
        SAPMPWizard wizard = new SAPMPWizard();
        wizard.init(PlatformUI.getWorkbench(), null);
        wizard.addPages();
        // createPageControls builds every page, and index 1 is the archive page.
        wizard.createPageControls(shell);
        assertEquals(2, wizard.getPageCount());
        IWizardPage page = wizard.getPages()[1];

        List<LabeledTextField> fields = new ArrayList<>();
        List<String> buttons = new ArrayList<>();
        collect(page.getControl(), fields, buttons);
        List<String> labels = new ArrayList<>();
        for (LabeledTextField f : fields) {
            labels.add(f.getLabelText());
        }
        assertEquals(List.of("MI application name:  (.war)", "MI application folder:  ", "URL pattern:"), labels);
        assertTrue(buttons.contains("&Include the source code of the project"), buttons.toString());
        assertTrue(buttons.contains("&Run the mobile application"), buttons.toString());

        fields.get(1).setValue(miHome.getAbsolutePath());
        fields.get(0).setValue("my-app");
        // The hyphen in "my-app" is one of the characters that the message lists as forbidden.
        assertEquals("MI application name:  Invalid file name. No .-\"*?<|>&% characters", page.getErrorMessage());
        assertFalse(page.isPageComplete());

        fields.get(0).setValue("myapp");
        assertNull(page.getErrorMessage());
        assertTrue(page.isPageComplete());
    }

    @Test
    void logonSettingsKeepTheUserNameButNotThePassword() throws Exception {
        String home = System.getProperty("user.home");
        File dir = new File(Files.createTempDirectory("mdk-home").toFile(), "home");
        dir.mkdir();
        // The original user.home is restored in the finally block, since the property is JVM-wide.
        System.setProperty("user.home", dir.getPath());
        try {
            ConfigurationPage.storeSettings("MIUSER", "secret", "browser", "http://127.0.0.1:4711/", "me");
            // The stored logon file may hold the user name but never the password.
            assertFalse(Files.readString(new File(dir.getPath() + "\\Logon.out").toPath()).contains("secret"));
            // Reading back yields the user name and an empty password.
            assertEquals(List.of("MIUSER", ""), List.of(ConfigurationPage.getMDKParams()));
        } finally {
            System.setProperty("user.home", home);
        }
    }

    /**
     * Visits a control before its children. A control that is also a Composite has its children
     * searched too.
     */
    private static void collect(Control c, List<LabeledTextField> fields, List<String> buttons) {
        if (c instanceof LabeledTextField) {
            fields.add((LabeledTextField) c);
        }
        if (c instanceof Button) {
            buttons.add(((Button) c).getText());
        }
        if (c instanceof Composite) {
            for (Control child : ((Composite) c).getChildren()) {
                collect(child, fields, buttons);
            }
        }
    }
}
