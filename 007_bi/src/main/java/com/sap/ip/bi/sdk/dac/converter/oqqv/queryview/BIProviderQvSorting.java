package com.sap.ip.bi.sdk.dac.converter.oqqv.queryview;

import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Sorting;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.base.IProviderCapability;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.IProviderMdCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvDataCell;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvSorting;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.ProviderQvSortingCapability;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.ProviderSortingCapability;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNodeType;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIProviderCapability;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIProviderLoggingService;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIRuntimeExceptionBadArguments;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The ProviderQvSorting class is used to sort a result set of a query view by the values of the data cell.
 * 
 */
public class BIProviderQvSorting implements IProviderQvSorting {

	/**
	 * Stores the trace location for the SDK.
	 */
	private static final BIProviderLoggingService traceLocation = BIProviderLoggingService.getLocation(BIProviderQvSorting.class);

	/**
	 * Is the direction descending/ascending for this sorting.
	 * 
	 */
	private Sorting.Direction direction;

	/**
	 * The type of this sorting object
	 */
	private Sorting.Type type;

	private IProviderInfoObject presentableObject = null;

	private Presentation presentation = null;

	private IProviderQvDataCell dataCell = null;

	/**
	 * The same fixed set serves every instance: value sorting is supported and attribute sorting
	 * is explicitly not. supports() and getSupportedCapabilities() answer from it.
	 */
	private static final CapabilityBase SUPPORTED[] = {

	ProviderQvSortingCapability.VALUE,

	};

	private static final CapabilityBase NOT_SUPPORTED[] = { ProviderSortingCapability.ATTRIBUTES };

	private static final IProviderCapability CAPABILITIES = new BIProviderCapability(SUPPORTED, NOT_SUPPORTED);

	/**
	 * One fixed-size list shared by all instances and returned as is by getTypes(). It does not
	 * depend on the presentable object.
	 */
	private static final List<Object> supportedTypes = Arrays
			.asList(new Object[] { Sorting.Type.MEMBERS, Sorting.Type.HIERARCHY, Sorting.Type.SELECTION, Sorting.Type.DATA_CELL_VALUE });

	protected BIProviderQvSorting(Presentation pres, IProviderInfoObject object) {
		// Sorting starts ascending. The object kind is checked in the setter, so building a
		// sorting for any other kind throws.
		direction = Sorting.Direction.ASCENDING;
		setSortByMembersPresentation(object, pres);
	}

	/**
	 * Copies only the presentation and info object. Direction goes back to ascending and the data
	 * cell is not copied.
	 */
	protected BIProviderQvSorting(IProviderQvSorting sorting) {
		this(sorting.getPresentation(), sorting.getInfoObject());
	}

	public static BIProviderQvSorting Create(IProviderInfoObject obj, Presentation presentation) {
		try {
			traceLocation.entering("Create(IProviderInfoObject presentableObject, Presentation presentation)", new Object[] { obj, presentation });
			return new BIProviderQvSorting(presentation, obj);
		} finally {
			traceLocation.exiting();
		}
	}

	/**
	 * Sets the type of this sorting object.
	 * 
	 * @param aType
	 *            A value from the Sorting.Type enum which describes the
	 *            type of this sorting object.
	 */
	protected void setType(Sorting.Type aType) {
		this.type = aType;
	}

	/**
	 * Returns the type of this sorting object.
	 * 
	 * @return A value from the Sorting.Type enum which describes the type
	 *         of this sorting object.
	 */
	public Sorting.Type getType() {
		try {
			traceLocation.entering("getType()");
			return this.type;
		} finally {
			traceLocation.exiting();
		}
	}

	/**
	 * Returns the sorting direction for this sort object.
	 * 
	 * @return A value from the Sorting.Direction enum, which indicates
	 *         whether the sorting is done ascending or descending
	 */
	public Sorting.Direction getDirection() {
		try {
			traceLocation.entering("getDirection()");
			return this.direction;
		} finally {
			traceLocation.exiting();
		}
	}

	/**
	 * Sets the sorting direction for this sort object.
	 * 
	 * @param aDirection
	 *            The aDirection parameter indicates whether a sorting should be
	 *            done ascending or descending.
	 */
	public void setDirection(Sorting.Direction aDirection) {
		try {
			traceLocation.entering("setDirection(Direction direction)", new Object[] { aDirection });
			this.direction = aDirection;
		} finally {
			traceLocation.exiting();
		}
	}

	public void set(IProviderQvDataCell aDataCell) {
		try {
			traceLocation.entering("set(IProviderQvDataCell dataCell)", new Object[] { aDataCell });
			// The presentable object and presentation stay set. Once the type is DATA_CELL_VALUE,
			// equals and hashCode look only at the data cell.
			setType(Sorting.Type.DATA_CELL_VALUE);
			this.dataCell = aDataCell;
		} finally {
			traceLocation.exiting();
		}
	}

	public IProviderQvDataCell getDataCell() {
		try {
			traceLocation.entering("getDataCell()");
			return this.dataCell;
		} finally {
			traceLocation.exiting();
		}
	}

	/*
	 * Stores the presentable object and presentation and sorts by members.
	 */
	public void setSortByMembersPresentation(IProviderInfoObject object, Presentation presentation) {
		try {
			traceLocation.entering("set(IProviderInfoObject presentableObject, Presentation presentation)", new Object[] { object, presentation });
			// Characteristics, attributes and node types all map to MEMBERS. Anything else,
			// including null, throws before any field changes, so the earlier state is kept.
			if (object instanceof IProviderMdCharacteristic) {
				this.setType(Sorting.Type.MEMBERS);
			} else if (object instanceof IProviderMdAttribute) {
				this.setType(Sorting.Type.MEMBERS);
			} else if (object instanceof IProviderNodeType) {
				this.setType(Sorting.Type.MEMBERS);
			} else {
				throw new BIRuntimeExceptionBadArguments();
			}

			presentableObject = object;
			this.presentation = presentation;
		} finally {
			traceLocation.exiting();
		}
	}

	public Presentation getPresentation() {
		try {
			traceLocation.entering("getPresentation()");
			return presentation;
		} finally {
			traceLocation.exiting();
		}
	}

	public IProviderInfoObject getInfoObject() {
		try {
			traceLocation.entering("getInfoObject()");
			return presentableObject;
		} finally {
			traceLocation.exiting();
		}
	}

	public boolean equals(Object o) {
		try {
			traceLocation.entering("equals(Object obj)", new Object[] { o });
			if (!(o instanceof IProviderQvSorting)) {
				return false;
			}
			IProviderQvSorting qvs = (IProviderQvSorting) o;
			// Type and direction must match first. After that, data cells, presentations and info
			// objects are compared by identity, not by equals. Other types fall back to object
			// identity.
			if (!getType().equals(qvs.getType()) || !getDirection().equals(qvs.getDirection())) {
				return false;
			}
			if (getType() == Sorting.Type.DATA_CELL_VALUE) {
				return getDataCell() == qvs.getDataCell();
			} else if (getType() == Sorting.Type.MEMBERS) {
				return getPresentation() == qvs.getPresentation() && getInfoObject() == qvs.getInfoObject();
			}
			return super.equals(o);
		} finally {
			traceLocation.exiting();
		}
	}

	public int hashCode() {
		try {
			traceLocation.entering("hashCode()");
			// Hashes only the field that equals compares for the type, so objects that are equal
			// also share a hash.
			if (getType() == Sorting.Type.DATA_CELL_VALUE) {
				return getDataCell().hashCode();
			} else if (getType() == Sorting.Type.MEMBERS) {
				return getInfoObject().hashCode();
			}
			return super.hashCode();
		} finally {
			traceLocation.exiting();
		}
	}

	/**
	 * Checks if this object supports a certain capability.
	 * 
	 * @param capability
	 *            the capability in question
	 * @return true if the object provides the capability, false otherwise.
	 */
	public boolean supports(CapabilityBase capability) {
		try {
			traceLocation.entering("supports(CapabilityBase capability)", new Object[] { capability });
			return CAPABILITIES.supports(capability);
		} finally {
			traceLocation.exiting();
		}
	}

	/**
	 * Get a list of all supported capabilities
	 * 
	 * @return List of supported capabilities.
	 */
	public List<CapabilityBase> getSupportedCapabilities() {
		try {
			traceLocation.entering("getSupportedCapabilities()");
			return CAPABILITIES.getSupportedCapabilities();
		} finally {
			traceLocation.exiting();
		}

	}

	public void setSortBySelection() {
		try {
			traceLocation.entering("setSortBySelection()");
		} finally {
			traceLocation.exiting();
		}

	}

	public List<BIProviderQvAttribute> getAttributes() {
		// Null when the presentable object has no attribute container.
		if (presentableObject instanceof IProviderAttributeContainer) {
			return ((IProviderAttributeContainer) presentableObject).getAttributes();
		} else {
			return null;
		}
	}

	public List<Presentation> getPresentations(IProviderInfoObject infoObject) {
		// KEY is always offered first. TEXT follows only when the members have texts, so there are
		// at most two entries.
		ArrayList<Presentation> presentations = new ArrayList<Presentation>(2);
		presentations.add(Presentation.KEY);
		if (infoObject.haveMembersText()) {
			presentations.add(Presentation.TEXT);
		}
		return presentations;
	}

	public List<Object> getTypes() {
		return supportedTypes;
	}

}
