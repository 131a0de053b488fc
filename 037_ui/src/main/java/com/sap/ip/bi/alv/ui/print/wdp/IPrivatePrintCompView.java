package com.sap.ip.bi.alv.ui.print.wdp;

import com.sap.ip.bi.alv.common.model.ddic.ALVPrintField;
import com.sap.ip.bi.alv.common.model.ddic.ALVPrintMarginsUnit;
import com.sap.ip.bi.alv.common.model.ddic.ALVPrintOrientation;
import com.sap.ip.bi.alv.common.model.ddic.ALVPrintPageLayout;
import com.sap.ip.bi.alv.common.model.ddic.ALVPrintPageSize;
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

import java.math.BigDecimal;
import java.util.Collections;

/**
 * This is the view's typed contract: eight action handlers, their actions and ids, and typed
 * wrappers for the view context. It has two mapped child nodes, PrintSettings and PrintView.
 */
public interface IPrivatePrintCompView 
{
   
   public IWDViewController wdGetAPI ()
   ;

   public IContextNode wdGetContext ()
   ;

   /**
    * Each onAction method is the target of the WDActionEventHandler constant and the event handler
    * id carrying its exact name.
    */
   public void onActionScaling(final IWDCustomEvent wdEvent )
   ;

   public void onActionHeaderLeft(final IWDCustomEvent wdEvent )
   ;

   public void onActionHeaderCenter(final IWDCustomEvent wdEvent )
   ;

   public void onActionHeaderRight(final IWDCustomEvent wdEvent )
   ;

   public void onActionFooterLeft(final IWDCustomEvent wdEvent )
   ;

   public void onActionFooterCenter(final IWDCustomEvent wdEvent )
   ;

   public void onActionFooterRight(final IWDCustomEvent wdEvent )
   ;

   public void onActionMargin(final IWDCustomEvent wdEvent )
   ;
   
   public IPublicPrintComp wdGetPrintCompController ()
   ;

   /**
    * Each getter returns the action bound to the onAction method of the same suffix.
    */
   public IWDAction wdGetScalingAction ()
   ;
   
   public IWDAction wdGetHeaderLeftAction ()
   ;
   
   public IWDAction wdGetHeaderCenterAction ()
   ;
   
   public IWDAction wdGetHeaderRightAction ()
   ;
   
   public IWDAction wdGetFooterLeftAction ()
   ;
   
   public IWDAction wdGetFooterCenterAction ()
   ;
   
   public IWDAction wdGetFooterRightAction ()
   ;
   
   public IWDAction wdGetMarginAction ()
   ;
   
   public IWDAction wdCreateAction ( final WDActionEventHandler eventHandler, final String id )
   ;

   public IWDAction wdCreateNamedAction ( final WDActionEventHandler eventHandler, final String id, final String fallbackText )
   ;

   /**
    * This class represents all events defined on the view of the interface view. In order to create 
    * dynamic actions of view events, create a new action using IPrivatePrintCompView.wdCreateAction(.) 
    * or IPrivatePrintCompView.wdCreateNamedAction(.), passing an item of this enum as the event handler.
    */
   public final class WDActionEventHandler extends GCIActionEventHandlerEnum {

     /**
      * The constructor is private, so the eight constants below are the only handler items that
      * exist.
      */
     private WDActionEventHandler(final String eventHandlerName, final boolean canValidate, Object[] parameters) {
       super(eventHandlerName, canValidate, parameters);
     }

     /**
      * Each name must match an onAction method above character for character. All eight can
      * validate and take no parameters.
      */
     public static final WDActionEventHandler SCALING = new WDActionEventHandler("onActionScaling", true, NO_PARAMETERS);
     public static final WDActionEventHandler HEADER_LEFT = new WDActionEventHandler("onActionHeaderLeft", true, NO_PARAMETERS);
     public static final WDActionEventHandler HEADER_CENTER = new WDActionEventHandler("onActionHeaderCenter", true, NO_PARAMETERS);
     public static final WDActionEventHandler HEADER_RIGHT = new WDActionEventHandler("onActionHeaderRight", true, NO_PARAMETERS);
     public static final WDActionEventHandler FOOTER_LEFT = new WDActionEventHandler("onActionFooterLeft", true, NO_PARAMETERS);
     public static final WDActionEventHandler FOOTER_CENTER = new WDActionEventHandler("onActionFooterCenter", true, NO_PARAMETERS);
     public static final WDActionEventHandler FOOTER_RIGHT = new WDActionEventHandler("onActionFooterRight", true, NO_PARAMETERS);
     public static final WDActionEventHandler MARGIN = new WDActionEventHandler("onActionMargin", true, NO_PARAMETERS);
     /**
      * Changing this value breaks deserialization of instances written with the current one.
      */
     private static final long serialVersionUID = -7741207159711626967L;
    
   }
   
   /**
    * The id is built from the method name, the view name and the component name. All eight share
    * the same view and component strings, so renaming either one means changing every id.
    */
   public final static IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_SCALING = new GCIEventHandlerId("onActionScaling", "PrintCompView", "com.sap.ip.bi.alv.ui.print.PrintComp");

   public final static IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_HEADER_LEFT = new GCIEventHandlerId("onActionHeaderLeft", "PrintCompView", "com.sap.ip.bi.alv.ui.print.PrintComp");

   public final static IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_HEADER_CENTER = new GCIEventHandlerId("onActionHeaderCenter", "PrintCompView", "com.sap.ip.bi.alv.ui.print.PrintComp");

   public final static IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_HEADER_RIGHT = new GCIEventHandlerId("onActionHeaderRight", "PrintCompView", "com.sap.ip.bi.alv.ui.print.PrintComp");

   public final static IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_FOOTER_LEFT = new GCIEventHandlerId("onActionFooterLeft", "PrintCompView", "com.sap.ip.bi.alv.ui.print.PrintComp");

   public final static IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_FOOTER_CENTER = new GCIEventHandlerId("onActionFooterCenter", "PrintCompView", "com.sap.ip.bi.alv.ui.print.PrintComp");

   public final static IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_FOOTER_RIGHT = new GCIEventHandlerId("onActionFooterRight", "PrintCompView", "com.sap.ip.bi.alv.ui.print.PrintComp");

   public final static IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_MARGIN = new GCIEventHandlerId("onActionMargin", "PrintCompView", "com.sap.ip.bi.alv.ui.print.PrintComp");

  /**
   * This is the root context node. It maps each known node info to its typed node and element
   * class.
   */
  public static class IContextNode extends DataNode
  {
    private static final long serialVersionUID = 1698430523309836776L;

    /**
     * The delegate owns the node infos used for the identity checks below.
     */
    private InternalPrintCompView gen_delegate;
     
    IContextNode(final InternalPrintCompView delegate, final IGCINodeInfo info, final Node parent)
    {
      super(info, parent);
      gen_delegate = delegate;
    }

    @Override
    protected Node createNode(final IGCINodeInfo info, final Node parent, final NodeElement element)
    {
      // Infos are compared with ==, not equals. An info object the delegate does not hold falls
      // through to the generic node, and the typed casts further down then fail.
      if ( gen_delegate.infoContext == info )
      {
        return new IContextNode(gen_delegate, info, parent);
      }
      if ( gen_delegate.infoPrintSettings == info )
      {
        return new IPrintSettingsNode(gen_delegate, info, parent);
      }
      if ( gen_delegate.infoPrintView == info )
      {
        return new IPrintViewNode(gen_delegate, info, parent);
      }
    
      // Any other info gets the default node type.
      return super.createNode(info, parent, element);
    }

    @Override
    protected NodeElement doCreateElement(final IGCINodeInfo info, final Object data)
    {
      // These are the same identity checks as in createNode. The root element is built without the
      // data argument.
      if ( gen_delegate.infoContext == info )
      {
        return new IContextElement(gen_delegate, info);
      }
      if ( gen_delegate.infoPrintSettings == info )
      {
        return new IPrintSettingsElement(gen_delegate, info, data);
      }
      if ( gen_delegate.infoPrintView == info )
      {
        return new IPrintViewElement(gen_delegate, info, data);
      }
      
      // Any other info gets the default element type.
      return super.doCreateElement(info, data);
    }

    /**
     * Returns a type-casted wrapper of the generic context
     * 
     * @return the type-casted context wrapper
     * */
    public IWDContext wdGetAPI()
    {
      // Returns the same context as getContext, under the typed name.
      return getContext();
    }
    
    /**
     * Creates a new element in this node's data source and returns it.
     * This is a type-safe version of IContextNode.createElement().
     * <p><strong>Please be aware that inserting elements into a context does normally not manipulate the underlying data source.</strong>
     * To add the element call add() or IContextNode.bind(List) with the corresponding argument.  
     * 
     * @return The new, empty element
     */
    public IContextElement createContextElement()
    {
      return (IContextElement) createElement();
    }
    
    /**
     * Creates a new element in this node's data source and returns it.
     * This is a type-safe version of IContextNode.createAndAddElement().
     * 
     * @return The new, empty element
     */
    public IContextElement createAndAddContextElement()
    {
      return (IContextElement) createAndAddElement();
    }
    
    /**
     * Binds this node to the new data source. It must be the one of the same type.  
     * The former data source is discarded and thus any pending changes for that data source are lost, too.
     * If you want to bind a single element, use bind ((IContextElement)SingleNodeElement ). 
     * 
     * @param element   The new data source
     */
    public void bind(final IContextElement element)
    {
      // A null argument binds an empty list and so clears the node. Otherwise the node holds
      // exactly this one element.
      bind( (element == null) ? Collections.EMPTY_LIST : Collections.singletonList(element) );
    }
    
    /**
    * Returns the current element.
    * Returns the same as IContextNode.getCurrentElement but with a type-safe return value.
    * 
    * @return the current element
    */
    public IContextElement currentContextElement()
    {
      // The cast holds because doCreateElement builds IContextElement for the root info.
      return (IContextElement) getCurrentElement();
    }
    /**
     * The cast holds only because createNode returns IPrintSettingsNode for infoPrintSettings.
     */
    public IPrintSettingsNode nodePrintSettings()
    {
      return (IPrintSettingsNode) getChildNode(gen_delegate.infoPrintSettings);
    }

    public IPrintSettingsElement currentPrintSettingsElement()
    {
      // The cast passes null through, so a child node without a current element yields null here.
      return (IPrintSettingsElement) nodePrintSettings().getCurrentElement();
    }

    public IPrintSettingsElement createPrintSettingsElement()
    {
      // This calls doCreateElement directly with null data. The element is built but not added to
      // the child node, unlike createAndAddPrintSettingsElement.
      return (IPrintSettingsElement) doCreateElement(gen_delegate.infoPrintSettings, null);
    }

    public IPrintSettingsElement createAndAddPrintSettingsElement()
    {
      return (IPrintSettingsElement) nodePrintSettings().createAndAddElement();
    }
    public IPrintViewNode nodePrintView()
    {
      // The cast holds only because createNode returns IPrintViewNode for infoPrintView.
      return (IPrintViewNode) getChildNode(gen_delegate.infoPrintView);
    }

    public IPrintViewElement currentPrintViewElement()
    {
      // The cast passes null through, so a child node without a current element yields null here.
      return (IPrintViewElement) nodePrintView().getCurrentElement();
    }

    public IPrintViewElement createPrintViewElement()
    {
      // The element is built with null data and is not added to the child node. Use
      // createAndAddPrintViewElement to add it.
      return (IPrintViewElement) doCreateElement(gen_delegate.infoPrintView, null);
    }

    public IPrintViewElement createAndAddPrintViewElement()
    {
      return (IPrintViewElement) nodePrintView().createAndAddElement();
    }
   }

   /**
    * The root element declares no attributes of its own.
    */
   public static class IContextElement extends DataNodeElement
   {
      private static final long serialVersionUID = 748437908393772624L;

      private InternalPrintCompView gen_delegate;
      
      IContextElement(final InternalPrintCompView delegate, final IGCINodeInfo info)
      {
         super(info);
         gen_delegate = delegate;
      }
      
	}

   /**
    * This node is mapped, so its elements point to elements in IPublicPrintComp.
    */
   public static class IPrintSettingsNode extends MappedNode
   {
     private static final long serialVersionUID = -2509003277180570437L;

     private InternalPrintCompView gen_delegate;

     IPrintSettingsNode(final InternalPrintCompView delegate, final IGCINodeInfo nodeInfo, final Node parent)
     {
       super(nodeInfo,parent);
       gen_delegate = delegate;
     }

     /** Creates, but does not insert a new mapped element.  @return the new element  */
     public IPrintSettingsElement createPrintSettingsElement()
     {
       return (IPrintSettingsElement)createElement();
     }

     /** Creates and inserts a new mapped element. @return the new element */
     public IPrintSettingsElement createAndAddPrintSettingsElement()
     {
       return (IPrintSettingsElement)createAndAddElement();
     }

     /** Binds this node to a new mapped element. The mapped node will contain the specified element only.  */
     public void bind(final IPrintSettingsElement element)
     {
        // A null argument binds an empty list and so clears the node. Otherwise the node holds
        // exactly this one element.
        bind(element==null ? Collections.EMPTY_LIST : Collections.singletonList(element));
     }

     /**  @return the mapped element that backs-up the currently active element. */
     public IPrintSettingsElement currentPrintSettingsElement()
     {
        return (IPrintSettingsElement)getCurrentElement();
     }


   }

   /**
    * This mapped element carries 22 print settings at fixed indices 0 to 21.
    */
   public static class IPrintSettingsElement extends MappedNodeElement
   {
     private static final long serialVersionUID = 2714183410513696164L;

     private InternalPrintCompView gen_delegate;

     IPrintSettingsElement(final InternalPrintCompView delegate, final IGCINodeInfo info, final Object data)
     {
       super(info,data);
       gen_delegate = delegate;
     }

     /** @return the element mapped via this element. */
     public IPublicPrintComp.IPrintSettingsElement mappedPrintSettingsElement()
     {
       // The cast assumes the mapping target is the public PrintSettings node, so another mapping
       // makes this throw ClassCastException.
       return (IPublicPrintComp.IPrintSettingsElement)wdGetMappedElement();
     }

     /**   Constant to access attribute pageLayout.     * @see #getPageLayout() */
     public static final String PAGE_LAYOUT = "pageLayout";
     /**   Constant to access attribute pageRepeatHeadersFitH.     * @see #getPageRepeatHeadersFitH() */
     public static final String PAGE_REPEAT_HEADERS_FIT_H = "pageRepeatHeadersFitH";
     /**   Constant to access attribute pageRepeatHeadersPoster.     * @see #getPageRepeatHeadersPoster() */
     public static final String PAGE_REPEAT_HEADERS_POSTER = "pageRepeatHeadersPoster";
     /**   Constant to access attribute marginsUnit.     * @see #getMarginsUnit() */
     public static final String MARGINS_UNIT = "marginsUnit";
     /**   Constant to access attribute marginTop.     * @see #getMarginTop() */
     public static final String MARGIN_TOP = "marginTop";
     /**   Constant to access attribute marginBottom.     * @see #getMarginBottom() */
     public static final String MARGIN_BOTTOM = "marginBottom";
     /**   Constant to access attribute marginLeft.     * @see #getMarginLeft() */
     public static final String MARGIN_LEFT = "marginLeft";
     /**   Constant to access attribute marginRight.     * @see #getMarginRight() */
     public static final String MARGIN_RIGHT = "marginRight";
     /**   Constant to access attribute pageSize.     * @see #getPageSize() */
     public static final String PAGE_SIZE = "pageSize";
     /**   Constant to access attribute orientation.     * @see #getOrientation() */
     public static final String ORIENTATION = "orientation";
     /**   Constant to access attribute headerLeft.     * @see #getHeaderLeft() */
     public static final String HEADER_LEFT = "headerLeft";
     /**   Constant to access attribute headerCenter.     * @see #getHeaderCenter() */
     public static final String HEADER_CENTER = "headerCenter";
     /**   Constant to access attribute headerRight.     * @see #getHeaderRight() */
     public static final String HEADER_RIGHT = "headerRight";
     /**   Constant to access attribute footerLeft.     * @see #getFooterLeft() */
     public static final String FOOTER_LEFT = "footerLeft";
     /**   Constant to access attribute footerCenter.     * @see #getFooterCenter() */
     public static final String FOOTER_CENTER = "footerCenter";
     /**   Constant to access attribute footerRight.     * @see #getFooterRight() */
     public static final String FOOTER_RIGHT = "footerRight";
     /**   Constant to access attribute headerLeftFreetext.     * @see #getHeaderLeftFreetext() */
     public static final String HEADER_LEFT_FREETEXT = "headerLeftFreetext";
     /**   Constant to access attribute headerCenterFreetext.     * @see #getHeaderCenterFreetext() */
     public static final String HEADER_CENTER_FREETEXT = "headerCenterFreetext";
     /**   Constant to access attribute headerRightFreetext.     * @see #getHeaderRightFreetext() */
     public static final String HEADER_RIGHT_FREETEXT = "headerRightFreetext";
     /**   Constant to access attribute footerLeftFreetext.     * @see #getFooterLeftFreetext() */
     public static final String FOOTER_LEFT_FREETEXT = "footerLeftFreetext";
     /**   Constant to access attribute footerCenterFreetext.     * @see #getFooterCenterFreetext() */
     public static final String FOOTER_CENTER_FREETEXT = "footerCenterFreetext";
     /**   Constant to access attribute footerRightFreetext.     * @see #getFooterRightFreetext() */
     public static final String FOOTER_RIGHT_FREETEXT = "footerRightFreetext";

     /**
      * The indices run 0 to 21 in the same order as the name constants above. A getter and its
      * setter must use the same index, or they read and write different attributes.
      */
     public ALVPrintPageLayout getPageLayout()
     {
        // A value of another type stored at index 0 makes this cast throw ClassCastException.
        return (ALVPrintPageLayout )gciGetObject(0);
     }

     public void setPageLayout( final ALVPrintPageLayout value )
     {
        gciSetObject(0, value);
     }

     /**
      * Indices 1 and 2 hold primitive booleans, so they are read and written without casts.
      */
     public boolean getPageRepeatHeadersFitH()
     {
        return gciGetBoolean(1);
     }

     public void setPageRepeatHeadersFitH( final boolean value )
     {
        gciSetBoolean(1, value);
     }

     public boolean getPageRepeatHeadersPoster()
     {
        return gciGetBoolean(2);
     }

     public void setPageRepeatHeadersPoster( final boolean value )
     {
        gciSetBoolean(2, value);
     }

     /**
      * The unit at index 3 applies to all four margins at indices 4 to 7. For example, a top
      * margin of 1.5 has meaning only together with this unit.
      */
     public ALVPrintMarginsUnit getMarginsUnit()
     {
        return (ALVPrintMarginsUnit )gciGetObject(3);
     }

     public void setMarginsUnit( final ALVPrintMarginsUnit value )
     {
        gciSetObject(3, value);
     }

     /**
      * Margins are BigDecimal, so a value such as 0.25 is kept exactly rather than rounded as a
      * double would be.
      */
     public BigDecimal getMarginTop()
     {
        return (BigDecimal )gciGetObject(4);
     }

     public void setMarginTop( final BigDecimal value )
     {
        gciSetObject(4, value);
     }

     public BigDecimal getMarginBottom()
     {
        return (BigDecimal )gciGetObject(5);
     }

     public void setMarginBottom( final BigDecimal value )
     {
        gciSetObject(5, value);
     }

     public BigDecimal getMarginLeft()
     {
        return (BigDecimal )gciGetObject(6);
     }

     public void setMarginLeft( final BigDecimal value )
     {
        gciSetObject(6, value);
     }

     public BigDecimal getMarginRight()
     {
        return (BigDecimal )gciGetObject(7);
     }

     public void setMarginRight( final BigDecimal value )
     {
        gciSetObject(7, value);
     }

     /**
      * Indices 8 and 9 hold page size and orientation as separate attributes.
      */
     public ALVPrintPageSize getPageSize()
     {
        return (ALVPrintPageSize )gciGetObject(8);
     }

     public void setPageSize( final ALVPrintPageSize value )
     {
        gciSetObject(8, value);
     }

     public ALVPrintOrientation getOrientation()
     {
        return (ALVPrintOrientation )gciGetObject(9);
     }

     public void setOrientation( final ALVPrintOrientation value )
     {
        gciSetObject(9, value);
     }

     /**
      * Indices 10 to 15 hold the field choice for each header and footer slot, in the order left,
      * center, right.
      */
     public ALVPrintField getHeaderLeft()
     {
        return (ALVPrintField )gciGetObject(10);
     }

     public void setHeaderLeft( final ALVPrintField value )
     {
        gciSetObject(10, value);
     }

     public ALVPrintField getHeaderCenter()
     {
        return (ALVPrintField )gciGetObject(11);
     }

     public void setHeaderCenter( final ALVPrintField value )
     {
        gciSetObject(11, value);
     }

     public ALVPrintField getHeaderRight()
     {
        return (ALVPrintField )gciGetObject(12);
     }

     public void setHeaderRight( final ALVPrintField value )
     {
        gciSetObject(12, value);
     }

     public ALVPrintField getFooterLeft()
     {
        return (ALVPrintField )gciGetObject(13);
     }

     public void setFooterLeft( final ALVPrintField value )
     {
        gciSetObject(13, value);
     }

     public ALVPrintField getFooterCenter()
     {
        return (ALVPrintField )gciGetObject(14);
     }

     public void setFooterCenter( final ALVPrintField value )
     {
        gciSetObject(14, value);
     }

     public ALVPrintField getFooterRight()
     {
        return (ALVPrintField )gciGetObject(15);
     }

     public void setFooterRight( final ALVPrintField value )
     {
        gciSetObject(15, value);
     }

     /**
      * Indices 16 to 21 hold the free text for the same six slots, in the same order as indices 10
      * to 15. For example, headerLeft is at 10 and headerLeftFreetext is at 16.
      */
     public String getHeaderLeftFreetext()
     {
        return gciGetString(16);
     }

     public void setHeaderLeftFreetext( final String value )
     {
        gciSetString(16, value);
     }

     public String getHeaderCenterFreetext()
     {
        return gciGetString(17);
     }

     public void setHeaderCenterFreetext( final String value )
     {
        gciSetString(17, value);
     }

     public String getHeaderRightFreetext()
     {
        return gciGetString(18);
     }

     public void setHeaderRightFreetext( final String value )
     {
        gciSetString(18, value);
     }

     public String getFooterLeftFreetext()
     {
        return gciGetString(19);
     }

     public void setFooterLeftFreetext( final String value )
     {
        gciSetString(19, value);
     }

     public String getFooterCenterFreetext()
     {
        return gciGetString(20);
     }

     public void setFooterCenterFreetext( final String value )
     {
        gciSetString(20, value);
     }

     public String getFooterRightFreetext()
     {
        return gciGetString(21);
     }

     public void setFooterRightFreetext( final String value )
     {
        gciSetString(21, value);
     }

   }

   /**
    * This node is mapped, so its elements point to elements in IPublicPrintComp.
    */
   public static class IPrintViewNode extends MappedNode
   {
     private static final long serialVersionUID = -3270064325537662645L;

     private InternalPrintCompView gen_delegate;

     IPrintViewNode(final InternalPrintCompView delegate, final IGCINodeInfo nodeInfo, final Node parent)
     {
       super(nodeInfo,parent);
       gen_delegate = delegate;
     }

     /** Creates, but does not insert a new mapped element.  @return the new element  */
     public IPrintViewElement createPrintViewElement()
     {
       return (IPrintViewElement)createElement();
     }

     /** Creates and inserts a new mapped element. @return the new element */
     public IPrintViewElement createAndAddPrintViewElement()
     {
       return (IPrintViewElement)createAndAddElement();
     }

     /** Binds this node to a new mapped element. The mapped node will contain the specified element only.  */
     public void bind(final IPrintViewElement element)
     {
        // A null argument binds an empty list and so clears the node. Otherwise the node holds
        // exactly this one element.
        bind(element==null ? Collections.EMPTY_LIST : Collections.singletonList(element));
     }

     /**  @return the mapped element that backs-up the currently active element. */
     public IPrintViewElement currentPrintViewElement()
     {
        return (IPrintViewElement)getCurrentElement();
     }


   }

   /**
    * This mapped element carries eight enablement flags at indices 0 to 7.
    */
   public static class IPrintViewElement extends MappedNodeElement
   {
     private static final long serialVersionUID = 992926259953132464L;

     private InternalPrintCompView gen_delegate;

     IPrintViewElement(final InternalPrintCompView delegate, final IGCINodeInfo info, final Object data)
     {
       super(info,data);
       gen_delegate = delegate;
     }

     /** @return the element mapped via this element. */
     public IPublicPrintComp.IPrintViewElement mappedPrintViewElement()
     {
       // The cast assumes the mapping target is the public PrintView node, so another mapping
       // makes this throw ClassCastException.
       return (IPublicPrintComp.IPrintViewElement)wdGetMappedElement();
     }

     /**   Constant to access attribute headerLeftEnabled.     * @see #getHeaderLeftEnabled() */
     public static final String HEADER_LEFT_ENABLED = "headerLeftEnabled";
     /**   Constant to access attribute headerCenterEnabled.     * @see #getHeaderCenterEnabled() */
     public static final String HEADER_CENTER_ENABLED = "headerCenterEnabled";
     /**   Constant to access attribute headerRightEnabled.     * @see #getHeaderRightEnabled() */
     public static final String HEADER_RIGHT_ENABLED = "headerRightEnabled";
     /**   Constant to access attribute footerLeftEnabled.     * @see #getFooterLeftEnabled() */
     public static final String FOOTER_LEFT_ENABLED = "footerLeftEnabled";
     /**   Constant to access attribute footerCenterEnabled.     * @see #getFooterCenterEnabled() */
     public static final String FOOTER_CENTER_ENABLED = "footerCenterEnabled";
     /**   Constant to access attribute footerRightEnabled.     * @see #getFooterRightEnabled() */
     public static final String FOOTER_RIGHT_ENABLED = "footerRightEnabled";
     /**   Constant to access attribute pageRepeatHeadersFitHEnabled.     * @see #getPageRepeatHeadersFitHEnabled() */
     public static final String PAGE_REPEAT_HEADERS_FIT_H_ENABLED = "pageRepeatHeadersFitHEnabled";
     /**   Constant to access attribute pageRepeatHeadersPosterEnabled.     * @see #getPageRepeatHeadersPosterEnabled() */
     public static final String PAGE_REPEAT_HEADERS_POSTER_ENABLED = "pageRepeatHeadersPosterEnabled";

     /**
      * These indices are local to this element. Index 1 here is headerCenterEnabled, while index 1
      * in IPrintSettingsElement is pageRepeatHeadersFitH.
      */
     public boolean getHeaderLeftEnabled()
     {
        return gciGetBoolean(0);
     }

     public void setHeaderLeftEnabled( final boolean value )
     {
        gciSetBoolean(0, value);
     }

     public boolean getHeaderCenterEnabled()
     {
        return gciGetBoolean(1);
     }

     public void setHeaderCenterEnabled( final boolean value )
     {
        gciSetBoolean(1, value);
     }

     public boolean getHeaderRightEnabled()
     {
        return gciGetBoolean(2);
     }

     public void setHeaderRightEnabled( final boolean value )
     {
        gciSetBoolean(2, value);
     }

     public boolean getFooterLeftEnabled()
     {
        return gciGetBoolean(3);
     }

     public void setFooterLeftEnabled( final boolean value )
     {
        gciSetBoolean(3, value);
     }

     public boolean getFooterCenterEnabled()
     {
        return gciGetBoolean(4);
     }

     public void setFooterCenterEnabled( final boolean value )
     {
        gciSetBoolean(4, value);
     }

     public boolean getFooterRightEnabled()
     {
        return gciGetBoolean(5);
     }

     public void setFooterRightEnabled( final boolean value )
     {
        gciSetBoolean(5, value);
     }

     /**
      * Indices 6 and 7 enable the two repeat-header settings stored at indices 1 and 2 of the
      * print settings.
      */
     public boolean getPageRepeatHeadersFitHEnabled()
     {
        return gciGetBoolean(6);
     }

     public void setPageRepeatHeadersFitHEnabled( final boolean value )
     {
        gciSetBoolean(6, value);
     }

     public boolean getPageRepeatHeadersPosterEnabled()
     {
        return gciGetBoolean(7);
     }

     public void setPageRepeatHeadersPosterEnabled( final boolean value )
     {
        gciSetBoolean(7, value);
     }

   }

}
