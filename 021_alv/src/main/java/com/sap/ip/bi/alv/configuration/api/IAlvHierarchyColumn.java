/*
 * Declares a hierarchy column. It has a cell editor, a header, visibility, width, explanation,
 * cell design and symbol design. Its expanded, children-loaded and leaf states come from context
 * attributes. Unlike IAlvColumn it has no name, position, alignment, sorting or filtering.
 */
package com.sap.ip.bi.alv.configuration.api;

import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableCellDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableHierarchySymbolDesign;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;

public interface IAlvHierarchyColumn
{
  IAlvColumnCellEditor getColumnCellEditor();

  IAlvColumnHeader getHeader();

  /**
   * Expanded, children-loaded and is-leaf have no setters or getters; they are supplied only by
   * binding, and each bindingOf method reads the binding back.
   */
  void bindExpanded( final IWDAttributeInfo node );

  String bindingOfExpanded();

  void bindChildrenLoaded( final IWDAttributeInfo node );

  String bindingOfChildrenLoaded();

  void bindIsLeaf( final IWDAttributeInfo node );

  String bindingOfIsLeaf();

  void setVisible( final WDVisibility visible );

  WDVisibility getVisible();

  void setWidth( final java.lang.String width );

  java.lang.String getWidth();

  void setExplanation( final java.lang.String explanation );

  java.lang.String getExplanation();

  /**
   * Cell design can be set or bound, while visibility, width and explanation take only fixed
   * values.
   */
  void setCellDesign( final WDTableCellDesign cellDesign );

  WDTableCellDesign getCellDesign();

  void bindCellDesign( final IWDAttributeInfo node );

  String bindingOfCellDesign();

  /**
   * Symbol design has only a setter and getter and cannot be bound.
   */
  void setSymbolDesign( final WDTableHierarchySymbolDesign symbolDesign );

  WDTableHierarchySymbolDesign getSymbolDesign();

}
