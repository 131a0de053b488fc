/*
 * Stateless line in which every getter returns a constant: null for objects, strings and children,
 * 0 for index and type, and false for isFolder. Subclasses can override single getters to supply
 * real values while keeping the rest empty.
 */
package com.sap.ip.bi.base.application.display.list.impl;

import com.sap.ip.bi.base.application.display.element.IDisplayElement;
import com.sap.ip.bi.base.application.display.list.ILineElement;
import com.sap.ip.bi.base.command.ICommandSequence;

public class LineElementDefault implements ILineElement {

  @Override
  public String getId() {
    return null;
  }

  @Override
  public String getName() {
    return null;
  }

  @Override
  public String getText() {
    return null;
  }

  @Override
  public String getDescription() {
    return null;
  }

  @Override
  public String getText(String columnName) {
    return null;
  }

  @Override
  public String getDescription(String columnName) {
    return null;
  }

  @Override
  public IDisplayElement getUiElement(String columnName) {
    return null;
  }

  @Override
  public String getImageURL() {
    return null;
  }

  @Override
  public String getImageURL(String columnName) {
    return null;
  }

  @Override
  public Object getCustomObject() {
    return null;
  }

  @Override
  public ICommandSequence getCommandSequence() {
    return null;
  }

  @Override
  public String getClientJavascriptFunction() {
    return null;
  }

  @Override
  public ILineElement[] getChildren() {
    // Returns null here, while LineElement returns an empty array, so callers that loop over
    // children of either class must check for null.
    return null;
  }

  @Override
  public boolean isFolder() {
    return false;
  }

  /**
   * Index and type are 0 here, while a new LineElement reports -1 for both.
   */
  @Override
  public int getIndex() {
    return 0;
  }

  @Override
  public byte getTypeSignature() {
    return 0;
  }

  @Override
  public Comparable getSortingObject(String columnName) {
    return null;
  }
}
