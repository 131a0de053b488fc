/*
 * Import wizard for a .war/.jar archive with one OpenWarWizardPage. init creates the page, runs
 * the shared template's initialization and tells the page whether it succeeded. performFinish runs
 * the template's finish only when configured, with a wait cursor meanwhile, and succeeds when that
 * returns non-null.
 */
package com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.openWar;

import com.sap.ip.me.mdk.developmentTools.general.wizards.openArchive.OpenArchiveWizardTemplate;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.ui.IImportWizard;
import org.eclipse.ui.IWorkbench;

public class OpenWarWizard extends Wizard implements IImportWizard
{
  OpenWarWizardPage myPage;  
  /**
   * False makes the page show only a notice.
   */
  boolean configured;
  
  public OpenWarWizard()
  {
  }

  public boolean performFinish()
  {
      if( configured)
      {
          // Prepare for UI Waiting...
          Cursor c = new Cursor( getShell().getDisplay(), SWT.CURSOR_WAIT);
          getShell().setCursor( c);
  
          boolean res = OpenArchiveWizardTemplate.finishOpenArchivePage( myPage, getShell()) != null;

          // Let the UI redraw...                     
          c = new Cursor( getShell().getDisplay(), SWT.CURSOR_ARROW);
          getShell().setCursor( c);
          
          return res;
      }
    // Not configured: there is nothing to import, and returning true just closes the dialog.
    return true;
  }
  
  public void init(IWorkbench workbench, IStructuredSelection selection)
  {
    myPage = new OpenWarWizardPage();
    configured= OpenArchiveWizardTemplate.initalizeWizardPage( getShell(), myPage);
    myPage.setConfigured( configured);
  }

  public void addPages()
  {
      addPage(  myPage);
  }

}
