/*
 * Connects the framework's window object to the ALVSimpleExtWindow class in the same way as the
 * view counterpart. The root context node is built before the ALVSimpleExtWindow instance is
 * created with this controller, and lifecycle calls go straight to that instance. Unlike the view,
 * this class builds no element tree, casts its API handle to a window controller, and dispatches
 * one handler, onPlugDefault, both by its string name and through a direct method.
 */
package com.sap.bi.alv.examples.alvsimpleext.wdp;

import com.sap.bi.alv.examples.alvsimpleext.ALVSimpleExtWindow;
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

public class InternalALVSimpleExtWindow extends GCIWindowController implements IPrivateALVSimpleExtWindow, IGCIViewDelegate {

    private static final long serialVersionUID = 1198442189200131336L; // generated: identifies the serialized state!
    private final IGCIView wdAlterEgo;
	private final ALVSimpleExtWindow delegate;

    /**
     * Root node description: named "Context", exactly one element, no attributes or children. It
     * is set before the constructor body runs.
     */
    IGCINodeInfo infoContext = GCIContext.createValueNode("Context",
                                                    true,
                                                    CMICardinality.ONE,
                                                    CMICardinality.ONE,
                                                    true,
                                                    null,
                                                    (IGCIAttributeInfo[]) null,
                                                    (IGCINodeInfo[]) null);    

    private IPublicALVSimpleExtWindow.IContextNode contextNode;
        
    private void wdInitContextNode() {
        this.contextNode = new IPublicALVSimpleExtWindow.IContextNode(this, this.infoContext, (Node) null);
    }

    public IWDNode wdGetRootNode() {
        return this.contextNode;
    }

	public IPublicALVSimpleExtWindow.IContextNode wdGetContext()
	{
		return this.contextNode;
	}
    
    public IWDAction wdCreateAction( IPrivateALVSimpleExtWindow.WDActionEventHandler eventHandler, String text )
    {
        return this.wdAlterEgo.createAction(null,  eventHandler, text, null);
    }

    public IWDAction wdCreateNamedAction( IPrivateALVSimpleExtWindow.WDActionEventHandler eventHandler, String name, String text )
    {
        return this.wdAlterEgo.createAction(name,  eventHandler, text, null);
    }

    public InternalALVSimpleExtWindow(IGCIView alterEgo) {
        super(alterEgo);
        this.wdAlterEgo     = alterEgo;
        wdInitContextNode();

        // Created after wdInitContextNode so that the delegate can read a non-null context and API
        // from the controller it receives.
        this.delegate = new ALVSimpleExtWindow(this);
    }

	public IWDWindowController wdGetAPI()
	{
		// The cast throws ClassCastException if the framework object given to the constructor is
		// not also a window controller.
		return (IWDWindowController) this.wdAlterEgo;
	}

    public void wdDoInit() {
        this.delegate.wdDoInit();
    }

    public void wdDoExit() {
        this.delegate.wdDoExit();
    }

    public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event)
            throws NoSuchMethodException {

			// Matching is exact and case-sensitive, and a null name fails it without error.
			// "onPlugDefault" forwards and returns null, while "onplugdefault" falls through to
			// the exception.
			if("onPlugDefault".equals(handlerName))
			{
				this.delegate.onPlugDefault(event);
				return null; 
			}

        throw new NoSuchMethodException(
                "Eventhandler " + handlerName + " not found for event " + event.getName());
    }

    /**
     * Direct entry for the same handler: both paths reach the delegate's onPlugDefault with the
     * event unchanged.
     */
    public void onPlugDefault(IWDCustomEvent wdEvent) {
        this.delegate.onPlugDefault(wdEvent);
    }

    public IWDViewElement wdCreateUITree() {
        // Null, because this window supplies no element tree of its own.
        return null;
    }

    public void wdDoModifyView(IWDView view, boolean firstTime) {
        this.delegate.wdDoModifyView(view, firstTime);
    }

    public void wdDoBeforeAction(IWDBeforeAction validation) {
        this.delegate.wdDoBeforeAction(validation);
    }
}
