package com.sap.ip.bi.base.application.display.matrix.impl;

import com.sap.ip.bi.base.application.base.SignPresentation;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.display.attributes.GenericAlignment;
import com.sap.ip.bi.base.application.display.attributes.GenericDrillState;
import com.sap.ip.bi.base.application.display.attributes.GenericHierarchyType;
import com.sap.ip.bi.base.application.display.attributes.GenericSemanticCellStyle;
import com.sap.ip.bi.base.application.display.attributes.GenericSortDirection;
import com.sap.ip.bi.base.application.display.attributes.GenericValueException;
import com.sap.ip.bi.base.application.display.attributes.IAttributeBorderStyle;
import com.sap.ip.bi.base.application.display.attributes.IRgb;
import com.sap.ip.bi.base.application.display.attributes.impl.Rgb;
import com.sap.ip.bi.base.application.display.dragdrop.IDragDropDef;
import com.sap.ip.bi.base.application.display.element.IDisplayElement;
import com.sap.ip.bi.base.application.display.layout.ILayoutCtrl;
import com.sap.ip.bi.base.application.display.layout.ILayoutInnerContent;
import com.sap.ip.bi.base.application.display.matrix.IMxGridCell;
import com.sap.ip.bi.base.application.display.matrix.MxGridSpanState;
import com.sap.ip.bi.base.application.display.text.ITextCtrl;
import com.sap.ip.bi.base.parameter.IAction;
import com.sap.ip.bi.util.BufferedStringBuffer;
import com.sap.ip.bi.util.StringUtils;

import java.util.Date;

/**
 * Mutable cell of an IMxGridMatrix. reset() puts every display attribute back to its default, so
 * one instance can be reused. Value fields (double, int, date) and the value exception are not
 * touched by reset.
 */
public class MxGridCell implements IMxGridCell {
	/**
	 * The type of this cell.
	 */
	private IMxGridCell.Type m_type;
	/**
	 * Whether or not this cell is enabled.
	 * 
	 * m_isEnabled=true means that the cell is enabled, m_isEnabled=false means that
	 * the cell is disabled.
	 */
	private boolean m_isEnabled;
	/**
	 * Whether or not the cell is selected: 'true' means 'selected'.
	 */
	private boolean m_isSelected;
	/**
	 * The String-value of this cell.
	 */
	private String m_stringValue;
	/**
	 * The double-value of this cell.
	 */
	private double m_doubleValue;
	private int m_intValue;
	private Date m_dateTimeValue;
	/**
	 * The number of decimal places associated with this cell's value.
	 */
	private int m_decimalPlaces;
	private String m_zeroPresentation;
	private SignPresentation m_signPresentation;
	/**
	 * The m_prefix is displayed (before the sign if a sign is displayed) in the
	 * front of a number.
	 */
	private String m_prefix;
	/**
	 * The m_postfix is displayed behind the number.
	 */
	private String m_postfix;
	/** The exceptional display value. */
	private String m_exceptionalDisplayValue;
	/**
	 * The RowSpan-value of this cell, i.e. the number of lines this cell spans.
	 */
	private int m_rowSpan;
	/**
	 * The ColSpan-value of this cell, i.e. the number of columns this cell spans.
	 */
	private int m_colSpan;
	/** The type of this cell's value. */
	private ValueType m_valueType;
	/** An object describing the value's exception. */
	private GenericValueException m_valueException;

	/**
	 * This field contains the MxGridSpanState object, which represents the information
	 * on the cell's column-span.
	 */
	private MxGridSpanState m_colSpanState;

	/**
	 * This field contains the MxGridSpanState object, which represents the information
	 * on the cell's row-span.
	 */
	public MxGridSpanState m_rowSpanState;
	/**
	 * This field contains the GenericAlignment object, which represents the information
	 * on the cell's vertical alignment.
	 */
	private GenericAlignment m_verticalAlignment;
	/**
	 * This field contains the GenericAlignment object, which represents the information
	 * on the cell's horizontal alignment.
	 */
	private GenericAlignment m_horizontalAlignment;
	/**
	 * This field contains the GenericSemanticCellStyle object, which represents the
	 * information on the cell's semantic style.
	 */
	private GenericSemanticCellStyle m_semanticStyle;
	/** The content. */
	private IDisplayElement m_content;
	/** The IDragDropDef of the cell. */
	private IDragDropDef m_dragDropDef;
	/** The border top style of this cell. */
	private IAttributeBorderStyle m_borderStyleTop;
	/** The border bottom style of this cell. */
	private IAttributeBorderStyle m_borderStyleBottom;
	/** The border lead style of this cell. */
	private IAttributeBorderStyle m_borderStyleLead;
	/** The border trail style of this cell. */
	private IAttributeBorderStyle m_borderStyleTrail;
	/**
	 * The background color of this cell.
	 */
	private IRgb m_backgroundColor = new Rgb();
	/**
	 * This flag indicated, whether this cell should use it's own background color
	 * or the default.
	 */
	private boolean m_useBackgroundColor;
	/** This action is executed when clicking on the cell. */
	private IAction m_onClickAction;

	/** The hierarchy type of the cell. */
	private GenericHierarchyType m_hierarchyType;
	/** The hierarchy sort-order. */
	private GenericSortDirection m_sortDirection;
	/** The hierarchy level. */
	private int m_level;
	/** The hierarchy node's drill status. */
	private GenericDrillState m_drillState;

	/** Constructor. */
	public MxGridCell() {
		// All defaults come from reset, so a new cell and a reset cell start in the same state.
		reset();
	}

	/** Resets the cell to it's default state. */
	public void reset() {
		m_type = IMxGridCell.Type.STANDARD;
		m_content = null;
		m_isEnabled = true;
		m_isSelected = false;
		m_dragDropDef = null;
		m_colSpan = 1;
		m_rowSpan = 1;
		m_rowSpanState = MxGridSpanState.NOSPAN;
		m_colSpanState = MxGridSpanState.NOSPAN;
		m_horizontalAlignment = GenericAlignment.BEGIN;
		m_verticalAlignment = GenericAlignment.CENTER;
		m_valueType = ValueType.STRING;
		// A value of -1 for decimal places and for the hierarchy level stands for "not set".
		// SampleMatrixGrid treats a negative level as no indentation.
		m_decimalPlaces = -1;
		m_exceptionalDisplayValue = null;
		m_prefix = null;
		m_postfix = null;
		m_signPresentation = SignPresentation.BEFORE_NUMBER;
		m_zeroPresentation = null;
		m_semanticStyle = GenericSemanticCellStyle.STANDARD;
		m_borderStyleBottom = null;
		m_borderStyleTop = null;
		m_borderStyleLead = null;
		m_borderStyleTrail = null;
		// The existing Rgb object is reset in place, not replaced. If setBackgroundColor was
		// called before, the caller's object is the one that gets reset.
		m_backgroundColor.reset();
		m_useBackgroundColor = false;
		m_onClickAction = null;
		m_hierarchyType = GenericHierarchyType.NONE;
		m_level = -1;
		m_drillState = GenericDrillState.LEAF;
		m_sortDirection = GenericSortDirection.DISABLED;
		// m_stringValue is cleared, but the double, int and date values and the value exception
		// keep their contents.
		m_stringValue = null;
	}

	/**
	 * Copies the attributes of another cell into this cell.
	 *
	 * @param sourceCell
	 *            The cell the content should be copied from
	 */
	public void copyFrom(IMxGridCell sourceCell) {
		// Content, drag-drop definition, click action and border styles are shared by reference
		// with the source cell. The value fields (string, double, int, date) and the value
		// exception are not copied.
		m_type = sourceCell.getType();
		m_content = sourceCell.getContent();
		m_isEnabled = sourceCell.isEnabled();
		m_isSelected = sourceCell.isSelected();
		m_dragDropDef = sourceCell.getDragDropDefinition();
		m_colSpan = sourceCell.getColSpan();
		m_rowSpan = sourceCell.getRowSpan();
		m_rowSpanState = sourceCell.getRowSpanState();
		m_colSpanState = sourceCell.getColSpanState();
		m_horizontalAlignment = sourceCell.getHAlign();
		m_verticalAlignment = sourceCell.getVAlign();
		m_valueType = sourceCell.getValueType();
		m_decimalPlaces = sourceCell.getDecimalPlaces();
		m_exceptionalDisplayValue = sourceCell.getExceptionalDisplayValue();
		m_prefix = sourceCell.getPrefix();
		m_postfix = sourceCell.getPostfix();
		m_signPresentation = sourceCell.getSignPresentation();
		m_zeroPresentation = sourceCell.getZeroPresentation();
		m_semanticStyle = sourceCell.getSemanticStyle();
		m_borderStyleBottom = sourceCell.getBorderStyleBottom();
		m_borderStyleTop = sourceCell.getBorderStyleTop();
		m_borderStyleLead = sourceCell.getBorderStyleLead();
		m_borderStyleTrail = sourceCell.getBorderStyleTrail();
		// Only the colour components are copied into this cell's own Rgb. Later changes to the
		// source's colour object do not reach this cell.
		m_backgroundColor.setColor(sourceCell.getBackgroundColor().getRed(),
				sourceCell.getBackgroundColor().getGreen(), sourceCell.getBackgroundColor().getBlue());
		m_useBackgroundColor = sourceCell.useBackgroundColor();
		m_onClickAction = sourceCell.getOnClickAction();
		m_hierarchyType = sourceCell.getHierarchyType();
		m_drillState = sourceCell.getDrillState();
		m_level = sourceCell.getHierarchyLevel();
		m_sortDirection = sourceCell.getSortDirection();
	}

	public int getRowSpan() {
		return m_rowSpan;
	}

	public void setRowSpan(int rowspan) {
		m_rowSpan = rowspan;

	}

	public int getColSpan() {
		return m_colSpan;
	}

	public void setColSpan(int colspan) {
		m_colSpan = colspan;

	}

	/**
	 * Only continuation cells (MIDDLE or END) count as part of a span. The START cell and NOSPAN
	 * cells return false, so they are the ones that carry the span's content.
	 */
	public final boolean isPartOfSpan() {
		boolean isPartOfColSpan = m_colSpanState == MxGridSpanState.MIDDLE || m_colSpanState == MxGridSpanState.END;
		boolean isPartOfRowSpan = m_rowSpanState == MxGridSpanState.MIDDLE || m_rowSpanState == MxGridSpanState.END;
		return isPartOfRowSpan || isPartOfColSpan;
	}

	public final void setVAlign(GenericAlignment alignment) {
		m_verticalAlignment = alignment;
	}

	public final GenericAlignment getVAlign() {
		return m_verticalAlignment;
	}

	public final void setHAlign(GenericAlignment alignment) {
		m_horizontalAlignment = alignment;
	}

	public final GenericAlignment getHAlign() {
		return m_horizontalAlignment;
	}

	/**
	 * Only FIRST_CELL is resolved here: CENTER outside a column span, BEGIN inside one. Every
	 * other alignment is returned unchanged.
	 */
	public final GenericAlignment getHAlignNormalized() {
		// When Align-Attribute is not set, then the default needs to be calculated.
		// The default is:
		// * Cell within nonspan column: CENTERED
		// * Cell within colspan (1st col): LEFT (BEGIN)
		GenericAlignment align = getHAlign();
		if (align == GenericAlignment.FIRST_CELL) {
			if (getColSpanState() == MxGridSpanState.NOSPAN) {
				align = GenericAlignment.CENTER;
			} else {
				align = GenericAlignment.BEGIN;
			}
		}
		return align;
	}

	/**
	 * Same rule as the horizontal case, based on the row-span state.
	 */
	public final GenericAlignment getVAlignNormalized() {
		// When Align-Attribute is not set, then the default needs to be calculated.
		// The default is:
		// * Cell within nonspan row: CENTERED
		// * Cell within rowspan (1st row): TOP (BEGIN)
		GenericAlignment align = getVAlign();
		if (align == GenericAlignment.FIRST_CELL) {
			if (getRowSpanState() == MxGridSpanState.NOSPAN) {
				align = GenericAlignment.CENTER;
			} else {
				align = GenericAlignment.BEGIN;
			}
		}
		return align;
	}

	public final void setSemanticStyle(GenericSemanticCellStyle semanticStyle) {
		m_semanticStyle = semanticStyle;
	}

	public final GenericSemanticCellStyle getSemanticStyle() {
		return m_semanticStyle;
	}

	public void setDragDropDefinition(IDragDropDef dragDropDef) {
		m_dragDropDef = dragDropDef;
	}

	public IDragDropDef getDragDropDefinition() {
		return m_dragDropDef;
	}

	public MxGridSpanState getColSpanState() {
		return m_colSpanState;
	}

	public MxGridSpanState getRowSpanState() {
		return m_rowSpanState;
	}

	public final void setColSpanState(MxGridSpanState colSpanState) {
		m_colSpanState = colSpanState;
	}

	public final void setRowSpanState(MxGridSpanState rowSpanState) {
		m_rowSpanState = rowSpanState;
	}

	public final ValueType getValueType() {
		return m_valueType;
	}

	public final void setValueType(ValueType valueType) {
		m_valueType = valueType;
	}

	public final GenericValueException getValueException() {
		return m_valueException;
	}

	public final void setValueException(GenericValueException valueException) {
		m_valueException = valueException;
	}

	/**
	 * Returns false only when an exception object is set, reports a valid value and a value type
	 * is present. In every other case, including no exception object, it returns true.
	 */
	public final boolean isValueException() {
		if (m_valueException != null && m_valueException.isValidValue() && m_valueType != null)
			return false;
		return true;
	}

	public final String getValue() {
		return m_stringValue;
	}

	public final boolean setValue(String value) {
		m_stringValue = value;
		return true;
	}

	public final double getDoubleValue() {
		return m_doubleValue;
	}

	public final boolean setDoubleValue(double value) {
		m_doubleValue = value;
		return true;
	}

	public final int getIntValue() {
		return m_intValue;
	}

	public final boolean setIntValue(int value) {
		m_intValue = value;
		return true;
	}

	public final Date getDateTimeValue() {
		return m_dateTimeValue;
	}

	public final boolean setDateTimeValue(Date value) {
		m_dateTimeValue = value;
		return true;
	}

	public final int getDecimalPlaces() {
		return m_decimalPlaces;
	}

	public final boolean setDecimalPlaces(int decimalPlaces) {
		m_decimalPlaces = decimalPlaces;
		return true;
	}

	public final String getZeroPresentation() {
		return m_zeroPresentation;
	}

	public final boolean setZeroPresentation(String zeroPresentation) {
		m_zeroPresentation = zeroPresentation;
		return true;
	}

	public final SignPresentation getSignPresentation() {
		return m_signPresentation;
	}

	public final boolean setSignPresentation(SignPresentation value) {
		m_signPresentation = value;
		return true;
	}

	public final String getPrefix() {
		return m_prefix;
	}

	public final boolean setPrefix(String prefix) {
		m_prefix = prefix;
		return true;
	}

	public final String getPostfix() {
		return m_postfix;
	}

	public final boolean setPostfix(String postfix) {
		m_postfix = postfix;
		return true;
	}

	public final String getExceptionalDisplayValue() {
		return m_exceptionalDisplayValue;
	}

	public final boolean setExceptionalDisplayValue(String displayValue) {
		m_exceptionalDisplayValue = displayValue;
		return true;
	}

	public final IAttributeBorderStyle getBorderStyleBottom() {
		return m_borderStyleBottom;
	}

	public final IAttributeBorderStyle getBorderStyleLead() {
		return m_borderStyleLead;
	}

	public final IAttributeBorderStyle getBorderStyleTop() {
		return m_borderStyleTop;
	}

	public final IAttributeBorderStyle getBorderStyleTrail() {
		return m_borderStyleTrail;
	}

	public final void setBorderStyleBottom(IAttributeBorderStyle borderStyle) {
		m_borderStyleBottom = borderStyle;
	}

	public final void setBorderStyleLead(IAttributeBorderStyle borderStyle) {
		m_borderStyleLead = borderStyle;
	}

	public final void setBorderStyleTop(IAttributeBorderStyle borderStyle) {
		m_borderStyleTop = borderStyle;
	}

	public final void setBorderStyleTrail(IAttributeBorderStyle borderStyle) {
		m_borderStyleTrail = borderStyle;
	}

	public final boolean hasBorderStyleBottom() {
		return m_borderStyleBottom != null;
	}

	public final boolean hasBorderStyleLead() {
		return m_borderStyleLead != null;
	}

	public final boolean hasBorderStyleTop() {
		return m_borderStyleTop != null;
	}

	public final boolean hasBorderStyleTrail() {
		return m_borderStyleTrail != null;
	}

	public final IRgb getBackgroundColor() {
		return m_backgroundColor;
	}

	/**
	 * The reference is stored, not copied. reset() and copyFrom() will therefore modify the object
	 * passed in.
	 */
	public final void setBackgroundColor(IRgb rgb) {
		m_backgroundColor = rgb;
	}

	public final void setUseBackgroundColor(boolean useBackgroundColor) {
		m_useBackgroundColor = useBackgroundColor;
	}

	public final boolean useBackgroundColor() {
		return m_useBackgroundColor;
	}

	/**
	 * Returns the display element, the IMxGridCell represents.
	 *
	 * @return <code>IDisplayElement</code> - The display element, the IMxGridCell represents.
	 */
	public final IDisplayElement getContent() {
		return m_content;
	}

	/**
	 * Sets the display element, that is represented by this IMxGridCell.
	 *
	 * @param content
	 *            The display element, that is represented by this IMxGridCell.
	 */
	public final void setContent(IDisplayElement content) {
		m_content = content;
	}

	public final IMxGridCell.Type getType() {
		return m_type;
	}

	public final void setType(IMxGridCell.Type type) {
		m_type = type;
	}

	public final boolean isEnabled() {
		return m_isEnabled;
	}

	public final void setIsEnabled(boolean lEnabled) {
		m_isEnabled = lEnabled;
	}

	public final boolean isSelected() {
		return m_isSelected;
	}

	public final void setIsSelected(boolean isSelected) {
		m_isSelected = isSelected;
	}

	public final IAction getOnClickAction() {
		return m_onClickAction;
	}

	public final void setOnClickAction(IAction action) {
		m_onClickAction = action;
	}

	/**
	 * The text is XML-escaped. A cell without content contributes no text.
	 */
	public String toPlainText() {

		BufferedStringBuffer buffer = new BufferedStringBuffer(100);

		collectRecursiveText(getContent(), buffer);

		return buffer.toString();
	}

	/**
	 * Descends into layouts depth-first in their inner-content order. Elements that are neither
	 * text nor layout are skipped.
	 */
	private void collectRecursiveText(IDisplayElement uiElement, BufferedStringBuffer buffer) {
		if (uiElement == null) {
			return;
		}

		if (uiElement instanceof ITextCtrl) {
			ITextCtrl tv = (ITextCtrl) uiElement;
			buffer.append(StringUtils.escapeXmlFull(tv.getText()));
		} else if (uiElement instanceof ILayoutCtrl) {

			ILayoutCtrl layout = (ILayoutCtrl) uiElement;
			ILayoutInnerContent[] innerContent = layout.getInnerContent();
			for (ILayoutInnerContent element : innerContent) {
				IDisplayElement currentElement = element.getContent();
				collectRecursiveText(currentElement, buffer);
			}
		}
	}

	public final GenericHierarchyType getHierarchyType() {
		return m_hierarchyType;
	}

	public final void setHierarchyType(GenericHierarchyType type) {
		m_hierarchyType = type;
	}

	public final GenericSortDirection getSortDirection() {
		return m_sortDirection;
	}

	public final void setSortDirection(GenericSortDirection sortOrder) {
		m_sortDirection = sortOrder;
	}

	public final int getHierarchyLevel() {
		return m_level;
	}

	public final void setHierarchyLevel(int level) {
		m_level = level;
	}

	public final GenericDrillState getDrillState() {
		return m_drillState;
	}

	public final void setDrillState(GenericDrillState drillState) {
		m_drillState = drillState;
	}

	public final boolean isHeaderCell() {
		if (m_semanticStyle == GenericSemanticCellStyle.HEADER || m_semanticStyle == GenericSemanticCellStyle.TITLE)
			return true;
		return false;
	}

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("Value-Type: ");
		// m_valueType must not be null here, because toString() is called on it directly.
		buffer.append(m_valueType.toString());
		buffer.append("\n");
		return buffer.toString();
	}
}
