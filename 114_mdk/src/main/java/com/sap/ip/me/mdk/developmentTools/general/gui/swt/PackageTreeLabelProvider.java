/*
 * Supplies the icons and display names for a tree of source folders and packages. Folders found in
 * the source-path array get the folder icon and the name at the same index of the names array.
 * Other folders show their own resource name, and any other element gets the package icon. Both
 * images are created once in the constructor and released through dispose, disposeImages or
 * finalization.
 */
package com.sap.ip.me.mdk.developmentTools.general.gui.swt;

import java.util.Arrays;
import java.util.HashSet;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.jdt.internal.ui.JavaPluginImages;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.swt.graphics.Image;

class PackageTreeLabelProvider implements ILabelProvider {

  /**
   * Parallel to sourcePaths: the name at index i labels the folder at index i.
   */
  private String[] sourceNames;
  private IFolder[] sourcePaths;

  /**
   * Set view of sourcePaths, so getImage and getText can test membership without scanning; it
   * relies on the folders' equals and hashCode.
   */
  final HashSet foldersAsSet;
  final Image packageImage;
  final Image folderImage;

  /**
   * Shared by dispose and finalize, so it can be reached from either path.
   */
  public void disposeImages() {
    if (packageImage != null) {
      packageImage.dispose();
    }
    if (folderImage != null) {
      folderImage.dispose();
    }
  }

  protected void finalize() throws Throwable {
    disposeImages();
  }

  public PackageTreeLabelProvider(String[] sourceNames, IFolder[] sourcePaths) {
    super();
    this.sourceNames  = sourceNames;
    this.sourcePaths = sourcePaths;
    foldersAsSet = new HashSet(Arrays.asList(sourcePaths));
    packageImage = JavaPluginImages.DESC_OBJS_PACKAGE.createImage();
    folderImage = JavaPluginImages.DESC_OBJS_PACKFRAG_ROOT.createImage();
   }

  public Image getImage(Object element) {
     if (foldersAsSet.contains(element)) {
       return folderImage;
    } else {
      return packageImage;
    }
  }

  public String getText(Object element) {
     if (element instanceof IFolder) {
        if (foldersAsSet.contains(element)) {
           // Linear search for the index of the matching source folder, whose name at the same
           // index is returned; an element equal to sourcePaths[1] yields sourceNames[1].
           int i = 0;
           for (; i < sourcePaths.length; i++) {
              if ( ((IResource)sourcePaths[i]).equals(element) ) {
                 break;
              }
           }
           return sourceNames[i];
        } else {
           IFolder iFolder = (IFolder)element;
           return ( (IResource)iFolder).getName();
        }
     } else {
        // A non-folder element produces "Error " followed by its class name instead of a label.
        StringBuffer buf = new StringBuffer();
        buf.append("Error ");
        buf.append(element.getClass().getName());
        return buf.toString();
     }

  }

  public void addListener(ILabelProviderListener listener) {
  }

  public void dispose() {
    disposeImages();
  }

  public boolean isLabelProperty(Object element, String property) {
    return false;
  }

  public void removeListener(ILabelProviderListener listener) {
  }

  }
