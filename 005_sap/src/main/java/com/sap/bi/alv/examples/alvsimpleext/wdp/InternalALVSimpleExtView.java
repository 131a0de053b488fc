/*
 * Connects the framework's view object to the ALVSimpleExtView class. The constructor keeps the
 * framework object, builds the root context node, and only then creates the ALVSimpleExtView
 * instance, handing it this controller. Lifecycle calls (init, exit, view modification, context
 * menu, before-action) go straight to that instance, while action creation and the API handle go
 * to the framework object. The element tree is a transparent container with a flow layout that
 * holds one view container, and no custom event handler is dispatched here.
 */
package com.sap.bi.alv.examples.alvsimpleext.wdp;

import com.sap.bi.alv.examples.alvsimpleext.ALVSimpleExtView;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIView;
import com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIViewController;

public class InternalALVSimpleExtView extends GCIViewController implements IPrivateALVSimpleExtView, IGCIViewDelegate {

    private static final long serialVersionUID = 289048446627168288L; // generated: identifies the serialized state!
    private final IGCIView wdAlterEgo; 
    private final ALVSimpleExtView delegate;

    /**
     * Describes the root node: named "Context", exactly one element at both bounds, no attributes
     * and no child nodes. As an instance field initializer it runs after super returns and before
     * the constructor body, so it is already set when wdInitContextNode reads it.
     */
    IGCINodeInfo infoContext = GCIContext.createValueNode("Context",
                                                    true,
                                                    CMICardinality.ONE,
                                                    CMICardinality.ONE,
                                                    true,
                                                    null,
                                                    (IGCIAttributeInfo[]) null,
                                                    (IGCINodeInfo[]) null);    

    private IPrivateALVSimpleExtView.IContextNode contextNode;
        
    private void wdInitContextNode() {
        // A null parent makes this the root node. wdGetRootNode and wdGetContext both return this
        // same object, so both give null until the constructor has run this method.
        this.contextNode = new IPrivateALVSimpleExtView.IContextNode(this, this.infoContext, (Node) null);
    }

    public IWDNode wdGetRootNode() {
        return this.contextNode;
    }
    
	public IPrivateALVSimpleExtView.IContextNode wdGetContext()
	{
		return this.contextNode;
	}
    public IWDAction wdCreateAction( IPrivateALVSimpleExtView.WDActionEventHandler eventHandler, String text )
    {
        // A null name makes the action unnamed; wdCreateNamedAction differs only in passing the
        // caller's name.
        return this.wdAlterEgo.createAction(null,  eventHandler, text, null);
    }

    public IWDAction wdCreateNamedAction( IPrivateALVSimpleExtView.WDActionEventHandler eventHandler, String name, String text )
    {
        return this.wdAlterEgo.createAction(name,  eventHandler, text, null);
    }

    public InternalALVSimpleExtView(IGCIView alterEgo) {
        super(alterEgo);
        this.wdAlterEgo     = alterEgo;
        wdInitContextNode();
        // Created last so that, if the delegate's constructor calls wdGetContext or wdGetAPI on
        // the reference it receives, both already return non-null values.
        this.delegate = new ALVSimpleExtView(this);
    }

	public IWDViewController wdGetAPI() 
	{
		// No cast is needed because IGCIView is assignable to IWDViewController, so the framework
		// object itself serves as the controller API.
		return this.wdAlterEgo;
	}

    public void wdDoInit() {
        this.delegate.wdDoInit();
    }

    public void wdDoExit() {
        this.delegate.wdDoExit();
    }

    public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event)
            throws NoSuchMethodException {

        // This view has no custom handlers, so every handler name ends here, including null. A
        // null event instead fails with a NullPointerException at event.getName().
        throw new NoSuchMethodException(
                "Eventhandler " + handlerName + " not found for event " + event.getName());
    }

    public IWDViewElement wdCreateUITree() {
		IWDTransparentContainer _RootElement = (IWDTransparentContainer)this.wdAlterEgo.createElement(IWDTransparentContainer.class, "RootElement");
		IWDFlowLayout _RootElement__Layout = (IWDFlowLayout)_RootElement.createLayout(IWDFlowLayout.class);
		IWDViewContainerUIElement _ViewContainerUIElement = (IWDViewContainerUIElement)this.wdAlterEgo.createElement(IWDViewContainerUIElement.class, "ViewContainerUIElement");
		// The layout data is flow data, matching the flow layout created for the root container.
		IWDFlowData _ViewContainerUIElement__LayoutData = (IWDFlowData)_ViewContainerUIElement.createLayoutData(IWDFlowData.class);
		_RootElement.addChild(_ViewContainerUIElement);
		// The view container is the root's only child, and the container is returned as the tree
		// root.
		return _RootElement;
    }

    public void wdDoModifyView(IWDView view, boolean firstTime) {
        this.delegate.wdDoModifyView(view, firstTime);
    }

    public final void wdOnContextMenu(Object contextMenuManager, 
                                      IWDContextMenuEvent event) {
        // The framework passes the manager as Object; the cast throws ClassCastException if it is
        // any other type.
        this.delegate.wdOnContextMenu((IWDContextMenuManager)contextMenuManager, event);
    }
    
    public void wdDoBeforeAction(IWDBeforeAction validation) {
        this.delegate.wdDoBeforeAction(validation);
    }
}
