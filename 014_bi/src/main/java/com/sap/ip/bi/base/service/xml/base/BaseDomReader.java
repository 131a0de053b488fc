/*
 * Converts the string accessors of a DOM reader into typed values: booleans, numbers, dates, time
 * spans and parameter trees, read from the current node's text or from a named attribute. The
 * boolean and numeric conversions are lenient: missing, empty or unparsable text gives false or
 * zero rather than an exception. Parameter reading moves the reader's cursor: firstChild descends,
 * next steps to a sibling, and childrenCompleted climbs back to the parent. getParameter and
 * getParameterList recurse through nested nodes this way and read the layout that BaseDomWriter
 * produces.
 */
package com.sap.ip.bi.base.service.xml.base;

import com.sap.ip.bi.base.parameter.IParameter;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.parameter.ModificationType;
import com.sap.ip.bi.base.parameter.ParameterFactory;
import com.sap.ip.bi.base.service.session.impl.AbstractSessionBoundObject;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.util.TimeUtils;

import java.util.Date;

public abstract class BaseDomReader extends AbstractSessionBoundObject implements IDomReader {

	public final Date getCalendarDay() {
		return TimeUtils.stringToCalendarDay(getString());
	}

	public final long getTimeSpan() {
		return TimeUtils.stringToTimeSpan(getString());
	}

	/**
	 * Only the exact strings "true" and "X" count as true; "TRUE", "1" or any other text reads as
	 * false.
	 */
	public final boolean getBoolean() {
		String value = getString();
		if (value == null || "false".equals(value))
			return false;
		if ("true".equals(value))
			return true;
		if ("X".equals(value))
			return true;
		return false;
	}

	/**
	 * Both "" and "abc" give 0.0, so a stored zero cannot be told apart from a bad value.
	 */
	public final double getDouble() {
		String value = getString();
		if (value == null || value.length() == 0)
			return 0.0;
		try {
			return Double.parseDouble(value);
		} catch (NumberFormatException e) {
		}
		return 0.0;
	}

	public final double getAttributeDouble(String name) {
		String value = getAttributeString(name);
		if (value == null || value.length() == 0)
			return 0.0;
		try {
			return Double.parseDouble(value);
		} catch (NumberFormatException e) {
		}
		return 0.0;
	}

	/**
	 * A missing attribute gives null without a parse, but an empty string still goes to TimeUtils,
	 * unlike getAttributeTimeSpan, which returns 0 for empty.
	 */
	public final Date getAttributeCalendarDay(String name) {
		String value = getAttributeString(name);
		if (value != null)
			return TimeUtils.stringToCalendarDay(value);
		return null;
	}

	public final long getAttributeTimeSpan(String name) {
		String value = getAttributeString(name);
		if (value == null || value.length() == 0)
			return 0L;
		return TimeUtils.stringToTimeSpan(value);
	}

	/**
	 * The node name is the parameter name, unless the node is a "param" element, which carries its
	 * name in a "name" attribute. When both "value" and "path" are present, "value" wins. The
	 * modification type stays null when the attribute is absent. When the node has children, the
	 * cursor descends, reads the whole sibling run as the child list, and climbs back out.
	 */
	public final IParameter getParameter() {
		String name = getName();
		if ("param".equals(name))
			name = getAttributeString("name");
		String value = null;
		boolean isPathValue = false;
		if (hasAttribute("value"))
			value = getAttributeString("value");
		else if (hasAttribute("path")) {
			value = getAttributeString("path");
			isPathValue = true;
		}
		ModificationType modificationType = null;
		if (hasAttribute("modification_type"))
			modificationType = ModificationType.convert(getAttributeString("modification_type"));
		IParameter parameter = ParameterFactory.createParameter(name, value, modificationType, isPathValue);
		if (hasChildren()) {
			firstChild();
			IParameterList childList = getParameterList();
			childrenCompleted();
			parameter.setChildList(childList);
		}
		return parameter;
	}

	/**
	 * There are two entry modes. On a "parameterList" wrapper, the method descends into the
	 * children itself, returns an empty list when there are none, and climbs back out at the end.
	 * On any other node, the cursor already sits on the first entry, and the caller is responsible
	 * for the matching childrenCompleted.
	 */
	public final IParameterList getParameterList() {
		IParameterList parameterList = ParameterFactory.createParameterList(getSessionAnchor());
		boolean openChildren = "parameterList".equals(getName());
		if (openChildren) {
			if (!hasChildren()) {
				return parameterList;
			}
			firstChild();
		}
		// The do-while reads at least one node, so in the second mode the current node must be an
		// entry.
		do {
			String name = getName();
			if ("param".equals(name))
				name = getAttributeString("name");
			// A missing index attribute reads as 0, and fractional text is rounded, so "2.6"
			// becomes index 3.
			int index = (int) getAttributeInt("index");
			String value = null;
			boolean isPathValue = false;
			if (hasAttribute("value")) {
				value = getAttributeString("value");
			} else if (hasAttribute("path")) {
				value = getAttributeString("path");
				isPathValue = true;
			}
			ModificationType modificationType = null;
			if (this.hasAttribute("modification_type"))
				modificationType = ModificationType
						.convert(getAttributeString("modification_type"));
			IParameterList childList = null;
			if (hasChildren()) {
				firstChild();
				childList = getParameterList();
				childrenCompleted();
			}
			if (childList == null) {
				// A path flag or a modification type can only be kept in a full parameter object,
				// so these entries are not stored by plain name and value.
				if (isPathValue || modificationType != null)
					parameterList.set(
							ParameterFactory.createParameter(name, value, modificationType, isPathValue), index);
				else if (value == null)
					parameterList.set(name, null, index);
				else
					parameterList.set(name, value, index);
			} else {
				// An entry with children always becomes a parameter object carrying its child
				// list, whatever its value attributes are.
				IParameter parameter = ParameterFactory.createParameter(name, value, modificationType, isPathValue);
				parameter.setChildList(childList);
				parameterList.set(parameter, index);
			}
		} while (next());

		if (openChildren) {
			childrenCompleted();
		}
		return parameterList;
	}

	public final boolean getAttributeBoolean(String name) {
		String value = getAttributeString(name);
		if (value == null || "false".equals(value))
			return false;
		if ("true".equals(value))
			return true;
		if ("X".equals(value))
			return true;
		return false;
	}
	
	public final Date getAttributeDateTime(String name) {
		String value = getAttributeString(name);
		if (value != null)
			return TimeUtils.stringToDateTime(value);
		return null;
	}
	
	public final Date getDateTime() {
		String value = getString();
		if (value != null)
			return TimeUtils.stringToDateTime(value);
		return null;
	}

	/**
	 * The text is parsed as a double and rounded, so "3.5" gives 4 and "-2.5" gives -2. Values
	 * beyond the long range saturate at Long.MAX_VALUE or Long.MIN_VALUE.
	 */
	public final long getAttributeInt(String name) {
		String value = getAttributeString(name);
		if (value == null || value.length() == 0)
			return 0L;
		try {
			double asDouble = Double.parseDouble(value);
			return Math.round(asDouble);
		} catch (NumberFormatException e) {
		}
		return 0L;
	}

	public final long getInt() {
		String value = getString();
		if (value == null || value.length() == 0)
			return 0L;
		try {
			double asDouble = Double.parseDouble(value);
			return Math.round(asDouble);
		} catch (NumberFormatException e) {
		}
		return 0L;
	}

}
