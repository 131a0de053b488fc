/*
 * Adapts the ALVExport delegate to the component-controller contract of the Web Dynpro GCI layer.
 * The constructor keeps the framework's alter ego, builds the root context node from the node
 * metadata fields, and only then creates the delegate with a reference to this controller.
 * Lifecycle hooks, byte-array exports, downloads and per-element input-stream getters all pass
 * their arguments unchanged to the delegate. Callers that invoke by name first turn a method name
 * into a number through wdGetMethodMap, then pass that number and an argument array to
 * wdInvokeMethod. wdInvokeMethod unpacks the array and calls the matching delegate method.
 */
package com.sap.ip.bi.alv.export.wdp;

import com.sap.ip.bi.alv.common.IDataTableIterator;
import com.sap.ip.bi.alv.common.alvforms.ALVFormContent;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.personalization.merge.IPersonalizationMergeRuleRepository;
import com.sap.ip.bi.alv.export.ALVExport;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDInputStream;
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

public class InternalALVExport extends GCIComponentController
        implements
          IPrivateALVExport,
          IGCIComponentDelegate
{
    private static final long serialVersionUID = -8222238964531255375L;
    /**
     * Framework-side component that this controller works for; action creation and wdGetAPI both
     * go through it rather than through this object.
     */
    private final IGCIComponent wdAlterEgo;
    /**
     * Receives every lifecycle, export and download call; it is assigned in the last constructor
     * step, so it is still null while the superclass constructor and wdInitContextNode run.
     */
    private final ALVExport delegate;
    /**
     * Metadata for the Export child node, with cardinalities ONE and ZERO_TO_ONE and ten
     * attributes. Five are typed IWDInputStream with UNBUFFERED buffer mode, one per format
     * (Excel, ODS, Office2003, SO, XML). The other five are typed as the Resource dictionary type
     * for the same formats and have no buffer mode. It declares no child nodes.
     */
    IGCINodeInfo infoExport = GCIContext.createValueNode(
            "Export",
            true,
            CMICardinality.ONE,
            CMICardinality.ZERO_TO_ONE,
            true,
            null,
            new IGCIAttributeInfo[] {
                    GCIContext.createAttribute(
                            "ExcelInputStream",
                            "java:com.sap.tc.webdynpro.progmodel.api.IWDInputStream",
                            null,
                            null,              
                            true ,
                            com.sap.tc.webdynpro.progmodel.api.WDBufferMode.UNBUFFERED),  
                    GCIContext.createAttribute(
                            "ODSInputStream",
                            "java:com.sap.tc.webdynpro.progmodel.api.IWDInputStream",
                            null,
                            null,              
                            true ,
                            com.sap.tc.webdynpro.progmodel.api.WDBufferMode.UNBUFFERED),  
                    GCIContext.createAttribute(
                            "Office2003InputStream",
                            "java:com.sap.tc.webdynpro.progmodel.api.IWDInputStream",
                            null,
                            null,              
                            true ,
                            com.sap.tc.webdynpro.progmodel.api.WDBufferMode.UNBUFFERED),  
                    GCIContext.createAttribute(
                            "SOInputStream",
                            "java:com.sap.tc.webdynpro.progmodel.api.IWDInputStream",
                            null,
                            null,              
                            true ,
                            com.sap.tc.webdynpro.progmodel.api.WDBufferMode.UNBUFFERED),  
                    GCIContext.createAttribute(
                            "XMLInputStream",
                            "java:com.sap.tc.webdynpro.progmodel.api.IWDInputStream",
                            null,
                            null,              
                            true ,
                            com.sap.tc.webdynpro.progmodel.api.WDBufferMode.UNBUFFERED),  
                    GCIContext.createAttribute(
                            "SOResource",
                            "ddic:com.sap.ide.webdynpro.uielementdefinitions.Resource",
                            null,
                            null,              
                            true ,
                            null),  
                    GCIContext.createAttribute(
                            "XMLResource",
                            "ddic:com.sap.ide.webdynpro.uielementdefinitions.Resource",
                            null,
                            null,              
                            true ,
                            null),  
                    GCIContext.createAttribute(
                            "Office2003Resource",
                            "ddic:com.sap.ide.webdynpro.uielementdefinitions.Resource",
                            null,
                            null,              
                            true ,
                            null),  
                    GCIContext.createAttribute(
                            "ExcelResource",
                            "ddic:com.sap.ide.webdynpro.uielementdefinitions.Resource",
                            null,
                            null,              
                            true ,
                            null),  
                    GCIContext.createAttribute(
                            "ODSResource",
                            "ddic:com.sap.ide.webdynpro.uielementdefinitions.Resource",
                            null,
                            null,              
                            true ,
                            null)                        
                            },
            (IGCINodeInfo[]) null);
    /**
     * Declared with createMappedNode and cardinality ZERO_TO_ONE; no attributes or child nodes of
     * its own are declared here.
     */
    IGCINodeInfo infoTableElements = GCIContext.createMappedNode(
            "tableElements",
            null,
            CMICardinality.ZERO_TO_ONE,
            null,
            false,
            true,
            (IGCIAttributeInfo[]) null,
            (IGCINodeInfo[]) null);
    /**
     * Root metadata whose children are infoExport and infoTableElements. Java runs field
     * initialisers in textual order, so both child fields are already built when this one runs;
     * moving this declaration above them would pass nulls into the child array.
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
                    infoExport,
                    infoTableElements});
    /**
     * Typed root context built once from infoContext; wdGetRootNode and wdGetContext both hand out
     * this same instance.
     */
    private IPublicALVExport.IContextNode contextNode;

    /**
     * Called from the constructor after all field initialisers have run, so infoContext is
     * complete; the root node is created with no parent node.
     */
    private void wdInitContextNode()
    {
        this.contextNode =
                new IPublicALVExport.IContextNode(this, infoContext, (Node) null);
    }

    public IWDNode wdGetRootNode()
    {
        return this.contextNode;
    }

    public IPublicALVExport.IContextNode wdGetContext()
    {
        return this.contextNode;
    }

    /**
     * Creates an unnamed action through the alter ego. It differs from wdCreateNamedAction only in
     * passing null as the name; both pass null as the last argument.
     */
    public IWDAction wdCreateAction(
            final IPrivateALVExport.WDActionEventHandler eventHandler,
            final String text)
    {
        return wdAlterEgo.createAction(null, eventHandler, text, null);
    }

    public IWDAction wdCreateNamedAction(
            final IPrivateALVExport.WDActionEventHandler eventHandler,
            final String name,
            final String text)
    {
        return wdAlterEgo.createAction(name, eventHandler, text, null);
    }

    /**
     * Order matters: super first, then the alter ego is stored, then the context node is built,
     * and the delegate is created last. The context therefore exists by the time the delegate
     * receives this controller.
     */
    public InternalALVExport(IGCIComponent alterEgo)
    {
        super(alterEgo);
        this.wdAlterEgo = alterEgo;
        wdInitContextNode();
        this.delegate = new ALVExport(this);
    }

    /**
     * Returns the alter ego itself as the public component handle, not this controller.
     */
    public IWDComponent wdGetAPI()
    {
        return this.wdAlterEgo;
    }

    /**
     * This hook and the exit, post-processing, before-navigation and application-state-change
     * hooks below hold no logic of their own. The framework calls them, and they forward their
     * arguments unchanged to the delegate.
     */
    public void wdDoInit()
    {
        this.delegate.wdDoInit();
    }

    public void wdDoExit()
    {
        this.delegate.wdDoExit();
    }

    public void wdDoPostProcessing(final boolean isCurrentRoot)
    {
        this.delegate.wdDoPostProcessing(isCurrentRoot);
    }

    public void wdDoBeforeNavigation(final boolean isCurrentRoot)
    {
        this.delegate.wdDoBeforeNavigation(isCurrentRoot);
    }

    public void wdDoApplicationStateChange(
            final IWDApplicationStateChangeInfo stateChangeInfo,
            final IWDApplicationStateChangeReturn stateChangeReturn)
    {
        this.delegate.wdDoApplicationStateChange(
                stateChangeInfo,
                stateChangeReturn);
    }

    /**
     * Returns the byte array that the delegate builds from the settings, node, row iterator, the
     * two ALVFormContent values (_iTOL, then _iEOL) and the merge repository. Through
     * wdInvokeMethod this is method 0.
     */
    public byte[] getExcelExportStream(
            final ALVSettings _iALVSettings,
            final IWDNode _iNode,
            final IDataTableIterator _iRowIterator,
            final ALVFormContent _iTOL,
            final ALVFormContent _iEOL,
           final IPersonalizationMergeRuleRepository _mergeRep)
    {
        return this.delegate
                .getExcelExportStream(
                        _iALVSettings,
                        _iNode,
                        _iRowIterator,
                        _iTOL,
                        _iEOL,
                        _mergeRep);
    }

    /**
     * Only export method that takes a version string, passed sixth and forwarded unchanged;
     * through wdInvokeMethod this is method 1.
     */
    public byte[] getXMLExportStream(
            final ALVSettings _iALVSettings,
            final IWDNode _iNode,
            final IDataTableIterator _iRowIterator,
            final ALVFormContent _iTOL,
            final ALVFormContent _iEOL,
            final String _iVersion,
            final IPersonalizationMergeRuleRepository _mergeRep)
    {
        return this.delegate
                .getXMLExportStream(
                        _iALVSettings,
                        _iNode,
                        _iRowIterator,
                        _iTOL,
                        _iEOL,
                        _iVersion,
                        _mergeRep);
    }

    /**
     * Each download method returns the delegate's boolean unchanged. Through wdInvokeMethod they
     * are numbered 2 to 7 in declaration order: Excel 2, XML 3, ODS 4, Office2003 5, SO 6,
     * BexAnalyzer 7.
     */
    public boolean downloadExcel(
            final ALVSettings _iALVSettings,
            final IWDNode _iNode,
            final IDataTableIterator _iRowIterator,
            final ALVFormContent _iTOL,
            final ALVFormContent _iEOL,
            final IPersonalizationMergeRuleRepository _mergeRep)
    {
        return this.delegate.downloadExcel(
                _iALVSettings,
                _iNode,
                _iRowIterator,
                _iTOL,
                _iEOL,
                _mergeRep);
    }

    public boolean downloadXML(
            final ALVSettings _iALVSettings,
            final IWDNode _iNode,
            final IDataTableIterator _iRowIterator,
            final ALVFormContent _iTOL,
            final ALVFormContent _iEOL,
            final IPersonalizationMergeRuleRepository _mergeRep)
    {
        return this.delegate.downloadXML(
                _iALVSettings,
                _iNode,
                _iRowIterator,
                _iTOL,
                _iEOL,
                _mergeRep);
    }

    public boolean downloadODS(
            final ALVSettings _iALVSettings,
            final IWDNode _iNode,
            final IDataTableIterator _iRowIterator,
            final ALVFormContent _iTOL,
            final ALVFormContent _iEOL,
            final IPersonalizationMergeRuleRepository _mergeRep)
    {
        return this.delegate.downloadODS(
                _iALVSettings,
                _iNode,
                _iRowIterator,
                _iTOL,
                _iEOL,
                _mergeRep);
    }

    public boolean downloadOffice2003(
            final ALVSettings _iALVSettings,
            final IWDNode _iNode,
            final IDataTableIterator _iRowIterator,
            final ALVFormContent _iTOL,
            final ALVFormContent _iEOL,
            final IPersonalizationMergeRuleRepository _mergeRep)
    {
        return this.delegate.downloadOffice2003(
                _iALVSettings,
                _iNode,
                _iRowIterator,
                _iTOL,
                _iEOL,
                _mergeRep);
    }

    public boolean downloadSO(
            final ALVSettings _iALVSettings,
            final IWDNode _iNode,
            final IDataTableIterator _iRowIterator,
            final ALVFormContent _iTOL,
            final ALVFormContent _iEOL,
            final IPersonalizationMergeRuleRepository _mergeRep)
    {
        return this.delegate.downloadSO(
                _iALVSettings,
                _iNode,
                _iRowIterator,
                _iTOL,
                _iEOL,
                _mergeRep);
    }

    /**
     * Only download method with no matching attribute in the Export node and no input-stream
     * getter below.
     */
    public boolean downloadBexAnalyzer(
            final ALVSettings _iALVSettings,
            final IWDNode _iNode,
            final IDataTableIterator _iRowIterator,
            final ALVFormContent _iTOL,
            final ALVFormContent _iEOL,
            final IPersonalizationMergeRuleRepository _mergeRep)
    {
        return this.delegate.downloadBexAnalyzer(
                _iALVSettings,
                _iNode,
                _iRowIterator,
                _iTOL,
                _iEOL,
                _mergeRep);
    }

    /**
     * Each input-stream getter takes one Export element and returns the stream the delegate
     * produces for it. None of them is in wdMethodMap, so wdInvokeMethod cannot reach them.
     */
    public IWDInputStream getExportExcelInputStream(
            IPublicALVExport.IExportElement element)
    {
        final IWDInputStream result =
                this.delegate.getExportExcelInputStream(element);
        return result;
    }

    public IWDInputStream getExportODSInputStream(
            IPublicALVExport.IExportElement element)
    {
        final IWDInputStream result =
                this.delegate.getExportODSInputStream(element);
        return result;
    }

    public IWDInputStream getExportOffice2003InputStream(
            IPublicALVExport.IExportElement element)
    {
        final IWDInputStream result =
                this.delegate.getExportOffice2003InputStream(element);
        return result;
    }

    /**
     * Unlike its four siblings it carries a _1 suffix, and it forwards to the delegate method with
     * that same suffixed name.
     */
    public IWDInputStream getExportSOInputStream_1(
            IPublicALVExport.IExportElement element)
    {
        final IWDInputStream result =
                this.delegate.getExportSOInputStream_1(element);
        return result;
    }

    public IWDInputStream getExportXMLInputStream(
            IPublicALVExport.IExportElement element)
    {
        final IWDInputStream result =
                this.delegate.getExportXMLInputStream(element);
        return result;
    }

    /**
     * No event handlers are declared, so every lookup fails with NoSuchMethodException naming the
     * handler and the event.
     */
    public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event)
            throws NoSuchMethodException
    {
        throw new NoSuchMethodException(
                "Eventhandler "
                        + handlerName
                        + " not found for event "
                        + event.getName());
    }

    /**
     * Maps each name-invokable method to its case number in wdInvokeMethod, so the two must change
     * together. With capacity 8 and load factor 1.0 the resize threshold is 8 × 1.0 = 8, and
     * HashMap resizes only when the size goes above it, so the eight entries never trigger a
     * resize.
     */
    private static final Map<String, Integer> wdMethodMap =
            new HashMap<String, Integer>(8, 1.0f);
    static {
        wdMethodMap.put("getExcelExportStream", Integer.valueOf(0));
        wdMethodMap.put("getXMLExportStream", Integer.valueOf(1));
        wdMethodMap.put("downloadExcel", Integer.valueOf(2));
        wdMethodMap.put("downloadXML", Integer.valueOf(3));
        wdMethodMap.put("downloadODS", Integer.valueOf(4));
        wdMethodMap.put("downloadOffice2003", Integer.valueOf(5));
        wdMethodMap.put("downloadSO", Integer.valueOf(6));
        wdMethodMap.put("downloadBexAnalyzer", Integer.valueOf(7));
    }

    /**
     * Returns the same static map to every instance, not a copy.
     */
    public final Map<String, Integer> wdGetMethodMap()
    {
        return wdMethodMap;
    }

    /**
     * Dispatches by number. args must hold the method's parameters in declaration order, each
     * castable to its parameter type, or a ClassCastException or ArrayIndexOutOfBoundsException is
     * thrown. For example, methodNr 3 casts args[0] to args[5] and calls downloadXML. Byte-array
     * results are returned as they are; boolean results are boxed.
     */
    public Object wdInvokeMethod(final int methodNr, final Object[] args)
            throws Throwable
    {
        Object result = null;
        // Holds the primitive outcome of cases 2 to 7 until it is boxed into result.
        boolean boolResult = false;
        switch (methodNr)
        {
            case 0:
                result =
                        delegate.getExcelExportStream(
                                (ALVSettings) args[0],
                                (IWDNode) args[1],
                                (IDataTableIterator) args[2],
                                (ALVFormContent) args[3],
                                (ALVFormContent) args[4],
                                (IPersonalizationMergeRuleRepository) args[5]);
                break;
            // Seven arguments: the String version sits at args[5], which moves the merge
            // repository to args[6]. Every other case reads the repository from args[5].
            case 1:
                result =
                        delegate.getXMLExportStream(
                                (ALVSettings) args[0],
                                (IWDNode) args[1],
                                (IDataTableIterator) args[2],
                                (ALVFormContent) args[3],
                                (ALVFormContent) args[4],
                                (String) args[5],
                                (IPersonalizationMergeRuleRepository) args[6]);
                break;
            case 2:
                boolResult =
                        delegate.downloadExcel(
                                (ALVSettings) args[0],
                                (IWDNode) args[1],
                                (IDataTableIterator) args[2],
                                (ALVFormContent) args[3],
                                (ALVFormContent) args[4],
                                (IPersonalizationMergeRuleRepository) args[5]);
                // Boxes the outcome so it fits the Object return type; callers receive a Boolean.
                result = new Boolean(boolResult);
                break;
            case 3:
                boolResult =
                        delegate.downloadXML(
                                (ALVSettings) args[0],
                                (IWDNode) args[1],
                                (IDataTableIterator) args[2],
                                (ALVFormContent) args[3],
                                (ALVFormContent) args[4],
                                (IPersonalizationMergeRuleRepository) args[5]);
                result = new Boolean(boolResult);
                break;
            case 4:
                boolResult =
                        delegate.downloadODS(
                                (ALVSettings) args[0],
                                (IWDNode) args[1],
                                (IDataTableIterator) args[2],
                                (ALVFormContent) args[3],
                                (ALVFormContent) args[4],
                                (IPersonalizationMergeRuleRepository) args[5]);
                result = new Boolean(boolResult);
                break;
            case 5:
                boolResult =
                        delegate.downloadOffice2003(
                                (ALVSettings) args[0],
                                (IWDNode) args[1],
                                (IDataTableIterator) args[2],
                                (ALVFormContent) args[3],
                                (ALVFormContent) args[4],
                                (IPersonalizationMergeRuleRepository) args[5]);
                result = new Boolean(boolResult);
                break;
            case 6:
                boolResult =
                        delegate.downloadSO(
                                (ALVSettings) args[0],
                                (IWDNode) args[1],
                                (IDataTableIterator) args[2],
                                (ALVFormContent) args[3],
                                (ALVFormContent) args[4],
                                (IPersonalizationMergeRuleRepository) args[5]);
                result = new Boolean(boolResult);
                break;
            case 7:
                boolResult =
                        delegate.downloadBexAnalyzer(
                                (ALVSettings) args[0],
                                (IWDNode) args[1],
                                (IDataTableIterator) args[2],
                                (ALVFormContent) args[3],
                                (ALVFormContent) args[4],
                                (IPersonalizationMergeRuleRepository) args[5]);
                result = new Boolean(boolResult);
                break;

            // Any number outside 0 to 7, such as 8 or -1, ends here with NoSuchMethodException.
            default:
                throw new NoSuchMethodException(
                        "Internal Error in generated code: Method nr "
                                + methodNr
                                + " not found.");
        }
        return result;
    }

}
