/*
 * Builds a property page that shows and saves the profiles of the selected project. createContents
 * returns a progress-monitor wrapper and gives it a runnable that finds the project, loads its
 * current profiles through the factory and builds the profile composite inside the wrapper. The
 * runnable stores that composite in profileComposite. performApply and performOk hand saving to
 * that composite, so saving can only happen once the runnable has built it.
 */
package com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.parServiceRefManager;

import com.sap.ip.me.mdk.developmentTools.general.AbstractProfiles;
import com.sap.ip.me.mdk.developmentTools.general.api.OpentoolsFactory;
import com.sap.ip.me.mdk.developmentTools.general.gui.swt.ProgressMonitorWrapperComposite;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.internal.ui.JavaPlugin;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.dialogs.PropertyPage;

public class ParServiceProfilePropertyPage extends PropertyPage {

  /**
   * Set only by the control-builder runnable and null until that runnable runs, which is why
   * performApply checks it.
   */
  private ParServiceProfileComposite profileComposite;

  protected Control createContents(final Composite parent) {
    final ProgressMonitorWrapperComposite progressMonitor = new ProgressMonitorWrapperComposite(parent, SWT.NULL,
        "Please wait a moment ... ");
    progressMonitor.setControlBuilder(new Runnable() {
      /*
       * (non-Javadoc)
       * 
       * @see java.lang.Runnable#run()
       */
      public void run() {
        IProject project = null;
        IAdaptable element = getElement();
        // The element may adapt to a plain project or only to a Java project; the Java project
        // route covers the second case.
        project = (IProject)element.getAdapter(IProject.class);
        if (project == null) {
          IJavaProject jProject = (IJavaProject)element.getAdapter(IJavaProject.class);
          project = jProject.getProject();
        }
        AbstractProfiles profiles = null;
        try {
          // A failure here is logged and profiles stays null, so the composite is still built but
          // receives null profiles.
          profiles = OpentoolsFactory.getEPInstance().getCurrentProfiles(project);
        } catch (Exception e) {
          JavaPlugin.log(e);
        }
        profileComposite = new ParServiceProfileComposite(progressMonitor, profiles, project);
      }
    });
    return progressMonitor;
  }

  /**
   * @see org.eclipse.jface.preference.PreferencePage#performApply()
   */
  protected void performApply() {
    if (profileComposite != null) {
      profileComposite.finishAndSaveProfiles();
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.jface.preference.IPreferencePage#performOk()
   */
  public boolean performOk() {
    performApply();
    // Reports success whether or not a save took place.
    return true;
  }

}
