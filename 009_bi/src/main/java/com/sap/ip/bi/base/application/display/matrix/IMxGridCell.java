/*
 * Contract for one cell of a matrix grid. It combines many attribute interfaces covering
 * alignment, styles, hierarchy, values and input, and adds a cell type, text, row and column spans
 * with a span state for each direction, a click action and a list of exit vector indexes. Span
 * size and span state are set by separate calls, so nothing in this interface ties the two
 * together. Cells can take over another cell's content through copyFrom or be duplicated through
 * deepCopy.
 */
package com.sap.ip.bi.base.application.display.matrix;

import com.sap.ip.bi.base.application.display.attributes.IAttributeAllBorderStyles;
import com.sap.ip.bi.base.application.display.attributes.IAttributeBackgroundColorByRgb;
import com.sap.ip.bi.base.application.display.attributes.IAttributeContent;
import com.sap.ip.bi.base.application.display.attributes.IAttributeCustomCellStyle;
import com.sap.ip.bi.base.application.display.attributes.IAttributeDateTimeValue;
import com.sap.ip.bi.base.application.display.attributes.IAttributeDecimalPlaces;
import com.sap.ip.bi.base.application.display.attributes.IAttributeDoubleValue;
import com.sap.ip.bi.base.application.display.attributes.IAttributeDragDrop;
import com.sap.ip.bi.base.application.display.attributes.IAttributeDrillState;
import com.sap.ip.bi.base.application.display.attributes.IAttributeExceptionalDisplayValue;
import com.sap.ip.bi.base.application.display.attributes.IAttributeHAlign;
import com.sap.ip.bi.base.application.display.attributes.IAttributeHierarchyLevel;
import com.sap.ip.bi.base.application.display.attributes.IAttributeHierarchyType;
import com.sap.ip.bi.base.application.display.attributes.IAttributeIntValue;
import com.sap.ip.bi.base.application.display.attributes.IAttributeIsEnabled;
import com.sap.ip.bi.base.application.display.attributes.IAttributeIsFocused;
import com.sap.ip.bi.base.application.display.attributes.IAttributeIsSelected;
import com.sap.ip.bi.base.application.display.attributes.IAttributePostfix;
import com.sap.ip.bi.base.application.display.attributes.IAttributePrefix;
import com.sap.ip.bi.base.application.display.attributes.IAttributeSemanticCellStyle;
import com.sap.ip.bi.base.application.display.attributes.IAttributeSignPresentation;
import com.sap.ip.bi.base.application.display.attributes.IAttributeSortDirection;
import com.sap.ip.bi.base.application.display.attributes.IAttributeStringValue;
import com.sap.ip.bi.base.application.display.attributes.IAttributeVAlign;
import com.sap.ip.bi.base.application.display.attributes.IAttributeValueException;
import com.sap.ip.bi.base.application.display.attributes.IAttributeValueType;
import com.sap.ip.bi.base.application.display.attributes.IAttributeZeroPresentation;
import com.sap.ip.bi.base.application.display.attributes.IXlsDateTimeInput;
import com.sap.ip.bi.base.application.display.attributes.IXlsDoubleInput;
import com.sap.ip.bi.base.application.display.attributes.IXlsIntegerInput;
import com.sap.ip.bi.base.application.display.features.IFeatureReset;
import com.sap.ip.bi.base.parameter.IAction;

/**
 * Mx Cell
 */
public interface IMxGridCell extends IAttributeVAlign, IAttributeHAlign, IAttributeSemanticCellStyle, IAttributeCustomCellStyle,
                                     IAttributeHierarchyType, IAttributeHierarchyLevel, IAttributeSortDirection, IAttributeDrillState,
                                     IAttributeAllBorderStyles, IAttributeBackgroundColorByRgb, IAttributeValueType,
                                     IAttributeValueException, IAttributeStringValue, IAttributeDoubleValue, IAttributeIntValue,
                                     IAttributeDateTimeValue, IAttributeDecimalPlaces, IAttributeZeroPresentation,
                                     IAttributeSignPresentation, IAttributePrefix, IAttributePostfix, IAttributeExceptionalDisplayValue,
                                     IAttributeIsEnabled, IAttributeIsSelected, IAttributeIsFocused, IXlsIntegerInput, IXlsDateTimeInput,
                                     IXlsDoubleInput, IAttributeContent, IAttributeDragDrop, IFeatureReset {

  /**
   * Only this class can create instances because the constructor is private. getName and toString
   * both return the constant's name, e.g. "HORIZONTAL_SELECTOR".
   */
  public static final class Type {
    public static Type STANDARD = new Type("STANDARD");
    public static Type HORIZONTAL_SELECTOR = new Type("HORIZONTAL_SELECTOR");
    public static Type VERTICAL_SELECTOR = new Type("VERTICAL_SELECTOR");

    private final String m_name;
    private Type(String name) { m_name = name; }
    public String getName() {return m_name;}
    public String toString() {return m_name;}
  }

  // copy content of another mx grid cell
  void copyFrom(IMxGridCell cell);

  Type getType();

  void setType(Type type);

  void setText(String text);
  String toPlainText();

  int getRowSpan();
  int getColSpan();

  void setRowSpan(int rowSpan);
  void setColSpan(int colSpan);

  /**
   * isHeaderCell has no matching setter in this interface, so the header status comes from the
   * implementing class.
   */
  boolean isPartOfSpan();
  boolean isHeaderCell();

  /**
   * Each direction keeps its own MxGridSpanState, so a cell can be START of a row span and NOSPAN
   * for columns at the same time.
   */
  MxGridSpanState getColSpanState();
  void setColSpanState(MxGridSpanState state);

  MxGridSpanState getRowSpanState();
  void setRowSpanState(MxGridSpanState state);

  void setOnClickAction(IAction action);
  IAction getOnClickAction();

  //////////////////////////////////////////
  //
  // exit vector
  //
  //////////////////////////////////////////
  IMxGridCell deepCopy();
  /**
   * Exit vector indexes are held as an int array; setExitVectorIndexArray sets the whole array in
   * one call, and addExitVectorIndex takes a single index.
   */
  int[] getExitVectorIndexArray();
  void setExitVectorIndexArray(int[] indexArray);
  void addExitVectorIndex(int index);
}
