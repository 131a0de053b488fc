/*
 * Turns graphics on or off and chooses the AlvGraphicsType used, IGS or Flash.
 */
package com.sap.ip.bi.alv.configuration.api;

public interface IAlvGraphics
{
  void setEnabled( final boolean enabled );
  
  boolean getEnabled();
  
  void setGraphicsType(final AlvGraphicsType graphicsType);
  
  AlvGraphicsType getGraphicsType();
}
