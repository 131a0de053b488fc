/*
 * Reuses the JDT Package Explorer as the Mobile Infrastructure view, changing only what happens
 * when the selection changes.
 */
package com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.view;

import com.sap.ip.me.mdk.util.Strings;

import org.eclipse.jdt.internal.ui.packageview.PackageExplorerPart;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbenchPartSite;

/** Class implementing the Mobile Infrastructure view */
public class MIView extends PackageExplorerPart {

    private IWorkbenchPartSite thisSite;

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.ISelectionChangedListener#selectionChanged(org.eclipse.jface.viewers.SelectionChangedEvent)
     */
    public void selectionChanged(SelectionChangedEvent selectionEvent) {
        // Selection events are only logged in their string form through Strings.logging; super is
        // not called, so the inherited selection handling does not run here.
        Strings.logging(selectionEvent.toString());
    }

    public void createPartControl(Composite comp) {
        // Building the tree widget is left entirely to the parent class.
        super.createPartControl(comp);

    }

    /* (non-Javadoc)
     * @see org.eclipse.ui.part.IPage#setFocus()
     */
    public void setFocus() {
        super.setFocus();
    }

}
