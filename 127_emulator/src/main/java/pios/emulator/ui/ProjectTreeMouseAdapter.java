package pios.emulator.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

/**
 * 
 * The mouse adapter to the tree of projects.
 * This can handle click on right button of mouse. 
 */
class ProjectTreeMouseAdapter extends MouseAdapter 
{
	private final JPopupMenu popupMenu;
	private final ProjectTreeView treeView;
	ProjectTreeMouseAdapter(ProjectTreeView source, JPopupMenu popupMenu)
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
		if( evt.isPopupTrigger() ) 
		{
			// The event coordinates are relative to the tree, because this adapter is registered
			// on the tree itself.
			popupMenu.show(treeView.tree, evt.getX(), evt.getY());
        }
	}
}
