package com.sap.ip.bi.alv.configuration.services.api;

import com.sap.ip.bi.alv.configuration.api.IAlvHierarchyColumn;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;

/**
 * Hierarchy row arrangement over a recursive data node: the hierarchy column shows the tree.
 */
public interface IAlvHierarchy extends IAlvRowArrangement
{
  /**
   * controlClass is the cell editor interface of the column, e.g. IAlvCaption or IAlvTextView.
   */
  IAlvHierarchyColumn setHierarchyColumn( final IWDAttributeInfo attr, final Class controlClass );
}
