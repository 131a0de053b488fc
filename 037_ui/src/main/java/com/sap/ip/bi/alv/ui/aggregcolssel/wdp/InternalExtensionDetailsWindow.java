/*
 * Connects the dialog window for extension details to the Web Dynpro runtime. The window owns a
 * single root context node with no attributes or children, and registers no actions of its own. It
 * builds no element tree itself. The default plug, ok and cancel handlers, plus all lifecycle
 * hooks, are forwarded to an ExtensionDetailsWindow delegate that is created once the context node
 * is set.
 */
package com.sap.ip.bi.alv.ui.aggregcolssel.wdp;

import com.sap.ip.bi.alv.ui.aggregcolssel.ExtensionDetailsWindow;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIView;
import com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIWindowController;

public class InternalExtensionDetailsWindow extends GCIWindowController implements com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPrivateExtensionDetailsWindow, IGCIViewDelegate {
    
    private static final long serialVersionUID = -210170875406014273L;
    /**
     * Framework window object; it backs action creation, the component lookup and wdGetAPI.
     */
    private final IGCIView wdAlterEgo;
    private final com.sap.ip.bi.alv.ui.aggregcolssel.ExtensionDetailsWindow delegate;

    //GCI Info Field for node Context
    IGCINodeInfo infoContext =  GCIContext.createValueNode( 
        "Context" , true, CMICardinality.ONE, CMICardinality.ONE, true, null, (IGCIAttributeInfo[]) null
        , (IGCINodeInfo[]) null
        );

    
    //Context Node
    private com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicExtensionDetailsWindow.IContextNode contextNode;
    
    /**
     * The node type comes from the public window interface, unlike the view's private one;
     * infoContext has no children, so this root is the whole context.
     */
    private void wdInitContextNode() {
        contextNode = new com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicExtensionDetailsWindow.IContextNode( this, infoContext, (Node) null);
    }
    
    //Context Getters
    public IWDNode wdGetRootNode() {
        return contextNode;
    }
    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicExtensionDetailsWindow.IContextNode wdGetContext() {
        return contextNode;
    }

    public IWDAction wdCreateAction(IPrivateExtensionDetailsWindow.WDActionEventHandler handler, String value) {
        return wdAlterEgo.createAction(null, handler, value, null);
    }
        public IWDAction wdCreateNamedAction(IPrivateExtensionDetailsWindow.WDActionEventHandler handler, String name, String value) {
        return wdAlterEgo.createAction(name, handler, value, null);
    }
    /**
     * The context is set before the delegate is built, so the delegate gets a controller whose
     * context getters already return the node.
     */
    public InternalExtensionDetailsWindow(IGCIView alterEgo) {
        super(alterEgo);
        wdAlterEgo = alterEgo;
        wdInitContextNode();
        delegate = new com.sap.ip.bi.alv.ui.aggregcolssel.ExtensionDetailsWindow(this);
    }
        
        
    public IWDWindowController wdGetAPI() {
        // Casts the stored alter ego to a window controller; an alter ego of another kind would
        // raise ClassCastException here.
        return (IWDWindowController)wdAlterEgo;
    }
    public void wdDoInit() {
        delegate.wdDoInit();
    }
    
    public void wdDoExit() {
        delegate.wdDoExit();
    }

    /**
     * Maps the three handler names onPlugDefault, ok and cancel to the delegate and returns null
     * for each. Any other name, for example "onActionEditorChanged", throws NoSuchMethodException
     * naming both the handler and the event.
     */
    public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
        if("onPlugDefault".equals(handlerName)) {
            delegate.onPlugDefault(event);
            return null;
        }
        if("ok".equals(handlerName)) {
            delegate.ok(event);
            return null;
        }
        if("cancel".equals(handlerName)) {
            delegate.cancel(event);
            return null;
        }
        
        throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
    }
    public void onPlugDefault(IWDCustomEvent wdEvent) {
        delegate.onPlugDefault(wdEvent);
    }

    public void ok(IWDCustomEvent wdEvent) {
        delegate.ok(wdEvent);
    }

    public void cancel(IWDCustomEvent wdEvent) {
        delegate.cancel(wdEvent);
    }

    public com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp wdGetAggregColumnsSelCompController() {
        return (com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregColumnsSelComp)wdAlterEgo.getComponentGCI().getPublicInterface("AggregColumnsSelComp");
    }

    public IWDViewElement wdCreateUITree() {
        // The window has no element tree of its own, so it returns null.
        return null;
    }
    

    /**
     * Unlike the view, the delegate here receives only the view and the first-time flag, without
     * the controller or context.
     */
    public void wdDoModifyView(IWDView view, boolean firstTime ) {
        delegate.wdDoModifyView(view, firstTime );
    }
    
    /**
     * Lets the delegate check input before an action's handler runs.
     */
    public void wdDoBeforeAction(IWDBeforeAction validationEvent) {
        delegate.wdDoBeforeAction(validationEvent);
    }

}
