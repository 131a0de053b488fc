/*
 * Implements ITextCtrl as a mutable state holder. Each attribute has one private field, and its
 * getter and setter store and return the value with no checks or copies. reset() restores the
 * defaults and is also run by the constructor. The font and background colors are IRgb objects,
 * each paired with a separate boolean use flag that no color setter changes. The generic control
 * hooks are stubs: ids and the attached object read as null, their setters ignore their input, and
 * iterateOverChildren throws.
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
import com.sap.ip.bi.base.application.display.element.IDisplayElement;
import com.sap.ip.bi.base.application.display.element.IDisplayProcessor;
import com.sap.ip.bi.base.application.display.text.ITextCtrl;

public class TextCtrl implements ITextCtrl {
	
	//Text 
	private String m_text;
	
	//ToolTip
	private String m_tooltip;
	
	//Wrapping
	private boolean m_wrapping;
	
	//SemanticTextStyle
	private GenericSemanticTextStyle m_semanticTextStyle;
	
	//FontWeight
	private GenericFontWeight m_isBold;
	
	//FontStyle
	private GenericFontStyle m_isItalic;
	
	//TextDecoration
	private GenericTextDecoration m_decoration;
	
	//SemanticTextColor
	private GenericSemanticTextColor m_semanticTextColor;

	//FontColorByRgb
	private IRgb m_fontColor = new Rgb();
	/**
	 * Separate from m_fontColor: setFontColor leaves this flag unchanged, and only setUseFontColor
	 * or reset() changes it.
	 */
	private boolean m_useFontColor;

	//BackgroundColorByRgb
	private IRgb m_backgroundColor = new Rgb();
	/**
	 * Kept apart from m_backgroundColor in the same way; reset() sets it back to false.
	 */
	private boolean m_useBackgroundColor;

	//FontFamily
	private String m_font;
	
	//FontSize
	private int m_fontSize;
	/**
	 * Unit for m_fontSize; reset() sets PX, and the getter returns it even while the size is still
	 * -1.
	 */
	private GenericSizeUnit m_fontSizeUnit;
	
	//VAlign
	private GenericAlignment m_vAlign;
	
	//HAlign
	private GenericAlignment m_hAlign;
	
	//Width
	private int m_width;
	
	//Height
	private int m_height;

	//HasFullWidth
	private boolean m_hasFullWidth;
	
	//HasFullHeight
	private boolean m_hasFullHeight;

	
	/**
	 * Runs reset() so a new control starts with the same defaults as a reset one. The field
	 * initialisers have already created both Rgb objects, which reset() needs because it calls
	 * reset() on them.
	 */
	public TextCtrl() {
		this.reset();
	} 
		
	/**
	 * Discards the id; getLocalId() and getId() return null whatever is passed here.
	 */
	@Override
	public void setLocalId(final String localId) {
		// Not used
		
	}
	
	/**
	 * Restores every default in place: strings become null, font size, width and height -1, both
	 * alignments BEGIN, style enums PREDEFINED, STANDARD or DEFAULT, wrapping true, and the
	 * full-size and use flags false. The color objects are not replaced; reset() is called on
	 * whichever IRgb instance a setter last stored. A null passed to setFontColor or
	 * setBackgroundColor therefore makes a later reset() throw NullPointerException.
	 */
	@Override
	public void reset() {
		// Text 
		m_text = null;
		// ToolTip
		m_tooltip = null;
		// Wrapping
		m_wrapping = true;
		// SemanticTextStyle
		m_semanticTextStyle = GenericSemanticTextStyle.STANDARD;
		// FontWeight
		m_isBold = GenericFontWeight.PREDEFINED;
		// FontStyle
		m_isItalic = GenericFontStyle.PREDEFINED;
		// TextDecoration
		m_decoration = GenericTextDecoration.PREDEFINED;
		// SemanticTextColor
		m_semanticTextColor = GenericSemanticTextColor.DEFAULT;
		// BackgroundColorByRgb
		m_backgroundColor.reset();
		// Must be cleared here as well as the color, because resetting the color object leaves
		// this flag as it was.
		m_useBackgroundColor = false;
		// FontFamily
		m_font = null;
		// FontSize
		m_fontSize = -1;
		// FontSizeUnit
		m_fontSizeUnit = GenericSizeUnit.PX;
		// FontColor
		m_fontColor.reset();
		m_useFontColor = false;
		// VAlign
		m_vAlign = GenericAlignment.BEGIN;
		// HAlign
		m_hAlign = GenericAlignment.BEGIN;
		// Width
		m_width = -1;
		// Height
		m_height = -1;
		// HasFullWidth
		m_hasFullWidth = false;
		// HasFullHeight
		m_hasFullHeight = false;
	}

	@Override
	public String getText() {
		return m_text;
	}

	@Override
	public void setText(final String lText) {
		m_text = lText;
	}

	@Override
	public String getTooltip() {
		return m_tooltip;
	}

	@Override
	public void setTooltip(final String lTooltip) {
		m_tooltip = lTooltip;
	}

	@Override
	public boolean getWrapping() {
		return m_wrapping;
	}

	@Override
	public void setWrapping(final boolean lWrapping) {
		m_wrapping = lWrapping;
		
	}

	@Override
	public GenericSemanticTextStyle getSemanticTextStyle() {
		return m_semanticTextStyle;
	}

	@Override
	public void setSemanticTextStyle(final GenericSemanticTextStyle textStyle) {
		m_semanticTextStyle = textStyle;
	}

	@Override
	public GenericFontWeight getFontWeight() {
		return m_isBold;
	}

	@Override
	public void setFontWeight(final GenericFontWeight isBold) {
		m_isBold = isBold;
	}

	@Override
	public GenericFontStyle getFontStyle() {
		return m_isItalic;
	}

	@Override
	public void setFontStyle(final GenericFontStyle isItalic) {
		m_isItalic = isItalic;
	}

	@Override
	public GenericTextDecoration getTextDecoration() {
		return m_decoration;
	}

	@Override
	public void setTextDecoration(final GenericTextDecoration textDecoration) {
		m_decoration = textDecoration;
	}

	@Override
	public GenericSemanticTextColor getSemanticTextColor() {
		return m_semanticTextColor;
	}

	@Override
	public void setSemanticTextColor(final GenericSemanticTextColor textColor) {
		m_semanticTextColor = textColor;
	}

	/**
	 * Returns the stored object itself, not a copy, so changes made through it alter this
	 * control's font color.
	 */
	@Override
	public IRgb getFontColor() {
		return m_fontColor;
	}

	/**
	 * Stores the reference as given, replacing the Rgb created at construction; the use flag is
	 * not touched.
	 */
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

	/**
	 * Returns the live background color object, which shares state with this control just like
	 * getFontColor.
	 */
	@Override
	public IRgb getBackgroundColor() {
		return m_backgroundColor;
	}

	@Override
	public void setBackgroundColor(IRgb rgb) {
		m_backgroundColor = rgb;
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

	/**
	 * Returns -1 after construction or reset() until setFontSize is called.
	 */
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
	public void setFontSizeUnit(GenericSizeUnit fontSizeUnit){
		m_fontSizeUnit = fontSizeUnit;
	}

	@Override
	public GenericAlignment getHAlign() {
		return m_hAlign;
	}

	@Override
	public void setHAlign(final GenericAlignment alignment) {
		m_hAlign = alignment;
	}

	@Override
	public GenericAlignment getVAlign() {
		return m_vAlign;
	}

	@Override
	public void setVAlign(final GenericAlignment alignment) {
		m_vAlign = alignment;
	}

	/**
	 * Returns getHAlign() unchanged; no normalization happens, so both methods always give the
	 * same value.
	 */
	@Override
	public GenericAlignment getHAlignNormalized() {
		return getHAlign();
	}

	/**
	 * Likewise returns getVAlign() as stored.
	 */
	@Override
	public GenericAlignment getVAlignNormalized() {
		return getVAlign();
	}

	/**
	 * Returns -1 after reset() until setWidth is called; getHeight behaves the same way.
	 */
	@Override
	public int getWidth() {
		return m_width;
	}

	@Override
	public void setWidth(final int width) {
		m_width = width;	
		
	}

	@Override
	public int getHeight() {
		return m_height;
	}

	@Override
	public void setHeight(final int height) {
		m_height = height;
	}

	@Override
	public boolean hasFullWidth() {
		return m_hasFullWidth;
	}

	@Override
	public void setHasFullWidth(final boolean hasFullWidth) {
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

	/**
	 * Always null, because setAttachedObject discards its argument.
	 */
	@Override
	public Object getAttachedObject() {
		return null;
	}

	@Override
	public void setAttachedObject(Object object) {
		//Not used
		
	}

	/**
	 * Always null; setLocalId stores nothing.
	 */
	@Override
	public String getLocalId() {
		return null;
	}

	/**
	 * Always null; no id is kept.
	 */
	@Override
	public String getId() {
		return null;
	}

	/**
	 * Throws UnsupportedOperationException on every call, so generic processors cannot walk this
	 * control as a container.
	 */
	@Override
	public void iterateOverChildren(final IDisplayProcessor processor) {
		throw new UnsupportedOperationException();
		
	}

	/**
	 * Ignores the root element; nothing is stored.
	 */
	@Override
	public void setRoot(final IDisplayElement lroot) {
		//Not used
		
	}

}
