/*
 * Provides the window controller that forwards its lifecycle, view-modification and before-action
 * hooks to a PersistServiceCompWindow created in the constructor. Its only event handler,
 * onPlugDefault, can be reached either by name through wdInvokeEventHandler or directly through
 * the public method, and both paths call the same delegate method. The window builds no UI tree of
 * its own, and its context is a single root value node with no attributes.
 */
package com.sap.ip.bi.alv.service.persist.wdp;

import com.sap.ip.bi.alv.service.persist.PersistServiceCompWindow;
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

/*
 * InternalPersistServiceCompWindow is the generated controller implementation.
 * It delegates all calls to the PersistServiceCompWindow implementation class.
 */
public class InternalPersistServiceCompWindow extends GCIWindowController implements IPrivatePersistServiceCompWindow, IGCIViewDelegate
{
    
    // Serial Version UID
    private static final long serialVersionUID = -6775309707155169403L;
    // Alter ego
    private final IGCIView wdAlterEgo;
    // Delegate
    private final PersistServiceCompWindow delegate;

    /**
     * The root node metadata has cardinality exactly one and no attributes or children. It is set
     * before the constructor body runs, so wdInitContextNode can use it.
     */
    IGCINodeInfo infoContext  = GCIContext.createValueNode( "Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, (IGCIAttributeInfo[]) null, (IGCINodeInfo[]) null);

    // context node declaration
    private IPublicPersistServiceCompWindow.IContextNode contextNode;
     
    // context node init
    private void wdInitContextNode() { 
        this.contextNode = new IPublicPersistServiceCompWindow.IContextNode( this, infoContext, (Node) null );
    }

    // root node
    public IWDNode wdGetRootNode() {
        return this.contextNode;
    }
  
    public IPublicPersistServiceCompWindow.IContextNode wdGetContext() {
        return this.contextNode;
    }
 
    public IWDAction wdCreateAction( IPrivatePersistServiceCompWindow.WDActionEventHandler eventHandler, String text) {
        return ( IWDAction)wdAlterEgo.createAction(null, eventHandler, text, null);
    }

    public IWDAction wdCreateNamedAction(IPrivatePersistServiceCompWindow.WDActionEventHandler eventHandler, String name, String text) {
        return ( IWDAction)wdAlterEgo.createAction(name, eventHandler, text, null);
    }

    /**
     * The alter ego and context node are ready before PersistServiceCompWindow is constructed with
     * this controller.
     */
    public InternalPersistServiceCompWindow( IGCIView alterEgo ) {
        super( alterEgo );
        wdAlterEgo = alterEgo;
        wdInitContextNode();
        delegate = new PersistServiceCompWindow( this );
    }
    
    // api
    public IWDWindowController wdGetAPI() {
        // Casts the alter ego, which must implement IWDWindowController.
        return ( IWDWindowController) this.wdAlterEgo;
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
        // The name must match exactly and is case-sensitive. Putting the literal first means a
        // null handlerName falls through to the exception instead of failing here. Null is
        // returned because the handler has no result.
        if ( "onPlugDefault".equals( handlerName )) {
            delegate.onPlugDefault(event);
            return null;
        }
        // Any other handler name throws, and a null event would fail at getName().
        throw new NoSuchMethodException("Eventhandler "+handlerName+" not found for event "+event.getName() );
    }
    
	
    /**
     * This is the direct call path and has the same effect as dispatching "onPlugDefault" by name.
     */
    public void onPlugDefault(IWDCustomEvent wdEvent){
         delegate.onPlugDefault(wdEvent);// delegate call
    }


    
    

    public IWDViewElement wdCreateUITree() {
        // Returns null because the window defines no UI elements of its own.
        return null ;
    }

    public void wdDoModifyView(IWDView view, boolean firstTime){
        // Unlike the view controller, this passes only the view and the firstTime flag, not the
        // controller or its context.
        delegate.wdDoModifyView( view, firstTime);
    }


    public void wdDoBeforeAction(IWDBeforeAction validation){
        delegate.wdDoBeforeAction( validation);// delegate call
    }

}
