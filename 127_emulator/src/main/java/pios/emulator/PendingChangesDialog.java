package pios.emulator;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import pios.emulator.api.IPPeripheral;
import pios.emulator.ui.Accessability;
import pios.emulator.ui.GBC;

/**
 * This class provides with the user functionality to discard any pending changes not saved on some peripherals.
 */
public class PendingChangesDialog extends JDialog 
{
	/**
	 * A boolean indicating whether yes is pressed.
	 */
	private boolean yesPressed = false;

	/**
	 * Creates a new PendingChangesDialog.
	 * 
	 * @param pendingPeripherals the names of the peripherals with pending changes.
	 */
    private PendingChangesDialog(Vector pendingPeripherals) 
    {
        // The dialog is modal, so setVisible(true) in loosePendingPeripheralChanges blocks until
        // the dialog is hidden.
        super(PEmulator.getMainFrame(), true);
        
        setTitle(PEmulator.getResourceBundle().getString("PENDING_CHANGES_DIALOG.TITTLE"));
        getContentPane().setLayout(new BorderLayout());
        
        JPanel centerPanel = new JPanel(new GridBagLayout());
        getContentPane().add(centerPanel, BorderLayout.CENTER);
        
        JLabel header1 = new JLabel(PEmulator.getResourceBundle().getString("PENDING_CHANGES_DIALOG.HEADER1"));
        JLabel header2 = new JLabel(PEmulator.getResourceBundle().getString("PENDING_CHANGES_DIALOG.HEADER2"));
        
        centerPanel.add(header1,  new GBC(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,  10,  5, 0, 10));
        centerPanel.add(header2,  new GBC(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,  0,  5, 5, 10));

        JList peripheralList = new JList(pendingPeripherals);
        centerPanel.add(new JScrollPane(peripheralList),  new GBC(0, 2, 1, 1, 100.0, 100.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,  0,  5, 0, 5));

        JPanel southPanel = new JPanel(new GridBagLayout());
        getContentPane().add(southPanel, BorderLayout.SOUTH);
        
        JButton yesButton = new JButton(PEmulator.getResourceBundle().getString("GENERIC_BUTTON.YES"));
        JButton noButton = new JButton(PEmulator.getResourceBundle().getString("GENERIC_BUTTON.NO"));
        southPanel.add(yesButton, new GBC(0, 0, 1, 1, 100.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,  10,  0, 10, 5));
        southPanel.add(noButton, new GBC(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,  10,  5, 10, 5));

		yesButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				yes();
			}
		});
		
		noButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Closing without Yes leaves yesPressed false, so the caller stops its operation.
				close();
			}
		});
		
		Accessability.setButtonsPreferredSize(new JButton[]{yesButton, noButton});

        pack();
        // The dialog is sized to what pack computed, then centred on the main frame.
        setSize(getPreferredSize());

        setLocationRelativeTo(PEmulator.getMainFrame());
    }

 	/**
 	 * Discards the active data of all peripherals and closes the dialog.
 	 */
	private void yes()
	{
		yesPressed = true;
		// This discards the active data of every peripheral, not only those listed in the dialog.
		Enumeration peripherals = PEmulator.getPeripherals();
		while (peripherals.hasMoreElements())
		{
			IPPeripheral periph = (IPPeripheral)peripherals.nextElement();
			periph.getDataHandler().setActiveData(null);
		}
		close();
	}
	
	/**
	 * Closes the dialog
	 */
	private void close()
	{
		// The dialog is only hidden here. The caller reads the result and then disposes it.
		setVisible(false);
	}
	
	/**
	 * Returns a boolean indicating whether the user chose yes to discard pending changes.
	 */
	private boolean isYesPressed()
	{
		return yesPressed;
	}
	
	/**
	 * Loops through all the peripherals that will be affected from the New or Open project operation and display
	 * the {@link PendingChangesDialog} dialog if there are unsaved changes. Otherwise, continue operation.
	 *  
	 * @return A boolean indicating whether the calling operation should be stopped to wait for the user
	 * to save his data or continue. 
	 */
	public static boolean loosePendingPeripheralChanges()
	{
		boolean doContinue = true;
		Vector pendingPers = new Vector();
		Enumeration peripherals = PEmulator.getPeripherals();
		while (peripherals.hasMoreElements())
		{
			IPPeripheral periph = (IPPeripheral)peripherals.nextElement();
			if (periph.hasPendingChanges()) pendingPers.addElement(periph.getName());
		}
		// With no pending changes, no dialog is shown and the result is true.
		if (pendingPers.size()>0)
		{
			PendingChangesDialog dialog = new PendingChangesDialog(pendingPers);
			dialog.setVisible(true);
			// This is read only after the modal dialog has returned.
			doContinue = dialog.isYesPressed();
			dialog.dispose();
		}
		return doContinue;
	}
}
