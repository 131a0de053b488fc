/*
 * Formats typed values as strings and hands them to the concrete writer's string-based addElement,
 * addNodeAttribute and setNodeValue. Calendar days are written as yyyyMMdd taken in GMT, time
 * spans as HHmmss, and date-times as both joined by a space. addParameter and addParameterList
 * write a parameter tree as nested nodes. Each addNode is followed by its attributes, then its
 * child nodes, and then nodeCompleted. Unlike addParameter, addParameterList writes no attribute
 * for a null value and writes an index attribute when the index is not 0.
 */
package com.sap.ip.bi.base.service.xml.base;

import com.sap.ip.bi.base.parameter.IParameter;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.parameter.ModificationType;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.util.TimeUtils;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

/**
 * This is a base class for all Dom Writer implementations.
 */
abstract public class BaseDomWriter implements IDomWriter {
	// methods inherited from IDomWriter

	@Override
	public final void addNodeAttribute(final String name, final long value) {
		addNodeAttribute(name, Long.toString(value));
	}

	@Override
	public final void addElement(final String name, final boolean value) {
		// Writes the literals "true" and "false", which the reader's boolean getters recognise.
		if (value) {
			addElement(name, "true");
		} else {
			addElement(name, "false");
		}
	}

	@Override
	public final void addElement(final String name, final long value) {
		addElement(name, Long.toString(value));
	}

	@Override
	public final void addElement(final String name, final double value) {
		// Double.toString can produce exponent form such as 1.0E10, which Double.parseDouble
		// accepts when the value is read back.
		addElement(name, Double.toString(value));
	}

	private String calendarDayToString(final Date aCalendarDay) {
		// The GMT calendar makes the day fields independent of the default time zone. A null date
		// writes an empty string.
		final Calendar cal = Calendar.getInstance(TimeUtils.gmtTimeZone);
		if (aCalendarDay == null) {
			return "";
		}
		cal.setTime(aCalendarDay);

		final int year = cal.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, so January gives 0 and adding 1 makes it 1.
		final int month = cal.get(Calendar.MONTH) + 1;
		final int day = cal.get(Calendar.DATE);

		final StringBuffer sb = new StringBuffer(6);
		// we want 00020509 not 20509
		if (year <= 9) {
			sb.append('0');
		}
		if (year <= 99) {
			sb.append('0');
		}
		if (year <= 999) {
			sb.append('0');
		}
		// The three checks pad the year to four digits. For year 205 only the 999 test adds a
		// zero, so the year becomes "0205". With month 5 and day 9 the result is "02050509".
		sb.append(year);

		if (month <= 9) {
			sb.append('0');
		}
		sb.append(month);
		if (day <= 9) {
			sb.append('0');
		}
		sb.append(day);
		return sb.toString();
	}

	@Override
	public final void addElementCalendarDay(final String name, final Date value) {
		addElement(name, calendarDayToString(value));
	}

	private String timeSpanToString(long aTimeSpanMilliseconds) {
		// A zero span writes an empty string rather than "000000".
		if (aTimeSpanMilliseconds == 0) {
			return "";
		}

		// Example: 3,725,000 ms gives 1 hour (3,600,000). The remaining 125,000 gives 2 minutes,
		// and the remaining 5,000 gives 5 seconds, so the result is "010205". Milliseconds below a
		// second are dropped, and more than 99 hours prints extra digits.
		final long hours = aTimeSpanMilliseconds / (60 * 60 * 1000);
		aTimeSpanMilliseconds -= hours * (60 * 60 * 1000);
		final long minutes = aTimeSpanMilliseconds / (60 * 1000);
		aTimeSpanMilliseconds -= minutes * (60 * 1000);
		final long seconds = aTimeSpanMilliseconds / 1000;

		final StringBuffer sb = new StringBuffer(6);

		if (hours <= 9) {
			sb.append('0');
		}
		sb.append(hours);
		if (minutes <= 9) {
			sb.append('0');
		}
		sb.append(minutes);
		if (seconds <= 9) {
			sb.append('0');
		}
		sb.append(seconds);
		return sb.toString();
	}

	@Override
	public final void addElementTimeSpan(final String name, final long value) {
		addElement(name, timeSpanToString(value));
	}

	@Override
	public final void addElementDateTime(final String name, final Date value) {
		if (value == null) {
			addElement(name, "");
		} else {
			// The remainder modulo 86,400,000 is the number of milliseconds since GMT midnight, so
			// the time part agrees with the GMT day. At exactly midnight the remainder is 0, the
			// time part is empty, and the text ends with the space.
			addElement(name, calendarDayToString(value) + ' '
					+ timeSpanToString(value.getTime() % (1000 * 60 * 60 * 24)));
		}
	}

	@Override
	public final void addNodeAttribute(final String name, final double value) {
		addNodeAttribute(name, Double.toString(value));
	}

	@Override
	public final void addNodeAttributeCalendarDay(final String name, final Date calendarDay) {
		addNodeAttribute(name, calendarDayToString(calendarDay));
	}

	@Override
	public final void addNodeAttributeTimeSpan(final String name, final long value) {
		addNodeAttribute(name, timeSpanToString(value));
	}

	@Override
	public final void addNodeAttributeDateTime(final String name, final Date value) {
		if (value == null) {
			addNodeAttribute(name, "");
		} else {
			addNodeAttribute(name,
					calendarDayToString(value) + ' ' + timeSpanToString(value.getTime() % (1000 * 60 * 60 * 24)));
		}
	}

	@Override
	public final void setNodeValue(final long value) {
		setNodeValue(Long.toString(value));
	}

	@Override
	public final void setNodeValue(final double value) {
		setNodeValue(Double.toString(value));
	}

	@Override
	public final void setNodeValueCalendarDay(final Date calendarDay) {
		setNodeValue(calendarDayToString(calendarDay));
	}

	@Override
	public final void setNodeValueTimeSpan(final long value) {
		setNodeValue(timeSpanToString(value));
	}

	@Override
	public final void setNodeValueDateTime(final Date value) {
		if (value == null) {
			setNodeValue("");
		} else {
			setNodeValue(calendarDayToString(value) + ' ' + timeSpanToString(value.getTime() % (1000 * 60 * 60 * 24)));
		}
	}

	@Override
	public final void addParameter(final IParameter parameter, final boolean orderParameterByName,
			final boolean nameInValue) {
		// write name or <param name= if enabled
		final String name = parameter.getName();
		// A param element with a name attribute matches the reader, which takes the name attribute
		// of elements named param.
		if (nameInValue) {
			addNode("param");
			addNodeAttribute("name", name);
		} else {
			addNode(name);
		}
		// write value or path attribute
		final String value = parameter.getValue();
		// The reader checks value before path, so only one of the two is written.
		if (parameter.isPathValue()) {
			addNodeAttribute("path", value);
		} else {
			addNodeAttribute("value", value);
		}
		// write modification_type attribute if other than merge
		final ModificationType modType = parameter.getModificationType();
		// The modification_type attribute is omitted for MERGE.
		if (modType != ModificationType.MERGE) {
			addNodeAttribute("modification_type", modType.toString());
		}
		// add child param list.
		if (parameter.hasChildren()) {
			final IParameterList children = parameter.getChildList();
			// An empty child list writes no children, so the element is read back without
			// children.
			if (!children.isEmpty()) {
				addParameterList(children, orderParameterByName, nameInValue);
			}
		}
		// Closes the node opened above, after its attributes and any nested list have been
		// written.
		nodeCompleted();
	}

	@Override
	public final void addParameterList(final IParameterList parameters, final boolean orderParameterByName,
			final boolean nameInValue) {
		// get names
		final String[] names = parameters.getNames();

		// order by name if enabled
		if (orderParameterByName) {
			// Sorting makes the output order depend on the names alone rather than on the order
			// the list reports them in.
			Arrays.sort(names);
		}
		// add each parameter
		for (final String name : names) {
			// several parameters may share the same name, write each index
			final int[] indices = parameters.getIndices(name);
			final int indicesSize = indices.length;
			for (int j = 0; j < indicesSize; j++) {
				// write name (or <param name= if enabled)
				if (nameInValue) {
					addNode("param");
					addNodeAttribute("name", name);
				} else {
					addNode(name);
				}

				final int index = indices[j];
				final IParameter parameter = parameters.getParameter(name, index);

				// write value (if not null) or path attribute
				final String value = parameter.getValue();
				// A null value writes neither value nor path.
				if (value != null) {
					if (parameter.isPathValue()) {
						addNodeAttribute("path", value);
					} else {
						addNodeAttribute("value", value);
					}
				}
				// write modification_type attribute if other than merge
				final ModificationType modType = parameter.getModificationType();
				if (modType != ModificationType.MERGE) {
					addNodeAttribute("modification_type", modType.toString());
				}
				// add index if != 0;
				if (index != 0) {
					addNodeAttribute("index", Integer.toString(index));
				}
				// add child param list.
				if (parameter.hasChildren()) {
					final IParameterList children = parameter.getChildList();
					if (!children.isEmpty()) {
						// The recursive call writes the nested list inside the current node,
						// before nodeCompleted closes it.
						addParameterList(children, orderParameterByName, nameInValue);
					}
				}
				nodeCompleted();

			}

		}

	}

	@Override
	public final void addNodeAttribute(final String name, final boolean value) {
		if (value) {
			addNodeAttribute(name, "true");
		} else {
			addNodeAttribute(name, "false");
		}
	}

}
