/*
 * Holds the metadata of one query-view data cell, read from an RFC structure row: its id, up to
 * two structure members (one from each of structures 0 and 1), default precision and scale, an
 * input flag, an mwkz code and an aggregation mode. The keyfigure and selection are not in that
 * row; setDetails stores them and marks details as loaded, and until then their accessors first
 * call loadDataCellDetails on the owning query view. The base value type is derived lazily from
 * mwkz and cached until updateMetaData clears it.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.bics.dataaccess.base.constants.DataCell;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.IProviderMetaObject;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvDataCell;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvStructure;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvStructureMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvDataCellBaseValueDetails;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvDataCellDetails;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvDataCellEntryEnabled;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.IBIProviderObject;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.RsbolConverter;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderMetaObject;

/**
 * Implementation of {@link IProviderQvDataCell}.
 */
public class ProviderQvDataCell
        implements IProviderQvDataCell, IBIProviderObject, IProviderQvDataCellEntryEnabled, IProviderQvDataCellDetails,
        IProviderQvDataCellBaseValueDetails {
    /**
     * False until setDetails runs; while false, the keyfigure and selection accessors trigger a
     * load on the query view.
     */
    boolean detailsLoaded = false;

    IProviderSelection selection;

    IProviderMetaObject keyfigure;

    ProviderQueryView queryView;

    IProviderQvStructureMember structureMember_1;

    IProviderQvStructureMember structureMember_2;

    int defaultPrec;

    int defaultScale;

    int kid;

    boolean inputEnabled;

    /**
     * Null when the metadata row had no MWKZ field, which makes supportsBaseValueType false and
     * both awareness checks return true.
     */
    String mwkz;

    /**
     * Cached result of converting mwkz; null means it has not been computed yet.
     */
    ValueType baseValueType;

    private DataCell.AggregationMode aggregationMode;


    /**
     * @param metaDataCell The meta data of this data cell.
     * @param queryView    The query view this data cell belongs to.
     */
    public ProviderQvDataCell(IRfcStructure metaDataCell, ProviderQueryView queryView) {
        this.queryView = queryView;
        kid = metaDataCell.getInt("ID");

        int sid = metaDataCell.getInt("STRUCTURE_MEMBER_ID_1");
        // Ids of zero or less and the id 2000009000 get no member lookup, so the member stays
        // null; a valid id is looked up in structure 0 here and in structure 1 below.
        if (sid > 0 && sid != 2000009000) {
            structureMember_1 = (IProviderQvStructureMember)queryView.getStructure(0).getMember(sid);
        }

        sid = metaDataCell.getInt("STRUCTURE_MEMBER_ID_2");
        if (sid > 0 && sid != 2000009000) {
            structureMember_2 = (IProviderQvStructureMember)queryView.getStructure(1).getMember(sid);
        }
        // DFLT_PREC and DFLT_SCALE arrive as strings; Integer.parseInt throws
        // NumberFormatException when either is not a plain integer.
        defaultPrec = Integer.parseInt(metaDataCell.getString("DFLT_PREC"));
        defaultScale = Integer.parseInt(metaDataCell.getString("DFLT_SCALE"));
        inputEnabled = metaDataCell.getBoolean("INPUT_ENABLED");
        if (metaDataCell.hasField("MWKZ")) {
            mwkz = metaDataCell.getString("MWKZ");
        }

        // Only SUM, MIN, MAX and NOP are mapped; any other value, or a missing field, leaves the
        // mode null, and the check below turns that into UNKNOWN, so getAggregationMode never
        // returns null.
        if (metaDataCell.hasField("AGGREGATION")) {
            String mode = metaDataCell.getString("AGGREGATION");
            if ("SUM".equals(mode)) {
                aggregationMode = DataCell.AggregationMode.SUM;
            } else if ("MIN".equals(mode)) {
                aggregationMode = DataCell.AggregationMode.MIN;
            } else if ("MAX".equals(mode)) {
                aggregationMode = DataCell.AggregationMode.MAX;
            } else if ("NOP".equals(mode)) {
                aggregationMode = DataCell.AggregationMode.NO_AGGREGATION;
            }
        }
        if (aggregationMode == null) {
            aggregationMode = DataCell.AggregationMode.UNKNOWN;
        }

    }


    /**
     * This method updates the meta data of this dataCell once necessary meta data of related hierarchy member changes
     * 
     * @param metaDataCell
     */
    public void updateMetaData(IRfcStructure metaDataCell) {
        // Refreshes only the display and entry fields; the id, structure members, aggregation mode
        // and loaded details are kept.
        defaultPrec = Integer.parseInt(metaDataCell.getString("DFLT_PREC"));
        defaultScale = Integer.parseInt(metaDataCell.getString("DFLT_SCALE"));
        inputEnabled = metaDataCell.getBoolean("INPUT_ENABLED");
        mwkz = metaDataCell.getString("MWKZ");
        // Clearing the cache makes the next getBaseValueType convert the new mwkz.
        baseValueType = null;
    }


    @Override
    public int getDefaultDecimalPlaces() {
        return defaultPrec;
    }


    /**
     * Either argument may be null; hasSelection and hasKeyfigure then report false without
     * reloading, because detailsLoaded is already true.
     */
    void setDetails(ProviderMetaObject keyfigure, IProviderSelection selection) {
        this.selection = selection;
        this.keyfigure = keyfigure;
        detailsLoaded = true;

    }

    @Override
    public int getDefaultScalingFactor() {
        return defaultScale;
    }


    @Override
    public IProviderQvStructureMember getStructureMember(IProviderQvStructure structure) {
        // Matching is by identity of the member's info object. Either member may be absent
        // independently of the other.
        if (structureMember_1 != null && structureMember_1.getInfoObject() == structure) {
            return structureMember_1;
        } else if (structureMember_2 != null && structureMember_2.getInfoObject() == structure) {
            return structureMember_2;
        }

        // Neither stored member belongs to the given structure.
        return null;
    }

    @Override
    public boolean hasSelection() {
        if (!detailsLoaded) {
            queryView.loadDataCellDetails();
        }

        return selection != null;
    }

    @Override
    public IProviderSelection getSelection() {
        if (!detailsLoaded) {
            queryView.loadDataCellDetails();
        }

        return selection;
    }

    @Override
    public int getId() {
        return kid;
    }

    @Override
    public String getName() {
        // The name is the numeric id as decimal text, e.g. id 42 gives "42"; getText returns the
        // same string.
        return getId() + "";
    }

    @Override
    public String getText() {
        return getName();
    }

    @Override
    public IProviderMetaObject getKeyfigure() {
        if (!detailsLoaded) {
            queryView.loadDataCellDetails();
        }

        return keyfigure;
    }

    public boolean isDataEntryEnabled() {
        return inputEnabled;
    }

    @Override
    public boolean hasAlternativeName() {
        return false;
    }

    @Override
    public String getAlternativeName() {
        return null;
    }

	@Override
	public boolean hasKeyfigure() {
    	if (!detailsLoaded) {
            queryView.loadDataCellDetails();
        }

        // A keyfigure whose name is null or empty counts as absent.
        return keyfigure != null && keyfigure.getName() != null && keyfigure.getName().length() > 0;
	}

	@Override
	public boolean supportsBaseValueType() {
		return mwkz != null;
	}

	@Override
	public ValueType getBaseValueType() {
		// Converts once and caches the result; with mwkz null the field stays null and null is
		// returned.
		if((baseValueType == null) && (mwkz != null)) {
			baseValueType = RsbolConverter.mwkzToValueType(mwkz);
			return baseValueType;
		}
		else {
			return baseValueType;
		}
		
	}

	@Override
	public boolean supportsBaseValueCurrencyUnitAwareness() {
		return mwkz != null;
	}

	@Override
	public boolean isBaseValueCurrencyAware() {
		if(mwkz == null) {
			return true;
		}
		else {
			// Only W, P and * are currency aware, while with no mwkz both checks return true; e.g.
			// "W" is currency aware but not unit aware.
			return mwkz.equals("W") || mwkz.equals("P") || mwkz.equals("*");
		}
	}

	@Override
	public boolean isBaseValueUnitAware() {
		if(mwkz == null) {
			return true;
		}
		else {
			// Only M, P and * are unit aware, so P and * are the codes that are aware of both.
			return mwkz.equals("M") || mwkz.equals("P") || mwkz.equals("*");
		}
	}
	

	@Override
	public DataCell.AggregationMode getAggregationMode() {
		return aggregationMode;
	}
}
