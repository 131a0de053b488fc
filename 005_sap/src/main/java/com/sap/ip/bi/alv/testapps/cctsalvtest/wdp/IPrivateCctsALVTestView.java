/*
 * Declares the private controller interface of the view that hosts an ALV. It has one action,
 * BACK, handled by onActionBack, a method that fires the PLUG_BACK_TO_SELECTION event, and getters
 * for the ALV's external interface, the ALV component usage and the component controller. Its
 * context has a root node and element with no attributes, and the root node builds its typed node
 * and element only for the controller's infoContext.
 */
package com.sap.ip.bi.alv.testapps.cctsalvtest.wdp;

import com.sap.ip.bi.alv.wdp.IExternalALVInterface;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

import java.util.Collections;

public interface IPrivateCctsALVTestView {
	
	/**
	 * The first string matches onActionBack and the name in the BACK handler constant, so all
	 * three must change together.
	 */
	public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_BACK = new GCIEventHandlerId("onActionBack", "CctsALVTestView",
			"com.sap.ip.bi.alv.testapps.cctsalvtest.CctsALVTest");

  public  IWDViewController wdGetAPI();


  public IContextNode wdGetContext();

  /**
   *  Firing of the Custom Event PLUG_BACK_TO_SELECTION 
   */
  public  void  wdFirePlugBackToSelection(
)  ;

  /**
   *  BACK action event handler.
   */
  public  void  onActionBack(
  com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent
  )  ;

         /**
          * Access to the embedded ALV: its IExternalALVInterface, and the component usage for the
          * ALV component.
          */
         public IExternalALVInterface wdGetALVInterface();
 public IWDComponentUsage wdGetALVComponentUsage();
 public IPublicCctsALVTest wdGetCctsALVTestController();


  
  public IWDAction wdGetBackAction();
  
  public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String id);
  public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String id);

  public class IContextNode extends com.sap.tc.webdynpro.progmodel.context.DataNode {
  	  	   private static final long serialVersionUID = 9121035738177481086L;
  	  	   private InternalCctsALVTestView gen_delegate;

	   IContextNode(InternalCctsALVTestView controller, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info, com.sap.tc.webdynpro.progmodel.context.Node context){
		  super(info, context);
        gen_delegate = controller;
      }


	  /**
	   * Only infoContext gets a typed node, since this context declares no typed child nodes; any
	   * other info is left to the superclass.
	   */
	  protected  com.sap.tc.webdynpro.progmodel.context.Node createNode(
				com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info,
				com.sap.tc.webdynpro.progmodel.context.Node owner,
				com.sap.tc.webdynpro.progmodel.context.NodeElement element) {
		if( info ==  gen_delegate.infoContext ) {
			return new IContextNode(gen_delegate, info, owner);
		} else
		return super.createNode(info, owner, element);
	}
			
	protected  com.sap.tc.webdynpro.progmodel.context.NodeElement doCreateElement(
				com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info, Object supplement) {
		if( info == gen_delegate.infoContext ) {
			return new IContextElement(gen_delegate, info);
		} else
		return super.doCreateElement(info, supplement);
	}
			



      public com.sap.tc.webdynpro.progmodel.api.IWDContext wdGetAPI() { return getContext(); }

	  
	   public IContextElement createContextElement() {
        return (IContextElement) createElement();
       }

	   public IContextElement createAndAddContextElement() {
        return (IContextElement) createAndAddElement();
	}

	  /**
	   * A non-null element becomes the root's only element; null binds an empty list, leaving no
	   * elements.
	   */
	  public void bind(IContextElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
	  }

	  public IContextElement currentContextElement() {
        return (IContextElement) getCurrentElement();
	  }

	  
  }

  /**
   * Root element with no attributes; it only keeps the controller reference given to the
   * constructor.
   */
  public class IContextElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement {
  	  	   private static final long serialVersionUID = 6459212386982020506L;
  	  	   private InternalCctsALVTestView gen_delegate;

	   IContextElement(InternalCctsALVTestView controller, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info) {
      	super(info);
        gen_delegate = controller;
       }


  }
 

	/**
	 * Final with a private constructor, so BACK is its only instance; it is marked validating and
	 * takes no parameters.
	 */
	final class WDActionEventHandler extends GCIActionEventHandlerEnum {

   private static final long serialVersionUID = -5086697478907619683L;

   private WDActionEventHandler(String eventHandlerName, boolean isValidating, Object[] parameterNames) {
		super(eventHandlerName, isValidating, parameterNames);
	}

	/** onActionBack */
	public static final WDActionEventHandler BACK = new WDActionEventHandler("onActionBack", true, NO_PARAMETERS);		}



}
