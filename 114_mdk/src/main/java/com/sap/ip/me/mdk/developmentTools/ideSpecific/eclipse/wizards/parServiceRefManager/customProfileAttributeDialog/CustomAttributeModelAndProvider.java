/*
 * Acts as content provider, label provider and change listener for a table of one profile's custom
 * attributes. The constructor registers it for the profile's property changes and dispose
 * unregisters it, so the viewer must dispose it to stop the notifications. When the profile
 * reports a change, propertyChange rebuilds a name-sorted copy of the attributes and then resets
 * the viewer's input to itself. Resetting the input makes the viewer fetch rows again through
 * getElements and labels through getColumnText.
 */
package com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.parServiceRefManager.customProfileAttributeDialog;

import com.sap.ip.me.mdk.developmentTools.general.AbstractCustomProfileAttribute;
import com.sap.ip.me.mdk.developmentTools.general.AbstractProfile;
import com.sap.ip.me.mdk.util.Strings;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.graphics.Image;

class CustomAttributeModelAndProvider implements ITableLabelProvider, IStructuredContentProvider,
PropertyChangeListener {
  
  /**
   * Sorted copy of the profile's attributes, built by refresh and null until the first property
   * change.
   */
  private List customProfileAttributes;
  private AbstractProfile profile;
  /**
   * Viewer to refresh on profile changes; when it is null, a change only rebuilds the sorted list.
   */
  private TableViewer tableViewer;
  
  public CustomAttributeModelAndProvider(AbstractProfile profile, TableViewer viewer) {
    tableViewer = viewer;
    this.profile = profile;
    // From here until dispose runs, the profile holds a reference to this object.
    profile.addPropertyChangeListener(this);
  }
  /* (non-Javadoc)
   * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
   */
  public Image getColumnImage(Object element, int columnIndex) {
    return null;
  }

  /* (non-Javadoc)
   * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
   */
  public String getColumnText(Object element, int columnIndex) {
    // Logs once per cell, so a table of 4 attributes and 6 columns logs 24 times per full redraw.
    Strings.logging("getColumnText-----------------");
    AbstractCustomProfileAttribute attribute = null;
    if(element instanceof AbstractCustomProfileAttribute){
      attribute = (AbstractCustomProfileAttribute)element;
      // Six columns: name, value, inheritance, personalization, description and plain description;
      // any index outside 0 to 5 yields null.
      switch(columnIndex){
        case 0 : return attribute.getName();
        case 1 : return attribute.getValue();
        case 2 : return attribute.getInheritance();
        case 3 : return attribute.getPersonalization();
        case 4 : return attribute.getDescription();
        case 5 : return attribute.getPlainDescription();
        default : return null;
      }
    } else {
      // Rows that are not attributes show the literal "leer".
      return "leer";
    }
  }

  /* (non-Javadoc)
   * @see org.eclipse.jface.viewers.ILabelProvider#addListener(org.eclipse.jface.viewers.ILabelProviderListener)
   */
  public void addListener(ILabelProviderListener listener) {
  }

  /* (non-Javadoc)
   * @see org.eclipse.jface.viewers.IBaseLabelProvider#dispose()
   */
  public void dispose() {
    profile.removePropertyChangeListener(this);
  }

  /* (non-Javadoc)
   * @see org.eclipse.jface.viewers.IBaseLabelProvider#isLabelProperty(java.lang.Object, java.lang.String)
   */
  public boolean isLabelProperty(Object element, String property) {
    return false;
  }

  /* (non-Javadoc)
   * @see org.eclipse.jface.viewers.IBaseLabelProvider#removeListener(org.eclipse.jface.viewers.ILabelProviderListener)
   */
  public void removeListener(ILabelProviderListener listener) {
  }

  /* (non-Javadoc)
   * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
   */
  public Object[] getElements(Object inputElement) {
    if(inputElement instanceof AbstractProfile){
      // Reads from the viewer's input, which may be a different profile from the one passed to the
      // constructor.
      AbstractProfile profile = (AbstractProfile)inputElement;
      Set atts = profile.getCustomAttributes();
      // Row order follows the set's iteration order, not the sorted list that refresh keeps.
      return atts.toArray(new Object[atts.size()]);
    } else {
      return null;
    }
  }
  /* (non-Javadoc)
   * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
   */
  public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
  }
  
  
  private void refresh() {
    customProfileAttributes = new ArrayList(profile.getCustomAttributes());
    // Sorts by attribute name in String natural order, so "B" comes before "a".
    Collections.sort(customProfileAttributes, new Comparator() {
      public int compare(Object o1, Object o2) {
        return ((AbstractCustomProfileAttribute)o1).getName().compareTo(((AbstractCustomProfileAttribute)o2).getName());
      }
    });
  }
  
  public void propertyChange(PropertyChangeEvent evt) {
    refresh();
    if (tableViewer != null) {
      // Setting the same input again makes the viewer call inputChanged and reload all rows and
      // labels.
      tableViewer.setInput(tableViewer.getInput());
    }
  }
  
}
