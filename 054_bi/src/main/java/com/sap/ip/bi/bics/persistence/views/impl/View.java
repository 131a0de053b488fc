/*
 * Holds a loaded view in final fields: its name, its description text, the service description
 * rebuilt from stored properties, and the stream that received the definition bytes.
 */
package com.sap.ip.bi.bics.persistence.views.impl;

import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelectorServiceDescriptionGeneric;
import com.sap.ip.bi.bics.persistence.views.IView;

import java.io.OutputStream;

public class View
  implements IView
{
  private final String name;
  private final String text;
  private final ISelectorServiceDescriptionGeneric<? extends ISelector> serviceDescription;
  private final OutputStream out;

  View(String name, String text, ISelectorServiceDescriptionGeneric<? extends ISelector> serviceDescription, OutputStream out)
  {
    this.name = name;
    this.text = text;
    this.serviceDescription = serviceDescription;
    this.out = out;
  }

  public String getName() {
    return this.name;
  }

  public String getText() {
    return this.text;
  }

  public ISelectorServiceDescriptionGeneric<? extends ISelector> getServiceDescription() {
    return this.serviceDescription;
  }

  /**
   * Returns the same stream that was passed in. For ViewPersistenceService.getView(String), this
   * is a ByteArrayOutputStream that already holds the definition.
   */
  public OutputStream getDefinition() {
    return this.out;
  }
}
