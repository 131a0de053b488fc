/*
 * Formats typed values as text and passes them to a DOM writer's string methods: addElement,
 * addNodeAttribute and setNodeValue. Calendar days are written as yyyyMMdd in GMT and time spans
 * as HHmmss; a date-time is both parts joined by a space. Parameters become nested nodes, either
 * named after the parameter or written as "param" with a "name" attribute, the layout
 * BaseDomReader reads back. Each addNode call is closed by a nodeCompleted call in the same
 * method, so nesting stays balanced.
 */
package com.sap.ip.bi.base.service.xml.base;

import com.sap.ip.bi.base.parameter.IParameter;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.parameter.ModificationType;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.util.TimeUtils;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

public abstract class BaseDomWriter implements IDomWriter {

	public final void addNodeAttribute(String name, long value) {
		addNodeAttribute(name, Long.toString(value));
	}

	public final void addElement(String name, boolean value) {
		if (value)
			addElement(name, "true");
		else
			addElement(name, "false");
	}

	public final void addElement(String name, long value) {
		addElement(name, Long.toString(value));
	}

	public final void addElement(String name, double value) {
		addElement(name, Double.toString(value));
	}

	/**
	 * Null gives "". The fields are read in the GMT zone, so the same instant yields the same day
	 * on any server. Calendar months start at 0, hence the +1. Year 987 with month index 2 and day
	 * 7 becomes "09870307".
	 */
	private String calendarDayToString(Date calendarDay) {
		if (calendarDay == null)
			return "";
		Calendar calendar = Calendar.getInstance(TimeUtils.gmtTimeZone);
		calendar.setTime(calendarDay);
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DATE);
		BiStringBuilder result = BiStringBuilderFactory.getNextAvailable(BaseDomWriter.class, 6);
		if (year <= 9)
			result.append('0');
		if (year <= 99)
			result.append('0');
		if (year <= 999)
			result.append('0');
		result.append(year);
		if (month <= 9)
			result.append('0');
		result.append(month);
		if (day <= 9)
			result.append('0');
		result.append(day);
		return result.resolveAndRelease();
	}

	public final void addElementCalendarDay(String name, Date value) {
		addElement(name, calendarDayToString(value));
	}

	/**
	 * The argument is in milliseconds, and any remainder below a second is dropped. 3,723,500
	 * gives hour 1, minute 2, second 3, written as "010203". Zero gives "", so a zero span and no
	 * span look the same. Hours are not capped, so 100 hours prints three digits.
	 */
	private String timeSpanToString(long timeSpan) {
		if (timeSpan == 0L)
			return "";
		long hour = timeSpan / 3600000L;
		timeSpan -= hour * 3600000L;
		long minute = timeSpan / 60000L;
		timeSpan -= minute * 60000L;
		long second = timeSpan / 1000L;
		BiStringBuilder result = BiStringBuilderFactory.getNextAvailable(BaseDomWriter.class, 6);
		if (hour <= 9L)
			result.append('0');
		result.append(hour);
		if (minute <= 9L)
			result.append('0');
		result.append(minute);
		if (second <= 9L)
			result.append('0');
		result.append(second);
		return result.resolveAndRelease();
	}

	public final void addElementTimeSpan(String name, long timeSpan) {
		addElement(name, timeSpanToString(timeSpan));
	}

	/**
	 * The time part is getTime() modulo one day, that is, the milliseconds since midnight GMT,
	 * which matches the GMT day part. At exactly midnight the span is 0, so the text ends in the
	 * date followed by a trailing space.
	 */
	public final void addElementDateTime(String name, Date dateTime) {
		if (dateTime == null)
			addElement(name, "");
		else
			addElement(name,
					calendarDayToString(dateTime)
							+ " "
							+ timeSpanToString(dateTime.getTime() % 86400000L));
	}

	public final void addNodeAttribute(String name, double value) {
		addNodeAttribute(name, Double.toString(value));
	}

	public final void addNodeAttributeCalendarDay(String name, Date calendarDay) {
		addNodeAttribute(name, calendarDayToString(calendarDay));
	}

	public final void addNodeAttributeTimeSpan(String name, long timeSpan) {
		addNodeAttribute(name, timeSpanToString(timeSpan));
	}

	/**
	 * This uses the same date-time format as addElementDateTime, with an empty attribute for null.
	 */
	public final void addNodeAttributeDateTime(String name, Date dateTime) {
		if (dateTime == null) {
			addNodeAttribute(name, "");
			return;
		}
		addNodeAttribute(name,
				calendarDayToString(dateTime) + " "
						+ timeSpanToString(dateTime.getTime() % 86400000L));
	}

	public final void setNodeValue(long value) {
		setNodeValue(Long.toString(value));
	}

	public final void setNodeValue(double value) {
		setNodeValue(Double.toString(value));
	}

	public final void setNodeValueCalendarDay(Date value) {
		setNodeValue(calendarDayToString(value));
	}

	public final void setNodeValueTimeSpan(long value) {
		setNodeValue(timeSpanToString(value));
	}

	public final void setNodeValueDateTime(Date dateTime) {
		if (dateTime == null)
			setNodeValue("");
		else
			setNodeValue(calendarDayToString(dateTime) + " "
					+ timeSpanToString(dateTime.getTime() % 86400000L));
	}

	/**
	 * Unlike addParameterList, the value or path attribute is added even when the value is null,
	 * and no "index" attribute is written. MERGE is treated as the default and is left out, so the
	 * reader sees no modification type for it.
	 */
	public final void addParameter(IParameter parameter, boolean sorted, boolean xmlStringNotation) {
		String name = parameter.getName();
		if (xmlStringNotation) {
			addNode("param");
			addNodeAttribute("name", name);
		} else {
			addNode(name);
		}
		String value = parameter.getValue();
		if (parameter.isPathValue()) {
			addNodeAttribute("path", value);
		} else {
			addNodeAttribute("value", value);
		}
		ModificationType modificationType = parameter.getModificationType();
		if (modificationType != ModificationType.MERGE) {
			addNodeAttribute("modification_type", modificationType.toString());
		}
		if (parameter.hasChildren()) {
			IParameterList childList = parameter.getChildList();
			if (!childList.isEmpty()) {
				addParameterList(childList, sorted, xmlStringNotation);
			}
		}
		nodeCompleted();
	}

	/**
	 * No wrapper node is written: entries go directly under the current node, matching the
	 * reader's mode without a "parameterList" wrapper. The sorted flag orders names only; the
	 * indices of one name keep the order returned by getIndices.
	 */
	public final void addParameterList(IParameterList parameterList, boolean sorted, boolean xmlStringNotation) {
		String[] names = parameterList.getNames();
		if (sorted) {
			Arrays.sort(names);
		}
		for (String name : names) {
			int[] indices = parameterList.getIndices(name);
			for (int j = 0, size = indices.length; j < size; j++) {
				if (xmlStringNotation) {
					addNode("param");
					addNodeAttribute("name", name);
				} else {
					addNode(name);
				}
				int index = indices[j];
				IParameter parameter = parameterList.getParameter(name, index);
				String value = parameter.getValue();
				// When the value is null, the node gets neither a "value" nor a "path" attribute,
				// and the reader stores it with a null value.
				if (value != null) {
					if (parameter.isPathValue()) {
						addNodeAttribute("path", value);
					} else {
						addNodeAttribute("value", value);
					}
				}
				ModificationType modificationType = parameter.getModificationType();
				if (modificationType != ModificationType.MERGE) {
					addNodeAttribute("modification_type", modificationType.toString());
				}
				// Index 0 is omitted because the reader treats a missing "index" attribute as 0.
				if (index != 0) {
					addNodeAttribute("index", Integer.toString(index));
				}
				if (parameter.hasChildren()) {
					IParameterList childList = parameter.getChildList();
					// An empty child list writes no child nodes, so the reader gets a plain entry
					// back rather than one with an empty child list.
					if (!childList.isEmpty()) {
						addParameterList(childList, sorted, xmlStringNotation);
					}
				}
				nodeCompleted();
			}
		}
	}

	public final void addNodeAttribute(String name, boolean value) {
		if (value)
			addNodeAttribute(name, "true");
		else
			addNodeAttribute(name, "false");
	}
}
