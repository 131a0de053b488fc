/*
 * Represents one attribute member as a fixed name and text label tied to the info object it
 * belongs to. All three values are set once in the constructor and returned unchanged by the
 * getters, with trace entering and exiting around each call. getValues builds a one-element list
 * from either the text or the name, depending on the requested presentation. The member type is
 * always MEMBER. The typed value getters for date, time span, double and int are unsupported and
 * throw.
 */
package com.sap.ip.bi.sdk.dac.converter.oqqv.selector;

import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeMember;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIProviderLoggingService;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIProviderObject;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Attribute member.
 */
public class BIProviderAttributeMember extends BIProviderObject implements
        IProviderAttributeMember {

    /** The Constant traceLocation. */
    private static final BIProviderLoggingService traceLocation = BIProviderLoggingService
            .getLocation(BIProviderAttributeMember.class);

    /** The name of the attribute. */
    private final String name;

    /** The text name of the attribute. */
    private final String label;

    /** The presentable object. */
    private final IProviderInfoObject presentableObject;

    /**
     * The constructor.
     *
     * @param name the name of the attribute
     * @param label the text name of the attribute
     * @param presentableObject the presentable object
     * @throws SQLException
     */
    public BIProviderAttributeMember(final String name, final String label,
            final IProviderInfoObject presentableObject) throws SQLException {
        super();
        try {
            traceLocation
                    .entering(
                            "BIProviderAttributeMember(String name, String label, IProviderInfoObject presentableObject)",
                            new Object[]{name, label, presentableObject});

            // Values are stored without null checks, so a null name or label is handed back as
            // null by the getters.
            this.label = label;
            this.name = name;
            this.presentableObject = presentableObject;
        } finally {
            traceLocation.exiting();
        }
    }

    /**
     * Returns the value of the attribute.
     *
     * @param presentation the presentation
     * @return the values
     */
    public List<Object> getValues(final Presentation presentation) {
        try {
            traceLocation.entering("getValues(Presentation presentation)",
                    new Object[]{presentation});
            // Only TEXT selects the label; every other presentation, including null, falls through
            // to the name.
            if (presentation == Presentation.TEXT) {
                // Arrays.asList gives a fixed-size list of exactly one element, so callers cannot
                // add or remove entries. The Object cast makes the element type Object, matching
                // the List<Object> return type.
                return Arrays.asList((Object) getText());
            } else {
                // This goes through getName() rather than the field, so the lookup also produces
                // its own trace entry.
                return Arrays.asList((Object) getName());
            }
        } finally {
            traceLocation.exiting();
        }
    }

    /*
     * (non-Javadoc)
     * @see
     * com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeMember
     * #getName()
     */
    @Override
    public String getName() {
        try {
            traceLocation.entering("getName()");
            return name;
        } finally {
            traceLocation.exiting();
        }

    }

    /*
     * (non-Javadoc)
     * @see
     * com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeMember
     * #getText()
     */
    @Override
    public String getText() {
        try {
            traceLocation.entering("getText()");
            return label;
        } finally {
            traceLocation.exiting();
        }
    }

    /*
     * (non-Javadoc)
     * @see
     * com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeMember
     * #getInfoObject()
     */
    public IProviderInfoObject getInfoObject() {
        try {
            traceLocation.entering("getInfoObject()");
            return presentableObject;
        } finally {
            traceLocation.exiting();
        }
    }

    /*
     * (non-Javadoc)
     * @see
     * com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeMember
     * #getType()
     */
    public MemberType getType() {
        try {
            traceLocation.entering("getType()");
            // Attribute members never report any other member type.
            return MemberType.MEMBER;
        } finally {
            traceLocation.exiting();
        }

    }

    /**
     * An attribute member carries only a name and a text. Typed access is refused with
     * UnsupportedOperationException here and in the three getters below.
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
