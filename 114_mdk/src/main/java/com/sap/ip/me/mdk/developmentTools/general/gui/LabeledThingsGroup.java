package com.sap.ip.me.mdk.developmentTools.general.gui;

import java.util.ArrayList;

import org.eclipse.jdt.internal.ui.JavaPlugin;

/**
 * Manages a group of items that place text labels next to some other controls and thus need to align their label fields for a better appearance.
 *
 */
public class LabeledThingsGroup {

  private ArrayList targets = new ArrayList();

  public void add(Labeled labeled){
    targets.add(labeled);
  }

  /**
   * Two passes: the first finds the largest minimum label width, and the second applies it to
   * every member so all labels line up. An empty group does nothing. Entries that are not Labeled
   * are logged and skipped in both passes.
   */
  public void alignTextFields(){
    // Starting at zero means the shared width is never negative.
    int maxLabelWidth = 0;
    for (int i = 0, ii = targets.size(); i < ii; i++) {
      try {
        Labeled ltf = (Labeled)targets.get(i);
        if (ltf.getMinimumLabelWidth() > maxLabelWidth){
          maxLabelWidth = ltf.getMinimumLabelWidth();
        }
      }
      catch (ClassCastException cce){
        JavaPlugin.log(cce);
      }
    }
    for (int i = 0, ii = targets.size(); i < ii; i++) {
      try {
        Labeled ltf = (Labeled)targets.get(i);
        ltf.setLabelWidth(maxLabelWidth);
      }
      catch (ClassCastException cce){
        JavaPlugin.log(cce);
      }
    }
  }
}
