package com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.parServiceRefManager.customProfileAttributeDialog;

import com.sap.ip.me.mdk.developmentTools.general.AbstractProfile;
import com.sap.ip.me.mdk.developmentTools.general.wizards.parServiceRefManager.ICustomProfileStringLiterals;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * Describes the behaviour of the Dialog for the customprofile attributes
 * 
 * @see CustomProfileAttributesComposite
 */
public class CustomProfileAttributesDialog extends Dialog implements ICustomProfileStringLiterals {
  /**
   * The composite edits this same profile object directly.
   */
  private final AbstractProfile profile;
  
  private Object project;

  private CustomProfileAttributesComposite customProfileAttributesComposite;

  /**
   * Initializes the dialog
   * 
   * @param parentShell
   *          parent of the newly created dialog
   */
  public CustomProfileAttributesDialog(Shell parentShell, AbstractProfile profile, Object project) {
    super(parentShell);
    this.project = project;
    this.profile = profile;
    // resizable dialog with a title bar
    setShellStyle(SWT.TITLE | SWT.RESIZE);
  }

  /**
   * Configures the shell of the dialog
   * 
   * @param newShell
   */
  protected void configureShell(Shell newShell) {
    super.configureShell(newShell);
    newShell.setText("Profile Property Settings");
    // Fixed initial size; the RESIZE style lets the user change it.
    newShell.setSize(500, 500);
  }

  /**
   * Creates the content of the dialog
   * 
   * @param parent
   * @return the created object
   */
  protected Control createDialogArea(Composite parent) {
    customProfileAttributesComposite = new CustomProfileAttributesComposite(parent, profile, project);
    customProfileAttributesComposite.setLayoutData(new GridData(GridData.FILL_BOTH));
    return customProfileAttributesComposite;
  }
  
  /**
   * The field values must be read before close(), which disposes the widgets. Cancel skips this
   * step, but table edits and component type changes have already reached the profile.
   */
  protected void okPressed() {
    customProfileAttributesComposite.putSettingsInProfile();
    setReturnCode(OK);
    close();
  }
}
