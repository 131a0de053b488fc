/*
 * Shows a setup window with three tabs (media, default font, resolution) above OK and Cancel
 * buttons. Pressing OK first asks the media tab to validate its fields. If that fails, the media
 * tab is brought to the front and the window stays open. Otherwise each tab's onOK stores its
 * values in turn, and the window hides. The printer engine is reset after storing when the
 * preference reset.on.setup.change is true, while Cancel and the escape key only hide the window,
 * so nothing typed is stored.
 */
package pios.emulator.printer.setups;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import pios.emulator.printer.PrinterEngine;
import pios.emulator.printer.PrinterPerf;
import pios.emulator.printer.models.PreferenceModel;
import pios.emulator.ui.Accessability;
import pios.emulator.ui.EscapeDialog;
import pios.emulator.ui.PResourceBundle;

/********************************************************************************
 * Printer setup and configuration dialog. 
 ********************************************************************************/
public final class SetupDialog extends EscapeDialog implements ActionListener  {

    private static final String OK;
    
    private static final String CANCEL;
    
    private static final String PRINTERSETUP;

    // OK/Cancel buttons
    private JButton ok = new JButton(OK);
    
    private JButton cancel = new JButton(CANCEL);

    SetupMediaTab mediaTab;

    SetupDefaultFontTab defaultFontTab;

    SetupResolutionTab resolutionTab;

    // Tab mnemonics
    private static final char MEDIA_MNEMONIC;

    private static final char DEFAULT_FONT_MNEMONIC;

    private static final char RESOLUTION_MNEMONIC;

    private JTabbedPane tabbedPane = null;

    static {
        // Strings and mnemonic characters are read once per class load from the printer resource
        // bundle; charAt(0) keeps only the first character of each mnemonic entry.
        PResourceBundle resourceBundle = PrinterPerf.getResourceBundle();
        OK = resourceBundle.getString("SetupDialog_OK");
        CANCEL = resourceBundle.getString("SetupDialog_Cancel");
        PRINTERSETUP = resourceBundle.getString("SetupDialog_PrinterSetup");
        MEDIA_MNEMONIC = resourceBundle.getString("SetupDialog_Media.MNEMONIC").charAt(0);
        DEFAULT_FONT_MNEMONIC = resourceBundle.getString("SetupDialog_DefaultFont.MNEMONIC").charAt(0);
        RESOLUTION_MNEMONIC = resourceBundle.getString("SetupDialog_Resolution.MNEMONIC").charAt(0);
    }

    public SetupDialog(JFrame owner){
        super(owner, PRINTERSETUP, true);
        setLocationRelativeTo(owner);
        setResizable(false);
        getContentPane().setLayout(new BorderLayout());

        JPanel pb = new JPanel();

        ok.addActionListener(this);
        ok.setDefaultCapable(true);
        // Making OK the root pane's default button lets the Enter key trigger onOK.
        getRootPane().setDefaultButton(ok);
        cancel.addActionListener(this);
        pb.add(ok);
        pb.add(cancel);

        // place button on bottom
        getContentPane().add(pb, BorderLayout.SOUTH);

        tabbedPane = new JTabbedPane();
        
        // Set Tabs
        mediaTab = new SetupMediaTab();

        tabbedPane.addTab(mediaTab.getTitle(), null, mediaTab, "");

        defaultFontTab = new SetupDefaultFontTab();
        tabbedPane.addTab(defaultFontTab.getTitle(), null, defaultFontTab,
        "");

        resolutionTab = new SetupResolutionTab();
        tabbedPane.addTab(resolutionTab.getTitle(), null, resolutionTab,
        "");

        // place tabbedPane in the center
        getContentPane().add(tabbedPane, BorderLayout.CENTER);
        
        // Widens the tab pane to 1.2 times its natural width and keeps its height, so a natural
        // width of 400 pixels becomes 480; it runs after all three tabs are added because the
        // preferred size depends on their contents.
        tabbedPane.setPreferredSize(
            new Dimension((int)(tabbedPane.getPreferredSize().getWidth()*1.2),
                          (int)tabbedPane.getPreferredSize().getHeight()));

        // Button sizes are made equal before pack() so the packed layout uses the final sizes.
        unifyButtonSize();
        pack();
    }

    private void unifyButtonSize(){
        JButton buttons[] = { ok, cancel };
        Accessability.setButtonsPreferredSize(buttons);
    }

    public void actionPerformed(ActionEvent ae){
        if (ae.getSource().equals(ok))
            onOK();
        else if (ae.getSource().equals(cancel))
            onCancel();
    }

    private void onOK(){
        // Validation must pass before any tab stores, because SetupMediaTab.onOK parses its text
        // fields with Integer.parseInt and Double.parseDouble, which throw on text this check
        // rejects.
        if (!mediaTab.validateChecked()){
            tabbedPane.setSelectedComponent(mediaTab);
            return;
        }
        mediaTab.onOK();
        defaultFontTab.onOK();
        resolutionTab.onOK();

        // reset
        if (PreferenceModel.getInstance().getBooleanProperty("reset.on.setup.change")){
            PrinterEngine.reset();
        }

        // A successful OK ends by hiding the window the same way Cancel does.
        onCancel();
    }

    private void onCancel(){
        setVisible(false);
    }

    protected void onEscape(){
        onCancel();
    }

}
