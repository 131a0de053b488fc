/*
 * Acts as the window controller for the external dialog. The runtime view passed to the
 * constructor supplies actions and the API object, and an ALVTestExternalDialogWindow delegate
 * receives the lifecycle hooks and the default plug event. The context root is built before the
 * delegate is created. It holds no attributes, and wdCreateUITree builds no elements.
 */
package com.sap.ip.bi.alv.testapps.charhieralvtest.wdp;

import com.sap.ip.bi.alv.testapps.charhieralvtest.ALVTestExternalDialogWindow;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

/**
 * @see com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate
 */

public class InternalALVTestExternalDialogWindow extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIWindowController implements com.sap.ip.bi.alv.testapps.charhieralvtest.wdp.IPrivateALVTestExternalDialogWindow, com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate
{
	private static final long serialVersionUID = -7130731386051145543L;
	private final com.sap.tc.webdynpro.progmodel.gci.IGCIView wdAlterEgo;
    private final ALVTestExternalDialogWindow delegate;
  /**
   * Describes a root node named Context with cardinality ONE to ONE and no attributes or child
   * nodes. As an instance field initializer, it is set before the constructor body calls
   * wdInitContextNode.
   */
  IGCINodeInfo infoContext =  GCIContext.createValueNode(
        "Context",
        true,
        CMICardinality.ONE,
        CMICardinality.ONE,
        true,
        null,
        (IGCIAttributeInfo[]) null,
        (IGCINodeInfo[]) null);

    /**
     * Set once by wdInitContextNode with no parent node; wdGetRootNode and wdGetContext return
     * this same object.
     */
    private IPublicALVTestExternalDialogWindow.IContextNode contextNode;
    private void wdInitContextNode()
    {
        this.contextNode = new IPublicALVTestExternalDialogWindow.IContextNode(this, infoContext, (Node) null);
    }

    public IWDNode wdGetRootNode()
    {
        return this.contextNode;
    }

    public IPublicALVTestExternalDialogWindow.IContextNode wdGetContext()
    {
        return this.contextNode;
    }

    public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateAction(IPrivateALVTestExternalDialogWindow.WDActionEventHandler eventHandler, String text)
    {
        // Creates the action with a null name, so it cannot be looked up by name afterwards.
        return wdAlterEgo.createAction(null, eventHandler, text, null);
    }

    public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateNamedAction(IPrivateALVTestExternalDialogWindow.WDActionEventHandler eventHandler, String name, String text)
    {
        return wdAlterEgo.createAction(name, eventHandler, text, null);
    }

    public InternalALVTestExternalDialogWindow(com.sap.tc.webdynpro.progmodel.gci.IGCIView view)
    {
        super(view);
        this.wdAlterEgo = view;
        // The context node exists before the delegate is constructed with this, so wdGetContext is
        // usable during that construction.
        wdInitContextNode();
        delegate = new ALVTestExternalDialogWindow(this);

    }

    public com.sap.tc.webdynpro.progmodel.api.IWDWindowController wdGetAPI()
    {
        return (com.sap.tc.webdynpro.progmodel.api.IWDWindowController) wdAlterEgo;
    }

    public void wdDoInit() {
        delegate.wdDoInit();
    }

    public void wdDoExit() {
        delegate.wdDoExit();
    }

    /**
     * Only "onPlugDefault" is recognised, and it is forwarded to the delegate. Any other name
     * throws NoSuchMethodException naming the handler and the event, and success returns null.
     */
    public Object wdInvokeEventHandler(String name, com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent event) throws java.lang.NoSuchMethodException
    {
                if ("onPlugDefault".equals(name)) {
             delegate.onPlugDefault(event);
;
        } else {
            throw new java.lang.NoSuchMethodException("Eventhandler " + name + " not found for event " + event.getName());
        }

        return null;
    }


                public void onPlugDefault(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent )
            {
                delegate.onPlugDefault(       wdEvent );
                
            }
    





    /**
     * Always returns null, so this window contributes no element tree of its own.
     */
    public com.sap.tc.webdynpro.progmodel.api.IWDViewElement wdCreateUITree() {

        return null;
    }

    public void wdDoModifyView(com.sap.tc.webdynpro.progmodel.api.IWDView view, boolean isFirstTime) {
        // Unlike the views' hook, this passes only the view and the first-time flag to the
        // delegate, not this controller or its context.
        delegate.wdDoModifyView( view, isFirstTime);
    }

    public void wdDoBeforeAction(com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction action) {
        delegate.wdDoBeforeAction( action);
    }

}
