/*
 * Acts as the window controller for the persist-view-properties dialog. Its root context has no
 * attributes and no child nodes. The constructor builds that node and then the
 * PersistViewPropertiesWindow delegate. Lifecycle hooks and the "onPlugDefault" event are
 * forwarded to the delegate, and the window supplies no UI tree of its own.
 */
package com.sap.ip.bi.alv.ui.persist.dialog.wdp;

import com.sap.ip.bi.alv.ui.persist.dialog.PersistViewPropertiesWindow;

public class InternalPersistViewPropertiesWindow extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIWindowController
		implements IPrivatePersistViewPropertiesWindow,
			com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate
{
	private static final long	serialVersionUID	= 5389028946940891986L;
	
	private final com.sap.tc.webdynpro.progmodel.gci.IGCIView		wdAlterEgo;
	
	private final com.sap.ip.bi.alv.ui.persist.dialog.PersistViewPropertiesWindow
													delegate;

	com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo	infoContext	= com.sap.tc.webdynpro.progmodel.gci.GCIContext.createValueNode(
																		"Context",
																		true,
																		com.sap.tc.cmi.metadata.CMICardinality.ONE,
																		com.sap.tc.cmi.metadata.CMICardinality.ONE,
																		true,
																		null,
																		(com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo[]) null,
																		(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo[]) null);
	
	// private field for context node
	private IPublicPersistViewPropertiesWindow.IContextNode										contextNode;
	
	// initialization of ContextNode
	private void wdInitContextNode()
	{
		// Builds the root node from infoContext, which declares no attributes and no children.
		this.contextNode = new IPublicPersistViewPropertiesWindow.IContextNode(this, infoContext, null);
	}
	
	public com.sap.tc.webdynpro.progmodel.api.IWDNode wdGetRootNode()
	{
		return contextNode;
	}

	public IPublicPersistViewPropertiesWindow.IContextNode wdGetContext()
	{
		return contextNode;
	}

	
	// create an action without explicit name
	public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateAction(
			WDActionEventHandler eventHandler, String text)
	{
		return wdAlterEgo.createAction(null, eventHandler, text,
				null);
	}

	// create a named action
	public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateNamedAction(
			WDActionEventHandler eventHandler, String name, String text)
	{
		return wdAlterEgo.createAction(name, eventHandler, text,
				null);
	}

	public InternalPersistViewPropertiesWindow(
			com.sap.tc.webdynpro.progmodel.gci.IGCIView alterEgo)
	{
		super(alterEgo);
		this.wdAlterEgo = alterEgo;
		wdInitContextNode();

		// The delegate is created after the context node, so the root node already exists when the
		// delegate receives this controller.
		delegate = new PersistViewPropertiesWindow(this);
	}



	/**
	 * Returns an instance of the typed Window API.
	 */
	public com.sap.tc.webdynpro.progmodel.api.IWDWindowController wdGetAPI()
	{
		return (com.sap.tc.webdynpro.progmodel.api.IWDWindowController) this.wdAlterEgo;
	}

	public void wdDoInit()
	{
		delegate.wdDoInit();
		
	}

	public void wdDoExit()
	{
		delegate.wdDoExit();		
	}

	
	
	public Object wdInvokeEventHandler(String handlerName,
			com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent event)
			throws NoSuchMethodException
	{
		// "onPlugDefault" is the only handler name accepted; any other name throws
		// NoSuchMethodException naming the event.
		if ("onPlugDefault".equals(handlerName))
		{
			delegate.onPlugDefault(event);
			return null;			
		}
		else
		{
			throw new NoSuchMethodException("Eventhandler "
					+ handlerName+ " not found for event "
					+ event.getName());
		}		
	}

	public void onPlugDefault(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent)
	{
		delegate.onPlugDefault(wdEvent);
	}


	//--- UI Element Tree Method Start ---//
	public com.sap.tc.webdynpro.progmodel.api.IWDViewElement wdCreateUITree()
	{
		// Returns null because the window builds no UI elements itself.
		return null;
	}
	//--- UI Element Tree Method End ---//

	public void wdDoModifyView(
			com.sap.tc.webdynpro.progmodel.api.IWDView view,
			boolean firstTime)
	{
		delegate.wdDoModifyView(view, firstTime);
	}
	

	public void wdDoBeforeAction(
			com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction action)
	{
		delegate.wdDoBeforeAction(action);
	}

}
