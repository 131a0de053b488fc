/*
 * View controller whose context maps Data, its MetaData child and FunctionsElements onto the
 * ALVCellAction component context through the path given in each mapped node. The constructor
 * builds the context node, creates the ALVCellActionView delegate, then registers the Cell action.
 * Lifecycle, modify-view, context-menu and before-action callbacks are forwarded to the delegate.
 * wdCreateUITree lays out a root container holding one view container. The onActionCell handler
 * reaches the delegate either through wdInvokeEventHandler or through the direct method.
 */
package com.sap.bi.alv.examples.alvcellaction.wdp;

import com.sap.bi.alv.examples.alvcellaction.ALVCellActionView;
import com.sap.ip.bi.alv.alvtable.wdp.IExternalALVTable;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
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

/********************************************************************************
	
	Description: 
	
		Codebehind of view ALVCellActionView

 *********************************************************************************/
public class InternalALVCellActionView extends GCIViewController implements
  IPrivateALVCellActionView,
  IGCIViewDelegate
{
  private static final long serialVersionUID = -8439712572387096751L;

  private final IGCIView wdAlterEgo;
  private final ALVCellActionView delegate;

  /**
   * Mapped MetaData node whose path names the MetaData child under Data in ALVCellAction; each
   * attribute's source name equals its local name, so both sides must keep the same names.
   */
  IGCINodeInfo infoMetaData = GCIContext.createMappedNode(
    "MetaData",
    null,
    CMICardinality.ZERO_TO_ONE,
    ".ALVCellAction.Data.MetaData",
    true,
    true,
    new IGCIAttributeInfo[] {
      GCIContext.createMappedAttribute(
      	"ReadOnly",
      	"ReadOnly",
      	false
      ),
      GCIContext.createMappedAttribute(
      	"Visible",
      	"Visible",
      	false
      ),
      GCIContext.createMappedAttribute(
      	"CellDesign",
      	"CellDesign",
      	false
      ),
      GCIContext.createMappedAttribute(
      	"SemanticColor",
      	"SemanticColor",
      	false
      )
    },
    (IGCINodeInfo[]) null
  );

  /**
   * Maps to the component's Data node with cardinality MANY. The nine attributes pair one to one
   * with the component's Data attributes, and MetaData is nested here just as it is there.
   */
  IGCINodeInfo infoData = GCIContext.createMappedNode(
    "Data",
    null,
    CMICardinality.MANY,
    ".ALVCellAction.Data",
    true,
    true,
    new IGCIAttributeInfo[] {
      GCIContext.createMappedAttribute(
      	"Name",
      	"Name",
      	false
      ),
      GCIContext.createMappedAttribute(
      	"FirstName",
      	"FirstName",
      	false
      ),
      GCIContext.createMappedAttribute(
      	"Birthday",
      	"Birthday",
      	false
      ),
      GCIContext.createMappedAttribute(
      	"Salary",
      	"Salary",
      	false
      ),
      GCIContext.createMappedAttribute(
      	"Currency",
      	"Currency",
      	false
      ),
      GCIContext.createMappedAttribute(
      	"Residence",
      	"Residence",
      	false
      ),
      GCIContext.createMappedAttribute(
      	"Gender",
      	"Gender",
      	false
      ),
      GCIContext.createMappedAttribute(
      	"Married",
      	"Married",
      	false
      ),
      GCIContext.createMappedAttribute(
      	"Weight",
      	"Weight",
      	false
      )
    },
    new IGCINodeInfo[] {
      infoMetaData
    }
  );

  /**
   * Maps to FunctionsElements; the four attribute names match the component's, including
   * Visibility rather than Visible.
   */
  IGCINodeInfo infoFunctionsElements = GCIContext.createMappedNode(
    "FunctionsElements",
    null,
    CMICardinality.ZERO_TO_ONE,
    ".ALVCellAction.FunctionsElements",
    true,
    true,
    new IGCIAttributeInfo[] {
      GCIContext.createMappedAttribute(
      	"Visibility",
      	"Visibility",
      	false
      ),
      GCIContext.createMappedAttribute(
      	"ReadOnly",
      	"ReadOnly",
      	false
      ),
      GCIContext.createMappedAttribute(
      	"CellDesign",
      	"CellDesign",
      	false
      ),
      GCIContext.createMappedAttribute(
      	"SemanticColor",
      	"SemanticColor",
      	false
      )
    },
    (IGCINodeInfo[]) null
  );

  /**
   * The root is a plain value node that only groups the two mapped children, which must be
   * declared above it because initialisers run in textual order.
   */
  IGCINodeInfo infoContext = GCIContext.createValueNode(
    "Context",
    true,
    CMICardinality.ONE,
    CMICardinality.ONE,
    true,
    null,
    (IGCIAttributeInfo[]) null,
    new IGCINodeInfo[] {
      infoData,
      infoFunctionsElements
    }
  );

          /**
           * Assigned in the constructor before the delegate is created; wdGetRootNode and
           * wdGetContext both return it.
           */
          private IPrivateALVCellActionView.IContextNode contextNode;
          private void wdInitContextNode()
          {
            this.contextNode = new IPrivateALVCellActionView.IContextNode(this, infoContext, (Node)null);
          }

        public IWDNode wdGetRootNode()
        {
          return this.contextNode;
        }

        public IPrivateALVCellActionView.IContextNode wdGetContext()
        {
          return this.contextNode;
        }

        	/**
        	 * Looks up the action by the name Cell, which the constructor registers, so the two
        	 * strings must stay equal.
        	 */
        	public IWDAction wdGetCellAction()
        	{
        		return wdAlterEgo.getAction("Cell");
        	}

          public IWDAction wdCreateAction(IPrivateALVCellActionView.WDActionEventHandler eventHandler, String text )
          {
          	return wdAlterEgo.createAction(null, eventHandler, text, null);
          }

          public IWDAction wdCreateNamedAction(IPrivateALVCellActionView.WDActionEventHandler eventHandler, String name, String text )
          {
          	return wdAlterEgo.createAction(name, eventHandler, text, null);
          }
  public InternalALVCellActionView(IGCIView alterEgo){
    super(alterEgo);
    this.wdAlterEgo = alterEgo;
    wdInitContextNode();
    this.delegate = new ALVCellActionView(this);
		// Registers the action that wdGetCellAction returns, bound to the CELL handler, with empty
		// strings for the last two arguments.
		wdAlterEgo.createAction(
			"Cell",
			IPrivateALVCellActionView.WDActionEventHandler.CELL,
			"",
      	""
      );
  }
  
  public IWDViewController wdGetAPI(){
    return wdAlterEgo;
  }

  public void wdDoInit()
  {
   	delegate.wdDoInit();
  }

  public void wdDoExit()
  {
   	delegate.wdDoExit();
  }

  /**
   * Only onActionCell is recognised. It reads columnName as a string and nodeElement as a node
   * element from the event; any other name throws NoSuchMethodException.
   */
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException
  {
    if ("onActionCell".equals(handlerName))
    {
      this.delegate.onActionCell(
        event,
        event.getString("columnName"),
        (IWDNodeElement) event.getObject("nodeElement", IWDNodeElement.class)
      );
      return null;
    }
    throw new NoSuchMethodException("Eventhandler "+ handlerName + " not found for event " + event.getName());
  }

  public void onActionCell(IWDCustomEvent wdEvent, String _columnName, IWDNodeElement _nodeElement)
  {
    this.delegate.onActionCell(wdEvent, _columnName, _nodeElement);
  }

  /**
   * Casts the interface controller of the usage named ALV to IExternalALVTable; a
   * ClassCastException results if that usage supplies another type.
   */
  public IExternalALVTable wdGetALVInterface()
  {
    return (IExternalALVTable)this.wdAlterEgo.getComponentGCI().getComponentUsage("ALV").getInterfaceController();
  }

  public IWDComponentUsage wdGetALVComponentUsage()
  {
    return this.wdAlterEgo.getComponentGCI().getComponentUsage("ALV");
  }

  /**
   * Casts the public interface registered under ALVCellAction, giving the view typed access to the
   * component controller.
   */
  public IPublicALVCellAction wdGetALVCellActionController()
  {
    return (IPublicALVCellAction)this.wdAlterEgo.getComponentGCI().getPublicInterface("ALVCellAction");
  }

/**
 * Builds the view's element tree: a transparent container with a flow layout and one view
 * container child given flow layout data. The container is returned as the root.
 */
public IWDViewElement wdCreateUITree() {
  IWDTransparentContainer _RootElement = (IWDTransparentContainer)this.wdAlterEgo.createElement(IWDTransparentContainer.class, "RootElement");
IWDFlowLayout _RootElement__Layout = (IWDFlowLayout)_RootElement.createLayout(IWDFlowLayout.class);
  IWDViewContainerUIElement _ViewContainerUIElement = (IWDViewContainerUIElement)this.wdAlterEgo.createElement(IWDViewContainerUIElement.class, "ViewContainerUIElement");
IWDFlowData _ViewContainerUIElement__LayoutData = (IWDFlowData)_ViewContainerUIElement.createLayoutData(IWDFlowData.class);
_RootElement.addChild(_ViewContainerUIElement);
return _RootElement;
}
  public void wdDoModifyView( IWDView view, boolean firstTime )
  {
    this.delegate.wdDoModifyView( view, firstTime );
  }
  /**
   * The menu manager arrives as Object and is cast to IWDContextMenuManager before it is
   * forwarded.
   */
  public final void wdOnContextMenu( Object contextMenuManager, IWDContextMenuEvent event ) 
  {
    this.delegate.wdOnContextMenu((IWDContextMenuManager) contextMenuManager, event  );
  }
  public void wdDoBeforeAction( IWDBeforeAction validation )
  {
    this.delegate.wdDoBeforeAction( validation );
  }
}
