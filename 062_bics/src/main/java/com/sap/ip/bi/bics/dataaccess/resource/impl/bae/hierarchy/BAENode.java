/*
 * Represents one node of a hierarchy as a characteristic member. It is built either from a key and
 * text or from a SQL result row that supplies the LEVEL, IS_LEAF, NEW_PARENT and RESULT_NODE
 * columns. Children are loaded lazily: getChildren asks the owning hierarchy to read them, then
 * returns the list built through addChild, or an empty list if none was built. The parent is also
 * resolved on first request, from the stored parent key through a node type lookup, and then
 * cached. getSubtree flattens all descendants into one list.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.hierarchy;

import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderLevel;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNodeType;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAECharacteristic;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAECharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAEInfoObjectMember;
import com.sap.ip.bi.bics.service.connection.bae.IBAESqlResultSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Always reports MemberType.HIERARCHY_NODE, and its level is looked up from the owning hierarchy
 * by number.
 */
public class BAENode extends BAECharacteristicMember implements IProviderNode {

	/**
	 * May be null, in which case getName falls back to the unique key in the hierarchy.
	 */
	private final String nodeId;
	private BAENode parent;
	private final boolean isLeaf;
	/**
	 * Stays null until the first addChild call, so null means nothing has been added yet.
	 */
	private List<BAEInfoObjectMember> children;
	private final BAELevel level;
	private IProviderNodeType nodeType;
	protected BAEHierarchy hierarchy;
	private int childrenlevelRead; // level until which the children have been read
	private final boolean isArtificial;
	private boolean hasArtificialChild;

	/**
	 * Builds a node without a result row; its level is always the hierarchy's level 0 and it is
	 * never a leaf.
	 */
	public BAENode(BAEHierarchy hierarchy, BAECharacteristic characteristic,String nodeId, String nodeText) {
		super(characteristic, nodeId, nodeText);
		this.nodeId = nodeId;
		this.isLeaf = false;
		this.infoObject = characteristic;
		this.hierarchy = hierarchy;
		this.level = (BAELevel) this.hierarchy.getLevel(0);
		this.type = MemberType.HIERARCHY_NODE;
		this.isArtificial = false;
	}

	public BAENode(IBAESqlResultSet rs, BAEHierarchy hierarchy, BAECharacteristic infoObject){
		this(rs, hierarchy, infoObject, false); 
	}
	
	public BAENode(IBAESqlResultSet rs, BAEHierarchy hierarchy, BAECharacteristic infoObject, boolean isArtificial){
		super(rs, infoObject);
		this.isArtificial = isArtificial;
		// The node id comes from the characteristic's key column in the dimension, not from a
		// fixed column name.
		String nodeId = rs.getString(infoObject.getKeyColumnNameInDimension());
		int levelNumber = rs.getInt("LEVEL");
		String isLeaf = rs.getString("IS_LEAF");
		this.nodeId = nodeId;
		// Only the string "1" marks a leaf; any other value gives a non-leaf, and a null IS_LEAF
		// value would throw a NullPointerException here.
		this.isLeaf = isLeaf.equals("1");
		this.parentKey = rs.getString("NEW_PARENT");
		this.infoObject = infoObject;
		this.hierarchy = hierarchy;
		this.level = (BAELevel) this.hierarchy.getLevel(levelNumber);
		this.type = MemberType.HIERARCHY_NODE;
		// RESULT_NODE serves as the unique key used by getName's fallback and by lookups by unique
		// key.
		this.uniqueKeyInHierarchy = rs.getString("RESULT_NODE");
	}

	public BAENode(IBAESqlResultSet rs, BAEHierarchy hierarchy, BAECharacteristic infoObject, String keyColumnName, String keyColumnName2, String textColumnName) {
		super(infoObject, keyColumnName, keyColumnName2, textColumnName);
		// Level, leaf flag, parent key and unique key are read from the row exactly as in the
		// other row-based constructor.
		int levelNumber = rs.getInt("LEVEL");
		String isLeaf = rs.getString("IS_LEAF");
		this.nodeId = keyColumnName;
		this.isLeaf = isLeaf.equals("1");
		this.parentKey = rs.getString("NEW_PARENT");
		this.infoObject = infoObject;
		this.hierarchy = hierarchy;
		this.level = (BAELevel) this.hierarchy.getLevel(levelNumber);
		this.type = MemberType.HIERARCHY_NODE;
		this.uniqueKeyInHierarchy = rs.getString("RESULT_NODE");
		this.isArtificial = false;
	}

	/**
	 * Reads one level of children only while the list is null; once any child has been added,
	 * later calls return the cached list without reading again.
	 */
	public List<BAEInfoObjectMember> getChildren() {
		if (children == null) {
			hierarchy.readChildren(this, 1);
			if (children == null)
				return Collections.<BAEInfoObjectMember> emptyList();
		}
		return children;
	}

	/**
	 * Unlike getChildren(), this calls readChildren on every call for a non-leaf, with the given
	 * drill depth; leaves return an empty list without any read.
	 */
	public List<BAEInfoObjectMember> getChildren(int drillLevel) {
		if (isLeaf) {
			return Collections.<BAEInfoObjectMember> emptyList();
		} else {
			hierarchy.readChildren(this, drillLevel);
			if (children == null) {
				return Collections.<BAEInfoObjectMember> emptyList();
			}
			return children;
		}
	}

	public IProviderLevel getLevel() {
		return level;
	}

	public IProviderNodeType getNodeType() {
		return nodeType;
	}

	/**
	 * In a level-based hierarchy the parent's node type is named after the parent level's text.
	 * For example, a node on level 2 whose level 1 is labelled "Region" looks up the "Region" node
	 * type, while a parent on level 0 labelled "All" uses 0HIER_NODE. Otherwise this node's own
	 * node type is used. The result is cached.
	 */
	public IProviderNode getParent() {
		if (parent == null && hasParent()) {
			BAENodeType nodeType = null;
			if (this.hierarchy.isLevelBased()) {
				int parentLevelNumber = this.getLevelInHierarchy() - 1;
				String levelText = this.hierarchy.getLevel(parentLevelNumber).getLevelText();
				String levelAttribute;
				if(parentLevelNumber==0 && "All".equals(levelText)){
					levelAttribute = "0HIER_NODE";
				}
				else{
					levelAttribute = levelText;
				}
				nodeType = (BAENodeType) this.hierarchy.getNodeType(levelAttribute);
			} else {
				nodeType = (BAENodeType) this.getNodeType();
			}
			IProviderInfoObjectMember member = nodeType.getMember(this.parentKey);
			// The parent key must resolve to a node member; any other member type is rejected with
			// IllegalStateException.
			if (!member.getType().isNode())
				throw new IllegalStateException();
			this.parent = (BAENode) member;
		}
		return parent;
	}

	public boolean hasParent() {
		// A null or empty parent key means the node is a root.
		return this.parentKey != null && this.parentKey.length() > 0;
	}

	public boolean isLeaf() {
		return isLeaf;
	}

	@Override
	public Date getDate() {
		throw new UnsupportedOperationException();
	}

	@Override
	public double getDouble() {
		throw new UnsupportedOperationException();
	}

	@Override
	public IProviderInfoObject getInfoObject() {
		return hierarchy.getCharacteristic();
	}

	@Override
	public int getInt() {
		throw new UnsupportedOperationException();
	}

	@Override
	public long getTimeSpan() {
		throw new UnsupportedOperationException();
	}

	@Override
	public MemberType getType() {
		return type;
	}

	@Override
	public String getAlternativeName() {
		throw new UnsupportedOperationException();
	}

	@Override
	public String getName() {
		if(nodeId != null) {
			return nodeId;
		} else {
			return uniqueKeyInHierarchy;
		}
	}
	
	public boolean isArtificial(){
		return this.isArtificial;
	}

	@Override
	public String getText() {
		return super.getText();
	}

	@Override
	public boolean hasAlternativeName() {
		return super.hasAlternativeName();
	}

	protected MemberType getMemberType() {
		return MemberType.HIERARCHY_NODE;
	}

	public void setNodeType(IProviderNodeType nodeType) {
		this.nodeType = nodeType;
	}

	public void addChild(BAEInfoObjectMember element) {
		// Creates the list lazily, which ends the null state that getChildren() treats as "not yet
		// read".
		if (children == null)
			children = new ArrayList<BAEInfoObjectMember>();
		// avoids that the same node is added several times
		if (!children.contains(element))
			children.add(element);
	}

	public void setParent(BAENode parent) {
		this.parent = parent;
	}

	@Override
	public int getLevelInHierarchy() {
		return this.getLevel().getLevelNumber();
	}

	public BAEHierarchy getHierarchy() {
		return hierarchy;
	}

	public List<BAEInfoObjectMember> getSubtree()
	{
	  return getSubtree(null);
	}

	/**
	 * Passing null starts a top-level call, which reads children down to the hierarchy's maximum
	 * level in one request. Recursive calls pass each child's getChildren() list, which only reads
	 * one more level if that child has nothing cached. The output is pre-order: for child node A
	 * with children A1 and A2, followed by leaf B, it gives A, A1, A2, B.
	 */
	private List<BAEInfoObjectMember> getSubtree(List<BAEInfoObjectMember> children)
	{
	  List<BAEInfoObjectMember> subtree = new ArrayList<BAEInfoObjectMember>();

	  if (children == null) {
	    int levelNumber = hierarchy.getMaximumLevel().getLevelNumber();
	    children = this.getChildren(levelNumber);
	  }

	  for (BAEInfoObjectMember child : children) {
	    subtree.add(child);
	    if (child.getType().isNode()) {
	      BAENode childNode = (BAENode)child;
	      List<BAEInfoObjectMember> childrenOfChild = childNode.getChildren();
	      subtree.addAll(childNode.getSubtree(childrenOfChild));
	    }
	  }

	  return subtree;
	}
	
	/**
	 * Only stored here, for readers of getChildrenlevelRead.
	 */
	public void setChildrenLevelRead(int childrenlevelRead) {
		this.childrenlevelRead = childrenlevelRead;
	}

	public int getChildrenlevelRead() {
		return childrenlevelRead;
	}

	@Override
	public IProviderAttributeMember getAttributeMember(IProviderAttribute attribute) {
		// No attribute members are provided for nodes; every attribute gives null.
		return null;
	}

	@Override
	public String getUniqueKeyInHierarchy() {
		return this.uniqueKeyInHierarchy;
	}
	
	/**
	 * Stored only; this class never sets the flag itself.
	 */
	public void setHasArtificialChilds(boolean hasArtificialChilds) {
		hasArtificialChild = hasArtificialChilds;		
	}

	public boolean hasArtificialChilds() {
		return hasArtificialChild;
	}
}
