package pios.emulator.printer.output;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableColumn;

import pios.emulator.printer.PrinterEngine;
import pios.emulator.printer.PrinterPerf;
import pios.emulator.printer.models.FontModel;
import pios.emulator.printer.models.ImageBufferModel;
import pios.emulator.printer.models.MediaModel;
import pios.emulator.printer.models.PreferenceModel;
import pios.emulator.printer.models.PrinterBufferModel;
import pios.emulator.printer.models.ResolutionModel;
import pios.emulator.printer.models.StateModel;
import pios.emulator.printer.models.StatusModel;
import pios.emulator.printer.setups.ButtonEx;
import pios.emulator.printer.setups.CapabilityDialog;
import pios.emulator.printer.setups.SetupDialog;

//******************************************
/**
* Interface to all of the information of the current state of the printer: 
* PrintBuffer, ImageBuffer, StateBuffer etc.
*/
public final class StateView extends JPanel {
	// Class constants
	private static final String PRINTBUFFER = PrinterPerf.getResourceString("StateView_PrintBuffer"); //$NON-NLS-1$
	private static final String IMAGEBUFFER = PrinterPerf.getResourceString("StateView_ImageBuffer"); //$NON-NLS-1$
	private static final String STATEBUFFER = PrinterPerf.getResourceString("StateView_StateBuffer"); //$NON-NLS-1$
	private static final String CAPABILITY = PrinterPerf.getResourceString("StateView_Capability"); //$NON-NLS-1$
	private static final String SETUP = PrinterPerf.getResourceString("StateView_Setup"); //$NON-NLS-1$
	private static final String ONLINE = PrinterPerf.getResourceString("StateView_OnLine"); //$NON-NLS-1$
	private static final String OFFLINE = PrinterPerf.getResourceString("StateView_OffLine"); //$NON-NLS-1$
	private static final String RESET = PrinterPerf.getResourceString("StateView_Reset"); //$NON-NLS-1$
	private static final String LINEFEED = PrinterPerf.getResourceString("StateView_Linefeed"); //$NON-NLS-1$
	private static final String INVALID_SETUP = PrinterPerf.getResourceString("StateView_InvalidSetup"); //$NON-NLS-1$
	private static final String SETUP_REMINDER = PrinterPerf.getResourceString("StateView_SetupReminder"); //$NON-NLS-1$
	private static final String BUSY_AFTER_PRINT = PrinterPerf.getResourceString("StateView_BusyAfterPrint"); //$NON-NLS-1$
	private static final String RECOVER_FROM_BUSY = PrinterPerf.getResourceString("StateView_RecoverFromBusy"); //$NON-NLS-1$

	/**
	 * Each mnemonic is the first character of its resource string, so an empty resource string
	 * makes class initialisation throw.
	 */
	private static final char PRINTBUFFER_MNEMONIC = PrinterPerf.getResourceString("StateView_PrintBuffer.MNEMONIC").charAt(0); //$NON-NLS-1$
	private static final char IMAGEBUFFER_MNEMONIC = PrinterPerf.getResourceString("StateView_ImageBuffer.MNEMONIC").charAt(0); //$NON-NLS-1$
	private static final char STATEBUFFER_MNEMONIC = PrinterPerf.getResourceString("StateView_StateBuffer.MNEMONIC").charAt(0); //$NON-NLS-1$
	private static final char RESET_MNEMONIC = PrinterPerf.getResourceString("StateView_Reset.MNEMONIC").charAt(0); //$NON-NLS-1$
	private static final char CAPABILITY_MNEMONIC = PrinterPerf.getResourceString("StateView_Capability.MNEMONIC").charAt(0); //$NON-NLS-1$
	private static final char SETUP_MNEMONIC = PrinterPerf.getResourceString("StateView_Setup.MNEMONIC").charAt(0); //$NON-NLS-1$
	private static final char ONLINE_MNEMONIC = PrinterPerf.getResourceString("StateView_OnLine.MNEMONIC").charAt(0); //$NON-NLS-1$
	private static final char OFFLINE_MNEMONIC = PrinterPerf.getResourceString("StateView_OffLine.MNEMONIC").charAt(0); //$NON-NLS-1$
	private static final char LINEFEED_MNEMONIC = PrinterPerf.getResourceString("StateView_Linefeed.MNEMONIC").charAt(0); //$NON-NLS-1$
	private static final char BUSY_AFTER_PRINT_MNEMONIC = PrinterPerf.getResourceString("StateView_BusyAfterPrint.MNEMONIC").charAt(0);//$NON-NLS-1$
	private static final char RECOVER_FROM_BUSY_MNEMONIC = PrinterPerf.getResourceString("StateView_RecoverFromBusy.MNEMONIC").charAt(0);//$NON-NLS-1$

	// Instance members
	private JFrame frame;
	private JTree bufferTree;
	/**
	 * Buttons that are enabled only while the printer is offline. Only the setup and capability
	 * buttons are added, and only when their getters create them.
	 */
	private Vector offlineComponents;

	private JButton resetButton = null;
	private JButton setupButton = null;
	private JButton capabilityButton = null;
	private JButton linefeedButton = null;
	private JButton onOfflineButton = null;
	private JButton busyButton = null;

	private static final EmptyBorder labelBorder = new EmptyBorder(0, 5, 0, 0);
	private boolean isLayoutInitialized;

	//******************************************
	/** Getter for attribute ResetButton
	* @return the ResetButton
	*/
	public JButton getResetButton()
	{
		// Each button is created once, so its listener is attached once and offline-only buttons
		// enter offlineComponents only once.
		if (null == resetButton)
			resetButton = createResetButton();
		return resetButton;
	}

	//******************************************
	/** Getter for attribute SetupButton
	* @return the SetupButton
	*/
	public JButton getSetupButton()
	{
		if (null == setupButton)
			setupButton = createSetupButton();
		return setupButton;
	}

	//******************************************
	/** Getter for attribute CapabilityButton
	* @return the CapabilityButton
	*/
	public JButton getCapabilityButton()
	{
		if (null == capabilityButton)
			capabilityButton = createCapabilityButton();
		return capabilityButton;
	}

	//******************************************
	/** Getter for attribute LinefeedButton
	* @return the LinefeedButton
	*/
	public JButton getLinefeedButton()
	{
		if (null == linefeedButton)
			linefeedButton = createRollButton();
		return linefeedButton;
	}

	//******************************************
	/** Getter for attribute OnOfflineButton
	* @return the OnOfflineButton
	*/
	public JButton getOnOfflineButton()
	{
		if (null == onOfflineButton)
			onOfflineButton = createOnOffLineButton();
		return onOfflineButton;
	}
	
	//******************************************
	/** Getter for attribute BusyButton
	* @return the BusyButton
	*/
	public JButton getBusyButton()
	{
		if (null == busyButton)
			busyButton = createBusyButton();
		return busyButton;
	}


	// Instance
    private static StateView instance = null;
	//******************************************
    /** Getter for attribute Instance
    * @return the Instance
    */
    public static  StateView getInstance() {
		// initLayout runs after the constructor has returned, so the child components are built on
		// a fully constructed panel. It runs only on the first call.
		if (null == instance)
		{
			instance = new StateView(); 
			instance.initLayout();
		} 
        return instance;
    }

	//******************************************
	/**
	* Constructor
	*/
	private StateView() 
	{
		offlineComponents = new Vector();
		Dimension dim = new Dimension();
		// Only the width comes from the preferences; the minimum height stays 0.
		dim.width = PreferenceModel.getInstance().getIntProperty("view.state.width"); //$NON-NLS-1$
		setMinimumSize(dim);
		isLayoutInitialized = false;
	}

	//******************************************
	/**
	* Components layout of this View
	*/
	private void initLayout() 
	{
		// A single column of components
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		// The call order sets the top-to-bottom order in the column: print buffer tree, image
		// buffer list, state table.
		createBufferTree();
		createImageBufferList();
		createStateTable();
		isLayoutInitialized = true;
	}

	//******************************************
	/**
	* Create the Capability button.
	* @return the capability button.
	*/
	private JButton createCapabilityButton()
	{
		ImageIcon icon = PrinterPerf.getImageIcon("printer.capability.gif"); //$NON-NLS-1$
		JButton capabilityButton = new ButtonEx(CAPABILITY, icon);
		capabilityButton.setActionCommand(capabilityButton.getText());
		capabilityButton.setMnemonic(CAPABILITY_MNEMONIC);
		capabilityButton.addActionListener(
			new ActionListener()
			{
				//******************************************
				/**
				* Display the capability dialog.
				*/
				public void actionPerformed(ActionEvent ae)
				{
					// The dialog is built against the enclosing frame, which getFrame finds on
					// first use.
					CapabilityDialog dlg = new CapabilityDialog(getFrame());
					dlg.setVisible(true);
					// Runs after setVisible returns, so the check sees any capability changes the
					// dialog made.
					validateSetups();
				}
			}
		);
		offlineComponents.add(capabilityButton);
		return capabilityButton;
	}

	//******************************************
	/**
	* Returns the parent JFrame window.
	* The first time this method is called, it lookup the parent frame and store it.
	* Subsequents calls to this method return the stored value.
	* @return the parent frame.
	*/
	private JFrame getFrame()
	{
		// The frame is looked up once and cached, so moving this panel to another frame later is
		// not noticed.
		if (null == frame)
		{
			// Lookup frame in parents
			Container parent = this.getParent();
			// The panel must sit inside a JFrame on first call; otherwise the walk reaches a null
			// parent and throws.
			while (!(JFrame.class.isInstance(parent)))
			{
				parent = parent.getParent();
			}
			frame = (JFrame)parent;
		}
		return frame;
	}

	//******************************************
	/**
	* Create the setup dialog button
	* @return the JButton created.
	*/
	private JButton createSetupButton()
	{
		ImageIcon icon = PrinterPerf.getImageIcon("printer.setup.gif"); //$NON-NLS-1$
		JButton setupButton = new ButtonEx(SETUP, icon);
		setupButton.setActionCommand(setupButton.getText());
		setupButton.setMnemonic(SETUP_MNEMONIC);

		setupButton.addActionListener(
			new ActionListener()
			{
				//****************************************************
				/**
				* Display the setup dialog.
				*/
				public void actionPerformed(ActionEvent ae)
				{
					// Create an display the setup dialog
					SetupDialog setup = new SetupDialog(getFrame());
					setup.setVisible(true);
					// If the new setup is a continuous media, enable the linefeed button
					linefeedButton.setEnabled(MediaModel.getCurrentMedia().isContinuous());
				}
			}
		);
		offlineComponents.add(setupButton);
		return setupButton;
	}

	//******************************************
	/**
	* Create the Online/Offline button
	* @return the JBbutton created
	*/
	private JButton createOnOffLineButton()
	{
		ImageIcon icon = PrinterPerf.getImageIcon(
			"printer.on.gif");	// At startup printer is online //$NON-NLS-1$
		JButton onOffButton = new ButtonEx(ONLINE, icon);
		onOffButton.setActionCommand(onOffButton.getText());
		onOffButton.setMnemonic(ONLINE_MNEMONIC);

		onOffButton.addActionListener(
			new ActionListener()
			{
				//****************************************************
				/**
				* Send a Online or OffLine event to StatusModel.
				*/
				public void actionPerformed(ActionEvent ae)
				{
					// The click toggles the mode. resetOfflineButtons then brings the icon,
					// tooltip and offline-only buttons in line with the new mode.
					if (StatusModel.isOnLine())
						StatusModel.offLine();
					else
						StatusModel.onLine();
					resetOfflineButtons();
				}
			}
		);
		// This button is not in offlineComponents, so it stays enabled in both modes.
		return onOffButton;
	}
	
	//******************************************
	/**
	* Create the Reset button
	* @return the JButton created.
	*/
	private JButton createResetButton()
	{
		ImageIcon icon = PrinterPerf.getImageIcon("printer.reset.gif"); //$NON-NLS-1$
		JButton resetButton = new ButtonEx(RESET, icon);
		resetButton.setActionCommand(resetButton.getText());
		resetButton.setMnemonic(RESET_MNEMONIC);

		resetButton.addActionListener(
			new ActionListener()
			{
				//****************************************************
				/**
				* Reset the printer.
				*/
				public void actionPerformed(ActionEvent ae)
				{
					PrinterEngine.reset();
					// After a reset, the busy button and the online-dependent buttons are redrawn
					// from the current server and status state. The busy button must already
					// exist.
					refreshBusyButton();
					resetOfflineButtons();
				}
			}
		);
		return resetButton;
	}

	//******************************************
	/**
	* Create the roll button.
	* @return the JButton created.
	*/
	private JButton createRollButton()
	{
		ImageIcon icon = PrinterPerf.getImageIcon("printer.linefeed.gif"); //$NON-NLS-1$
		JButton rollButton = new ButtonEx(LINEFEED, icon);
		rollButton.setActionCommand(rollButton.getText());
		rollButton.setMnemonic(LINEFEED_MNEMONIC);
		// The initial enabled state follows the current media. The setup dialog handlers update it
		// afterwards.
		rollButton.setEnabled(MediaModel.getCurrentMedia().isContinuous());

		rollButton.addActionListener(
			new ActionListener()
			{
				//*************************************
				/** Advance the PrintCanvas with the line space.
				* @param ae The ActionEvent
				*/
				public void actionPerformed(ActionEvent ae)
				{
					PrintCanvas pc = PrintCanvas.getInstance();
					// Advance the roll
					pc.advance(PreferenceModel.getInstance().getLinefeed());
				}
			}
		);
		return rollButton;
	}

	//****************************************************
	/**
	* Change the icon and message of the busy button.
	*/
	void refreshBusyButton()
	{
		// While the busy-after-print flag is set, the button offers recovery; otherwise it offers
		// to turn the flag on. The action command follows the tooltip, not the button text.
		if (PrinterPerf.getInstance().getServer().getBusyAfterPrint())
		{
			ImageIcon normalIcon = PrinterPerf.getImageIcon("printer.recoverFromBusy.gif"); //$NON-NLS-1$
			busyButton.setIcon(normalIcon);
			busyButton.setToolTipText(RECOVER_FROM_BUSY);
			busyButton.setActionCommand(busyButton.getToolTipText());
			busyButton.setMnemonic(RECOVER_FROM_BUSY_MNEMONIC);
		}
		else
		{
			// This branch gives the same icon, tooltip and mnemonic that createBusyButton starts
			// with.
			ImageIcon busyIcon = PrinterPerf.getImageIcon("printer.busyAfterPrint.gif"); //$NON-NLS-1$
			busyButton.setIcon(busyIcon);
			busyButton.setToolTipText(BUSY_AFTER_PRINT);
			busyButton.setActionCommand(busyButton.getToolTipText());
			busyButton.setMnemonic(BUSY_AFTER_PRINT_MNEMONIC);
		}
		((ButtonEx)busyButton).refreshMenuItem();
	}
	
	//****************************************************
	/**
	* Create the BusyAfterPrint button.
	* @return the JButton created.
	*/
	private JButton createBusyButton()
	{
		ImageIcon busyIcon = PrinterPerf.getImageIcon("printer.busyAfterPrint.gif"); //$NON-NLS-1$
		JButton busyButton = new ButtonEx(BUSY_AFTER_PRINT, busyIcon);
		busyButton.setActionCommand(busyButton.getText());
		busyButton.setMnemonic(BUSY_AFTER_PRINT_MNEMONIC);

		busyButton.addActionListener(
			new ActionListener()
			{
				//****************************************************
				/**
				* Toggle the BusyAfterPrint flag in the server object.
				*/
				public void actionPerformed(ActionEvent ae)
				{
					// Toggle the BusyAfterPrint flag
					PrinterPerf.getInstance().getServer().toggleBusyAftgerPrint();
					refreshBusyButton();
				}
			}
		);
		return busyButton;
	}

	//******************************************
	/**
	* Create an image buffer list component.
	*/
	private void createImageBufferList()
	{
		// Position JList in the list panel
		JPanel listPanel = new JPanel(new BorderLayout());
		// The list is bound to the shared ImageBufferModel, so it shows changes made to that
		// model.
		JList imageList = new JList(ImageBufferModel.getInstance());

		// Add ScrollBars
		JScrollPane listScrollPane = new JScrollPane(imageList,
			JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
			JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

		// Add listbox description label
		JLabel listLabel = new JLabel(IMAGEBUFFER, SwingConstants.LEFT);
		listLabel.setDisplayedMnemonic(IMAGEBUFFER_MNEMONIC);
		listLabel.setLabelFor(imageList);
		listLabel.setBorder(labelBorder);

		listPanel.add(listLabel, BorderLayout.NORTH);
		listPanel.add(listScrollPane, BorderLayout.CENTER);
		add(listPanel);
	}

	//******************************************
	/** Create an print buffer tree component.
	*/
	private void createBufferTree()
	{
		// Position JTree in the tree panel
		JPanel treePanel = new JPanel(new BorderLayout());
		bufferTree =
			new JTree(PrinterBufferModel.getInstance());
		// With the root hidden, its children show as the top-level entries.
		bufferTree.setRootVisible(false);
		JScrollPane scrollPane = new JScrollPane(bufferTree);

		// Add tree description label
		JLabel treeLabel = new JLabel(PRINTBUFFER, SwingConstants.LEFT);
		treeLabel.setLabelFor(bufferTree);
		treeLabel.setDisplayedMnemonic(PRINTBUFFER_MNEMONIC);
		treeLabel.setBorder(labelBorder);

		treePanel.add(treeLabel, BorderLayout.NORTH);
		treePanel.add(scrollPane, BorderLayout.CENTER);
		add(treePanel);
	}

	//******************************************
	/**
	* Create the state buffer table
	*/
	private void createStateTable()
	{
		// Position JTable in the table panel
		JPanel tablePanel = new JPanel(new BorderLayout());
		JTable stateTable = new JTable(StateModel.getInstance());
		// JTable builds its columns from the model, so the model's column count matches the column
		// model here. Widths come from the model per column index.
		for (int i = 0; i < StateModel.getInstance().getColumnCount(); i++)
		{
			TableColumn col = stateTable.getColumnModel().getColumn(i);
			col.setPreferredWidth(StateModel.getInstance().getColWidth(i));
		}

		// Add ScrollBars
		JScrollPane tableScrollPane = new JScrollPane(stateTable);

		// Add table description label
		JLabel tableLabel = new JLabel(STATEBUFFER, SwingConstants.LEFT);
		tableLabel.setLabelFor(stateTable);
		tableLabel.setDisplayedMnemonic(STATEBUFFER_MNEMONIC);
		tableLabel.setBorder(labelBorder);

		tablePanel.add(tableLabel, BorderLayout.NORTH);
		tablePanel.add(tableScrollPane, BorderLayout.CENTER);
		add(tablePanel);
	}

	//******************************************
	/**
	* Reset the state of the Offline buttons according to the current OnLine mode
	*/
	public void resetOfflineButtons()
	{
		// The online/offline button may not have been created yet. The offline-only buttons are
		// still updated below.
		if (onOfflineButton != null)
		{
			// The tooltip and mnemonic name the action a click will perform (Offline while
			// online). The icon shows the current mode.
			String toolTip = StatusModel.isOnLine() ? OFFLINE : ONLINE;
			char mnemonic = StatusModel.isOnLine() ? OFFLINE_MNEMONIC : ONLINE_MNEMONIC;
			String iconName = StatusModel.isOnLine() ? "printer.on.gif" : "printer.off.gif"; //$NON-NLS-1$ //$NON-NLS-2$
			onOfflineButton.setIcon(PrinterPerf.getImageIcon(iconName));
			onOfflineButton.setToolTipText(toolTip);
			onOfflineButton.setMnemonic(mnemonic);
			((ButtonEx)onOfflineButton).refreshMenuItem();
		}
		// Toggle the enabled state of buttons that are offline only
		Enumeration offComp = offlineComponents.elements();
		// Every entry is a JButton. The entries are enabled exactly when the printer is offline.
		while (offComp.hasMoreElements())
		{
			((JButton) offComp.nextElement()).setEnabled(!StatusModel.isOnLine());
		}
	}

	//******************************************
	/**
	* Validate the current setup with the current device capability.
	* This method is called when the capability of the printer has 
	* been modified and the current setup have to be checked.
	*/
	public void validateSetups()
	{
		// A setup is invalid if the current media is unsupported, the current resolution is
		// disabled, or the default font family is unsupported.
		if (	(!MediaModel.getCurrentMedia().isSupported()) || 
				(!ResolutionModel.getCurrentResolution().getEnabled()) ||
				(!FontModel.getFontFamily(
					FontModel.getDefaultFontFamilyName()).isSupported())
			)
		{
			PrinterPerf.getInstance().getLog().appendMessage(
				"New requirements made current setup invalid"); //$NON-NLS-1$
			// The message is always logged. The user is prompted only when this preference is set.
			if (PreferenceModel.getInstance().getBooleanProperty("always.validate.setup")) //$NON-NLS-1$
			{
				int resp = JOptionPane.showConfirmDialog(getFrame(), INVALID_SETUP, 
					SETUP_REMINDER, JOptionPane.YES_NO_OPTION);
				// On No, the invalid setup stays as it is.
				if (resp == JOptionPane.YES_OPTION)
				{
					// Create an display the setup dialog
					SetupDialog setup = new SetupDialog(getFrame());
					setup.setVisible(true);
					// If the new setup is a continuous media, enable the linefeed button
					linefeedButton.setEnabled(MediaModel.getCurrentMedia().isContinuous());
					((ButtonEx)linefeedButton).refreshMenuItem();
				}
			}
		}
	}
}
