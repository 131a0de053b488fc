/*
 * Mutable list line that keeps its single values (id, name, index, type, custom object, command
 * sequence, script function) in plain fields. All per-column values live in a lazily created map
 * from column name to ColumnContent. The no-argument text and image accessors use the "default"
 * column, while the no-argument description accessors use the text slot of the "defaultDesc"
 * column. Instances come from the static create methods, which set id, name and default text,
 * because the constructor is protected. This line never has children.
 */
package com.sap.ip.bi.base.application.display.list.impl;

import com.sap.ip.bi.base.application.display.element.IDisplayElement;
import com.sap.ip.bi.base.application.display.list.ILineElement;
import com.sap.ip.bi.base.application.display.list.ILineElementBase;
import com.sap.ip.bi.base.command.ICommandSequence;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * List element class.
 */
public class LineElement implements ILineElementBase {
  /**
   * Holder for the values of one column; getColumnContent creates an instance on first access of a
   * column name, so all of its fields start as null.
   */
  class ColumnContent {
    String m_text;
    String m_description;
    IDisplayElement m_uiElement;
    String m_imageURL;
    Comparable m_sortingObject;
  }

  /**
   * Both default column names are set here and are final, so every no-argument text, image and
   * description call on an instance uses the same map keys.
   */
  protected LineElement() {this.m_defaultColumnName = DEFAULT_COLUMN_NAME; this.m_defaultDescriptionName = DEFAULT_DESC_COLUMN_NAME;}
  /**
   * Uses the decimal form of the number as id, name and text, e.g. 42 gives "42" for all three.
   */
  public static LineElement createWithId(int id){String idS = Integer.toString(id);return createWithIdNameText(idS, idS, idS);}
  public static LineElement createWithId(String id){return createWithIdNameText(id, id, id);}
  /**
   * Joins the id and the number with no separator, e.g. ("row", 7) gives "row7", and uses the
   * result as id, name and text.
   */
  public static LineElement createWithIdConcat(String id, int idI){
    // The builder is fetched from BiStringBuilderFactory and finished with resolveAndRelease,
    // which yields the joined string; the parameter id is then reassigned to that string.
    id = BiStringBuilderFactory.getNextAvailable(LineElement.class)
                               .append(id)
                               .append(idI)
                               .resolveAndRelease();
    return createWithIdNameText(id, id, id);
  }
  /**
   * Works like the number version but for strings, e.g. ("a", "b") gives "ab"; the overloads for
   * three to five parts differ only in how many parts are appended.
   */
  public static LineElement createWithIdConcat(String id, String id2){
    id = BiStringBuilderFactory.getNextAvailable(LineElement.class)
                               .append(id)
                               .append(id2)
                               .resolveAndRelease();
    return createWithIdNameText(id, id, id);
  }
  public static LineElement createWithIdConcat(String id, String id2, String id3){
    id = BiStringBuilderFactory.getNextAvailable(LineElement.class)
                               .append(id)
                               .append(id2)
                               .append(id3)
                               .resolveAndRelease();
    return createWithIdNameText(id, id, id);
  }
  public static LineElement createWithIdConcat(String id, String id2, String id3, String id4){
    id = BiStringBuilderFactory.getNextAvailable(LineElement.class)
                               .append(id)
                               .append(id2)
                               .append(id3)
                               .append(id4)
                               .resolveAndRelease();
    return createWithIdNameText(id, id, id);
  }
  public static LineElement createWithIdConcat(String id, String id2, String id3, String id4, String id5){
    id = BiStringBuilderFactory.getNextAvailable(LineElement.class)
                               .append(id)
                               .append(id2)
                               .append(id3)
                               .append(id4)
                               .append(id5)
                               .resolveAndRelease();
    return createWithIdNameText(id, id, id);
  }
  /**
   * Id and name are the same value; only the default column text can differ.
   */
  public static LineElement createWithIdText(String id, String text){return createWithIdNameText(id, id, text);}
  /**
   * Goes through the public setters, so the text lands in the default column's ColumnContent and
   * the first call creates the column map.
   */
  public static LineElement createWithIdNameText(String id, String name, String text){
    LineElement lineElement = new LineElement();
    lineElement.setId(id);
    lineElement.setName(name);
    lineElement.setText(text);
    return lineElement;
  }
  public final void setId(String id){this.m_id = id;}
  /**
   * Falls back to the name when no id was set, so an element with a null id still reports its
   * name; the result is null only when both are null.
   */
  public final String getId(){
    if(this.m_id != null)
      return this.m_id;
    else
      return this.getName();
  }
  public void setIndex(int index){this.m_index = index;}
  public int getIndex(){return this.m_index;}
  public void setTypeSignature(byte type){this.m_type = type;}
  public byte getTypeSignature(){return this.m_type;}
  public final String getName(){return this.m_strName;}
  public final void setName(String name){this.m_strName = name;}
  public final Object getCustomObject(){return this.m_customObject;}
  public final void setCustomObject(Object obj){this.m_customObject = obj;}
  public final ICommandSequence getCommandSequence(){return this.m_commandSequence;}
  public final void setCommandSequence(ICommandSequence sequence){this.m_commandSequence = sequence;}
  /**
   * Every per-column getter goes through getColumnContent, so reading an unknown column creates
   * and stores an empty entry and returns null instead of failing.
   */
  public final String getText(String columnName){return this.getColumnContent(columnName).m_text;}
  public final void setText(String columnName, String text){this.getColumnContent(columnName).m_text = text;}
  public void setDescription(String columnName, String text) {this.getColumnContent(columnName).m_description = text;}
  public String getDescription(String columnName) { return this.getColumnContent(columnName).m_description; }
  /**
   * Creates the map on first use and adds an empty ColumnContent for any missing key; a null
   * column name also works as a key, because HashMap accepts null keys.
   */
  private ColumnContent getColumnContent(String columnName){
    if(m_columnContent == null)
      m_columnContent = new HashMap<String, ColumnContent>();
    ColumnContent cc = m_columnContent.get(columnName);
    if(cc == null){
      cc = new ColumnContent();
      m_columnContent.put(columnName, cc);
    }
    return cc;
  }
  public final IDisplayElement getUiElement(String columnName){return this.getColumnContent(columnName).m_uiElement;}
  public final void setUiElement(String columnName, IDisplayElement uiElement){this.getColumnContent(columnName).m_uiElement = uiElement;}
  /**
   * The no-argument text is the text slot of the "default" column, so getText() returns the same
   * value as getText("default").
   */
  public final String getText(){String name = this.getDefaultColumnName();return this.getText(name);}
  public final void setText(String text){String name = this.getDefaultColumnName();this.setText(name, text);}
  /**
   * The description is stored in the text slot of the "defaultDesc" column, not its description
   * slot. getText("defaultDesc") sees it; getDescription("defaultDesc") does not.
   */
  public final void setDescription(String text){this.setText(this.m_defaultDescriptionName, text);}
  public final String getDescription(){return this.getText(this.m_defaultDescriptionName);}
  private final String getDefaultColumnName(){return this.m_defaultColumnName;}
  public final String getImageURL(String columnName){return this.getColumnContent(columnName).m_imageURL;}
  public Comparable getSortingObject(String columnName) {return this.getColumnContent(columnName).m_sortingObject;}
  public void setSortingObject(String columnName, Comparable sortingObject) {this.getColumnContent(columnName).m_sortingObject = sortingObject;}
  public final void setImageURL(String columnName, String imageUrl){this.getColumnContent(columnName).m_imageURL = imageUrl;}
  public final String getImageURL(){String name = this.getDefaultColumnName();return this.getImageURL(name);}
  public final void setImageURL(String imageUrl){String name = this.getDefaultColumnName();this.setImageURL(name, imageUrl);}
  /**
   * Returns a new empty array on each call, never null, which matches isFolder returning false.
   */
  public final ILineElement[] getChildren(){return new ILineElement[0];}
  public final boolean isFolder(){return false;}
  public final void setClientJavascriptFunction(String functionName){this.m_clientJavascriptFunction = functionName;}
  public final String getClientJavascriptFunction(){return this.m_clientJavascriptFunction;}

  @Override
  public String toString() {
    BiStringBuilder buffer = BiStringBuilderFactory.getNextAvailable(LineElement.class, 1000);
    buffer.append("Name: ");
    buffer.append(m_strName);
    buffer.append("\r\n==========================\r\n");
    if(m_columnContent != null){
      // Copies the entries to an array before looping. The output has one "column = text" line per
      // column in HashMap order, so the order is not fixed, and descriptions, images and sort keys
      // are left out.
      Map.Entry[] entryArray = m_columnContent.entrySet().toArray(new Map.Entry[0]);
      for (Map.Entry element : entryArray) {
        String key = (String)element.getKey();
        ColumnContent value = (ColumnContent)element.getValue();
        buffer.append(key);
        buffer.append(" = ");
        buffer.append(value.m_text);
        buffer.append("\r\n");
      }
    }
    return buffer.resolveAndRelease();
  }

  /**
   * Map keys used by the no-argument accessors; a caller passing "default" or "defaultDesc" as the
   * column name reaches the same entries.
   */
  private static final String DEFAULT_COLUMN_NAME = "default";
  private static final String DEFAULT_DESC_COLUMN_NAME = "defaultDesc";
  /**
   * Null until the first per-column access; toString checks for null here so that printing does
   * not create the map.
   */
  private Map<String, ColumnContent> m_columnContent;
  private final String m_defaultColumnName;
  private final String m_defaultDescriptionName;
  private String m_id;
  /**
   * Index and type start at -1 until a setter is called.
   */
  private int     m_index = -1;
  private byte    m_type  = -1;
  private String  m_strName;
  private Object  m_customObject;
  private ICommandSequence m_commandSequence;
  private String  m_clientJavascriptFunction;
}
