package com.sap.ip.bi.alv.configuration.menu.api;

import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;

public interface IAlvMenuCheckBox extends IAlvMenuItem
{
  void bindChecked( final IWDAttributeInfo attr );
}
