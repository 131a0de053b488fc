/*
 * Disposes and hides the Dialog given at construction whenever an action event arrives;
 * MessageWindow attaches it to its close button.
 */
package com.sap.ip.mi.systemnews;

import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonListener implements ActionListener
{
	Dialog d;
	public ButtonListener(Dialog d)
	{
		this.d = d;
	}

	public void actionPerformed(ActionEvent event) 
	{
		d.dispose();
		d.setVisible( false );
	}
}
