/*
 * Builds an end-of-list form into the view's "EndOfList" container. Each view modification calls
 * render, which reads the end-of-list visibility from the ALV settings and the form content from
 * the current ALVForm element. When content exists and is visible, render gives the container a
 * grid or flow layout and calls renderALVForm. renderALVForm walks the layout's elements,
 * recursing into nested layouts, and creates one UI element per position, with ids built from the
 * container id. Otherwise the container is hidden.
 */
package com.sap.ip.bi.alv;

import com.sap.ip.bi.alv.common.CommonUtils;
import com.sap.ip.bi.alv.common.alvforms.ALVFormAction;
import com.sap.ip.bi.alv.common.alvforms.ALVFormContent;
import com.sap.ip.bi.alv.common.alvforms.ALVFormFlowLayout;
import com.sap.ip.bi.alv.common.alvforms.ALVFormGridLayout;
import com.sap.ip.bi.alv.common.alvforms.ALVFormHeader;
import com.sap.ip.bi.alv.common.alvforms.ALVFormIcon;
import com.sap.ip.bi.alv.common.alvforms.ALVFormLabel;
import com.sap.ip.bi.alv.common.alvforms.ALVFormText;
import com.sap.ip.bi.alv.common.alvforms.IALVFormElement;
import com.sap.ip.bi.alv.common.alvforms.IALVFormLayout;
import com.sap.ip.bi.alv.common.api.internal.IAlvRefreshApiInternal;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.wdp.IPrivateEndOfListView;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDImage;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewDesign;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDUIElementContainer;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Vector;

public class EndOfListView implements Serializable {
	private static final long serialVersionUID = -512219613818509537L;

	
	/**
	 * Logs under the location of the ALV class rather than this class.
	 */
	private static final Location logger = Location.getLocation(ALV.class);



	static {
		// The static block runs once when the class loads and writes this identifier at info level
		// to the Web Dynpro ID location.
		final String id = "$Id$";
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}


	private final IPrivateEndOfListView wdThis;
	private final IPrivateEndOfListView.IContextNode wdContext;
	private final IWDViewController wdControllerAPI;
	private final IWDComponent wdComponentAPI;

	public EndOfListView(IPrivateEndOfListView wdThis) {
		this.wdThis = wdThis;
		this.wdContext = wdThis.wdGetContext();
		this.wdControllerAPI = wdThis.wdGetAPI();
		this.wdComponentAPI = wdThis.wdGetAPI().getComponent();

		
	}

	public void wdDoInit() {
	}

	public void wdDoExit() {
	}
	

	
	public void wdDoModifyView(IPrivateEndOfListView wdThis,
			IPrivateEndOfListView.IContextNode wdContext, IWDView view,
			boolean firstTime) {

		// Every modification, including the first, goes to render, which decides whether to build
		// the form or hide it.
		wdThis.render(view, firstTime);
	}

	public final void wdOnContextMenu(
			IWDContextMenuManager contextMenuManager,
			IWDContextMenuEvent event) {
		return;
	}

	public void wdDoBeforeAction(IWDBeforeAction validation) {
		return;
	}

	
	/**
	 * Renders the end-of-list form of the view.
	 * 
	 * @param iView
	 *            the view
	 * @param iFirstTime
	 *            Boolean value "firstTime"
	 */
	public void render(final IWDView iView, final boolean iFirstTime) {
		boolean wasReseted = false;
		IAlvRefreshApiInternal refreshApi = this.wdThis.wdGetALVController().getController();

		// check if it is a full reset
		int paintType = refreshApi.getResetMode();

		if (paintType == IALVConstants.REFRESH_FULL)
			wasReseted = true;
		
		// Assumes the view defines a transparent container with the id EndOfList.
		IWDTransparentContainer container = (IWDTransparentContainer) iView.getElement("EndOfList");
		
		ALVSettings alvSettings = this.wdContext.currentALVSettingsElement().modelObject();
		
		WDVisibility visibleEndOfList = alvSettings.getEndOfListVisible();
		ALVFormContent content = null;
		// The ALVForm node may have no current element; content then stays null and the container
		// is hidden below.
		if  (this.wdContext.nodeALVForm().currentALVFormElement()!= null) {
			content = this.wdContext.nodeALVForm().currentALVFormElement().getContent();
		}

		// Both conditions must hold; a BLANK or NONE end-of-list visibility hides the form even
		// when content exists.
		if (content != null && visibleEndOfList == WDVisibility.VISIBLE) {
			if (content.getLayout() instanceof ALVFormGridLayout) {
				// A top-level grid copies column count, cell padding and cell spacing from the
				// form's layout; any other layout type gets a plain flow layout.
				IWDGridLayout gridLayout = (IWDGridLayout) container
						.createLayout(IWDGridLayout.class);
				ALVFormGridLayout alvGrid = (ALVFormGridLayout) content
						.getLayout();
				gridLayout.setColCount(alvGrid.getColCount());
				gridLayout.setCellPadding(alvGrid.getCellPadding());
				gridLayout.setCellSpacing(alvGrid.getCellSpacing());
			} else {
				container.createLayout(IWDFlowLayout.class);
			}
			renderALVForm(content.getLayout(), iView, container);

			
			container.setVisible(WDVisibility.VISIBLE);
			


		} else {
			// NONE hides the container and removes the space it would take.
			container.setVisible(WDVisibility.NONE);
		}

	}

	private void renderALVForm(IALVFormLayout iLayout, IWDView iView,
			IWDUIElementContainer iContainer) {
		// Child ids are the container id, an underscore and the element's position in the layout.
		// For example, container "EndOfList" yields "EndOfList_0", "EndOfList_1", and so on.
		int elementOffset = 0;
		
		// Skip rendering if the elements of this container already exist
		String id = iContainer.getId() + "_";
		// Only the id ending in _0 is checked: if an earlier render created it, nothing is added.
		// An empty layout never creates it, so the check runs again on every render.
		if(iView.getElement(id + elementOffset)!=null){
			return;
		}
		
		Iterator iterator = iLayout.iterateElements();

		// Each element takes the id of its position. For example, [text, null, icon] in EndOfList
		// gives EndOfList_0, a blank EndOfList_1 and EndOfList_2.
		while (iterator.hasNext()) {
			IALVFormElement element = (IALVFormElement) iterator.next();

			// No element = empty line - rendered as text with no content
			if (element == null) {
				// A null entry still takes a cell: a BLANK text view is invisible but keeps its
				// space, so grid columns stay aligned.
				IWDTextView text = (IWDTextView) iView.createElement(
						IWDTextView.class, id + elementOffset);
				text.setVisible(WDVisibility.BLANK);

				iContainer.addChild(text);
			}

			else if (element instanceof ALVFormText) {
				// Tooltip and alignment are set only when the form element provides them, so the
				// text view keeps its defaults otherwise.
				IWDTextView text = (IWDTextView) iView.createElement(
						IWDTextView.class, id + elementOffset);
				ALVFormText alvText = (ALVFormText) element;
				text.setText(alvText.getText());
				if (alvText.getTooltip() != null) {
					text.setTooltip(alvText.getTooltip());
				}

				if (alvText.getHAlign() != null) {
					text.setHAlign(alvText.getHAlign());

				}
			
				iContainer.addChild(text);
			}

			else if (element instanceof ALVFormHeader) {
				IWDTextView header = (IWDTextView) iView.createElement(
						IWDTextView.class, id + elementOffset);
				ALVFormHeader alvHeader = (ALVFormHeader) element;
				header.setText(alvHeader.getText());
				if (alvHeader.getTooltip() != null) {
					header.setTooltip(alvHeader.getTooltip());

				}

				if (alvHeader.getHAlign() != null) {
					header.setHAlign(alvHeader.getHAlign());

				}
				// The HEADER2 design is the only difference from a plain text element.
				header.setDesign(WDTextViewDesign.HEADER2);
				iContainer.addChild(header);
			}

			else if (element instanceof ALVFormAction) {
				IWDTextView action = (IWDTextView) iView.createElement(
						IWDTextView.class, id + elementOffset);
				ALVFormAction alvAction = (ALVFormAction) element;
				action.setText(alvAction.getText());
				if (alvAction.getTooltip() != null) {
					action.setTooltip(alvAction.getTooltip());

				}

				if (alvAction.getHAlign() != null) {
					action.setHAlign(alvAction.getHAlign());

				}
				// An action element is shown as a text view with the REFERENCE design; no event
				// handler is bound to it here.
				action.setDesign(WDTextViewDesign.REFERENCE);
				iContainer.addChild(action);
			}

		
			else if (element instanceof ALVFormIcon) {
				IWDImage image = (IWDImage) iView.createElement(IWDImage.class,
						id + elementOffset);
				ALVFormIcon alvImage = (ALVFormIcon) element;
				// The icon's image source is resolved against the view context through CommonUtils
				// before it is set.
				String path = CommonUtils.getImagePath(wdContext.getContext(),
						alvImage.getImageSrc());
				image.setSource(path);

				if (alvImage.getTooltip() != null) {
					image.setTooltip(alvImage.getTooltip());

				}

				iContainer.addChild(image);
			}

			else if (element instanceof ALVFormLabel) {
				IWDLabel label = (IWDLabel) iView.createElement(IWDLabel.class,
						id + elementOffset);
				ALVFormLabel alvLabel = (ALVFormLabel) element;
				label.setText(alvLabel.getLabel());

				if (alvLabel.getTooltip() != null) {
					label.setTooltip(alvLabel.getTooltip());
				}

				if (alvLabel.getLabelFor() != null) {

					Vector foundElements = new Vector();
					// The index comes from the same layout, so id + index follows the sibling id
					// scheme. For example, index 2 in "EndOfList" gives "EndOfList_2".
					int index = iLayout.findElement(alvLabel.getLabelFor());

					// Only a positive index creates a link, so a target at position 0 or a
					// negative result leaves the label unlinked. The target may sit after the
					// label, since its id depends only on its position.
					if (index > 0) {

						label.setLabelFor(id + index);
					}
				}

				// Unlike the other branches, the label is inserted at index elementOffset instead
				// of being appended.
				iContainer.addChild(label, elementOffset);
			}

	
			else if (element instanceof ALVFormGridLayout) {

				// A nested grid gets its own container, whose id then prefixes its own children.
				// For example, "EndOfList_3" yields "EndOfList_3_0".
				IWDTransparentContainer container =
					(IWDTransparentContainer)
					iView.createElement(IWDTransparentContainer.class, id + elementOffset);
				// The nested container is attached to its parent before recursion, and the
				// recursive call checks for its own _0 child.
				iContainer.addChild(container);
				
				IWDGridLayout gridLayout = (IWDGridLayout) container.createLayout(IWDGridLayout.class);
				
				ALVFormGridLayout alvGrid = (ALVFormGridLayout) element;

				gridLayout.setColCount(alvGrid.getColCount());
				gridLayout.setCellPadding(alvGrid.getCellPadding());
				gridLayout.setCellSpacing(alvGrid.getCellSpacing());


				// Recursion fills the nested grid with the same rules; its column count, padding
				// and spacing come from this nested form element.
				renderALVForm((IALVFormLayout) element, iView, container);
			}

			else if (element instanceof ALVFormFlowLayout) {
				// A nested flow layout is built like a nested grid, but no layout properties are
				// copied.
				IWDTransparentContainer container =
					(IWDTransparentContainer)
					iView.createElement(IWDTransparentContainer.class, id + elementOffset);
				iContainer.addChild(container);

				IWDFlowLayout flowLayout = (IWDFlowLayout) container.createLayout(IWDFlowLayout.class);
			
				renderALVForm((IALVFormLayout) element, iView, container);
			}

			// The offset advances for every element, including one that matches no branch. This
			// keeps ids equal to layout positions, which is what findElement returns for label
			// targets.
			elementOffset++;
		}

	}

}
