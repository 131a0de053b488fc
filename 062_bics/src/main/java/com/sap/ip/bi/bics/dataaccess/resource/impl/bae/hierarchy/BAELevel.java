/*
 * Holds one hierarchy level: its number, its text and the hierarchy it belongs to, plus a node
 * list that callers fill through addNode and read through getNodes.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.hierarchy;

import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderLevel;

import java.util.ArrayList;
import java.util.List;

public class BAELevel implements IProviderLevel {
  IProviderHierarchy hierarchy;
  String name;
  int level;
  List<BAENode> nodes;

  public BAELevel(int level, String levelName, IProviderHierarchy hierarchy) {
    this.hierarchy = hierarchy;
    this.name = levelName;
    this.level = level;
    this.nodes = new ArrayList<BAENode>();
  }

  public IProviderHierarchy getHierarchy() {
    return hierarchy;
  }

  public int getLevelNumber() {
    return level;
  }

  public String getLevelText() {
    return name;
  }

  /**
   * Returns the live list, so nodes added later appear in it.
   */
  public List getNodes() {
    return nodes;
  }
  
  public void addNode(BAENode node){
	nodes.add(node);
  }

}
