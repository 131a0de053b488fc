/*
 * Declares an image cell editor. Height, width, source and border can each be set as a fixed value
 * or bound to a context attribute. It can also carry a single menu, managed by addMenu, getMenu
 * and destroyMenu.
 */
package com.sap.ip.bi.alv.configuration.api;

import com.sap.ip.bi.alv.configuration.menu.api.IAlvMenu;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;

public interface IAlvImage
  extends
    IAlvColumnCellEditor
{
  void setHeight( final java.lang.String height );

  java.lang.String getHeight();

  void bindHeight( final IWDAttributeInfo node );

  String bindingOfHeight();

  /**
   * Height and width are Strings while border is an int, so only border is numeric.
   */
  void setWidth( final java.lang.String width );

  java.lang.String getWidth();

  void bindWidth( final IWDAttributeInfo node );

  String bindingOfWidth();

  void setSource( final java.lang.String source );

  java.lang.String getSource();

  void bindSource( final IWDAttributeInfo node );

  String bindingOfSource();

  void setBorder( final int border );

  int getBorder();

  void bindBorder( final IWDAttributeInfo node );

  String bindingOfBorder();

  /**
   * addMenu takes an id and returns the IAlvMenu to configure; getMenu reads the menu back and
   * destroyMenu removes it.
   */
  IAlvMenu addMenu( final java.lang.String id );

  IAlvMenu getMenu();

  void destroyMenu();

}
