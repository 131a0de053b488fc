package com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.wizards.actions;

import org.eclipse.swt.dnd.DragSourceAdapter;
import org.eclipse.swt.dnd.DragSourceEvent;

/**
 * This class implements the drop action in the mit resource navigator. 
 */
public class PortalArchiveDropAction extends DragSourceAdapter {

    /* (non-Javadoc)
     * @see org.eclipse.swt.dnd.DragSourceAdapter#dragSetData(org.eclipse.swt.dnd.DragSourceEvent)
     */
    public void dragSetData(DragSourceEvent event) {
        // The inherited adapter method does nothing, so the event data is left unchanged.
        super.dragSetData(event);
    }

}
