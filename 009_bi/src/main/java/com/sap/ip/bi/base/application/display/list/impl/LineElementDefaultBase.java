/*
 * Writable-interface version of the constant line. It inherits every getter from
 * LineElementDefault, and every setter throws UnsupportedOperationException. The object can
 * therefore be passed wherever an ILineElementBase is required, while its values stay null, 0 or
 * false.
 */
package com.sap.ip.bi.base.application.display.list.impl;

import com.sap.ip.bi.base.application.display.element.IDisplayElement;
import com.sap.ip.bi.base.application.display.list.ILineElementBase;
import com.sap.ip.bi.base.command.ICommandSequence;

public class LineElementDefaultBase extends LineElementDefault implements ILineElementBase {

  @Override
  public void setCommandSequence(ICommandSequence sequence) {
    // Throwing instead of ignoring the call makes any attempt to store data fail at once, rather
    // than letting the value be lost without notice.
    throw new UnsupportedOperationException();
  }

  @Override
  public void setCustomObject(Object obj) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void setDescription(String text) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void setId(String id) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void setImageURL(String imageUrl) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void setImageURL(String columnName, String imageUrl) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void setIndex(int index) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void setName(String name) {
    throw new UnsupportedOperationException();
  }

  /**
   * Both text setters throw, including the one-argument form that LineElement routes to the
   * default column.
   */
  @Override
  public void setText(String text) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void setText(String columnName, String text) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void setDescription(String columnName, String text) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void setTypeSignature(byte type) {
    throw new UnsupportedOperationException();
  }

  /**
   * The per-column setters throw as well, so code that fills columns must either know the concrete
   * type or catch the exception.
   */
  @Override
  public void setUiElement(String columnName, IDisplayElement uiElement) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void setSortingObject(String columnName, Comparable sortingObject) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void setClientJavascriptFunction(String functionName) {
    throw new UnsupportedOperationException();
  }
}
