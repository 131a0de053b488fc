package com.sap.ip.bi.alv.service.impl;

import com.sap.dictionary.runtime.DdException;
import com.sap.dictionary.runtime.IField;
import com.sap.dictionary.runtime.IStructure;
import com.sap.ip.bi.alv.common.CommonUtils;
import com.sap.ip.bi.alv.common.ISubTotal;
import com.sap.ip.bi.alv.common.ISubTotalContainer;
import com.sap.ip.bi.alv.common.ISubTotalTree;
import com.sap.ip.bi.alv.common.ISubTotalTreeNode;
import com.sap.ip.bi.alv.common.NodeElementList;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.AggregationRule;
import com.sap.ip.bi.alv.common.model.Field;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.ip.bi.alv.service.IService;
import com.sap.ip.bi.alv.service.ServiceParameters;
import com.sap.ip.bi.alv.service.aggregation.SubTotalColumnInfo;
import com.sap.ip.bi.alv.service.aggregation.SubTotalTree;
import com.sap.ip.bi.alv.service.aggregation.SubTotalTreeNode;
import com.sap.ip.bi.alv.service.aggregation.cct.CctUnitBasedSubTotal;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;

import java.util.Collection;
import java.util.Iterator;
import java.util.StringTokenizer;

/**
 * Reads the configuration and the sorted data list from the parameters and stores a subtotal tree
 * as the result. The result is null when there is nothing to aggregate.
 */
public class AggregationService implements IService {

  /**
   * @see com.sap.ip.bi.alv.service.IService#execute(com.sap.ip.bi.alv.service.ServiceParameters)
   */
  public void execute(ServiceParameters params) {
    ALVSettings settings = (ALVSettings) params
        .get("WDALV_Configuration");
    NodeElementList dataList = (NodeElementList) params
        .get("WDALV_DataList");

    ISubTotalTree tree = execute(settings, dataList);

    params.setResult(tree);

  }

  /*
   * The aggregation service uses a temporary (!) tree
   * to calculate the aggregated values.
   * The tree is build in order to 
   * provide the data easily to the clients.
   */
  private ISubTotalTree execute(
      ALVSettings settings,
      NodeElementList dataList) {

    /**
     * Assumptions: Data in dataList is sorted! In case there are NodeElement
     * references provided in any of the columns for which sums are provided,
     * their values are summarized in a corresponding list for each row s. t.
     * for one row there is only one value for each of the columns.
     */
    boolean counterEnabled = settings.getEnableCounter();
    boolean hierarchy = CommonUtils.isCharHierarchy(settings);
    boolean groupingTable = CommonUtils.isGroupingTableOn(settings);

    // look for existing columns for which aggregation rules are provided
    if (dataList.size() == 0) {
      // An empty list stops here. Both createColumnInfo and createTree read element 0, so they
      // must not run on an empty list.
      return null;
    }
    SubTotalColumnInfo fieldInfo = createColumnInfo(settings, dataList);
    // A tree is still built without aggregated columns if counting, a characteristic hierarchy or
    // a grouping table needs row counts and levels.
    if (fieldInfo.size() == 0
        && !counterEnabled
        && !hierarchy &&
        !groupingTable) {
      return null;
    }

    // creation of tree
    SubTotalTree tree = new SubTotalTree(settings);
    createTree(tree, dataList, fieldInfo);

    return tree;
  }

  /**
   * Merges a whole child container into the node, field by field. Values are added separately for
   * each reference object, so amounts with different references are never summed together.
   */
  private void calculateTotal(
      ISubTotalTreeNode iTotalNode,
      ISubTotalContainer iTotalContainer,
      SubTotalColumnInfo iColumnInfo) {

    ISubTotalContainer totalContainer = iTotalNode.getTotalContainer();

    for (String fieldName : iColumnInfo) {

      // get total information for current field name
      ISubTotal total1 = totalContainer.getSubTotal(fieldName);

      ISubTotal total2 = iTotalContainer.getSubTotal(fieldName);

      // if there are reference objects ...
      if (total2.getNoRefObjects() > 0) {
        Iterator<Object> refObjectsIter = total2.iterateRefObjects();
        while (refObjectsIter.hasNext()) {
          Object refObject = refObjectsIter.next();
          total1.addTo(total2.getValue(refObject), refObject);
        }
      } else {
        // we neglect reference objects then
        total1.addTo(total2.getValue(null), null);
      }
    }
  }

  /**
   * Adds one cell value, keyed by its reference object (null when the field has none), to the
   * node's subtotal for that field.
   */
  private void calculateTotal(
      ISubTotalTreeNode totalNode,
      Object value,
      Object refObj,
      String fieldName) {

    ISubTotalContainer totalInfo = totalNode.getTotalContainer();
    ISubTotal subTotal = totalInfo.getSubTotal(fieldName);

    subTotal.addTo(value, refObj);
  }

  private void createTree(
      SubTotalTree tree,
      NodeElementList dataElements,
      SubTotalColumnInfo fieldInfo) {

    // we need container for the counter nodes in hierarchical case such that we
    // can add their values
    // to the parents in the tree
    ISubTotalContainer totalContainer = null;
    ISubTotalTreeNode totalNode = null;
    SubTotalTreeNode root = new SubTotalTreeNode(fieldInfo);
    // Starts the tree with the first row at position 0. This relies on execute having rejected an
    // empty list.
    tree.start(dataElements.get(0), root, 0);
    int pos = 0;
    for (pos = 0; pos < dataElements.size(); pos++) {
      IWDNodeElement te = dataElements.get(pos);

      int level = tree.checkForLevel(te);
      // A negative level means the row stays in the current group. Only the bottom node takes its
      // count and values; nothing moves up until the group closes.
      if (level < 0) {
        totalNode = tree.getTotalNode(tree.getNoLevels() - 1);
        totalNode.addCount(1);
        Object value;
        String refFieldName;
        Object refObject;
        // for every field name ...
        for (String fieldName : fieldInfo) {

          refFieldName = fieldInfo.getRefFieldName(fieldName);
          if (refFieldName != null) {
            value = CommonUtils.getInternalAttributeValue(te, fieldName);
            if ("_CCTS".equals(refFieldName)) {
              refObject = CctUnitBasedSubTotal.EMPTY_REFERENCE;
            } else {
              refObject = CommonUtils.getInternalAttributeValue(te, refFieldName);
            }
          } else {
            value = CommonUtils.getInternalAttributeValue(te, fieldName);
            refObject = null;
          }

          calculateTotal(totalNode, value, refObject, fieldName);

        }
      } else {
        // as soon as a level changes, we have
        // to install the new total fields
        // and we don't forget to add the values up to the tree
        totalNode = tree.getTotalNode(tree.getNoLevels() - 1); // get first
        // element at
        // bottom of tree
        totalContainer = totalNode.getTotalContainer();

        int count;
        count = totalNode.getCount();

        // we have to add the values up the hierarchy
        for (int j = tree.getNoLevels() - 1; j >= 0; j--) {
          totalNode = tree.getTotalNode(j).getParent();
          // we have to add the counts;
          // this is in every hierarchical case needed
          totalNode.addCount(count);
          calculateTotal(totalNode, totalContainer, fieldInfo);

        }
        // now we can start the new level
        tree.handleLevelChange(te, level, pos);
        // The row that opened the new group is the first one counted in the new bottom node.
        totalNode = tree.getTotalNode(tree.getNoLevels() - 1);
        totalNode.addCount(1);
        Object value;
        String refFieldName;
        Object refObject;
        for (String fieldName : fieldInfo) {
          refFieldName = fieldInfo.getRefFieldName(fieldName);
          if (refFieldName != null) {
            value = CommonUtils.getInternalAttributeValue(te, fieldName);
            if ("_CCTS".equals(refFieldName)) {
              refObject = CctUnitBasedSubTotal.EMPTY_REFERENCE;
            } else {
              refObject = CommonUtils.getInternalAttributeValue(te,
                  refFieldName);
            }
          } else {
            refObject = null;
            value = CommonUtils.getInternalAttributeValue(te, fieldName);
          }
          calculateTotal(totalNode, value, refObject, fieldName);
        }
      }
    }
    // we have to get the values of the containers of the last level to the
    // tree
    totalNode = tree.getTotalNode(tree.getNoLevels() - 1); // get first
    // element at bottom of tree
    int count = totalNode.getCount();
    totalContainer = totalNode.getTotalContainer();

    // we have to add the values up the hierarchy
    for (int j = tree.getNoLevels() - 1; j >= 0; j--) {
      totalNode = tree.getTotalNode(j).getParent();
      // we have to add the counts; this is in every hierarchical case needed
      totalNode.addCount(count);
      calculateTotal(totalNode, totalContainer, fieldInfo);
    }
    tree.end(dataElements.size());
  }

  /**
   * Collects only fields with an aggregation rule. Attribute metadata comes from the node of the
   * first row.
   */
  private SubTotalColumnInfo createColumnInfo(
      ALVSettings settings,
      NodeElementList dataElements) {

    SubTotalColumnInfo fieldInfo = new SubTotalColumnInfo();

    Collection fields = settings.getFields();
    Iterator iter = fields.iterator();

    IWDNodeElement te = dataElements.get(0);
    IWDNodeInfo nodeInfo = te.node().getNodeInfo();
    IWDAttributeInfo attrInfo = null;

    while (iter.hasNext()) {
      Field field = (Field) iter.next();
      if (field.hasAggregationRule()) {
        AggregationRule aggRule = field.getAggregationRule();
        String fieldName = field.getFieldName();
        StringTokenizer tokenizer = new StringTokenizer(
            fieldName,
            ".");
        String token = fieldName;
        IWDNodeInfo nodeInfo1 = nodeInfo;
        // A dotted name walks child nodes. For "a.b.c", nodeInfo1 becomes child a, then its child
        // b, and c is the attribute name.
        while (tokenizer.hasMoreTokens()) {
          token = tokenizer.nextToken();
          if (tokenizer.hasMoreTokens()) {
            nodeInfo1 = nodeInfo1.getChild(token);
          }
        }

        attrInfo = nodeInfo1.getAttribute(token);

        attrInfo.getDataType();

        IStructure structure = nodeInfo1.getStructureType();
        String refFieldName = field.getCurrencyReference();

        // A dictionary reference field overrides the configured currency reference and is written
        // back to the field. If the lookup throws, the configured reference stays.
        if (structure != null) {

          try {
            IField sfield = structure.getField(token);
            if (sfield.hasReferenceField()) {
              IField refField = sfield.getReferenceField();
              refFieldName = refField.getName();
              field.setCurrencyReference(refFieldName);
            }
          } catch (DdException ex) {
          } catch (IllegalArgumentException iae) {
          }
        }
        // Core component types always get the "_CCTS" marker, which createTree maps to
        // CctUnitBasedSubTotal.EMPTY_REFERENCE.
        if (attrInfo.getDataType().isCoreComponentType()) {
          // core component types use the CCTS reference marker
          refFieldName = "_CCTS";
        }
        // Empty is normalized to null so that createTree treats the field as having no reference.
        if (StringUtils.isEmpty(refFieldName)) {
          refFieldName = null;
        }
        fieldInfo.addFieldInfo(fieldName, refFieldName, aggRule
            .getAggregationType(), attrInfo);
      }
    }

    return fieldInfo;
  }

}
