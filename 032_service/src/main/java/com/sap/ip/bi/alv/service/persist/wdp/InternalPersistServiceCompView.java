/*
 * Provides the view controller that forwards its lifecycle, view-modification, context-menu and
 * before-action hooks to a PersistServiceCompView created in the constructor. Its context is a
 * single root value node with no attributes, and it declares no event handlers. The only logic of
 * its own is wdCreateUITree, which builds a fixed tree: a transparent container with a flow layout
 * that holds one text view filled from a localized resource key.
 */
package com.sap.ip.bi.alv.service.persist.wdp;

import com.sap.ip.bi.alv.service.persist.PersistServiceCompView;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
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

/*
 * InternalPersistServiceCompView is the generated controller implementation.
 * It delegates all calls to the PersistServiceCompView implementation class.
 */
public class InternalPersistServiceCompView extends GCIViewController implements IPrivatePersistServiceCompView, IGCIViewDelegate
{
    
    // Serial Version UID
    private static final long serialVersionUID = -64765443069994753L;
    // Alter ego
    private final IGCIView wdAlterEgo;
    // Delegate
    private final PersistServiceCompView delegate;

    /**
     * The same root node metadata as the component: a value node with cardinality exactly one and
     * no attributes or children. It is initialized before the constructor body runs.
     */
    IGCINodeInfo infoContext  = GCIContext.createValueNode( "Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, (IGCIAttributeInfo[]) null, (IGCINodeInfo[]) null);

    // context node declaration
    private IPrivatePersistServiceCompView.IContextNode contextNode;
     
    // context node init
    private void wdInitContextNode() { 
        this.contextNode = new IPrivatePersistServiceCompView.IContextNode( this, infoContext, (Node) null );
    }

    // root node
    public IWDNode wdGetRootNode() {
        return this.contextNode;
    }
  
    public IPrivatePersistServiceCompView.IContextNode wdGetContext() {
        return this.contextNode;
    }
 
    public IWDAction wdCreateAction( IPrivatePersistServiceCompView.WDActionEventHandler eventHandler, String text) {
        return ( IWDAction)wdAlterEgo.createAction(null, eventHandler, text, null);
    }

    public IWDAction wdCreateNamedAction(IPrivatePersistServiceCompView.WDActionEventHandler eventHandler, String name, String text) {
        return ( IWDAction)wdAlterEgo.createAction(name, eventHandler, text, null);
    }

    /**
     * The alter ego and context node are set before PersistServiceCompView is created, so its
     * constructor sees a ready controller.
     */
    public InternalPersistServiceCompView( IGCIView alterEgo ) {
        super( alterEgo );
        wdAlterEgo = alterEgo;
        wdInitContextNode();
        delegate = new PersistServiceCompView( this );
    }
    
    // api
    public IWDViewController wdGetAPI() {
        // Casts the alter ego, which must implement IWDViewController.
        return ( IWDViewController) this.wdAlterEgo;
    }    
   
    public void wdDoInit() {
        delegate.wdDoInit(); // calls delegate.wdDoInit()
    }
 
    public void wdDoExit() {
        delegate.wdDoExit(); // calls delegate.wdDoExit()
    }
    
    /*!
     * Event Handlers
     */
    public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
        // With no handlers declared, every call throws, naming the handler and the event.
        throw new NoSuchMethodException("Eventhandler "+handlerName+" not found for event "+event.getName() );
    }
    
    

    public IWDViewElement wdCreateUITree() {
        // Elements are created through the alter ego under the ids "RootUIElementContainer" and
        // "DefaultTextView". The container receives a flow layout, so its children are arranged in
        // sequence.
        IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer)this.wdAlterEgo.createElement(IWDTransparentContainer.class,"RootUIElementContainer");
        IWDFlowLayout _RootUIElementContainer__Layout = (IWDFlowLayout)_RootUIElementContainer.createLayout(IWDFlowLayout.class);
        IWDTextView _DefaultTextView = (IWDTextView)this.wdAlterEgo.createElement(IWDTextView.class,"DefaultTextView");
        			// The text is looked up by resource key at build time rather than stored as a
        			// literal.
        			_DefaultTextView.setText(this.wdAlterEgo.getLocalizedText("view.PersistServiceCompView.DefaultTextView.text"));
        // A child of a flow-layout container takes flow layout data, which is created here for the
        // text view.
        IWDFlowData _DefaultTextView__LayoutData = (IWDFlowData)_DefaultTextView.createLayoutData(IWDFlowData.class);
        // The text view is attached after its text and layout data are set, and the container is
        // returned as the top of the tree.
        _RootUIElementContainer.addChild(_DefaultTextView);
        return _RootUIElementContainer;
    }

    public void wdDoModifyView(IWDView view, boolean firstTime){
        // Passes this controller and its context along with the framework's view and firstTime
        // flag. This lets the delegate reach both without calling back through accessors.
        delegate.wdDoModifyView(this, this.wdGetContext(), view, firstTime);
    }

    public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event) {
        // The framework hands over the manager as Object, so it is cast to IWDContextMenuManager
        // here. The method is final, so subclasses cannot change this forwarding.
        delegate.wdOnContextMenu(( IWDContextMenuManager)contextMenuManager,event);
    }


    public void wdDoBeforeAction(IWDBeforeAction validation){
        delegate.wdDoBeforeAction( validation);// delegate call
    }

}
