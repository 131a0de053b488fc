package pios.emulator.scanner.panels;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import pios.emulator.scanner.GeneralCapabilityModel;
import pios.emulator.scanner.ScannerCapability;
import pios.emulator.scanner.ScannerEngine;
import pios.emulator.scanner.ScannerPerf;
import pios.emulator.scanner.SymbologyCapabilityModel;
import pios.emulator.ui.Accessability;
import pios.emulator.ui.CapabilityTreeTab;
import pios.emulator.ui.EscapeDialog;

/**
 * Dialog for holding the panel of scanner capability.  In this 
 * version, the tab is a direct inclusion of CapabilityTreeTab
 * panel.
 * 
 * The Escape key and closing the window both process the Cancel action.
 * 
 */
public class CapabilityDialog extends EscapeDialog implements ActionListener
{
	
    /**
     * The button's label.
     */
    private static final String OK = ScannerPerf.getResourceBundle().getString("CapabilityDialog_OK");
    /**
     * All labels are looked up when the class loads; a missing key throws MissingResourceException
     * and the class cannot be used.
     */
    private static final String CANCEL = ScannerPerf.getResourceBundle().getString("CapabilityDialog_Cancel");
    private static final String GENERAL = ScannerPerf.getResourceBundle().getString("CapabilityDialog_General");
    private static final String SYMBOLOGY = ScannerPerf.getResourceBundle().getString("CapabilityDialog_Symbology");
    private static final String TIP_GENERAL = ScannerPerf.getResourceBundle().getString("CapabilityDialog_GeneralTip");
    private static final String TIP_SYMBOLOGY = ScannerPerf.getResourceBundle().getString("CapabilityDialog_SymbologyTip");
    private static final String SCANNERCAPABILITY=ScannerPerf.getResourceBundle().getString("CapabilityDialog_ScannerCapability");
    private static final String MSG_MODE=ScannerPerf.getResourceBundle().getString("CapabilityDialog_MessageMode");

    /**
     * The OK button
     */
    private JButton ok = new JButton(OK);

    /**
     * The Cancel button
     */
    private JButton cancel = new JButton(CANCEL);


    /**
     * The tab for showing the general capabilities.
     */
    private CapabilityTreeTab generalTab ;


    /**
     * The tab for showing the symbologies.
     */
    private CapabilityTreeTab symbologyTab;

	/**
	 * Tabbed pane
	 */
	private JTabbedPane tabbedPane;
    
    /**
     * Constructor.
     */
    public CapabilityDialog(final JFrame owner)
    {
        // Modal: the owner frame is blocked until OK, Cancel, Escape or closing the window.
        super(owner, SCANNERCAPABILITY, true);

        setResizable(false);

        /** main holder, whose layout is BorderLayout **/
        getContentPane().setLayout(new BorderLayout());

        /** add button panel **/
        final JPanel buttonPanel= new JPanel();

        ok.addActionListener(this);
        ok.setDefaultCapable(true);
        // Pressing Enter triggers OK, which runs the same validation as clicking it.
        getRootPane().setDefaultButton(ok);

        cancel.addActionListener(this);

        buttonPanel.add(ok);
        buttonPanel.add(cancel);

        getContentPane().add(buttonPanel, BorderLayout.SOUTH);

        /** tabbed pane holder */
        tabbedPane = new JTabbedPane();
        // Create tabs
        generalTab = new CapabilityTreeTab(
            GeneralCapabilityModel.getInstance().getList());
        // The general tab holds the mode options that validateChecked() checks and switches back
        // to.
        tabbedPane.addTab(GENERAL,null,generalTab,TIP_GENERAL);
        symbologyTab = new CapabilityTreeTab(
            SymbologyCapabilityModel.getInstance().getList());
        tabbedPane.addTab(SYMBOLOGY,null,symbologyTab,TIP_SYMBOLOGY);
		getContentPane().add(tabbedPane,BorderLayout.CENTER);

        /* make buttons equal preferred size */
        unifyButtonSize();

        //  Enlarge the dialog and table in percentage.
        final int factor = 2;
        // Width is doubled and height is set to the original width. For example, a preferred size
        // of 200 by 150 becomes 400 by 200. This must run after both tabs are added so the
        // preferred size reflects them.
        tabbedPane.setPreferredSize(new Dimension(
                (int)tabbedPane.getPreferredSize().getWidth()*factor,
                (int)tabbedPane.getPreferredSize().getWidth()));

        pack();

        /**
         * Place this dialog relative to the owner frame.
         **/
        setLocationRelativeTo(owner);
    }


    /**
     * A trick to make all the button enjoy same space on the screen.
     */
    private void unifyButtonSize()
    {
        Accessability.setButtonsPreferredSize( new JButton[]
            { ok, cancel });
    }


    public void actionPerformed(final ActionEvent actionEvent)
    {
        // Events from any other source are ignored.
        if(actionEvent.getSource().equals(ok))
        {
            onOK();
        }
        else if(actionEvent.getSource().equals(cancel))
        {
            onCancel();
        }
    }

    /**
     * When clicking OK button, the validation process starts.
     * @return false when neither ScanAware nor wedge mode is checked.
     */
    private boolean validateChecked()
    {
    	//  At least Scanaware / wedge mode is required.

    	if (!(generalTab.isChecked(ScannerCapability.ScanAwareMode) || 
    			generalTab.isChecked(ScannerCapability.wedgeMode)))
    	{
    		JOptionPane.showMessageDialog(this, MSG_MODE,
    			SCANNERCAPABILITY, JOptionPane.ERROR_MESSAGE);
    		// Switches to the tab that holds the missing mode so the user can see what to check.
    		tabbedPane.setSelectedComponent(generalTab);
    		return false;
    	}
        return true;
    }
    /**
     * Once the OK button is clicked, save data back into underline capability
     * model, and disappear.
     */
    private void onOK()
    {
        // Validation runs before anything is written; on failure the dialog stays open and no
        // model is changed or stored.
        if (!validateChecked())
            return;
        // Each tab copies its check states into its model first. Storing before this would save
        // the old settings.
        generalTab.updateCapability();
        symbologyTab.updateCapability();
        GeneralCapabilityModel.getInstance().store();
        SymbologyCapabilityModel.getInstance().store();

        /**
         * After changing the settings, reset the scanner engine.
         */
        ScannerEngine.getInstance().reset();

        setVisible(false);
        // Disposed after OK, so a new dialog must be built to open it again.
        dispose();
    }

    /**
     * Close this dialog without saving anything.
     */
    private void onCancel()
    {
        setVisible(false);
        dispose();
    }

    /**
     * For super class to invoke.
     */
    protected void onEscape()
    {
        // Escape discards edits exactly like Cancel.
        onCancel();
    }

    /**
     * Method for alerting message box for errors.
     * @param message
     */
    private void onValidationError(final String message)
    {
        JOptionPane.showMessageDialog(this, message, SCANNERCAPABILITY,
                                      JOptionPane.ERROR_MESSAGE);
    }

    /**
     * Implement similar function with the onEscape()
     * For WindowEvent
     */
    protected void processWindowEvent(WindowEvent e)
    {

       // Closing the window counts as Cancel. The event is still passed on so the normal window
       // handling runs.
       if (WindowEvent.WINDOW_CLOSING == e.getID())
       {
           onCancel();
       }
       super.processWindowEvent(e);
    }

}
