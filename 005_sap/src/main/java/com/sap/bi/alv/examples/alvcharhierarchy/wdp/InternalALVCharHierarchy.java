/*
 * Component controller that the framework drives through the IGCIComponent alter ego it receives.
 * It builds the context metadata and the root node, forwards each lifecycle call to an
 * ALVCharHierarchy instance, creates actions through the alter ego, and exposes the ALV table
 * component used under the name "ALV". The typed context classes of the public interface compare
 * node infos against the infoData and infoContext fields declared here, so this class and those
 * classes share them.
 */
package com.sap.bi.alv.examples.alvcharhierarchy.wdp;

import com.sap.bi.alv.examples.alvcharhierarchy.ALVCharHierarchy;
import com.sap.ip.bi.alv.alvtable.wdp.IExternalALVTable;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIComponent;
import com.sap.tc.webdynpro.progmodel.gci.IGCIComponentDelegate;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIComponentController;

import java.util.HashMap;
import java.util.Map;

// Generated Delegator for the Component Controller
public class InternalALVCharHierarchy
   extends GCIComponentController
   implements IPrivateALVCharHierarchy, IGCIComponentDelegate
{
	private static final long serialVersionUID = 8242065890234697294L;
	private final IGCIComponent wdAlterEgo;
	private final ALVCharHierarchy delegate;

   /**
    * Data node info with eight attributes; their order fixes the indices used by IDataElement,
    * from Name at 0 through Married at 7.
    */
   IGCINodeInfo infoData = GCIContext.createValueNode(
      "Data", true, CMICardinality.MANY, CMICardinality.MANY, true, null,
      new IGCIAttributeInfo[]{
         GCIContext.createAttribute( "Name", "ddic:com.sap.dictionary.string", null, null, false, null)
         ,GCIContext.createAttribute( "FirstName", "ddic:com.sap.dictionary.string", null, null, false, null)
         ,GCIContext.createAttribute( "Birthday", "ddic:com.sap.dictionary.date", null, null, false, null)
         ,GCIContext.createAttribute( "Salary", "ddic:com.sap.dictionary.decimal", null, null, false, null)
         ,GCIContext.createAttribute( "Currency", "ddic:com.sap.dictionary.string", null, null, false, null)
         ,GCIContext.createAttribute( "Residence", "ddic:com.sap.dictionary.string", null, null, false, null)
         ,GCIContext.createAttribute( "Gender", "ddic:com.sap.dictionary.string", null, null, false, null)
         ,GCIContext.createAttribute( "Married", "ddic:com.sap.dictionary.boolean", null, null, false, null)},
      (IGCINodeInfo[])null);
   /**
    * Declared after infoData because instance initializers run in textual order, and the root
    * lists infoData as its only child.
    */
   IGCINodeInfo infoContext = GCIContext.createValueNode(
      "Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null,
      (IGCIAttributeInfo[])null,
      new IGCINodeInfo[]{
         infoData});

   private IPublicALVCharHierarchy.IContextNode contextNode;

   private void wdInitContextNode(){
      contextNode = new IPublicALVCharHierarchy.IContextNode(this, infoContext, (Node)null);
   }

   public IWDNode wdGetRootNode(){
      return contextNode;
   }

   public IPublicALVCharHierarchy.IContextNode wdGetContext(){
      return contextNode;
   }

	public IWDAction wdCreateAction( final IPrivateALVCharHierarchy.WDActionEventHandler eventHandler,
									 final String text
	 							   ) {
	   return wdAlterEgo.createAction(
			null,
			eventHandler,
			text,
			null
		  );
	}

	public IWDAction wdCreateNamedAction( final IPrivateALVCharHierarchy.WDActionEventHandler eventHandler,
										  final String name,
									 	  final String text
	 							        ) {
	   return wdAlterEgo.createAction(
			name,
			eventHandler,
			text,
			null
		  );
	}

   /**
    * The order matters here. The field initializers have created infoData and infoContext by the
    * time the body runs, and the root node is built next. Only then is ALVCharHierarchy created
    * with this controller, so the root node already exists when it is constructed.
    */
   public InternalALVCharHierarchy( IGCIComponent alterEgo){
      super( alterEgo);
      wdAlterEgo = alterEgo;
      wdInitContextNode();
      delegate = new ALVCharHierarchy( this);
   }

	public IWDComponent wdGetAPI(){
		return wdAlterEgo;
	}

   /**
    * This method and the lifecycle methods below only pass the call on to the delegate.
    */
   public void wdDoInit(){
      delegate.wdDoInit();
   }

   public void wdDoExit(){
      delegate.wdDoExit();
   }

   public void wdDoPostProcessing( boolean isCurrentRoot){
      delegate.wdDoPostProcessing(isCurrentRoot);
   }

   public void wdDoBeforeNavigation( boolean isCurrentRoot){
      delegate.wdDoBeforeNavigation(isCurrentRoot);
   }

   public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo stateChangeInfo, IWDApplicationStateChangeReturn stateChangeReturn){
      delegate.wdDoApplicationStateChange(stateChangeInfo, stateChangeReturn);
   }

   /**
    * No event handlers are dispatched here, so every call throws; a null event raises
    * NullPointerException from event.getName() instead.
    */
   public Object wdInvokeEventHandler( String name, IWDCustomEvent event)
      throws NoSuchMethodException{
         throw new NoSuchMethodException("Eventhandler " + name + " not found for event " + event.getName());
       }

   /**
    * A static map shared by all instances, with initial capacity 0 and load factor 1; no method
    * names are put into it.
    */
   private final static Map<String, Integer> wdMethodMap = new HashMap<String,Integer>(0,1);

   public final Map<String, Integer> wdGetMethodMap(){
      return wdMethodMap;
   }

   /**
    * The switch has only a default branch, so any methodNr, for example 0, ends in a
    * NoSuchMethodException that names that number.
    */
   public Object wdInvokeMethod( int methodNr, Object[] args)
      throws Throwable{
      Object result = null;
      switch( methodNr){
         default :
         throw new NoSuchMethodException("Internal Error in generated code: Method nr " + methodNr + " not found.");
      }
   }

	/**
	 * Looks up the component usage registered as "ALV" and casts its interface controller to
	 * IExternalALVTable.
	 */
	public IExternalALVTable wdGetALVInterface() {
		return (IExternalALVTable)wdAlterEgo.getComponentGCI().getComponentUsage("ALV").getInterfaceController();
	}

	/**
	 * Does the same lookup as wdGetALVInterface but returns the usage itself.
	 */
	public IWDComponentUsage wdGetALVComponentUsage() {
		return wdAlterEgo.getComponentGCI().getComponentUsage("ALV");
	}
}
