package com.sap.ip.bi.alv.ui.util;

import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;

import java.util.Iterator;

/**
 * This class provides methods to navigate in several node structures
 * like e.g. in "Repository" and "Selection" nodes for dialogue
 * tables purposes
 */
public class DialogTablesNavigation  
 {
    /**
     * Names of context attributes and child nodes that this class reads by string; they must match
     * the context definition.
     */
    public static final String COLUMN_ENABLED_ATTRIBUTE = "enabled";
    public static final String COLUMN_VISIBLE_FINAL_ATTRIBUTE = "final";
    public static final String COLUMN_SELECTION_EXTENSIBILITY_NODE = "ExtensibilitySelection";  
    public static final String COLUMN_REPOSITORY_EXTENSIBILITY_NODE = "ExtensibilityRepository";
       
    /**
    * Moves selected nodes to the bottom
    */
   public static final void moveBottom(IWDNode node)
   {
       int size = node.size();
       if (node.getLeadSelection() >= 0)
       {
           // The lead selection is added to the multi-selection, so the lead row moves even if it
           // is not multi-selected.
           node.setSelected(node.getLeadSelection(), true);
       }

       int no = 0;
       // Walks from the end; the n-th selected row found goes to size-1-n. Example: size 5 with
       // rows 1 and 3 selected gives 3 to 4, then 1 to 3, order kept.
       for (int i=size-1; i>=0; i--)
       {
           if (node.isMultiSelected(i))
           {
               node.moveElement(i, (size-1 - no));
               no++;
           }
       }
   }
   
   
   /**
    * Moves selected nodes one position down
    */
   public static final void moveDown(IWDNode node)
   {
       int size = node.size();
       if (node.getLeadSelection() >= 0)
       {
           node.setSelected(node.getLeadSelection(), true);
       }
       // If the last row is selected the whole move is skipped, so the selected rows keep their
       // relative spacing.
       if (size == 0 || node.isMultiSelected(size-1))
           return;

       // Walks downward so a row just moved to i+1 is not visited again.
       for (int i=size-2; i>=0; i--)
       {
           if (node.isMultiSelected(i))
               node.moveElement(i, (i+1));
       }
   }
   
       
   /**
    * Moves columns from selected table to available columns
    * @param nodeRepository node containing available columns (target)
    * @param nodeSelection node containing selected columns (source)
    *
    */
   public static final void moveLeft(IWDNode nodeRepository, IWDNode nodeSelection)
   {
       IWDNodeInfo selInfo = nodeSelection.getNodeInfo();

       int size = nodeSelection.size();
       int pos = nodeRepository.size();
       
       int leadPos = nodeSelection.getLeadSelection();
       if (leadPos >= 0)
           nodeSelection.setSelected(leadPos, true);

       // Walks backwards and inserts every row at the repository's original size. The moved rows
       // are appended in their selection order, and removal does not disturb unvisited indexes.
       for (int i=size-1; i>=0; i--)
       {
           if (nodeSelection.isMultiSelected(i))
           {
               IWDNodeElement selEl = nodeSelection.getElementAt(i);
               IWDNodeElement repEl = nodeRepository.createElement();
               
               Iterator iter = selInfo.iterateAttributes();
               while (iter.hasNext())
               {
                   IWDAttributeInfo attrInfo = (IWDAttributeInfo) iter.next();
                   String attrName = attrInfo.getName();

                   // Copies by attribute name from the selection node's info; the repository node
                   // must have the same attribute names.
                   repEl.setAttributeValue(attrName, selEl.getAttributeValue(attrName));

                   copyFinalVisibleSetting(selEl, repEl);
               }

               // Must be added before copyNode, which finds the child node by the element's index
               // in its node.
               nodeRepository.addElement(pos, repEl);
               
                // Copy the extensibility node
                copyNode(selEl,COLUMN_SELECTION_EXTENSIBILITY_NODE,repEl,COLUMN_REPOSITORY_EXTENSIBILITY_NODE );
               
               // Removed only after copyNode has read the source element's child node.
               nodeSelection.removeElement(selEl);
           }
       }

       nodeRepository.clearSelection();
       nodeRepository.setLeadSelection(-1);

       // Restores the lead selection at the same index only if that row still exists.
       if (leadPos >= 0 && leadPos <= nodeSelection.size()-1)
           nodeSelection.setLeadSelection(leadPos);
   }
   
   /**
    * Moves columns from available columns to selected table
    * @param nodeRepository node containing available columns (source)
    * @param nodeSelection node containing selected columns (target)
    *
    */
   public static final void moveRight(IWDNode nodeRepository, IWDNode nodeSelection)
   {
       if (nodeRepository.size() == 0)
           return;

       IWDNodeInfo repInfo = nodeRepository.getNodeInfo();

       int size = nodeRepository.size();
       int pos = 0;
       // New rows are inserted at the target's lead-selection index. A missing or out-of-range
       // lead selection appends; an empty target inserts at 0.
       if (nodeSelection.size() != 0)
            pos = nodeSelection.getLeadSelection();
       if (pos < 0 || pos > nodeSelection.size())
           pos = nodeSelection.size();

       int repPos = nodeRepository.getLeadSelection();
       if (repPos >= 0)
           nodeRepository.setSelected(repPos, true);

       // Backward walk with a fixed insert position keeps the moved rows in source order.
       for (int i=size-1; i>=0; i--)
       {
           if (nodeRepository.isMultiSelected(i))
           {
               IWDNodeElement repEl = nodeRepository.getElementAt(i);
               IWDNodeElement selEl = nodeSelection.createElement();

               Iterator iter = repInfo.iterateAttributes();
               while (iter.hasNext())
               {
                   IWDAttributeInfo attrInfo = (IWDAttributeInfo) iter.next();
                   String attrName = attrInfo.getName();

                   selEl.setAttributeValue(attrName, repEl.getAttributeValue(attrName));
                   copyFinalVisibleSetting(repEl, selEl);
               }

               
               nodeSelection.addElement(pos, selEl);
               
                // Copy the extensibility node
                copyNode(repEl,COLUMN_REPOSITORY_EXTENSIBILITY_NODE,selEl,COLUMN_SELECTION_EXTENSIBILITY_NODE );
               
               
               // Removed only after copyNode has read the repository element's child node.
               nodeRepository.removeElement(repEl);
           }
       }
       size = nodeRepository.size();
       if (size > 0)
       {
           // Keeps the repository lead selection at the same index, clamped to the last row.
           if (repPos >= size)
               repPos = size-1;
           nodeRepository.setLeadSelection(repPos);
       }
   }
       
   /**
    * Moves selected nodes to the top
    */
   public static final void moveTop(IWDNode node)
   {
       int size = node.size();
       if (node.getLeadSelection() >= 0)
       {
           node.setSelected(node.getLeadSelection(), true);
       }

       int no = 0;
       for (int i=0; i<size; i++)
       {
           if (node.isMultiSelected(i))
           {
               // The n-th selected row found goes to index n; a forward walk keeps the order.
               node.moveElement(i, no);
               no++;
           }
       }
   }

   /**
    * Moves selected nodes one position up
    */
   public static final void moveUp(IWDNode node)
   {
       int size = node.size();
       if (node.getLeadSelection() >= 0)
       {
           node.setSelected(node.getLeadSelection(), true);
       }
       // If the first row is selected the whole move is skipped, so the selected rows keep their
       // relative spacing.
       if (size == 0 || node.isMultiSelected(0))
           return;

       // Walks upward so a row just moved to i-1 is not visited again.
       for (int i=1; i<size; i++)
       {
           if (node.isMultiSelected(i))
               node.moveElement(i, (i-1));
       }
   }
 
    /**
    * Copies the visible(final) setting
    * @param sourceElem source node element
    * @param targetElem target node element
    *
    */
   private static final void copyFinalVisibleSetting(IWDNodeElement sourceElem, IWDNodeElement targetElem)
   {
      
        // Copies only if both nodes declare the attribute; the value must be a Boolean.
        if( exists(sourceElem, COLUMN_VISIBLE_FINAL_ATTRIBUTE) &&  exists(targetElem,COLUMN_VISIBLE_FINAL_ATTRIBUTE))
        {
                Boolean isFinal = (Boolean) sourceElem.getAttributeValue(COLUMN_VISIBLE_FINAL_ATTRIBUTE);
                targetElem.setAttributeValue(COLUMN_VISIBLE_FINAL_ATTRIBUTE, isFinal);
        }
   }
   
   /**
    * Checks whether the node of an element has a given attribute
    * @param elem the node element
    * @param attributeName name of the attribute
    * @return whether or not the attribute 'attributeName' exists in the node of element 'elem'
    * 
    */
    private static final boolean exists(IWDNodeElement elem, String attributeName)
    {
      // A null element, name or node counts as "attribute absent".
      if ( elem == null || attributeName == null ) return false;

      IWDNode node = elem.node();
      if ( node == null ) return false;
      
      IWDNodeInfo nodeInfo = node.getNodeInfo();     	
      return nodeInfo.getAttribute(attributeName) != null;   
      
    }
    
    /**
    * Copy source node element to target element
    *
    * @param sourceElem The source element
    * @param sourceNodeName Name of the source node
    * @param targetElem target node element
    * @param targetNodeName Name of the target node
    */  
    private static final void copyNode(IWDNodeElement sourceElem, String sourceNodeName, IWDNodeElement targetElem, String targetNodeName)
    {
        
        try
        {
           
              // The child node is looked up by the element's current index, so both elements must
              // be in their nodes here.
              IWDNode sourceNode = sourceElem.node().getChildNode(sourceNodeName, sourceElem.index());
              IWDNodeInfo sourceNodeInfo = sourceNode.getNodeInfo(); 
              IWDNode targetNode = targetElem.node().getChildNode(targetNodeName, targetElem.index());
              
              IWDNodeElement sourceChildElem = sourceNode.getCurrentElement();
              IWDNodeElement targetChildElem = targetNode.getCurrentElement();
             
              
              // create the target child element if there is none
              if ( targetChildElem == null)
              {
                // Values are copied into the target child node's current element, which is created
                // when the node has none.
                targetChildElem = targetNode.createAndAddElement();  
              }
                   
               // Copy values
              Iterator<? extends IWDAttributeInfo> attrIt = sourceNodeInfo.iterateAttributes();
              while (attrIt.hasNext())
              {
                  IWDAttributeInfo attrInfo = attrIt.next();
                  targetChildElem.setAttributeValue(attrInfo.getName(), sourceChildElem.getAttributeValue(attrInfo.getName()));
              }
         
         }
         catch (RuntimeException re)
         {
             // Do nothing; assume extensibility is not used for the selected column
         }
         catch (Exception e)
         {
             // Do nothing; assume extensibility is not used for the selected column         
         }
       
    }

 }
