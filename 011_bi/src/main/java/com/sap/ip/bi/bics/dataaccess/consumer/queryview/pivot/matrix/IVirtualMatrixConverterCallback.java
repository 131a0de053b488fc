package com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.matrix;

import com.sap.ip.bi.base.application.display.layout.ILayoutInnerContent;
import com.sap.ip.bi.base.command.ICommandAction;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell;

/**
 * T h e V i r t u a l M a t r i x C o n v e r t e r C a l l b a c k IF is used as a callback
 * framework between a virtual matrix converter and a concrete ui converter which is responsible
 * for supplying information based on the cell type. Basic information like
 * input and output field grouping, selection information, message manager
 * handling is preserved in the virtual queryview converter while ui
 * framework specific information like document access or keyboard navigation
 * is preserved in the concrete implementation of the callback framework.
 *
 */
public interface IVirtualMatrixConverterCallback {

	//################################################
	//###### M e t h o d s ######
	//################################################

	ILayoutInnerContent[] createContent_DataInput(IPivotCell pivotCell, ITextContent textContent, int myBlockBound_I_id, int myFormattedBound_II_id, boolean isReadable);

	/**
	 * Unlike the data input variant, header content gets only the pivot cell, with no text
	 * content, bound ids or readability flag.
	 */
	ILayoutInnerContent[] createContent_HeaderInput(IPivotCell pivotCell);

	/**
	 * A blank span yields a single content element rather than an array.
	 */
	ILayoutInnerContent createContent_BlankSpan(IPivotCell pivotCell);

	/**
	 * The action is bound to key down in the UI-specific implementation.
	 */
	void registerOnKeyDown(ICommandAction commandAction);

	/*
	 *  register for tooltip
	 */
	void setToolTip(ITextContent textCellContent, String toolTip);
}
