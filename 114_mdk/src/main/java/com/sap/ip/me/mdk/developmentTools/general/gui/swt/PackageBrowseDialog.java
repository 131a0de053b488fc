/*
 * JFace dialog that shows a single-selection tree of the folders under a set of source roots, lets
 * the user pick one as a Java package and, from a context menu, create new subpackage folders
 * beneath it. The tree's selection listener keeps selectedFolder current; getSelectedPackage walks
 * from it up the parent chain to the nearest source root to build the package segments.
 * handleAddPackageHere uses those segments as the fixed prefix in a PackageInputDialog before
 * creating the typed folders. Source paths and names are read by createDialogArea when the dialog
 * is created, so the setters must run before create or open.
 */
package com.sap.ip.me.mdk.developmentTools.general.gui.swt;

import com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.MIPlugin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.StringTokenizer;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;

public class PackageBrowseDialog extends Dialog {

    IFolder[] sourcePaths;

    String[] sourcePathsNames;

    /**
     * Same folders as sourcePaths, kept as a set so getSelectedPackage can test each ancestor for
     * being a source root; setSourcePaths rebuilds it.
     */
    private HashSet/* <IFolder> */sourcePathsSet;

    Tree tree;

    TreeViewer treeViewer;

    IFolder selectedFolder;

    private static final String INVALID_PACKAGE_NAME_MESSAGE = "Name must be a valid Java package name fragment";

    public PackageBrowseDialog(final Shell parentShell, final IFolder[] sourcePaths,
            final String[] sourcePathsNames) {
        super(parentShell);
        this.setShellStyle(SWT.TITLE | SWT.RESIZE);
        this.sourcePaths = sourcePaths;
        this.sourcePathsNames = sourcePathsNames;
        // Built from the constructor array and rebuilt by setSourcePaths.
        sourcePathsSet = sourcePaths == null ? new HashSet() : new HashSet(Arrays.asList(sourcePaths));
    }

    /**
     * @param parent
     */
    public PackageBrowseDialog(final Shell parent, final IFolder[] sourcePaths) {
        // Without names, createDialogArea later derives them from each folder's project-relative
        // path.
        this(parent, sourcePaths, null);
    }

    /**
     * The display name for each folder is its path relative to its project, so a folder src/main
     * in a project yields "src/main".
     */
    private static String[] createSourcePathNamesFromFileNames(IFolder[] files) {
        String[] retVal = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            retVal[i] = files[i].getProjectRelativePath().toString();
        }
        return retVal;
    }

    /**
     * @param parent
     */
    public PackageBrowseDialog(final Shell parent) {
        // Leaves sourcePaths null, so setSourcePaths has to be called before the dialog is
        // created.
        this(parent, null);
    }

    /**
     * Sets the source paths. Note: length of each array must be equal and the
     * names must be unique
     * 
     * @param sourcePaths the source paths, must not be null.
     */
    public void setSourcePaths(final IFolder[] sourcePaths) {
        if (sourcePaths == null) {
            throw new IllegalArgumentException("Null is not supported here");
        }
        // Compares lengths only when names were already set; with the one-argument constructor,
        // call this before setSourcePathsNames, whose length check reads sourcePaths.
        if (sourcePathsNames != null && sourcePathsNames.length != sourcePaths.length) {
            throw new ArrayIndexOutOfBoundsException("The size of the arrays does not match: "
                    + sourcePaths.length + " against " + sourcePathsNames.length + " names");
        }
        this.sourcePaths = sourcePaths;
        this.sourcePathsSet = new HashSet(Arrays.asList(sourcePaths));
    }

    /**
     * Sets the names of the source paths. Note: length of each array must be equal and the names
     * must be unique
     * 
     * @param sourcePathsNames
     */
    public void setSourcePathsNames(final String[] sourcePathsNames) {
        if (sourcePathsNames == null) {
            throw new IllegalArgumentException("Null is not supported here");
        }
        if (sourcePathsNames.length != sourcePaths.length) {
            throw new ArrayIndexOutOfBoundsException("The size of the arrays does not match: "
                    + sourcePaths.length + " against " + sourcePathsNames.length + " names");
        }
        this.sourcePathsNames = sourcePathsNames;
    }

    protected Control createDialogArea(final Composite parent) {
        Composite retVal = new Composite(parent, SWT.NONE);

        // Fills in missing names before the label provider is built, so the label provider gets a
        // name array even when none was supplied.
        if (sourcePathsNames == null) {
            sourcePathsNames = createSourcePathNamesFromFileNames(sourcePaths);
        }

        retVal.setLayout(new GridLayout(1, true));

        Label text = new Label(retVal, SWT.NONE);
        text.setText("Please select a package of your choice");
        text.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING
                | GridData.HORIZONTAL_ALIGN_BEGINNING | GridData.GRAB_HORIZONTAL));

        // Instantiate the tree
        tree = new Tree(retVal, SWT.SINGLE);
        treeViewer = new TreeViewer(this.tree);
        // Set adequate layout data for the list view
        GridData layoutData = new GridData(GridData.FILL_BOTH);
        // Preferred tree size in pixels; FILL_BOTH still lets the tree grow with the resizable
        // shell.
        layoutData.heightHint = 300;
        layoutData.widthHint = 400;
        this.tree.setLayoutData(layoutData);

        // create the label provider and set the content provider
        treeViewer.setLabelProvider(new PackageTreeLabelProvider(sourcePathsNames, sourcePaths));
        treeViewer.setContentProvider(new PackageTreeContentProvider());
        // Hash lookup lets refresh and setSelection in handleAddPackageHere find the tree items
        // for folder elements quickly.
        treeViewer.setUseHashlookup(true);
        // The input is the root array itself; how it becomes tree nodes is left to
        // PackageTreeContentProvider.
        treeViewer.setInput(sourcePaths);

        // register selection listener
        treeViewer.addSelectionChangedListener(new ISelectionChangedListener() {
            public void selectionChanged(final SelectionChangedEvent event) {
                handleSelectionChanged(event);
            }
        });

        // register context menu manager
        MenuManager mm = new MenuManager();
        // The menu is emptied before every showing and rebuilt by the listener, so the add action
        // appears only while a folder is selected.
        mm.setRemoveAllWhenShown(true);
        mm.addMenuListener(new IMenuListener() {
            public void menuAboutToShow(final IMenuManager manager) {
                if (null != selectedFolder) {
                    manager.add(new Action() {
                        public String getText() {
                            return "add package here";
                        }

                        public void runWithEvent(final Event event) {
                            handleAddPackageHere();
                        }
                    });
                }
            }
        });
        tree.setMenu(mm.createContextMenu(tree));

        return retVal;
    }

    /**
     * The prefix shows the selected package with trailing dots, so {"com","foo"} gives "com.foo."
     * and a selected source root gives "". The typed text is split on spaces and dots, so
     * "bar.baz" creates folder bar under the selection and baz under bar, skipping any that
     * already exist.
     */
    final void handleAddPackageHere() {
        // get the name
        String[] packName = getSelectedPackage();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < packName.length; i++) {
            sb.append(packName[i]);
            sb.append('.');
        }

        PackageInputDialog inputDialog = new PackageInputDialog(getShell(), sb.toString(), "");
        if (inputDialog.open() == Dialog.OK) {
            final String packageNameFragment = inputDialog.getValue();

            final StringTokenizer packageNameTok = new StringTokenizer(packageNameFragment, " .");
            IFolder currentFolder = selectedFolder;
            try {
                while (packageNameTok.hasMoreTokens()) {
                    final String fragment = packageNameTok.nextToken();
                    currentFolder = currentFolder.getFolder(fragment);
                    if (!currentFolder.exists()) {
                        // Force and local are true and no progress monitor is passed; a
                        // CoreException here leaves any folders created earlier in the loop in
                        // place.
                        currentFolder.create(true, true, null);
                    }
                }

                // Refreshing the selected folder shows the new subtree; selecting the deepest new
                // folder also fires the selection listener, which moves selectedFolder there.
                treeViewer.refresh(selectedFolder);
                treeViewer.setSelection(new StructuredSelection(currentFolder), true);
            } catch (CoreException e) {
                // A failure is reported in an error dialog that carries the exception under a
                // WARNING status, and this dialog stays open.
                String message = "An error occured creating subpackage " + packageNameFragment
                        + " .";
                ErrorDialog ed = new ErrorDialog(getShell(), "Error", message, new Status(
                        Status.WARNING, MIPlugin.getPluginID(), 0, message, e), 0);
                ed.open();
            }
        }
    }

    private void handleSelectionChanged(SelectionChangedEvent event) {
        ISelection selection = event.getSelection();
        if (!(selection instanceof IStructuredSelection)) {
            // this should not happen since we registered a sync. structured selection listener
            return;
        }
        IStructuredSelection structuredSelection = (IStructuredSelection) selection;
        // An empty selection yields null, which hides the context menu action and makes
        // getSelectedPackage return null.
        IFolder selectedFolder = (IFolder) structuredSelection.getFirstElement();

        this.selectedFolder = selectedFolder;
    }

    private int selectedFolderIndex = -1;

    public int getSelectedFolderIndex() {
        return selectedFolderIndex;
    }

    /**
     * Null while the index is -1, otherwise the source root at that index.
     */
    public IFolder getSelectedRootFolder() {
        if (getSelectedFolderIndex() == -1) {
            return null;
        }
        return sourcePaths[getSelectedFolderIndex()];
    }

    /**
     * Returns the name of the selected packages.
     * 
     * @return the array of package names or null, if no folder is selected.
     */
    public String[] getSelectedPackage() {
        if (null == selectedFolder) {
            return null;
        }
        // otherwise, collect the names of the selected packages
        ArrayList/* <String> */packageNames = new ArrayList();

        // Each name is inserted at the front so segments come out root-first: selecting
        // src/com/foo under root src adds foo then com and returns {"com","foo"}, while selecting
        // src itself returns an empty array.
        IContainer folderNow = selectedFolder;
        while (!sourcePathsSet.contains(folderNow)) {
            packageNames.add(0, folderNow.getName());
            folderNow = folderNow.getParent();
        }

        return (String[]) packageNames.toArray(new String[packageNames.size()]);
    }
}
