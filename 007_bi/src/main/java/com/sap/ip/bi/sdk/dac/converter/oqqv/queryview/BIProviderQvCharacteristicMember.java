/*
 * Represents one member of a result-set axis tuple as a hierarchy node, located by three indexes:
 * the axis, the tuple on that axis and the element within the tuple. Each data read goes through
 * getCursor, which positions the data set's axis cursor on the tuple and takes the dimension
 * cursor at the element index. The constructor looks up the characteristic name at the same
 * element position on the query view axis and hands it, with that cursor, to the node's Init.
 * Level and parent/child flags are filled lazily, and the children check always ensures the level
 * first.
 */
package com.sap.ip.bi.sdk.dac.converter.oqqv.queryview;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvAxis;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeContainerMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderHierarchySupport;
import com.sap.ip.bi.sdk.dac.connector.olap.BITreeOperator;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIProviderLoggingService;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIRuntimeException;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIRuntimeExceptionBadArguments;
import com.sap.ip.bi.sdk.dac.converter.oqqv.queryview.resultset.BIProviderResultSet;
import com.sap.ip.bi.sdk.dac.converter.oqqv.selector.BIProviderAttributeMember;
import com.sap.ip.bi.sdk.dac.converter.oqqv.selector.hierarchy.BIProviderNode;
import com.sap.ip.bi.sdk.dac.converter.oqqv.util.BIMetadata;
import com.sap.ip.bi.sdk.dac.result.IBIAxisCursor;
import com.sap.ip.bi.sdk.dac.result.IBICursorColumn;
import com.sap.ip.bi.sdk.dac.result.IBIDimensionAttributeCursor;
import com.sap.ip.bi.sdk.dac.result.IBIDimensionCursor;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

import org.omg.cwm.analysis.olap.Dimension;

public class BIProviderQvCharacteristicMember extends BIProviderNode implements IProviderAttributeContainerMember {

	/**
	 * Stores the trace location.
	 */
	private static final BIProviderLoggingService traceLocation = BIProviderLoggingService.getLocation(BIProviderQvCharacteristicMember.class);

	/**
	 * Shared result-set context: dataSet supplies the cursors and info supplies the query view and
	 * metadata.
	 */
	protected final BIProviderResultSet.ResultSetInfo rsInfo;

	/**
	 * Raw data-set axis index; it is used as is for getAxisCursor but passed through
	 * convertAxisIdx before it is used on the query view.
	 */
	protected final int axisIndex;

	/**
	 * Zero-based tuple position; getCursor adds one because absolute positioning counts from 1, so
	 * tuple 0 is row 1.
	 */
	protected final int tupleIndex;

	/**
	 * Selects both the characteristic in the axis list and the dimension cursor in the tuple, so
	 * both lists must be in the same order.
	 */
	protected final int elementIndex;

	/**
	 * Set once assertChildrenInfo has read the SELF node, so the parent and leaf flags are read
	 * only once.
	 */
	private boolean childrenInfoInitialized;

	public BIProviderQvCharacteristicMember(BIProviderResultSet.ResultSetInfo rsInfo, int axisIdx, int tupleIdx, int elementIdx) {
		super(rsInfo.info);
		try {
			traceLocation.entering("BIProviderQvCharacteristicMember(ResultSetInfo rsInfo, int axisIndex, int tupleIndex, int elementIndex)", new Object[] {
					rsInfo, new Integer(axisIdx), new Integer(tupleIdx), new Integer(elementIdx) });

			// The fields must be set before the lookup below, because getCursor reads rsInfo,
			// axisIndex, tupleIndex and elementIndex.
			this.rsInfo = rsInfo;
			axisIndex = axisIdx;
			tupleIndex = tupleIdx;
			elementIndex = elementIdx;
			// getCursor declares SQLException, so it is wrapped here as a BIRuntimeException.
			try {
				/* convert axisIndex */
				/* get the object retured which implements IProviderQvAxis */
				IProviderQvAxis axis = rsInfo.info.write.queryView.getAxis(this.rsInfo.convertAxisIdx(axisIndex));
				/* get characteristics which the axis has */
				List characteristic = axis.getCharacteristics();
				/* get the characteristic wrt elementIndex */
				IProviderQvCharacteristic objSearched = (IProviderQvCharacteristic) characteristic.get(elementIndex);
				/* get the name of characteristic */
				String name = objSearched.getName();

				/*
				 * Initialize the super class with name and dimension cursor
				 */
				super.Init(name, getCursor());

			} catch (SQLException sqle) {
				throw new BIRuntimeException(sqle);
			}
		} finally {
			traceLocation.exiting();
		}
	}

	public MemberType getType() {
		try {
			traceLocation.entering("getType()");

			try {
				// A tuple flagged as a result position is a totals row and reports RESULT; every
				// other tuple is a hierarchy node.
				if (getCursor().isResultPosition()) {
					return MemberType.RESULT;
				}
			} catch (SQLException exc) {
				throw new BIRuntimeException(exc);
			}
			return MemberType.HIERARCHY_NODE;
		} finally {
			traceLocation.exiting();
		}
	}

	public IProviderAttributeMember getAttributeMember(IProviderAttribute attribute) {
		try {
			traceLocation.entering("getAttributeMember(IProviderAttribute attribute)", new Object[] { attribute });

			/*
			 * Check cursor for given attribute. If the attribute can be found,
			 * return an AttributeMember object.
			 */
			try {
				// The value is taken from two sources in turn: the VALUE column of a dimension
				// attribute cursor whose name matches the attribute text, and otherwise a column
				// of the dimension cursor named after that text.
				IBIDimensionAttributeCursor dimenAttrCursor = getAttributeCursor(attribute.getText());
				String value = null;
				if (dimenAttrCursor != null) {
					value = dimenAttrCursor.getString(IBICursorColumn.VALUE.toString());
				}
				// findColumn returns -1 when there is no such column; SQL errors in this fallback
				// are ignored, so the value simply stays null.
				try {
					/* get attribute from cursor */
					if (value == null && getCursor().findColumn(attribute.getText()) != -1) {
						value = getCursor().getString(attribute.getText());
					}
				} catch (SQLException ignore) {
					// Any exceptions thrown here are just ignored.
				}
				if (value != null) {
					// The attribute id comes from the dimension metadata found under this member's
					// name, not from the cursor.
					Dimension dimension = BIMetadata.getDimension(getName(), info);
					String attributeId = BIMetadata.getAttributeId(dimension, attribute.getText());
					return new BIProviderAttributeMember(attributeId, value, attribute);
				}

			} catch (SQLException sqle) {
				throw new BIRuntimeException(sqle);
			}
		} finally {
			traceLocation.exiting();
		}
		// Reached only when neither source gave a value, because the successful path returns from
		// inside the try.
		throw new BIRuntimeExceptionBadArguments();
	}

	public IProviderInfoObject getInfoObject() {
		try {
			traceLocation.entering("getInfoObject()");

			/* get the is name of Dimension */
			Dimension dimen = BIMetadata.getDimension(getName(), info);
			/* Get the IProviderCharacteristic dimension object */
			return BIProviderQvCharacteristic.getInstance(info, dimen);
		} finally {
			traceLocation.exiting();
		}
	}

	/**
	 * Each call moves the axis cursor from the data set to this member's tuple, so the dimension
	 * cursor returned reflects that row only until the axis cursor is moved again.
	 */
	public IBIDimensionCursor getCursor() throws SQLException {
		try {
			traceLocation.entering("getCursor()");
			IBIDimensionCursor diminsen = null;
			try {
				/* Get the axiscursor from dataSet */
				IBIAxisCursor axis = rsInfo.dataSet.getAxisCursor(axisIndex);
				/* move to abs value */
				axis.absolute(tupleIndex + 1);
				/* Get the dimension cursor wrt elementIndex */
				diminsen = (IBIDimensionCursor) axis.getDimensionCursor().get(elementIndex);
				return diminsen;
			} catch (SQLException sqle) {
				throw new BIRuntimeException(sqle);
			}
		} finally {
			traceLocation.exiting();
		}
	}

	/**
	 * Linear search by exact name; returns null when no attribute cursor matches, and callers must
	 * treat that as absent.
	 */
	public IBIDimensionAttributeCursor getAttributeCursor(String attrText) throws SQLException {
		try {
			traceLocation.entering("getAttributeCursor(String attributeText)", new Object[] { attrText });

			IBIDimensionCursor dimenCursor = this.getCursor();
			List dimenAttrCursor = dimenCursor.getDimensionAttributeCursor();
			Iterator iter = dimenAttrCursor.iterator();
			while (iter.hasNext()) {
				IBIDimensionAttributeCursor attrCurs = (IBIDimensionAttributeCursor) iter.next();
				if (attrCurs.getName().equals(attrText)) {
					return attrCurs;
				}
			}
			return null;
		} finally {
			traceLocation.exiting();
		}
	}

	/**
	 * Requires the info object to be both an IProviderCharacteristic and an
	 * IProviderHierarchySupport; the level is extracted only while it is still null.
	 */
	protected void assertLevelInfo() {
		try {
			if (level == null) {

				/* fetch characteristic */
				IProviderCharacteristic characteristic = (IProviderCharacteristic) getInfoObject();

				IBIDimensionCursor cursor = getCursor();

				extractLevel(cursor, ((IProviderHierarchySupport) characteristic).getHierarchy());
			}
		} catch (SQLException sqle) {
			throw new BIRuntimeException(sqle);
		}
	}

	/**
	 * The level must exist before readNodes, which is why it is ensured first; an empty SELF
	 * result is treated as a bad argument.
	 */
	protected void assertChildrenInfo() {
		assertLevelInfo();

		if (!childrenInfoInitialized) {
			List<IObject> list = readNodes(BITreeOperator.SELF);
			if (list.isEmpty()) {
				throw new BIRuntimeExceptionBadArguments();
			}
			BIProviderNode node = (BIProviderNode) (list.get(0));
			setHasParent(node.hasParent());
			setHasChildren(!node.isLeaf());
			childrenInfoInitialized = true;
		}
	}
}
