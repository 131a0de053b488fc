/*
 * Copies the child node structure of one Web Dynpro context node info into another, depth first. A
 * child is added to the target only when the target has no child of that name. Each added child is
 * mapped onto its source child, takes its attributes from its data node and is then recursed into.
 * Target children that already exist are neither changed nor descended into.
 */
package com.sap.ip.bi.alv.common;

import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.context.ContextException;

import java.util.Iterator;

public class AttributeMapperUtils
{

  public static void copyDataNode(IWDNodeInfo fromNodeInfo, IWDNodeInfo toNodeInfo)
  {
    IWDNodeInfo fromChild = null;
    IWDNodeInfo toChild   = null;

    String hierName = null;

    Iterator iter = fromNodeInfo.iterateChildren();
    while (iter.hasNext())
    {
      try
      {
        fromChild   = (IWDNodeInfo) iter.next();
        if(toNodeInfo.getChild(fromChild.getName()) == null)
        {
          toChild = toNodeInfo.addMappedChild(fromChild.getName(), 
                                            null, 
                                            fromChild.getSelectionCardinality(),
                                            null,
                                            true,
                                            true);

          toChild.setMapping(fromChild, false);
          toChild.addAttributesFromDataNode();

          copyDataNode(fromChild, toChild);
        }
      }
      catch (ContextException ex)
      {

      }
    }
    // Runs after the loop, so the target node itself also gets its data node attributes, even when
    // the source has no children.
    toNodeInfo.addAttributesFromDataNode();


  }
}
