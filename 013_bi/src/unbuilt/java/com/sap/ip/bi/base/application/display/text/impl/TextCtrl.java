/*
 * Holds the display attributes of one text element (text, tooltip, wrapping, semantic style and
 * colour, font family, size and unit, explicit colours, alignment and size) as plain mutable
 * fields behind the ITextCtrl getters and setters. The constructor delegates all defaults to
 * reset, which a caller can also invoke later to reuse the same instance. The two colour fields
 * are Rgb objects created with the instance and cleared in place by reset. Each has a separate
 * boolean use flag that reset turns off. Setters store their argument without checks or
 * conversion, so getters return exactly what was last set.
 */
package com.sap.ip.bi.base.application.display.text.impl;

import com.sap.ip.bi.base.application.display.attributes.GenericAlignment;
import com.sap.ip.bi.base.application.display.attributes.GenericFontStyle;
import com.sap.ip.bi.base.application.display.attributes.GenericFontWeight;
import com.sap.ip.bi.base.application.display.attributes.GenericSemanticTextColor;
import com.sap.ip.bi.base.application.display.attributes.GenericSemanticTextStyle;
import com.sap.ip.bi.base.application.display.attributes.GenericSizeUnit;
import com.sap.ip.bi.base.application.display.attributes.GenericTextDecoration;
import com.sap.ip.bi.base.application.display.attributes.IRgb;
import com.sap.ip.bi.base.application.display.attributes.impl.Rgb;
import com.sap.ip.bi.base.application.display.element.IDisplayProcessor;
import com.sap.ip.bi.base.application.display.text.ITextCtrl;

public class TextCtrl implements ITextCtrl {

    private String m_text;
    private String m_tooltip;
    private boolean m_wrapping;
    private GenericSemanticTextStyle m_semanticTextStyle;
    private GenericFontWeight m_isBold;
    private GenericFontStyle m_isItalic;
    private GenericTextDecoration m_decoration;
    private GenericSemanticTextColor m_semanticTextColor;
    /**
     * Created once per instance so reset can clear it in place. setFontColor replaces it with the
     * caller's object, which is then the one a later reset clears.
     */
    private IRgb m_fontColor = new Rgb();
    /**
     * Kept apart from m_fontColor: reset turns this flag off but only clears the colour object, so
     * the stored colour and the flag can differ.
     */
    private boolean m_useFontColor;
    /**
     * Same ownership as m_fontColor: created here, cleared in place by reset, replaced outright by
     * setBackgroundColor.
     */
    private IRgb m_backgroundColor = new Rgb();
    private boolean m_useBackgroundColor;
    private String m_font;
    private int m_fontSize;
    private GenericSizeUnit m_fontSizeUnit;
    private GenericAlignment m_vAlign;
    private GenericAlignment m_hAlign;
    private int m_width;
    private int m_height;
    private boolean m_hasFullWidth;
    private boolean m_hasFullHeight;

    /**
     * All defaults come from reset. This works only because the field initializers have already
     * created both Rgb objects before this body runs, and reset calls reset on them.
     */
    public TextCtrl(){
    	reset();
    }

	public void setLocalId( String localId ){
	}

	/**
	 * Restores every field to its default. Text, tooltip and font family become null, wrapping
	 * becomes true, style enums become STANDARD, PREDEFINED or DEFAULT, the unit becomes PX, both
	 * alignments become BEGIN and both full-size flags become false.
	 */
	public void reset() {
		m_text = null;
		m_tooltip = null;
		m_wrapping = true;
		m_semanticTextStyle = GenericSemanticTextStyle.STANDARD;
		m_isBold = GenericFontWeight.PREDEFINED;
		m_isItalic = GenericFontStyle.PREDEFINED;
		m_decoration = GenericTextDecoration.PREDEFINED;
		m_semanticTextColor = GenericSemanticTextColor.DEFAULT;
		// Clears the current colour object in place rather than creating a new one. An IRgb
		// earlier passed to setBackgroundColor or setFontColor is therefore itself cleared, along
		// with any other holder of that reference.
		m_backgroundColor.reset();
		m_useBackgroundColor = false;
		m_font = null;
		// Font size, width and height reset to -1 rather than 0. A reset instance can therefore be
		// told apart from one whose size was explicitly set to 0.
		m_fontSize = -1;
		m_fontSizeUnit = GenericSizeUnit.PX;
		m_fontColor.reset();
		m_useFontColor = false;
		m_vAlign = GenericAlignment.BEGIN;
		m_hAlign = GenericAlignment.BEGIN;
		m_width = -1;
		m_height = - 1;
		m_hasFullWidth = false;
		m_hasFullHeight = false;
	}

	@Override
	public void iterateOverChildren(IDisplayProcessor processor) {
		throw new UnsupportedOperationException();
	}

	@Override
	public String getText() {
		return m_text;
	}

	@Override
	public void setText(String text) {
		m_text = text;
	}

	@Override
	public String getTooltip() {
		return m_tooltip;
	}

	@Override
	public void setTooltip(String tooltip) {
		m_tooltip = tooltip;
	}
	
	@Override
	public boolean getWrapping() {
	    return m_wrapping;
	}
	
	@Override
	public void setWrapping(boolean wrapping) {
	    m_wrapping = wrapping;
	}

	@Override
	public GenericSemanticTextStyle getSemanticTextStyle() {
		return m_semanticTextStyle;
	}

	@Override
	public void setSemanticTextStyle(GenericSemanticTextStyle textStyle) {
		m_semanticTextStyle = textStyle;
	}

	@Override
	public GenericFontWeight getFontWeight() {
		return m_isBold;
	}

	@Override
	public void setFontWeight(GenericFontWeight isBold) {
		m_isBold = isBold;
	}

	@Override
	public GenericFontStyle getFontStyle() {
		return m_isItalic;
	}

	@Override
	public void setFontStyle(GenericFontStyle isItalic) {
		m_isItalic = isItalic;
	}

	@Override
	public GenericTextDecoration getTextDecoration() {
		return m_decoration;
	}

	@Override
	public void setTextDecoration(GenericTextDecoration textDecoration) {
		m_decoration = textDecoration;
	}

	@Override
	public GenericSemanticTextColor getSemanticTextColor() {
		return m_semanticTextColor;
	}

	@Override
	public void setSemanticTextColor(GenericSemanticTextColor textColor) {
		m_semanticTextColor = textColor;
	}

	/**
	 * Returns the live colour object, not a copy, so changes made through the result change this
	 * control directly.
	 */
	@Override
	public IRgb getFontColor() {
		return m_fontColor;
	}

	@Override
	public void setFontColor(IRgb color) {
		m_fontColor = color;
	}
	
	@Override
	public void setUseFontColor(boolean useFontColor) {
		m_useFontColor = useFontColor;
	}
	
	@Override
	public boolean useFontColor() {
		return m_useFontColor;
	}

    @Override
    public IRgb getBackgroundColor() {
        return m_backgroundColor;
    }

    @Override
    public void setBackgroundColor(IRgb backgroundColor) {
        m_backgroundColor = backgroundColor;
    }

    @Override
    public void setUseBackgroundColor(boolean useBackgroundColor) {
        m_useBackgroundColor = useBackgroundColor;
    }

    @Override
    public boolean useBackgroundColor() {
        return m_useBackgroundColor;
    }
    
	@Override
	public String getFontFamily() {
		return m_font;
	}

	@Override
	public void setFontFamily(String font) {
		m_font = font;
	}

	@Override
	public int getFontSize() {
		return m_fontSize;
	}

	@Override
	public void setFontSize(int fontSize) {
		m_fontSize = fontSize;
	}

	@Override
	public GenericSizeUnit getFontSizeUnit() {
		return m_fontSizeUnit;
	}

	@Override
	public void setFontSizeUnit(GenericSizeUnit fontSizeUnit) {
		m_fontSizeUnit = fontSizeUnit;
	}

	@Override
	public GenericAlignment getHAlign() {
		return m_hAlign;
	}

	@Override
	public void setHAlign(GenericAlignment alignment) {
		m_hAlign = alignment;
	}

	@Override
	public GenericAlignment getVAlign() {
		return m_vAlign;
	}

	@Override
	public void setVAlign(GenericAlignment alignment) {
		m_vAlign = alignment;	
	}

	/**
	 * No adjustment is made here: the result is whatever setHAlign last stored, BEGIN after reset.
	 * getVAlignNormalized likewise mirrors getVAlign.
	 */
	@Override
	public GenericAlignment getHAlignNormalized() {
		return getHAlign();
	}

	@Override
	public GenericAlignment getVAlignNormalized() {
		return getVAlign();
	}

	@Override
	public int getWidth() {
		return m_width;
	}

	@Override
	public void setWidth(int width) {
		m_width = width;
	}

	@Override
	public int getHeight() {
		return m_height;
	}

	@Override
	public void setHeight(int height) {
		m_height = height;
	}

	@Override
	public boolean hasFullWidth() {
		return m_hasFullWidth;
	}

	@Override
	public void setHasFullWidth(boolean hasFullWidth) {
		m_hasFullWidth = hasFullWidth;
	}

	@Override
	public boolean hasFullHeight() {
		return m_hasFullHeight;
	}

	@Override
	public void setHasFullHeight(boolean hasFullHeight) {
		m_hasFullHeight = hasFullHeight;
	}

	@Override
	public Object getAttachedObject() {
		return null;
	}

	@Override
	public void setAttachedObject(Object object) {
	}

	@Override
	public String getLocalId() {
		return null;
	}

	@Override
	public String getId() {
		return null;
	}
}
