/*
 * Wraps a read-only JFace combo cell editor whose value is an item index, and converts between
 * that index and the item text. getIndex maps a string to its index, and getSelection maps the
 * current index back to a string, so callers can work in strings on both sides.
 */
package com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.parServiceRefManager.customProfileAttributeDialog;

import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * Read-only combo cell editor that also answers with the chosen item itself.
 */
public class MyComboBoxCellEditor extends ComboBoxCellEditor {

  public MyComboBoxCellEditor(Composite parent, String[] items) {
    // SWT.READ_ONLY stops the user from typing in the combo, so the editor's value stays an index
    // into the items rather than free text.
    super(parent, items, SWT.READ_ONLY);
  }

  /**
   * @return the index of the item equal to <code>item</code>, or -1.
   */
  public int getIndex(String item) {
    String[] items = getItems();
    // Linear search with equals, so duplicate items give the first match: items {"a","b","a"} and
    // "a" give 0. A null item never equals an entry and gives -1.
    for (int i = 0; i < items.length; i++) {
      if (items[i].equals(item)) {
        return i;
      }
    }
    return -1;
  }

  /**
   * @return the selected item, or null if none is selected.
   */
  public String getSelection() {
    Object value = getValue();
    // ComboBoxCellEditor keeps its value as an Integer index. Any other value, such as null,
    // counts as no selection.
    if (!(value instanceof Integer)) {
      return null;
    }
    int index = ((Integer) value).intValue();
    String[] items = getItems();
    // A negative index or one at or past the end of the items gives null instead of an
    // ArrayIndexOutOfBoundsException.
    if (index < 0 || index >= items.length) {
      return null;
    }
    return items[index];
  }
}
