/*
 * Enables or disables a control and, recursively, every control nested inside it.
 */
package com.sap.ip.me.mdk.util.eclipse;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * SWT helpers.
 */
public class SWTUtil {

	/**
	 * Enables or disables the control and, if it is a composite, all controls inside it.
	 */
	public static void setEnabled(Control control, boolean enabled) {
		// Applied to the control first, then depth-first to each child at any depth. Each child's
		// own earlier state is overwritten, so enabling also turns on children that were disabled
		// on their own.
		control.setEnabled(enabled);
		if (control instanceof Composite) {
			Control[] children = ((Composite) control).getChildren();
			for (int i = 0; i < children.length; i++)
				setEnabled(children[i], enabled);
		}
	}
}
