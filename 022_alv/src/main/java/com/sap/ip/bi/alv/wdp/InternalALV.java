/*
 * Backs a Web Dynpro component controller. It builds the component's context tree from static node
 * and attribute descriptions and exposes that tree through one root node. Lifecycle hooks,
 * interface methods, calculated attributes and dialog events are all handed to a single ALV
 * delegate created in the constructor. Callers reach the delegate either through the typed methods
 * or by name and number through wdGetMethodMap and wdInvokeMethod, and those two tables must stay
 * in step. Dialog events from the three settings usages are subscribed in wdDoInit, routed by
 * handler name in wdInvokeEventHandler and removed again in wdDoExit, while the wdFireEvent
 * methods pack their arguments into maps and raise them as events of the ALV interface.
 */
package com.sap.ip.bi.alv.wdp;

import com.sap.ip.bi.alv.ALV;
import com.sap.ip.bi.alv.ALVController;
import com.sap.ip.bi.alv.common.SetPersonalizationKeyParameters;
import com.sap.ip.bi.alv.common.api.IAlvApi;
import com.sap.ip.bi.alv.common.api.IAlvNodeElementFacade;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.ALVSettingsList;
import com.sap.ip.bi.alv.configuration.api.IAlvConfiguration;
import com.sap.ip.bi.alv.export.wdp.IExternalALVExportInterface;
import com.sap.ip.bi.alv.techinfo.alvanalyzer.wdp.IExternalALVAnalyzerInterface;
import com.sap.ip.bi.alv.ui.settings.wdp.IExternalSettingsCompInterface;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.cmi.model.ICMIQuery;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDColumnLayoutColCount;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableColumnSortDirection;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDInputStream;
import com.sap.tc.webdynpro.progmodel.api.IWDMessage;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDOVSContextNotificationListener;
import com.sap.tc.webdynpro.progmodel.api.IWDOVSNotificationListener;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;
import com.sap.tc.webdynpro.progmodel.api.WDBufferMode;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIComponent;
import com.sap.tc.webdynpro.progmodel.gci.IGCIComponentDelegate;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIComponentController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InternalALV extends GCIComponentController implements IPrivateALV, IGCIComponentDelegate {

    /**
     * Version stamp for Java serialization. Serialized instances stay readable only while this
     * value is left unchanged, so change it only when the serialized form really becomes
     * incompatible.
     */
    private final static long serialVersionUID = 4495400465671603836L;
    /**
     * Component handle supplied by the runtime. Action creation, event subscription,
     * component-usage lookup and event firing in this class all go through it, and wdGetAPI hands
     * it out unchanged.
     */
    private final IGCIComponent wdAlterEgo;
    /**
     * Receives almost every call: apart from building the context, creating actions, looking up
     * usages and firing events, the methods below only forward to it. It is final and is assigned
     * once in the constructor, after the context exists, so it is never null once construction has
     * finished.
     */
    private final ALV delegate;

    /**
     * Description of the ALVForm node, built by a field initializer after the superclass
     * constructor returns and before the constructor body runs. It is created with
     * createMappedNode and declares two attributes, EndOfList and TopOfList, each paired with an
     * attribute of the same name. Its cardinality is ZERO_TO_ONE, so the node holds no element or
     * one.
     */
    IGCINodeInfo infoALVForm = GCIContext.createMappedNode("ALVForm",
                                                           null,
                                                           CMICardinality.ZERO_TO_ONE,
                                                           null,
                                                           false,
                                                           true,
                                                           new IGCIAttributeInfo[] {
                                                               GCIContext.createMappedAttribute("EndOfList",
                                                                                                "EndOfList",
                                                                                                false),
                                                               GCIContext.createMappedAttribute("TopOfList",
                                                                                                "TopOfList",
                                                                                                false) },
                                                           (IGCINodeInfo[])null);
    /**
     * Mapped node Data with cardinality MANY, so it can hold any number of elements. Its attribute
     * array is null, so this class fixes none of its attributes.
     */
    IGCINodeInfo infoData = GCIContext.createMappedNode("Data",
                                                        null,
                                                        CMICardinality.MANY,
                                                        null,
                                                        false,
                                                        false,
                                                        (IGCIAttributeInfo[])null,
                                                        (IGCINodeInfo[])null);
    /**
     * Mapped node FunctionElements with cardinality ZERO_TO_ONE and no attributes declared here.
     * Its arguments are the same as those for TableElements further down; only the name differs.
     */
    IGCINodeInfo infoFunctionElements = GCIContext.createMappedNode("FunctionElements",
                                                                    null,
                                                                    CMICardinality.ZERO_TO_ONE,
                                                                    null,
                                                                    false,
                                                                    true,
                                                                    (IGCIAttributeInfo[])null,
                                                                    (IGCINodeInfo[])null);
    /**
     * Value node FilterData. Its element cardinality is MANY and its selection cardinality is
     * ZERO_TO_ONE, so it may hold many elements with at most one of them selected. No attributes
     * are declared in this class.
     */
    IGCINodeInfo infoFilterData = GCIContext.createValueNode("FilterData",
                                                             true,
                                                             CMICardinality.MANY,
                                                             CMICardinality.ZERO_TO_ONE,
                                                             true,
                                                             null,
                                                             (IGCIAttributeInfo[])null,
                                                             (IGCINodeInfo[])null);
    /**
     * Model node ALVSettings, bound to the ALVSettings model class within the model named by the
     * first class-name string. Its cardinality is ONE, so it is declared to hold exactly one
     * element. Its attribute array is null, so none of its attributes is listed here.
     */
    IGCINodeInfo infoALVSettings = GCIContext.createModelNode("ALVSettings",
                                                              true,
                                                              CMICardinality.ONE,
                                                              CMICardinality.ZERO_TO_ONE,
                                                              true,
                                                              null,
                                                              "com.sap.ip.bi.alv.common.model.ALVConfiguration",
                                                              "com.sap.ip.bi.alv.common.model.ALVSettings",
                                                              ALVSettings.class,
                                                              null,
                                                              (IGCIAttributeInfo[])null,
                                                              (IGCINodeInfo[])null);
    /**
     * Single-element value node holding display switches. Four attributes use the dictionary
     * Visibility type, DisplayType uses the ALV dictionary type of that name, and
     * PopinContentVisible is a dictionary boolean. The ddic: prefix marks dictionary types, in
     * contrast to the java: prefix that ALVConfiguration uses for plain Java classes.
     */
    IGCINodeInfo infoDialogSettings = GCIContext.createValueNode("DialogSettings",
                                                                 true,
                                                                 CMICardinality.ONE,
                                                                 CMICardinality.ZERO_TO_ONE,
                                                                 true,
                                                                 null,
                                                                 new IGCIAttributeInfo[] {
                                                                     GCIContext.createAttribute("DialogVisible",
                                                                                                "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility",
                                                                                                null,
                                                                                                null,
                                                                                                false,
                                                                                                null),
                                                                     GCIContext.createAttribute("GraphicsVisible",
                                                                                                "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility",
                                                                                                null,
                                                                                                null,
                                                                                                false,
                                                                                                null),
                                                                     GCIContext.createAttribute("TableVisible",
                                                                                                "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility",
                                                                                                null,
                                                                                                null,
                                                                                                false,
                                                                                                null),
                                                                     GCIContext.createAttribute("DisplayType",
                                                                                                "ddic:com.sap.ip.bi.alv.common.model.ddic.DisplayType",
                                                                                                null,
                                                                                                null,
                                                                                                false,
                                                                                                null),
                                                                     GCIContext.createAttribute("InplaceVisible",
                                                                                                "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility",
                                                                                                null,
                                                                                                null,
                                                                                                false,
                                                                                                null),
                                                                     GCIContext.createAttribute("PopinContentVisible",
                                                                                                "ddic:com.sap.dictionary.boolean",
                                                                                                null,
                                                                                                null,
                                                                                                false,
                                                                                                null) },
                                                                 (IGCINodeInfo[])null);
    /**
     * Model node ALVSettingsList, bound to the same model-name string as ALVSettings but to the
     * ALVSettingsList class. Like ALVSettings, it is declared with cardinality ONE and lists no
     * attributes.
     */
    IGCINodeInfo infoALVSettingsList = GCIContext.createModelNode("ALVSettingsList",
                                                                  true,
                                                                  CMICardinality.ONE,
                                                                  CMICardinality.ZERO_TO_ONE,
                                                                  true,
                                                                  null,
                                                                  "com.sap.ip.bi.alv.common.model.ALVConfiguration",
                                                                  "com.sap.ip.bi.alv.common.model.ALVSettingsList",
                                                                  ALVSettingsList.class,
                                                                  null,
                                                                  (IGCIAttributeInfo[])null,
                                                                  (IGCINodeInfo[])null);
    /**
     * Single-element value node whose first three attributes are typed by java: class names, so
     * they hold object references rather than dictionary values. Those references are a
     * configuration object, column metadata and a metadata provider. FlexClientActive is the only
     * dictionary-typed attribute here, a boolean.
     */
    IGCINodeInfo infoALVConfiguration = GCIContext.createValueNode("ALVConfiguration",
                                                                   true,
                                                                   CMICardinality.ONE,
                                                                   CMICardinality.ZERO_TO_ONE,
                                                                   true,
                                                                   null,
                                                                   new IGCIAttributeInfo[] {
                                                                       GCIContext.createAttribute("ALVConfiguration",
                                                                                                  "java:com.sap.ip.bi.alv.common.model.ALVConfiguration",
                                                                                                  null,
                                                                                                  null,
                                                                                                  false,
                                                                                                  null),
                                                                       GCIContext.createAttribute("ColumnMetaData",
                                                                                                  "java:com.sap.ip.bi.alv.common.metadata.IColumnMetaData",
                                                                                                  null,
                                                                                                  null,
                                                                                                  false,
                                                                                                  null),
                                                                       GCIContext.createAttribute("MetaData",
                                                                                                  "java:com.sap.ip.bi.alv.common.metadata.IMetaDataProvider",
                                                                                                  null,
                                                                                                  null,
                                                                                                  false,
                                                                                                  null),
                                                                       GCIContext.createAttribute("FlexClientActive",
                                                                                                  "ddic:com.sap.dictionary.boolean",
                                                                                                  null,
                                                                                                  null,
                                                                                                  false,
                                                                                                  null) },
                                                                   (IGCINodeInfo[])null);
    /**
     * Single-element value node with two Resource attributes, ALVTemplate and
     * supportedApplications. Its other five attributes are dictionary strings whose names all
     * begin with error.
     */
    IGCINodeInfo infoInplace = GCIContext.createValueNode("Inplace",
                                                          true,
                                                          CMICardinality.ONE,
                                                          CMICardinality.ZERO_TO_ONE,
                                                          true,
                                                          null,
                                                          new IGCIAttributeInfo[] {
                                                              GCIContext.createAttribute("ALVTemplate",
                                                                                         "ddic:com.sap.ide.webdynpro.uielementdefinitions.Resource",
                                                                                         null,
                                                                                         null,
                                                                                         false,
                                                                                         null),
                                                              GCIContext.createAttribute("errorCreateDocument",
                                                                                         "ddic:com.sap.dictionary.string",
                                                                                         null,
                                                                                         null,
                                                                                         false,
                                                                                         null),
                                                              GCIContext.createAttribute("errorOpenDocument",
                                                                                         "ddic:com.sap.dictionary.string",
                                                                                         null,
                                                                                         null,
                                                                                         false,
                                                                                         null),
                                                              GCIContext.createAttribute("errorActivateXMLSource",
                                                                                         "ddic:com.sap.dictionary.string",
                                                                                         null,
                                                                                         null,
                                                                                         false,
                                                                                         null),
                                                              GCIContext.createAttribute("errorSupportedApplications",
                                                                                         "ddic:com.sap.dictionary.string",
                                                                                         null,
                                                                                         null,
                                                                                         false,
                                                                                         null),
                                                              GCIContext.createAttribute("supportedApplications",
                                                                                         "ddic:com.sap.ide.webdynpro.uielementdefinitions.Resource",
                                                                                         null,
                                                                                         null,
                                                                                         false,
                                                                                         null),
                                                              GCIContext.createAttribute("errorCloseDocument",
                                                                                         "ddic:com.sap.dictionary.string",
                                                                                         null,
                                                                                         null,
                                                                                         false,
                                                                                         null) },
                                                          (IGCINodeInfo[])null);
    /**
     * Single-element value node for LoggerSettings. TraceDownloadInputStream is declared with true
     * as its fifth argument and with WDBufferMode.UNBUFFERED, the same pattern as ChangeListEmpty
     * on the root node. Its value comes from getLoggerSettingsTraceDownloadInputStream below,
     * which asks the delegate on every call. The remaining four attributes are plain visibility,
     * string and Resource values.
     */
    IGCINodeInfo infoLoggerSettings = GCIContext.createValueNode("LoggerSettings",
                                                                 true,
                                                                 CMICardinality.ONE,
                                                                 CMICardinality.ZERO_TO_ONE,
                                                                 true,
                                                                 null,
                                                                 new IGCIAttributeInfo[] {
                                                                     GCIContext.createAttribute("TraceDownloadInputStream",
                                                                                                "java:com.sap.tc.webdynpro.progmodel.api.IWDInputStream",
                                                                                                null,
                                                                                                null,
                                                                                                true,
                                                                                                WDBufferMode.UNBUFFERED),
                                                                     GCIContext.createAttribute("LoggerVisibility",
                                                                                                "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility",
                                                                                                null,
                                                                                                null,
                                                                                                false,
                                                                                                null),
                                                                     GCIContext.createAttribute("IDText",
                                                                                                "ddic:com.sap.dictionary.string",
                                                                                                null,
                                                                                                null,
                                                                                                false,
                                                                                                null),
                                                                     GCIContext.createAttribute("IDTooltip",
                                                                                                "ddic:com.sap.dictionary.string",
                                                                                                null,
                                                                                                null,
                                                                                                false,
                                                                                                null),
                                                                     GCIContext.createAttribute("TraceXMLFile",
                                                                                                "ddic:com.sap.ide.webdynpro.uielementdefinitions.Resource",
                                                                                                null,
                                                                                                null,
                                                                                                false,
                                                                                                null) },
                                                                 (IGCINodeInfo[])null);
    /**
     * Value node ViewList with element cardinality MANY and selection cardinality ONE, so one of
     * its elements is expected to be selected whenever it holds any. Each element carries a single
     * description string.
     */
    IGCINodeInfo infoViewList = GCIContext.createValueNode("ViewList",
                                                           true,
                                                           CMICardinality.MANY,
                                                           CMICardinality.ONE,
                                                           true,
                                                           null,
                                                           new IGCIAttributeInfo[] {
                                                               GCIContext.createAttribute("description",
                                                                                          "ddic:com.sap.dictionary.string",
                                                                                          null,
                                                                                          null,
                                                                                          false,
                                                                                          null) },
                                                           (IGCINodeInfo[])null);
    /**
     * Mapped node TableElements with cardinality ZERO_TO_ONE and no attributes declared here.
     */
    IGCINodeInfo infoTableElements = GCIContext.createMappedNode("TableElements",
                                                                 null,
                                                                 CMICardinality.ZERO_TO_ONE,
                                                                 null,
                                                                 false,
                                                                 true,
                                                                 (IGCIAttributeInfo[])null,
                                                                 (IGCINodeInfo[])null);
    /**
     * Single-element value node SortState whose attribute array is null, so no attributes are
     * fixed by this class.
     */
    IGCINodeInfo infoSortState = GCIContext.createValueNode("SortState",
                                                            true,
                                                            CMICardinality.ONE,
                                                            CMICardinality.ZERO_TO_ONE,
                                                            true,
                                                            null,
                                                            (IGCIAttributeInfo[])null,
                                                            (IGCINodeInfo[])null);
    /**
     * Single-element value node whose only attribute, p13nFacade, holds an object reference of the
     * IPersonalizationFacade type rather than a dictionary value.
     */
    IGCINodeInfo infoPersonalizationFacade = GCIContext.createValueNode("PersonalizationFacade",
                                                                        true,
                                                                        CMICardinality.ONE,
                                                                        CMICardinality.ZERO_TO_ONE,
                                                                        true,
                                                                        null,
                                                                        new IGCIAttributeInfo[] {
                                                                            GCIContext.createAttribute("p13nFacade",
                                                                                                       "java:com.sap.ip.bi.alv.service.personalization.ccm.IPersonalizationFacade",
                                                                                                       null,
                                                                                                       null,
                                                                                                       false,
                                                                                                       null) },
                                                                        (IGCINodeInfo[])null);
    /**
     * Root node description named Context, declared with cardinality ONE and selection cardinality
     * ONE. Its child array lists the fourteen descriptions above. Java forbids naming an instance
     * field by its simple name in an initializer placed before that field's declaration, so this
     * declaration has to stay below all of its children. ChangeListEmpty and ChangeListNotEmpty
     * are declared with true and WDBufferMode.UNBUFFERED and are served by the getters of the same
     * names below. FilterOn is also unbuffered and has both a getter and a setter in this class.
     */
    IGCINodeInfo infoContext = GCIContext.createValueNode("Context",
                                                          true,
                                                          CMICardinality.ONE,
                                                          CMICardinality.ONE,
                                                          true,
                                                          null,
                                                          new IGCIAttributeInfo[] {
                                                              GCIContext.createAttribute("ChangeListEmpty",
                                                                                         "ddic:com.sap.dictionary.boolean",
                                                                                         null,
                                                                                         null,
                                                                                         true,
                                                                                         WDBufferMode.UNBUFFERED),
                                                              GCIContext.createAttribute("ChangeListNotEmpty",
                                                                                         "ddic:com.sap.dictionary.boolean",
                                                                                         null,
                                                                                         null,
                                                                                         true,
                                                                                         WDBufferMode.UNBUFFERED),
                                                              GCIContext.createAttribute("FilterOn",
                                                                                         "ddic:com.sap.dictionary.boolean",
                                                                                         null,
                                                                                         null,
                                                                                         false,
                                                                                         WDBufferMode.UNBUFFERED),
                                                              GCIContext.createAttribute("SortOn",
                                                                                         "ddic:com.sap.dictionary.boolean",
                                                                                         null,
                                                                                         null,
                                                                                         false,
                                                                                         null),
                                                              GCIContext.createAttribute("VisibleFirstRow",
                                                                                         "ddic:com.sap.dictionary.integer",
                                                                                         null,
                                                                                         null,
                                                                                         false,
                                                                                         null),
                                                              GCIContext.createAttribute("VisibleRowCount",
                                                                                         "ddic:com.sap.dictionary.integer",
                                                                                         null,
                                                                                         null,
                                                                                         false,
                                                                                         null),
                                                              GCIContext.createAttribute("NoIGSError",
                                                                                         "ddic:com.sap.dictionary.boolean",
                                                                                         null,
                                                                                         null,
                                                                                         false,
                                                                                         null),
                                                              GCIContext.createAttribute("togglePopin",
                                                                                         "ddic:com.sap.dictionary.boolean",
                                                                                         null,
                                                                                         null,
                                                                                         false,
                                                                                         null),
                                                              GCIContext.createAttribute("printResource",
                                                                                         "ddic:com.sap.ide.webdynpro.uielementdefinitions.Resource",
                                                                                         null,
                                                                                         null,
                                                                                         false,
                                                                                         null),
                                                              GCIContext.createAttribute("truncationVisible",
                                                                                         "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility",
                                                                                         null,
                                                                                         null,
                                                                                         false,
                                                                                         null) },
                                                          new IGCINodeInfo[] {
                                                              infoALVForm,
                                                              infoData,
                                                              infoFunctionElements,
                                                              infoFilterData,
                                                              infoALVSettings,
                                                              infoDialogSettings,
                                                              infoALVSettingsList,
                                                              infoALVConfiguration,
                                                              infoInplace,
                                                              infoLoggerSettings,
                                                              infoViewList,
                                                              infoTableElements,
                                                              infoSortState,
                                                              infoPersonalizationFacade });
    /**
     * Root context node. It is null until the constructor calls wdInitContextNode, and it is never
     * reassigned after that because no other code writes it.
     */
    private IPublicALV.IContextNode contextNode;

    /**
     * Builds the root node from infoContext with a null parent, which makes it the top of this
     * controller's context. It runs only from the constructor, when the field initializers have
     * already produced infoContext and every child description.
     */
    private void wdInitContextNode() {
        this.contextNode = new IPublicALV.IContextNode(this, infoContext, (Node)null);
    }

    /**
     * Untyped view of the root for callers that only know IWDNode. It returns the same object as
     * wdGetContext.
     */
    public IWDNode wdGetRootNode() {
        return this.contextNode;
    }

    /**
     * Typed view of the same root node, giving access to the IPublicALV.IContextNode accessors
     * without a cast.
     */
    public IPublicALV.IContextNode wdGetContext() {
        return this.contextNode;
    }

    /**
     * Creates an action whose name argument is null. Compare wdCreateNamedAction, which passes the
     * caller's name through; both pass null as the last argument.
     */
    public IWDAction wdCreateAction(IPrivateALV.WDActionEventHandler eventHandler, String text) {
        return this.wdAlterEgo.createAction(null, eventHandler, text, null);
    }

    /**
     * Same as wdCreateAction except that the given name is passed to createAction instead of null.
     */
    public IWDAction wdCreateNamedAction(IPrivateALV.WDActionEventHandler eventHandler, String name, String text) {
        return this.wdAlterEgo.createAction(name, eventHandler, text, null);
    }

    /**
     * The order of steps matters. super(alterEgo) runs first, then every node-description field
     * initializer, then this body. The context is built before the delegate, so anything the ALV
     * constructor reads through wdGetContext or wdGetRootNode already exists. Swapping the last
     * two lines would let the ALV constructor see a null root node.
     */
    public InternalALV(IGCIComponent alterEgo) {
        super(alterEgo);
        this.wdAlterEgo = alterEgo;
        wdInitContextNode();
        this.delegate = new ALV(this);
    }

    /**
     * Returns the component handle given to the constructor, not this controller object.
     */
    public IWDComponent wdGetAPI() {
        return this.wdAlterEgo;
    }

    /**
     * Registers nine handlers for the Ok, Apply and Cancel events of SettingsCompInterface on the
     * three usages Settings, SettingsExternal and SettingsPopup, then lets the delegate
     * initialize. The first string of each call is the handler name that wdInvokeEventHandler
     * later receives, so both lists must spell the names identically. A name registered here but
     * missing there makes the event end in NoSuchMethodException. The subscriptions come before
     * delegate.wdDoInit, so they are already in place while the delegate initializes.
     */
    public void wdDoInit() {
        this.wdAlterEgo.subscribeSelfToEvent("onDialogOk", "Settings", "SettingsCompInterface", "Ok");
        this.wdAlterEgo.subscribeSelfToEvent("onDialogApply", "Settings", "SettingsCompInterface", "Apply");
        this.wdAlterEgo.subscribeSelfToEvent("onDialogCancel", "Settings", "SettingsCompInterface", "Cancel");
        this.wdAlterEgo.subscribeSelfToEvent("onDialogApplyExt",
                                             "SettingsExternal",
                                             "SettingsCompInterface",
                                             "Apply");
        this.wdAlterEgo.subscribeSelfToEvent("onDialogApplyPop", "SettingsPopup", "SettingsCompInterface", "Apply");
        this.wdAlterEgo.subscribeSelfToEvent("onDialogCancelExt",
                                             "SettingsExternal",
                                             "SettingsCompInterface",
                                             "Cancel");
        this.wdAlterEgo.subscribeSelfToEvent("onDialogCancelPop", "SettingsPopup", "SettingsCompInterface", "Cancel");
        this.wdAlterEgo.subscribeSelfToEvent("onDialogOkExt", "SettingsExternal", "SettingsCompInterface", "Ok");
        this.wdAlterEgo.subscribeSelfToEvent("onDialogOkPop", "SettingsPopup", "SettingsCompInterface", "Ok");
        this.delegate.wdDoInit();
    }

    /**
     * Mirrors wdDoInit: it removes the same nine subscriptions with the same four arguments in the
     * same order, then runs the delegate's exit code. Each unsubscribe call has to repeat its
     * registration's arguments exactly, because an entry that differs would not match the
     * subscription it is meant to remove.
     */
    public void wdDoExit() {
        this.wdAlterEgo.unsubscribeSelfFromEvent("onDialogOk", "Settings", "SettingsCompInterface", "Ok");
        this.wdAlterEgo.unsubscribeSelfFromEvent("onDialogApply", "Settings", "SettingsCompInterface", "Apply");
        this.wdAlterEgo.unsubscribeSelfFromEvent("onDialogCancel", "Settings", "SettingsCompInterface", "Cancel");
        this.wdAlterEgo.unsubscribeSelfFromEvent("onDialogApplyExt",
                                                 "SettingsExternal",
                                                 "SettingsCompInterface",
                                                 "Apply");
        this.wdAlterEgo.unsubscribeSelfFromEvent("onDialogApplyPop",
                                                 "SettingsPopup",
                                                 "SettingsCompInterface",
                                                 "Apply");
        this.wdAlterEgo.unsubscribeSelfFromEvent("onDialogCancelExt",
                                                 "SettingsExternal",
                                                 "SettingsCompInterface",
                                                 "Cancel");
        this.wdAlterEgo.unsubscribeSelfFromEvent("onDialogCancelPop",
                                                 "SettingsPopup",
                                                 "SettingsCompInterface",
                                                 "Cancel");
        this.wdAlterEgo.unsubscribeSelfFromEvent("onDialogOkExt", "SettingsExternal", "SettingsCompInterface", "Ok");
        this.wdAlterEgo.unsubscribeSelfFromEvent("onDialogOkPop", "SettingsPopup", "SettingsCompInterface", "Ok");
        this.delegate.wdDoExit();
    }

    /**
     * This hook and the two after it forward the runtime's arguments unchanged. All of their
     * behavior lives in the delegate.
     */
    public void wdDoPostProcessing(boolean isCurrentRoot) {
        this.delegate.wdDoPostProcessing(isCurrentRoot);
    }

    public void wdDoBeforeNavigation(boolean isCurrentRoot) {
        this.delegate.wdDoBeforeNavigation(isCurrentRoot);
    }

    public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo stateChangeInfo,
                                           IWDApplicationStateChangeReturn stateChangeReturn) {
        this.delegate.wdDoApplicationStateChange(stateChangeInfo, stateChangeReturn);
    }

    /**
     * Entry 0 in wdMethodMap. On the numbered path, wdInvokeMethod converts the argument with
     * Number.intValue before making this same delegate call, so both routes return the delegate's
     * list as is.
     */
    public List appendRows(int _iRowCount) {
        return this.delegate.appendRows(_iRowCount);
    }

    /**
     * Entry 1. Returns whatever the delegate returns; this class keeps no copy of the settings.
     */
    public ALVSettings getALVSettings() {
        return this.delegate.getALVSettings();
    }

    /**
     * Entries 2 to 4 in wdMethodMap cover this handler and its two neighbours. Each passes the
     * function id string straight to the delegate method of the same name.
     */
    public void onAfterStdFunctionClick(String _functionId) {
        this.delegate.onAfterStdFunctionClick(_functionId);
    }

    public void onApplFunctionClick(String _functionId) {
        this.delegate.onApplFunctionClick(_functionId);
    }

    public void onBeforeStdFunctionClick(String _functionId) {
        this.delegate.onBeforeStdFunctionClick(_functionId);
    }

    /**
     * Entry 5. It calls the delegate's onDataCheck, which is a separate delegate method from
     * dataCheck (entry 15).
     */
    public void onDataCheck() {
        this.delegate.onDataCheck();
    }

    /**
     * Entry 6, forwarded with no arguments.
     */
    public void onFilter() {
        this.delegate.onFilter();
    }

    /**
     * Entry 7, forwarded with no arguments.
     */
    public void onLeadSelection() {
        this.delegate.onLeadSelection();
    }

    /**
     * Entry 8. On the numbered path, the third argument arrives as a Boolean object and is unboxed
     * for the delegate. A null there throws NullPointerException before the delegate is reached.
     */
    public void onSort(String _columnName, WDTableColumnSortDirection _sortDir, boolean _multiple) {
        this.delegate.onSort(_columnName, _sortDir, _multiple);
    }

    /**
     * Entries 9 to 12 are four separate delegate methods: refresh, refreshFull, refreshServices
     * and refreshSoft. This class does not relate them to one another; each one only forwards.
     */
    public void refresh() {
        this.delegate.refresh();
    }

    public void refreshFull() {
        this.delegate.refreshFull();
    }

    public void refreshServices() {
        this.delegate.refreshServices();
    }

    public void refreshSoft() {
        this.delegate.refreshSoft();
    }

    /**
     * Entry 13. The numbered path wraps the primitive result in a Boolean, so callers going
     * through wdInvokeMethod receive an object rather than a boolean.
     */
    public boolean toggleFilter() {
        return this.delegate.toggleFilter();
    }

    /**
     * Entry 14, forwarded with no arguments.
     */
    public void removeRows() {
        this.delegate.removeRows();
    }

    /**
     * Entry 15. It is distinct from onDataCheck (entry 5) and calls a different delegate method.
     */
    public void dataCheck() {
        this.delegate.dataCheck();
    }

    /**
     * Entry 16. The argument array is handed on as the same array object. On the numbered path,
     * args[3] must itself be an Object array, or the cast fails.
     */
    public void fireMessage(IWDNodeElement _iElement, IWDAttributeInfo _iAttr, IWDMessage _iMessage, Object[] _iArgs) {
        this.delegate.fireMessage(_iElement, _iAttr, _iMessage, _iArgs);
    }

    /**
     * Entries 17 to 20 are the four movement calls next, prev, last and first. Entries 21 and 22
     * are the two queries hasNext and hasPrev, whose boolean results the numbered path wraps in
     * Boolean objects.
     */
    public void next() {
        this.delegate.next();
    }

    public void prev() {
        this.delegate.prev();
    }

    public void last() {
        this.delegate.last();
    }

    public void first() {
        this.delegate.first();
    }

    public boolean hasNext() {
        return this.delegate.hasNext();
    }

    public boolean hasPrev() {
        return this.delegate.hasPrev();
    }

    /**
     * Entry 23, forwarded with no arguments.
     */
    public void showDialog() {
        this.delegate.showDialog();
    }

    /**
     * Entry 24. It is separate from the refresh family at entries 9 to 12.
     */
    public void refreshList() {
        this.delegate.refreshList();
    }

    /**
     * Entry 25. wdMethodMap is keyed by bare method names, so this two-string form and the
     * five-argument addOVSExtension1 need different names to get separate numbers, 25 and 46. An
     * overload sharing one name would overwrite the first map entry.
     */
    public void addOVSExtension(String _providerName,
                                String _attributeName,
                                ICMIQuery _cmiQuery,
                                IWDOVSNotificationListener _queryListener) {
        this.delegate.addOVSExtension(_providerName, _attributeName, _cmiQuery, _queryListener);
    }

    /**
     * Entry 26, forwarded with no arguments.
     */
    public void synchMultiSelection() {
        this.delegate.synchMultiSelection();
    }

    /**
     * Entry 27. As with onSort, the numbered path unboxes args[1] from Boolean, so a null flag
     * fails there with NullPointerException.
     */
    public void onHeaderClick(String _columnName, boolean _multiSelected) {
        this.delegate.onHeaderClick(_columnName, _multiSelected);
    }

    /**
     * Entry 28. Returns the delegate's attribute info for the given name unchanged.
     */
    public IWDAttributeInfo getAttributeInfoForOVS(String _attributeName) {
        return this.delegate.getAttributeInfoForOVS(_attributeName);
    }

    /**
     * Entry 29. The parameter object is passed on as the same reference.
     */
    public void setPersonalizationKey(SetPersonalizationKeyParameters _iParams) {
        this.delegate.setPersonalizationKey(_iParams);
    }

    /**
     * Entry 30. The first parameter is an untyped Object, so the numbered path passes args[0]
     * without any cast. The node element and the column name are cast.
     */
    public void onClick(Object _iValue, IWDNodeElement _iNodeElement, String _iColumnName) {
        this.delegate.onClick(_iValue, _iNodeElement, _iColumnName);
    }

    /**
     * Entry 31, forwarded with the node element.
     */
    public void onExpand(IWDNodeElement _iNodeElement) {
        this.delegate.onExpand(_iNodeElement);
    }

    /**
     * Entry 32. For example, wdInvokeMethod with number 32 and args of Integer 4 and Long 2 passes
     * both Number casts and calls insertRows(4, 2) on the delegate, returning its list.
     */
    public List insertRows(int _index, int _rowCount) {
        return this.delegate.insertRows(_index, _rowCount);
    }

    /**
     * Entry 33, forwarded with no arguments.
     */
    public void onViewSelect() {
        this.delegate.onViewSelect();
    }

    /**
     * Entry 34. It is separate from adjustDisplayType (entry 57), which calls a different delegate
     * method.
     */
    public void onDisplayTypeSelection() {
        this.delegate.onDisplayTypeSelection();
    }

    /**
     * Entry 35, forwarded with the column name.
     */
    public void onGroupingTable(String _columnName) {
        this.delegate.onGroupingTable(_columnName);
    }

    /**
     * Entry 36. It takes the same three parameters as onClick and onCellNavigate but calls a
     * different delegate method.
     */
    public void onCellAction(Object _iValue, IWDNodeElement _iNodeElement, String _iColumnName) {
        this.delegate.onCellAction(_iValue, _iNodeElement, _iColumnName);
    }

    /**
     * Entry 37, forwarded with the node element.
     */
    public void onChildrenLoad(IWDNodeElement _iNodeElement) {
        this.delegate.onChildrenLoad(_iNodeElement);
    }

    /**
     * Entry 38. The second argument is typed Object, so the numbered path passes args[1] without a
     * cast.
     */
    public void addPatternOVSExtension(String _iAttributeName, Object _iProvidrer) {
        this.delegate.addPatternOVSExtension(_iAttributeName, _iProvidrer);
    }

    /**
     * Entry 39. The function code comes first, then the same value, element and column triple that
     * onClick takes.
     */
    public void onMenuClick(String _iFunctionCode, Object _iValue, IWDNodeElement _iNodeElement, String _iColumnName) {
        this.delegate.onMenuClick(_iFunctionCode, _iValue, _iNodeElement, _iColumnName);
    }

    /**
     * Entry 40 takes a function code, while exportExcel (entry 41) takes none. They call separate
     * delegate methods.
     */
    public void onExport(String _iFunctionCode) {
        this.delegate.onExport(_iFunctionCode);
    }

    public void exportExcel() {
        this.delegate.exportExcel();
    }

    /**
     * Entry 42, forwarded with no arguments.
     */
    public void onPrint() {
        this.delegate.onPrint();
    }

    /**
     * Entry 43. The enum value is passed straight through.
     */
    public void setLayoutColCount(WDColumnLayoutColCount _layoutColCount) {
        this.delegate.setLayoutColCount(_layoutColCount);
    }

    /**
     * Entry 44. Returns the delegate's controller, not this component controller.
     */
    public ALVController getController() {
        return this.delegate.getController();
    }

    /**
     * Entry 45. Returns the column name found by the delegate for the given view element.
     */
    public String getColumnNameOfViewElement(IWDViewElement _iViewElement) {
        return this.delegate.getColumnNameOfViewElement(_iViewElement);
    }

    /**
     * Entry 46. It has the same five-parameter shape as addOVS (entry 56) but a different name, so
     * each keeps its own map number and its own delegate method.
     */
    public void addOVSExtension1(String _providerName,
                                 IWDAttributeInfo[] _startupAttributes,
                                 IWDNode _queryInputNode,
                                 IWDNode _queryResultNode,
                                 IWDOVSContextNotificationListener _queryListener) {
        this.delegate.addOVSExtension1(_providerName,
                                       _startupAttributes,
                                       _queryInputNode,
                                       _queryResultNode,
                                       _queryListener);
    }

    /**
     * Entry 47, forwarded with the column name.
     */
    public void onCreateRow(String _columnName) {
        this.delegate.onCreateRow(_columnName);
    }

    /**
     * Entry 48. Returns the delegate's API object.
     */
    public IAlvApi getApi() {
        return this.delegate.getApi();
    }

    /**
     * Entry 49. Passes the data node info to the delegate.
     */
    public void initInternal(IWDNodeInfo _dataNodeInfo) {
        this.delegate.initInternal(_dataNodeInfo);
    }

    /**
     * Entry 50, forwarded with no arguments.
     */
    public void resetViews() {
        this.delegate.resetViews();
    }

    /**
     * Entry 51, forwarded with no arguments.
     */
    public void onBroadcasting() {
        this.delegate.onBroadcasting();
    }

    /**
     * Entry 52. Same parameter shape as onClick and onCellAction, with the value again passed
     * uncast on the numbered path.
     */
    public void onCellNavigate(Object _value, IWDNodeElement _nodeElement, String _columnName) {
        this.delegate.onCellNavigate(_value, _nodeElement, _columnName);
    }

    /**
     * Entry 53, forwarded with no arguments.
     */
    public void adjustLeadSelection() {
        this.delegate.adjustLeadSelection();
    }

    /**
     * Entry 54. The numbered path unboxes args[0] from Boolean before the call.
     */
    public void setInitializeLeadSelectionEnabled(boolean _enabled) {
        this.delegate.setInitializeLeadSelectionEnabled(_enabled);
    }

    /**
     * Entry 55. Returns the delegate's configuration object.
     */
    public IAlvConfiguration getConfiguration() {
        return this.delegate.getConfiguration();
    }

    /**
     * Entry 56. The arguments are forwarded in the order received.
     */
    public void addOVS(String _providerName,
                       IWDAttributeInfo[] _startupAttributes,
                       IWDNode _queryInputNode,
                       IWDNode _queryResultNode,
                       IWDOVSContextNotificationListener _queryListener) {
        this.delegate.addOVS(_providerName,
                             _startupAttributes,
                             _queryInputNode,
                             _queryResultNode,
                             _queryListener);
    }

    /**
     * Entry 57, the highest number in wdMethodMap. A new method added to the table would take 58
     * and need a matching case in wdInvokeMethod.
     */
    public void adjustDisplayType() {
        this.delegate.adjustDisplayType();
    }

    /**
     * Getter behind the root's ChangeListNotEmpty attribute. The element is the root context
     * element asking for the value, and the answer comes from the delegate on every call rather
     * than from stored data.
     */
    public boolean getChangeListNotEmpty(IPublicALV.IContextElement element) {
        boolean result = this.delegate.getChangeListNotEmpty(element);
        return result;
    }

    /**
     * Getter behind ChangeListEmpty. The delegate computes it separately from ChangeListNotEmpty,
     * and nothing in this class forces the two values to be opposites.
     */
    public boolean getChangeListEmpty(IPublicALV.IContextElement element) {
        boolean result = this.delegate.getChangeListEmpty(element);
        return result;
    }

    /**
     * Getter behind the root's FilterOn attribute, answered by the delegate.
     */
    public boolean getFilterOn(IPublicALV.IContextElement element) {
        boolean result = this.delegate.getFilterOn(element);
        return result;
    }

    /**
     * Setter for FilterOn. The new value goes only to the delegate; this class writes nothing into
     * the context element itself.
     */
    public void setFilterOn(IPublicALV.IContextElement element, boolean value) {
        this.delegate.setFilterOn(element, value);
    }

    /**
     * Supplies the LoggerSettings TraceDownloadInputStream value by asking the delegate each time
     * it is read. The element argument is the LoggerSettings element being read.
     */
    public IWDInputStream getLoggerSettingsTraceDownloadInputStream(IPublicALV.ILoggerSettingsElement element) {
        IWDInputStream result = this.delegate.getLoggerSettingsTraceDownloadInputStream(element);
        return result;
    }

    /**
     * Dispatch point for subscribed events. The runtime passes the handler name registered in
     * wdDoInit, and a chain of string comparisons picks the matching delegate method. For example,
     * the Apply event of SettingsPopup arrives as onDialogApplyPop and reaches
     * delegate.onDialogApplyPop. Ten names are recognized: the nine subscribed in wdDoInit plus
     * onPersonalizationDialog. Each recognized handler returns null.
     */
    public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
        // The literal is compared against the argument, so a null handlerName matches nothing and
        // falls through to the exception instead of failing here.
        if ("onDialogOk".equals(handlerName)) {
            this.delegate.onDialogOk(event);
            return null;
        }
        if ("onDialogApply".equals(handlerName)) {
            this.delegate.onDialogApply(event);
            return null;
        }
        if ("onDialogCancel".equals(handlerName)) {
            this.delegate.onDialogCancel(event);
            return null;
        }
        if ("onDialogApplyExt".equals(handlerName)) {
            this.delegate.onDialogApplyExt(event);
            return null;
        }
        if ("onDialogApplyPop".equals(handlerName)) {
            this.delegate.onDialogApplyPop(event);
            return null;
        }
        if ("onDialogCancelExt".equals(handlerName)) {
            this.delegate.onDialogCancelExt(event);
            return null;
        }
        if ("onDialogCancelPop".equals(handlerName)) {
            this.delegate.onDialogCancelPop(event);
            return null;
        }
        if ("onDialogOkExt".equals(handlerName)) {
            this.delegate.onDialogOkExt(event);
            return null;
        }
        if ("onDialogOkPop".equals(handlerName)) {
            this.delegate.onDialogOkPop(event);
            return null;
        }
        if ("onPersonalizationDialog".equals(handlerName)) {
            this.delegate.onPersonalizationDialog(event);
            return null;
        }
        // Reached for any unrecognized handler name. The message names both the handler and the
        // event that triggered it.
        throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
    }

    /**
     * Maps each method name that can be called by number to its case label in wdInvokeMethod. The
     * initial capacity of 58 with load factor 1.0 matches the 58 entries, numbered 0 to 57.
     * HashMap rounds the capacity up to 64 and resizes only after more than 64 entries, so filling
     * the table never rehashes. The map is static and shared by every instance.
     */
    private static final Map<String, Integer> wdMethodMap = new HashMap<String, Integer>(58, 1.0F);

    static {
        // Each number must be unique and equal to the matching case label in wdInvokeMethod. A
        // mismatched pair sends calls to the wrong delegate method, and a number with no case ends
        // in the NoSuchMethodException after the switch.
        wdMethodMap.put("appendRows", Integer.valueOf(0));
        wdMethodMap.put("getALVSettings", Integer.valueOf(1));
        wdMethodMap.put("onAfterStdFunctionClick", Integer.valueOf(2));
        wdMethodMap.put("onApplFunctionClick", Integer.valueOf(3));
        wdMethodMap.put("onBeforeStdFunctionClick", Integer.valueOf(4));
        wdMethodMap.put("onDataCheck", Integer.valueOf(5));
        wdMethodMap.put("onFilter", Integer.valueOf(6));
        wdMethodMap.put("onLeadSelection", Integer.valueOf(7));
        wdMethodMap.put("onSort", Integer.valueOf(8));
        wdMethodMap.put("refresh", Integer.valueOf(9));
        wdMethodMap.put("refreshFull", Integer.valueOf(10));
        wdMethodMap.put("refreshServices", Integer.valueOf(11));
        wdMethodMap.put("refreshSoft", Integer.valueOf(12));
        wdMethodMap.put("toggleFilter", Integer.valueOf(13));
        wdMethodMap.put("removeRows", Integer.valueOf(14));
        wdMethodMap.put("dataCheck", Integer.valueOf(15));
        wdMethodMap.put("fireMessage", Integer.valueOf(16));
        wdMethodMap.put("next", Integer.valueOf(17));
        wdMethodMap.put("prev", Integer.valueOf(18));
        wdMethodMap.put("last", Integer.valueOf(19));
        wdMethodMap.put("first", Integer.valueOf(20));
        wdMethodMap.put("hasNext", Integer.valueOf(21));
        wdMethodMap.put("hasPrev", Integer.valueOf(22));
        wdMethodMap.put("showDialog", Integer.valueOf(23));
        wdMethodMap.put("refreshList", Integer.valueOf(24));
        wdMethodMap.put("addOVSExtension", Integer.valueOf(25));
        wdMethodMap.put("synchMultiSelection", Integer.valueOf(26));
        wdMethodMap.put("onHeaderClick", Integer.valueOf(27));
        wdMethodMap.put("getAttributeInfoForOVS", Integer.valueOf(28));
        wdMethodMap.put("setPersonalizationKey", Integer.valueOf(29));
        wdMethodMap.put("onClick", Integer.valueOf(30));
        wdMethodMap.put("onExpand", Integer.valueOf(31));
        wdMethodMap.put("insertRows", Integer.valueOf(32));
        wdMethodMap.put("onViewSelect", Integer.valueOf(33));
        wdMethodMap.put("onDisplayTypeSelection", Integer.valueOf(34));
        wdMethodMap.put("onGroupingTable", Integer.valueOf(35));
        wdMethodMap.put("onCellAction", Integer.valueOf(36));
        wdMethodMap.put("onChildrenLoad", Integer.valueOf(37));
        wdMethodMap.put("addPatternOVSExtension", Integer.valueOf(38));
        wdMethodMap.put("onMenuClick", Integer.valueOf(39));
        wdMethodMap.put("onExport", Integer.valueOf(40));
        wdMethodMap.put("exportExcel", Integer.valueOf(41));
        wdMethodMap.put("onPrint", Integer.valueOf(42));
        wdMethodMap.put("setLayoutColCount", Integer.valueOf(43));
        wdMethodMap.put("getController", Integer.valueOf(44));
        wdMethodMap.put("getColumnNameOfViewElement", Integer.valueOf(45));
        wdMethodMap.put("addOVSExtension1", Integer.valueOf(46));
        wdMethodMap.put("onCreateRow", Integer.valueOf(47));
        wdMethodMap.put("getApi", Integer.valueOf(48));
        wdMethodMap.put("initInternal", Integer.valueOf(49));
        wdMethodMap.put("resetViews", Integer.valueOf(50));
        wdMethodMap.put("onBroadcasting", Integer.valueOf(51));
        wdMethodMap.put("onCellNavigate", Integer.valueOf(52));
        wdMethodMap.put("adjustLeadSelection", Integer.valueOf(53));
        wdMethodMap.put("setInitializeLeadSelectionEnabled", Integer.valueOf(54));
        wdMethodMap.put("getConfiguration", Integer.valueOf(55));
        wdMethodMap.put("addOVS", Integer.valueOf(56));
        // Last entry. The map holds up to 64 names before it first resizes, so a few more entries
        // would fit without a change to the capacity argument.
        wdMethodMap.put("adjustDisplayType", Integer.valueOf(57));
    }

    /**
     * Final and returning the one static map, so every instance reports the same name-to-number
     * table. The returned object is the plain HashMap itself, not a read-only view.
     */
    public final Map<String, Integer> wdGetMethodMap() {
        return wdMethodMap;
    }

    /**
     * Invokes a method by the number that wdGetMethodMap gives its name. Arguments arrive as an
     * Object array and are cast to the declared parameter types. int parameters accept any Number
     * through intValue, and boolean parameters are unboxed from Boolean. Void methods return the
     * initial null, while methods with results return them, with primitive booleans wrapped. A
     * wrong argument type surfaces as ClassCastException and too few arguments as
     * ArrayIndexOutOfBoundsException, both propagated through the throws Throwable clause.
     */
    public Object wdInvokeMethod(int methodNr, Object[] args) throws Throwable {
        Object result = null;
        switch (methodNr) {
            case 0:
                // Casting to Number rather than Integer lets callers pass any numeric wrapper. A
                // Short 3 and a Long 3 both become the int 3 here.
                result = this.delegate.appendRows(((Number)args[0]).intValue());
                return result;
            case 1:
                result = this.delegate.getALVSettings();
                return result;
            case 2:
                this.delegate.onAfterStdFunctionClick((java.lang.String)args[0]);
                return result;
            case 3:
                this.delegate.onApplFunctionClick((java.lang.String)args[0]);
                return result;
            case 4:
                this.delegate.onBeforeStdFunctionClick((java.lang.String)args[0]);
                return result;
            case 5:
                this.delegate.onDataCheck();
                return result;
            case 6:
                this.delegate.onFilter();
                return result;
            case 7:
                this.delegate.onLeadSelection();
                return result;
            case 8:
                // The unboxing of args[2] from Boolean happens at the call itself, so a null third
                // argument fails before onSort runs.
                this.delegate.onSort((java.lang.String)args[0],
                                     (com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableColumnSortDirection)args[1],
                                     (java.lang.Boolean)args[2]);
                return result;
            case 9:
                this.delegate.refresh();
                return result;
            case 10:
                this.delegate.refreshFull();
                return result;
            case 11:
                this.delegate.refreshServices();
                return result;
            case 12:
                this.delegate.refreshSoft();
                return result;
            case 13:
                // A new Boolean is created on each call. Callers of wdInvokeMethod should read it
                // with booleanValue or equals rather than comparing references.
                result = new java.lang.Boolean(this.delegate.toggleFilter());
                return result;
            case 14:
                this.delegate.removeRows();
                return result;
            case 15:
                this.delegate.dataCheck();
                return result;
            case 16:
                this.delegate.fireMessage((com.sap.tc.webdynpro.progmodel.api.IWDNodeElement)args[0],
                                          (com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo)args[1],
                                          (com.sap.tc.webdynpro.progmodel.api.IWDMessage)args[2],
                                          (java.lang.Object[])args[3]);
                return result;
            case 17:
                this.delegate.next();
                return result;
            case 18:
                this.delegate.prev();
                return result;
            case 19:
                this.delegate.last();
                return result;
            case 20:
                this.delegate.first();
                return result;
            case 21:
                // hasNext and hasPrev are wrapped the same way as toggleFilter, each call
                // producing a fresh Boolean object.
                result = new java.lang.Boolean(this.delegate.hasNext());
                return result;
            case 22:
                result = new java.lang.Boolean(this.delegate.hasPrev());
                return result;
            case 23:
                this.delegate.showDialog();
                return result;
            case 24:
                this.delegate.refreshList();
                return result;
            case 25:
                this.delegate.addOVSExtension((java.lang.String)args[0],
                                              (java.lang.String)args[1],
                                              (com.sap.tc.cmi.model.ICMIQuery)args[2],
                                              (com.sap.tc.webdynpro.progmodel.api.IWDOVSNotificationListener)args[3]);
                return result;
            case 26:
                this.delegate.synchMultiSelection();
                return result;
            case 27:
                // args[1] is unboxed from Boolean for the primitive multiSelected parameter.
                this.delegate.onHeaderClick((java.lang.String)args[0], (java.lang.Boolean)args[1]);
                return result;
            case 28:
                result = this.delegate.getAttributeInfoForOVS((java.lang.String)args[0]);
                return result;
            case 29:
                this.delegate
                    .setPersonalizationKey((com.sap.ip.bi.alv.common.SetPersonalizationKeyParameters)args[0]);
                return result;
            case 30:
                // args[0] is passed uncast because the delegate's first parameter is Object. Only
                // the element and the column name are cast.
                this.delegate.onClick(args[0],
                                      (com.sap.tc.webdynpro.progmodel.api.IWDNodeElement)args[1],
                                      (java.lang.String)args[2]);
                return result;
            case 31:
                this.delegate.onExpand((com.sap.tc.webdynpro.progmodel.api.IWDNodeElement)args[0]);
                return result;
            case 32:
                // Both row arguments go through Number.intValue, so mixed wrapper types such as
                // Integer and Long are accepted side by side.
                result = this.delegate.insertRows(((Number)args[0]).intValue(), ((Number)args[1]).intValue());
                return result;
            case 33:
                this.delegate.onViewSelect();
                return result;
            case 34:
                this.delegate.onDisplayTypeSelection();
                return result;
            case 35:
                this.delegate.onGroupingTable((java.lang.String)args[0]);
                return result;
            case 36:
                this.delegate.onCellAction(args[0],
                                           (com.sap.tc.webdynpro.progmodel.api.IWDNodeElement)args[1],
                                           (java.lang.String)args[2]);
                return result;
            case 37:
                this.delegate.onChildrenLoad((com.sap.tc.webdynpro.progmodel.api.IWDNodeElement)args[0]);
                return result;
            case 38:
                // The provider argument stays an uncast Object, matching the delegate's parameter
                // type.
                this.delegate.addPatternOVSExtension((java.lang.String)args[0], args[1]);
                return result;
            case 39:
                this.delegate.onMenuClick((java.lang.String)args[0],
                                          args[1],
                                          (com.sap.tc.webdynpro.progmodel.api.IWDNodeElement)args[2],
                                          (java.lang.String)args[3]);
                return result;
            case 40:
                this.delegate.onExport((java.lang.String)args[0]);
                return result;
            case 41:
                this.delegate.exportExcel();
                return result;
            case 42:
                this.delegate.onPrint();
                return result;
            case 43:
                this.delegate
                    .setLayoutColCount((com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDColumnLayoutColCount)args[0]);
                return result;
            case 44:
                // Methods with results assign them to result before returning. Void cases leave
                // result at null, which is what callers of those numbers receive.
                result = this.delegate.getController();
                return result;
            case 45:
                result = this.delegate
                    .getColumnNameOfViewElement((com.sap.tc.webdynpro.progmodel.api.IWDViewElement)args[0]);
                return result;
            case 46:
                this.delegate.addOVSExtension1((java.lang.String)args[0],
                                               (com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo[])args[1],
                                               (com.sap.tc.webdynpro.progmodel.api.IWDNode)args[2],
                                               (com.sap.tc.webdynpro.progmodel.api.IWDNode)args[3],
                                               (com.sap.tc.webdynpro.progmodel.api.IWDOVSContextNotificationListener)args[4]);
                return result;
            case 47:
                this.delegate.onCreateRow((java.lang.String)args[0]);
                return result;
            case 48:
                result = this.delegate.getApi();
                return result;
            case 49:
                this.delegate.initInternal((com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo)args[0]);
                return result;
            case 50:
                this.delegate.resetViews();
                return result;
            case 51:
                this.delegate.onBroadcasting();
                return result;
            case 52:
                this.delegate.onCellNavigate(args[0],
                                             (com.sap.tc.webdynpro.progmodel.api.IWDNodeElement)args[1],
                                             (java.lang.String)args[2]);
                return result;
            case 53:
                this.delegate.adjustLeadSelection();
                return result;
            case 54:
                // The single Boolean argument is unboxed for the primitive parameter of the
                // delegate method.
                this.delegate.setInitializeLeadSelectionEnabled((java.lang.Boolean)args[0]);
                return result;
            case 55:
                result = this.delegate.getConfiguration();
                return result;
            case 56:
                this.delegate.addOVS((java.lang.String)args[0],
                                     (com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo[])args[1],
                                     (com.sap.tc.webdynpro.progmodel.api.IWDNode)args[2],
                                     (com.sap.tc.webdynpro.progmodel.api.IWDNode)args[3],
                                     (com.sap.tc.webdynpro.progmodel.api.IWDOVSContextNotificationListener)args[4]);
                return result;
            case 57:
                this.delegate.adjustDisplayType();
                return result;
        }
        // Reached only for numbers that have no case, that is anything outside 0 to 57.
        throw new NoSuchMethodException("Internal Error in generated code: Method nr " + methodNr + " not found.");
    }

    /**
     * Makes the same delegate call that wdInvokeEventHandler makes for the name onDialogOk. This
     * typed entry point serves callers that hold the controller directly rather than going through
     * the event dispatch.
     */
    public void onDialogOk(IWDCustomEvent wdEvent) {
        this.delegate.onDialogOk(wdEvent);
    }

    /**
     * Typed counterpart of the onDialogApply branch in wdInvokeEventHandler.
     */
    public void onDialogApply(IWDCustomEvent wdEvent) {
        this.delegate.onDialogApply(wdEvent);
    }

    public void onDialogCancel(IWDCustomEvent wdEvent) {
        this.delegate.onDialogCancel(wdEvent);
    }

    /**
     * The Ext variants here and below answer the SettingsExternal usage, and the Pop variants
     * answer SettingsPopup. Each one forwards to the delegate method of the same name.
     */
    public void onDialogApplyExt(IWDCustomEvent wdEvent) {
        this.delegate.onDialogApplyExt(wdEvent);
    }

    public void onDialogApplyPop(IWDCustomEvent wdEvent) {
        this.delegate.onDialogApplyPop(wdEvent);
    }

    public void onDialogCancelExt(IWDCustomEvent wdEvent) {
        this.delegate.onDialogCancelExt(wdEvent);
    }

    public void onDialogCancelPop(IWDCustomEvent wdEvent) {
        this.delegate.onDialogCancelPop(wdEvent);
    }

    public void onDialogOkExt(IWDCustomEvent wdEvent) {
        this.delegate.onDialogOkExt(wdEvent);
    }

    public void onDialogOkPop(IWDCustomEvent wdEvent) {
        this.delegate.onDialogOkPop(wdEvent);
    }

    /**
     * Typed counterpart of the one dispatch branch in wdInvokeEventHandler that has no
     * subscription in wdDoInit.
     */
    public void onPersonalizationDialog(IWDCustomEvent wdEvent) {
        this.delegate.onPersonalizationDialog(wdEvent);
    }

    /**
     * Looks up the usage named ALVAnalyzer on every call, with no caching, and casts its interface
     * controller. The cast fixes which interface type that usage has to expose. The name string is
     * the only link between this accessor and the usage it reaches.
     */
    public IExternalALVAnalyzerInterface wdGetALVAnalyzerInterface() {
        return (IExternalALVAnalyzerInterface)this.wdAlterEgo.getComponentGCI().getComponentUsage("ALVAnalyzer")
                                                             .getInterfaceController();
    }

    /**
     * Returns the ALVAnalyzer usage itself rather than its interface controller.
     */
    public IWDComponentUsage wdGetALVAnalyzerComponentUsage() {
        return this.wdAlterEgo.getComponentGCI().getComponentUsage("ALVAnalyzer");
    }

    /**
     * Looks up a usage named ALV, which is also the interface name that the wdFireEvent methods
     * below raise their events on. Its interface controller is cast to IExternalALVInterface.
     */
    public IExternalALVInterface wdGetALVInterface() {
        return (IExternalALVInterface)this.wdAlterEgo.getComponentGCI().getComponentUsage("ALV")
                                                     .getInterfaceController();
    }

    /**
     * Only the usage is exposed for ALVLogDisplay; this class offers no typed interface accessor
     * for it.
     */
    public IWDComponentUsage wdGetALVLogDisplayComponentUsage() {
        return this.wdAlterEgo.getComponentGCI().getComponentUsage("ALVLogDisplay");
    }

    /**
     * Returns the ALV usage object that wdGetALVInterface takes its controller from.
     */
    public IWDComponentUsage wdGetALVComponentUsage() {
        return this.wdAlterEgo.getComponentGCI().getComponentUsage("ALV");
    }

    /**
     * Unlike the accessors around it, this reads a public interface by name from the component
     * instead of a usage. The result is cast to the ALVSettingsWindow controller type.
     */
    public IPublicALVSettingsWindow wdGetALVSettingsWindowController() {
        return (IPublicALVSettingsWindow)this.wdAlterEgo.getComponentGCI().getPublicInterface("ALVSettingsWindow");
    }

    /**
     * Looks up the ExportService usage on every call and casts its interface controller to the
     * export interface type.
     */
    public IExternalALVExportInterface wdGetExportServiceInterface() {
        return (IExternalALVExportInterface)this.wdAlterEgo.getComponentGCI().getComponentUsage("ExportService")
                                                           .getInterfaceController();
    }

    /**
     * Returns the ExportService usage itself.
     */
    public IWDComponentUsage wdGetExportServiceComponentUsage() {
        return this.wdAlterEgo.getComponentGCI().getComponentUsage("ExportService");
    }

    /**
     * Only the usage is exposed for P13nInspector.
     */
    public IWDComponentUsage wdGetP13nInspectorComponentUsage() {
        return this.wdAlterEgo.getComponentGCI().getComponentUsage("P13nInspector");
    }

    /**
     * The usage names Settings, SettingsExternal and SettingsPopup are the same strings that
     * wdDoInit subscribes to. All three interface accessors cast to the same
     * IExternalSettingsCompInterface type.
     */
    public IExternalSettingsCompInterface wdGetSettingsInterface() {
        return (IExternalSettingsCompInterface)this.wdAlterEgo.getComponentGCI().getComponentUsage("Settings")
                                                              .getInterfaceController();
    }

    /**
     * Interface controller of the SettingsExternal usage, the source of the Ext dialog events.
     */
    public IExternalSettingsCompInterface wdGetSettingsExternalInterface() {
        return (IExternalSettingsCompInterface)this.wdAlterEgo.getComponentGCI().getComponentUsage("SettingsExternal")
                                                              .getInterfaceController();
    }

    public IWDComponentUsage wdGetSettingsExternalComponentUsage() {
        return this.wdAlterEgo.getComponentGCI().getComponentUsage("SettingsExternal");
    }

    /**
     * Interface controller of the SettingsPopup usage, the source of the Pop dialog events.
     */
    public IExternalSettingsCompInterface wdGetSettingsPopupInterface() {
        return (IExternalSettingsCompInterface)this.wdAlterEgo.getComponentGCI().getComponentUsage("SettingsPopup")
                                                              .getInterfaceController();
    }

    public IWDComponentUsage wdGetSettingsPopupComponentUsage() {
        return this.wdAlterEgo.getComponentGCI().getComponentUsage("SettingsPopup");
    }

    /**
     * Returns the Settings usage itself, the usage whose events reach onDialogOk, onDialogApply
     * and onDialogCancel.
     */
    public IWDComponentUsage wdGetSettingsComponentUsage() {
        return this.wdAlterEgo.getComponentGCI().getComponentUsage("Settings");
    }

    /**
     * Raises AfterStdFunction on the ALV interface with one parameter, functionId. Listeners read
     * parameters by these key strings, so renaming a key changes what they receive.
     */
    public void wdFireEventAfterStdFunction(String _functionId) {
        Map parameters = new HashMap();
        parameters.put("functionId", _functionId);
        this.wdAlterEgo.getComponentGCI().fireEvent("ALV", "AfterStdFunction", parameters);
    }

    /**
     * Same single functionId parameter as AfterStdFunction, raised under the event name
     * ApplFunction.
     */
    public void wdFireEventApplFunction(String _functionId) {
        Map parameters = new HashMap();
        parameters.put("functionId", _functionId);
        this.wdAlterEgo.getComponentGCI().fireEvent("ALV", "ApplFunction", parameters);
    }

    /**
     * Events without parameters use Collections.emptyMap, an immutable shared map, so no new map
     * is allocated for them.
     */
    public void wdFireEventBeforeService() {
        Map parameters = Collections.emptyMap();
        this.wdAlterEgo.getComponentGCI().fireEvent("ALV", "BeforeService", parameters);
    }

    /**
     * Third event of the function group, again carrying only functionId.
     */
    public void wdFireEventBeforeStdFunction(String _functionId) {
        Map parameters = new HashMap();
        parameters.put("functionId", _functionId);
        this.wdAlterEgo.getComponentGCI().fireEvent("ALV", "BeforeStdFunction", parameters);
    }

    /**
     * The int index is boxed with Integer.valueOf because map values must be objects. The other
     * three arguments go in as the references received.
     */
    public void wdFireEventCellAction(Object _iValue, IWDNodeElement _iData, String _iColumnName, int _iIndex) {
        Map parameters = new HashMap();
        parameters.put("iValue", _iValue);
        parameters.put("iData", _iData);
        parameters.put("iColumnName", _iColumnName);
        parameters.put("iIndex", Integer.valueOf(_iIndex));
        this.wdAlterEgo.getComponentGCI().fireEvent("ALV", "CellAction", parameters);
    }

    /**
     * Variant of CellAction that carries a node-element facade and the column name, with no value
     * and no index.
     */
    public void wdFireEventCellAction1(IAlvNodeElementFacade _iData, String _iColumnName) {
        Map parameters = new HashMap();
        parameters.put("iData", _iData);
        parameters.put("iColumnName", _iColumnName);
        this.wdAlterEgo.getComponentGCI().fireEvent("ALV", "CellAction1", parameters);
    }

    /**
     * Carries the function code plus the same four entries as CellAction. The index is boxed the
     * same way.
     */
    public void wdFireEventCellMenuSelected(String _iFunctionCode,
                                            Object _iValue,
                                            IWDNodeElement _iData,
                                            String _iColumnName,
                                            int _iIndex) {
        Map parameters = new HashMap();
        parameters.put("iFunctionCode", _iFunctionCode);
        parameters.put("iValue", _iValue);
        parameters.put("iData", _iData);
        parameters.put("iColumnName", _iColumnName);
        parameters.put("iIndex", Integer.valueOf(_iIndex));
        this.wdAlterEgo.getComponentGCI().fireEvent("ALV", "CellMenuSelected", parameters);
    }

    /**
     * Facade variant of CellMenuSelected, carrying three entries and no value or index.
     */
    public void wdFireEventCellMenuSelected1(String _iFunctionCode, IAlvNodeElementFacade _iData, String _iColumnName) {
        Map parameters = new HashMap();
        parameters.put("iFunctionCode", _iFunctionCode);
        parameters.put("iData", _iData);
        parameters.put("iColumnName", _iColumnName);
        this.wdAlterEgo.getComponentGCI().fireEvent("ALV", "CellMenuSelected1", parameters);
    }

    /**
     * Unlike the neighbouring events, the keys here are data and columnName, without the i prefix.
     * A listener must use these exact strings.
     */
    public void wdFireEventCellNavigate(IAlvNodeElementFacade _data, String _columnName) {
        Map parameters = new HashMap();
        parameters.put("data", _data);
        parameters.put("columnName", _columnName);
        this.wdAlterEgo.getComponentGCI().fireEvent("ALV", "CellNavigate", parameters);
    }

    /**
     * Carries only the node element under the key iData.
     */
    public void wdFireEventChildrenLoad(IWDNodeElement _iData) {
        Map parameters = new HashMap();
        parameters.put("iData", _iData);
        this.wdAlterEgo.getComponentGCI().fireEvent("ALV", "ChildrenLoad", parameters);
    }

    /**
     * Carries the same four entries and key names as CellAction, raised under the event name
     * Click.
     */
    public void wdFireEventClick(Object _iValue, IWDNodeElement _iData, String _iColumnName, int _iIndex) {
        Map parameters = new HashMap();
        parameters.put("iValue", _iValue);
        parameters.put("iData", _iData);
        parameters.put("iColumnName", _iColumnName);
        parameters.put("iIndex", Integer.valueOf(_iIndex));
        this.wdAlterEgo.getComponentGCI().fireEvent("ALV", "Click", parameters);
    }

    /**
     * Parameterless counterpart of OpenExternalSettingsDialog further down.
     */
    public void wdFireEventCloseExternalSettingsDialog() {
        Map parameters = Collections.emptyMap();
        this.wdAlterEgo.getComponentGCI().fireEvent("ALV", "CloseExternalSettingsDialog", parameters);
    }

    /**
     * Carries only the column name.
     */
    public void wdFireEventCreateRow(String _columnName) {
        Map parameters = new HashMap();
        parameters.put("columnName", _columnName);
        this.wdAlterEgo.getComponentGCI().fireEvent("ALV", "CreateRow", parameters);
    }

    /**
     * The three lists are put into the map as the same objects received, not copies, so listeners
     * see the caller's lists directly.
     */
    public void wdFireEventDataCheck(ArrayList _modifiedRows, ArrayList _addedRows, ArrayList _deletedRows) {
        Map parameters = new HashMap();
        parameters.put("modifiedRows", _modifiedRows);
        parameters.put("addedRows", _addedRows);
        parameters.put("deletedRows", _deletedRows);
        this.wdAlterEgo.getComponentGCI().fireEvent("ALV", "DataCheck", parameters);
    }

    /**
     * The flag is boxed with Boolean.valueOf before going into the map.
     */
    public void wdFireEventHeaderClick(String _columnName, boolean _multiSelected) {
        Map parameters = new HashMap();
        parameters.put("columnName", _columnName);
        parameters.put("multiSelected", Boolean.valueOf(_multiSelected));
        this.wdAlterEgo.getComponentGCI().fireEvent("ALV", "HeaderClick", parameters);
    }

    /**
     * Parameterless event that uses the shared empty map.
     */
    public void wdFireEventLeadSelection() {
        Map parameters = Collections.emptyMap();
        this.wdAlterEgo.getComponentGCI().fireEvent("ALV", "LeadSelection", parameters);
    }

    /**
     * Parameterless event, paired with CloseExternalSettingsDialog above.
     */
    public void wdFireEventOpenExternalSettingsDialog() {
        Map parameters = Collections.emptyMap();
        this.wdAlterEgo.getComponentGCI().fireEvent("ALV", "OpenExternalSettingsDialog", parameters);
    }
}
