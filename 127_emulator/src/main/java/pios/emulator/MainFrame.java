/*
 * Builds the emulator's main window and routes its commands. addPeripheral registers each
 * peripheral's tab, menu and toolbar card. Tab changes and moveToCurrentActivePeripheral keep the
 * selected tab in step with PEmulator's active peripheral, and enableDisableComponents then
 * enables the data items and the active menu. actionPerformed dispatches project commands by
 * source and data commands by item text. Tab i must correspond to PEmulator's peripheral i.
 */
package pios.emulator;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.DefaultListModel;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JToolBar;
import javax.swing.ListModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import pios.emulator.api.IPData;
import pios.emulator.api.IPPeripheral;
import pios.emulator.ui.DataSetListPanel;
import pios.emulator.ui.PResourceBundle;
import pios.emulator.ui.ProjectTreeView;

/**
 * The emulator's main window: the project menu and toolbar, the project tree on the left, one tab
 * per peripheral with its UI content (and its own menu and toolbar), and a status bar.
 */
public class MainFrame extends JFrame implements ActionListener
{
	/**
	 * Taken once at construction; actionPerformed compares command texts against this bundle.
	 */
	private PResourceBundle rb = PEmulator.getResourceBundle();
	private ProjectTreeView projectTree = new ProjectTreeView();
	private JTabbedPane tabs = new JTabbedPane();
	private JPanel toolbars = new JPanel(new CardLayout());
	private JMenuBar menuBar = new JMenuBar();
	private JLabel statusBar = new JLabel(" ");
	/**
	 * Maps each added peripheral to its JMenu, so that enableDisableComponents can enable only the
	 * active one.
	 */
	private Hashtable peripheralMenus = new Hashtable();
	/**
	 * True while moveToCurrentActivePeripheral selects a tab, so that tabSelected ignores the
	 * change events this selection fires.
	 */
	private boolean moving = false;

	private JMenuItem newProject = createItem("MENU_NEW_PROJECT");
	private JMenuItem openProject = createItem("MENU_OPEN_PROJECT");
	private JMenuItem saveProject = createItem("MENU_SAVE_PROJECT");
	private JMenuItem saveProjectAs = createItem("MENU_SAVE_PROJECT_AS");
	private JMenuItem importReq = createItem("MENU_IMPORT_REQUIREMENTS");
	private JMenuItem exit = createItem("MENU_EXIT");
	private JMenuItem newData = createItem("MENU_NEW_DATA");
	private JMenuItem renameData = createItem("MENU_RENAME_DATA");
	/**
	 * The popup needs its own item objects, since a Swing component has only one parent;
	 * enableDisableComponents keeps each pair in step.
	 */
	private JMenuItem popupNewData = createItem("MENU_NEW_DATA");
	private JMenuItem popupRenameData = createItem("MENU_RENAME_DATA");

	public MainFrame()
	{
		// Closing the window does nothing by itself; the listener below routes it through
		// PEmulator.stop(0), the same path as the Exit item.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				PEmulator.stop(0);
			}
		});

		JMenu fileMenu = new JMenu(rb.getString("MENU_FILE"));
		fileMenu.add(newProject);
		fileMenu.add(openProject);
		fileMenu.add(saveProject);
		fileMenu.add(saveProjectAs);
		fileMenu.addSeparator();
		fileMenu.add(importReq);
		fileMenu.addSeparator();
		fileMenu.add(exit);
		menuBar.add(fileMenu);
		JMenu dataMenu = new JMenu(rb.getString("MENU_DATA"));
		dataMenu.add(newData);
		dataMenu.add(renameData);
		menuBar.add(dataMenu);
		setJMenuBar(menuBar);

		JPopupMenu popup = new JPopupMenu();
		popup.add(popupNewData);
		popup.add(popupRenameData);
		projectTree.setPopupMenu(popup);

		tabs.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				tabSelected();
			}
		});

		JPanel north = new JPanel(new BorderLayout());
		north.add(toolbars, BorderLayout.CENTER);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(north, BorderLayout.NORTH);
		JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, projectTree, tabs);
		split.setDividerLocation(170);
		getContentPane().add(split, BorderLayout.CENTER);
		getContentPane().add(statusBar, BorderLayout.SOUTH);

		// The title reads the project manager, so PEmulator must already have one when the frame
		// is built.
		resetTitle();
		setSize(900, 650);
		setLocationRelativeTo(null);
	}

	private JMenuItem createItem(String key)
	{
		// The item's text also serves as its action command, which is how actionPerformed
		// recognises the data items.
		JMenuItem item = new JMenuItem(PEmulator.getResourceBundle().getString(key));
		item.addActionListener(this);
		return item;
	}

	/**
	 * Adds the peripheral's tab, menu and toolbar.
	 */
	public void addPeripheral(IPPeripheral peripheral) throws PPeripheralException
	{
		// A tab's index is its position among the added peripherals. tabSelected and
		// moveToCurrentActivePeripheral map indexes to PEmulator's peripherals, so calls must
		// follow that list's order.
		tabs.addTab(peripheral.getLocalizedName(), PEmulator.getImageIcon(peripheral.getImageName()), peripheral.createUIContent());
		JMenu menu = new JMenu(peripheral.getLocalizedName());
		peripheral.populateMenu(menu);
		menuBar.add(menu);
		peripheralMenus.put(peripheral, menu);
		JToolBar toolbar = new JToolBar();
		toolbar.setFloatable(false);
		peripheral.populateToolbar(toolbar);
		// The card is keyed by getName, not by the localized name, matching the later show calls.
		toolbars.add(toolbar, peripheral.getName());
	}

	public ProjectTreeView getProjectTree()
	{
		return projectTree;
	}

	public void loadProjectIntoTree(PProject project)
	{
		resetTitle();
		projectTree.LoadProject(project);
	}

	public void resetTitle()
	{
		PProject project = PEmulator.getProjectManager().getActiveProject();
		setTitle(rb.getString("TITLE")+(project==null ? "" : " - "+project));
	}

	public void setStatusMessage(String message, boolean error)
	{
		statusBar.setForeground(error ? Color.RED : Color.BLACK);
		statusBar.setText(message);
	}

	/**
	 * Creates the data list of a peripheral's UI, with the data popup menu.
	 */
	public DataSetListPanel createDataListPanel(ListModel model)
	{
		// The model must be a DefaultListModel, or the cast throws ClassCastException. The popup
		// items are new on each call and reach actionPerformed through their text.
		// enableDisableComponents does not switch them.
		DataSetListPanel panel = new DataSetListPanel((DefaultListModel)model);
		JPopupMenu popup = new JPopupMenu();
		popup.add(createItem("MENU_NEW_DATA"));
		popup.add(createItem("MENU_RENAME_DATA"));
		panel.setPopupMenu(popup);
		return panel;
	}

	/**
	 * Shows the tab, menu and toolbar of the active peripheral.
	 */
	public void moveToCurrentActivePeripheral()
	{
		IPPeripheral active = PEmulator.getActivePeripheral();
		if (active==null) return;
		// The flag is set inside try/finally so that an exception still clears it; otherwise tab
		// clicks would stay ignored afterwards.
		moving = true;
		try
		{
			Enumeration peripherals = PEmulator.getPeripherals();
			for (int i=0; peripherals.hasMoreElements(); i++)
			{
				// i counts positions in PEmulator's list; with the active peripheral third, tab 2
				// is selected if at least three tabs exist.
				if (peripherals.nextElement()==active && i<tabs.getTabCount()) tabs.setSelectedIndex(i);
			}
			((CardLayout)toolbars.getLayout()).show(toolbars, active.getName());
		}
		finally
		{
			moving = false;
		}
		enableDisableComponents();
	}

	/**
	 * A tab chosen by the user makes its peripheral the active one.
	 */
	private void tabSelected()
	{
		if (moving) return;
		IPPeripheral peripheral = PEmulator.getPeriperal(tabs.getSelectedIndex());
		// No selection, or the already active peripheral, leaves everything as it is; this also
		// stops a repeated selection from resetting the tree.
		if ((peripheral==null)||(peripheral==PEmulator.getActivePeripheral())) return;
		// The peripheral is made active first, because enableDisableComponents reads PEmulator's
		// active peripheral; only then are the toolbar switched, the tree selection cleared and
		// focus passed.
		PEmulator.setActivePeripheral(peripheral);
		((CardLayout)toolbars.getLayout()).show(toolbars, peripheral.getName());
		projectTree.resetSelection();
		enableDisableComponents();
		peripheral.setFocus();
	}

	public void enableDisableComponents()
	{
		IPPeripheral active = PEmulator.getActivePeripheral();
		boolean dataOk = (active!=null)&&active.supportsData();
		// Example: a data-capable peripheral with no active data enables New but disables Rename;
		// a peripheral without data support disables both.
		boolean activeData = dataOk&&(active.getDataHandler().getActiveData()!=null);
		newData.setEnabled(dataOk);
		popupNewData.setEnabled(dataOk);
		renameData.setEnabled(activeData);
		popupRenameData.setEnabled(activeData);
		Enumeration peripherals = peripheralMenus.keys();
		while (peripherals.hasMoreElements())
		{
			Object peripheral = peripherals.nextElement();
			((JMenu)peripheralMenus.get(peripheral)).setEnabled(peripheral==active);
		}
	}

	public void enableMenuReq(boolean enable)
	{
		importReq.setEnabled(enable);
	}

	public void actionPerformed(ActionEvent e)
	{
		String command = e.getActionCommand();
		try
		{
			// Project items are matched by object identity. The data items come from several
			// popups that share the same text, so they are matched by command text instead.
			if (e.getSource()==newProject) onNewProject();
			else if (e.getSource()==openProject) onOpenProject();
			else if (e.getSource()==saveProject) onSaveProject(false);
			else if (e.getSource()==saveProjectAs) onSaveProject(true);
			else if (e.getSource()==importReq) onImportRequirements();
			else if (e.getSource()==exit) PEmulator.stop(0);
			else if (command.equals(rb.getString("MENU_NEW_DATA"))) onNewData();
			else if (command.equals(rb.getString("MENU_RENAME_DATA"))) onRenameData();
		}
		catch (PEmulatorException ex)
		{
			PEmulator.getLog().appendError(ex.getMessage(), ex);
			PDialog.errorDialog(ex.getMessage());
		}
	}

	/**
	 * Tells whether the open project may be left: unsaved project changes and pending peripheral
	 * changes are only dropped when the user agrees.
	 */
	private boolean mayLeaveProject()
	{
		// Pending peripheral changes are asked about first; refusing there ends the check before
		// any project question.
		if (!PendingChangesDialog.loosePendingPeripheralChanges()) return false;
		if (!PEmulator.getProjectManager().isProjectUpdated()) return true;
		// JOptionPane returns 0 for Yes, so only Yes permits leaving; No or closing the dialog
		// keeps the project.
		return PDialog.yesNoDialog(rb.getString("DIALOG_MSG_DISCARD_PROJECT_CHANGES"), getTitle())==0;
	}

	private void onNewProject()
	{
		if (mayLeaveProject()) PEmulator.getProjectManager().newProject();
	}

	private void onOpenProject() throws PEmulatorException
	{
		if (!mayLeaveProject()) return;
		JFileChooser chooser = new JFileChooser();
		if (chooser.showOpenDialog(this)!=JFileChooser.APPROVE_OPTION) return;
		PEmulator.getProjectManager().openProject(chooser.getSelectedFile());
	}

	private void onSaveProject(boolean as) throws PEmulatorException
	{
		PProjectManager manager = PEmulator.getProjectManager();
		// An existing project saves to its current file; Save As, or a project never saved, needs
		// a chosen file.
		if (!as && !manager.getActiveProject().isNew())
		{
			manager.saveProject();
			return;
		}
		JFileChooser chooser = new JFileChooser();
		if (chooser.showSaveDialog(this)!=JFileChooser.APPROVE_OPTION) return;
		manager.saveProject(chooser.getSelectedFile());
	}

	private void onImportRequirements()
	{
		JFileChooser chooser = new JFileChooser();
		if (chooser.showOpenDialog(this)!=JFileChooser.APPROVE_OPTION) return;
		File file = chooser.getSelectedFile();
		try
		{
			// The status message is set only when loading succeeds; failures are logged with a
			// fixed text and reported with a localized one.
			PEmulator.loadDriverRequirementsDocument(file);
			setStatusMessage(rb.getString("STATUS_MSG_REQUIREMENTS_IMPORTED"), false);
		}
		catch (PEmulatorException ex)
		{
			PEmulator.getLog().appendError("Error reading Peripheral Requirements Document", ex);
			PDialog.errorDialog(rb.getString("DIALOG_MSG_ERROR_IMPORTING_REQUIREMENTS"));
		}
	}

	private void onNewData()
	{
		IPPeripheral active = PEmulator.getActivePeripheral();
		if ((active==null)||!active.supportsData()) return;
		// Comparing the active data before and after the dialog shows whether the dialog created
		// one. This needs setVisible to return only once the dialog has closed. Example: before A
		// and after a new B, so B is added to the tree; after a cancel it is still A and nothing
		// is added.
		IPData before = active.getDataHandler().getActiveData();
		DataNameDialog dialog = new DataNameDialog(DataNameDialog.NEW);
		dialog.setVisible(true);
		dialog.dispose();
		IPData created = active.getDataHandler().getActiveData();
		if ((created!=null)&&(created!=before)) projectTree.add(active, created);
	}

	private void onRenameData()
	{
		IPPeripheral active = PEmulator.getActivePeripheral();
		if ((active==null)||(active.getDataHandler().getActiveData()==null)) return;
		DataNameDialog dialog = new DataNameDialog(DataNameDialog.RENAME);
		dialog.setVisible(true);
		dialog.dispose();
	}
}
