package com.sap.ip.bi.sdk.dac.converter.oqqv.selector.selection.characteristic;

import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIProviderLoggingService;

import java.util.Date;

/**
 * Internal implementation of the {@link IProviderLiteralMember}
 */
public class BIProviderLiteralMember implements IProviderLiteralMember {

    private final static BIProviderLoggingService traceLocation = BIProviderLoggingService
            .getLocation(BIProviderLiteralMember.class);

    /**
     * Reference to the presentable object that this member is a literal member of.
     */
    private final IProviderInfoObject presentableObject;

    /**
     * The presentation.
     */
    private Presentation presentation;

    /**
     * The value.
     */
    private String value;


    /**
     * Creates a new BIProviderLiteralMember.
     *
     * @param presentableObject
     *              The presentable object that this member is a literal member for
     */
    public BIProviderLiteralMember(IProviderInfoObject presentableObject) {
        try {
            traceLocation.entering("BIProviderLiteralMember(IProviderInfoObject presentableObject)",
                    new Object[] { presentableObject });
            this.presentableObject = presentableObject;
        } finally {
            traceLocation.exiting();
        }
    }

    /**
     * Returns the presentation of the literal member.
     *
     * @param member
     *              The member
     * @return The presentation of the member.
     */
    public static Presentation getPresentation(IProviderLiteralMember member) {
        try {
            traceLocation.entering("getPresentation(IProviderLiteralMember member)", new Object[] { member });
            // The argument must be a BIProviderLiteralMember, because the field is read through a
            // cast. Any other implementation fails at the cast.
            return ((BIProviderLiteralMember) member).presentation;
        } finally {
            traceLocation.exiting();
        }
    }

    /**
     * Sets the value of the member.
     *
     * @param presentation
     *              The presentation
     * @param value
     *              The value
     */
    public void setValue(Presentation presentation, String value) {
        try {
            traceLocation.entering("setValue(Presentation presentation, String value)", new Object[] { presentation,
                    value });
            // Presentation and value are always set together in one call, so neither can be
            // changed on its own.
            this.presentation = presentation;
            this.value = value;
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

    @Override
	public boolean equals(Object other) {
        try {
            traceLocation.entering("equals(Object arg0)", new Object[] { other });
            if (this == other)
                return true;
            if (!(other instanceof BIProviderLiteralMember))
                return false;

            final BIProviderLiteralMember member = (BIProviderLiteralMember) other;

            // Two literal members can only be equal if they belong to equal info objects.
            // presentableObject is dereferenced here, so it must be non-null.
            if (!presentableObject.equals(member.presentableObject))
                return false;
            // Presentations count as different when they are unequal. A null presentation matches
            // only a null presentation on the other side.
            if (presentation != member.presentation
                    && (presentation == null || !presentation.equals(member.presentation)))
                return false;
            // The same rule applies to the value: a null value on this member matches only a null
            // value on the other member.
            if (value != member.value && (value == null || !value.equals(member.value)))
                return false;
            return true;
        } finally {
            traceLocation.exiting();
        }
    }

    @Override
	public int hashCode() {
        try {
            traceLocation.entering("hashCode()");
            // The hash uses only the value, so setValue must have supplied a value before hashing.
            return value.hashCode();
        } finally {
            traceLocation.exiting();
        }
    }

    @Override
	public String toString() {
        try {
            traceLocation.entering("toString()");
            // toString, getName and getText all return the raw value, because no separate name or
            // caption is kept.
            return value;
        } finally {
            traceLocation.exiting();
        }
    }

    public MemberType getType() {
        try {
            traceLocation.entering("getType()");
            return MemberType.LITERAL_MEMBER;
        } finally {
            traceLocation.exiting();
        }
    }

    public String getName() {
        try {
            traceLocation.entering("getName()");
            return value;
        } finally {
            traceLocation.exiting();
        }
    }

    public String getText() {
        try {
            traceLocation.entering("getText()");
            return value;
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

    public boolean hasAlternativeName() {
        // A literal member never has an alternative name, and getAlternativeName always returns
        // null.
        return false;
    }

    public String getAlternativeName() {
        return null;
    }

    public Date getDate() {
        // The typed accessors always throw, so the value is only available as a string.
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
