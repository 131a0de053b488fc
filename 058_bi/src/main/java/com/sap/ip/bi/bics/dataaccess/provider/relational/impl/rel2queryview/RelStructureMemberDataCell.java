/*
 * Models one keyfigure both as a member of the keyfigure structure and as the data cell that
 * describes its values. Name, text and value type come from the keyfigure's value field; decimal
 * places, scaling, the currency/unit field and the aggregation mode come from optional keyfigure
 * interfaces when they are implemented, with defaults otherwise. extract builds RelRsDataCell
 * objects from records using the structure's shared currency unit container. While collection is
 * switched on through setCollectLastExtractedObjects, each created cell is also kept in a set that
 * resetLastExtractedObjects empties. The typed value getters getInt, getDouble, getDate and
 * getTimeSpan all throw.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.base.constants.DataCell;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.IProviderMetaObject;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvDataCell;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvStructure;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvStructureMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvDataCellBaseValueDetails;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvDataCellDetails;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IField;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IRecords;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.resultset.RelRsDataCell;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.IRecordsDirectAccessSupport;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.memberaccess.IRelationalMember;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.rolesupport.IKeyfigure;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.rolesupport.IKeyfigureAggregationSupport;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.rolesupport.IKeyfigureDetails;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderPresentationMemberSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Implements the IProviderQvStructureMember interface for one keyfigure of
 * the provider.
 */
public class RelStructureMemberDataCell implements IProviderQvStructureMember, IProviderQvDataCell,
		IProviderQvDataCellDetails, IRecordExtractor, IProviderPresentationMemberSupport, IRelInfoObjectMemberBase,
		IProviderQvDataCellBaseValueDetails
{
	private final RelStructure structure;
	private final IKeyfigure keyfigure;
	/**
	 * Decimal places and scaling are fixed in the constructor; without IKeyfigureDetails the
	 * scaling factor stays 0.
	 */
	private int defaultDecimalPlaces;
	private int defaultScalingFactor;
	private final int index;
	private final int recordStorageContentId;
	/**
	 * The flag guards both accessors of the set; the set itself is created lazily.
	 */
	private boolean collectionOfExtractedObjectsActive;
	private HashSet<RelRsDataCell> lastExtractedObjects;
	/**
	 * Holds the value field first, followed by the currency/unit field when the keyfigure has one,
	 * so it has one or two entries.
	 */
	private final List<IField> relatedFields;
	private final DataCell.AggregationMode aggregationMode;

	RelStructureMemberDataCell(RelStructure structure, IKeyfigure keyfigure, int index, int recordStorageContentId)
	{
		this.structure = structure;
		this.keyfigure = keyfigure;
		this.index = index;
		this.recordStorageContentId = recordStorageContentId;
		relatedFields = new ArrayList<IField>(2);
		relatedFields.add(this.keyfigure.getValueField());
		// A keyfigure with details supplies its own decimals and scaling and may add its
		// currency/unit field to the related fields.
		if (this.keyfigure instanceof IKeyfigureDetails)
		{
			IKeyfigureDetails details = (IKeyfigureDetails) this.keyfigure;
			defaultDecimalPlaces = details.getDefaultDecimalPlaces();
			defaultScalingFactor = details.getDefaultScalingFactor();
			if (details.hasCurrencyUnitField())
				relatedFields.add(details.getCurrencyUnitField());
		}
		else
		{
			// Without details the value type picks the decimals: DOUBLE gives 2, PERCENT gives 3,
			// any other type keeps 0.
			ValueType vt = this.keyfigure.getValueField().getValueType();
			if (vt == ValueType.DOUBLE)
				defaultDecimalPlaces = 2;
			else if (vt == ValueType.PERCENT)
				defaultDecimalPlaces = 3;
		}
		// Keyfigures without aggregation support are summed.
		if (keyfigure instanceof IKeyfigureAggregationSupport)
			aggregationMode = ((IKeyfigureAggregationSupport) keyfigure).getAggregationMode();
		else
			aggregationMode = DataCell.AggregationMode.SUM;
	}

	public ValueType getValueType()
	{
		return keyfigure.getValueField().getValueType();
	}

	public int getRecordStorageContentId()
	{
		return recordStorageContentId;
	}

	/**
	 * Returns the internal list itself, not a copy.
	 */
	final Collection<IField> getRelatedFields()
	{
		return relatedFields;
	}

	public int getIndex()
	{
		return index;
	}

	public MemberType getType()
	{
		return MemberType.MEMBER;
	}

	public int getInt()
	{
		throw (new UnsupportedOperationException());
	}

	public double getDouble()
	{
		// exception gets thrown here
		throw (new UnsupportedOperationException());
	}

	public Date getDate()
	{
		throw (new UnsupportedOperationException());
	}

	public long getTimeSpan()
	{
		throw (new UnsupportedOperationException());
	}

	public RelStructure getInfoObject()
	{
		return structure;
	}

	public String getName()
	{
		return keyfigure.getValueField().getName();
	}

	public boolean hasAlternativeName()
	{
		return keyfigure.getValueField().hasAlternativeName();
	}

	public String getAlternativeName()
	{
		return keyfigure.getValueField().getAlternativeName();
	}

	public String getText()
	{
		return keyfigure.getValueField().getText();
	}

	/**
	 * Returns itself whatever structure is passed in.
	 */
	public IProviderQvStructureMember getStructureMember(IProviderQvStructure structure)
	{
		return this;
	}

	public int getDefaultDecimalPlaces()
	{
		return defaultDecimalPlaces;
	}

	public int getDefaultScalingFactor()
	{
		return defaultScalingFactor;
	}

	public boolean hasSelection()
	{
		return false;
	}

	public IProviderSelection getSelection()
	{
		return null;
	}

	/**
	 * This pair reports no keyfigure; the wrapped keyfigure is reached through
	 * getProviderKeyFigure.
	 */
	public boolean hasKeyfigure()
	{
		return false;
	}

	public IProviderMetaObject getKeyfigure()
	{
		return null;
	}

	public String toString()
	{
		return getText() + " (" + getName() + ")";
	}

	/**
	 * With a null field collection a cell is always built; with fields {A, B} and a value field C,
	 * the result is null and nothing is collected.
	 */
	public RelRsDataCell extract(Collection<IField> fields, IRecords records)
	{
		if ((fields != null) && !fields.contains(keyfigure.getValueField()))
			return null;
		RelRsDataCell newCell = RelRsDataCell.createDataCell(records, this, structure.currencyUnitContainer);
		if (collectsLastExtractedObjects())
			getLastExtractedObjects().add(newCell);
		return newCell;
	}

	/**
	 * Casts records to IRecords, so an object implementing only IRecordsDirectAccessSupport throws
	 * ClassCastException.
	 */
	public Object extract(Collection<IField> fields, IRecordsDirectAccessSupport records)
	{
		return (extract(fields, (IRecords) records));
	}

	/**
	 * Throws unless collection is on; the first call creates the set and later calls clear it.
	 */
	public void resetLastExtractedObjects()
	{
		if (!collectionOfExtractedObjectsActive)
			throw (new UnsupportedOperationException());
		if (lastExtractedObjects == null)
			lastExtractedObjects = new HashSet<RelRsDataCell>();
		else
			lastExtractedObjects.clear();
	}

	/**
	 * Also creates the set on demand, so extract can add cells before any reset.
	 */
	public Set<RelRsDataCell> getLastExtractedObjects()
	{
		if (!collectionOfExtractedObjectsActive)
			throw (new UnsupportedOperationException());
		if (lastExtractedObjects == null)
			lastExtractedObjects = new HashSet<RelRsDataCell>();
		return lastExtractedObjects;
	}

	/**
	 * Switching collection off leaves the set in place, but both accessors then throw until it is
	 * switched on again.
	 */
	public void setCollectLastExtractedObjects(boolean collectionActive)
	{
		collectionOfExtractedObjectsActive = collectionActive;
	}

	public boolean collectsLastExtractedObjects()
	{
		return collectionOfExtractedObjectsActive;
	}

	/**
	 * Key presentations give the value field name; all others give its text. getValue with a
	 * PresentationType ignores the type.
	 */
	public String getValue(Presentation presentation)
	{
		if (presentation.isKeyPresentation())
			return getName();
		else
			return getText();
	}

	public String getValue(Presentation presentation, PresentationType ptype)
	{
		return getValue(presentation);
	}

	/**
	 * The field name serves as the provider key, matching the key presentation.
	 */
	public Object getProviderObjectKey()
	{
		return getName();
	}

	public IRelationalMember getProviderMember()
	{
		return null;
	}

	public boolean supportsBaseValueType()
	{
		return true;
	}

	public ValueType getBaseValueType()
	{
		return keyfigure.getValueField().getValueType();
	}

	public boolean supportsBaseValueCurrencyUnitAwareness()
	{
		return true;
	}

	/**
	 * Currency awareness and unit awareness both answer from the same currency/unit field check,
	 * so a keyfigure with that field reports true for both.
	 */
	public boolean isBaseValueCurrencyAware()
	{
		if (keyfigure instanceof IKeyfigureDetails)
		{
			IKeyfigureDetails details = (IKeyfigureDetails) keyfigure;
			return details.hasCurrencyUnitField();
		}
		return false;
	}

	public boolean isBaseValueUnitAware()
	{
		if (keyfigure instanceof IKeyfigureDetails)
		{
			IKeyfigureDetails details = (IKeyfigureDetails) keyfigure;
			return details.hasCurrencyUnitField();
		}
		return false;
	}

	public IKeyfigure getProviderKeyFigure()
	{
		return keyfigure;
	}

	public DataCell.AggregationMode getAggregationMode()
	{
		return aggregationMode;
	}
}
