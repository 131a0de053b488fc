package com.sap.ip.bi.alv.xml;

import com.sap.dictionary.runtime.DdException;
import com.sap.dictionary.runtime.ICoreComponentType;
import com.sap.dictionary.runtime.ICoreComponentTypeModifiable;
import com.sap.dictionary.runtime.IDataType;
import com.sap.dictionary.runtime.IField;
import com.sap.dictionary.runtime.ISimpleType;
import com.sap.dictionary.runtime.ISimpleTypeModifiable;
import com.sap.dictionary.runtime.IStructure;
import com.sap.dictionary.runtime.container.CctAmount;
import com.sap.dictionary.runtime.container.CctBinaryObject;
import com.sap.dictionary.runtime.container.CctDate;
import com.sap.dictionary.runtime.container.CctDateTime;
import com.sap.dictionary.runtime.container.CctMeasure;
import com.sap.dictionary.runtime.container.CctNumeric;
import com.sap.dictionary.runtime.container.CctPercent;
import com.sap.dictionary.runtime.container.CctQuantity;
import com.sap.dictionary.runtime.container.CctRatio;
import com.sap.dictionary.runtime.container.CctTime;
import com.sap.dictionary.runtime.container.CctValue;
import com.sap.dictionary.runtime.container.ICctUnitBased;
import com.sap.ip.bi.alv.common.CommonUtils;
import com.sap.ip.bi.alv.common.formatting.FormattingUtils;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.services.sal.localization.api.WDResourceHandler;

import java.math.BigDecimal;
import java.sql.Time;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.StringTokenizer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

/**
 * This Collector collects / parses cells values, and converts them into the ALV XML format.
 * 
 */
public class ALVXMLCellCollector extends ALVXMLCollector {
	private ALVXMLInfo mInfo;

	public ALVXMLCellCollector(ALVXMLInfo iInfo) {
		mInfo = iInfo;
	}

	/**
	 * Collects a simple field value.
	 * 
	 * @param iDocument
	 *            the document
	 * @param iNodeInfo
	 *            the node info, might be null in some special cases, in this case only simple string values can be
	 *            formatted
	 * @param iFieldName
	 *            the field name
	 * @param iValue
	 *            the field value
	 * @param iValueString
	 *            the formatted value string
	 * @param text
	 *            the "TABLE" element to modify
	 */
	public void collect(Document iDocument, IWDNodeInfo iNodeInfo, String iFieldName, Object iValue,
			String iValueString, Element text) {
		// A null column name makes the presentation mode lookup use only the field name.
		collect(iDocument, iNodeInfo, null /* not in a hierarchy */, iFieldName, iValue, iValueString, text);
	}

	/**
	 * Collects a simple field value.
	 * 
	 * @param iDocument
	 *            the document
	 * @param iNodeInfo
	 *            the node info, might be null in some special cases, in this case only simple string values can be
	 *            formatted
	 * @param columnName
	 *            the hierarchy column name
	 * @param iFieldName
	 *            the field name
	 * @param iValue
	 *            the field value
	 * @param iValueString
	 *            the formatted value string
	 * @param text
	 *            the "TABLE" element to modify
	 */
	public void collect(Document iDocument, IWDNodeInfo iNodeInfo, String columnName, String iFieldName, Object iValue,
			String iValueString, Element text) {
		// Only an empty field name skips the type lookup; the caller's formatted string is then
		// written as is.
		IWDAttributeInfo attr = null;
		IWDNodeInfo nodeInfoInt = null;

		// if no field name is present, just append the value string
		if (StringUtils.isEmpty(iFieldName)) {
			Text textEl = iDocument.createTextNode("");
			textEl.setData(iValueString);
			text.appendChild(textEl);

			return;
		}

		// Get type of attribute from the internal model - this corresponds
		// to the type specified in the UIComponent runtime.
		nodeInfoInt = CommonUtils.getInternalNodeInfo(iNodeInfo, iFieldName);
		attr = CommonUtils.getInternalAttribute(iNodeInfo, iFieldName);

		IDataType attrDataType = attr.getDataType();
		IStructure structure = nodeInfoInt.getStructureType();

		// valueString is first set by a generic formatter. Most type branches below overwrite it;
		// unknown core component types keep it.
		Class<?> typeClass = attrDataType.getAssociatedClass();
		String valueString;

		if (CctBinaryObject.class.isAssignableFrom(typeClass)) {
			valueString = "!Binary!";
		}
		else if (attrDataType.isCoreComponentType()) {
			// using format from Formatting utils
			String presentationMode;
			if (StringUtils.isEmpty(columnName)) {
				presentationMode = FormattingUtils.getPresentationMode(mInfo.getALVSettings(), iFieldName);
			} else {
				presentationMode = FormattingUtils.getPresentationMode(mInfo.getALVSettings(), columnName, iFieldName);
			}
			try {
				valueString = FormattingUtils.getFormattedValue(attr, iValue, presentationMode);
			} catch (ParseException ex) {
				// If the presentation-mode formatting fails, the core type's own format is used.
				ICoreComponentType coreType = (ICoreComponentType) attrDataType;
				valueString = coreType.format(iValue);
			}
		} else {
			// must be simple type
			ISimpleType simpleType = (ISimpleType) attrDataType;
			valueString = simpleType.format(iValue);
		}

		// Booleans and integers always use the caller's formatted string, discarding the generic
		// result.
		if (typeClass == boolean.class) {
			valueString = iValueString;
		} else if (typeClass == int.class || typeClass == long.class) {
			valueString = "" + iValueString;
		} else if (typeClass == double.class || typeClass == float.class || typeClass == BigDecimal.class) {
			// double, float and BigDecimal attributes must have a simple type, or this cast
			// throws.
			ISimpleType simpleType = (ISimpleType) attrDataType;
			IField field = null;

			if (structure != null) {
				field = structure.getField(iFieldName.substring(iFieldName.lastIndexOf('.') + 1));
			}

			// German separators are the default. They stay in effect when there is no reference
			// field, because the value is then reformatted with the German locale.
			char decSep = ',';
			char thSep = '.';
			
			// hasRefField stays true only when the field is found and getReferenceField returns a
			// field without throwing.
			boolean hasRefField = true;
			try {
				IField refField = null;
				if (field != null) {
					refField = field.getReferenceField();
					hasRefField = refField != null;
				} else {
					hasRefField = false;
				}
			} catch (DdException e) {
				hasRefField = false;
			}

			// With a reference field, iValueString is locale-formatted. Its decimal separator
			// comes from the session locale, and the thousands separator is taken as the other of
			// ',' and '.'; an English locale gives '.' and ','.
			if (hasRefField) {
				Locale locale = WDResourceHandler.getCurrentSessionLocale();
				NumberFormat nf = NumberFormat.getInstance(locale);
				if (nf instanceof DecimalFormat) {
					DecimalFormat df = (DecimalFormat) nf;
					DecimalFormatSymbols symb = df.getDecimalFormatSymbols();
					decSep = symb.getDecimalSeparator();
					if (decSep == ',') {
						thSep = '.';
					} else {
						thSep = ',';
					}
				}
			}

			if (!hasRefField) {
				valueString = formatNumericSimple(simpleType, iValue, iFieldName);
			} else {
				valueString = iValueString;
			}

			// Decimals counted after the separator: "1.234,567" gives 9 - 5 - 1 = 3.
			int decimals = 0;
			if (valueString.indexOf(decSep) < 0) {
				decimals = 0;
			} else {
				// take the substring after the decimal separator and calculate the number of decimal places in it
				decimals = valueString.length() - valueString.indexOf(decSep) - 1;
			}

			// The decimals count is capped at 9.
			if (decimals >= 10) {
				decimals = 9;
			}
			// don't write to output if the number of decimals
			// coincides with the default -> field definition
			if (simpleType.getFractionDigits() != decimals) {
				text.setAttributeNS(null, "decimals", "" + decimals);
			}

			// Stripping thousands separators turns "1.234,56" into "1234,56". An empty or
			// separator-only string yields no tokens and is left unchanged.
			StringTokenizer tokenizer = new StringTokenizer(valueString, "" + thSep);
			if (tokenizer.hasMoreTokens()) {
				valueString = "";
				while (tokenizer.hasMoreTokens()) {
					valueString += tokenizer.nextToken();
				}
			}
			// The German decimal comma becomes '.', giving "1234.56". When the locale uses '.',
			// commas were already stripped as thousands separators, so this does nothing.
			valueString = StringUtils.isEmpty(valueString) ? "" : valueString.replace(ALVXMLCollector.mDecSep,
					ALVXMLCollector.mThSep);
		} else if ((typeClass == CctNumeric.class) || (typeClass == CctValue.class) || (typeClass == CctRatio.class)) {
			ICoreComponentType coreType = (ICoreComponentType) attrDataType;
			// formatNumericCct formats with a German clone, so mDecSep and mThSep apply here.
			valueString = formatNumericCct(coreType, iValue, iFieldName);

			int decimals = 0;
			if (valueString.indexOf(ALVXMLCollector.mDecSep) < 0) {
				decimals = 0;
			} else {
				// take the substring after the decimal separator and calculate the number of decimal places in it
				decimals = valueString.length() - valueString.indexOf(ALVXMLCollector.mDecSep) - 1;
			}

			if (decimals >= 10) {
				decimals = 9;
			}

			text.setAttributeNS(null, "decimals", "" + decimals);

			StringTokenizer tokenizer = new StringTokenizer(valueString, "" + ALVXMLCollector.mThSep);
			if (tokenizer.hasMoreTokens()) {
				valueString = "";
				while (tokenizer.hasMoreTokens()) {
					valueString += tokenizer.nextToken();
				}
			}
			valueString = StringUtils.isEmpty(valueString) ? "" : valueString.replace(ALVXMLCollector.mDecSep,
					ALVXMLCollector.mThSep);
		} else if (typeClass == CctPercent.class) {
			ICoreComponentType coreType = (ICoreComponentType) attrDataType;
			valueString = formatNumericCct(coreType, iValue, iFieldName);

			// remove the trailing percent sign
			if (valueString.indexOf("%") > -1) {
				// The last character is dropped whenever a '%' occurs, and the space before it is
				// trimmed: "12,5 %" gives "12,5".
				valueString = valueString.substring(0, valueString.length() - 1).trim();
			}
			int decimals = 0;
			if (valueString.indexOf(ALVXMLCollector.mDecSep) < 0) {
				decimals = 0;
			} else {
				// take the substring after the decimal separator and calculate the number of decimal places in it
				decimals = valueString.length() - valueString.indexOf(ALVXMLCollector.mDecSep) - 1;
			}

			if (decimals >= 10) {
				decimals = 9;
			}

			text.setAttributeNS(null, "decimals", "" + decimals);

			StringTokenizer tokenizer = new StringTokenizer(valueString, "" + ALVXMLCollector.mThSep);
			if (tokenizer.hasMoreTokens()) {
				valueString = "";
				while (tokenizer.hasMoreTokens()) {
					valueString += tokenizer.nextToken();
				}
			}
			valueString = StringUtils.isEmpty(valueString) ? "" : valueString.replace(ALVXMLCollector.mDecSep,
					ALVXMLCollector.mThSep);
		} else if ((typeClass == CctAmount.class) || (typeClass == CctQuantity.class)
				|| (typeClass == CctMeasure.class)) {
			// For a null value, the generic valueString is returned unchanged.
			valueString = collectUnitBasedValue(iDocument, iFieldName, iValue, text, valueString, attr);
		} else if (typeClass == Date.class || typeClass == java.sql.Date.class) {
			// Calendar months are zero-based, hence the +1. The output is year-month-day, with
			// month and day padded to two digits; the default time zone applies. A null value
			// gives an empty cell.
			Calendar cal = Calendar.getInstance();
			if (iValue instanceof java.sql.Date)
				cal.setTime((java.sql.Date) iValue);
			else if (iValue instanceof Date)
				cal.setTime((Date) iValue);
			if (iValue != null) {
				int year = cal.get(Calendar.YEAR);
				int month = cal.get(Calendar.MONTH) + 1;
				int day = cal.get(Calendar.DAY_OF_MONTH);
				String yearString = String.valueOf(year);
				String monthString = StringUtils.padWithLeadingZeros(month, 2);
				String dayString = StringUtils.padWithLeadingZeros(day, 2);
				valueString = yearString + "-" + monthString + "-" + dayString;
			} else {
				valueString = "";
			}
		} else if (typeClass == CctDate.class) {
			if (iValue != null) {
				ICoreComponentType coreType = (ICoreComponentType) attrDataType;
				valueString = coreType.toString(iValue);
			} else {
				valueString = "";
			}
		} else if (typeClass == CctDateTime.class) {
			Calendar cal = Calendar.getInstance();

			if (iValue instanceof CctDateTime) {
				CctDateTime dateTime = (CctDateTime) iValue;
				if (dateTime.getContent() != null) {
					ICoreComponentType coreType = (ICoreComponentType) attrDataType;
					String formatted = coreType.toString(iValue);
					// Only the first two space-separated tokens are kept. A single-digit hour gets
					// a leading zero: "9:05:00" becomes "09:05:00".
					StringTokenizer tokenizer = new StringTokenizer(formatted, " ");
					valueString = tokenizer.nextToken();
					if (tokenizer.hasMoreTokens()) {
						String timeToken = tokenizer.nextToken();
						if (timeToken != null && timeToken.length() > 1) {
							char colon = timeToken.charAt(1);
							if (colon == ':') {
								timeToken = "0" + timeToken;
							}
						}
						valueString += " " + timeToken;
					}
				} else {
					valueString = "";
				}
			} else {
				valueString = "";
			}
		} else if (typeClass == Time.class || typeClass == CctTime.class) {
			if (iValue != null) {
				if (iValue instanceof Time) {
					Calendar cal = Calendar.getInstance();
					cal.setTime(((Time) iValue));

					// HOUR runs 0 to 11; adding 12 for PM gives 0 to 23.
					int hour = cal.get(Calendar.HOUR);
					int minute = cal.get(Calendar.MINUTE);
					int second = cal.get(Calendar.SECOND);
					int am_pm = cal.get(Calendar.AM_PM);

					// HOUR is 12-hour based, convert to 24 hours
					if (am_pm == Calendar.PM) {
						hour += 12;
					}
					String hourString = StringUtils.padWithLeadingZeros(hour, 2);
					String minuteString = StringUtils.padWithLeadingZeros(minute, 2);
					String secondString = StringUtils.padWithLeadingZeros(second, 2);

					valueString = hourString + ":" + minuteString + ":" + secondString;
				} else {
					// Time is CCT
					ICoreComponentType coreType = (ICoreComponentType) attrDataType;
					String formatted = coreType.toString(iValue);

					// pad a single-digit hour with a leading zero
					char colon = formatted.charAt(1);
					if (colon == ':') {
						valueString = '0' + formatted;
					} else {
						valueString = formatted;
					}
				}
			} else {
				valueString = "";
			}
		} else {
			// For complex types or types which are not identified,
			// something different must be done.
			if (!attrDataType.isCoreComponentType()) {
				// For non-CCT types, a non-null value uses its toString; a null value keeps the
				// generic result.
				if (iValue != null)
					valueString = "" + iValue;
			}
		}

		// An empty result appends no text node, but attributes set above remain.
		if (!StringUtils.isEmpty(valueString)) {
			// Cell value not empty. Collect value.
			Text textEl = iDocument.createTextNode("");
			textEl.setData(valueString);
			text.appendChild(textEl);
		}
	}

	/**
	 * Collects the unit information of a unit based value into the <code>TABLE</code> element and the unit
	 * defaults.
	 * 
	 * @param doc
	 *            the document
	 * @param fieldName
	 * @param value
	 * @param textElem
	 * @param valueString
	 * @param attr
	 * @return the value string
	 */
	private String collectUnitBasedValue(Document doc, String fieldName, Object value, Element textElem,
			String valueString, IWDAttributeInfo attr) {
		// The value must implement ICctUnitBased or be null; anything else throws here.
		ICctUnitBased unitBasedValue = (ICctUnitBased) value;

		if (unitBasedValue != null) {
			ALVSettings settings = mInfo.getALVSettings();

			ICoreComponentType coreType = (ICoreComponentType) attr.getDataType();
			Class<?> typeClass = coreType.getAssociatedClass();

			// German formatting of the content makes '.' the thousands separator and ',' the
			// decimal separator for the steps below.
			String content = FormattingUtils.getFormattedValue(settings, fieldName, coreType.cloneType(Locale.GERMANY),
					value, "content");

			String unit = null;

			// Amounts write the unit as "curr"; quantities and measures write it as "unit". An
			// invisible or null unit sets neither attribute.
			if (FormattingUtils.isUnitVisible(settings, fieldName, typeClass)) {
				String unitComponentPath = getUnitComponent(typeClass);

				unit = FormattingUtils.getFormattedValue(settings, fieldName, coreType, value, unitComponentPath);

				// set the unit if visible
				if (unit != null) {
					// amount --> curr attribute
					if (CctAmount.class == typeClass) {
						textElem.setAttributeNS(null, "curr", unit);
					} else {
						textElem.setAttributeNS(null, "unit", unit);
					}
				}
			}

			int decimals = 0;
			if (content.indexOf(ALVXMLCollector.mDecSep) < 0) {
				decimals = 0;
			} else {
				// take the substring after the decimal separator and calculate the number of decimal places in it
				decimals = content.length() - content.indexOf(ALVXMLCollector.mDecSep) - 1;
			}

			if (decimals >= 10) {
				decimals = 9;
			}

			// collect the unit defaults
			mInfo.getUnitCollector().collect(doc, unit, decimals);

			// Unit-based cells always carry the decimals attribute.
			textElem.setAttributeNS(null, "decimals", String.valueOf(decimals));

			// remove the thousands separators
			StringTokenizer tokenizer = new StringTokenizer(content, ".");

			if (tokenizer.hasMoreTokens()) {
				valueString = "";
				while (tokenizer.hasMoreTokens()) {
					valueString += tokenizer.nextToken();
				}
			}

			// Content with no tokens keeps the incoming valueString, which still gets its comma
			// converted.
			valueString = StringUtils.isEmpty(valueString) ? "" :
					valueString.replace(ALVXMLCollector.mDecSep, ALVXMLCollector.mThSep);
		}

		return valueString;
	}

	/**
	 * @param typeClass
	 * @return the path of the unit component
	 */
	private String getUnitComponent(Class<?> typeClass) {
		// Only amounts use the currency code; every other type uses the unit code.
		if (CctAmount.class == typeClass) {
			return "currencyCode";
		} else if (CctQuantity.class == typeClass) {
			return "unitCode";
		} else {
			return "unitCode";
		}
	}

	/**
	 * Formats a numeric CCT value (with or without units) to a string.
	 * 
	 * @param type
	 * @param iValue
	 * @return
	 */
	private String formatNumericCct(IDataType type, Object iValue, String fieldName) {
		// A type that is not a core component type yields "", which later produces an empty cell.
		if (type.isCoreComponentType()) {
			ICoreComponentType coreType = (ICoreComponentType) type;
			ICoreComponentTypeModifiable modifiable = coreType.cloneType(Locale.GERMANY);

			String valueString = FormattingUtils.getFormattedValue(mInfo.getALVSettings(), fieldName, modifiable,
					iValue);

			return valueString;
		}

		return "";
	}

	/**
	 * Formats a simple value to a string.
	 * 
	 * @param type
	 * @param iValue
	 * @param fieldName
	 * @return
	 */
	private String formatNumericSimple(IDataType type, Object iValue, String fieldName) {
		// A type that is not a simple type yields "", which later produces an empty cell.
		if (type.isSimpleType()) {
			ISimpleType simpleType = (ISimpleType) type;
			ISimpleTypeModifiable modifiable = simpleType.cloneType(Locale.GERMANY);

			String valueString = FormattingUtils.getFormattedValue(mInfo.getALVSettings(), fieldName, modifiable,
					iValue);

			return valueString;
		}

		return "";
	}
}
