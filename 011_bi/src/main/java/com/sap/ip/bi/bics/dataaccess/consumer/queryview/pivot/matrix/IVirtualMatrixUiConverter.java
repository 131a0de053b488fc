package com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.matrix;

import com.sap.ip.bi.base.application.display.attributes.GenericAlignment;
import com.sap.ip.bi.base.application.display.control.IUniqueId;
import com.sap.ip.bi.base.application.display.dragdrop.IDragDropDef;
import com.sap.ip.bi.base.application.display.element.IDisplayElement;
import com.sap.ip.bi.base.application.display.layout.ILayoutInnerContent;
import com.sap.ip.bi.base.application.display.matrix.IMxGridMatrix;
import com.sap.ip.bi.base.application.display.text.ITextCtrl;
import com.sap.ip.bi.base.service.objectfactory.CustomObjectFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.settings.IPivotObjectFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.settings.IPivotTableSettings;

/**
 * Grid matrix that converts a virtual matrix into UI content. The concrete UI work is delegated to
 * the callback given by setCallback.
 */
public interface IVirtualMatrixUiConverter extends IMxGridMatrix {

	//################################################
	//###### C o n s t a n t s ######
	//################################################

	public static final CustomObjectFactory<IVirtualMatrixUiConverter> FACTORY = CustomObjectFactory.create("BICS", "PIVOT_TABLE_UICONVERTER");

	//################################################
	//###### M e t h o d s ######
	//################################################

	/**
	 * Setup: After creation of the matrix UI converter its callback implementations for both section IV and the rest of the UI matrix
	 * are injected which does the very tasks of a concrete converter implementation;
	 */
	public void setup(IVirtualMatrix virtualMatrix, IUniqueId virtualMatrixUiConverterRegisteredId, String myPivotTableMessageId, IPivotTableSettings pivotTableSettings,
	                  IVirtualLineSelectionState virtualLineSelectionState, IPivotObjectFactory objectFactory);

	/**
	 * The callback is supplied apart from setup and provides the UI-framework-specific content.
	 */
	public void setCallback(IVirtualMatrixConverterCallback callback);

	/**
	 * Text control for the cell at the given row and column of the converted matrix.
	 */
	public ITextCtrl fetchText(int row, int column);

	/**
	 * Layout content for the converted matrix, returned as one array.
	 */
	public ILayoutInnerContent[] fetchLayoutArray();

	/**
	 * The display element was created for access to frame relevant user interaction
	 * It has the same unique id as the converter matrix
	 */
	public IUniqueId getEventReceiverId();

	/**
	 * Drag and Drop definition for recycling of Pivot Table information
	 */
	public IDragDropDef getRecycleDragDropDef();

	/**
	 * Fetch layout for a read-write section II cell
	 */
	public ILayoutInnerContent fetchInnerContent(IDisplayElement textContent, boolean isReadable, GenericAlignment contentAlignment);

	/**
	 * Pivot object factory used by this converter. setup receives one as its last argument.
	 */
	public IPivotObjectFactory getConverterFactory();
}
