/*
 * Integer field editor for a TCP port that accepts only whole numbers from 0 through 65535.
 * checkState reads the text control directly, clears the error message for an in-range number, and
 * otherwise shows a fixed range message. Text that does not parse is also logged before the
 * message is shown.
 */
package com.sap.ip.me.mdk.developmentTools.general.gui.swt;

import com.sap.ip.me.mdk.developmentTools.general.wizards.configurationWizard.IConfigurationWizardStringLiterals;

import org.eclipse.jdt.internal.ui.JavaPlugin;
import org.eclipse.jface.preference.IntegerFieldEditor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * Field editor for a TCP port number.
 */
public class TCPPortFieldEditor
    extends IntegerFieldEditor
    implements IConfigurationWizardStringLiterals {

  public TCPPortFieldEditor(String name,
                            String labelText,
                            Composite parent) {
    super(name, labelText, parent);
  }

  protected boolean checkState() {
    Text text = this.getTextControl();

    // Before the text control exists, the state counts as invalid.
    if (text == null) {
      return false;
    }

    String numberString = text.getText();
    try {
      // Examples: "8080" passes, while "70000" and "-1" parse but fail the range check; empty
      // text, spaces or decimals throw NumberFormatException.
      int number = Integer.valueOf(numberString).intValue();
      // check that address is in the valid range
      if (number >= 0 &&
          number <= 65535) {
        clearErrorMessage();
        return true;
      } else {
        showErrorMessage();
        return false;
      }

    } catch (NumberFormatException ex) {
      JavaPlugin.log(ex);
      showErrorMessage();
      return false;
    }
  }

  public void showErrorMessage() {
    showErrorMessage("TCP port addresses must be numbers in the range of 0 to 65535");
  }

}
