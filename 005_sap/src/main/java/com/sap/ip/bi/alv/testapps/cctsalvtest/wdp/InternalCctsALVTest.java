/*
 * Builds the Web Dynpro context tree for a component that hosts an ALV component usage named
 * "ALV", and hands every lifecycle hook, event handler and refresh method to a CctsALVTest
 * delegate. The node infos are instance field initializers, so they exist before the constructor
 * wraps the root info in a context node and then creates the delegate. The framework reaches
 * handlers by name through wdInvokeEventHandler and refresh methods by number through
 * wdInvokeMethod. Both dispatchers only pick the matching delegate method. wdDoInit subscribes
 * eight handlers to ALV interface events, and wdDoExit removes the same eight before the
 * delegate's own exit code runs.
 */
package com.sap.ip.bi.alv.testapps.cctsalvtest.wdp;

import com.sap.ip.bi.alv.testapps.cctsalvtest.CctsALVTest;
import com.sap.ip.bi.alv.wdp.IExternalALVInterface;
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

import java.util.HashMap;
import java.util.Map;

/**
 * Serves as the framework-facing controller: the GCI layer talks to this class, and CctsALVTest
 * receives the calls with the same names and parameters.
 */
public class InternalCctsALVTest
  extends GCIComponentController
  implements IPrivateCctsALVTest, IGCIComponentDelegate
{
  private static final long serialVersionUID = 386563927734663840L;
  
  /* Defines the (local) parts of the context */
 
  
    /* local element definition SelectionScreen */
    IGCINodeInfo infoSelectionScreen = GCIContext.createValueNode( "SelectionScreen", true, CMICardinality.ONE, CMICardinality.ZERO_TO_ONE, true, null,
    new IGCIAttributeInfo[] {
    GCIContext.createAttribute( "ReadOnly", "ddic:com.sap.dictionary.boolean", null, null, false, null )
   ,    GCIContext.createAttribute( "columnSelectionAllowed", "ddic:com.sap.dictionary.boolean", null, null, false, null )
   ,    GCIContext.createAttribute( "globalSettingsAllowed", "ddic:com.sap.dictionary.boolean", null, null, false, null )
   ,    GCIContext.createAttribute( "sortAllowed", "ddic:com.sap.dictionary.boolean", null, null, false, null )
   ,    GCIContext.createAttribute( "aggregationAllowed", "ddic:com.sap.dictionary.boolean", null, null, false, null )
   ,    GCIContext.createAttribute( "subtotalsAllowed", "ddic:com.sap.dictionary.boolean", null, null, false, null )
   ,    GCIContext.createAttribute( "popupDialogSettings", "ddic:com.sap.dictionary.boolean", null, null, false, null )
   ,    GCIContext.createAttribute( "fixedTableLayout", "ddic:com.sap.dictionary.boolean", null, null, false, null )
   ,    GCIContext.createAttribute( "scrollableColCount", "ddic:com.sap.dictionary.integer", null, null, false, null )
   ,    GCIContext.createAttribute( "cellWiseReadonly", "ddic:com.sap.dictionary.boolean", null, null, false, null )
   ,    GCIContext.createAttribute( "dataCheck", "ddic:com.sap.dictionary.integer", null, null, false, null )
   ,    GCIContext.createAttribute( "applFuncButton", "ddic:com.sap.dictionary.boolean", null, null, false, null )
   ,    GCIContext.createAttribute( "toolbarInsert", "ddic:com.sap.dictionary.boolean", null, null, false, null )
   ,    GCIContext.createAttribute( "groupingAllowed", "ddic:com.sap.dictionary.boolean", null, null, false, null )
   ,    GCIContext.createAttribute( "applFuncInput", "ddic:com.sap.dictionary.boolean", null, null, false, null )
   ,    GCIContext.createAttribute( "applFuncDD", "ddic:com.sap.dictionary.boolean", null, null, false, null )
   ,    GCIContext.createAttribute( "applFuncLink", "ddic:com.sap.dictionary.boolean", null, null, false, null )
   ,    GCIContext.createAttribute( "endOfList", "ddic:com.sap.dictionary.boolean", null, null, false, null )
   ,    GCIContext.createAttribute( "topOfList", "ddic:com.sap.dictionary.boolean", null, null, false, null )
   ,    GCIContext.createAttribute( "eventEnter", "ddic:com.sap.dictionary.boolean", null, null, false, null )
   ,    GCIContext.createAttribute( "eventAfterStd", "ddic:com.sap.dictionary.boolean", null, null, false, null )
   ,    GCIContext.createAttribute( "eventBeforeStd", "ddic:com.sap.dictionary.boolean", null, null, false, null )
   ,    GCIContext.createAttribute( "eventLeadSelection", "ddic:com.sap.dictionary.boolean", null, null, false, null )
   ,    GCIContext.createAttribute( "eventDataCheck", "ddic:com.sap.dictionary.boolean", null, null, false, null )
   ,    GCIContext.createAttribute( "eventClick", "ddic:com.sap.dictionary.boolean", null, null, false, null )
   ,    GCIContext.createAttribute( "eventApplFunction", "ddic:com.sap.dictionary.boolean", null, null, false, null )
   ,    GCIContext.createAttribute( "visibleOriginalData", "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility", null, null, false, null )
   ,    GCIContext.createAttribute( "cellDesign", "ddic:com.sap.dictionary.boolean", null, null, false, null )
   ,    GCIContext.createAttribute( "cellWiseVisible", "ddic:com.sap.dictionary.boolean", null, null, false, null )
   ,    GCIContext.createAttribute( "explanation", "ddic:com.sap.dictionary.boolean", null, null, false, null )
   ,    GCIContext.createAttribute( "selectionMode", "ddic:com.sap.ide.webdynpro.uielementdefinitions.TableSelectionMode", null, null, false, null )
   ,    GCIContext.createAttribute( "enabled", "ddic:com.sap.dictionary.boolean", null, null, false, null )
   ,    GCIContext.createAttribute( "graphicsAllowed", "ddic:com.sap.dictionary.boolean", null, null, false, null )
   ,    GCIContext.createAttribute( "exportAllowed", "ddic:com.sap.dictionary.boolean", null, null, false, null )
   ,    GCIContext.createAttribute( "inplaceAllowed", "ddic:com.sap.dictionary.boolean", null, null, false, null )
   ,    GCIContext.createAttribute( "groupingTableAllowed", "ddic:com.sap.dictionary.boolean", null, null, false, null )
    }, (IGCINodeInfo[]) null
    );
        
        
    /* local element definition FunctionElements */
    IGCINodeInfo infoFunctionElements = GCIContext.createValueNode( "FunctionElements", true, CMICardinality.ONE, CMICardinality.ZERO_TO_ONE, true, null,
    new IGCIAttributeInfo[] {
    GCIContext.createAttribute( "RowAppend", "ddic:com.sap.dictionary.integer", null, null, false, null )
   ,    GCIContext.createAttribute( "Input", "ddic:com.sap.dictionary.string", null, null, false, null )
   ,    GCIContext.createAttribute( "DropDown", "ddic:com.sap.dictionary.string", null, null, false, null )
    }, (IGCINodeInfo[]) null
    );
        
       /* local element definition MetaData */
      IGCINodeInfo infoMetaData = GCIContext.createValueNode( "MetaData", false, CMICardinality.ONE, CMICardinality.ZERO_TO_ONE, true, null,
          new IGCIAttributeInfo[] {
          GCIContext.createAttribute( "ReadOnly", "ddic:com.sap.dictionary.boolean", null, null, false, null )
         ,    GCIContext.createAttribute( "Visible", "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility", null, null, false, null )
         ,    GCIContext.createAttribute( "CellDesign", "ddic:com.sap.ide.webdynpro.uielementdefinitions.TableCellDesign", null, null, false, null )
          }, (IGCINodeInfo[]) null
          );
            
       /* local element definition Data */
      IGCINodeInfo infoData = GCIContext.createValueNode( "Data", true, CMICardinality.MANY, CMICardinality.MANY, true, null,
          new IGCIAttributeInfo[] {
          GCIContext.createAttribute( "NAME", "ddic:com.sap.dictionary.ccts.Name", null, null, false, null )
         ,    GCIContext.createAttribute( "DESCRIPTION", "ddic:com.sap.dictionary.ccts.Description", null, null, false, null )
         ,    GCIContext.createAttribute( "TEXT", "ddic:com.sap.dictionary.ccts.Text", null, null, false, null )
         ,    GCIContext.createAttribute( "MEASURE", "ddic:com.sap.dictionary.ccts.Measure", null, null, false, null )
         ,    GCIContext.createAttribute( "AMOUNT", "ddic:com.sap.dictionary.ccts.Amount", null, null, false, null )
         ,    GCIContext.createAttribute( "DATE", "ddic:com.sap.dictionary.ccts.Date", null, null, false, null )
         ,    GCIContext.createAttribute( "TIME", "ddic:com.sap.dictionary.ccts.Time", null, null, false, null )
         ,    GCIContext.createAttribute( "DATETIME", "ddic:com.sap.dictionary.ccts.DateTime", null, null, false, null )
         ,    GCIContext.createAttribute( "DURATION", "ddic:com.sap.dictionary.ccts.Duration", null, null, false, null )
         ,    GCIContext.createAttribute( "PERCENT", "ddic:com.sap.dictionary.ccts.Percent", null, null, false, null )
         ,    GCIContext.createAttribute( "NUMERIC", "ddic:com.sap.dictionary.ccts.Numeric", null, null, false, null )
         ,    GCIContext.createAttribute( "VALUE", "ddic:com.sap.dictionary.ccts.Value", null, null, false, null )
         ,    GCIContext.createAttribute( "INDICATOR", "ddic:com.sap.dictionary.ccts.Indicator", null, null, false, null )
         ,    GCIContext.createAttribute( "IDENTIFIER", "ddic:com.sap.dictionary.ccts.Identifier", null, null, false, null )
         ,    GCIContext.createAttribute( "CODE", "ddic:com.sap.dictionary.ccts.Code", null, null, false, null )
         ,    GCIContext.createAttribute( "NOTE", "ddic:com.sap.dictionary.ccts.Note", null, null, false, null )
         ,    GCIContext.createAttribute( "QUANTITY", "ddic:com.sap.dictionary.ccts.Quantity", null, null, false, null )
         ,    GCIContext.createAttribute( "RATIO", "ddic:com.sap.dictionary.ccts.Ratio", null, null, false, null )
         ,    GCIContext.createAttribute( "VIDEO", "ddic:com.sap.dictionary.ccts.Video", null, null, false, null )
         ,    GCIContext.createAttribute( "URI", "ddic:com.sap.dictionary.ccts.URI", null, null, false, null )
         ,    GCIContext.createAttribute( "ATTACHMENT", "ddic:com.sap.dictionary.ccts.Attachment", null, null, false, null )
         ,    GCIContext.createAttribute( "GRAPHIC", "ddic:com.sap.dictionary.ccts.Graphic", null, null, false, null )
         ,    GCIContext.createAttribute( "DURATIONDAYS", "ddic:com.sap.dictionary.ccts.DurationDays", null, null, false, null )
         ,    GCIContext.createAttribute( "DURATIONHOURS", "ddic:com.sap.dictionary.ccts.DurationHours", null, null, false, null )
         ,    GCIContext.createAttribute( "DURATIONHOURSMINUTES", "ddic:com.sap.dictionary.ccts.DurationHoursMinutes", null, null, false, null )
         ,    GCIContext.createAttribute( "DURATIONHOURSMINUTESSECONDS", "ddic:com.sap.dictionary.ccts.DurationHoursMinutesSeconds", null, null, false, null )
         ,    GCIContext.createAttribute( "DURATIONSECONDS", "ddic:com.sap.dictionary.ccts.DurationSeconds", null, null, false, null )
         ,    GCIContext.createAttribute( "DURATIONYEARS", "ddic:com.sap.dictionary.ccts.DurationYears", null, null, false, null )
         ,    GCIContext.createAttribute( "DURATIONMONTHS", "ddic:com.sap.dictionary.ccts.DurationMonths", null, null, false, null )
         ,    GCIContext.createAttribute( "DURATIONMINUTES", "ddic:com.sap.dictionary.ccts.DurationMinutes", null, null, false, null )
         ,    GCIContext.createAttribute( "AMOUNT1", "ddic:com.sap.dictionary.ccts.Amount", null, null, false, null )
          }, new IGCINodeInfo[] {
         infoMetaData
         }
          );
            
        
           
        
       /* local element definition ALVForm */
      IGCINodeInfo infoALVForm = GCIContext.createValueNode( "ALVForm", true, CMICardinality.ZERO_TO_ONE, CMICardinality.ZERO_TO_ONE, true, null,
          new IGCIAttributeInfo[] {
          GCIContext.createAttribute( "EndOfList", "java:com.sap.ip.bi.alv.common.alvforms.ALVFormContent", null, null, false, null )
         ,    GCIContext.createAttribute( "TopOfList", "java:com.sap.ip.bi.alv.common.alvforms.ALVFormContent", null, null, false, null )
          }, (IGCINodeInfo[]) null
          );
            
        
           
        
       /* local element definition ExternalDialog */
      IGCINodeInfo infoExternalDialog = GCIContext.createValueNode( "ExternalDialog", true, CMICardinality.ONE, CMICardinality.ZERO_TO_ONE, true, null,
          new IGCIAttributeInfo[] {
          GCIContext.createAttribute( "DialogVisible", "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility", null, null, false, null )
          }, (IGCINodeInfo[]) null
          );
            
        
           
      /**
       * The root "Context" node has no attributes of its own and nests five child infos. Java runs
       * instance initializers in textual order and rejects a forward reference by simple name, so
       * this declaration must stay below the child infos. For the same reason infoMetaData must
       * stay above infoData, which nests it as its only child node.
       */
      IGCINodeInfo infoContext =GCIContext.createValueNode( "Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, (IGCIAttributeInfo[]) null,
    new IGCINodeInfo[] {
    
          infoSelectionScreen
    
         ,
    
          infoFunctionElements
    
         ,
          infoData
         ,
         infoALVForm
        
   
          ,
          infoExternalDialog
         
        
   
    }
    );
    /**
        * The component's root context node.
        */
    private IPublicCctsALVTest.IContextNode contextNode; 
       
     /**
       * Creates the root context node from the provided info object.
       */
    private void wdInitContextNode() {
      // The parent argument is null because this is the root node. infoContext is already built at
      // this point, because field initializers run before the constructor body continues past
      // super.
      contextNode = new IPublicCctsALVTest.IContextNode(this, infoContext, (Node) null);
    }
    /**
      * Returns the root node.
    * @return root node
      */
      public IWDNode wdGetRootNode() {
        // This method and wdGetContext return the same contextNode field set in the constructor.
        // This one gives the untyped IWDNode view, and wdGetContext gives the typed IContextNode
        // view.
        return contextNode ;
      }
    /**
        * Returns the component's root context node.
    * @return context node
        */
      public IPublicCctsALVTest.IContextNode wdGetContext() {
            return contextNode ;
          }
    /**
     * The unnamed variant passes null as the action name. The named variant passes the caller's
     * name. Both pass null as the last argument and leave the work to wdAlterEgo.
     */
    public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text)
    {
      return wdAlterEgo.createAction(null, eventHandler, text, null);
    }
    public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text)
    {
      return wdAlterEgo.createAction(name, eventHandler, text, null);
    }
   /**
    * Set once in the constructor and used for actions, event subscriptions, component usage lookup
    * and wdGetAPI, so all of them act on the same framework component.
    */
   private final IGCIComponent wdAlterEgo;
   /**
    * Receives this controller in its constructor, so the delegate can reach the context, actions
    * and the ALV usage through the methods here.
    */
   private final CctsALVTest delegate;
   
    public InternalCctsALVTest(IGCIComponent alterEgo)
    {
      super(alterEgo);
      // wdAlterEgo is stored before anything else, so any later step that needs the framework
      // component finds it set.
      wdAlterEgo = alterEgo;
      // The context node is created before the delegate, so a delegate that reads wdGetContext
      // during its own construction gets the node instead of null.
      wdInitContextNode();
      delegate = new CctsALVTest(this);
    }
    
    /**
     * Returns the framework component passed to the constructor, not this controller, as the
     * component API.
     */
    public IWDComponent wdGetAPI() {
      return wdAlterEgo;
    }
    
    /**
     * Subscriptions are registered before delegate.wdDoInit runs, so the handlers are in place
     * while the delegate initializes. In each call the first string must equal a name tested in
     * wdInvokeEventHandler, because the framework routes the event back by that name. The second
     * string is the usage "ALV", the third is its "ALVInterface" controller, and the last is the
     * event name.
     */
    public void wdDoInit()
    {
      //@@begin wdDoInit()
      wdAlterEgo.subscribeSelfToEvent("applFunction" , "ALV", "ALVInterface", "ApplFunction"  );
      wdAlterEgo.subscribeSelfToEvent("tableButtonClick" , "ALV", "ALVInterface", "Click"  );
      wdAlterEgo.subscribeSelfToEvent("onAfterStdFunction" , "ALV", "ALVInterface", "AfterStdFunction"  );
      wdAlterEgo.subscribeSelfToEvent("onBeforeStdFunction" , "ALV", "ALVInterface", "BeforeStdFunction"  );
      wdAlterEgo.subscribeSelfToEvent("onLeadSelection" , "ALV", "ALVInterface", "LeadSelection"  );
      wdAlterEgo.subscribeSelfToEvent("onDataCheck" , "ALV", "ALVInterface", "DataCheck"  );
      wdAlterEgo.subscribeSelfToEvent("DialogOpen" , "ALV", "ALVInterface", "OpenExternalSettingsDialog"  );
      wdAlterEgo.subscribeSelfToEvent("CloseDialog" , "ALV", "ALVInterface", "CloseExternalSettingsDialog"  );
            
      //@@end
      delegate.wdDoInit();
    }
    
    /**
     * Each unsubscribe repeats the exact handler, usage, controller and event tuple passed in
     * wdDoInit, so the same eight subscriptions are removed. The delegate's exit runs only after
     * they are gone.
     */
    public void wdDoExit()
    {
      //@@begin wdDoExit()
      wdAlterEgo.unsubscribeSelfFromEvent("applFunction", "ALV", "ALVInterface", "ApplFunction");
      wdAlterEgo.unsubscribeSelfFromEvent("tableButtonClick", "ALV", "ALVInterface", "Click");
      wdAlterEgo.unsubscribeSelfFromEvent("onAfterStdFunction", "ALV", "ALVInterface", "AfterStdFunction");
      wdAlterEgo.unsubscribeSelfFromEvent("onBeforeStdFunction", "ALV", "ALVInterface", "BeforeStdFunction");
      wdAlterEgo.unsubscribeSelfFromEvent("onLeadSelection", "ALV", "ALVInterface", "LeadSelection");
      wdAlterEgo.unsubscribeSelfFromEvent("onDataCheck", "ALV", "ALVInterface", "DataCheck");
      wdAlterEgo.unsubscribeSelfFromEvent("DialogOpen", "ALV", "ALVInterface", "OpenExternalSettingsDialog");
      wdAlterEgo.unsubscribeSelfFromEvent("CloseDialog", "ALV", "ALVInterface", "CloseExternalSettingsDialog");
      //@@end
      delegate.wdDoExit();
    }
    
    /**
     * This hook and the next two pass the framework's arguments to the delegate unchanged, with no
     * work of their own.
     */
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
     * These three public methods are the same operations wdInvokeMethod reaches by numbers 0, 1
     * and 2, so a caller gets the same delegate call either way.
     */
    public void refreshData() {
      delegate.refreshData();
    }
    public void refreshList() {
      delegate.refreshList();
    }
    public void refreshFull() {
      delegate.refreshFull();
    }
    
    
    
    /**
     * Compares handlerName against nine fixed names, one after another. For a match it pulls that
     * handler's parameters out of the event by name and calls the delegate method of the same
     * name. A handler name listed here must keep the same spelling as its subscription in wdDoInit
     * and wdDoExit.
     */
    public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
      // Nothing assigns retValue again, so every matched branch returns null.
      Object retValue=null;
      if ("applFunction".equals(handlerName)) 
      {
        // The function id is read from the event parameter named "functionId". The before and
        // after standard function branches below read it the same way.
        String _functionId = event.getString("functionId");
        delegate.applFunction(event, _functionId  );
        return retValue;
      }
      
      // Only the event itself is passed for this name and for the lead selection, data check,
      // dialog open and dialog close branches, because those handlers take no further parameters.
      if ("dialogOk".equals(handlerName)) 
      {
        
        delegate.dialogOk(event  );
        return retValue;
      }
      
      if ("tableButtonClick".equals(handlerName)) 
      {
        // iValue is fetched as a plain Object. iData is cast to IWDNodeElement, so a parameter of
        // another type would fail here with ClassCastException before the delegate is called.
        // iColumnName is read as a String.
        Object _iValue = event.getObject("iValue", Object.class);
        IWDNodeElement _iData = (IWDNodeElement) event.getObject("iData", IWDNodeElement.class);
        String _iColumnName = event.getString("iColumnName");
        delegate.tableButtonClick(event, _iValue , _iData , _iColumnName  );
        return retValue;
      }
      
      if ("onAfterStdFunction".equals(handlerName)) 
      {
        String _functionId = event.getString("functionId");
        delegate.onAfterStdFunction(event, _functionId  );
        return retValue;
      }
      
      if ("onBeforeStdFunction".equals(handlerName)) 
      {
        String _functionId = event.getString("functionId");
        delegate.onBeforeStdFunction(event, _functionId  );
        return retValue;
      }
      
      if ("onLeadSelection".equals(handlerName)) 
      {
        
        delegate.onLeadSelection(event  );
        return retValue;
      }
      
      if ("onDataCheck".equals(handlerName)) 
      {
        
        delegate.onDataCheck(event  );
        return retValue;
      }
      
      if ("DialogOpen".equals(handlerName)) 
      {
        
        delegate.DialogOpen(event  );
        return retValue;
      }
      
      if ("CloseDialog".equals(handlerName)) 
      {
        
        delegate.CloseDialog(event  );
        return retValue;
      }
      
        // Any name not matched above reaches this throw, including a null handlerName, because
        // each literal's equals returns false for null.
        throw new NoSuchMethodException("Eventhandler "+handlerName+" not found for event "+event.getName());
    } 
    
    
   /**
    * Maps the public method names to the numbers that wdInvokeMethod switches on. The two must be
    * kept in step: a name mapped to a number with no case ends in the default branch.
    */
   private static final Map<String,Integer> wdMethodMap;
   static {
    // With capacity 3 and load factor 1.0, HashMap rounds the table up to 4 slots with a threshold
    // of 4 × 1.0 = 4. The three entries therefore fit without a resize.
    wdMethodMap = new HashMap<String,Integer>(3, (float)1.0);
   wdMethodMap.put("refreshData",0);
   wdMethodMap.put("refreshList",1);
   wdMethodMap.put("refreshFull",2);
   }
   
   /**
    * Returns the shared static map itself, so every instance hands out the same map and a caller
    * that changed it would change dispatch for all of them.
    */
   public final Map<String,Integer> wdGetMethodMap() { return wdMethodMap;}
    
    /**
     * Looks up the delegate method by the number taken from wdMethodMap. args is ignored because
     * none of the three refresh methods take parameters, and every case returns null.
     */
    public Object wdInvokeMethod(int methodNr, Object[] args) throws Throwable {
      Object result = null;
      switch (methodNr) {
        case 0:
          delegate.refreshData();
          return result;
        case 1:
          delegate.refreshList();
          return result;
        case 2:
          delegate.refreshFull();
          return result;
        default:
          // A number outside 0 to 2 has no mapped method and is reported as NoSuchMethodException
          // carrying that number.
          throw new NoSuchMethodException("Internal Error in generated code: Method nr "+methodNr+" not found.");
      }
    } 
    
    /**
     * The public handler methods match the dispatcher branches, but they receive parameters
     * already extracted, so a direct caller skips the event lookups in wdInvokeEventHandler.
     */
    public void applFunction(IWDCustomEvent wdEvent ,String _functionId )
    {
      delegate.applFunction(wdEvent,_functionId );
    }
    
    public void dialogOk(IWDCustomEvent wdEvent )
    {
      delegate.dialogOk(wdEvent);
    }
    
    public void tableButtonClick(IWDCustomEvent wdEvent ,Object _iValue ,IWDNodeElement _iData ,String _iColumnName )
    {
      delegate.tableButtonClick(wdEvent,_iValue ,_iData ,_iColumnName );
    }
    
    public void onAfterStdFunction(IWDCustomEvent wdEvent ,String _functionId )
    {
      delegate.onAfterStdFunction(wdEvent,_functionId );
    }
    
    public void onBeforeStdFunction(IWDCustomEvent wdEvent ,String _functionId )
    {
      delegate.onBeforeStdFunction(wdEvent,_functionId );
    }
    
    public void onLeadSelection(IWDCustomEvent wdEvent )
    {
      delegate.onLeadSelection(wdEvent);
    }
    
    public void onDataCheck(IWDCustomEvent wdEvent )
    {
      delegate.onDataCheck(wdEvent);
    }
    
    /**
     * DialogOpen and CloseDialog keep their capitalized names, because the same spellings are used
     * in the subscriptions and in the dispatcher's string tests.
     */
    public void DialogOpen(IWDCustomEvent wdEvent )
    {
      delegate.DialogOpen(wdEvent);
    }
    
    public void CloseDialog(IWDCustomEvent wdEvent )
    {
      delegate.CloseDialog(wdEvent);
    }
    
    
    /**
 * Returns the interface controller of the component usage <code>ALV</code>.
 * @return the interface controller
 */ 
public IExternalALVInterface wdGetALVInterface()
{
	// Looks up the "ALV" usage on every call instead of caching it, then casts its interface
	// controller to IExternalALVInterface. A controller of another type would throw
	// ClassCastException here.
	return (IExternalALVInterface) wdAlterEgo.getComponentGCI()
	    .getComponentUsage("ALV")
	    .getInterfaceController();
}

/**
 * Returns the component usage <code>ALV</code>.
 * @return the used component
 */ 
public IWDComponentUsage wdGetALVComponentUsage()
{
	// Returns the same "ALV" usage that wdGetALVInterface reads its interface controller from,
	// without the cast.
	return wdAlterEgo.getComponentGCI()
	.getComponentUsage("ALV");
}


  
  }
