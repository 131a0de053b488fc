/*
 * Import wizard for a .par archive with a single OpenParWizardPage: init creates the page and lets
 * the shared template initialize it, addPages registers it, and performFinish hands it to the
 * template and reports success when that returns non-null.
 */
package com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.openPar;

import com.sap.ip.me.mdk.developmentTools.general.wizards.openArchive.OpenArchiveWizardTemplate;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.IImportWizard;
import org.eclipse.ui.IWorkbench;

public class OpenParWizard extends Wizard implements IImportWizard
{
  OpenParWizardPage myPage;
  
  public OpenParWizard()
  {
  }

  public boolean performFinish()
  {
      return OpenArchiveWizardTemplate.finishOpenArchivePage( myPage, getShell()) != null;      
  }
  
  
  public void init(IWorkbench workbench, IStructuredSelection selection)
  {
    myPage = new OpenParWizardPage();
    OpenArchiveWizardTemplate.initalizeWizardPage( getShell(), myPage);
  }

  public void addPages()
  {
      addPage(  myPage);
  }

}
