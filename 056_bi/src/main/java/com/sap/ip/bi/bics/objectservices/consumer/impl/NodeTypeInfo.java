/*
 * Plain holder that pairs a node type's localization key with its mime reference.
 */
package com.sap.ip.bi.bics.objectservices.consumer.impl;

public class NodeTypeInfo
{
  public String localizationRef;

  public String mimeRef;
}
