/*
 * Container for types and layout children, kept in the order they are added, with an optional
 * onLoad attribute.
 */
package com.sap.ip.mmr.graphics;

public class Layouts
  extends GraphicElement
  implements ILayouts {
  public static final String ATTRIBUTE_ONLOAD = "onLoad";

  public ITypes createTypes(String type) {
    ITypes types = new Types(type);
    addTypes(types);
    return types;
  }

  public void addTypes(ITypes types) {
  	children.add(types);
  }

  public ILayout createLayout(String layoutData) {
    ILayout layout = new Layout(layoutData);
    addLayout(layout);
    return layout;
  }

  public void addLayout(ILayout layout) {
  	children.add(layout);
  }

  /**
   * This uses put rather than setProperty, but a null value still throws a NullPointerException
   * from the underlying Hashtable.
   */
  public void setOnLoad(String onLoad) {
      attributes.put(ATTRIBUTE_ONLOAD, onLoad);
  }

  public String getOnLoad() {
      return attributes.getProperty(ATTRIBUTE_ONLOAD);
  }
}
