/*
 * Provides Eclipse folders to a JFace tree. The input must be an IFolder array, whose entries
 * become the roots, and a folder's children are only the folders among its members, so files never
 * appear.
 */
package com.sap.ip.me.mdk.developmentTools.general.gui.swt;

import java.util.ArrayList;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jdt.internal.ui.JavaPlugin;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Content of the package tree: the input is the array of source folders, the children of a
 * folder are its sub-folders (the packages).
 */
class PackageTreeContentProvider implements ITreeContentProvider {

  public Object[] getElements(Object inputElement) {
    return (IFolder[]) inputElement;
  }

  /**
   * A folder whose members cannot be read is logged and shown without children.
   */
  public Object[] getChildren(Object parentElement) {
    ArrayList folders = new ArrayList();
    try {
      IResource[] members = ((IFolder) parentElement).members();
      for (int i = 0; i < members.length; i++) {
        if (members[i] instanceof IFolder) {
          folders.add(members[i]);
        }
      }
    } catch (CoreException e) {
      // The error is logged and not rethrown, so the tree still draws and the folder shows as
      // empty.
      JavaPlugin.log(e);
    }
    return folders.toArray();
  }

  public Object getParent(Object element) {
    return ((IResource) element).getParent();
  }

  public boolean hasChildren(Object element) {
    // Lists the members to answer, so a folder that holds only files gets no expand marker.
    return getChildren(element).length > 0;
  }

  public void dispose() {
  }

  public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
  }
}
