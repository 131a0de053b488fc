/*
 * Turns the text and attribute strings that a concrete reader supplies through getString and
 * getAttributeString into typed values, and rebuilds parameter trees from the element structure.
 * Numbers that are empty or unparsable come back as 0. getParameter and getParameterList walk the
 * tree with firstChild, next and childrenCompleted. Every firstChild here is paired with a
 * childrenCompleted, so reading resumes at the level where it started. Elements named param take
 * their parameter name from their name attribute.
 */
package com.sap.ip.bi.base.service.xml.base;

import com.sap.ip.bi.base.parameter.IParameter;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.parameter.ModificationType;
import com.sap.ip.bi.base.parameter.ParameterFactory;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.util.TimeUtils;

import java.util.Date;

/**
 * This is a base class for all Dom Reader implementations.
 */
abstract public class BaseDomReader implements IDomReader {
	// methods inherited from IDomReader

	@Override
	public final Date getCalendarDay() {
		return TimeUtils.stringToCalendarDay(this.getString());
	}

	@Override
	public final long getTimeSpan() {
		return TimeUtils.stringToTimeSpan(getString());
	}

	@Override
	public final boolean getBoolean() {
		final String str = getString();
		// Only "true" or "X" give true. Null, "false" and any other text, such as "yes" or "1",
		// give false.
		if ((str != null) && !"false".equals(str)) {
			if ("true".equals(str)) {
				return true;
			} else if ("X".equals(str)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final double getDouble() {
		final String str = getString();
		// Empty or missing text returns 0.0 instead of reaching parseDouble, and unparsable text
		// is caught and also returns 0.0.
		if ((str == null) || (str.length() == 0))
			return 0.0;
		try {
			final double result = Double.parseDouble(str);
			return result;
		} catch (final NumberFormatException x) {
			return 0.0;
		}
	}

	@Override
	public final double getAttributeDouble(final String name) {
		final String str = getAttributeString(name);
		if ((str == null) || (str.length() == 0))
			return 0.0;
		try {
			final double result = Double.parseDouble(str);
			return result;
		} catch (final NumberFormatException x) {
			return 0.0;
		}
	}

	@Override
	public final Date getAttributeCalendarDay(final String name) {
		final String str = getAttributeString(name);
		// A null attribute returns null without calling TimeUtils, but an empty string is still
		// passed on. getAttributeTimeSpan instead maps an empty string to 0.
		if (str != null) {
			return TimeUtils.stringToCalendarDay(str);
		} else {
			return null;
		}
	}

	@Override
	public final long getAttributeTimeSpan(final String name) {
		final String str = getAttributeString(name);
		if ((str != null) && (str.length() != 0)) {
			return TimeUtils.stringToTimeSpan(str);
		}
		return 0;
	}

	@Override
	public final IParameter getParameter() {
		// <param name="a"/> and <a/> both yield a parameter named a.
		String name = this.getName();
		if ("param".equals(name)) {
			name = this.getAttributeString("name");
		}

		String value = null;
		boolean pathValue = false;

		// When both value and path exist, value wins. pathValue records that the string came from
		// path.
		if (this.hasAttribute("value")) {
			value = this.getAttributeString("value");
		} else if (this.hasAttribute("path")) {
			value = this.getAttributeString("path");
			pathValue = true;
		}
		ModificationType modType = null;
		if (this.hasAttribute("modification_type")) {
			final String val = this.getAttributeString("modification_type");
			modType = ModificationType.convert(val);
		}
		final IParameter result = ParameterFactory.createParameter(name, value, modType, pathValue);
		if (this.hasChildren()) {
			firstChild();
			final IParameterList children = getParameterList();
			childrenCompleted();
			result.setChildList(children);
		}
		return result;
	}

	@Override
	public final IParameterList getParameterList() {
		final IParameterList result = ParameterFactory.createParameterList();

		boolean pushed = false;
		boolean parseChildren = false;

		// A parameterList wrapper is not an entry itself: the reader steps into its children, and
		// a wrapper without children gives an empty list. Any other element is read as the first
		// entry of its sibling run.
		if ("parameterList".equals(this.getName())) {
			// childrenCompleted has to be called in this case;
			pushed = true;
			if (hasChildren()) {
				parseChildren = true;
				firstChild();
			} else {
				return result;
			}

		}
		// The current element is read first and next advances to the following sibling, so each
		// sibling becomes one entry until next returns false.
		do {
			String elemName = this.getName();

			if ("param".equals(elemName)) {
				elemName = this.getAttributeString("name");
			}

			// A missing or non-numeric index gives 0. A fractional index is rounded, so "2.6"
			// gives 3, and is then narrowed to int.
			int elemIndex = (int) this.getAttributeInt("index");

			String elemValue = null;
			boolean pathValue = false;

			if (this.hasAttribute("value")) {
				elemValue = this.getAttributeString("value");
			} else if (this.hasAttribute("path")) {
				elemValue = this.getAttributeString("path");
				pathValue = true;
			}

			ModificationType modType = null;
			if (this.hasAttribute("modification_type")) {
				final String val = this.getAttributeString("modification_type");
				modType = ModificationType.convert(val);
			}

			IParameterList childList = null;
			if (this.hasChildren()) {
				firstChild();
				childList = getParameterList();
				childrenCompleted();
			}

			if (childList == null) {
				// A leaf with a path or a modification type needs a full IParameter to carry those
				// flags. A plain leaf is stored by name and value.
				if (pathValue || modType != null) {
					final IParameter elem = ParameterFactory.createParameter(elemName, elemValue, modType,
							pathValue);
					result.set(elem, elemIndex);
				} else {
					if (elemValue == null) {
						result.set(elemName, null, elemIndex);
					} else {
						result.set(elemName, elemValue, elemIndex);
					}
				}
			} else {
				// A nested element always becomes an IParameter with its child list attached.
				final IParameter elem = ParameterFactory.createParameter(elemName, elemValue, modType, pathValue);
				elem.setChildList(childList);
				result.set(elem, elemIndex);
			}

		} while (this.next());

		// Both flags are true only for a wrapper with children, so this closes the firstChild step
		// taken for that wrapper.
		if (pushed && parseChildren) {
			childrenCompleted();
		}

		return result;
	}

	@Override
	public final boolean getAttributeBoolean(final String name) {
		final String str = getAttributeString(name);
		if ((str != null) && !"false".equals(str)) {
			if ("true".equals(str)) {
				return true;
			} else if ("X".equals(str)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final Date getAttributeDateTime(final String name) {
		final String str = getAttributeString(name);
		if (str != null) {
			return TimeUtils.stringToDateTime(str);
		} else {
			return null;
		}
	}

	@Override
	public final Date getDateTime() {
		final String str = getString();
		if (str != null) {
			return TimeUtils.stringToDateTime(str);
		} else {
			return null;
		}
	}

	@Override
	public final long getAttributeInt(final String name) {
		final String str = getAttributeString(name);
		if ((str != null) && (str.length() != 0)) {
			try {
				// Parsing as a double and then rounding accepts decimal text: "4.5" gives 5 and
				// "-4.5" gives -4, because Math.round rounds halves upward.
				final double dvalue = Double.parseDouble(str);
				final long result = Math.round(dvalue);
				return result;
			} catch (final NumberFormatException x) {
				return 0;
			}
		}
		return 0;
	}

	@Override
	public final long getInt() {
		final String str = getString();
		if ((str != null) && (str.length() != 0)) {
			try {
				final double dvalue = Double.parseDouble(str);
				final long result = Math.round(dvalue);
				return result;
			} catch (final NumberFormatException x) {
				return 0;
			}
		}
		return 0;
	}
}
