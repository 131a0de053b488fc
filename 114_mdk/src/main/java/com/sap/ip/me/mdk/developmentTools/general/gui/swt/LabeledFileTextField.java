package com.sap.ip.me.mdk.developmentTools.general.gui.swt;

import com.sap.ip.me.mdk.util.Files;

import org.eclipse.swt.widgets.Composite;

/**
 * Special case of <code>LabeledTextField</code> which contains an extra validation step for file names. It
 * indicates a fault if the field is empty and empty names are not allowed, or if the value is not a legal
 * file name.
 *
 */
public class LabeledFileTextField extends LabeledTextField implements Validateable {

  /**
   * By default an empty name passes the emptiness check; see setEmptyFileNameAllowed.
   */
  boolean isEmptyFileNameAllowed = true;

  /**
   * Constructor.
   *
   * @param composite
   * @param style
   * @param labelText
   */
  public LabeledFileTextField(Composite composite, int style, String labelText) {
    super(composite, style, labelText);
  }

  /**
   * Returns null when the value is acceptable, otherwise a message naming the field by its label
   * text.
   */
  public String validate() {
    String filename = getValue();
    if (!isEmptyFileNameAllowed ){
      // A value of only whitespace counts as empty.
      if (filename == null || filename.trim().equals("")) {
        return getLabelText() + " cannot be empty.";
      }
    }
    // This check runs even when empty names are allowed. So a null or blank value is still passed
    // to Files.isValidFileName, which decides the result.
    if (!Files.isValidFileName(filename)) {
      return getLabelText() + " must contain a legal filename.";
    }
    return null;
  }

  public void setEmptyFileNameAllowed(boolean isEmptyFileNameAllowed) {
    this.isEmptyFileNameAllowed = isEmptyFileNameAllowed;
  }
}
