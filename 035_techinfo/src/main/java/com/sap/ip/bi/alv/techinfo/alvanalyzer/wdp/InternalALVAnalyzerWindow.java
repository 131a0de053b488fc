package com.sap.ip.bi.alv.techinfo.alvanalyzer.wdp;

import com.sap.ip.bi.alv.techinfo.alvanalyzer.ALVAnalyzerWindow;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

/**
 * Window controller for ALVAnalyzerWindow. It forwards lifecycle calls, the default plug and the
 * view hooks to the delegate.
 */
public class InternalALVAnalyzerWindow
    extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIWindowController
    implements IPrivateALVAnalyzerWindow, com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate
{
    /**
     * SVUID
     */
    private static final long serialVersionUID = 2151231258064935864L;

    /**
     * The interface to the Generic Component Infrastucture (GCI).
     * Provides means or adding context, actions, listener etc.
     */
  private final com.sap.tc.webdynpro.progmodel.gci.IGCIView wdAlterEgo;

    /**
     * The delegate containing the implementation for this class.
     */
    private final ALVAnalyzerWindow delegate;
  
	/**
	 * Root node with no attributes and no child nodes.
	 */
	IGCINodeInfo infoContext = 
			GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, (IGCIAttributeInfo[]) null, (IGCINodeInfo[]) null);
  /** @see IPublicALVAnalyzerWindow for the public declaration of this context */
    private IPublicALVAnalyzerWindow.IContextNode contextNode;

    /**
     * Initializes the context-node.
     */
    private void wdInitContextNode()
    {
        contextNode = new IPublicALVAnalyzerWindow.IContextNode(this, infoContext, (com.sap.tc.webdynpro.progmodel.context.Node) null);
    }

    /** Returns the root-node of the view */
    public com.sap.tc.webdynpro.progmodel.api.IWDNode wdGetRootNode()
    {
        return contextNode;
    }

    /**
     * @see IPrivateALVAnalyzerWindow for context
     */
    public IPublicALVAnalyzerWindow.IContextNode wdGetContext()
    {
        return contextNode;
    }

    public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text)
    {
        return wdAlterEgo.createAction(null, eventHandler, text, null);
    }
    public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text)
    {
        return wdAlterEgo.createAction(name, eventHandler, text, null);
    }
  
    // =================================================================================================
    // Constructor used by GCI
    public InternalALVAnalyzerWindow(com.sap.tc.webdynpro.progmodel.gci.IGCIView alterEgo)
    {
        super(alterEgo);
        this.wdAlterEgo = alterEgo;
        // The context node is set up before the delegate is constructed, so the delegate
        // constructor can already reach it.
        this.wdInitContextNode();
        this.delegate = new ALVAnalyzerWindow(this);
    }

    /**
     * @return the controller API
     */
    public com.sap.tc.webdynpro.progmodel.api.IWDWindowController wdGetAPI()
    {
        // The cast relies on the GCI view object also implementing IWDWindowController. If it does
        // not, a ClassCastException is thrown.
        return (com.sap.tc.webdynpro.progmodel.api.IWDWindowController)wdAlterEgo;
    }

    /**
     * The method of this delegate-interface is invoked on initialization of the view.
     * OVERWRITE to change life-cycle.
     */
    public void wdDoInit()
    {
        this.delegate.wdDoInit();
    }

    /**
     * The method of this delegate-interface is invoked on exit of the view.
     * OVERWRITE to change life-cycle.
     */
    public void wdDoExit()
    {
        this.delegate.wdDoExit();
    }

  // =================================================================================================
  // Event handlers
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException
  {
    // Handler names are matched exactly. Only onPlugDefault is known, and any other name throws
    // NoSuchMethodException.
    if ("onPlugDefault".equals(handlerName))
    {
      delegate.onPlugDefault(event);
      return null;
    }
    throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
  }

  public void onPlugDefault(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent)
  {
    this.delegate.onPlugDefault(wdEvent);
  }
  
  
  // =================================================================================================
  // UI-Creation methods

  
  public IWDViewElement wdCreateUITree()
  {
		// This window builds no element tree of its own and returns null.
		return null;
	}

  /**
   * modification of the view just before rendering
   */
  public void wdDoModifyView(com.sap.tc.webdynpro.progmodel.api.IWDView view, boolean firstTime)
  {
      delegate.wdDoModifyView(view, firstTime);
  }
  
  public void wdDoBeforeAction(com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction validation)
  {
      delegate.wdDoBeforeAction(validation);
  }

}
