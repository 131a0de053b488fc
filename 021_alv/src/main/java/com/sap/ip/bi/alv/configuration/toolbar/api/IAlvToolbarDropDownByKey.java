/*
 * Application toolbar dropdown with a label; its selected key is bound to an attribute.
 */
package com.sap.ip.bi.alv.configuration.toolbar.api;

import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;

public interface IAlvToolbarDropDownByKey extends IAlvApplicationToolbarItem
{
  void setLabelText( final String labelText );

  void bindSelectedKey( final IWDAttributeInfo attr );
}
