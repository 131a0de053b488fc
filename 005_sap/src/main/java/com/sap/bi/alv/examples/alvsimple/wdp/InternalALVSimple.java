/*
 * Component controller that builds a fixed context tree and hands every lifecycle callback to a
 * hand-written ALVSimple instance. The tree is a root "Context" node holding a "Data" node of
 * person attributes, which in turn holds a "MetaData" child with a RowSelectable flag.
 * Construction runs in a set order: super constructor, storing the alter ego, building the
 * context, then creating the delegate. Actions, the public API and the "ALV" component usage are
 * all reached through the alter ego. Dynamic dispatch is empty: every method number and every
 * custom event handler name ends in NoSuchMethodException.
 */
package com.sap.bi.alv.examples.alvsimple.wdp;

import com.sap.bi.alv.examples.alvsimple.ALVSimple;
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

 /** 
   * This class supports the inheritance of its counterpart. All generated functionality is implemented here.
   */
public class InternalALVSimple extends GCIComponentController
		implements IPrivateALVSimple, IGCIComponentDelegate 
	{
		private static final long serialVersionUID = -7787745820258191415L;
		/**
		 * Framework-side component object passed to the constructor; action creation, wdGetAPI and
		 * both ALV lookups go through it.
		 */
		private final IGCIComponent wdAlterEgo;
		/**
		 * Assigned last in the constructor, so it is never null once construction returns.
		 */
		private final ALVSimple delegate;
		// start of node infos
		IGCINodeInfo infoMetaData = 
				GCIContext.createValueNode(
				"MetaData",
				false,
				CMICardinality.ONE,
				CMICardinality.ZERO_TO_ONE,
				true,
				null,
				new IGCIAttributeInfo[] {
					GCIContext.createAttribute(
					"RowSelectable",
					"ddic:com.sap.dictionary.boolean",
					null,
					null,
					false,
					null
					)
				},
				(IGCINodeInfo[])null
				);
		/**
		 * Must stay after infoMetaData, because it names that node as its child and an initializer
		 * cannot refer to a field declared below it. Both cardinality arguments are MANY.
		 */
		IGCINodeInfo infoData = 
				GCIContext.createValueNode(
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
		 * Root node info with no attributes of its own. It must be declared after infoData, which
		 * it lists as its only child.
		 */
		IGCINodeInfo infoContext = 
				GCIContext.createValueNode(
				"Context",
				true,
				CMICardinality.ONE,
				CMICardinality.ONE,
				true,
				null,
				(IGCIAttributeInfo[])null,
				new IGCINodeInfo[] {
					infoData
				}
				);
		/**
		 * Set exactly once, by wdInitContextNode during construction. Both context getters return
		 * this same object.
		 */
		private IPublicALVSimple.IContextNode contextNode;

		// private generated initialization method
		private void wdInitContextNode(
		)
		{
			// The parent is null because this is the root of the controller's context.
			contextNode = new IPublicALVSimple.IContextNode(this,infoContext,(Node)null);
		}

		/**
		 * Returns the same object as wdGetContext, typed as a plain IWDNode.
		 */
		public IWDNode wdGetRootNode() {
			return contextNode;
		}
	
		public IPublicALVSimple.IContextNode wdGetContext() {
			return contextNode;
		}
		
		/**
		 * wdCreateAction methods for eventhandlers with WDActionEventHandler
		 */
	  	public IWDAction wdCreateAction(IPrivateALVSimple.WDActionEventHandler eventHandler, String text)
		{
			// The action name is null here, while wdCreateNamedAction passes the caller's name.
			// The fourth argument is null in both.
			return wdAlterEgo.createAction (null, eventHandler, text, null);
		}
  	
		/**
		 * wdCreateNamedAction methods for eventhandlers with WDActionEventHandler
		 */
		public IWDAction wdCreateNamedAction(IPrivateALVSimple.WDActionEventHandler eventHandler, String name, String text)
		{
			return wdAlterEgo.createAction (name, eventHandler, text, null);
		}
  			
		/**
		 * The order matters: the context must exist before the delegate is built, so the delegate
		 * can use wdGetContext from its own constructor.
		 */
		public  InternalALVSimple(IGCIComponent alterEgo) {
			super(alterEgo);
			this.wdAlterEgo = alterEgo;
			// contextNode
			wdInitContextNode();
                    // Created after wdInitContextNode for the reason given on the constructor.
                    delegate = new ALVSimple(this);
		}
	
		public IWDComponent wdGetAPI() {
			return wdAlterEgo;
		}

		/**
		 * This and the following lifecycle hooks only forward their arguments unchanged to the
		 * delegate.
		 */
		public void wdDoInit() {
                delegate.wdDoInit();
		}
	
		public void wdDoExit() {
                delegate.wdDoExit();
		}
	
		public void wdDoPostProcessing(boolean isCurrentRoot) {
                delegate.wdDoPostProcessing(isCurrentRoot);
		}
	
		public void wdDoBeforeNavigation(boolean isCurrentRoot) {
                delegate.wdDoBeforeNavigation(isCurrentRoot);
		}
	
		public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo stateChangeInfo, IWDApplicationStateChangeReturn stateChangeReturn)
		{
                delegate.wdDoApplicationStateChange(stateChangeInfo, stateChangeReturn);
		}
	
		/**
		 * No custom event handlers exist, so every call throws. A null event raises
		 * NullPointerException while the message is being built.
		 */
		public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
			throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
		}

		/**
		 * Static, so one map is shared by all instances. It stays empty (initial capacity 0, load
		 * factor 1), which matches the switch in wdInvokeMethod having no cases.
		 */
		private final static Map<String, Integer> wdMethodMap =  new HashMap<String, Integer>(0, 1);

		/**
		 * This method returns the methods map for dynamic method dispatching.
		 * 
		 * @return A map from method name to methodnr.
		 */
		public final Map<String, Integer> wdGetMethodMap() {
			return wdMethodMap;
		}		
	/**
	 * This method gets called if generated code has to be executed for dynamic method invocation.
	 * The method is called with the contained method number, not with the method name.
	 */
	public Object wdInvokeMethod(int methodNr, Object[] args) throws Throwable {
		Object result = null;
		// The switch has only a default branch, so every methodNr, for example 0, throws.
		switch (methodNr) {
			default: { throw new NoSuchMethodException("Internal Error in generated code: Method nr " + methodNr + " not found."); }
		}
	}
		


    /**
     * Looks the "ALV" usage up on each call and casts its interface controller. If that controller
     * is not an IExternalALVTable, a ClassCastException is thrown.
     */
    public IExternalALVTable wdGetALVInterface() {
        // provide access to internal component's interface functionality
        return (IExternalALVTable)wdAlterEgo.getComponentGCI().getComponentUsage(
				"ALV").getInterfaceController();
    }


    /**
     * Returns the same "ALV" usage that wdGetALVInterface reads its interface controller from.
     */
    public IWDComponentUsage wdGetALVComponentUsage() {
        // component usage object to access factory methods
        return wdAlterEgo.getComponentGCI().getComponentUsage(
				"ALV");
    }

}
