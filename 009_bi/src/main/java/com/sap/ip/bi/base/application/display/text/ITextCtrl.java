/*
 * Defines the contract of a text display control by combining the generic control interface with
 * one attribute interface for each styling aspect. These cover the text and tooltip, wrapping,
 * semantic style and color, font weight, style, family, size and RGB color, decoration, background
 * color, alignment, pixel size and full-size flags. It declares no members of its own, so any
 * concrete class must implement every method these interfaces declare.
 */
package com.sap.ip.bi.base.application.display.text;

import com.sap.ip.bi.base.application.display.attributes.IAttributeBackgroundColorByRgb;
import com.sap.ip.bi.base.application.display.attributes.IAttributeFontColorByRgb;
import com.sap.ip.bi.base.application.display.attributes.IAttributeFontFamily;
import com.sap.ip.bi.base.application.display.attributes.IAttributeFontSize;
import com.sap.ip.bi.base.application.display.attributes.IAttributeFontStyle;
import com.sap.ip.bi.base.application.display.attributes.IAttributeFontWeight;
import com.sap.ip.bi.base.application.display.attributes.IAttributeHAlign;
import com.sap.ip.bi.base.application.display.attributes.IAttributeHasFullHeight;
import com.sap.ip.bi.base.application.display.attributes.IAttributeHasFullWidth;
import com.sap.ip.bi.base.application.display.attributes.IAttributeHeightByPixel;
import com.sap.ip.bi.base.application.display.attributes.IAttributeSemanticTextColor;
import com.sap.ip.bi.base.application.display.attributes.IAttributeSemanticTextStyle;
import com.sap.ip.bi.base.application.display.attributes.IAttributeText;
import com.sap.ip.bi.base.application.display.attributes.IAttributeTextDecoration;
import com.sap.ip.bi.base.application.display.attributes.IAttributeToolTip;
import com.sap.ip.bi.base.application.display.attributes.IAttributeVAlign;
import com.sap.ip.bi.base.application.display.attributes.IAttributeWidthByPixel;
import com.sap.ip.bi.base.application.display.attributes.IAttributeWrapping;
import com.sap.ip.bi.base.application.display.control.IGenericCtrl;

/**
 * TextCtrl in this document implements this interface with one field or flag per attribute and
 * stubs for the generic control methods.
 */
public interface ITextCtrl
extends
IGenericCtrl,
IAttributeText,
IAttributeToolTip,
IAttributeWrapping,
IAttributeSemanticTextStyle,
IAttributeFontWeight,
IAttributeFontStyle,
IAttributeTextDecoration,
IAttributeSemanticTextColor,
IAttributeFontColorByRgb,
IAttributeBackgroundColorByRgb,
IAttributeFontFamily,
IAttributeFontSize,
IAttributeHAlign,
IAttributeVAlign,
IAttributeWidthByPixel,
IAttributeHeightByPixel,
IAttributeHasFullWidth,
IAttributeHasFullHeight {

}
