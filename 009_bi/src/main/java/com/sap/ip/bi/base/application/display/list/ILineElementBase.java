/*
 * Adds setters to the read-only line view so that a line can be built up step by step.
 * One-argument setters change a single value, and two-argument setters write one value into the
 * named column.
 */
package com.sap.ip.bi.base.application.display.list;

import com.sap.ip.bi.base.application.display.element.IDisplayElement;
import com.sap.ip.bi.base.command.ICommandSequence;

/**
 * List element interface.
 */
public interface ILineElementBase extends ILineElement {
  void               setId(String id);
  void               setName(String name);
  void               setText(String text);
  void               setDescription(String text);
  void               setTypeSignature(byte type);
  void               setIndex(int index);
  void               setImageURL(String imageUrl);
  void               setCustomObject(Object obj);
  void               setCommandSequence(ICommandSequence sequence);
  void               setText(String columnName, String text);
  void               setDescription(String columnName, String text);
  void               setUiElement(String columnName, IDisplayElement uiElement);
  void               setImageURL(String columnName, String imageUrl);
  /**
   * The sort key is held per column, so one line can carry a different Comparable for each column
   * it appears in.
   */
  void               setSortingObject(String columnName, Comparable sortingObject);
  void               setClientJavascriptFunction(String functionName);
}
