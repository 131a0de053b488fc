/*
 * Lays form elements out one after another in the order they are created. Each create method
 * builds a text, label, icon, header, action or nested grid or flow layout, appends it to the list
 * inherited from ALVFormLayout and returns it for further setup, so the call order fixes the
 * element order. Nested layouts let grids and flows form a tree.
 */
package com.sap.ip.bi.alv.common.alvforms;

/**
 * Class to define a flow layout without RootUI5Element dependencies (UI5 or Webdynpro)
 * 
 */
public class ALVFormFlowLayout extends ALVFormLayout {

	// -----------------------------------------------------------------------

	protected ALVFormFlowLayout() {
		super();
	}

	// -----------------------------------------------------------------------

	public IALVFormElement getElement(int iCol) {
		// Index runs from 0 to getElementCount() - 1; any other value makes the ArrayList throw
		// IndexOutOfBoundsException.
		return mElements.get(iCol);
	}

	// -----------------------------------------------------------------------

	public int getElementCount() {
		return mElements.size();
	}

	// -----------------------------------------------------------------------

	public ALVFormText createText(String iText) {
		ALVFormText vInfo = new ALVFormText(iText);

		mElements.add(vInfo);
		return vInfo;
	}

	// -----------------------------------------------------------------------

	public ALVFormLabel createLabel(String iLabel) {
		ALVFormLabel vLabel = new ALVFormLabel(iLabel);

		mElements.add(vLabel);
		return vLabel;
	}

	// -----------------------------------------------------------------------

	public ALVFormIcon createIcon(String iImageSrc) {
		ALVFormIcon vIcon = new ALVFormIcon(iImageSrc);

		mElements.add(vIcon);
		return vIcon;
	}

	// -----------------------------------------------------------------------

	public ALVFormGridLayout createGrid(int iColCount) {
		ALVFormGridLayout vLayout = new ALVFormGridLayout();

		vLayout.setColCount(iColCount);
		// The nested grid gets its column count before it is added, because its own cell positions
		// are computed from that count.
		mElements.add(vLayout);
		return vLayout;
	}

	// -----------------------------------------------------------------------

	public ALVFormFlowLayout createFlow() {
		ALVFormFlowLayout vLayout = new ALVFormFlowLayout();

		mElements.add(vLayout);
		return vLayout;
	}

	// -----------------------------------------------------------------------

	public ALVFormHeader createHeader(String iText) {
		// The header is built empty and its text set afterwards, as the action is in createAction.
		ALVFormHeader vCaption = new ALVFormHeader();
		vCaption.setText(iText);
		mElements.add(vCaption);
		return vCaption;
	}

	// -----------------------------------------------------------------------

	public ALVFormAction createAction(String iText) {
		ALVFormAction vAction = new ALVFormAction();
		vAction.setText(iText);
		mElements.add(vAction);
		return vAction;
	}

}
