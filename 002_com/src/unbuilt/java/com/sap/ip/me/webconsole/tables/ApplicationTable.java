/*
 * Maps one application's type, property and text elements onto a RawLine for the list view,
 * preferring change data over creation data when it is present.
 */
package com.sap.ip.me.webconsole.tables;

import com.sap.ip.me.webconsole.proxy.msd.MemsdType;
import com.sap.ip.me.webconsole.proxy.msd.Memsd_PropType;
import com.sap.ip.me.webconsole.proxy.msd.Memsd_TextType;

public class ApplicationTable {
    
  public RawLine createLine(MemsdType typeElement, Memsd_PropType propElement, Memsd_TextType textElement) {
    
    RawLine rawLine = new RawLine();
    
    // Any null element, or an empty name or version, yields a RawLine with every field "" rather
    // than null.
    if (typeElement == null
    ||  propElement == null
    ||  textElement == null
    ||  typeElement.getName().length() <= 0
    ||  typeElement.getVersion().length() <= 0)
      return rawLine;
    
    rawLine.setApplName(typeElement.getName());
    rawLine.setApplType(propElement.getValue());
    rawLine.setVersion(typeElement.getVersion());
    rawLine.setNameSpace(typeElement.getNamespace());
    
    // A missing modify date falls back to the creation date and time, so the line shows when the
    // application was created instead.
    if (typeElement.getModify_Date() != null) {
      rawLine.setChangeDate(typeElement.getModify_Date().toString());
      rawLine.setChangeTime(typeElement.getModify_Time().toString());
    }
    else {
      rawLine.setChangeDate(typeElement.getCreate_Date().toString());
      rawLine.setChangeTime(typeElement.getCreate_Time().toString());
    }
    
    rawLine.setApplText(textElement.getText());

    // The modifier counts only when its trimmed form is longer than one character, so a value like
    // "X" or " " falls back to the creator.
    if (typeElement.getModified_By().toString().trim().length() > 1)
      rawLine.setChangedBy(typeElement.getModified_By());
    else
      rawLine.setChangedBy(typeElement.getCreated_By());
      
    return rawLine;
  }
  
}
