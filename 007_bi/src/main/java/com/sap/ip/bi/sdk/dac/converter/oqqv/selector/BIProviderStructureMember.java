/*
 * Builds a structure member node from either a result set or a dimension cursor. The inherited
 * Init of BIProviderNodeBase fills the node state, and this class keeps the parent ID.
 * getInfoObject combines that parent ID with the info passed to the base constructor: it resolves
 * the dimension through BIMetadata and wraps it as a characteristic on each call. The member type
 * is always MEMBER, and the typed value getters throw UnsupportedOperationException.
 */
package com.sap.ip.bi.sdk.dac.converter.oqqv.selector;

import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvStructureMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIProviderLoggingService;
import com.sap.ip.bi.sdk.dac.converter.oqqv.queryview.BIProviderQvCharacteristic;
import com.sap.ip.bi.sdk.dac.converter.oqqv.selector.hierarchy.BIProviderNodeBase;
import com.sap.ip.bi.sdk.dac.converter.oqqv.util.BIMetadata;
import com.sap.ip.bi.sdk.dac.converter.oqqv.util.BIOqqvInfo;
import com.sap.ip.bi.sdk.dac.result.IBIDimensionCursor;
import com.sap.ip.bi.sdk.dac.result.IBIResultSet;

import java.sql.SQLException;
import java.util.Date;

import org.omg.cwm.analysis.olap.Dimension;

/**
 * The StructureMember is a dimension member used within a hierarchy.
 */
public class BIProviderStructureMember extends BIProviderNodeBase implements
        IProviderQvStructureMember {

    /** The Constant traceLocation. */
    private static final BIProviderLoggingService traceLocation = BIProviderLoggingService
            .getLocation(BIProviderStructureMember.class);

    /** The parent ID. */
    private final String parentID;

    /**
     * Creates a structure member from a result set.
     *
     * @param parentID the parent ID
     * @param rs
     * @param info
     * @throws SQLException
     */
    public BIProviderStructureMember(final String parentID, final IBIResultSet rs,
    		final BIOqqvInfo info)
            throws SQLException {
        // super(info) has to run first, as Java requires. Init then fills the inherited node state
        // from rs, and any SQLException it throws aborts construction.
        super(info);
        try {
            traceLocation
                    .entering(
                            "BIProviderStructureMember(String parentID, IBIResultSet rs, BIOqqvInfo info)",
                            new Object[]{parentID, rs, info});
            super.Init(parentID, rs);
            // Init receives parentID as an argument, so storing it afterwards does not affect
            // initialization. The stored value is what getInfoObject later resolves.
            this.parentID = parentID;
        } finally {
            traceLocation.exiting();
        }

    }

    /**
     * Creates a structure member from a dimension cursor.
     *
     * @param parentID the parent ID
     * @param dimensionCursor
     * @param info
     * @throws SQLException
     */
    public BIProviderStructureMember(final String parentID,
    		IBIDimensionCursor dimensionCursor,
    		final BIOqqvInfo info) throws SQLException {
        super(info);
        try {
            traceLocation
                    .entering(
                            "BIProviderStructureMember(String parentID, IBIDimensionCursor dimensionCursor, BIOqqvInfo info)",
                            new Object[]{parentID, dimensionCursor, info});
            // Same steps as the result-set constructor, except that the node state is read from
            // the dimension cursor.
            super.Init(parentID, dimensionCursor);
            this.parentID = parentID;
        } finally {
            traceLocation.exiting();
        }
    }

    /**
     * Returns the member type.
     */
    @Override
    public MemberType getType() {
        try {
            traceLocation.entering("getType()");
            // Structure members are always reported as plain members, whatever the node state read
            // by Init.
            return MemberType.MEMBER;
        } finally {
            traceLocation.exiting();
        }

    }

    /*
     * (non-Javadoc)
     * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvStructureMember#getInfoObject()
     */
    @Override
    public IProviderInfoObject getInfoObject() {
        try {
            traceLocation.entering("getInfoObject()");
            // The dimension is looked up again on every call from the stored parent ID and the
            // inherited info; nothing is cached in this class.
            Dimension dimension = BIMetadata.getDimension(parentID, info);
            // The wrapping characteristic comes from BIProviderQvCharacteristic.getInstance, keyed
            // by the same info and the resolved dimension.
            return BIProviderQvCharacteristic.getInstance(info, dimension);
        } finally {
            traceLocation.exiting();
        }
    }

    /**
     * Structure members expose no typed values; this getter and the three below always throw
     * UnsupportedOperationException.
     */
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
}
