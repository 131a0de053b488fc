/*
 * Builds the context metadata a table view needs from the application's mapped data nodes, and
 * fills default fields, columns and standard functions into the settings when none are configured.
 * initialize copies the child structure of the mapped Data, FunctionElements and TableElements
 * nodes into the local node infos. It then creates the TableGrouping node with its TableData child
 * and adds calculated, filter, sort-state and per-column helper attributes. Most helper attribute
 * names are also registered in the mapping as metadata, and initFields skips any Data attribute
 * the mapping reports as metadata. The recursive node name recorded while copying decides,
 * together with the display type, whether hierarchy attributes are added; reset swaps the mapping
 * and clears that state.
 */
package com.sap.ip.bi.alv.util;

import com.sap.dictionary.runtime.IDataType;
import com.sap.dictionary.runtime.ISimpleType;
import com.sap.dictionary.runtime.ISimpleTypeModifiable;
import com.sap.ip.bi.alv.common.ColumnUtils;
import com.sap.ip.bi.alv.common.CommonUtils;
import com.sap.ip.bi.alv.common.FieldUtils;
import com.sap.ip.bi.alv.common.FunctionUtilsInternal;
import com.sap.ip.bi.alv.common.api.IAlvReadonlyAttributeAccessor;
import com.sap.ip.bi.alv.common.metadata.IColumnMetaData;
import com.sap.ip.bi.alv.common.metadata.impl.AlvCalculatedAttributeAccessor;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.Column;
import com.sap.ip.bi.alv.common.model.ColumnCellEditor;
import com.sap.ip.bi.alv.common.model.ColumnImage;
import com.sap.ip.bi.alv.common.model.Field;
import com.sap.ip.bi.alv.common.model.MasterColumn;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.ip.bi.alv.mapping.ALVMapping;
import com.sap.ip.bi.alv.nodeelements.IALVCMIGenericModelClass;
import com.sap.ip.bi.alv.techinfo.logging.ALVSettingsController;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTriState;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDOnDemandValueSetService;
import com.sap.typeservices.IModifiableSimpleValueSet;
import com.sap.typeservices.ISimpleValueSet;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * Holds the settings, the root context node, the mapping and the column metadata that initialize
 * reads and writes; the two recursive-node fields carry state from copyDataNode to hasHierarchy
 * and initHierarchy.
 */
public class ALVInit implements Serializable
  {
    private static final long serialVersionUID = 1489051854330960281L;
    protected ALVSettings mALVSettings;
    /**
     * Root context node whose children Data, FunctionElements, TableElements, TableGrouping,
     * FilterData, SortState and GraphData are looked up by these exact names.
     */
    protected IWDNode mContext;
    /**
     * Checked in copyDataNode before a hierarchy node is chosen; reset sets it back to false.
     */
    protected boolean mRecursiveNodeFound;
    /**
     * Name of the recursive child chosen as hierarchy while copying; it stays null when no
     * recursive child is found or no master column exists.
     */
    protected String mRecursiveNodeName;
    /**
     * Consulted in initColumnInfo so that extensible fields get no header text from dictionary
     * metadata.
     */
    private IColumnMetaData colMetaData;

    /**
     * Turns nested attribute paths into flat names, owns the calculated attributes and collects
     * the names of helper attributes that must not become fields.
     */
    private ALVMapping mMapping;

    /**
     * Only stores the references; no context node is touched until initialize runs.
     */
    public ALVInit(ALVSettings settings, IWDNode context, ALVMapping mapping, IColumnMetaData colMetaData)
      {
        mALVSettings = settings;
        mContext = context;
        mMapping = mapping;
        this.colMetaData = colMetaData;
      }

    /**
     * Returns null until copyDataNode has recorded a recursive child.
     */
    public String getRecursiveNodeName()
      {
        return mRecursiveNodeName;
      }

    /**
     * True once copyDataNode recorded a recursive node name; initHierarchy uses this together with
     * the display type to decide on hierarchy attributes.
     */
    public boolean hasHierarchy()
      {
        return mRecursiveNodeName != null;
      }

    public void initialize()
      {
        final IWDNode dataNode = mContext.getChildNode("Data", -1);
        final IWDNodeInfo dataNodeInfo = mContext.getNodeInfo().getChild("Data");
        // The node Data is mapped to; it is the source for the structure copy and is also handed
        // to initFilter, even when Data is orphaned.
        final IWDNodeInfo dataMappedNodeInfo = dataNodeInfo.getDataNode();
        // Structure is copied only for a node that is not orphaned. Data passes true, so singleton
        // children of its mapped node are skipped, while FunctionElements and TableElements keep
        // them.
        if (dataNode.getState() != IWDNode.WDState.ORPHANED)
          {
            copyDataNode(dataMappedNodeInfo, dataNodeInfo, true);
            // Runs after the copy so that the local node also gets the attributes of its mapped
            // node.
            dataNodeInfo.addAttributesFromDataNode();
          }

        final IWDNode functionElementsNode = mContext.getChildNode("FunctionElements", -1);
        if (functionElementsNode.getState() != IWDNode.WDState.ORPHANED)
          {
            final IWDNodeInfo functionElementsNodeInfo = mContext.getNodeInfo().getChild("FunctionElements");
            final IWDNodeInfo functionElementsMappedNodeInfo = functionElementsNodeInfo.getDataNode();
            copyDataNode(functionElementsMappedNodeInfo, functionElementsNodeInfo, false);
            functionElementsNodeInfo.addAttributesFromDataNode();
          }

        final IWDNode tableElementsNode = mContext.getChildNode("TableElements", -1);
        if (tableElementsNode.getState() != IWDNode.WDState.ORPHANED)
          {
            final IWDNodeInfo tableElementsNodeInfo = mContext.getNodeInfo().getChild("TableElements");
            final IWDNodeInfo tableElementsMappedNodeInfo = tableElementsNodeInfo.getDataNode();
            copyDataNode(tableElementsMappedNodeInfo, tableElementsNodeInfo, false);
            tableElementsNodeInfo.addAttributesFromDataNode();
          }

        initGraphics();
        initGrouping(dataNodeInfo);
        final IWDNodeInfo tableDataNodeInfo = mContext.getNodeInfo().getChild("TableGrouping").getChild("TableData");
        initCalculatedAttributes();
        initDataType(dataNodeInfo, dataNodeInfo, tableDataNodeInfo);
        initFilter(dataMappedNodeInfo, dataNodeInfo, tableDataNodeInfo);
        initFields(dataNodeInfo);
        initStandardFunctions();
        initColumns(tableDataNodeInfo);
        initColumnInfo(tableDataNodeInfo);
        initCounter(tableDataNodeInfo);
        initSummary(tableDataNodeInfo);
        initHierarchy(tableDataNodeInfo);
        initRowSelectable(tableDataNodeInfo);
        // Applied last, so that it sees the fields, columns and functions created by the steps
        // above.
        ALVSettingsController.getInstance().applySettingsControl(mALVSettings);
      }

    /**
     * Replaces the mapping and forgets the recorded hierarchy node, so a later copy can choose a
     * recursive node again.
     */
    public void reset(ALVMapping iMapping)
      {
        mMapping = iMapping;
        mRecursiveNodeName = null;
        mRecursiveNodeFound = false;
      }

    /**
     * Copies the dictionary facets of a source simple type onto the target attribute's modifiable
     * type. Nothing happens unless both types are simple and allow modification. Numeric facets
     * are copied only when greater than zero, and strings and bounds only when non-null, so the
     * target keeps its own value where the source has none. For example, with source max length 0
     * and target max length 20, the target stays at 20.
     */
    protected void copyDataType(IDataType dataType, IWDAttributeInfo targetAttr)
      {
        final IDataType targetDataType = targetAttr.getDataType();
        if ((dataType instanceof ISimpleType) && dataType.isModifyAllowed() && (targetDataType instanceof ISimpleType) && targetDataType.isModifyAllowed())
          {
            final ISimpleType simpleType = (ISimpleType) dataType;
            final ISimpleTypeModifiable targetType = targetAttr.getModifiableSimpleType();
            targetType.setQuickInfo(simpleType.getQuickInfo());
            final int sourceFractionDigits = simpleType.getFractionDigits();
            if (sourceFractionDigits > 0)
              {
                targetType.setFractionDigits(sourceFractionDigits);
              }
            final int sourceMinLength = simpleType.getMinLength();
            if (sourceMinLength > 0)
              {
                targetType.setMinLength(sourceMinLength);
              }
            final int sourceMaxLength = simpleType.getMaxLength();
            if (sourceMaxLength > 0)
              {
                targetType.setMaxLength(sourceMaxLength);
              }
            final int sourceExternalMaxLength = simpleType.getMaxExternalLength();
            if (sourceExternalMaxLength > 0)
              {
                targetType.setMaxExternalLength(sourceExternalMaxLength);
              }
            final int sourceLength = simpleType.getLength();
            if (sourceLength > 0)
              {
                targetType.setLength(sourceLength);
              }
            final int sourceTotalDigits = simpleType.getTotalDigits();
            if (sourceTotalDigits > 0)
              {
                targetType.setTotalDigits(sourceTotalDigits);
              }
            final String sourceColumnLabel = simpleType.getColumnLabel();
            if (sourceColumnLabel != null)
              {
                targetType.setColumnLabel(sourceColumnLabel);
              }
            final String sourceQuickInfo = simpleType.getQuickInfo();
            if (sourceQuickInfo != null)
              {
                targetType.setQuickInfo(sourceQuickInfo);
              }
            final String sourcePattern = simpleType.getPattern();
            if (sourcePattern != null)
              {
                targetType.setPattern(sourcePattern);
              }
            final String sourceDescription = simpleType.getDescription();
            if (sourceDescription != null)
              {
                targetType.setDescription(sourceDescription);
              }
            final String sourceFieldLabel = simpleType.getFieldLabel();
            if (sourceFieldLabel != null)
              {
                targetType.setFieldLabel(sourceFieldLabel);
              }
            final Object sourceMaxExclusive = simpleType.getMaxExclusive();
            if (sourceMaxExclusive != null)
              {
                targetType.setMaxExclusive(sourceMaxExclusive);
              }
            final Object sourceMaxInclusive = simpleType.getMaxInclusive();
            if (sourceMaxInclusive != null)
              {
                targetType.setMaxInclusive(sourceMaxInclusive);
              }
            final Object sourceMinExclusive = simpleType.getMinExclusive();
            if (sourceMinExclusive != null)
              {
                targetType.setMinExclusive(sourceMinExclusive);
              }
            final Object sourceMinInclusive = simpleType.getMinInclusive();
            if (sourceMinInclusive != null)
              {
                targetType.setMinInclusive(sourceMinInclusive);
              }
            final String sourceFormat = simpleType.getFormat();
            // Format needs a non-empty string and enumeration a non-empty set; an empty source
            // value leaves the target's format or enumeration unchanged.
            if (sourceFormat != null && sourceFormat.length() > 0)
              {
                targetType.setFormat(sourceFormat);
              }
            final Set sourceEnumeration = simpleType.getEnumeration();
            if (sourceEnumeration != null && !sourceEnumeration.isEmpty())
              {
                targetType.setEnumeration(sourceEnumeration);
              }
            // A value set that is not served on demand is copied entry by entry. An on-demand
            // service, handled in the else branch, is set on the target as the same service
            // object.
            if (simpleType.getSVServices() instanceof IWDOnDemandValueSetService == false)
              {
                final ISimpleValueSet valueSet = simpleType.getSVServices().getValues();
                // Both the source's value set and its modifiable value set must be non-empty.
                // Otherwise the target's own list is left as it was and is not cleared.
                if (!(valueSet == null || valueSet.isEmpty()))
                  {
                    final IModifiableSimpleValueSet values = simpleType.getSVServices().getModifiableSimpleValueSet();
                    if (!(values == null || values.isEmpty()))
                      {
                        final Iterator iter = values.keySet().iterator();

                        // first clean the list all over again
                        targetType.getSVServices().getModifiableSimpleValueSet().clear();
                        // Each key is put with its text from the source, rebuilding the target
                        // list in the source's key order.
                        while (iter.hasNext())
                          {
                            final Object key = iter.next();
                            final String text = values.getText(key);
                            targetType.getSVServices().getModifiableSimpleValueSet().put(key, text);
                          }
                      }
                  }
              }
            else
              {
                targetType.setSVServices(simpleType.getSVServices());
              }
          }
      }

    /**
     * Walks the children of fromNodeInfo depth first and turns each attribute into a dotted path,
     * for example child "Items" with attribute "Price" becomes "Items.Price", and grandchild "Sub"
     * gives "Items.Sub.Qty". The mapping turns each path into a flat name. That name is added to
     * toNodeInfo with the source type and facets, and to the filter node as a string. Attributes
     * that already exist are reused, and an existing filter attribute is never retyped.
     */
    private void copyAttributes(IWDNodeInfo fromNodeInfo, IWDNodeInfo toNodeInfo, IWDNodeInfo iFilterNodeInfo, String iChildName)
      {
        final Iterator childIter = fromNodeInfo.iterateChildren();
        while (childIter.hasNext())
          {
            final IWDNodeInfo fromChild = (IWDNodeInfo) childIter.next();
            // Recursive children are skipped because descending into them would not end; singleton
            // children are skipped as well.
            if ((fromChild.isRecursive()) || (fromChild.isSingleton()))
              {
                continue;
              }
            String childName;
            // At the top level the prefix is empty, so the path starts with the child's own name
            // and has no leading dot.
            if (!(StringUtils.isEmpty(iChildName)))
              {
                childName = iChildName + "." + fromChild.getName();
              }
            else
              {
                childName = fromChild.getName();
              }
            final Iterator attrIter = fromChild.iterateAttributes();
            while (attrIter.hasNext())
              {
                final IWDAttributeInfo attr = (IWDAttributeInfo) attrIter.next();
                final String attrName = mMapping.createAttributeMapping(childName + "." + attr.getName());
                final IDataType dataType = attr.getDataType();
                IWDAttributeInfo targetAttr = null;
                if (toNodeInfo != null)
                  {
                    if (toNodeInfo.getAttribute(attrName) == null)
                      {
                        targetAttr = toNodeInfo.addAttribute(attrName, attr.getDataType());
                      }
                    else
                      {
                        targetAttr = toNodeInfo.getAttribute(attrName);
                      }
                    // Facets are copied onto existing target attributes too, so a repeated call
                    // refreshes them from the source.
                    copyDataType(dataType, targetAttr);
                  }
                if (iFilterNodeInfo != null)
                  {
                    if (iFilterNodeInfo.getAttribute(attrName) == null)
                      {
                        iFilterNodeInfo.addAttribute(attrName, "ddic:com.sap.dictionary.string");
                      }
                  }
              }

            // Recurses with the accumulated prefix, so grandchildren get paths of three or more
            // parts.
            copyAttributes(fromChild, toNodeInfo, iFilterNodeInfo, childName);
          }

      }

    /**
     * Mirrors the child node structure of fromNodeInfo under toNodeInfo. Non-recursive children
     * become mapped children, filled with attributes and copied recursively. Recursive children
     * become mapped recursive children pointing back to toNodeInfo. A child whose name already
     * exists under toNodeInfo is left untouched, including its subtree, so repeating the call adds
     * nothing new.
     */
    private void copyDataNode(IWDNodeInfo fromNodeInfo, IWDNodeInfo toNodeInfo, boolean iSingleton)
      {
        IWDNodeInfo fromChild = null;
        IWDNodeInfo toChild = null;
        String hierName = null;
        final Iterator iter = fromNodeInfo.iterateChildren();
        int recursiveNodeCnt = 0;
        while (iter.hasNext())
          {
            fromChild = (IWDNodeInfo) iter.next();
            // Singleton children are skipped only when the caller asks for it, which initialize
            // does for Data.
            if ((fromChild.isSingleton()) && iSingleton)
              {
                continue;
              }
            if (fromChild.isRecursive())
              {
                if (toNodeInfo.getChild(fromChild.getName()) == null)
                  {
                    toNodeInfo.addMappedRecursiveChild(fromChild.getName(), toNodeInfo, fromChild);
                    if (!(mRecursiveNodeFound))
                      {
                        // the first recursive node is only taken as hierarchy if a master column exists
                        final MasterColumn hierCol = ColumnUtils.getMasterColumn(mALVSettings);
                        if (hierCol != null)
                          {
                            // recursiveNodeCnt is local to each call, so only the first qualifying
                            // recursive child per level sets the name. A nested call made later in
                            // the loop starts at zero and can set the name again.
                            if (recursiveNodeCnt <= 0)
                              {
                                hierName = fromChild.getName();
                                mRecursiveNodeName = hierName;

                              }
                            recursiveNodeCnt++;
                          }
                      }
                  }
              }
            else
              {
                if (toNodeInfo.getChild(fromChild.getName()) == null)
                  {
                    toChild = toNodeInfo.addMappedChild(fromChild.getName(), null, fromChild.getSelectionCardinality(), null, true, true);
                    // The mapping to the source child is set before the attributes are pulled from
                    // it, and the recursion then copies that child's own children.
                    toChild.setMapping(fromChild, false);
                    toChild.addAttributesFromDataNode();
                    copyDataNode(fromChild, toChild, iSingleton);
                  }
              }
          }
      }

    /**
     * Applies the single-column overload to each column in the collection's order.
     */
    private void determineColumnHeaderText(ALVSettings settings, IWDNode node, Collection<Column> columnList)
      {
        for (final Column column : columnList)
          {
            determineColumnHeaderText(settings, node, column);
          }
      }

    /**
     * Fills a column's header text and tooltip from the dictionary column label and quick info of
     * the field's attribute in the node's info. This happens only where the column has neither a
     * bound element name nor explicit text of its own. For example, with an empty element name,
     * empty header text and column label "Amount", the header text becomes "Amount". A missing
     * attribute or a type that is not simple leaves the column unchanged.
     */
    private void determineColumnHeaderText(final ALVSettings settings, IWDNode node, Column col)
      {
        final String fieldName = ColumnUtils.getFieldName(settings, col.getColumnName());

        final IWDNodeInfo nodeInfo = node.getNodeInfo();

        final IWDAttributeInfo attr = nodeInfo.getAttribute(fieldName);

        if (attr != null)
          {
            final IDataType dataType = attr.getDataType();
            if (dataType != null && dataType.isSimpleType())
              {
                final ISimpleType simpleType = (ISimpleType) dataType;
                final String headerTextElementName = col.getHeaderTextElementName();
                if (StringUtils.isEmpty(headerTextElementName))
                  {
                    final String headerText = col.getHeaderText();
                    if (StringUtils.isEmpty(headerText))
                      {
                        final String columnLabel = simpleType.getColumnLabel();
                        // An empty dictionary label does not replace the header text, which stays
                        // empty.
                        if (!StringUtils.isEmpty(columnLabel))
                          {
                            col.setHeaderText(columnLabel);
                          }
                      }
                  }

                final String headerTooltipElementName = col.getHeaderTooltipElementName();
                if (StringUtils.isEmpty(headerTooltipElementName))
                  {
                    final String headerTooltip = col.getHeaderTooltip();
                    if (StringUtils.isEmpty(headerTooltip))
                      {
                        final String columnQuickInfo = simpleType.getQuickInfo();
                        if (!StringUtils.isEmpty(columnQuickInfo))
                          {
                            col.setHeaderTooltip(columnQuickInfo);
                          }
                      }
                  }

              }
          }
      }

    /**
     * For each calculated attribute name in the mapping, adds a typed attribute to Data whose
     * value comes through an accessor wrapping the mapping's accessor. It also adds a plain
     * attribute of the same type to TableData, with no accessor. Names already present on either
     * node are skipped, so existing definitions win. This reads TableGrouping, so it must run
     * after initGrouping.
     */
    private void initCalculatedAttributes()
      {
        final IWDNodeInfo dataNodeInfo = mContext.getNodeInfo().getChild("Data");
        final IWDNodeInfo nodeInfo = mContext.getNodeInfo().getChild("TableGrouping").getChild("TableData");
        final IWDNode filterNode = mContext.getChildNode("FilterData", -1);
        final IWDNodeInfo nodeInfoFilter = filterNode.getNodeInfo();

        for (final String attrName : mMapping.getCalculatedAttributeNames())
          {
            if (dataNodeInfo.getAttribute(attrName) == null)
              {
                final String dataType = mMapping.getDataTypeForCalculatedAttribute(attrName);
                final IWDAttributeInfo attrInfo = dataNodeInfo.addAttribute(attrName, dataType);
                final IAlvReadonlyAttributeAccessor accessor = mMapping.getCalculatedAttribute(attrName);
                attrInfo.setCalculatedAttributeAccessor(new AlvCalculatedAttributeAccessor(accessor));
              }
            if (nodeInfo.getAttribute(attrName) == null)
              {
                final String dataType = mMapping.getDataTypeForCalculatedAttribute(attrName);
                nodeInfo.addAttribute(attrName, dataType);
              }
          }
      }

    /**
     * For each configured column, derives header text from the dictionary and adds the helper
     * attributes the table binds to. For a column "Price" these are "SortStatePrice" in SortState,
     * "_V_I_Price" and "_C_S_G_Price" in TableData, and "_R_O_Price" when the editor is not
     * read-only. Fields of image editors are marked in the mapping. The master column only gets
     * the read-only attribute, named with "MasterColumn".
     */
    private void initColumnInfo(IWDNodeInfo tableDataNodeInfo)
      {
        final IWDNode dataNode = mContext.getChildNode("Data", -1);

        final Collection<Column> columnList = ColumnUtils.getColumnList(mALVSettings);

        String columnName;
        String name;
        IWDAttributeInfo attrInfo;
        Iterator<Column> iter;
        iter = columnList.iterator();

        while (iter.hasNext())
          {
            final Column column = iter.next();

            columnName = column.getColumnName();
            final ColumnCellEditor editor = column.getColumnCellEditor();

            // The field is looked up by column name; a column with no field gets no header text
            // from the dictionary.
            final Field field = ColumnUtils.getField(mALVSettings, column.getColumnName());

            if (field != null)
              {
                final String fieldName = field.getFieldName();
                // Calculated and extensible fields are excluded, so only plain dictionary-typed
                // fields supply header text.
                if (StringUtils.isEmpty(fieldName) == false && mMapping.isCalculatedAttribute(fieldName) == false
                // For extensible dictionary attribute no need to populate DDIC metadata.
                        && colMetaData.isExtensible(fieldName) == false)
                  {
                    determineColumnHeaderText(mALVSettings, dataNode, column);
                  }
              }

            // SortState Attribute -> attribute to store the sort state of a table column
            // repeat for all columns
            final IWDNodeInfo sortStateNode = mContext.getNodeInfo().getChild("SortState");

            name = "SortState" + columnName;

            attrInfo = sortStateNode.getAttribute(name);
            if (attrInfo == null)
              {
                attrInfo = sortStateNode.addAttribute(name, "com.sap.ide.webdynpro.uielementdefinitions.TableColumnSortDirection");
              }

            if (CommonUtils.isEditorReadOnly(editor) == false)
              {
                CommonUtils.getEditorReadOnlyFieldName(editor);
                name = "_R_O_" + columnName;
                // Registered as metadata even when the attribute already exists, unlike the two
                // attributes below, which are registered only when they are newly added.
                mMapping.addMetaDataAttribute(name);

                if (tableDataNodeInfo.getAttribute(name) == null)
                  {
                    tableDataNodeInfo.addAttribute(name, "java.lang.Boolean");
                  }
              }

            name = "_V_I_" + columnName;

            if (tableDataNodeInfo.getAttribute(name) == null)
              {
                tableDataNodeInfo.addAttribute(name, "com.sap.ide.webdynpro.uielementdefinitions.Visibility");
                mMapping.addMetaDataAttribute(name);
              }

            name = "_C_S_G_" + columnName;

            if (tableDataNodeInfo.getAttribute(name) == null)
              {
                tableDataNodeInfo.addAttribute(name, "java.lang.String");
                mMapping.addMetaDataAttribute(name);
              }

            if (editor instanceof ColumnImage)
              {
                final Field f = ColumnUtils.getField(mALVSettings, columnName);

                if (f != null)
                  {
                    mMapping.setIsImage(f.getFieldName());
                  }
              }

          }

        // The "_V_I_MasterColumn" name for the master column is registered in initHierarchy, not
        // here.
        final MasterColumn masterColumn = mALVSettings.getMasterColumn();
        if (masterColumn != null)
          {
            columnName = "MasterColumn";
            final ColumnCellEditor editor = masterColumn.getColumnCellEditor();
            if (CommonUtils.isEditorReadOnly(editor) == false)
              {
                CommonUtils.getEditorReadOnlyFieldName(editor);
                name = "_R_O_" + columnName;
                mMapping.addMetaDataAttribute(name);

                if (tableDataNodeInfo.getAttribute(name) == null)
                  {
                    tableDataNodeInfo.addAttribute(name, "java.lang.Boolean");
                  }
              }
          }
      }

    /**
     * Columns are generated only when the settings contain none, so columns configured explicitly
     * are kept. The readonly setting decides between the editable and the read-only creator, both
     * working from the Data node.
     */
    private void initColumns(IWDNodeInfo tableDataNodeInfo)
      {
        final IWDNode dataNode = mContext.getChildNode("Data", -1);

        if ((ColumnUtils.getColumnCount(mALVSettings) == 0))
          {
            if (!mALVSettings.getReadonly())
              {
                ColumnUtils.createEditableColumns(mALVSettings, dataNode);
              }
            else
              {
                ColumnUtils.createColumns(mALVSettings, dataNode);
              }
          }
      }

    /**
     * Registers "_C_C_C_" as metadata on every call, but adds the string attribute to TableData
     * only once.
     */
    private void initCounter(IWDNodeInfo tableDataNodeInfo)
      {
        mMapping.addMetaDataAttribute("_C_C_C_");
        if (tableDataNodeInfo.getAttribute("_C_C_C_") == null)
          {
            tableDataNodeInfo.addAttribute("_C_C_C_", "ddic:com.sap.dictionary.string");
          }
      }

    /**
     * Returns without change when Data's type is a structure; TableData was created in
     * initGrouping with Data's structure type. Otherwise each Data attribute is added to TableData
     * with the same name and type, or reused if present. Its facets are copied in both cases.
     */
    private void initDataType(IWDNodeInfo dataNodeInfo, IWDNodeInfo nodeInfoSource, IWDNodeInfo tableDataNodeInfo)
      {

        if (dataNodeInfo.getDataType() != null && dataNodeInfo.getDataType().isStructure())
          {
            return;
          }

        IWDAttributeInfo targetAttr;
        Iterator<? extends IWDAttributeInfo> attrIter = nodeInfoSource.iterateAttributes();
        while (attrIter.hasNext())
          {
            final IWDAttributeInfo attr = attrIter.next();
            targetAttr = null;
            if (tableDataNodeInfo.getAttribute(attr.getName()) == null)
              {
                targetAttr = tableDataNodeInfo.addAttribute(attr.getName(), attr.getDataType());
              }
            else
              {
                targetAttr = tableDataNodeInfo.getAttribute(attr.getName());
              }
            copyDataType(attr.getDataType(), targetAttr);
          }
      }

    private void initFields(IWDNodeInfo dataNodeInfo)
      {
        final IWDNode dataNode = mContext.getChildNode("Data", -1);
        final Iterator<? extends IWDAttributeInfo> iter = dataNodeInfo.iterateAttributes();

        final Collection<Field> fieldList = mALVSettings.getFields();
        // The map is filled before the loop, so fields created in the loop are not in it; each
        // attribute name occurs once in the node info.
        final HashMap<String, Field> fieldNameList = new HashMap<String, Field>(fieldList.size());
        for (final Field f : fieldList)
          {
            fieldNameList.put(f.getFieldName(), f);
          }

        while (iter.hasNext())
          {
            boolean isCalculatedAttribute;
            final IWDAttributeInfo attr = iter.next();
            final String fieldName = attr.getName();

            isCalculatedAttribute = (mMapping.isCalculatedAttribute(fieldName));
            if (isCalculatedAttribute)
              {
                isCalculatedAttribute = (mMapping.doCreateFieldForCalculatedAttribute(fieldName) == false);
              }

            if (fieldNameList.get(fieldName) == null && (!(isCalculatedAttribute)) && (!(mMapping.isMetaDataAttribute(fieldName))))
              {
                FieldUtils.createField(mALVSettings, attr);
              }
          }
        // Fallback when no field exists even after the loop, for example when every Data attribute
        // is metadata or calculated without a field.
        if (mALVSettings.countOfFields() == 0)
          {
            FieldUtils.createFields(mALVSettings, dataNode);
          }
      }

    /**
     * Runs only when Data is mapped. Nested child attributes of the mapped node are first
     * flattened into TableData and FilterData through copyAttributes. Then each direct Data
     * attribute missing from FilterData gets a filter attribute. FilterData needs a current
     * element whenever a boolean attribute is added, because its value is set at once.
     */
    private void initFilter(IWDNodeInfo dataMappedNodeInfo, IWDNodeInfo nodeInfoSource, IWDNodeInfo tableDataNodeInfo)
      {
        final IWDNode filterNode = mContext.getChildNode("FilterData", -1);
        final IWDNodeElement filterElem = filterNode.getCurrentElement();

        final IWDNodeInfo filterNodeInfo = filterNode.getNodeInfo();

        if (dataMappedNodeInfo != null)
          {
            copyAttributes(dataMappedNodeInfo, tableDataNodeInfo, filterNodeInfo, "");

            final Iterator<? extends IWDAttributeInfo> attrIter = nodeInfoSource.iterateAttributes();
            while (attrIter.hasNext())
              {
                final IWDAttributeInfo sourceAttr = attrIter.next();
                if (filterNodeInfo.getAttribute(sourceAttr.getName()) == null)
                  {
                    createFilterAttribute(filterNodeInfo, sourceAttr, filterElem);
                  }
              }
          }
      }

    /**
     * The filter attribute is a tri-state for attributes whose associated class is boolean and a
     * string for all others; a boolean attribute's value starts as UNDECIDED on the current filter
     * element.
     */
    private void createFilterAttribute(IWDNodeInfo nodeInfoFilter, IWDAttributeInfo sourceAttr, IWDNodeElement filterElem)
      {
        final IDataType type = sourceAttr.getDataType();
        final Class<?> clazz = type.getAssociatedClass();
        final boolean isBooleanType = CommonUtils.isBooleanType(clazz);
        String attrDataType;

        if (isBooleanType)
          {
            attrDataType = "ddic:com.sap.ide.webdynpro.uielementdefinitions.TriState";
          }
        else
          {
            attrDataType = "ddic:com.sap.dictionary.string";
          }

        final String attrName = sourceAttr.getName();
        nodeInfoFilter.addAttribute(attrName, attrDataType);

        if (isBooleanType)
          {
            filterElem.setAttributeValue(attrName, WDTriState.UNDECIDED);
          }
      }

    /**
     * Adds the GraphData node, with MANY cardinalities and one string Description attribute, only
     * when graphics are allowed and the node does not exist yet.
     */
    private void initGraphics()
      {
        if ((mALVSettings.getGraphicsAllowed()))
          {
            if (mContext.getNodeInfo().getChild("GraphData") == null)
              {
                mContext.getNodeInfo().addChild("GraphData", null, true, CMICardinality.MANY, CMICardinality.MANY, false, null);

                IWDNodeInfo graphNodeInfo;

                graphNodeInfo = mContext.getNodeInfo().getChild("GraphData");

                graphNodeInfo.addAttribute("Description", "ddic:com.sap.dictionary.string");
              }
          }
      }

    /**
     * Creates TableGrouping if missing, taking its collection and selection cardinalities from
     * Data. The three group names are registered as metadata on every call. The four group
     * attributes are added only when grouping is allowed, and "_GroupHeaderImage_" is added
     * without being registered. TableData is then created under TableGrouping from Data's
     * cardinalities and structure type.
     */
    private void initGrouping(IWDNodeInfo dataNodeInfo)
      {
        IWDNodeInfo groupingNodeInfo = mContext.getNodeInfo().getChild("TableGrouping");
        if (groupingNodeInfo == null)
          {
            groupingNodeInfo = mContext
                    .getNodeInfo()
                    .addChild("TableGrouping", IALVCMIGenericModelClass.class, true, dataNodeInfo.getCollectionCardinality(), dataNodeInfo.getSelectionCardinality(), false, null);
          }
        mMapping.addMetaDataAttribute("_GroupExpanded_");
        mMapping.addMetaDataAttribute("_GroupHeaderText_");
        mMapping.addMetaDataAttribute("_GroupHeaderTooltip_");

        if (mALVSettings.getGroupingTableAllowed())
          {
            if (groupingNodeInfo.getAttribute("_GroupExpanded_") == null)
              {
                groupingNodeInfo.addAttribute("_GroupExpanded_", "ddic:com.sap.dictionary.boolean");
              }

            if (groupingNodeInfo.getAttribute("_GroupHeaderText_") == null)
              {
                groupingNodeInfo.addAttribute("_GroupHeaderText_", "ddic:com.sap.dictionary.string");
              }

            if (groupingNodeInfo.getAttribute("_GroupHeaderImage_") == null)
              {
                groupingNodeInfo.addAttribute("_GroupHeaderImage_", "ddic:com.sap.dictionary.string");
              }

            if (groupingNodeInfo.getAttribute("_GroupHeaderTooltip_") == null)
              {
                groupingNodeInfo.addAttribute("_GroupHeaderTooltip_", "ddic:com.sap.dictionary.string");
              }
          }

        if (groupingNodeInfo.getChild("TableData") == null)
          {
            groupingNodeInfo.addChild("TableData", IALVCMIGenericModelClass.class, false, dataNodeInfo.getCollectionCardinality(), dataNodeInfo.getSelectionCardinality(), true, dataNodeInfo
                    .getStructureType());
          }

      }

    /**
     * Registers the hierarchy names on every call. Only for the "Hierarchy" display type, or when
     * a recursive node was recorded, does it add "TableDataHierarchy", a recursive child pointing
     * back to TableData, and the three hierarchy attributes. The display type must be non-null,
     * since equals is called on it.
     */
    private void initHierarchy(IWDNodeInfo tableDataNodeInfo)
      {
        mMapping.addMetaDataAttribute("H_T_X_");
        mMapping.addMetaDataAttribute("_H_L_F_");
        mMapping.addMetaDataAttribute("_H_E_X_");

        mMapping.addMetaDataAttribute("_V_I_MasterColumn");

        if ((mALVSettings.getDisplayType().equals("Hierarchy")) || (hasHierarchy()))
          {
            if (tableDataNodeInfo.getChild("TableDataHierarchy") == null)
              {
                tableDataNodeInfo.addRecursiveChild("TableDataHierarchy", tableDataNodeInfo);
              }

            if (tableDataNodeInfo.getAttribute("_H_E_X_") == null)
              {
                tableDataNodeInfo.addAttribute("_H_E_X_", "ddic:com.sap.dictionary.boolean");
              }

            if (tableDataNodeInfo.getAttribute("_H_L_F_") == null)
              {
                tableDataNodeInfo.addAttribute("_H_L_F_", "ddic:com.sap.dictionary.boolean");
              }

            if (tableDataNodeInfo.getAttribute("H_T_X_") == null)
              {
                tableDataNodeInfo.addAttribute("H_T_X_", "ddic:com.sap.dictionary.string");
              }

          }
      }

    /**
     * "_R_S_" is registered and added as a boolean whatever the settings say, so every TableData
     * element has it.
     */
    private void initRowSelectable(IWDNodeInfo tableDataNodeInfo)
      {
        mMapping.addMetaDataAttribute("_R_S_");

        if (tableDataNodeInfo.getAttribute("_R_S_") == null)
          {
            tableDataNodeInfo.addAttribute("_R_S_", "ddic:com.sap.dictionary.boolean");
          }
      }

    /**
     * Standard functions are created only when the settings hold none, so functions configured
     * beforehand are kept unchanged.
     */
    private void initStandardFunctions()
      {
        if (mALVSettings.countOfStandardFunctions() == 0)
          {
            FunctionUtilsInternal.createAllStandardFunctions(mALVSettings);
          }
      }

    /**
     * Registers "_S_L_" and "_S_E_" on every call. When aggregations are allowed it adds them, as
     * an integer and a Boolean, plus one string attribute per column, for example "_S_I_Qty" for a
     * column "Qty". The second loop registers these per-column names as metadata even when
     * aggregations are off and the attributes were never added.
     */
    private void initSummary(IWDNodeInfo tableDataNodeInfo)
      {

        mMapping.addMetaDataAttribute("_S_L_");
        mMapping.addMetaDataAttribute("_S_E_");

        String columnName;
        Iterator<Column> iter;

        if ((mALVSettings.getAggregationsAllowed()))
          {
            if (tableDataNodeInfo.getAttribute("_S_L_") == null)
              {
                tableDataNodeInfo.addAttribute("_S_L_", "ddic:com.sap.dictionary.integer");
              }

            if (tableDataNodeInfo.getAttribute("_S_E_") == null)
              {
                tableDataNodeInfo.addAttribute("_S_E_", "java.lang.Boolean");
              }

            final Collection<Column> columnList = ColumnUtils.getColumnList(mALVSettings);

            iter = columnList.iterator();

            while (iter.hasNext())
              {
                final Column column = iter.next();

                columnName = column.getColumnName();

                if (tableDataNodeInfo.getAttribute("_S_I_" + columnName) == null)
                  {
                    tableDataNodeInfo.addAttribute("_S_I_" + columnName, "java.lang.String");
                  }

              }
          }

        // The column list is read again here, outside the condition above, so that registration
        // covers every configured column.
        final Collection<Column> columnList = ColumnUtils.getColumnList(mALVSettings);

        iter = columnList.iterator();

        while (iter.hasNext())
          {
            final Column column = iter.next();

            columnName = column.getColumnName();

            mMapping.addMetaDataAttribute("_S_I_" + columnName);
          }

      }

  }
