/*
 * Window controller that owns one typed root context node and forwards its behaviour to an
 * ALVAnalyzerPopup created in the constructor. The lifecycle hooks and the named event dispatch
 * pass straight through to that object, while actions are created through the alter-ego view. The
 * context node is built before the ALVAnalyzerPopup, so it already exists when that object's
 * constructor receives this controller.
 */
package com.sap.ip.bi.alv.wdp;

import com.sap.ip.bi.alv.ALVAnalyzerPopup;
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

public class InternalALVAnalyzerPopup extends GCIWindowController implements IPrivateALVAnalyzerPopup, IGCIViewDelegate
{
	private static final long serialVersionUID = 13570129807595L;
	private final IGCIView wdAlterEgo;
	private final ALVAnalyzerPopup delegate;


	/**
	 * Package-private so the nested IContextNode can compare node infos with it by identity. It
	 * describes the root named Context, with ONE passed for both cardinalities and null for the
	 * attribute and child info arrays.
	 */
	IGCINodeInfo infoContext = GCIContext.createValueNode( "Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, (IGCIAttributeInfo[]) null, (IGCINodeInfo[]) null);

	private void wdInitContextNode()
	{
		// A null parent makes this the root. infoContext is already set here because field
		// initializers run after super() and before the constructor body.
		contextNode = new IPublicALVAnalyzerPopup.IContextNode( this, infoContext, (Node) null );
	}



	private IPublicALVAnalyzerPopup.IContextNode contextNode;

	public IWDNode wdGetRootNode()
	{
		return contextNode;
	}

	public IPublicALVAnalyzerPopup.IContextNode wdGetContext()
	{
		return contextNode;
	}

	public IWDAction wdCreateAction( IPrivateALVAnalyzerPopup.WDActionEventHandler eventHandler, String text )
	{
		return wdAlterEgo.createAction( null, eventHandler, text, null );
	}

	public IWDAction wdCreateNamedAction( IPrivateALVAnalyzerPopup.WDActionEventHandler eventHandler, String name, String text )
	{
		return wdAlterEgo.createAction( name, eventHandler, text, null );
	}

	public InternalALVAnalyzerPopup( IGCIView alterEgo )
	{
		super( alterEgo );
		this.wdAlterEgo = alterEgo;
		wdInitContextNode();
		delegate = new ALVAnalyzerPopup(this);
	}

	public IWDWindowController wdGetAPI()
	{
		// Assumes the alter ego given to the constructor also implements IWDWindowController;
		// otherwise this cast throws ClassCastException.
		return (IWDWindowController)wdAlterEgo;
	}

	public void wdDoInit()
	{
		delegate.wdDoInit( );
	}

	public void wdDoExit()
	{
		delegate.wdDoExit( );
	}


	public Object wdInvokeEventHandler( String handlerName, IWDCustomEvent event ) throws NoSuchMethodException
	{
		// The name must match exactly, and only onPlugDefault is known; its result is always null.
		// Any other name throws NoSuchMethodException naming the handler and the event.
		if( "onPlugDefault".equals( handlerName ) )
		{
			delegate.onPlugDefault( event );
			return null;
		}
		else
		{
			throw new NoSuchMethodException( "Eventhandler " + handlerName + " not found for event " + event.getName() );
		}
	}

  public void onPlugDefault( IWDCustomEvent wdEvent )
  {
    delegate.onPlugDefault( wdEvent );
  }

	public IWDViewElement wdCreateUITree()
	{
		// Returns null: this controller builds no element tree of its own.
		return null;
	}
 
	public void wdDoModifyView( IWDView view, boolean firstTime )
	{
		delegate.wdDoModifyView( view, firstTime );
	}

	public void wdDoBeforeAction( IWDBeforeAction validation )
	{
		delegate.wdDoBeforeAction( validation );
	}
}
