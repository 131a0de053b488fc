/*
 * Models an HTML size as a value, a unit and a type: CLIENT_AUTODETECT means no size is set, and
 * EXACT means value and unit hold. Each set variant ends in set(unit, value), which switches the
 * type to EXACT, while reset and create() return to autodetect. In autodetect, getUnit and
 * intValue throw IllegalAccessError, so callers check getType first; htmlValue returns an empty
 * string there instead.
 */
package com.sap.ip.bi.base.application.display.attributes.impl;

import com.sap.ip.bi.base.application.display.attributes.GenericExtendType;
import com.sap.ip.bi.base.application.display.attributes.GenericSizeUnit;
import com.sap.ip.bi.base.application.display.attributes.IExtend;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

public class Extend implements IExtend {

    private int m_value;
    private GenericSizeUnit m_unit;
    private GenericExtendType m_type;

    /**
     * This is the only factory that yields an autodetect extend; unit and value keep their field
     * defaults of null and zero.
     */
    public static IExtend create() {
        IExtend result = new Extend();
        result.setType(GenericExtendType.CLIENT_AUTODETECT);
        return result;
    }

    public static IExtend create(final String htmlValue) {
        IExtend result = new Extend();
        result.set(htmlValue);
        return result;
    }

    public static IExtend createWithPixel(final int px) {
        IExtend result = new Extend();
        result.set(GenericSizeUnit.PX, px);
        return result;
    }
    
    public void reset() {
        m_type = GenericExtendType.CLIENT_AUTODETECT; // default
        m_unit = null;
        m_value = 0;
    }

    public GenericSizeUnit getUnit() {

        if (m_type == GenericExtendType.CLIENT_AUTODETECT) {
            throw new IllegalAccessError("Assertion: Extend is autodetect, no unit available");
        }

        return m_unit;
    }


    public int intValue() {

        if (m_type == GenericExtendType.CLIENT_AUTODETECT) {
            throw new IllegalAccessError("Assertion: Extend is autodetect, no integer value available");
        }

        return m_value;
    }


    public void setType(final GenericExtendType type) {
        m_type = type;
    }


    public GenericExtendType getType() {
        return m_type;
    }


    public String htmlValue() {

        // An autodetect extend has no html value
        if (m_type == GenericExtendType.CLIENT_AUTODETECT) {
            return "";
        }

        // Appends the value, then the unit's name, e.g. value 30 followed by the PX name;
        // resolveAndRelease returns the text and hands the builder back.
        return BiStringBuilderFactory.getNextAvailable(Extend.class).append(m_value).append(m_unit.getName()).resolveAndRelease();
    }


    public void set(final IExtend eExtend) {
        m_type = eExtend.getType();

        // Reading unit or value from an autodetect source would throw, so both are skipped; the
        // old unit and value remain but are hidden by the type.
        if (m_type != GenericExtendType.CLIENT_AUTODETECT) {
            m_unit = eExtend.getUnit();
            m_value = eExtend.intValue();
        }
    }


    public void set(final String htmlValue) {

        int realLength = -1;

        final char[] c = htmlValue.toCharArray();

        // Finds the index of the first non-digit; a leading sign or space stops at index 0, so the
        // value text is empty and parseInt throws NumberFormatException.
        for (int i = 0; i < c.length; i++) {

            // ASCII 0-9
            if (c[i] < 48 || c[i] > 57) {
                realLength = i;
                break;
            }
        }

        int value;
        String unit;

        GenericSizeUnit eUnit;

        // All characters are digits, e.g. "30" gives 30 in PX; an empty string also lands here,
        // and parseInt throws.
        if (realLength == -1) {
            value = Integer.parseInt(htmlValue);
            eUnit = GenericSizeUnit.PX; // without unit the default is px
        } else {
            // For "30%" the loop stops at index 2, so the value is 30 and the text "%" is looked
            // up via GenericSizeUnit.get.
            String valueStr = htmlValue.substring(0, realLength);
            value = Integer.parseInt(valueStr);

            unit = htmlValue.substring(realLength);

            eUnit = GenericSizeUnit.get(unit);
        }

        set(eUnit, value);
    }


    public void set(final int px) {
        set(GenericSizeUnit.PX, px);
    }


    public void set(final GenericSizeUnit unit, final int value) {
        m_unit = unit;
        m_value = value;
        // Setting the type last makes any unit and value exact, including a null unit, which
        // htmlValue would then dereference.
        setType(GenericExtendType.EXACT);
    }

    public String toString() {
        return htmlValue()+" [" + m_type.toString() + "]";
    }
}
