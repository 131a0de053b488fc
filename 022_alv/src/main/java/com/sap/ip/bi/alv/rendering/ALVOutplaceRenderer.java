/*
 * Renders an Excel document inside an office control for the out-place view. The constructor
 * attaches a listener to the "Inplace" context node that calls activateXMLSource whenever the node
 * notifies, and starts with in-place activation switched off. render creates the "ALVInplace"
 * control once, binding it to the Inplace node's activation and template attributes. On every call
 * it reapplies visibility from the settings, wires the Save and Close actions, and opens or closes
 * the document according to the InplaceVisible attribute.
 */
package com.sap.ip.bi.alv.rendering;

import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.tc.webdynpro.clientserver.uielib.officecomp.api.IWDOfficeControl;
import com.sap.tc.webdynpro.clientserver.uielib.officecomp.api.WDOfficeDocumentType;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeNotificationListener;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;

/**
 * <p>
 * Renderer for the outplace table
 * </p>
 * 
 */
public class ALVOutplaceRenderer extends ALVExcelRenderer {

	private static final long serialVersionUID = -3183563408280315690L;

	/**
	 * A non-static inner class, so it calls activateXMLSource on the enclosing renderer; the
	 * notification's arguments are ignored.
	 */
	class ALVOutplaceNotificationListener implements IWDNodeNotificationListener {
		public void notify(IWDNode node, IWDNode otherNode, Object data) {
			activateXMLSource();
		}
	}

	/**
	 * Constructor
	 * 
	 * @param viewAccessor
	 *            - View accessor
	 */
	public ALVOutplaceRenderer(IAlvViewAccessor viewAccessor) {
		super(viewAccessor);

		IWDNode contextNode = this.viewAccessor.getContext().getRootNode();
		IWDNode inplaceNode = contextNode.getChildNode("Inplace", -1);
		IWDNodeInfo inplaceNodeInfo = inplaceNode.getNodeInfo();

		// The listener is registered on the node info, so it reacts to notifications from that
		// node info rather than from one element.
		inplaceNodeInfo.addNotificationListener(new ALVOutplaceNotificationListener());

		IWDNodeElement inplaceElement = inplaceNode.getCurrentElement();
		// In-place activation starts off; the control binds to this attribute when it is created.
		inplaceElement.setAttributeValue("activateInplace", false);
	}

	/**
	 * Renders the out-place document.
	 * 
	 * @param iView
	 *            - View for which the out-place document will be rendered
	 * @param iFirstTime
	 *            - Is first rendering call for this view?
	 */
	@Override
	public void render(IWDView iView, boolean iFirstTime) {

		// After a reset, the context and the view are both cleared before rendering, so the
		// control below is created again.
		if (mWasReseted) {
			viewAccessor.getContext().reset();
			iView.resetView();
		}

		// Read before the control is touched; this value alone decides below whether the document
		// is opened or closed.
		WDVisibility visible = (WDVisibility) mContext.getCurrentElement().getAttributeValue("InplaceVisible");

		IWDOfficeControl officeControl = (IWDOfficeControl) iView.getElement("ALVInplace");
		if (officeControl == null) {
			IWDNodeInfo inplaceNodeInfo = mContext.getNodeInfo().getChild("Inplace");

			// The bindings and fixed settings are applied only when the control is created. Later
			// renders find it by id and skip this block.
			officeControl = (IWDOfficeControl) iView.createElement(IWDOfficeControl.class, "ALVInplace");
			officeControl.bindActivateInPlace(inplaceNodeInfo.getAttribute("activateInplace"));
			officeControl.bindDataSource(inplaceNodeInfo.getAttribute("ALVTemplate"));
			officeControl.setDocumentType(WDOfficeDocumentType.MS_EXCEL);
			officeControl.setWidth("100%");
			officeControl.setExpertMode(true);
			officeControl.setShowDecoration(false);
			officeControl.setVisible(WDVisibility.NONE);

			IWDTransparentContainer container = (IWDTransparentContainer) iView.getElement("InplaceContainer");
			container.addChild(officeControl);
		}

		// Check if in-place is allowed
		ALVSettings alvSettings = viewAccessor.getSettings();
		// Visibility is reapplied on every render, overriding the NONE set at creation when
		// in-place use is allowed.
		if (!alvSettings.getInplaceAllowed()) {
			officeControl.setVisible(WDVisibility.NONE);
		} else {
			officeControl.setVisible(WDVisibility.VISIBLE);
		}

		// Register Save and Close actions
		IWDViewController viewController = viewAccessor.getViewController();
		IWDAction saveAction = viewController.getAction("Save");
		IWDAction closeAction = viewController.getAction("Close");
		officeControl.setOnSave(saveAction);
		officeControl.setOnClose(closeAction);

		// Closing happens only when a document is open. For any value other than NONE or VISIBLE,
		// nothing is opened or closed.
		if (visible == WDVisibility.NONE && documentIsOpen()) {
			closeDocument();
		} else if (visible == WDVisibility.VISIBLE) {
			openDocument(officeControl);
		}

		// The control and its container are set to zero height on every render, whatever the
		// visibility.
		officeControl.setHeight("0");

		IWDTransparentContainer container = (IWDTransparentContainer) iView.getElement("InplaceContainer");
		container.setHeight("0");
	}
}
