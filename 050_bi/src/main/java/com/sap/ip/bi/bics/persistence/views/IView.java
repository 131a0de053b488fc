/*
 * Read-only access to a stored view: four getters and no setters, with the definition exposed as
 * an OutputStream rather than as parsed content.
 */
package com.sap.ip.bi.bics.persistence.views;

import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelectorServiceDescriptionGeneric;

import java.io.OutputStream;

/**
 * A stored view: its name and text, the service description of the selector it was saved from
 * and its definition.
 */
public interface IView
{
  public String getName();

  public String getText();

  public ISelectorServiceDescriptionGeneric<? extends ISelector> getServiceDescription();

  /**
   * @return the stream the stored definition was written to
   */
  public OutputStream getDefinition();
}
