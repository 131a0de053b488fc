package com.sap.ip.bi.alv.service.aggregation;

import com.sap.ip.bi.alv.common.ColumnUtils;
import com.sap.ip.bi.alv.common.CommonUtils;
import com.sap.ip.bi.alv.common.IGroupingTableCategorizer;
import com.sap.ip.bi.alv.common.ISubTotalTree;
import com.sap.ip.bi.alv.common.ISubTotalTreeNode;
import com.sap.ip.bi.alv.common.SortRuleComparator;
import com.sap.ip.bi.alv.common.formatting.FormattingUtils;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.AggregationRule;
import com.sap.ip.bi.alv.common.model.Column;
import com.sap.ip.bi.alv.common.model.Field;
import com.sap.ip.bi.alv.common.model.SortRule;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.ip.bi.alv.service.sort.util.SortComparatorUtils;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 *
 * Tree of sub total nodes for the group levels defined by the sort rules
 * and the grouping table, together with the fields to be aggregated.
 */
public class SubTotalTree implements ISubTotalTree {
  /**
   * Names of fields with an aggregation rule, in field order. They are independent of the level
   * arrays.
   */
  protected String[] mAggrFields = null;
  /**
   * Per level, whether that group gets aggregation. It runs parallel to mLevelFields,
   * mLevelValues, formattedLevelValues and mTotalNodes, which all have the same length.
   */
  protected boolean[] mAggrLevel = null;
  protected IGroupingTableCategorizer mCategorizer = null;
  protected boolean mGroupingTable = false;
  protected String[] mLevelFields = null;
  /**
   * Raw current value per level. For categorizer levels it holds the category, which is also what
   * change detection compares.
   */
  protected Object[] mLevelValues = null;
  protected ISubTotalTreeNode mRoot = null;
  /**
   * Currently open node per level. A node is replaced whenever its level or a higher one changes.
   */
  protected ISubTotalTreeNode[] mTotalNodes = null;

  private ALVSettings appConfig;

  /**
   * Formatted current value per level. Non-categorizer levels detect a change on this value, not
   * on the raw one.
   */
  private String[] formattedLevelValues = null;

  /**
   * A level name with this prefix stands for the category of the named field, not for its raw
   * value.
   */
  private static final String DEFAULT_CATEGORIZER_PREFIX = "_CAT_";

  /**
   *  Creates a sub total tree with nodes for all aggregation columns in all aggregation rules
   * @param settings
   */
  public SubTotalTree(ALVSettings settings)
  {
    appConfig = settings;
    // Number of group levels. It sizes every level array below, so it must match the levels filled
    // later.
    int cnt = 0;
    int cntAggr = 0;
    
    boolean charHierarchy = CommonUtils.isCharHierarchy(settings);
    
    ArrayList<SortRule> sortRules = null;
    ArrayList<AggregationRule> aggrRules = null;
    
    Collection<Field> fields = settings.getFields();
    sortRules = new ArrayList<SortRule>(fields.size()); 
    aggrRules = new ArrayList<AggregationRule>(fields.size()); 
      
    boolean addSortRule = false;
    
    for(Field field : fields)
    {
      if(field.hasSortRule())
      {
        SortRule sortRule  = field.getSortRule();
        addSortRule = true;
        
        // In a char hierarchy, only sort rules on hierarchy columns become group levels.
        if(charHierarchy)
        {
          String columnName = CommonUtils.getColumnNameForFieldName(settings, field.getFieldName());
          Column column = ColumnUtils.getColumn(settings, columnName);
          if(!CommonUtils.isHierarchyColumn(settings, column))
            addSortRule = false;
        }
        
        if(addSortRule)
        {
          // Rules without a field are skipped because the level name is taken from that field.
          if(sortRule.getField() != null)
          {
            sortRules.add(sortRule);
            cnt++;
          }
        }
      }
      
      if(field.hasAggregationRule())
      {
        AggregationRule aggrRule = field.getAggregationRule();
        if(aggrRule.getField() != null)
        {
          aggrRules.add(aggrRule);
          cntAggr++;
        }
      }
    }
    
    // Group levels follow the order given by SortRuleComparator.
    Collections.sort(sortRules, new SortRuleComparator());
    
    String groupingColumnName = null;
    
    mGroupingTable = CommonUtils.isGroupingTableOn(settings);
    // Grouping stays on only if a column name is set and resolves to a field with that name.
    if(mGroupingTable)
    {
      groupingColumnName = settings.getGroupingTableColumnName();
      if(!StringUtils.isEmpty(groupingColumnName))
      {        
        Field field = ColumnUtils.getField(settings, groupingColumnName);
        if (field != null) {
          mCategorizer = field.getCategorizer();
        }
        else {
          mGroupingTable = false;
        }
      }
      else
        mGroupingTable = false;
    }
    
    if(mGroupingTable)
    {
      // One level for the grouping column, or for its category when a categorizer is set.
      cnt++; 
      //if the grouping table is on the a categorizer is defined and no sort
      //rules we have to create an additional group level for the sorting
      //as this could be split over several groups
      if(mCategorizer != null && sortRules.size() == 0)
        cnt++;
    }
      
    // Example: grouping on with a categorizer and no sort rules gives cnt 2, the category level
    // followed by the grouping field itself.
    mTotalNodes = new SubTotalTreeNode[cnt];
    mLevelFields = new String[cnt];
    mLevelValues = new Object[cnt];
    formattedLevelValues = new String[cnt];
    mAggrLevel = new boolean[cnt];
    mAggrFields = new String[cntAggr];

    int i = 0;
    //Data is sorted according for both categorizer and main field
    //create the first node for the categorizer if one is defined
    //as well for the main field if it is also the sort field
    if(mGroupingTable)
    {
      Field field = ColumnUtils.getField(settings, groupingColumnName);
      if(mCategorizer != null && field != null)
      {
        mLevelFields[i] = DEFAULT_CATEGORIZER_PREFIX + field.getFieldName();
        // Grouping levels never carry group aggregation.
        mAggrLevel[i++] = false;
        
        if(sortRules.size() == 0)
        {
          mLevelFields[i] = field.getFieldName();
          mAggrLevel[i++] = false;
        }
      }
      else if(field != null)
      {
        mLevelFields[i] = field.getFieldName();
        mAggrLevel[i++] = false;
      }
    }
    
    for(SortRule sortRule : sortRules)
    {
      String fieldName = sortRule.getField().getFieldName();
      
      addSortRule = true;
      if(charHierarchy)
      {
        String columnName = CommonUtils.getColumnNameForFieldName(settings, fieldName);
        Column column = ColumnUtils.getColumn(settings, columnName);
        if(!CommonUtils.isHierarchyColumn(settings, column))
          addSortRule = false;
      }
      
      if(addSortRule)
      {
        mAggrLevel[i] = sortRule.getGroupAggregation();
        mLevelFields[i++] = fieldName;
      }
    }
    
    // Reset so mAggrFields is filled from index 0.
    i = 0;
    for(AggregationRule aggrRule : aggrRules)
    {
      String fieldName = aggrRule.getField().getFieldName();
      mAggrFields[i++] = fieldName; 
    }
  }
  
  /**
   *  Creates a sub total tree with nodes for only one aggregation column 
   * @param sortFieldName
   */
  public SubTotalTree(String sortFieldName)
  {
    // One aggregating level on sortFieldName. appConfig stays null here.
    mTotalNodes = new SubTotalTreeNode[1];
    mLevelFields = new String[1];
    mLevelValues = new Object[1];
    formattedLevelValues = new String[1];
    mAggrLevel = new boolean[1];
    mAggrFields = new String[0];
    mAggrLevel[0] = true;
    mLevelFields[0] = sortFieldName;
  }

  /**
   * Checks if we reach a new sub total level
   */
  public int checkForLevel(IWDNodeElement element)
  {
    // Returns the first level whose stored value differs from the element's, or -1 if all match.
    // Callers rebuild from that level downward.
    Object value = null;
    
    for(int i = 0; i < mLevelFields.length; i++)
    {
      if(mLevelFields[i].startsWith(DEFAULT_CATEGORIZER_PREFIX))
      {
        String fieldName = mLevelFields[i].substring(DEFAULT_CATEGORIZER_PREFIX.length());
        value = CommonUtils.getInternalAttributeValue(element, fieldName);
        value = mCategorizer.getCategory(value);
      
        if(!SortComparatorUtils.equals(mLevelValues[i], value))
          return i;
      }
      else
      {
        // Compared on formatted values, so raw values that format alike stay in one group.
        value = FormattingUtils.getFormattedValue(appConfig, element, mLevelFields[i]);
              
        if(!SortComparatorUtils.equals(formattedLevelValues[i], value))
          return i;
      }
    }
    
    return -1;
  }
  
  /**
   * This method sets the end position on the root and on the current node of each level.
   * @param position The end position
   */
  public void end(int position)
  {
    // Requires start to have run so that every level node and the root exist.
    for(int i = 0; i < mLevelFields.length; i++)
    {
      mTotalNodes[i].setEndPosition(position);;
    }
    mRoot.setEndPosition(position);
  }
  
  public String getAggregationField(int index)
  {
    if(index < mAggrFields.length)
      return mAggrFields[index];
    return null;
  }
  
  public String getLevelFieldName(int level)
  {
    if(level < mLevelFields.length)
      return mLevelFields[level];
    return null;
  }
  
  /**
   * @return The number of aggregation columns
   */
  public int getNoAggregations() 
  {
    return mAggrFields.length; 
  }
  
  /**
   * @return The number of levels with group aggregation
   */
  public int getNoAggrLevels() 
  {
    int cnt = 0;
    
    for(int i = 0; i < mAggrLevel.length; i++)
    {
      if(mAggrLevel[i])
        cnt++;
    }
    
    return cnt;
  }
  
  /**
   * @return The number of levels
   */
  public int getNoLevels() 
  {
    return mAggrLevel.length;
  }
  
  /**
   * @return The root node of this sub total tree
   */
  public ISubTotalTreeNode getRoot() 
  {
    return mRoot; 
  }
  
  /**
   * @return The current node on the given level, or the root node for a negative level
   */
  public ISubTotalTreeNode getTotalNode(int level) 
  { 
    if(level < 0)
      return mRoot;
    return mTotalNodes[level];
  }
    
  /**
   * Closes the nodes from the changed level down and opens new ones under that level's parent.
   * Deeper levels are always rebuilt, even if their values did not change, because their old nodes
   * belong to the old parent.
   */
  public void handleLevelChange(IWDNodeElement element, int level, int position)
  {
    ISubTotalTreeNode parent = mTotalNodes[level].getParent(); 
    
    for(int i = level; i < mLevelFields.length; i++)
    {
      if(mLevelFields[i].startsWith(DEFAULT_CATEGORIZER_PREFIX))
      {
        Object value = CommonUtils.getInternalAttributeValue(element, mLevelFields[i].substring(DEFAULT_CATEGORIZER_PREFIX.length()));
        mLevelValues[i] =  mCategorizer.getCategory(value);
      }
      else
      {
        mLevelValues[i] = CommonUtils.getInternalAttributeValue(element, mLevelFields[i]);
        formattedLevelValues[i] = FormattingUtils.getFormattedValue(appConfig, element, mLevelFields[i]);
      }
        
      // The old node is closed before it is replaced in the array.
      mTotalNodes[i].setEndPosition(position);;
      mTotalNodes[i] = parent.createChild(mLevelFields[i], mLevelValues[i], mAggrLevel[i]);
      mTotalNodes[i].setStartPosition(position);

      // Each new node becomes the parent for the next level's node.
      parent = mTotalNodes[i];
    }
  }
  
  /**
   *  Sets the expansion state of each node on 
   *  the given level.
   */
  public void setExpandedOnLevel(boolean expanded, String levelField)
  {
    mRoot.setExpandedOnLevel(expanded, levelField);
  }
  
  /**
   * @param root The root node of this sub total tree
   */
  public void setRoot(ISubTotalTreeNode root) 
  { 
    mRoot = root; 
  }
  
  /**
   * Opens one node per level for the first element. It must run before checkForLevel, which
   * compares against the values stored here.
   */
  public void start(IWDNodeElement element, ISubTotalTreeNode root, int position)
  {
    mRoot = root;
    ISubTotalTreeNode parent = root; 

    for(int i = 0; i < mLevelFields.length; i++)
    {
      if(mLevelFields[i].startsWith(DEFAULT_CATEGORIZER_PREFIX))
      {
        Object value = CommonUtils.getInternalAttributeValue(element, mLevelFields[i].substring(DEFAULT_CATEGORIZER_PREFIX.length()));
        mLevelValues[i] =  mCategorizer.getCategory(value);
      }
      else
      {
        mLevelValues[i] = CommonUtils.getInternalAttributeValue(element, mLevelFields[i]);
        formattedLevelValues[i] = FormattingUtils.getFormattedValue(appConfig, element, mLevelFields[i]);
      }
        
      mTotalNodes[i] = parent.createChild(mLevelFields[i], mLevelValues[i], mAggrLevel[i]);
      mTotalNodes[i].setStartPosition(position);
      parent = mTotalNodes[i];
    }
  }
}
