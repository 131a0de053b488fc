/*
 * Describes a hierarchy's metadata as a fixed, immutable value. The constructor captures the name,
 * an optional version, an optional due date and the owning characteristic once, and the getters
 * return them. Every capability query answers with a constant, so time dependence, member access,
 * posted nodes and a start of validity are all reported as absent. The due date doubles as the end
 * of validity, and whether it is set alone decides whether a validity time span exists. The unique
 * name joins the hierarchy name and an escaped version.
 */
package com.sap.ip.bi.km.bics.impl;

import com.sap.ip.bi.bics.dataaccess.base.constants.Alignment;
import com.sap.ip.bi.bics.dataaccess.base.constants.Visibility;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.IHierarchy;

import java.util.Date;

public class SimpleMdHierarchy extends SimpleObject implements IMdHierarchy {

    //-------------------- fields --------------------

    private final IMdCharacteristic characteristic;
    private final String hierarchyVersion;
    private final Date duedate;
    private final String hierarchyName;

    //-------------------- constructors --------------------

    public SimpleMdHierarchy(final String hierarchyName, final String hierarchyVersion, final Date duedate, final IMdCharacteristic characteristic) {
        super(hierarchyName);
        this.characteristic = characteristic;
        // hierarchyName is kept in its own field, besides being passed to the superclass, because
        // getUniqueName reads this field directly.
        this.hierarchyName = hierarchyName;
        this.hierarchyVersion = hierarchyVersion;
        this.duedate = duedate;
    }

    //-------------------- IMDInfoObject interface --------------------

    @Override
    public String getHierarchyName() {
        return getName();
    }

    public String getUniqueName() {
        String name = hierarchyName;

        // A null or empty version leaves the unique name as the bare hierarchy name. Otherwise a
        // slash separator is added and only the version is escaped, e.g. name H1 with version x/y
        // gives H1/x\/y.
        if (null != hierarchyVersion && hierarchyVersion.length() > 0) {
            name += "/" + escapeComponent(hierarchyVersion);
        }
        return name;
    }

    public Date getDueDate() {
        return duedate;
    }

    //-------------------- IMDHierarchy interface --------------------

    @Override
    public IMdCharacteristic getMdCharacteristic() {
        return characteristic;
    }

    @Override
    public String getVersion() {
        return hierarchyVersion;
    }

    @Override
    public boolean isTimeDependent() {
        return false;
    }

    @Override
    public boolean supportsMemberAccess() {
        return false;
    }

    @Override
    public IHierarchy getMemberAccessHierarchy() {
        return null;
    }

    @Override
    public boolean supportsNoneUniqueLeaves() {
        return false;
    }

    @Override
    public Date getValidFrom() {
        return null;
    }

    @Override
    public Date getValidTo() {
        // The due date serves as the end of validity, matching hasValidityTimeSpan, which looks
        // only at whether a due date is set.
        return duedate;
    }

    @Override
    public boolean isTransient() {
        return false;
    }

    @Override
    public int getDefaultDrillLevel() {
        return 2;
    }

    @Override
    public Alignment getDefaultNodeAlignment() {
        return Alignment.TOP;
    }

    @Override
    public boolean supportsPostedNodes() {
        return false;
    }

    @Override
    public Visibility getDefaultForMemberOfPostedNodeVisibility() {
        return null;
    }

    @Override
    public boolean supportsMemberOfPostedNodeVisibilityChange() {
        return false;
    }

    //-------------------- public methods --------------------

    /**
     *  {@inheritDoc}
     */
    @Override
    public boolean hasValidityTimeSpan() {

        // Time variant hierarchies are not supported, see isTimeDependent().
        // A due date alone therefore defines the validity time span.

        if (duedate != null) {
            return true;
        } else {
            return false;
        }
    }

    //-------------------- private methods --------------------

    /*
     * Puts a backslash prefix to each "\" or "/" character.
     */
    private static String escapeComponent( final String component ) {
        final int length = component.length();

        String result = component;

        // Walking from the last character to the first means each backslash inserted into result
        // lies to the right of the positions still to be visited. Index i in component therefore
        // still points at the same character in result, e.g. a/b\c becomes a\/b\\c.
        for (int i=length-1; i>=0; i--)
        {
            final char c = component.charAt( i );

            switch (c)
            {
                case '/':
                case '\\':
                    result = result.substring( 0, i ) + "\\" 
                            + result.substring( i );
            }
        }

        return result;
    }

}
