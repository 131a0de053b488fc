/*
 * Creates three separate Swing components from one text, tooltip and icon, since a component can
 * sit in only one container. It keeps them acting as one: listeners and the enabled state are
 * applied to all three.
 */
package pios.emulator.ui;

import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JMenuItem;

/**
 * One command of a peripheral shown three ways: as a menu item, as a popup menu item and as a
 * toolbar button. Listeners, and the enabled state, apply to all three.
 */
public class MenuToolbarMenuOption
{
	private JMenuItem menuItem;
	private JMenuItem popupMenuItem;
	private JButton toolbarButton;

	public MenuToolbarMenuOption(String text, String toolTip, Icon icon)
	{
		menuItem = new JMenuItem(text, icon);
		menuItem.setToolTipText(toolTip);
		popupMenuItem = new JMenuItem(text, icon);
		popupMenuItem.setToolTipText(toolTip);
		toolbarButton = new JButton(icon);
		toolbarButton.setToolTipText(toolTip);
		// An icon that could not be loaded leaves the button without a face; it shows the text then.
		if (icon==null || icon.getIconWidth()<=0) toolbarButton.setText(text);
	}

	public JMenuItem getMenuItem()
	{
		return menuItem;
	}

	public JMenuItem getPopupMenuItem()
	{
		return popupMenuItem;
	}

	public JButton getToolbarButton()
	{
		return toolbarButton;
	}

	public void addActionListener(ActionListener listener)
	{
		// All three get the same listener object, so it runs once per click, whichever component
		// is used.
		menuItem.addActionListener(listener);
		popupMenuItem.addActionListener(listener);
		toolbarButton.addActionListener(listener);
	}

	/**
	 * Tells whether the object (an event source) is one of this option's components.
	 */
	public boolean isObject(Object source)
	{
		// Compares by identity, so one listener shared by several options can tell which option
		// fired.
		return source==menuItem || source==popupMenuItem || source==toolbarButton;
	}

	public void setEnabled(boolean enabled)
	{
		menuItem.setEnabled(enabled);
		popupMenuItem.setEnabled(enabled);
		toolbarButton.setEnabled(enabled);
	}
}
