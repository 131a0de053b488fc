/*
 * Holds a border's color, padding, width and line type as plain mutable fields. The constructor
 * calls reset, so a new instance starts with no color, padding and width at their -1 default
 * markers, and the predefined line type. Setters store values without any range check.
 */
package com.sap.ip.bi.base.application.display.attributes.impl;

import com.sap.ip.bi.base.application.display.attributes.GenericLineType;
import com.sap.ip.bi.base.application.display.attributes.IAttributeBorderStyle;
import com.sap.ip.bi.base.application.display.attributes.IAttributePadding;
import com.sap.ip.bi.base.application.display.attributes.IAttributeWidthByPixel;
import com.sap.ip.bi.base.application.display.attributes.IRgb;

public class AttributeBorderStyle implements IAttributeBorderStyle {

    private IRgb m_color;
    private int  m_padding;
    private int  m_width; 
    private GenericLineType          m_borderLineType;

    /**
     * constructor.
     *
     */
    public AttributeBorderStyle() {
        // Without this call the ints would start at 0, which reads as a real zero-pixel size
        // instead of the default marker.
        reset();
    }

    public IRgb getColor() {
        return m_color;
    }


    public void setColor(final IRgb color) {
        m_color = color;
    }


    public int getPadding() {
        return m_padding;
    }


    public void setPadding(final int padding) {
        m_padding = padding;
    }


    public int getWidth() {
        return m_width;
    }


    public void setWidth(final int width) {
        m_width = width;
    }


    public void reset() {
        // A null color means none is set; getColor returns null until setColor supplies one.
        m_color = null;
        m_padding = IAttributePadding.DEFAULT_PADDING;
        m_borderLineType = GenericLineType.PREDEFINED;
        m_width = IAttributeWidthByPixel.DEFAULT_WIDTH;
    }


    public GenericLineType getBorderLineType() {
        return m_borderLineType;
    }


    public void setBorderLineType(final GenericLineType borderLineType) {
        m_borderLineType = borderLineType;
    }
}
