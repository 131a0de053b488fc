/*
 * Wraps one hierarchy member, taken from a result-set row or a dimension-cursor row, as a provider
 * node. Each constructor passes the hierarchy name and the row to BIProviderNodeBase.Init, then
 * reads the level number, parent count and children cardinality columns to fix the node's level
 * and its parent and child flags. Moving to children or the parent runs a new finder query
 * restricted by dimension, level, member and tree operator, and wraps each returned row as a new
 * node. Nothing is cached, so every navigation call queries again. Date, time-span and numeric
 * accessors are unsupported.
 */
package com.sap.ip.bi.sdk.dac.converter.oqqv.selector.hierarchy;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderLevel;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNodeType;
import com.sap.ip.bi.sdk.dac.connector.olap.BITreeOperator;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIProviderLoggingService;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIRuntimeException;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIRuntimeExceptionInvalidOperation;
import com.sap.ip.bi.sdk.dac.converter.oqqv.util.BIMetadata;
import com.sap.ip.bi.sdk.dac.converter.oqqv.util.BIOqqvInfo;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember;
import com.sap.ip.bi.sdk.dac.result.IBICursorColumn;
import com.sap.ip.bi.sdk.dac.result.IBIDimensionCursor;
import com.sap.ip.bi.sdk.dac.result.IBIResultSet;
import com.sap.ip.bi.sdk.exception.BIResourceException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.omg.cwm.analysis.olap.Dimension;
import org.omg.cwm.analysis.olap.Level;

/**
 * Implementation of a provider-wrapper for nodes.
 */
public class BIProviderNode extends BIProviderNodeBase implements IProviderNode, IProviderQvCharacteristicMember {

	/** Trace location */
	private static final BIProviderLoggingService traceLocation = BIProviderLoggingService.getLocation(BIProviderNode.class);

	/**
	 * Filled from the row by extractChildrenParents; both stay false when the protected
	 * constructor is used and no setter is called.
	 */
	private boolean hasParent, hasChildren;
	/**
	 * Null until setLevel; getLevel throws BIRuntimeExceptionInvalidOperation while it is null.
	 */
	protected IProviderLevel level;

	/**
	 * Leaves level and flags unset, so a subclass must call setLevel before anything that calls
	 * getLevel.
	 */
	protected BIProviderNode(BIOqqvInfo info) {
		super(info);
	}

	/**
	 * Constructor to be used when reading nodes that are inside a Hierarchy
	 */
	public BIProviderNode(IBIResultSet rs, IProviderHierarchy hierarchy, BIOqqvInfo info) throws SQLException {
		super(info);
		try {
			traceLocation.entering("BIProviderNode(IBIResultSet rs, IProviderHierarchy hierarchy, BIOqqvInfo info)", new Object[]{ rs, hierarchy, info });
			// Init must run first, so the base holds the row data before the level and flags are
			// extracted.
			super.Init(hierarchy.getName(), rs);
			extractHierarchyData(rs, hierarchy);
		} finally {
			traceLocation.exiting();
		}
	}

	public BIProviderNode(IBIDimensionCursor dimensionCursor, IProviderHierarchy hierarchy, BIOqqvInfo info) throws SQLException {
		super(info);
		try {
			traceLocation.entering("BIProviderNode(IBIDimensionCursor dimensionCursor, IProviderHierarchy hierarchy, BIOqqvInfo info)", new Object[]{ dimensionCursor, hierarchy, info });
			super.Init(hierarchy.getName(), dimensionCursor);
			// The cursor goes through the same level and parent/child extraction as a result-set
			// row.
			extractHierarchyData(dimensionCursor, hierarchy);
		} finally {
			traceLocation.exiting();
		}
	}

	private void extractHierarchyData(IBIResultSet rs,IProviderHierarchy hierarchy) throws SQLException {
		// The level must be set before the flags are read, because extractChildrenParents calls
		// getLevel and throws while level is null.
		extractLevel(rs, hierarchy);
		extractChildrenParents(rs);	
	}
	
	protected void extractLevel(IBIResultSet rs, IProviderHierarchy hierarchy) throws SQLException{
		// The column is read as text and parsed, so a null or non-numeric value throws
		// NumberFormatException.
		int levelNumber = Integer.parseInt(rs.getString(IBICursorColumn.LEVEL_NUMBER.toString()));
		setLevel(hierarchy.getLevel(levelNumber));
	}
	
	protected void extractChildrenParents(IBIResultSet rs) throws SQLException, NumberFormatException {
		if (getLevel() == null)
		{
			throw new BIRuntimeExceptionInvalidOperation();
		}
		try{
			String strParentCount = rs.getString(IBICursorColumn.PARENT_COUNT.toString());
			// Any value other than null or "0" means the node has a parent; for example "2" gives
			// true and null gives false.
			setHasParent(strParentCount != null && !strParentCount.equals("0"));
		} catch (SQLException ee){
			// If the parent-count column cannot be read, the level number decides instead: level 0
			// gives no parent, and level 1 or higher gives a parent.
			setHasParent(getLevel().getLevelNumber()>0); //maybe need a special property to distinguish 1-based or 0-based?
		}
		String strChildrenCardinality = rs.getString(IBICursorColumn.CHILDREN_CARDINALITY.toString());
		// Any value other than "0" means the node has children, so the column must not be null
		// here.
		setHasChildren(!strChildrenCardinality.equals("0"));
	}

	protected void assertLevelInfo() {
		
		if (level == null)
		{
			throw new BIRuntimeExceptionInvalidOperation();
		}
	}
	
	protected void assertChildrenInfo() {
	}
	
	protected void setLevel(IProviderLevel level) {
		this.level = level;
	}

	protected void setHasChildren(boolean hasChildren) {
		this.hasChildren = hasChildren;
	}
	protected void setHasParent(boolean hasParent) {
		this.hasParent = hasParent;
	}

	public MemberType getType() {
		try {
			traceLocation.entering("getType()");
			return MemberType.HIERARCHY_NODE;
		} finally {
			traceLocation.exiting();
		}
	}

	/**
	 * Follows node to level (as node type) to hierarchy to owning characteristic.
	 */
	public IProviderInfoObject getInfoObject() {
		try {
			traceLocation.entering("getInfoObject()");
			IProviderHierarchy hierarchy = getNodeType().getHierarchy();
			return info.write.qvCharacteristicOwnsMdHierarchy.getCharacteristic(hierarchy);
		} finally {
			traceLocation.exiting();
		}
	}

	public IProviderLevel getLevel() {
		try {
			traceLocation.entering("getLevel()");
			assertLevelInfo();
			return level;
		} finally {
			traceLocation.exiting();
		}
	}
	
	public IProviderNodeType getNodeType() {
		try {
			traceLocation.entering("getNodeType()");
			// Relies on the level object also implementing IProviderNodeType.
			return (IProviderNodeType) getLevel();
		} finally {
			traceLocation.exiting();
		}
	}

	public boolean isLeaf() {
		try {
			traceLocation.entering("isLeaf()");
			assertChildrenInfo();
			return !hasChildren;
		} finally {
			traceLocation.exiting();
		}
	}
	
	public boolean hasParent() {
		try {
			traceLocation.entering("hasParent()");
			assertChildrenInfo();
			return hasParent;
		} finally {
			traceLocation.exiting();
		}
	}

	public List<IObject> getChildren() {
		try {
			traceLocation.entering("getChildren()");
			// Leaves skip the query and get the shared empty list.
			if (!isLeaf())
				return readNodes(BITreeOperator.CHILDREN);
			else
				return Collections.EMPTY_LIST;
		} finally {
			traceLocation.exiting();
		}
	}

	public IProviderNode getParent() {
		try {
			traceLocation.entering("getParent()");
			IProviderNode parentNode = null;
			// Queries only when a parent is expected, takes the first row returned, and yields
			// null if there is none.
			if (hasParent()){
				List<IObject> nodes = readNodes(BITreeOperator.PARENT);
				if (nodes.size() > 0)
					parentNode = (IProviderNode)nodes.get(0);
			}
			return parentNode;
		} finally {
			traceLocation.exiting();
		}
	}
	
	/**
	 * Each call builds fresh node objects from a new query, with SQL and resource failures wrapped
	 * in BIRuntimeException.
	 */
	protected List<IObject> readNodes(BITreeOperator operator) {
		List<IObject> providerMembers = new ArrayList<IObject>();
		try {
			IProviderHierarchy hierarchy = getLevel().getHierarchy();
			// The dimension is looked up by the owning characteristic's name, and the level by the
			// id of the BIProviderLevel, so this cast requires the level to be that class.
			Dimension dim = BIMetadata.getDimension(getInfoObject().getName(), info);
			Level lvl = BIMetadata.getLevel(((BIProviderLevel) getLevel()).getName(), info); 
			IBIMember member = BIMetadata.getMember(getName(), info);
			// The restriction order is dimension, level, member, then the tree operator that
			// selects children or parent.
			List<Object> restriction = Arrays.asList(new Object[]{ dim, lvl, member, operator });
			IBIResultSet rs = info.read.olap.getObjectFinder().findMemberData(restriction, null);
			while(rs.next())
				providerMembers.add(new BIProviderNode(rs, hierarchy, info));
		} catch (final SQLException e) {
			throw new BIRuntimeException(e);
		} catch (final BIResourceException e) {
			throw new BIRuntimeException(e);
		}
		return providerMembers;
	}

	public Date getDate() {
		throw new UnsupportedOperationException();
	}

	public long getTimeSpan() {
		throw new UnsupportedOperationException();
	}

	public double getDouble() {
		throw new UnsupportedOperationException();
	}

	public int getInt() {
		throw new UnsupportedOperationException();
	}

	/**
	 * drillLevel is not used; only the direct children are returned.
	 */
	public List<IObject> getChildren(int drillLevel) {
		return getChildren();
	}
	
}
