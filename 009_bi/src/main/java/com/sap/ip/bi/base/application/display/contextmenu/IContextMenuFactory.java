package com.sap.ip.bi.base.application.display.contextmenu;

import com.sap.ip.bi.base.command.ICommunicationProcessor;

/**
 * Interface implemented by generators of context menu types.
 * <br/>
 */
public interface IContextMenuFactory {

	/**
	 * Creates a contextMenuAction for an element.
	 * 
	 * @param processor The command processor which handles the actions on the new object tree.
	 * @param element some element for which context menu should be created
	 * @return The contextMenuAction created for the element.
	 */
	IContextMenuAction createContextMenuAction(ICommunicationProcessor processor, Object element);
	
    /**
     * Creates a contextMenuAction for an element specifying the element type.
     * @param element some element for which context menu should be created
     * @param aspect the element type
     * @return The contextMenuAction created for the element.
     */    
	IContextMenuAction createContextMenuAction(Object element, String aspect);
}
