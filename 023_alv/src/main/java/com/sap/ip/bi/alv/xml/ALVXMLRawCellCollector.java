/*
 * Converts one field value of a row into ABAP XML text and appends it to the given cell element.
 * The field's data type, found through the node info, picks the conversion. A generic format of
 * the value comes first and is then replaced per type: numbers lose thousands dots and get a dot
 * as decimal separator, amounts lose their unit, percentages their sign, dates become
 * year-month-day and times 24-hour clock text. Each non-empty result also raises the maximum
 * length recorded for the field in the shared field info. Without a field name the given text is
 * appended unchanged.
 */
package com.sap.ip.bi.alv.xml;

import com.sap.dictionary.runtime.DdException;
import com.sap.dictionary.runtime.ICoreComponentType;
import com.sap.dictionary.runtime.IDataType;
import com.sap.dictionary.runtime.IField;
import com.sap.dictionary.runtime.ISimpleType;
import com.sap.dictionary.runtime.container.CctAmount;
import com.sap.dictionary.runtime.container.CctBinaryObject;
import com.sap.dictionary.runtime.container.CctDate;
import com.sap.dictionary.runtime.container.CctMeasure;
import com.sap.dictionary.runtime.container.CctNumeric;
import com.sap.dictionary.runtime.container.CctPercent;
import com.sap.dictionary.runtime.container.CctQuantity;
import com.sap.dictionary.runtime.container.CctRatio;
import com.sap.dictionary.runtime.container.CctTime;
import com.sap.dictionary.runtime.container.CctValue;
import com.sap.ip.bi.alv.common.CommonUtils;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.StringTokenizer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

/**
 * The ALVXMLRawCellCollector is used to collect the data from one particular
 * cell. Depending on the data type of the attribute, the value is converted
 * into a string that is formatted with ABAP XML conventions. For example,
 * numbers use dots as decimal separators and dates are written as
 * "yyyy-MM-dd", so that the order of day, month and year is unambiguous.
 */
public class ALVXMLRawCellCollector extends ALVXMLCollector {

    /**
     * Shared context whose field info holds one length element per field name.
     */
    private ALVXMLInfo mInfo = null;

    public ALVXMLRawCellCollector(ALVXMLInfo iInfo) {
        mInfo = iInfo;
    }

    /**
     * iValue is the raw attribute value and iValueString the text already formatted for display;
     * the numeric and boolean branches work on the text, while dates and times use the raw value.
     */
    public void collect(Document iDocument, Element iCellElement, IWDNodeInfo iNodeInfo, String iFieldName, Object iValue, String iValueString) {
        IWDAttributeInfo attr = null;
        IField sfield = null;
        IWDNodeInfo nodeInfoInt = null;

        // A non-empty field name is needed to look up the attribute and its type; otherwise the
        // final else writes iValueString as it is.
        if ((iFieldName != null) && (!iFieldName.equals(""))) {
            nodeInfoInt = CommonUtils.getInternalNodeInfo(iNodeInfo, iFieldName);
            attr = CommonUtils.getInternalAttribute(iNodeInfo, iFieldName);
            IDataType attrDataType = attr.getDataType();
            nodeInfoInt.getStructureType();
          
            Class intTypeClass = attrDataType.getAssociatedClass();
            String valueString;
            
            // Binary content is not formatted and is written as a fixed marker text.
            if (CctBinaryObject.class.isAssignableFrom(intTypeClass)) {
                // this is a binary data type
                valueString = "!Binary!";
            } else {
                // all non binary data types
                if (attrDataType.isCoreComponentType()) {
                    ICoreComponentType coreType = (ICoreComponentType) attrDataType;
                    valueString = coreType.format(iValue);
                } else {
                    // iDataType is not CoreComponentType, but still SimpleType
                    ISimpleType simpleType = (ISimpleType) attrDataType;
                    valueString = simpleType.format(iValue);
                }
            }
            // The branches below overwrite the generic result above for the listed types; only the
            // final else keeps it, and only for core component types that match no branch.
            if (intTypeClass == boolean.class) {
                ISimpleType simpleType = (ISimpleType) attrDataType;
                // Booleans use the display text: "true" in any letter case becomes "X", and
                // anything else becomes a single blank.
                valueString = iValueString;

                if (valueString.equalsIgnoreCase("true")) {
                    valueString = "X";
                } else {
                    valueString = " ";
                }
            } else if ((intTypeClass == int.class) || (intTypeClass == long.class)) {
                // Integer types keep the display text unchanged.
                valueString = "" + iValueString;
            } else if ((intTypeClass == double.class) || (intTypeClass == float.class) || (intTypeClass == BigDecimal.class)) {
                ISimpleType simpleType = (ISimpleType) attrDataType;
                try {
                    if (sfield != null) {
                        simpleType = (ISimpleType) sfield.getDataType();
                    }
                } catch (DdException iEx) {
                    ;
                }
                // count decimal digits, capped at nine
                int decimals = 0;
                if (iValueString.indexOf(',') < 0) {
                    decimals = 0;
                } else {
                    // Digits after the comma are counted from its position: for "1.234,56" this is
                    // 8 - 5 - 1 = 2.
                    decimals = iValueString.length() - iValueString.indexOf(',') - 1;
                }
                if (decimals >= 10) {
                    decimals = 9;
                }

                // The display text is taken to use dots for thousands and a comma for decimals:
                // "1.234,56" is split at the dots, rejoined as "1234,56", and the comma then
                // becomes a dot, giving "1234.56". If the text yields no tokens, the generic
                // format result is kept and only gets the comma replacement.
                StringTokenizer tokenizer = new StringTokenizer(iValueString, ".");
                // strip dots
                if (tokenizer.hasMoreTokens()) {
                    valueString = "";
                    while (tokenizer.hasMoreTokens()) {
                        valueString += tokenizer.nextToken();
                    }
                }
                valueString = valueString.replace(',', '.');
            } else if ((intTypeClass == CctNumeric.class) || (intTypeClass == CctValue.class) || (intTypeClass == CctRatio.class)) {
                // count decimal digits, capped at nine
                int decimals = 0;
                if (iValueString.indexOf(',') < 0) {
                    decimals = 0;
                } else {
                    decimals = iValueString.length() - iValueString.indexOf(',') - 1;
                }
                if (decimals >= 10) {
                    decimals = 9;
                }

                // Same rewriting as for the primitive decimal types, applied to the numeric, value
                // and ratio core component types.
                StringTokenizer tokenizer = new StringTokenizer(iValueString, ".");
                // strip dots
                if (tokenizer.hasMoreTokens()) {
                    valueString = "";
                    while (tokenizer.hasMoreTokens()) {
                        valueString += tokenizer.nextToken();
                    }
                }
                valueString = valueString.replace(',', '.');
            } else if (intTypeClass == CctPercent.class) {
                valueString = iValueString;

                // Only the last character is removed and the rest trimmed, so "12,5 %" becomes
                // "12,5" and then "12.5" below.
                if (valueString.indexOf("%") > -1) {
                    // strip trailing percent sign
                    valueString = valueString.substring(0, valueString.length() - 1).trim();
                }

                // count decimal digits, capped at nine
                int decimals = 0;
                if (valueString.indexOf(',') < 0) {
                    decimals = 0;
                } else {
                    decimals = valueString.length() - valueString.indexOf(',') - 1;
                }
                if (decimals >= 10) {
                    decimals = 9;
                }

                StringTokenizer tokenizer = new StringTokenizer(valueString, ".");
                // strip dots
                if (tokenizer.hasMoreTokens()) {
                    valueString = "";
                    while (tokenizer.hasMoreTokens()) {
                        valueString += tokenizer.nextToken();
                    }
                }
                valueString = valueString.replace(',', '.');
            } else if ((intTypeClass == CctAmount.class) || (intTypeClass == CctQuantity.class) || (intTypeClass == CctMeasure.class)) {
                valueString = iValueString;

                // chop value from unit of measure
                StringTokenizer tokenizer = new StringTokenizer(iValueString, " ");
                String currString = null;
                if (tokenizer.hasMoreTokens()) {
                    valueString = tokenizer.nextToken();
                }
                if (tokenizer.hasMoreTokens()) {
                    currString = tokenizer.nextToken();
                }

                // count decimal digits, capped at nine
                int decimals = 0;
                if (valueString.indexOf(',') < 0) {
                    decimals = 0;
                } else {
                    decimals = valueString.length() - valueString.indexOf(',') - 1;
                }
                if (decimals >= 10) {
                    decimals = 9;
                }

                tokenizer = new StringTokenizer(valueString, ".");
                // strip dots
                if (tokenizer.hasMoreTokens()) {
                    valueString = "";
                    while (tokenizer.hasMoreTokens()) {
                        valueString += tokenizer.nextToken();
                    }
                }
                valueString = valueString.replace(',', '.');
            } else if ((intTypeClass == Date.class) || (intTypeClass == java.sql.Date.class) || (intTypeClass == CctDate.class)) {
                // The calendar starts at the current time and is reset from iValue only when it is
                // one of the three date classes; a null value gives empty text.
                Calendar c = Calendar.getInstance();
                if (iValue instanceof java.sql.Date) {
                    c.setTime((java.sql.Date) iValue);
                } else if (iValue instanceof CctDate) {
                    c.setTime(((CctDate) iValue).getContent());
                } else if (iValue instanceof Date) {
                    c.setTime((Date) iValue);
                }
                if (iValue != null) {
                    int year = c.get(Calendar.YEAR);
                    // Calendar months count from zero, so one is added; month and day are
                    // zero-padded to two digits, e.g. month index 2 and day 7 give "03" and "07".
                    int month = c.get(Calendar.MONTH) + 1;
                    int day = c.get(Calendar.DAY_OF_MONTH);
                    String yearString = "" + year;
                    String monthString = "" + month;
                    if (month < 10) 
                        monthString = "0" + monthString;
                    String dayString = "" + day;
                    if (day < 10)
                        dayString = "0" + dayString;
                    valueString = yearString + "-" + monthString + "-" + dayString;
               } else {
                    valueString = "";
                }
            } else if ((intTypeClass == java.sql.Time.class) || (intTypeClass == CctTime.class)) {
                Calendar c = Calendar.getInstance();
                if (iValue instanceof java.sql.Time) {
                    c.setTime((java.sql.Time) iValue);
                } else if (iValue instanceof CctTime) {
                    c.setTime(((CctTime) iValue).getContent());
                }

                if (iValue != null) {
                    // HOUR is the 12-hour field, so 12 is added for afternoon values: 3 PM gives
                    // 15, and noon reads HOUR 0 with PM and so gives 12.
                    int hour = c.get(Calendar.HOUR);
                    int minute = c.get(Calendar.MINUTE);
                    int second = c.get(Calendar.SECOND);
                    int am_pm = c.get(Calendar.AM_PM);
                    if (am_pm == Calendar.PM) {
                        hour += 12;
                    }
                    String hourString = "" + hour;
                    if (hour < 10) {
                        hourString = "0" + hourString;
                    }
                    String minuteString = "" + minute;
                    if (minute < 10) {
                        minuteString = "0" + minuteString;
                    }
                    String secondString = "" + second;
                    if (second < 10) {
                        secondString = "0" + secondString;
                    }
                    valueString = hourString + ":" + minuteString + ":" + secondString;
                } else {
                    valueString = "";
                }
            } else {
                // Simple types with no matching branch use the value's own string form, empty for
                // null; core component types keep their formatted text.
                if (!attrDataType.isCoreComponentType()) {
                    valueString = (iValue != null) ? "" + iValue : "";
                }
            }
             
            // The field info keeps the longest value written so far for each field as the text of
            // its length element: with "5" stored and "1234.56" written it becomes "7", while a
            // shorter or empty value leaves it unchanged.
            Element field = mInfo.getFieldInfo().getFieldLength(iFieldName);
            String cont = field.getTextContent();
            int newLen = valueString.length();
            if (newLen > 0) {
                if ((cont != null) && (cont.length() > 0)) {
                    int oldLen = Integer.parseInt(cont);
                    if (newLen > oldLen) {
                        cont = "" + newLen;
                    }
                } else {
                    cont = "" + newLen;
                }
                field.setTextContent(cont);
            }
            // Empty results add no text node, leaving the cell element empty.
            if ((valueString != null) && (valueString.length() > 0)) {
                Text textEl = iDocument.createTextNode("");
                textEl.setData(valueString);
                iCellElement.appendChild(textEl);
            }
        } else {
            Text textEl = iDocument.createTextNode("");
            textEl.setData(iValueString);
            iCellElement.appendChild(textEl);
        }
    }
}
