/*
 * Parses a header value with two passes of split: first at commas into elements, then at
 * semicolons into a value and its parameters. Quoted text is never split.
 */
package com.sap.netweaver.ec.taskdefs.util.eclipse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One element of a bundle manifest header such as
 * <code>a.b;version="1.0";reprovide=true, c.d</code>: its value and its
 * attributes (name=value) and directives (name:=value).
 */
public class ManifestElement {
	private String value;
	private HashMap attributes = new HashMap();

	private ManifestElement(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	public String getAttribute(String name) {
		return (String) attributes.get(name);
	}

	/**
	 * Splits a header value into its elements; null for a null value.
	 */
	public static ManifestElement[] parseHeader(String header, String value) {
		if (value == null) {
			return null;
		}
		List result = new ArrayList();
		List parts = split(value, ',');
		for (int i = 0; i < parts.size(); i++) {
			List items = split((String) parts.get(i), ';');
			// For `a.b;version="1.0";reprovide=true, c.d` this yields "a.b" with version=1.0 and
			// reprovide=true, then "c.d" with no attributes. Blank elements, as in "a,,b", are
			// skipped.
			String v = ((String) items.get(0)).trim();
			if (v.length() == 0) {
				continue;
			}
			ManifestElement e = new ManifestElement(v);
			for (int j = 1; j < items.size(); j++) {
				String item = (String) items.get(j);
				int ix = item.indexOf('=');
				// Parameters with no '=' or an empty name are dropped.
				if (ix <= 0) {
					continue;
				}
				String name = item.substring(0, ix).trim();
				// For a directive such as "x:=y" the ':' is removed. Directives and attributes
				// therefore share one map, and a later entry replaces an earlier one with the same
				// name.
				if (name.endsWith(":")) {
					name = name.substring(0, name.length() - 1).trim();
				}
				String val = item.substring(ix + 1).trim();
				// Only one pair of surrounding quotes is removed, and a lone '"' is kept.
				if (val.length() > 1 && val.startsWith("\"") && val.endsWith("\"")) {
					val = val.substring(1, val.length() - 1);
				}
				e.attributes.put(name, val);
			}
			result.add(e);
		}
		return (ManifestElement[]) result.toArray(new ManifestElement[result.size()]);
	}

	/**
	 * Splits at sep outside of double quotes.
	 */
	private static List split(String s, char sep) {
		// Quote characters stay in the pieces and toggle the quoted state. The result always has
		// at least one element, and for an empty string that element is "".
		List l = new ArrayList();
		boolean quoted = false;
		int start = 0;
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '"') {
				quoted = !quoted;
			} else if (c == sep && !quoted) {
				l.add(s.substring(start, i));
				start = i + 1;
			}
		}
		l.add(s.substring(start));
		return l;
	}

	public String toString() {
		return value + attributes;
	}
}
