/*
 * Defines the typed context tree of the print component: a root node with accessors for four child
 * nodes, which hold page and header/footer settings, per-position enabled flags, an ALVSettings
 * model and a printVis flag. Every node and element stores the InternalPrintComp delegate, and the
 * root compares node-info objects from that delegate by identity to pick which subclass to
 * construct. The root's typed accessors fetch children with getChildNode and cast the result, so
 * they depend on that dispatch having built the matching class. Element getters and setters
 * address attributes by fixed index, while string constants carry the attribute names.
 */
package com.sap.ip.bi.alv.ui.print.wdp;

import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.ddic.ALVPrintField;
import com.sap.ip.bi.alv.common.model.ddic.ALVPrintMarginsUnit;
import com.sap.ip.bi.alv.common.model.ddic.ALVPrintOrientation;
import com.sap.ip.bi.alv.common.model.ddic.ALVPrintPageLayout;
import com.sap.ip.bi.alv.common.model.ddic.ALVPrintPageSize;
import com.sap.ip.bi.alv.ui.validation.IChangeValidation;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.MappedNode;
import com.sap.tc.webdynpro.progmodel.context.MappedNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.math.BigDecimal;
import java.util.Collections;

public interface IPublicPrintComp {


  public IWDComponent wdGetAPI();

  public IContextNode wdGetContext();



  public void getSettings();


  public void updateSettings();


  public void apply();


  public void reset();


  public IChangeValidation getChangeValidation();

/**
 * Member classes of an interface are implicitly public and static, so this root node needs no
 * enclosing instance. It is the only class here that overrides createNode and doCreateElement,
 * mapping the delegate's node-info objects to the typed subclasses declared below.
 */
public class IContextNode extends DataNode
  {
    private static final long serialVersionUID = -4502509787254374013L;


    /**
     * Package-private, so nodes of this type are created only from this package; the delegate must
     * be non-null, since both factory overrides read its info fields and would throw
     * NullPointerException otherwise.
     */
    IContextNode(final InternalPrintComp delegate, final IGCINodeInfo info, final Node parent)
    {
      super(info, parent);
      this.gen_delegate = delegate;
    }

    protected Node createNode(final IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement)
    {
      // The tests run in order and compare by reference, not equals, so an info object must be the
      // very instance the delegate holds. For example, the delegate's infoVis fails the first four
      // tests and yields an IVisNode. The infoContext case returns another IContextNode, so a
      // nested node of the root's kind gets this same dispatch.
      if (nodeInfo == gen_delegate.infoContext)
        return new IContextNode(gen_delegate, nodeInfo, parentNode);
      if (nodeInfo == gen_delegate.infoPrintSettings)
        return new IPrintSettingsNode(gen_delegate, nodeInfo, parentNode);
      if (nodeInfo == gen_delegate.infoPrintView)
        return new IPrintViewNode(gen_delegate, nodeInfo, parentNode);
      if (nodeInfo == gen_delegate.infoALVSettings)
        return new IALVSettingsNode(gen_delegate, nodeInfo, parentNode);
      if (nodeInfo == gen_delegate.infoVis)
        return new IVisNode(gen_delegate, nodeInfo, parentNode);
      // Any info not held by the delegate is left to the base class; the typed accessors here cast
      // their results, so they are only meant for the delegate's infos.
      return super.createNode(nodeInfo, parentNode, parentElement);
    }

    /**
     * Mirrors createNode for elements. Only the ALVSettings and Vis elements receive the object
     * argument, as their model; the root, print-settings and print-view elements are built without
     * it, so any object passed for those infos is dropped.
     */
    protected NodeElement doCreateElement(final IGCINodeInfo info, final Object object)
    {
      if (info == gen_delegate.infoContext)
        return new IContextElement(gen_delegate, info);
      if (info == gen_delegate.infoPrintSettings)
        return new IPrintSettingsElement(gen_delegate, info);
      if (info == gen_delegate.infoPrintView)
        return new IPrintViewElement(gen_delegate, info);
      if (info == gen_delegate.infoALVSettings)
        return new IALVSettingsElement(gen_delegate, info, object);
      if (info == gen_delegate.infoVis)
        return new IVisElement(gen_delegate, info, object);
      return super.doCreateElement(info, object);
    }

    public IWDContext wdGetAPI()
    {
      return getContext();
    }

    /**
     * The cast assumes the base createElement yields an IContextElement for this node; any other
     * type raises ClassCastException here rather than later at the caller.
     */
    public IContextElement createContextElement()
    {
      return (IContextElement) createElement();
    }

    public IContextElement createAndAddContextElement()
    {
      return (IContextElement) createAndAddElement();
    }

    /**
     * A null element is bound as an empty list rather than as a one-element list holding null; a
     * non-null element becomes the only bound element. Every typed bind in this file follows the
     * same null rule.
     */
    public void bind(final IContextElement element)
    {
      bind(element != null ? Collections.singletonList(element) : Collections.EMPTY_LIST);
    }

    public IContextElement currentContextElement()
    {
      return (IContextElement) getCurrentElement();
    }

      /**
       * Looks the child up by the delegate's infoPrintSettings and casts it; this works because
       * createNode builds an IPrintSettingsNode for that same info object.
       */
      public IPrintSettingsNode nodePrintSettings()
      {
        return (IPrintSettingsNode) getChildNode(gen_delegate.infoPrintSettings);
      }

      /**
       * Goes through nodePrintSettings and then the child's current element; if getCurrentElement
       * returns null, the cast passes null on to the caller.
       */
      public IPrintSettingsElement currentPrintSettingsElement()
      {
        return (IPrintSettingsElement) nodePrintSettings().getCurrentElement();
      }

      /**
       * Calls this root's own doCreateElement with the child's info and a null object, so the
       * element is only constructed, not added to nodePrintSettings.
       * createAndAddPrintSettingsElement is the variant that goes through the child node.
       */
      public IPrintSettingsElement createPrintSettingsElement()
      {
        return (IPrintSettingsElement) doCreateElement(gen_delegate.infoPrintSettings, null);
      }

      /**
       * Delegates to the child node's createAndAddElement instead of the root's dispatch.
       */
      public IPrintSettingsElement createAndAddPrintSettingsElement()
      {
        return (IPrintSettingsElement) nodePrintSettings().createAndAddElement();
      }
      
      public IPrintViewNode nodePrintView()
      {
        return (IPrintViewNode) getChildNode(gen_delegate.infoPrintView);
      }

      public IPrintViewElement currentPrintViewElement()
      {
        return (IPrintViewElement) nodePrintView().getCurrentElement();
      }

      /**
       * As with the print-settings version, this only constructs the element through the root's
       * dispatch and attaches it to no node.
       */
      public IPrintViewElement createPrintViewElement()
      {
        return (IPrintViewElement) doCreateElement(gen_delegate.infoPrintView, null);
      }

      public IPrintViewElement createAndAddPrintViewElement()
      {
        return (IPrintViewElement) nodePrintView().createAndAddElement();
      }
      public IALVSettingsNode nodeALVSettings()
      {
        return (IALVSettingsNode) getChildNode(gen_delegate.infoALVSettings);
      }

      public IALVSettingsElement currentALVSettingsElement()
      {
        return (IALVSettingsElement) nodeALVSettings().getCurrentElement();
      }

      /**
       * The model is passed through doCreateElement into the IALVSettingsElement constructor,
       * which hands it to the MappedNodeElement superclass as the element's model.
       */
      public IALVSettingsElement createALVSettingsElement(final ALVSettings model)
      {
        return (IALVSettingsElement) doCreateElement(gen_delegate.infoALVSettings, model);
      }

      /**
       * No model is supplied here; the element comes from the child node's createAndAddElement.
       */
      public IALVSettingsElement createAndAddALVSettingsElement()
      {
        return (IALVSettingsElement) nodeALVSettings().createAndAddElement();
      }

      public IVisNode nodeVis()
      {
        return (IVisNode) getChildNode(gen_delegate.infoVis);
      }

      public IVisElement currentVisElement()
      {
        return (IVisElement) nodeVis().getCurrentElement();
      }

      /**
       * Passes a null object, so unlike createALVSettingsElement no model reaches the IVisElement
       * constructor.
       */
      public IVisElement createVisElement()
      {
        return (IVisElement) doCreateElement(gen_delegate.infoVis, null);
      }

      public IVisElement createAndAddVisElement()
      {
        return (IVisElement) nodeVis().createAndAddElement();
      }
      /**
       * Assigned only in the constructor; read by the factory overrides and by the typed child
       * accessors.
       */
      private InternalPrintComp gen_delegate;
  }

/**
 * Element of the root node: it declares no attributes of its own and only keeps the delegate.
 */
public class IContextElement extends DataNodeElement
  {
    private static final long serialVersionUID = -5769101732503089163L;


    IContextElement(final InternalPrintComp delegate, final IGCINodeInfo info)
    {super(info);
      this.gen_delegate = delegate;}

    private InternalPrintComp gen_delegate;
  }

/**
 * Child node for page settings; it adds typed wrappers over the inherited create, bind and
 * current-element calls but does no dispatch of its own.
 */
public class IPrintSettingsNode extends DataNode
  {
    private static final long serialVersionUID = 3895755195455441004L;


    IPrintSettingsNode(final InternalPrintComp delegate, final IGCINodeInfo info, final Node parent)
    {
      super(info, parent);
      this.gen_delegate = delegate;
    }

    /**
     * Unlike the root's method of the same name, this calls createElement on this node itself.
     */
    public IPrintSettingsElement createPrintSettingsElement()
    {
      return (IPrintSettingsElement) createElement();
    }

    public IPrintSettingsElement createAndAddPrintSettingsElement()
    {
      return (IPrintSettingsElement) createAndAddElement();
    }

    public void bind(final IPrintSettingsElement element)
    {
      bind(element != null ? Collections.singletonList(element) : Collections.EMPTY_LIST);
    }

    public IPrintSettingsElement currentPrintSettingsElement()
    {
      return (IPrintSettingsElement) getCurrentElement();
    }
    private InternalPrintComp gen_delegate;
  }

/**
 * Element holding page, margin and header/footer settings in 22 attribute slots, indexes 0 through
 * 21. Each getter and setter pair shares one index, so changing the index in one but not the other
 * would make them read and write different slots.
 */
public class IPrintSettingsElement extends DataNodeElement
  {
    private static final long serialVersionUID = -6246937531869924715L;


    IPrintSettingsElement(final InternalPrintComp delegate, final IGCINodeInfo info)
    {super(info);
      this.gen_delegate = delegate;}

    /**
     * The accessors below never use these name constants; they reach each attribute by index.
     */
    static public final String PAGE_LAYOUT = "pageLayout";

    public ALVPrintPageLayout getPageLayout()
    {
      // Object slots are cast on read; a null value passes through the cast, while a value of
      // another type stored under index 0 would raise ClassCastException.
      return (ALVPrintPageLayout) gciGetObject(0);
    }

    public void setPageLayout(final ALVPrintPageLayout value)
    {
      gciSetObject(0, value);
    }

    static public final String PAGE_REPEAT_HEADERS_FIT_H = "pageRepeatHeadersFitH";

    /**
     * Boolean slots use gciGetBoolean and return a primitive, so this getter never returns null.
     */
    public boolean getPageRepeatHeadersFitH()
    {
      return gciGetBoolean(1);
    }

    public void setPageRepeatHeadersFitH(final boolean value)
    {
      gciSetBoolean(1, value);
    }

    static public final String PAGE_REPEAT_HEADERS_POSTER = "pageRepeatHeadersPoster";

    public boolean getPageRepeatHeadersPoster()
    {
      return gciGetBoolean(2);
    }

    public void setPageRepeatHeadersPoster(final boolean value)
    {
      gciSetBoolean(2, value);
    }

    /**
     * The BigDecimal margins at indexes 4 to 7 carry no unit in their type; this slot at index 3
     * holds an ALVPrintMarginsUnit alongside them.
     */
    static public final String MARGINS_UNIT = "marginsUnit";

    public ALVPrintMarginsUnit getMarginsUnit()
    {
      return (ALVPrintMarginsUnit) gciGetObject(3);
    }

    public void setMarginsUnit(final ALVPrintMarginsUnit value)
    {
      gciSetObject(3, value);
    }

    static public final String MARGIN_TOP = "marginTop";

    public BigDecimal getMarginTop()
    {
      return (BigDecimal) gciGetObject(4);
    }

    public void setMarginTop(final BigDecimal value)
    {
      gciSetObject(4, value);
    }

    static public final String MARGIN_BOTTOM = "marginBottom";

    public BigDecimal getMarginBottom()
    {
      return (BigDecimal) gciGetObject(5);
    }

    public void setMarginBottom(final BigDecimal value)
    {
      gciSetObject(5, value);
    }

    static public final String MARGIN_LEFT = "marginLeft";

    public BigDecimal getMarginLeft()
    {
      return (BigDecimal) gciGetObject(6);
    }

    public void setMarginLeft(final BigDecimal value)
    {
      gciSetObject(6, value);
    }

    static public final String MARGIN_RIGHT = "marginRight";

    public BigDecimal getMarginRight()
    {
      return (BigDecimal) gciGetObject(7);
    }

    public void setMarginRight(final BigDecimal value)
    {
      gciSetObject(7, value);
    }

    static public final String PAGE_SIZE = "pageSize";

    public ALVPrintPageSize getPageSize()
    {
      return (ALVPrintPageSize) gciGetObject(8);
    }

    public void setPageSize(final ALVPrintPageSize value)
    {
      gciSetObject(8, value);
    }

    static public final String ORIENTATION = "orientation";

    public ALVPrintOrientation getOrientation()
    {
      return (ALVPrintOrientation) gciGetObject(9);
    }

    public void setOrientation(final ALVPrintOrientation value)
    {
      gciSetObject(9, value);
    }

    static public final String HEADER_LEFT = "headerLeft";

    /**
     * Each header and footer position has an ALVPrintField slot (10 to 14, and 21) and a separate
     * free-text String slot (15 to 20).
     */
    public ALVPrintField getHeaderLeft()
    {
      return (ALVPrintField) gciGetObject(10);
    }

    public void setHeaderLeft(final ALVPrintField value)
    {
      gciSetObject(10, value);
    }

    static public final String HEADER_CENTER = "headerCenter";

    public ALVPrintField getHeaderCenter()
    {
      return (ALVPrintField) gciGetObject(11);
    }

    public void setHeaderCenter(final ALVPrintField value)
    {
      gciSetObject(11, value);
    }

    static public final String HEADER_RIGHT = "headerRight";

    public ALVPrintField getHeaderRight()
    {
      return (ALVPrintField) gciGetObject(12);
    }

    public void setHeaderRight(final ALVPrintField value)
    {
      gciSetObject(12, value);
    }

    static public final String FOOTER_LEFT = "footerLeft";

    public ALVPrintField getFooterLeft()
    {
      return (ALVPrintField) gciGetObject(13);
    }

    public void setFooterLeft(final ALVPrintField value)
    {
      gciSetObject(13, value);
    }

    static public final String FOOTER_RIGHT = "footerRight";

    public ALVPrintField getFooterRight()
    {
      return (ALVPrintField) gciGetObject(14);
    }

    public void setFooterRight(final ALVPrintField value)
    {
      gciSetObject(14, value);
    }

    /**
     * Free-text slots use gciGetString and gciSetString rather than the object accessors, so no
     * cast is involved.
     */
    static public final String HEADER_LEFT_FREETEXT = "headerLeftFreetext";

    public String getHeaderLeftFreetext()
    {
      return gciGetString(15);
    }

    public void setHeaderLeftFreetext(final String value)
    {
      gciSetString(15, value);
    }

    static public final String HEADER_CENTER_FREETEXT = "headerCenterFreetext";

    public String getHeaderCenterFreetext()
    {
      return gciGetString(16);
    }

    public void setHeaderCenterFreetext(final String value)
    {
      gciSetString(16, value);
    }

    static public final String HEADER_RIGHT_FREETEXT = "headerRightFreetext";

    public String getHeaderRightFreetext()
    {
      return gciGetString(17);
    }

    public void setHeaderRightFreetext(final String value)
    {
      gciSetString(17, value);
    }

    static public final String FOOTER_LEFT_FREETEXT = "footerLeftFreetext";

    public String getFooterLeftFreetext()
    {
      return gciGetString(18);
    }

    public void setFooterLeftFreetext(final String value)
    {
      gciSetString(18, value);
    }

    static public final String FOOTER_CENTER_FREETEXT = "footerCenterFreetext";

    public String getFooterCenterFreetext()
    {
      return gciGetString(19);
    }

    public void setFooterCenterFreetext(final String value)
    {
      gciSetString(19, value);
    }

    static public final String FOOTER_RIGHT_FREETEXT = "footerRightFreetext";

    public String getFooterRightFreetext()
    {
      return gciGetString(20);
    }

    public void setFooterRightFreetext(final String value)
    {
      gciSetString(20, value);
    }

    /**
     * The footer-center field sits at index 21, after the free texts, not beside the other footer
     * fields at 13 and 14; code that walks the slots by position must allow for that gap.
     */
    static public final String FOOTER_CENTER = "footerCenter";

    public ALVPrintField getFooterCenter()
    {
      return (ALVPrintField) gciGetObject(21);
    }

    public void setFooterCenter(final ALVPrintField value)
    {
      gciSetObject(21, value);
    }
    private InternalPrintComp gen_delegate;
  }

/**
 * Child node for the print view's enabled flags; like the print-settings node, it only wraps the
 * inherited calls with typed casts.
 */
public class IPrintViewNode extends DataNode
  {
    private static final long serialVersionUID = -4075363797418209565L;


    IPrintViewNode(final InternalPrintComp delegate, final IGCINodeInfo info, final Node parent)
    {
      super(info, parent);
      this.gen_delegate = delegate;
    }

    public IPrintViewElement createPrintViewElement()
    {
      return (IPrintViewElement) createElement();
    }

    public IPrintViewElement createAndAddPrintViewElement()
    {
      return (IPrintViewElement) createAndAddElement();
    }

    public void bind(final IPrintViewElement element)
    {
      bind(element != null ? Collections.singletonList(element) : Collections.EMPTY_LIST);
    }

    public IPrintViewElement currentPrintViewElement()
    {
      return (IPrintViewElement) getCurrentElement();
    }
    private InternalPrintComp gen_delegate;
  }

/**
 * Holds eight boolean flags: indexes 0 to 5 for the six header and footer positions, 6 and 7 for
 * the two repeat-headers options. These indexes differ from the settings element's, where
 * pageRepeatHeadersFitH is 1 and pageRepeatHeadersPoster is 2, so index arithmetic can't be shared
 * between the two elements.
 */
public class IPrintViewElement extends DataNodeElement
  {
    private static final long serialVersionUID = -8916425052665265631L;


    IPrintViewElement(final InternalPrintComp delegate, final IGCINodeInfo info)
    {super(info);
      this.gen_delegate = delegate;}

    static public final String HEADER_LEFT_ENABLED = "headerLeftEnabled";

    public boolean getHeaderLeftEnabled()
    {
      return gciGetBoolean(0);
    }

    public void setHeaderLeftEnabled(final boolean value)
    {
      gciSetBoolean(0, value);
    }

    static public final String HEADER_CENTER_ENABLED = "headerCenterEnabled";

    public boolean getHeaderCenterEnabled()
    {
      return gciGetBoolean(1);
    }

    public void setHeaderCenterEnabled(final boolean value)
    {
      gciSetBoolean(1, value);
    }

    static public final String HEADER_RIGHT_ENABLED = "headerRightEnabled";

    public boolean getHeaderRightEnabled()
    {
      return gciGetBoolean(2);
    }

    public void setHeaderRightEnabled(final boolean value)
    {
      gciSetBoolean(2, value);
    }

    static public final String FOOTER_LEFT_ENABLED = "footerLeftEnabled";

    public boolean getFooterLeftEnabled()
    {
      return gciGetBoolean(3);
    }

    public void setFooterLeftEnabled(final boolean value)
    {
      gciSetBoolean(3, value);
    }

    static public final String FOOTER_CENTER_ENABLED = "footerCenterEnabled";

    public boolean getFooterCenterEnabled()
    {
      return gciGetBoolean(4);
    }

    public void setFooterCenterEnabled(final boolean value)
    {
      gciSetBoolean(4, value);
    }

    static public final String FOOTER_RIGHT_ENABLED = "footerRightEnabled";

    public boolean getFooterRightEnabled()
    {
      return gciGetBoolean(5);
    }

    public void setFooterRightEnabled(final boolean value)
    {
      gciSetBoolean(5, value);
    }

    static public final String PAGE_REPEAT_HEADERS_FIT_H_ENABLED = "pageRepeatHeadersFitHEnabled";

    public boolean getPageRepeatHeadersFitHEnabled()
    {
      return gciGetBoolean(6);
    }

    public void setPageRepeatHeadersFitHEnabled(final boolean value)
    {
      gciSetBoolean(6, value);
    }

    static public final String PAGE_REPEAT_HEADERS_POSTER_ENABLED = "pageRepeatHeadersPosterEnabled";

    public boolean getPageRepeatHeadersPosterEnabled()
    {
      return gciGetBoolean(7);
    }

    public void setPageRepeatHeadersPosterEnabled(final boolean value)
    {
      gciSetBoolean(7, value);
    }
    private InternalPrintComp gen_delegate;
  }

/**
 * Mapped child node carrying ALVSettings models; besides the element-based calls it offers create,
 * bind and add overloads that take the model object directly.
 */
public class IALVSettingsNode extends MappedNode
  {
    private static final long serialVersionUID = -7575754464754025623L;


    IALVSettingsNode(final InternalPrintComp delegate, final IGCINodeInfo info, final Node parent)
    {
      super(info, parent);
      this.gen_delegate = delegate;
    }

    public IALVSettingsElement createALVSettingsElement(final ALVSettings model)
    {
      return (IALVSettingsElement) createElement(model);
    }

    public IALVSettingsElement createAndAddALVSettingsElement()
    {
      return (IALVSettingsElement) createAndAddElement();
    }

    public void bind(final IALVSettingsElement element)
    {
      bind(element != null ? Collections.singletonList(element) : Collections.EMPTY_LIST);
    }

    /**
     * Binds model objects rather than elements, with the same null-to-empty-list rule. A bare null
     * argument matches both bind overloads, so Java rejects it as ambiguous and callers must cast
     * it to one type.
     */
    public void bind(final ALVSettings model)
    {
      bind(model != null ? Collections.singletonList(model) : Collections.EMPTY_LIST);
    }

    /**
     * Wraps the model in an element through createElement(model) and then adds that element to
     * this node.
     */
    public void addElement(final ALVSettings model)
    {
      addElement(createElement(model));
    }

    public IALVSettingsElement currentALVSettingsElement()
    {
      return (IALVSettingsElement) getCurrentElement();
    }
    private InternalPrintComp gen_delegate;
  }

/**
 * Declares no typed attributes; the settings are reached through modelObject.
 */
public class IALVSettingsElement extends MappedNodeElement
  {
    private static final long serialVersionUID = 8836211915909825886L;


    IALVSettingsElement(final InternalPrintComp delegate, final IGCINodeInfo info, final Object model)
    {super(info, model);
      this.gen_delegate = delegate;}

    /**
     * Casts model() to ALVSettings; a model of another type would raise ClassCastException.
     */
    public ALVSettings modelObject()
    {
      return (ALVSettings) model();
    }
    private InternalPrintComp gen_delegate;
  }

/**
 * Mapped child node for Vis; unlike the ALVSettings node, its create methods take no model object.
 */
public class IVisNode extends MappedNode
  {
    private static final long serialVersionUID = -330246402051582241L;


    IVisNode(final InternalPrintComp delegate, final IGCINodeInfo info, final Node parent)
    {
      super(info, parent);
      this.gen_delegate = delegate;
    }

    public IVisElement createVisElement()
    {
      return (IVisElement) createElement();
    }

    public IVisElement createAndAddVisElement()
    {
      return (IVisElement) createAndAddElement();
    }

    public void bind(final IVisElement element)
    {
      bind(element != null ? Collections.singletonList(element) : Collections.EMPTY_LIST);
    }

    public IVisElement currentVisElement()
    {
      return (IVisElement) getCurrentElement();
    }
    private InternalPrintComp gen_delegate;
  }

/**
 * Carries a model through MappedNodeElement plus one boolean attribute, printVis at index 0, read
 * and written through the gci accessors.
 */
public class IVisElement extends MappedNodeElement
  {
    private static final long serialVersionUID = -4032221977512685549L;


    IVisElement(final InternalPrintComp delegate, final IGCINodeInfo info, final Object model)
    {super(info, model);
      this.gen_delegate = delegate;}

    static public final String PRINT_VIS = "printVis";

    public boolean getPrintVis()
    {
      return gciGetBoolean(0);
    }

    public void setPrintVis(final boolean value)
    {
      gciSetBoolean(0, value);
    }
    private InternalPrintComp gen_delegate;
  }
}
