/*
 * Declares the private contract of a view controller with seven actions: Back, First, Last, Next,
 * Prev, Hierarchy and Table. It also exposes access to the used ALV component and the component
 * controller, and defines typed context classes. IContextNode is the root node. Its createNode and
 * doCreateElement overrides compare node-info objects held by the InternalALVTestView delegate, so
 * that node builds IDataNode, IContextElement and IDataElement, which makes the typed accessors'
 * casts hold. Attributes are read and written by position through the gci getters and setters. The
 * hasNext and hasPrev values are computed on demand through the same delegate.
 */
package com.sap.ip.bi.alv.testapps.charhieralvtest.wdp;

import com.sap.ip.bi.alv.wdp.IExternalALVInterface;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.MappedNode;
import com.sap.tc.webdynpro.progmodel.context.MappedNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collections;

public interface IPrivateALVTestView
{
  /**
   * Each ID pairs a handler method name with the view ALVTestView and the component
   * CharHierALVTest. The same method name appears in the matching WDActionEventHandler constant
   * below.
   */
  public static final IWDEventHandlerId  WD_EVENTHANDLER_ON_ACTION_BACK          = new GCIEventHandlerId("onActionBack",         "ALVTestView", "com.sap.ip.bi.alv.testapps.charhieralvtest.CharHierALVTest");
  public static final IWDEventHandlerId  WD_EVENTHANDLER_ON_ACTION_LAST          = new GCIEventHandlerId("onActionLast",         "ALVTestView", "com.sap.ip.bi.alv.testapps.charhieralvtest.CharHierALVTest");
  public static final IWDEventHandlerId  WD_EVENTHANDLER_ON_ACTION_NEXT          = new GCIEventHandlerId("onActionNext",         "ALVTestView", "com.sap.ip.bi.alv.testapps.charhieralvtest.CharHierALVTest");
  public static final IWDEventHandlerId  WD_EVENTHANDLER_ON_ACTION_PREV          = new GCIEventHandlerId("onActionPrev",         "ALVTestView", "com.sap.ip.bi.alv.testapps.charhieralvtest.CharHierALVTest");
  public static final IWDEventHandlerId  WD_EVENTHANDLER_ON_ACTION_FIRST         = new GCIEventHandlerId("onActionFirst",        "ALVTestView", "com.sap.ip.bi.alv.testapps.charhieralvtest.CharHierALVTest");
  public static final IWDEventHandlerId  WD_EVENTHANDLER_ON_ACTION_HIERARCHY     = new GCIEventHandlerId("onActionHierarchy",    "ALVTestView", "com.sap.ip.bi.alv.testapps.charhieralvtest.CharHierALVTest");
  public static final IWDEventHandlerId  WD_EVENTHANDLER_ON_ACTION_TABLE         = new GCIEventHandlerId("onActionTable",        "ALVTestView", "com.sap.ip.bi.alv.testapps.charhieralvtest.CharHierALVTest");

  public IWDViewController wdGetAPI();

  public IContextNode wdGetContext();

  public void wdFirePlugBackToSelection();

  /**
   * One handler per action. Each receives only the event, which matches the NO_PARAMETERS given to
   * every WDActionEventHandler constant.
   */
  public void onActionBack( IWDCustomEvent wdEvent );

  public void onActionLast( IWDCustomEvent wdEvent );

  public void onActionNext( IWDCustomEvent wdEvent );

  public void onActionPrev( IWDCustomEvent wdEvent );

  public void onActionFirst( IWDCustomEvent wdEvent );

  public void onActionHierarchy( IWDCustomEvent wdEvent );

  public void onActionTable( IWDCustomEvent wdEvent );

  //**********************************************************************
  // USED USAGES
  //**********************************************************************

  public IExternalALVInterface  wdGetALVInterface ();
  /**
   * Usage object of the same ALV component whose interface wdGetALVInterface returns.
   */
  public IWDComponentUsage wdGetALVComponentUsage ();

  //**********************************************************************
  // NESTED VIEW CONTROLLER USAGES
  //**********************************************************************

  public IPublicCharHierALVTest                  wdGetCharHierALVTestController  ();


  //**********************************************************************
  // ACTION DEFINITIONS
  //**********************************************************************

  public IWDAction  wdGetBackAction();

  public IWDAction  wdGetFirstAction();

  public IWDAction  wdGetHierarchyAction();

  public IWDAction  wdGetLastAction();

  public IWDAction  wdGetNextAction();

  public IWDAction  wdGetPrevAction();

  public IWDAction  wdGetTableAction();


  //**********************************************************************
  // DYNAMIC ACTION DEFINITION SUPPORT
  //**********************************************************************

  public final static class WDActionEventHandler
        extends GCIActionEventHandlerEnum
  {
    private static final long serialVersionUID = -1860710684196162457L;
    /**
     * The constructor is private, so the seven constants below are the only instances that can be
     * passed to wdCreateAction or wdCreateNamedAction.
     */
    private WDActionEventHandler( String arg0, boolean arg1, Object[] arg2 )
    {
      super(arg0, arg1, arg2);
    }
    /**
     * Each constant names one of the handlers declared above, and every one passes true and
     * NO_PARAMETERS.
     */
    public static final WDActionEventHandler  BACK                      = new WDActionEventHandler("onActionBack",      true,  NO_PARAMETERS);
    public static final WDActionEventHandler  FIRST                     = new WDActionEventHandler("onActionFirst",     true,  NO_PARAMETERS);
    public static final WDActionEventHandler  HIERARCHY                 = new WDActionEventHandler("onActionHierarchy", true,  NO_PARAMETERS);
    public static final WDActionEventHandler  LAST                      = new WDActionEventHandler("onActionLast",      true,  NO_PARAMETERS);
    public static final WDActionEventHandler  NEXT                      = new WDActionEventHandler("onActionNext",      true,  NO_PARAMETERS);
    public static final WDActionEventHandler  PREV                      = new WDActionEventHandler("onActionPrev",      true,  NO_PARAMETERS);
    public static final WDActionEventHandler  TABLE                     = new WDActionEventHandler("onActionTable",     true,  NO_PARAMETERS);
  }

  /**
   * Both factories take one of the handler constants plus a definition reference string; the named
   * variant also takes the action's name.
   */
  public IWDAction  wdCreateAction( IPrivateALVTestView.WDActionEventHandler  eventHandler, String actionDefinitionRef );
  public IWDAction  wdCreateNamedAction( IPrivateALVTestView.WDActionEventHandler  eventHandler, String actionName, String actionDefinitionRef );




  /**
   * Root node of the view context. The overrides below make the framework build this file's typed
   * node and element classes wherever the delegate's node info matches, instead of generic
   * DataNode ones.
   */
  public static class IContextNode
    extends DataNode
  {
    private static final long serialVersionUID = -323185300533952033L;
    /**
     * Supplies the node-info objects that tell the nodes apart, and the computed hasNext and
     * hasPrev values. It is set once in the constructor and handed on to every typed child node
     * and element this node creates.
     */
    private InternalALVTestView  gen_delegate;

    /**
     * Compares by identity against the delegate's infoContext and infoData. A match returns the
     * typed node, sharing this delegate; any other info falls back to the generic node from
     * DataNode.
     */
    protected Node createNode( IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement )
    {
      if ( nodeInfo == gen_delegate.infoContext )
      {
        return new IContextNode(gen_delegate, nodeInfo, parentNode);
      }
      if ( nodeInfo == gen_delegate.infoData )
      {
        return new IDataNode(gen_delegate, nodeInfo, parentNode);
      }
      return super.createNode(nodeInfo, parentNode, parentElement);
    }

    /**
     * Same identity dispatch for elements. The reference argument reaches only IDataElement,
     * because the context element's constructor takes none.
     */
    protected NodeElement doCreateElement( IGCINodeInfo nodeInfo, Object reference )
    {
      if ( nodeInfo == gen_delegate.infoContext )
      {
        return new IContextElement(gen_delegate, nodeInfo);
      }
      if ( nodeInfo == gen_delegate.infoData )
      {
        return new IDataElement(gen_delegate, nodeInfo, reference);
      }
      return super.doCreateElement(nodeInfo, reference);
    }

    IContextNode( InternalALVTestView delegate, IGCINodeInfo nodeInfo, Node parent )
    {
      super(nodeInfo, parent);
      this.gen_delegate = delegate;
    }

    public IWDContext wdGetAPI()
    {
      return getContext();
    }

    public IContextElement createContextElement()
    {
      return (IContextElement)createElement();
    }

    public IContextElement createAndAddContextElement()
    {
      return (IContextElement)createAndAddElement();
    }

    /**
     * Null binds an empty list, leaving the node without elements; otherwise a one-element list is
     * bound, so the node holds just this element.
     */
    public void bind( IContextElement element )
    {
      bind(element == null ? Collections.EMPTY_LIST
            : Collections.singletonList(element));
    }

    public IContextElement currentContextElement()
    {
      return (IContextElement)getCurrentElement();
    }

    /**
     * Looks the child up by the delegate's infoData. The cast holds because createNode returns
     * IDataNode for exactly that info object.
     */
    public IDataNode nodeData()
    {
      return (IDataNode) getChildNode(gen_delegate.infoData);
    }

    /**
     * Returns the current element of the Data child node, not of this root node.
     */
    public IDataElement currentDataElement()
    {
      return (IDataElement) nodeData().getCurrentElement();
    }

    /**
     * Calls doCreateElement directly with a null reference, so the new element is not added to the
     * Data node. createAndAddDataElement below creates and adds in one step through nodeData.
     */
    public IDataElement createDataElement()
    {
      return (IDataElement) doCreateElement(gen_delegate.infoData, null);
    }

    public IDataElement createAndAddDataElement()
    {
      return (IDataElement) nodeData().createAndAddElement();
    }

  }


  /**
   * Element of the root node, with attributes addressed by position: hasNext at 0, hasPrev at 1
   * and nextPrevButtons at 2.
   */
  public static class IContextElement
      extends DataNodeElement
  {
    private static final long serialVersionUID = 3410892671088569076L;
    private InternalALVTestView  gen_delegate;

    IContextElement( InternalALVTestView delegate, IGCINodeInfo info )
    {
      super(info);
      this.gen_delegate = delegate;
    }

    public static final String HAS_NEXT = "hasNext";

    public static final String HAS_PREV = "hasPrev";

    public static final String NEXT_PREV_BUTTONS = "nextPrevButtons";

    protected int wdGetStaticAttributeCount()
    {
      return 2;
    }

    /**
     * Position 0 is the one wdGetCalculated answers through the delegate's getHasNext.
     */
    public boolean getHasNext()
    {
      return gciGetBoolean(0);
    }

    public void setHasNext( boolean value )
    {
      gciSetBoolean(0, value);
    }

    public boolean getHasPrev()
    {
      return gciGetBoolean(1);
    }

    public void setHasPrev( boolean value )
    {
      gciSetBoolean(1, value);
    }

    /**
     * wdGetCalculated has no case for position 2 and returns null for it. The value is cast to
     * WDVisibility, so any other stored type makes the cast fail.
     */
    public WDVisibility getNextPrevButtons()
    {
      return (WDVisibility)gciGetObject(2);
    }

    public void setNextPrevButtons( WDVisibility value )
    {
      gciSetObject(2, value);
    }

    // hasNext and hasPrev are calculated by the view controller
    protected Object wdGetCalculated( IGCIAttributeInfo attributeInfo )
    {
      // Position 0 asks the delegate's getHasNext and position 1 its getHasPrev, each passing this
      // element, and the boolean is wrapped in a Boolean. Every other position yields null.
      switch( attributeInfo.getIndex() )
      {
        case 0 :
        {
          return new Boolean(gen_delegate.getHasNext(this));
        }
        case 1 :
        {
          return new Boolean(gen_delegate.getHasPrev(this));
        }
        default :
        {
          return null;
        }
      }
    }
  }


  /**
   * Data child of the root node. As a MappedNode, its elements lead to elements of the component
   * controller's Data node through mappedDataElement.
   */
  public static class IDataNode
    extends MappedNode
  {
    private static final long serialVersionUID = 7581644564655959190L;
    private InternalALVTestView  gen_delegate;

    IDataNode( InternalALVTestView delegate, IGCINodeInfo nodeInfo, Node parent )
    {
      super(nodeInfo, parent);
      this.gen_delegate = delegate;
    }

    public IDataElement createDataElement()
    {
      return (IDataElement)createElement();
    }

    public IDataElement createAndAddDataElement()
    {
      return (IDataElement)createAndAddElement();
    }

    /**
     * Same rule as the root node's bind: null binds an empty list, otherwise the node holds only
     * the given element.
     */
    public void bind( IDataElement element )
    {
      bind(element == null ? Collections.EMPTY_LIST
            : Collections.singletonList(element));
    }

    public IDataElement currentDataElement()
    {
      return (IDataElement)getCurrentElement();
    }

    /**
     * @param index 0-based a valid index into the backing list
     */
    public IDataElement getDataElementAt( int index )
    {
      return (IDataElement)getElementAt(index);
    }

  }


  /**
   * One row of the Data node, with nine attributes by position in the order of the name constants,
   * BIRTHDAY at 0 through WEIGHT at 8. For example, getSALARY reads position 4 and casts it to
   * BigDecimal.
   */
  public static class IDataElement
      extends MappedNodeElement
  {
    private static final long serialVersionUID = 5062499323321352802L;
    private InternalALVTestView  gen_delegate;

    IDataElement( InternalALVTestView delegate, IGCINodeInfo info, Object reference )
    {
      super(info, reference);
      this.gen_delegate = delegate;
    }

    /**
     * Returns the element this row maps to, cast to the component controller's IDataElement type.
     */
    public IPublicCharHierALVTest.IDataElement mappedDataElement ()
    {
      return (IPublicCharHierALVTest.IDataElement) wdGetMappedElement();
    }

    /**
     * Attribute names as strings, for calls that address an attribute by name rather than through
     * the typed getters.
     */
    public static final String BIRTHDAY = "BIRTHDAY";

    public static final String FIRSTNAME = "FIRSTNAME";

    public static final String NAME = "NAME";

    public static final String CURRENCY = "CURRENCY";

    public static final String SALARY = "SALARY";

    public static final String RESIDENCE = "RESIDENCE";

    public static final String SEX = "SEX";

    public static final String MARRIED = "MARRIED";

    public static final String WEIGHT = "WEIGHT";

    /**
     * Position 0 is cast to java.sql.Date, so a value of any other type stored there throws
     * ClassCastException here.
     */
    public Date getBIRTHDAY()
    {
      return (Date)gciGetObject(0);
    }

    public void setBIRTHDAY( Date value )
    {
      gciSetObject(0, value);
    }

    public String getFIRSTNAME()
    {
      return gciGetString(1);
    }

    public void setFIRSTNAME( String value )
    {
      gciSetString(1, value);
    }

    public String getNAME()
    {
      return gciGetString(2);
    }

    public void setNAME( String value )
    {
      gciSetString(2, value);
    }

    public String getCURRENCY()
    {
      return gciGetString(3);
    }

    public void setCURRENCY( String value )
    {
      gciSetString(3, value);
    }

    public BigDecimal getSALARY()
    {
      return (BigDecimal)gciGetObject(4);
    }

    public void setSALARY( BigDecimal value )
    {
      gciSetObject(4, value);
    }

    public String getRESIDENCE()
    {
      return gciGetString(5);
    }

    public void setRESIDENCE( String value )
    {
      gciSetString(5, value);
    }

    public String getSEX()
    {
      return gciGetString(6);
    }

    public void setSEX( String value )
    {
      gciSetString(6, value);
    }

    /**
     * MARRIED is the only primitive attribute of the row; it goes through gciGetBoolean rather
     * than an object cast.
     */
    public boolean getMARRIED()
    {
      return gciGetBoolean(7);
    }

    public void setMARRIED( boolean value )
    {
      gciSetBoolean(7, value);
    }

    /**
     * WEIGHT, like SALARY, is stored as a BigDecimal object at its position and cast on read.
     */
    public BigDecimal getWEIGHT()
    {
      return (BigDecimal)gciGetObject(8);
    }

    public void setWEIGHT( BigDecimal value )
    {
      gciSetObject(8, value);
    }

  }

}
