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
import com.sap.ip.bi.bics.dataaccess.provider.relational.IRecords;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.resultset.RelRsDataCell;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.rolesupport.IKeyfigure;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.rolesupport.IKeyfigureDetails;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderPresentationMemberSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A member that represents a key figure.
 */
public class RelStructureMemberDataCell implements IProviderQvStructureMember, IProviderQvDataCell, IProviderQvDataCellDetails, 
                                                   IRecordExtractor, IProviderPresentationMemberSupport, IRelInfoObjectMemberBase, IProviderQvDataCellBaseValueDetails {
    /** The structure that contains this member. */
	private final RelStructure structure;

    /** The key figure represented by this instance. */
	private final IKeyfigure keyfigure;

    /** The default decimals. */
    private int defaultDecimalPlaces;

    /** The default scaling factor. */
    private int defaultScalingFactor;

    /** The index of this member (within the member collection of the structure). */
	private final int index;

    /** The ID of the record storage content. */
    private final int recordStorageContentId;

    /** {@code true}, if the collection / management of last returned objects is active; {@code false} otherwise. */
    private boolean collectionOfExtractedObjectsActive;

    /** The collection of the last extracted objects (if activated). */
    private HashSet lastExtractedObjects;

    /** The list of related fields (containing always the linked value and - if available - the currency unit field).
     * 
     * <p>This field is final. */
    private final List relatedFields;

	/**
	 * Creates a new member instance.
	 *  
     * @param structure  The parent structure.
     * @param keyfigure  The corresponding keyfigure.
     * @param index  The member index within the structure.
     * @param recordStorageContentId  The ID of the record storage content.
	 */
	RelStructureMemberDataCell(RelStructure structure, IKeyfigure keyfigure, int index, int recordStorageContentId) {
		this.structure = structure;
		this.keyfigure = keyfigure;
		this.index     = index;
        this.recordStorageContentId = recordStorageContentId;

        // The value field always comes first; a currency or unit field is added second only when
        // the key figure details report one, so the list holds one or two entries.
        relatedFields = new ArrayList(2);
        relatedFields.add(this.keyfigure.getValueField());
        // Only key figures offering details supply decimals, scaling and a currency or unit field.
        // Without them the scaling factor stays 0 and the decimals depend on the value type alone.
        if (this.keyfigure instanceof IKeyfigureDetails) {
            final IKeyfigureDetails details = (IKeyfigureDetails) this.keyfigure;
            this.defaultDecimalPlaces = details.getDefaultDecimalPlaces();
            this.defaultScalingFactor = details.getDefaultScalingFactor();
            if (details.hasCurrencyUnitField())
                relatedFields.add(details.getCurrencyUnitField());
        } else {
            // We use fixed values (we got no further hints)...
            final ValueType valueType = this.keyfigure.getValueField().getValueType(); 
            // DOUBLE values get 2 decimals and PERCENT values 3. Every other value type keeps 0.
            if (valueType == ValueType.DOUBLE) {
                this.defaultDecimalPlaces = 2;
            } else if (valueType == ValueType.PERCENT) {
                this.defaultDecimalPlaces = 3;
            }
        }
    }

    /** {@inheritDoc} */
    public int getRecordStorageContentId() {
        return this.recordStorageContentId;
    }

    /** Returns the related fields (the value field and, if available, the currency unit field). */
    final Collection getRelatedFields() {
        // The live list is returned, not a copy, so callers that change it change this member's
        // related fields.
        return relatedFields;
    }

    /** {@inheritDoc} */
    public int getIndex() {
		return index;
	}

    /** {@inheritDoc} */
	public MemberType getType() {
		return MemberType.MEMBER;
	}

    /** {@inheritDoc} */
	public int getInt() {
		// A structure member carries no typed value, so all value accessors always throw.
		throw new UnsupportedOperationException();
	}

    /** {@inheritDoc} */
	public double getDouble() {
		throw new UnsupportedOperationException();
	}

    /** {@inheritDoc} */
	public Date getDate() {
		throw new UnsupportedOperationException();
	}

    /** {@inheritDoc} */
	public long getTimeSpan() {
		throw new UnsupportedOperationException();
	}

    /** {@inheritDoc} */
	public IProviderInfoObject getInfoObject() {
		// The info object is the parent structure, not the key figure.
		return structure;
	}

    /** {@inheritDoc} */
	public String getName() {
		return this.keyfigure.getValueField().getName();
	}

    /** {@inheritDoc} */
	public boolean hasAlternativeName() {
		return this.keyfigure.getValueField().hasAlternativeName();
	}

    /** {@inheritDoc} */
	public String getAlternativeName() {
		return this.keyfigure.getValueField().getAlternativeName();
	}

    /** {@inheritDoc} */
	public String getText() {
		return this.keyfigure.getValueField().getText();
	}

    /** {@inheritDoc} */
	public IProviderQvStructureMember getStructureMember(IProviderQvStructure structure) {
		// This member is returned whatever structure is passed in.
		return this;
	}

    /** {@inheritDoc} */
    public int getDefaultDecimalPlaces() {
        return this.defaultDecimalPlaces;
    }

    /** {@inheritDoc} */
    public int getDefaultScalingFactor() {
        return this.defaultScalingFactor;
    }

    /** {@inheritDoc} */
	public boolean hasSelection() {
		return false;
	}

    /** {@inheritDoc} */
	public IProviderSelection getSelection() {
		return null;
	}

    /** {@inheritDoc} */
	public boolean hasKeyfigure() {
		return false;
	}

    /** {@inheritDoc} */
	public IProviderMetaObject getKeyfigure() {
		return null;
	}

    /** {@inheritDoc} */
    public String toString() {
        // A value field with text "Revenue" and name "REV" prints as "Revenue (REV)".
        return getText() + " (" + getName() + ")";
    }
    
    /** {@inheritDoc} */
    public Object extract(Collection requestedFields, IRecords record) {
        // A null field collection means all fields are requested. A cell is built only when the
        // value field is among the requested fields; otherwise nothing is extracted or recorded,
        // and null is returned.
        if (requestedFields == null || requestedFields.contains(keyfigure.getValueField())) {
            final Object cell = RelRsDataCell.createDataCell(record, keyfigure, structure.currencyUnitContainer);
            // The flag is checked first because getLastExtractedObjects throws while collection is
            // inactive.
            if (collectsLastExtractedObjects())
                getLastExtractedObjects().add(cell);
            return cell;
        }
        return null;
    }

    /** {@inheritDoc} */
    public void resetLastExtractedObjects() {
        // Reset is only allowed while collection is active; the set is created on first use rather
        // than in the constructor.
        if (!collectionOfExtractedObjectsActive) throw new UnsupportedOperationException();
        if (lastExtractedObjects == null)
            lastExtractedObjects = new HashSet();
        else lastExtractedObjects.clear();
    }

    /** {@inheritDoc} */
    public Set getLastExtractedObjects() {
        if (!collectionOfExtractedObjectsActive) throw new UnsupportedOperationException();
        if (lastExtractedObjects == null)
            lastExtractedObjects = new HashSet();
        return lastExtractedObjects;
    }

    /** {@inheritDoc} */
    public void setCollectLastExtractedObjects(boolean collect) {
        // Switching collection off does not clear the set. Objects gathered earlier are visible
        // again after switching it back on, until resetLastExtractedObjects is called.
        this.collectionOfExtractedObjectsActive = collect;
    }

    /** {@inheritDoc} */
    public boolean collectsLastExtractedObjects() {
        return collectionOfExtractedObjectsActive;
    }

    /** {@inheritDoc}
     * @see com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderPresentationMemberSupport#getValue(com.sap.ip.bi.bics.dataaccess.base.constants.Presentation) */
    public String getValue(Presentation presentation) {
        // We have a simple fallback here (TODO: should we offer a more sophisticated solution): 
        if (presentation.isKeyPresentation())
            return this.getName();
        // A key presentation yields the value field name; every other presentation falls back to
        // the text.
        return this.getText();
    }

    /** {@inheritDoc}
     * @see com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderPresentationMemberSupport#getValue(
     *      com.sap.ip.bi.bics.dataaccess.base.constants.Presentation, com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType) */
    public String getValue(Presentation presentation, PresentationType presentationType) {
        // We have a simple fallback here (TODO: should we offer a more sophisticated solution): 
        return this.getValue(presentation);
    }

    /** {@inheritDoc} */
    public Object getProviderObjectKey() {
        // The key is the value field name, so two members over equally named value fields have
        // equal keys.
        return this.getName();
    }

    /** {@inheritDoc} */
    public boolean supportsBaseValueType() {
        return true;
    }

    /** {@inheritDoc} */
    public ValueType getBaseValueType() {
        return this.keyfigure.getValueField().getValueType();
    }

    /** {@inheritDoc} */
    public boolean supportsBaseValueCurrencyUnitAwareness() {
        return true;
    }

    /** {@inheritDoc} */
    public boolean isBaseValueCurrencyAware() {
        // Currency awareness and unit awareness both come from the same hasCurrencyUnitField flag,
        // so the two methods always agree.
        if (keyfigure instanceof IKeyfigureDetails)
            return ((IKeyfigureDetails) keyfigure).hasCurrencyUnitField();
        else
            return false;
    }

    /** {@inheritDoc} */
    public boolean isBaseValueUnitAware() {
        if (keyfigure instanceof IKeyfigureDetails)
            return ((IKeyfigureDetails) keyfigure).hasCurrencyUnitField();
        else
            return false;
    }

    /** {@inheritDoc} */
    public DataCell.AggregationMode getAggregationMode() {
        // Key figure cells are always aggregated by summing.
        return DataCell.AggregationMode.SUM; 
    }

}
