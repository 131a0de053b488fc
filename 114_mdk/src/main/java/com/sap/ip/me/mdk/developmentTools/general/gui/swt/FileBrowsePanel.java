/*
 * Shows files and directories in an SWT tree whose content and labels both come from one provider
 * built around a file filter. The constructor creates the tree, viewer and provider in that order
 * and fills the tree once. Changing the filter rebuilds the tree, and listeners are informed of
 * selection changes through the viewer.
 */
package com.sap.ip.me.mdk.developmentTools.general.gui.swt;

import java.io.File;
import java.io.FileFilter;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;

/**
 * Tree panel for browsing files and directories.
 * 
 */
public class FileBrowsePanel {

  final TreeViewer tv;
  final Tree control;
  final FullDirectoryInputAndLabelProvider provider;

  private static final FileFilter ACCEPT_EVERYTHING_FILTER = new FileFilter() {
    public boolean accept(File pathname) {
      return true;
    }
  };

  public FileBrowsePanel(Composite parent, int treeStyle, FileFilter filterForDisplay) {
    // A null filter becomes one that accepts every file, so the provider always gets a filter
    // here.
    if (filterForDisplay == null){
      filterForDisplay = ACCEPT_EVERYTHING_FILTER;
    }
    control = new Tree(parent, treeStyle);
    tv = new TreeViewer(control);
    provider = new FullDirectoryInputAndLabelProvider(filterForDisplay);
    tv.setLabelProvider(provider);
    tv.setContentProvider(provider);
    refreshTree();
  }


  /**
   * Sets a fresh input so the tree is rebuilt from the provider.
   */
  private void refreshTree() {
    tv.setInput(new Object());
  }

  public Composite getControl() {
    return this.control;
  }

  public void setFilter(FileFilter filter) {
    // The provider takes the new filter first, then the tree is reset so entries from the old
    // filter are not left on display. Unlike the constructor, this passes null through unchanged.
    provider.setFilter(filter);
    refreshTree();
  }

  public void addSelectionChangedListener(ISelectionChangedListener selectionChangedListener) {
    tv.addSelectionChangedListener(selectionChangedListener);
  }

  public IStructuredSelection getSelection() {
    // The cast holds because a TreeViewer returns a structured selection.
    return (IStructuredSelection) tv.getSelection();
  }
}
