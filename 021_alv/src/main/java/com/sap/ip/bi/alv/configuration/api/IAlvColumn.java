/*
 * Declares one ALV table column. It gives access to the column's fixed name, its cell editor and
 * header, and its layout settings: visibility, position, width, explanation, horizontal alignment,
 * cell design, fixed position and accessibility description. It can also sort or filter the column
 * by a context attribute.
 */
package com.sap.ip.bi.alv.configuration.api;

import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableCellDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableColumnFixedPosition;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableColumnHAlign;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;

public interface IAlvColumn
{
  /**
   * Only a getter exists, so the column name cannot be changed through this interface.
   */
  String getColumnName();

  /**
   * Returned as the common IAlvColumnCellEditor type, which IAlvButton, IAlvCaption, IAlvCheckbox,
   * IAlvInputField and the other editor interfaces here extend.
   */
  IAlvColumnCellEditor getColumnCellEditor();

  void setVisible( final WDVisibility visible );

  WDVisibility getVisible();

  void setPosition( final int position );

  int getPosition();

  void setWidth( final java.lang.String width );

  java.lang.String getWidth();

  void setExplanation( final java.lang.String explanation );

  java.lang.String getExplanation();

  void setHAlign( final WDTableColumnHAlign hAlign );

  WDTableColumnHAlign getHAlign();

  void setCellDesign( final WDTableCellDesign cellDesign );

  WDTableCellDesign getCellDesign();

  /**
   * Only cell design, fixed position and accessibility description can be bound to context
   * attributes; visibility, position, width, explanation and alignment take fixed values only.
   */
  void bindCellDesign( final IWDAttributeInfo node );

  String bindingOfCellDesign();

  void setFixedPosition( final WDTableColumnFixedPosition fixedPosition );

  WDTableColumnFixedPosition getFixedPosition();

  void bindFixedPosition( final IWDAttributeInfo node );

  String bindingOfFixedPosition();

  void setAccessibilityDescription( final java.lang.String accessibilityDescription );

  java.lang.String getAccessibilityDescription();

  void bindAccessibilityDescription( final IWDAttributeInfo node );

  String bindingOfAccessibilityDescription();

  IAlvColumnHeader getHeader();

  /**
   * filterBy and sortBy each take an attribute's info rather than a value, and neither offers a
   * getter to read the setting back.
   */
  void filterBy(final IWDAttributeInfo info) ;

  void sortBy(final IWDAttributeInfo info) ;
}
