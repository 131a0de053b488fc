/*
 * A capability that, when enabled or disabled, applies the same flag first to itself and then to
 * every capability added through addAliased, in the order they were added.
 */
package pios.emulator.printer.models;

import java.util.Enumeration;
import java.util.Vector;

public class AliasCapability extends PrinterCapability {

	/**
	 * the capabilities enabled and disabled together with this one
	 */
	private Vector aliasList = new Vector();

	public AliasCapability(String s, String s1, String s2, PrinterCapability printercapability) {
		super(s, s1, s2, printercapability);
	}

	public void addAliased(PrinterCapability printercapability) {
		aliasList.add(printercapability);
	}

	public void setEnabled(boolean flag) {
		super.setEnabled(flag);
		// The loop body is empty; each step's update expression sets one alias's state.
		for (Enumeration enumeration = aliasList.elements(); enumeration.hasMoreElements(); ((PrinterCapability) enumeration.nextElement()).setEnabled(flag))
			;
	}
}
