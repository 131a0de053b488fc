/*
 * Component controller that builds the ALVCellAction context tree, forwards each lifecycle
 * callback to an ALVCellAction delegate, and routes the CellAction event reached through the "ALV"
 * usage to the delegate's onCellAction. The node descriptors are instance fields built in
 * declaration order. The constructor wraps the finished root descriptor in a context node and only
 * then creates the delegate, passing itself. wdDoInit subscribes to the cell event before the
 * delegate initialises, and wdDoExit removes the same subscription before the delegate exits.
 * Actions are created through the IGCIComponent received in the constructor, which is also what
 * wdGetAPI returns.
 */
package com.sap.bi.alv.examples.alvcellaction.wdp;

import com.sap.bi.alv.examples.alvcellaction.ALVCellAction;
import com.sap.ip.bi.alv.alvtable.wdp.IExternalALVTable;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIComponent;
import com.sap.tc.webdynpro.progmodel.gci.IGCIComponentDelegate;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIComponentController;

/********************************************************************************
	
	Description: 
	
		Controller for component ALVCellAction

 *********************************************************************************/
public class InternalALVCellAction extends GCIComponentController implements
  IPrivateALVCellAction,
  IGCIComponentDelegate
{
  private static final long serialVersionUID = -4418737824304548541L;

  private final IGCIComponent wdAlterEgo;
  private final ALVCellAction delegate;

  /**
   * Descriptor for the MetaData child under each Data row, with read-only, visibility, cell design
   * and semantic color attributes. Java runs these initialisers in textual order and infoData
   * lists this field as a child, so it must stay declared above infoData or null would be passed
   * there instead.
   */
  IGCINodeInfo infoMetaData = GCIContext.createValueNode(
    "MetaData",
    false,
    CMICardinality.ONE,
    CMICardinality.ZERO_TO_ONE,
    true,
    null,
    new IGCIAttributeInfo[] {
      GCIContext.createAttribute(
        "ReadOnly",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null
      ),
      GCIContext.createAttribute(
        "Visible",
        "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility",
        null,
        null,
        false,
        null
      ),
      GCIContext.createAttribute(
        "CellDesign",
        "ddic:com.sap.ide.webdynpro.uielementdefinitions.TableCellDesign",
        null,
        null,
        false,
        null
      ),
      GCIContext.createAttribute(
        "SemanticColor",
        "ddic:com.sap.ide.webdynpro.uielementdefinitions.TextViewSemanticColor",
        null,
        null,
        false,
        null
      )
    },
    (IGCINodeInfo[]) null
  );

  /**
   * Descriptor for the Data rows, declared with MANY in both cardinality arguments. Each element
   * carries nine person attributes typed by dictionary type names, plus the MetaData child
   * declared above.
   */
  IGCINodeInfo infoData = GCIContext.createValueNode(
    "Data",
    true,
    CMICardinality.MANY,
    CMICardinality.MANY,
    true,
    null,
    new IGCIAttributeInfo[] {
      GCIContext.createAttribute(
        "Name",
        "ddic:com.sap.dictionary.string",
        null,
        null,
        false,
        null
      ),
      GCIContext.createAttribute(
        "FirstName",
        "ddic:com.sap.dictionary.string",
        null,
        null,
        false,
        null
      ),
      GCIContext.createAttribute(
        "Birthday",
        "ddic:com.sap.dictionary.date",
        null,
        null,
        false,
        null
      ),
      GCIContext.createAttribute(
        "Salary",
        "ddic:com.sap.dictionary.decimal",
        null,
        null,
        false,
        null
      ),
      GCIContext.createAttribute(
        "Currency",
        "ddic:com.sap.dictionary.string",
        null,
        null,
        false,
        null
      ),
      GCIContext.createAttribute(
        "Residence",
        "ddic:com.sap.dictionary.string",
        null,
        null,
        false,
        null
      ),
      GCIContext.createAttribute(
        "Gender",
        "ddic:com.sap.dictionary.string",
        null,
        null,
        false,
        null
      ),
      GCIContext.createAttribute(
        "Married",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null
      ),
      GCIContext.createAttribute(
        "Weight",
        "ddic:com.sap.dictionary.decimal",
        null,
        null,
        false,
        null
      )
    },
    new IGCINodeInfo[] {
      infoMetaData
    }
  );

  /**
   * Descriptor for FunctionsElements, a sibling of Data with the same four display attributes,
   * except that the visibility one is named Visibility rather than Visible; the view maps these
   * attributes by their exact names.
   */
  IGCINodeInfo infoFunctionsElements = GCIContext.createValueNode(
    "FunctionsElements",
    true,
    CMICardinality.ONE,
    CMICardinality.ZERO_TO_ONE,
    true,
    null,
    new IGCIAttributeInfo[] {
      GCIContext.createAttribute(
        "Visibility",
        "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility",
        null,
        null,
        false,
        null
      ),
      GCIContext.createAttribute(
        "ReadOnly",
        "ddic:com.sap.dictionary.boolean",
        null,
        null,
        false,
        null
      ),
      GCIContext.createAttribute(
        "CellDesign",
        "ddic:com.sap.ide.webdynpro.uielementdefinitions.TableCellDesign",
        null,
        null,
        false,
        null
      ),
      GCIContext.createAttribute(
        "SemanticColor",
        "ddic:com.sap.ide.webdynpro.uielementdefinitions.TextViewSemanticColor",
        null,
        null,
        false,
        null
      )
    },
    (IGCINodeInfo[]) null
  );

  /**
   * Root descriptor without attributes; it must come after infoData and infoFunctionsElements
   * because it references both as children.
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
            * Assigned once by wdInitContextNode during construction; both getters below return it
            * and would return null only before that call.
            */
           private IPublicALVCellAction.IContextNode contextNode;

           private void wdInitContextNode()
           {
             // Field initialisers have already run after super(), so infoContext is populated
             // here; the null argument is passed as the parent node.
             contextNode = new IPublicALVCellAction.IContextNode(this, infoContext, (Node)null);
           }

        public IWDNode wdGetRootNode()
        {
          return contextNode;
        }

        public IPublicALVCellAction.IContextNode wdGetContext()
        {
          return contextNode;
        }

           /**
            * Passes null as the action name, unlike wdCreateNamedAction, which forwards the
            * caller's name; both pass null as the last argument.
            */
           public IWDAction wdCreateAction(IPrivateALVCellAction.WDActionEventHandler eventHandler, String text )
           {
            return wdAlterEgo.createAction(null, eventHandler, text, null);
           }

           public IWDAction wdCreateNamedAction(IPrivateALVCellAction.WDActionEventHandler eventHandler, String name, String text )
           {
            return wdAlterEgo.createAction(name, eventHandler, text, null);
           }

  public InternalALVCellAction(IGCIComponent alterEgo){
    super(alterEgo);
    this.wdAlterEgo = alterEgo;
    wdInitContextNode();
    // The delegate is created after the context node, so wdGetContext already returns a node if
    // the delegate's constructor calls it.
    this.delegate = new ALVCellAction(this);
  }
  
  public IWDComponent wdGetAPI(){
    return wdAlterEgo;
  }

  public void wdDoInit()
  {
    // These four strings must match those in wdDoExit exactly, otherwise the subscription removed
    // there is not the one made here.
    wdAlterEgo.subscribeSelfToEvent("onCellAction", "ALV", "ALVTable", "CellAction" );
    delegate.wdDoInit();
  }

  public void wdDoExit()
  {
    // Removes the subscription before the delegate's own exit logic runs, the reverse of the order
    // in wdDoInit.
    wdAlterEgo.unsubscribeSelfFromEvent("onCellAction", "ALV", "ALVTable", "CellAction" );
    delegate.wdDoExit();
  }

  public void wdDoPostProcessing(boolean isCurrentRoot)
  {
    delegate.wdDoPostProcessing(isCurrentRoot);
  }

  public void wdDoBeforeNavigation(boolean isCurrentRoot)
  {
    delegate.wdDoBeforeNavigation(isCurrentRoot);
  }

  public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo stateChangeInfo, IWDApplicationStateChangeReturn stateChangeReturn)
  {
    delegate.wdDoApplicationStateChange(stateChangeInfo, stateChangeReturn);
  }

  /**
   * Dispatches by handler name. Only onCellAction is recognised: the event parameters iValue,
   * iData, iColumnName and iIndex are read and passed in that order, with iData cast to
   * IWDNodeElement.
   */
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException
  {
    if ("onCellAction".equals(handlerName))
    {
      this.delegate.onCellAction(
        event,
        event.getObject("iValue", Object.class),
        (IWDNodeElement) event.getObject("iData", IWDNodeElement.class),
        event.getString("iColumnName"),
        event.getInt("iIndex")
      );
      return null;
    }
    // Any other handler name ends here, with a message naming both the handler and the event.
    throw new NoSuchMethodException("Eventhandler "+ handlerName + " not found for event " + event.getName());
  }

  /**
   * Empty map with initial capacity zero and load factor 1.0; nothing in this class adds entries
   * to it.
   */
  private final static java.util.Map<String, Integer> wdMethodMap = new java.util.HashMap<String, Integer>(0, 1.0f);

  public final java.util.Map<String, Integer> wdGetMethodMap()
  {
    return wdMethodMap;
  }

  /**
   * The switch has only a default branch, so every method number, for example 0, ends in
   * NoSuchMethodException with that number in the message.
   */
  public Object wdInvokeMethod(int methodNr, Object[] args) throws Throwable
  {
    Object result = null;
    switch (methodNr) {
      default:
        throw new NoSuchMethodException("Internal Error in generated code: Method nr " + methodNr + " not found." );
    }
  }

  /**
   * Takes the same parameters that wdInvokeEventHandler unpacks from the event, so both paths end
   * in the delegate's onCellAction.
   */
  public void onCellAction(IWDCustomEvent wdEvent, Object _iValue, IWDNodeElement _iData, String _iColumnName, int _iIndex)
  {
    delegate.onCellAction(wdEvent, _iValue, _iData, _iColumnName, _iIndex);
  }

  /**
   * Casts the interface controller of the usage named ALV to IExternalALVTable; a
   * ClassCastException results if that usage supplies another type.
   */
  public IExternalALVTable wdGetALVInterface()
  {
    return (IExternalALVTable)wdAlterEgo.getComponentGCI().getComponentUsage("ALV").getInterfaceController();
  }

  /**
   * Uses the same usage lookup as wdGetALVInterface but returns the usage itself.
   */
  public IWDComponentUsage wdGetALVComponentUsage()
  {
    return wdAlterEgo.getComponentGCI().getComponentUsage("ALV");
  }
}
