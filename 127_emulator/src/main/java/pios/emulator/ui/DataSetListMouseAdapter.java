package pios.emulator.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

/**
* The mouse adapter of the data set list.
* It shows the popup menu when the popup trigger is pressed or released on the list.
*/

class DataSetListMouseAdapter extends MouseAdapter 
{
	private final JPopupMenu popupMenu;
	private final DataSetListPanel treeView;
	DataSetListMouseAdapter(DataSetListPanel source, JPopupMenu popupMenu)
	{
		super();
		this.treeView = source;
		this.popupMenu = popupMenu;
	}
	public void mousePressed(MouseEvent evt)
	{
		mouseReleased(evt);
	}
	public void mouseReleased(MouseEvent evt)
	{
		// Both press and release events are checked for the popup trigger.
		if( evt.isPopupTrigger() )
		{
			// The event coordinates are relative to the list, because this adapter is registered
			// on the list itself.
			popupMenu.show(treeView.list, evt.getX(), evt.getY());
		}
	}
}
