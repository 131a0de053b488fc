package com.sap.ip.bi.bics.dataaccess.consumer.selector;

import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdKeyfigure;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ISelection;

/**
 * This interface defines the selector service API related
 * functionality of the structure member infrastructure.
 *
 */
public interface IStructureMember extends ICharacteristicMember {
	boolean hasSelection(); // we allow empty calculated key figures/restricted key figures
	/**
	 * Pair with hasSelection, since an empty member may have no selection.
	 */
	ISelection getSelection();
	
	boolean hasKeyfigure();  // there may be no key figure for calculated key figures
	/**
	 * Pair with hasKeyfigure before use.
	 */
	IMdKeyfigure getKeyfigure();
}
