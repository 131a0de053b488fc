/*
 * A composite that sends its setFocus and forceFocus calls on to a target control chosen after
 * construction.
 */
package com.sap.ip.me.mdk.developmentTools.general.gui.swt;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * A composite that passes focus to a delegate control.
 */
public class FocusDelegatingComposite extends Composite {

  private Control myFocusTarget;

  /**
   * Constructor
   */
  public FocusDelegatingComposite(Composite parent, int style) {
    super(parent, style);
  }

  public void setMyFocusTarget(Control target){
    myFocusTarget = target;
  }

  /**
   * setMyFocusTarget must be called before any focus request. Without a target, both methods fail
   * with a NullPointerException.
   */
  public boolean setFocus() {
    return myFocusTarget.setFocus();
  }

  public boolean forceFocus() {
    return myFocusTarget.forceFocus();
  }
}
