/*
 * Shows a labeled, scrollable single-selection list over the caller's DefaultListModel and keeps
 * it tied to the emulator's active data. Picking an item makes it the active data of the active
 * peripheral and asks the main frame to refresh which controls are enabled. setListSelection
 * drives the list the other way, and setPopupMenu attaches a popup menu to the list.
 */
package pios.emulator.ui;

import java.awt.BorderLayout;

import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import pios.emulator.PEmulator;
import pios.emulator.api.IPData;

/**
*	The panel that shows the list of datasets of the peripheral
*	currently getting control in the emulator.
*/

public class DataSetListPanel extends JPanel
{
	/**
	 * Package-visible so the mouse adapter can show its popup over the list itself.
	 */
	JList list = null;
	public DataSetListPanel(DefaultListModel model)
	{
		super(new BorderLayout());
		list = new JList(model);
		JScrollPane scrollPane = new JScrollPane(list
							,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED
							,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		JLabel label = new JLabel(PEmulator.getResourceBundle().getString("DATA_LIST")
								, SwingConstants.LEFT);
		label.setDisplayedMnemonic
			(PEmulator.getResourceBundle().getString("DATA_LIST").charAt(0));
		label.setLabelFor(list);
		label.setBorder(new EmptyBorder(0,5,0,0));
		add(label,BorderLayout.NORTH);
		add(scrollPane,BorderLayout.CENTER);
		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		list.getSelectionModel().addListSelectionListener(new ListSelectionListener()
		{
			public void valueChanged(ListSelectionEvent evt)
			{
				IPData data = (IPData)list.getSelectedValue();
				// Clearing the selection fires an event with no selected value; that case is
				// ignored, so clearing the list does not reset the active data.
				if(null != data)
				{
					PEmulator.getActivePeripheral().getDataHandler().setActiveData(data);
					PEmulator.getMainFrame().enableDisableComponents();
				}
			}
		});
	}

	public void setPopupMenu(JPopupMenu popupMenu)
	{
		list.addMouseListener(new DataSetListMouseAdapter(this, popupMenu));
	}

	public void setListSelection(IPData data)
	{
		if(null == data)
			list.clearSelection();
		// The true flag scrolls the chosen item into view.
		list.setSelectedValue(data,true);
	}
}
