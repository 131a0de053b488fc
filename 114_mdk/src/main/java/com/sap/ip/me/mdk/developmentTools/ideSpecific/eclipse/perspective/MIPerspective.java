/*
 * Builds the initial layout of the Mobile Infrastructure perspective: a tabbed folder left of the
 * editor area, a second folder beneath that folder, a console view below the editor, and two
 * shortcut entries.
 */
package com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.perspective;

import org.eclipse.ui.IFolderLayout;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;

/** Class implementing the Mobile Infrastructure perspective */
public class MIPerspective implements IPerspectiveFactory {
    
    public static final String ID_MI_VIEW = "org.eclipse.jdt.ui.PackageExplorer";

    public void createInitialLayout(IPageLayout layout) {
        String editorArea = layout.getEditorArea();

        // The new folder takes the left 25% of the space the editor area had, and the editor keeps
        // the rest.
        IFolderLayout topLeft =
            layout.createFolder("topLeft", IPageLayout.LEFT, 0.25f, editorArea); //$NON-NLS-1$
        topLeft.addView("com.sap.ip.me.mdk.developmentTools.view");
        topLeft.addView("org.eclipse.jdt.ui.PackageExplorer");
        topLeft.addView(IPageLayout.ID_PROJECT_EXPLORER);

        // Splitting with BOTTOM at 0.80 leaves topLeft the upper 80% and gives bottomLeft the
        // lower 20%; the console below the editor is split the same way.
        IFolderLayout bottomLeft =
            layout.createFolder(
                "bottomLeft",
                IPageLayout.BOTTOM,
                0.80f,
                "topLeft"); //$NON-NLS-1$
        bottomLeft.addView(IPageLayout.ID_OUTLINE);
        bottomLeft.addView(IPageLayout.ID_PROP_SHEET);

        layout.addView(
            "org.eclipse.debug.ui.ConsoleView",
            IPageLayout.BOTTOM,
            0.80f,
            editorArea);

        layout.addPerspectiveShortcut("org.eclipse.jdt.ui.PackageExplorer");
        layout.addPerspectiveShortcut("org.eclipse.jdt.ui.JavaPerspective");

    }

}
