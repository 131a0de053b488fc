package pios.emulator;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import pios.emulator.api.IPData;
import pios.emulator.ui.Accessability;
import pios.emulator.ui.GBC;

/**
 * The DataNameDialog class is a dialog for entering a new name to data that is being 
 * created or renamed.
 */
public class DataNameDialog extends JDialog {
	/** 
	 * Constant defining creation of new data.
	 */
	public static final int NEW = 0;
	
	/** Constant defining renaming of existing data. */
	public static final int RENAME = 1;
	
	private JTextField textDataName = new JTextField();
	private int operationType;
	
	private DataNameDialog() {
	}
	/**
	 * Constructor building the dialog.
	 * @param operationType Constant (NEW or RENAME) defining what operation the dialog is used for;
	 * creating a new data or renaming an existing one. 
	 */
	public DataNameDialog(int operationType) {
		//The dialog is modal
		super(PEmulator.getMainFrame(), true);
		
		this.operationType = operationType;
		
		// Any value other than RENAME is treated as NEW, both here and in ok().
		if (operationType == RENAME) {
			setTitle(PEmulator.getResourceBundle().getString("DATA_NAME_DIALOG.RENAME_DATA"));
		} else {
			setTitle(PEmulator.getResourceBundle().getString("DATA_NAME_DIALOG.NEW_DATA"));
		}
	  
	  	setResizable(false);
	  
	  	getContentPane().setLayout(new BorderLayout());
	  	
	  	//Panel for the components on the dialog	  	  
	  	JPanel panel = new JPanel(new GridBagLayout());
	  	getContentPane().add(panel, BorderLayout.CENTER); 
	  	
	  	panel.add(new JLabel(PEmulator.getResourceBundle().getString("DATA_NAME_DIALOG.DATA_NAME")), 
	  			new GBC(0, 0, 1, 1, 0.0, 0.0, GBC.WEST, GBC.NONE, 10, 10, 0, 10));
	  	
	  	//If the dialog is used for renaming, fill the text field with the current name
	  	if (operationType == RENAME) {
	  		// RENAME assumes the active peripheral has active data, and pre-fills its current
	  		// name.
	  		textDataName.setText(PEmulator.getActivePeripheral().getDataHandler().getActiveData().getName());
	  	} else {
	  	  textDataName.setText("");
	  	}
	  	
        // Fixes the field width at 200 pixels and keeps its natural height.
        textDataName.setPreferredSize(new Dimension(200, 
        		textDataName.getPreferredSize().height));
	  	panel.add(textDataName, new GBC(1, 0, 1, 1, 0.0, 0.0, GBC.WEST, GBC.HORIZONTAL, 10, 0, 0, 10));
               
	  	JButton button = new JButton(PEmulator.getResourceBundle().getString("GENERIC_BUTTON.OK"));
        panel.add(button, new GBC(2, 0, 1, 1, 0.0, 0.0, GBC.EAST, GBC.NONE, 10, 0, 0, 10));
        // Pressing Enter triggers OK through the default button.
        getRootPane().setDefaultButton(button);
                    
	  	JButton cancelButton = new JButton();
        panel.add(cancelButton, new GBC(2, 1, 1, 1, 0.0, 0.0, GBC.EAST, GBC.NONE, 5, 0, 10, 10));
	  
		button.addActionListener(new java.awt.event.ActionListener() { 
			@Override
            public void actionPerformed(ActionEvent e) {
				ok();
			}
		} );       
	  
	  	AbstractAction escapeHandler = new AbstractAction() {
	  		@Override
            public void actionPerformed(ActionEvent e) {
	  			close();
	  		}
	  	};
	  	
        cancelButton.setAction(escapeHandler);
        cancelButton.setText(PEmulator.getResourceBundle().getString("GENERIC_BUTTON.CANCEL"));
	  
		cancelButton.addActionListener(new java.awt.event.ActionListener() { 
			@Override
            public void actionPerformed(ActionEvent e) { 
				close();
			} 
		} );       
	  
		// WHEN_IN_FOCUSED_WINDOW makes Escape work whichever component has focus, and it runs the
		// same action as Cancel.
		InputMap inputMap = getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
	  
        KeyStroke escape = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        inputMap.put(escape, "CANCEL");
        getRootPane().getActionMap().put("CANCEL", escapeHandler);
        
        Accessability.setButtonsPreferredSize(new JButton[] { button, cancelButton });          
        
        // pack() lays out the dialog first, and the size is then fixed to that layout because
        // resizing is off.
        this.pack();
        setSize(getPreferredSize());
	  	setLocationRelativeTo(PEmulator.getMainFrame());
	}
	
   /**
	* Reads the data name from the text field and accepts/rejects it
	* depending on whether it is a valid name or not.
	*/
	private void ok(){ 
		// An invalid name returns early, so the dialog stays open for correction; validDataName
		// has already shown the error dialog.
		if (!validDataName(textDataName.getText())) {
			return;
		}
		
		// The rename changes the active data in place, then the project tree is told so it can
		// show the new name.
		if (operationType == RENAME) {
			IPData renamedData = PEmulator.getActivePeripheral().getDataHandler().getActiveData();
			renamedData.setName(textDataName.getText());
			PEmulator.getMainFrame().getProjectTree().rename(PEmulator.getActivePeripheral(), renamedData);
		} else {
			//Create new data			
			IPData newData = 
				PEmulator.getActivePeripheral().getDataHandler().getDataSet().
					createNewData(textDataName.getText());
			// The newly created data becomes the active data.
			PEmulator.getActivePeripheral().getDataHandler().setActiveData(newData);
		}

		// Reached only with a valid name, so a cancelled or rejected entry never marks the project
		// as changed.
		PEmulator.getProjectManager().setProjectUpdated();

		close();
	}
	
	/**
	 * Closes the dialog.
	 */
	final void close() {
		// The dialog is only hidden, not disposed, so the same instance can be shown again.
		setVisible(false);
	}
    
	/**
	 * Checks if a data name is valid.
	 */
    private boolean validDataName(String name) {
    	boolean ret = true;
    	
    	// A null, empty or whitespace-only name is rejected, but a valid name is stored untrimmed,
    	// so leading and trailing spaces are kept.
    	if ((name == null) || (name.trim().equals(""))) {
    		PDialog.errorDialog(PEmulator.getResourceBundle().getString("DATA_NAME_DIALOG.MISSING_DATA_NAME"));
    		ret = false;
        } else if ((name.indexOf('<') >= 0) || (name.indexOf('>') >= 0) || 
        		(name.indexOf('"') >= 0) || (name.indexOf('\'') >= 0) || (name.indexOf('&') >= 0)) {
        	// Rejects the five characters that are special in XML markup: <, >, double quote,
        	// single quote and &.
        	PDialog.errorDialog(PEmulator.getResourceBundle().getString("DATA_NAME_DIALOG.INVALID_DATA_NAME"));
       		ret = false;
       	}        	
    	
    	return ret;
    }
}
