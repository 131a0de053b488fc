/*
 * Sizes buttons in two passes. The first finds the largest preferred width and the largest
 * preferred height, possibly from different buttons; the second sets that size on all. Buttons of
 * 80x25 and 60x30 both become 80x30, and an empty array changes nothing.
 */
package pios.emulator.ui;

import java.awt.Dimension;

import javax.swing.JButton;

/**
 * Layout helpers for accessible dialogs.
 */
public class Accessability
{
	private Accessability() {}

	/**
	 * Gives all the buttons the preferred size of the largest of them.
	 */
	public static void setButtonsPreferredSize(JButton[] buttons)
	{
		int width = 0;
		int height = 0;
		for (int i=0; i<buttons.length; i++)
		{
			Dimension d = buttons[i].getPreferredSize();
			width = Math.max(width, d.width);
			height = Math.max(height, d.height);
		}
		for (int i=0; i<buttons.length; i++)
		{
			buttons[i].setPreferredSize(new Dimension(width, height));
		}
	}
}
