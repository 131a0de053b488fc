/*
 * Each Option registers itself in the options list when it is constructed, and a StringOption
 * reads its value at once from the params map handed to the BuildOptions constructor. The list
 * order, fixed by setup, is the order of evaluation, printing and the parameter map.
 * getParameterMap turns set options back into a parameter set, and eval re-applies a stored set.
 * getOptionString joins the free build options with "-clean". printOptions renders either all
 * fields or only the mode, with the rest as hidden inputs.
 */
package com.sap.ip.buildTools.webapp.ws;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.sap.ip.buildTools.webapp.ServletUtil;

/**
 * The options of a build, read from request parameters (or a stored
 * parameter set) and presented as fields of a HTML form: the build mode,
 * additional build options, clean build and abort on error.
 */
public class BuildOptions {

	/** One option: a named request parameter with a title. */
	public abstract class Option {
		private String name;
		private String title;

		Option(String name, String title) {
			this.name = name;
			this.title = title;
			// Registering in the base constructor lists every subclass instance in creation order.
			// The options field is initialised before the BuildOptions constructor body runs, so
			// the list exists when setup creates options.
			options.add(this);
		}

		public String getName() {
			return name;
		}

		public String getTitle() {
			return title;
		}

		/** Value as request parameter, or null if not set. */
		public abstract String getParameter();

		abstract void eval(Map params);

		public abstract void printOption(PrintWriter out);

		/**
		 * Only an option with a non-null parameter writes a hidden field, so an unset option adds
		 * nothing to the form.
		 */
		public void printHiddenData(PrintWriter out) {
			if (getParameter() != null)
				BuildOptions.printHiddenData(out, name, getParameter());
		}
	}

	/** Option with a string value. */
	public class StringOption extends Option {
		protected String value;

		StringOption(String name, String title, String defValue) {
			super(name, title);
			value = defValue;
			// eval reads the outer params field, which is non-null only while the BuildOptions
			// constructor runs setup, so options have to be created from setup.
			eval(params);
		}

		public String getValue() {
			return value;
		}

		public boolean isSet() {
			return !ServletUtil.isEmpty(value);
		}

		public String getParameter() {
			return isSet() ? value : null;
		}

		void eval(Map params) {
			Object v = params.get(getName());
			// For a String[], as servlet parameter maps hold, only the first element counts; an
			// empty array leaves the value unchanged.
			if (v instanceof String[])
				v = ((String[]) v).length > 0 ? ((String[]) v)[0] : null;
			// A missing parameter keeps the default, so a BoolOption stays "false" unless the
			// request names it.
			if (v != null)
				value = v.toString();
		}

		public void printOption(PrintWriter out) {
			printInput(out, getTitle(), getName(), value);
		}
	}

	/** String parameter of a build, presented as input field. */
	public class StringParamOption extends StringOption {
		/**
		 * This two-argument form takes the title first and the name second, the reverse of the
		 * three-argument form.
		 */
		public StringParamOption(String title, String name) {
			super(name, title, null);
		}

		public StringParamOption(String name, String title, String defValue) {
			super(name, title, defValue);
		}
	}

	/** Option with a boolean value, presented as check box. */
	public class BoolOption extends StringOption {
		BoolOption(String name, String title) {
			super(name, title, "false");
		}

		public boolean getBool() {
			return BuildOptions.getBool(value, false);
		}

		/**
		 * An unchecked box is not submitted, so value keeps "false" and the option is left out of
		 * parameter maps and hidden data. A checked box sending "on" still yields "true" here.
		 */
		public String getParameter() {
			return getBool() ? "true" : null;
		}

		public void printOption(PrintWriter out) {
			startField(out, getTitle());
			out.println(" <input type=\"checkbox\" name=\"" + getName() + "\" value=\"true\""
					+ (getBool() ? " checked" : "") + ">");
			endField(out);
		}
	}

	private List options = new ArrayList();
	private Map params;
	private StringOption buildoptions;
	private BoolOption clean;

	public BuildOptions(Map params) {
		this.params = params;
		setup();
		this.params = null;
	}

	/** Create the options. */
	protected void setup() {
		new ModeOption(this, "mode", "Build Mode", "all");
		buildoptions = new StringParamOption("options", "Build Options", null);
		clean = new BoolOption("clean", "Clean Build");
		new BoolOption("abort", "Abort on Error");
	}

	public Iterator iterator() {
		return options.iterator();
	}

	/**
	 * Linear search by exact name; null when no option has it.
	 */
	public Option getOption(String name) {
		for (Iterator i = options.iterator(); i.hasNext();) {
			Option o = (Option) i.next();
			if (o.getName().equals(name))
				return o;
		}
		return null;
	}

	/** Apply the values of a parameter set. */
	public void eval(Map set) {
		for (Iterator i = options.iterator(); i.hasNext();)
			((Option) i.next()).eval(set);
	}

	/** The values as parameter set. */
	public Map getSet() {
		return getParameterMap();
	}

	public Map getParameterMap() {
		Map m = new HashMap();
		getParameterMap(m);
		return m;
	}

	/**
	 * Writes into the caller's map, overwriting any entry with the same name and skipping options
	 * whose parameter is null.
	 */
	public void getParameterMap(Map m) {
		for (Iterator i = options.iterator(); i.hasNext();) {
			Option o = (Option) i.next();
			if (o.getParameter() != null)
				m.put(o.getName(), o.getParameter());
		}
	}

	/** The options for the build command, or null. */
	public String getOptionString() {
		// With options "-v" and clean checked the result is "-v -clean". Clean alone gives
		// "-clean", and neither gives null.
		String s = (buildoptions == null) ? null : buildoptions.getParameter();
		if (clean != null && clean.getBool())
			s = (s == null) ? "-clean" : s + " -clean";
		return s;
	}

	public void printOptions(PrintWriter out) {
		printOptions(out, true);
	}

	/** Print the options; the plain form shows only the build mode. */
	public void printOptions(PrintWriter out, boolean advanced) {
		for (Iterator i = options.iterator(); i.hasNext();) {
			Option o = (Option) i.next();
			// ModeOption instances are always shown. In the plain form the other options travel as
			// hidden inputs, so a submit keeps their values.
			if (advanced || o instanceof ModeOption)
				o.printOption(out);
			else
				o.printHiddenData(out);
		}
	}

	//------------------------------------------------------ HTML helpers

	/* Escape text for inclusion in HTML output */
	private static String escapeHtml(String s) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '&': sb.append("&amp;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

	public static boolean getBool(String s, boolean def) {
		if (s == null || s.length() == 0)
			return def;
		// Matching is exact and case-sensitive, so "TRUE" or "1" give false, while null or "" give
		// def.
		return s.equals("true") || s.equals("on") || s.equals("yes");
	}

	public static void startField(PrintWriter out, String title) {
		out.println("<tr>");
		out.println(" <td>" + escapeHtml(title) + "</td>");
		out.println(" <td>");
	}

	public static void endField(PrintWriter out) {
		out.println(" </td>");
		out.println("</tr>");
	}

	public static void printOption(PrintWriter out, String value, String text, String selected) {
		// equals is called on value, so value must be non-null; a null selected marks nothing.
		out.println("  <option value=\"" + escapeHtml(value) + "\""
				+ (value.equals(selected) ? " selected" : "") + ">" + escapeHtml(text)
				+ "</option>");
	}

	public static void printInput(PrintWriter out, String title, String name, String value) {
		startField(out, title);
		out.println(" <input type=\"text\" name=\"" + name + "\" value=\""
				+ (value == null ? "" : escapeHtml(value)) + "\">");
		endField(out);
	}

	public static void printHiddenData(PrintWriter out, String name, String value) {
		out.println("<input type=\"hidden\" name=\"" + name + "\" value=\""
				+ escapeHtml(value) + "\">");
	}
}
