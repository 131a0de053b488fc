/*
 * Read-only view of one list line: its id, name, index and type signature, and per-column text,
 * description, display element, image URL and sort key. It also exposes an optional command
 * sequence, a client script function name and child lines.
 */
package com.sap.ip.bi.base.application.display.list;

import com.sap.ip.bi.base.application.display.element.IDisplayElement;
import com.sap.ip.bi.base.command.ICommandSequence;

/**
 * List element read only interface.
 */
public interface ILineElement {
  String  getId();
  String  getName();
  String  getText();
  String  getDescription();
  String  getDescription(String columnName);
  String  getText(String columnName);
  byte    getTypeSignature();
  int     getIndex();
  IDisplayElement getUiElement(String columnName);
  Comparable getSortingObject(String columnName);
  String  getImageURL();
  String  getImageURL(String columnName);
  Object  getCustomObject();
  ICommandSequence getCommandSequence();
  String  getClientJavascriptFunction();
  ILineElement[] getChildren();
  boolean isFolder();
}
