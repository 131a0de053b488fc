/*
 * Wraps a framework view handle for the ALVSettingsPopup controller. Lifecycle calls and five
 * named events (onPlugDefault, ok, cancel, apply, reset) go to one delegate built in the
 * constructor. Events arrive either through the public methods of the same name or as a string
 * through wdInvokeEventHandler, and both paths end in the same delegate method.
 * wdGetSettingsPopupInterface reaches a nested component through its usage named "SettingsPopup".
 */
package com.sap.ip.bi.alv.wdp;

import com.sap.ip.bi.alv.ALVSettingsPopup;
import com.sap.ip.bi.alv.ui.settings.wdp.IExternalSettingsCompInterface;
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

public class InternalALVSettingsPopup extends GCIWindowController implements IPrivateALVSettingsPopup, IGCIViewDelegate
{
	private static final long serialVersionUID = -2333459845333140997L;
	private final IGCIView wdAlterEgo;
	private final ALVSettingsPopup delegate;


	/**
	 * Root node metadata: a value node "Context" with cardinality ONE to ONE and no attribute or
	 * child infos. Field initialization sets it before the constructor runs wdInitContextNode.
	 */
	IGCINodeInfo infoContext = GCIContext.createValueNode( "Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, (IGCIAttributeInfo[]) null, (IGCINodeInfo[]) null);

	private void wdInitContextNode()
	{
		contextNode = new IPublicALVSettingsPopup.IContextNode( this, infoContext, (Node) null );
	}



	private IPublicALVSettingsPopup.IContextNode contextNode;

	public IWDNode wdGetRootNode()
	{
		return contextNode;
	}

	public IPublicALVSettingsPopup.IContextNode wdGetContext()
	{
		return contextNode;
	}

	public IWDAction wdCreateAction( IPrivateALVSettingsPopup.WDActionEventHandler eventHandler, String text )
	{
		return wdAlterEgo.createAction( null, eventHandler, text, null );
	}

	public IWDAction wdCreateNamedAction( IPrivateALVSettingsPopup.WDActionEventHandler eventHandler, String name, String text )
	{
		return wdAlterEgo.createAction( name, eventHandler, text, null );
	}

	/**
	 * The context node is built before the delegate, so ALVSettingsPopup receives an object whose
	 * wdAlterEgo and context are already set.
	 */
	public InternalALVSettingsPopup( IGCIView alterEgo )
	{
		super( alterEgo );
		this.wdAlterEgo = alterEgo;
		wdInitContextNode();
		delegate = new ALVSettingsPopup(this);
	}

	public IWDWindowController wdGetAPI()
	{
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


	/**
	 * A chain of exact, case-sensitive comparisons; each match forwards the event and returns
	 * null. For "apply", the first three tests fail and delegate.apply runs. An unlisted name such
	 * as "close" reaches the last branch and throws NoSuchMethodException. A handler added to the
	 * public methods below needs a branch here too, or calls by name will not reach it.
	 */
	public Object wdInvokeEventHandler( String handlerName, IWDCustomEvent event ) throws NoSuchMethodException
	{
		if( "onPlugDefault".equals( handlerName ) )
		{
			delegate.onPlugDefault( event );
			return null;
		}
		else if( "ok".equals( handlerName ) )
		{
			delegate.ok( event );
			return null;
		}
		else if( "cancel".equals( handlerName ) )
		{
			delegate.cancel( event );
			return null;
		}
		else if( "apply".equals( handlerName ) )
		{
			delegate.apply( event );
			return null;
		}
		else if( "reset".equals( handlerName ) )
		{
			delegate.reset( event );
			return null;
		}
		else
		{
			throw new NoSuchMethodException( "Eventhandler " + handlerName + " not found for event " + event.getName() );
		}
	}

  /**
   * Direct entry point. It calls the same delegate method that the "onPlugDefault" branch of
   * wdInvokeEventHandler reaches.
   */
  public void onPlugDefault( IWDCustomEvent wdEvent )
  {
    delegate.onPlugDefault( wdEvent );
  }

	public void ok( IWDCustomEvent wdEvent )
	{
		delegate.ok( wdEvent );
	}

	public void cancel( IWDCustomEvent wdEvent )
	{
		delegate.cancel( wdEvent );
	}

	public void apply( IWDCustomEvent wdEvent )
	{
		delegate.apply( wdEvent );
	}

	public void reset( IWDCustomEvent wdEvent )
	{
		delegate.reset( wdEvent );
	}

	/**
	 * Fetches the component usage "SettingsPopup" from the owning component and casts its
	 * interface controller to IExternalSettingsCompInterface; a controller of another type throws
	 * ClassCastException.
	 */
	public IExternalSettingsCompInterface wdGetSettingsPopupInterface()
	{
		return ((IExternalSettingsCompInterface)wdAlterEgo.getComponentGCI().getComponentUsage("SettingsPopup").getInterfaceController());
	}

	public IWDViewElement wdCreateUITree()
	{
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
