/*
 * Gives view code typed access to the SubtotalsView context: a root data node with a mapped child
 * node, SubtotalsColumnSelection, whose elements describe one column each. Each element holds a
 * text, a subtotal flag, a column reference, a name, a visibility, a tooltip and image settings.
 * The root node's createNode and doCreateElement compare the requested node info by identity with
 * the delegate's infoContext and infoSubtotalsColumnSelection, then build the matching typed node
 * or element, so later casts in the accessors hold. A single action constant connects changes of
 * the intermediate-results setting to onActionShowIntermediateResultsChanged.
 */
package com.sap.ip.bi.alv.ui.aggregcolssel.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.MappedNode;
import com.sap.tc.webdynpro.progmodel.context.MappedNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

import java.util.Collections;

/*
 * Interface for internal use in custom code. The interface provides access to the elements of the context of the corresponding ViewController.
 */
public interface IPrivateSubtotalsView{

  /**
   * Pairs the handler name onActionShowIntermediateResultsChanged with SubtotalsView in the
   * component; the same name is the prefix of the action constant and the interface method below.
   */
  public final static IWDEventHandlerId  WD_EVENTHANDLER_ON_ACTION_SHOW_INTERMEDIATE_RESULTS_CHANGED = new GCIEventHandlerId("onActionShowIntermediateResultsChanged","SubtotalsView","com.sap.ip.bi.alv.ui.aggregcolssel.AggregColumnsSelComp");

  public IWDViewController wdGetAPI();
  
  /**
   * Returns the root node as IContextNode, from which the SubtotalsColumnSelection child is
   * reached.
   */
  public IContextNode wdGetContext();
  
  
  public void onActionShowIntermediateResultsChanged(IWDCustomEvent wdEvent);

  public IPublicAggregColumnsSelComp wdGetAggregColumnsSelCompController();
  /**
   * Returns the action tied to the SHOW_INTERMEDIATE_RESULTS_CHANGED handler.
   */
  public IWDAction wdGetShowIntermediateResultsChangedAction();

  public IWDAction wdCreateAction(WDActionEventHandler wdEventHandler, String id);
  public IWDAction wdCreateNamedAction(WDActionEventHandler wdEventHandler, String actionId, String id);

   /**
    * Closed set of action handlers for this view: the constructor is private and the class final,
    * so SHOW_INTERMEDIATE_RESULTS_CHANGED is the only value. It is built with isStateActionEvent
    * true and NO_PARAMETERS.
    */
   public final static class WDActionEventHandler extends GCIActionEventHandlerEnum{
     private static final long serialVersionUID = 3246801211993583796L;

    public static final WDActionEventHandler SHOW_INTERMEDIATE_RESULTS_CHANGED
      = new WDActionEventHandler("onActionShowIntermediateResultsChanged",true, NO_PARAMETERS);
     

    private WDActionEventHandler(String eventPrefix, boolean isStateActionEvent, Object[] args)
    {
      super(eventPrefix, isStateActionEvent, args);
    }
   }


  
  /**
   * Root data node whose factory overrides make the generic node and element creation return the
   * typed classes of this interface.
   */
  public static class IContextNode extends DataNode{
    private static final long serialVersionUID = 2353550115353826564L;
    private InternalSubtotalsView gen_delegate;
    
    IContextNode(InternalSubtotalsView delegate, IGCINodeInfo cm, Node parent)
    {
      super(cm,parent);
      gen_delegate = delegate;
    }  
    
    
    /**
     * Uses identity on the info objects. The root info yields another IContextNode, the
     * SubtotalsColumnSelection info yields an ISubtotalsColumnSelectionNode, and any other info
     * falls back to the DataNode default.
     */
    protected Node createNode(IGCINodeInfo info, Node parent,NodeElement creatingElement)
    {
      if(info == gen_delegate.infoContext)
        return new IContextNode(gen_delegate,info,parent);
      if(info == gen_delegate.infoSubtotalsColumnSelection)
        return new ISubtotalsColumnSelectionNode(gen_delegate,info,parent);
      
      return super.createNode(info,parent,creatingElement);
    }
    
    /**
     * Same identity dispatch for elements. The data argument becomes the
     * ISubtotalsColumnSelectionElement's mapping key, while the root element is built without it.
     */
    protected NodeElement doCreateElement(IGCINodeInfo info, Object data)
    {
      if(info == gen_delegate.infoContext)
        return new IContextElement(gen_delegate,info);
      if(info == gen_delegate.infoSubtotalsColumnSelection)
        return new ISubtotalsColumnSelectionElement(gen_delegate,info,data);
      
      return super.doCreateElement(info,data);
    }
  
    
    public IWDContext wdGetAPI(){return getContext();}
    
    
    
    public IContextElement createContextElement()
    {
        return (IContextElement)createElement();
    }
    public IContextElement createAndAddContextElement()
    {
        return (IContextElement)createAndAddElement();
    }
    /**
     * A null element binds an empty list, so the node ends up with no elements; otherwise the node
     * holds exactly that one element.
     */
    public void bind(IContextElement element)
    {
        bind(element == null? Collections.EMPTY_LIST: Collections.singletonList(element));
    }
    public IContextElement currentContextElement()
    {
      return (IContextElement)getCurrentElement();
    }
    /**
     * Looks up the child by the delegate's SubtotalsColumnSelection info; the cast holds because
     * createNode builds that child as an ISubtotalsColumnSelectionNode.
     */
    public ISubtotalsColumnSelectionNode nodeSubtotalsColumnSelection()
     {
        return (ISubtotalsColumnSelectionNode)getChildNode(gen_delegate.infoSubtotalsColumnSelection);
     }
     /**
      * Reads the lead selection of the SubtotalsColumnSelection child, not of this root node.
      */
     public ISubtotalsColumnSelectionElement currentSubtotalsColumnSelectionElement()
     {
        return (ISubtotalsColumnSelectionElement) nodeSubtotalsColumnSelection().getCurrentElement();
     }
    /**
     * Builds a detached element through doCreateElement with a null mapping key, so the element is
     * not added to any node.
     */
    public ISubtotalsColumnSelectionElement createSubtotalsColumnSelectionElement()
    {
        return (ISubtotalsColumnSelectionElement)doCreateElement(gen_delegate.infoSubtotalsColumnSelection,null);
    }
     /**
      * Unlike the method above, creates the element through the child node and adds it there.
      */
     public ISubtotalsColumnSelectionElement createAndAddSubtotalsColumnSelectionElement()
     {
      return (ISubtotalsColumnSelectionElement)nodeSubtotalsColumnSelection().createAndAddElement();
     }  
  }
  public static class IContextElement extends DataNodeElement{
    private static final long serialVersionUID = 761065878163550544L;
    private InternalSubtotalsView gen_delegate;
    IContextElement(InternalSubtotalsView delegate, IGCINodeInfo info)
    {
      super(info);
      gen_delegate = delegate;
    } 
    

  }
  /**
   * Mapped node holding one element per column; mappedSubtotalsColumnSelectionElement casts each
   * element's mapped partner to the component's typed element.
   */
  public static class ISubtotalsColumnSelectionNode extends MappedNode{
    private static final long serialVersionUID = 2900062929378933780L;
    private InternalSubtotalsView gen_delegate;
    ISubtotalsColumnSelectionNode(InternalSubtotalsView delegate, IGCINodeInfo gci, Node outerNode)
    {
      super(gci,outerNode);
      gen_delegate = delegate;
    } 
    public ISubtotalsColumnSelectionElement createSubtotalsColumnSelectionElement()
    {
        return (ISubtotalsColumnSelectionElement)createElement();
    }
        public ISubtotalsColumnSelectionElement createAndAddSubtotalsColumnSelectionElement()
        {
            return (ISubtotalsColumnSelectionElement)createAndAddElement();
        }
        /**
         * A null element binds an empty list, leaving this node with no elements; otherwise
         * exactly the given element is bound.
         */
        public void bind(ISubtotalsColumnSelectionElement element)
        {
          bind(element == null? Collections.EMPTY_LIST: Collections.singletonList(element));
        }
        public ISubtotalsColumnSelectionElement currentSubtotalsColumnSelectionElement()
        {
        return (ISubtotalsColumnSelectionElement)getCurrentElement();
        }
        /**
         * Index checking is left to MappedNode.getElementAt.
         */
        public ISubtotalsColumnSelectionElement getSubtotalsColumnSelectionElementAt(int index)
        {
        return (ISubtotalsColumnSelectionElement)getElementAt(index);
        }

  }
  /**
   * The String constants name this element's attributes, and the accessors address the same
   * attributes by positions 0 through 7 in the order the constants are declared. For example,
   * subtotal is declared second and is read from slot 1. Reordering one side alone would misalign
   * names and slots.
   */
  public static class ISubtotalsColumnSelectionElement extends MappedNodeElement{
    private static final long serialVersionUID = -6550741156925740891L;
    private InternalSubtotalsView gen_delegate;
    public static final String TEXT = "text"; 
    public static final String SUBTOTAL = "subtotal"; 
    public static final String COL_REF = "colRef"; 
    public static final String NAME = "name"; 
    public static final String VISIBILITY = "visibility"; 
    public static final String TOOLTIP = "tooltip"; 
    public static final String IMAGE_FIRST = "imageFirst"; 
    public static final String IMAGE_SOURCE = "imageSource"; 
    ISubtotalsColumnSelectionElement(InternalSubtotalsView delegate, IGCINodeInfo info, Object mappingKey)
    {
      super(info,mappingKey);
      gen_delegate = delegate;
    } 
    /**
     * Returns the component controller element that this view element is mapped to, cast to its
     * typed interface.
     */
    public IPublicAggregColumnsSelComp.ISubtotalsColumnSelectionElement mappedSubtotalsColumnSelectionElement()
        {
                return (IPublicAggregColumnsSelComp.ISubtotalsColumnSelectionElement)wdGetMappedElement();
        }
        
        public String getText()
        {
           return (String) gciGetString(0);        
        }
        public void setText(String value)
        {
           gciSetString(0,value);        
        }


        /**
         * Position 1 is a boolean slot, read with gciGetBoolean.
         */
        public boolean getSubtotal()
        {
           return gciGetBoolean(1);        
        }
        public void setSubtotal(boolean value)
        {
           gciSetBoolean(1,value);        
        }


        /**
         * Position 2 holds an object reference; the cast relies on setColRef being the way a value
         * is stored there.
         */
        public com.sap.ip.bi.alv.common.model.Column getColRef()
        {
           return (com.sap.ip.bi.alv.common.model.Column)gciGetObject(2);        
        }
        public void setColRef(com.sap.ip.bi.alv.common.model.Column value)
        {
           gciSetObject(2,value);        
        }


        public String getName()
        {
           return (String) gciGetString(3);        
        }
        public void setName(String value)
        {
           gciSetString(3,value);        
        }


        /**
         * Position 4 holds a WDVisibility object, stored and read through the generic object slot.
         */
        public com.sap.tc.webdynpro.progmodel.api.WDVisibility getVisibility()
        {
           return (com.sap.tc.webdynpro.progmodel.api.WDVisibility)gciGetObject(4);        
        }
        public void setVisibility(com.sap.tc.webdynpro.progmodel.api.WDVisibility value)
        {
           gciSetObject(4,value);        
        }


        public String getTooltip()
        {
           return (String) gciGetString(5);        
        }
        public void setTooltip(String value)
        {
           gciSetString(5,value);        
        }


        /**
         * Position 6 is a boolean slot, read with gciGetBoolean.
         */
        public boolean getImageFirst()
        {
           return gciGetBoolean(6);        
        }
        public void setImageFirst(boolean value)
        {
           gciSetBoolean(6,value);        
        }


        /**
         * Position 7, the last slot, holds the image source as a String.
         */
        public String getImageSource()
        {
           return (String) gciGetString(7);        
        }
        public void setImageSource(String value)
        {
           gciSetString(7,value);        
        }


  }
}
