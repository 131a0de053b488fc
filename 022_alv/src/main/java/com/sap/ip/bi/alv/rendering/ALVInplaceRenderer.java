/*
 * Renders an inplace Excel office control and, once its document is open, a toolbar. The
 * constructor sets the context flag "activateInplace" to true. render then resets context and view
 * when mWasReseted is set and validates data. It creates the "ALVInplace" control only once, binds
 * it to the Inplace node's activateInplace and ALVTemplate attributes, and adds it to
 * "InplaceContainer". On each call it sets the control's visibility, save and close actions and
 * height, and opens the document only when the context attribute InplaceVisible is VISIBLE.
 */
package com.sap.ip.bi.alv.rendering;

import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.rendering.toolbar.ALVToolbarRenderer;
import com.sap.tc.webdynpro.clientserver.uielib.officecomp.api.IWDOfficeControl;
import com.sap.tc.webdynpro.clientserver.uielib.officecomp.api.WDOfficeDocumentType;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;

/**
 * This class renders the inplace Excel office control and its toolbar.
 * 
 */
public class ALVInplaceRenderer extends ALVExcelRenderer
{

  private static final long serialVersionUID = -969241547523849358L;

  /**
   * Hides the implementation of toolbar rendering.
   */
  protected ALVToolbarRenderer mToolbarRendering = null;

  public ALVInplaceRenderer(IAlvViewAccessor viewAccessor)
  {
    super(viewAccessor);

    IWDNode contextNode = this.viewAccessor.getContext().getRootNode();
    // Expects the root node to have an Inplace child with a current element; the flag set here is
    // what the control's activateInPlace binding reads.
    IWDNode inplaceNode = contextNode.getChildNode("Inplace", -1);
    IWDNodeElement inplaceElement = inplaceNode.getCurrentElement();
    inplaceElement.setAttributeValue("activateInplace", true);
  }

  @Override
  public void render(IWDView iView, boolean iFirstTime)
  {
    if (mWasReseted)
    {
      viewAccessor.getContext().reset();
      iView.resetView();
    }

    this.viewAccessor.getInternalApi().validateData();

    // Read before the control is created or changed, so it reflects the context state at the start
    // of this render call.
    WDVisibility visible = (WDVisibility) mContext.getCurrentElement().getAttributeValue("InplaceVisible");

    IWDOfficeControl officeControl = (IWDOfficeControl) iView.getElement("ALVInplace");
    if (officeControl == null)
    {
      IWDNodeInfo inplaceNodeInfo = mContext.getNodeInfo().getChild("Inplace");
      officeControl = (IWDOfficeControl) iView.createElement(IWDOfficeControl.class, "ALVInplace");
      officeControl.bindActivateInPlace(inplaceNodeInfo.getAttribute("activateInplace"));
      officeControl.bindDataSource(inplaceNodeInfo.getAttribute("ALVTemplate"));

      officeControl.setDocumentType(WDOfficeDocumentType.MS_EXCEL);
      officeControl.setWidth("100%");
      officeControl.setExpertMode(true);
      officeControl.setShowDecoration(false);
      // Starts hidden; the settings check below overrides this on the same call.
      officeControl.setVisible(WDVisibility.NONE);

      IWDTransparentContainer container = (IWDTransparentContainer) iView.getElement("InplaceContainer");
      container.addChild(officeControl);

    }

    ALVSettings alvSettings = viewAccessor.getSettings();
    // Control visibility depends only on ALVSettings; InplaceVisible only decides whether the
    // document is opened.
    if (!alvSettings.getInplaceAllowed()){
      officeControl.setVisible(WDVisibility.NONE);
    }else{
      officeControl.setVisible(WDVisibility.VISIBLE);
    }

    IWDViewController viewController = viewAccessor.getViewController();
    IWDAction saveAction = viewController.getAction("Save");
    IWDAction closeAction = viewController.getAction("Close");

    // Reassigned on each render, so the control uses the controller's current Save and Close
    // actions.
    officeControl.setOnSave(saveAction);
    officeControl.setOnClose(closeAction);

    if (visible == WDVisibility.VISIBLE)
    {

      openDocument(officeControl);
      // XML source and toolbar are set up only after openDocument has opened the document.
      if (documentIsOpen()){
        activateXMLSource();
        renderToolbar(iView);
      }
    }

    officeControl.setHeight("500px");
  }

  /**
   * Renders the toolbars for the inplace view.
   * 
   * @param iView
   */
  protected void renderToolbar(IWDView iView)
  {
    // Created on first use and reused on later renders.
    if (mToolbarRendering == null)
      mToolbarRendering = new ALVToolbarRenderer(viewAccessor, false);
    mToolbarRendering.renderToolbar(iView);
  }

}
