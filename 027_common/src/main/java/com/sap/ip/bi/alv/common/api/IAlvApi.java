package com.sap.ip.bi.alv.common.api;

import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;

public interface IAlvApi
{

  void releaseConfiguration();

  ALVSettings getALVSettings();

  /**
   * The accessor is called with the row facade and this column id to compute the column's
   * read-only value.
   */
  void addCalculatedAttribute(final String id, final String text, final IAlvReadonlyAttributeAccessor accessor);

  /**
   * Takes addMenuOption explicitly; the three-argument form leaves that choice to the
   * implementation.
   */
  void addCalculatedAttribute(final String id,
                              final String text,
                              final IAlvReadonlyAttributeAccessor accessor,
                              final boolean addMenuOption);

  /**
   * Is used to modify filter status: activates and deactivates filter.
   */
  boolean toggleFilter();

  /**
   * The extension is typed as Object, so its type is not checked at compile time.
   */
  void addPatternOVSExtension(String attributeName, Object extension);

  /** Forces the service to be executed again. */
  void forceServiceExecution();

  /**
   * Returns the personalization id of the component.
   */
  String getPersonalizationId();

  /**
   * Sets the personalization id of the component.
   */
  void setPersonalizationId(final String personalizationId);

  /**
   * Returns the name of the column the specified {@link IWDViewElement} belongs to.
   */
  String getColumnNameOfViewElement(final IWDViewElement element);

  IWDAttributeInfo getAttributeInfoForOVS(String attributeName);
}
