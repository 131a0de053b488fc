package com.sap.ip.me.mdk.developmentTools.general.gui;

public interface Labeled {

  /**
   * LabeledThingsGroup calls this with the largest minimum label width in its group.
   */
  void setLabelWidth(int lw);
  
  /**
   * Get the minimumLabelWidth of this control.
   */
  int getMinimumLabelWidth();
}
