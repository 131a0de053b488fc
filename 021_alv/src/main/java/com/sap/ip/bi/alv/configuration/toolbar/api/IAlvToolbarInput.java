/*
 * Application toolbar input field with a label; its value is bound to an attribute.
 */
package com.sap.ip.bi.alv.configuration.toolbar.api;

import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;

public interface IAlvToolbarInput extends IAlvApplicationToolbarItem
{
  void setLabelText( final String labelText );

  void bindValue( final IWDAttributeInfo attr );
}
