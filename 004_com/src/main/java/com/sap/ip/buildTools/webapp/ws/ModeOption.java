package com.sap.ip.buildTools.webapp.ws;

import java.io.PrintWriter;

/**
 * String parameter with three possible values. The parameter is presented as
 * a selection list in the web interface.
 * 
 */
class ModeOption extends BuildOptions.StringParamOption {

	/**
	 * Construct String parameter with three possible values.
	 * 
	 * @param name
	 *            name of the option.
	 * @param title
	 *            title of the option.
	 * @param defValue
	 *            default value for the mode parameter.
	 */
	ModeOption(BuildOptions outer, String name, String title, String defValue) {
		// StringParamOption is an inner class of BuildOptions, so its constructor needs the
		// enclosing instance given by outer.
		outer.super(name, title, defValue);
	}

	/** Present this Mode option as a HTML list. */
	public void printOption(PrintWriter out) {
		BuildOptions.startField(out, getName());
		// The field is always named "mode", whatever the option name. The three entry keys "all",
		// "succ" and "pred" are the allowed values, and the current value is passed with each
		// entry.
		out.println(" <select name=\"mode\" size=\"1\">");
		BuildOptions.printOption(out, "all", "All (Sub)Projects", value);
		BuildOptions.printOption(out, "succ",
				"Successors (only for single (Sub)Project)", value);
		BuildOptions.printOption(out, "pred",
				"Predecessors (only for single (Sub)Project)", value);
		out.println(" </select>");
		BuildOptions.endField(out);
	}

	/** Generate a hidden value for the selected option. */
	public void printHiddenData(PrintWriter out) {
		// Uses the same "mode" name as the select list, so the chosen value is carried on by
		// hidden forms.
		BuildOptions.printHiddenData(out, "mode", value);
	}
}
