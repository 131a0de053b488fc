/*
 * Passes all twelve values to the full GridBagConstraints constructor, building the Insets in top,
 * left, bottom, right order, with both internal paddings zero.
 */
package pios.emulator.ui;

import java.awt.GridBagConstraints;
import java.awt.Insets;

/**
 * GridBagConstraints built in one call.
 */
public class GBC extends GridBagConstraints
{
	public GBC(int gridx, int gridy, int gridwidth, int gridheight, double weightx, double weighty,
			int anchor, int fill, int insetTop, int insetLeft, int insetBottom, int insetRight)
	{
		super(gridx, gridy, gridwidth, gridheight, weightx, weighty, anchor, fill,
				new Insets(insetTop, insetLeft, insetBottom, insetRight), 0, 0);
	}
}
