/*
 * Supplies both the rows and the cell texts for a table of profiles. getElements turns an
 * AbstractProfiles input into its profile list, and getColumnText maps each profile to three
 * columns. Images, listeners and disposal do nothing, so the provider holds no state and one
 * instance can serve as both content and label provider of the same viewer.
 */
package com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.parServiceRefManager;

import com.sap.ip.me.mdk.developmentTools.general.AbstractProfile;
import com.sap.ip.me.mdk.developmentTools.general.AbstractProfiles;

import java.util.List;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.graphics.Image;

class ProfilesTableContentAndLabelProvider implements ITableLabelProvider, IStructuredContentProvider {

  /* (non-Javadoc)
   * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
   */
  public Image getColumnImage(Object element, int columnIndex) {
    return null;
  }

  /* (non-Javadoc)
   * @see org.eclipse.jface.viewers.ILabelProvider#addListener(org.eclipse.jface.viewers.ILabelProviderListener)
   */
  public void addListener(ILabelProviderListener listener) {
  }

  /* (non-Javadoc)
   * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
   */
  public Object[] getElements(Object inputElement) {
    // Any other input, null included, yields an empty array, so the table shows no rows instead of
    // failing.
    if(inputElement instanceof AbstractProfiles){
      AbstractProfiles profiles = (AbstractProfiles)inputElement;
      List profilesList = profiles.getProfiles();
      // Copies the list into a new array sized to its length, so later changes to the list show
      // only after the viewer refreshes.
      return profilesList.toArray(new Object[profilesList.size()]);
    } else {
      return new Object[0];
    }
  }

  /* (non-Javadoc)
   * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
   */
  public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
  }

  /* (non-Javadoc)
   * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
   */
  public String getColumnText(Object element, int columnIndex) {
    if(element instanceof AbstractProfile){
      AbstractProfile profile = (AbstractProfile)element;
      // Column order is fixed as 0 name, 1 component type and 2 class name, so a table with a
      // fourth column would show "?" there.
      switch(columnIndex){
        case 0: return profile.getName();
        case 1: return profile.getComponentType();
        case 2: return profile.getClassName();        
        default: return "?"; //$NON-NLS-1$
      }
    } else {
      // Rows that are not profiles get an empty label rather than null.
      return ""; //$NON-NLS-1$
    }
  }

  /* (non-Javadoc)
   * @see org.eclipse.jface.viewers.IBaseLabelProvider#dispose()
   */
  public void dispose() {
  }

  /* (non-Javadoc)
   * @see org.eclipse.jface.viewers.IBaseLabelProvider#isLabelProperty(java.lang.Object, java.lang.String)
   */
  public boolean isLabelProperty(Object element, String property) {
    // False tells the viewer that no property change alters a label, so labels update only on a
    // refresh.
    return false;
  }

  /* (non-Javadoc)
   * @see org.eclipse.jface.viewers.IBaseLabelProvider#removeListener(org.eclipse.jface.viewers.ILabelProviderListener)
   */
  public void removeListener(ILabelProviderListener listener) {
  }

}
