/*
 * Provides File elements to a JFace tree viewer. getElements ignores the input and returns the
 * file system roots; getChildren lists a folder through the current filter and sorts it by name;
 * getText builds each label. The filter is read on every getChildren call, so setFilter affects
 * the nodes expanded after it.
 */
package com.sap.ip.me.mdk.developmentTools.general.gui.swt;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;
import java.util.Comparator;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Content and label provider for a tree of the whole file system. The input is ignored: the
 * roots are the file system roots, the children of a folder are the files the filter accepts,
 * sorted by name. Elements are <code>File</code> objects.
 */
class FullDirectoryInputAndLabelProvider extends LabelProvider implements ITreeContentProvider {

  private FileFilter filter;

  /**
   * Compares names without regard to case, so "a.txt" comes before "B.txt".
   */
  private static final Comparator BY_NAME = new Comparator() {
    public int compare(Object o1, Object o2) {
      return ((File) o1).getName().compareToIgnoreCase(((File) o2).getName());
    }
  };

  public FullDirectoryInputAndLabelProvider(FileFilter filter) {
    this.filter = filter;
  }

  /**
   * A null filter accepts every file.
   */
  public void setFilter(FileFilter filter) {
    this.filter = filter;
  }

  public Object[] getElements(Object inputElement) {
    File[] roots = File.listRoots();
    return roots == null ? new Object[0] : roots;
  }

  public Object[] getChildren(Object parentElement) {
    File[] children = ((File) parentElement).listFiles(filter);
    // listFiles gives null for a non-folder or a folder that cannot be read; an empty array shows
    // it as a leaf.
    if (children == null) {
      return new Object[0];
    }
    Arrays.sort(children, BY_NAME);
    return children;
  }

  public Object getParent(Object element) {
    return ((File) element).getParentFile();
  }

  public boolean hasChildren(Object element) {
    // The folder is not listed here, so a directory shows an expand marker even when the filter
    // leaves it empty.
    return ((File) element).isDirectory();
  }

  /**
   * A root has no name of its own, so it shows its path.
   */
  public String getText(Object element) {
    File f = (File) element;
    // Example: a root such as C:\ has an empty name, so the label is C:\.
    return f.getName().length() == 0 ? f.getPath() : f.getName();
  }

  public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
  }
}
