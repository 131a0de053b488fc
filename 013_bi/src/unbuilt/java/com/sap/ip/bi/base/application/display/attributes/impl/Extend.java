package com.sap.ip.bi.base.application.display.attributes.impl;

import com.sap.ip.bi.base.application.display.attributes.GenericExtendType;
import com.sap.ip.bi.base.application.display.attributes.GenericSizeUnit;
import com.sap.ip.bi.base.application.display.attributes.IExtend;

/**
 * Stores an horizontal or vertical extend for a row or column. This class is
 * unaware of orientation (horizontal or vertical). To create an object use one
 * of the static create methods.
 */
public class Extend implements IExtend {

    /**
     * m_value and m_unit are meaningful only while m_type is not CLIENT_AUTODETECT.
     */
    private int m_value;

    private GenericSizeUnit m_unit;

    private GenericExtendType m_type;

    /**
     * Creates a new Extend. This one is automatically calculated by the client
     */
    public static IExtend create () {
        // An autodetect extend carries no unit or value; getUnit and intValue throw for it.
        IExtend result = new Extend();
        result.setType(GenericExtendType.CLIENT_AUTODETECT);
        return result;
    }

    /**
     * Creates a new Extend. The unit has to be encoded in the string (e.g.
     * 40pt). The available units can be found in GenericSizeUnit
     */
    public static IExtend create (String htmlString) {
        IExtend extend = new Extend();
        extend.set(htmlString);
        return extend;
    }

    /**
     * Creates a new Extend with the value interpreted as number of pixels
     */
    public static IExtend createWithPixel (int value) {
        IExtend result = new Extend();
        result.set(GenericSizeUnit.PX, value);
        return result;
    }

    /**
     * Resets this value
     */
    public void reset () {
        m_type = GenericExtendType.CLIENT_AUTODETECT;
        m_unit = null;
        m_value = 0;
    }

    /**
     * Returns the current unit
     */
    public GenericSizeUnit getUnit () {
        // Guards the unit, which reset leaves null for an autodetect extend.
        if (m_type == GenericExtendType.CLIENT_AUTODETECT) {
            throw new IllegalAccessError("Assertion: Extend is autodetect, no unit available");
        }
        return m_unit;
    }

    /**
     * Returns the value of the extend
     */
    public int intValue () {
        if (m_type == GenericExtendType.CLIENT_AUTODETECT) {
            throw new IllegalAccessError("Assertion: Extend is autodetect, no integer value available");
        }
        return m_value;
    }

    /**
     * Sets the type of the extend.
     */
    public void setType (GenericExtendType type) {
        m_type = type;
    }

    /**
     * Returns the current type.
     */
    public GenericExtendType getType () {
        return m_type;
    }

    /**
     * Returns the value of the extend in html format (e.g. 33pt)
     */
    public String htmlValue () {
        if (m_type == GenericExtendType.CLIENT_AUTODETECT) {
            // Autodetect renders as an empty string so the client picks the size.
            return "";
        }
        // Example: value 33 with unit pt gives "33pt".
        return m_value + m_unit.getName();
    }

    /**
     * @see com.sap.ip.bi.base.application.display.attributes.IExtend#set(com.sap.ip.bi.base.application.display.attributes.IExtend)
     */
    public void set (IExtend other) {
        m_type = other.getType();
        // Unit and value are copied only for exact extends, because reading them from an
        // autodetect extend throws.
        if (m_type != GenericExtendType.CLIENT_AUTODETECT) {
            m_unit = other.getUnit();
            m_value = other.intValue();
        }
    }

    /**
     * @see com.sap.ip.bi.base.application.display.attributes.IExtend#set(java.lang.String)
     */
    public void set (String htmlString) {
        // Splits at the first non-digit: "40pt" gives 40 and unit "pt"; "40" means pixels. An
        // empty string or a leading sign makes parseInt throw NumberFormatException.
        char chars[] = htmlString.toCharArray();

        int unitIndex = -1; // index of first char which is not a number
        for (int i = 0; i < chars.length; ++i) {
            char c = chars[i];
            if (!(c >= '0' && c <= '9')) {
                unitIndex = i;
                break;
            }
        }

        int value;
        GenericSizeUnit unit;
        // no unit is specified at all -> use pixel
        if (unitIndex == -1) {
            value = Integer.parseInt(htmlString);
            unit = GenericSizeUnit.PX;
        }
        else {
            String str = htmlString.substring(0, unitIndex);
            value = Integer.parseInt(str);
            String str2 = htmlString.substring(unitIndex);
            unit = GenericSizeUnit.get(str2);
        }

        set(unit, value);

    }

    public void set (int value) {
        set(GenericSizeUnit.PX, value);
    }

    public void set (GenericSizeUnit unit, int value) {
        m_unit = unit;
        m_value = value;

        // Setting any explicit size switches the type to EXACT.
        setType(GenericExtendType.EXACT);
    }

    @Override
    public String toString () {
        return htmlValue() + " [" + m_type.toString() + "]";
    }

}
