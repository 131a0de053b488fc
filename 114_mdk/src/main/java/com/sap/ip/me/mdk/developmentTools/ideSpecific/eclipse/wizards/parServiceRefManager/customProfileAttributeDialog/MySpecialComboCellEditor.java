/*
 * Makes the combo editable and uses its text as the editor value, so text the user types reaches
 * the cell even when it is not among the items. Setting a value still accepts an item index, which
 * selects that item, while any other object is shown as text.
 */
package com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.parServiceRefManager.customProfileAttributeDialog;

import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.widgets.Composite;

/**
 * Editable combo cell editor whose value is the text in the combo, so that a value that is not
 * among the items can be typed in.
 */
public class MySpecialComboCellEditor extends ComboBoxCellEditor {

  public MySpecialComboCellEditor(Composite parent, String[] items) {
    // SWT.NONE, unlike SWT.READ_ONLY, leaves the combo editable so free text can be entered.
    super(parent, items, SWT.NONE);
  }

  /**
   * @return the text in the combo.
   */
  protected Object doGetValue() {
    // The cast holds because ComboBoxCellEditor builds its control as a CCombo.
    return ((CCombo) getControl()).getText();
  }

  /**
   * Takes the text to show, or an item index.
   */
  protected void doSetValue(Object value) {
    // An Integer goes to the superclass, which selects the item at that index. Anything else is
    // written as text, and null clears the field to an empty string.
    if (value instanceof Integer) {
      super.doSetValue(value);
    } else {
      ((CCombo) getControl()).setText(value == null ? "" : value.toString());
    }
  }
}
