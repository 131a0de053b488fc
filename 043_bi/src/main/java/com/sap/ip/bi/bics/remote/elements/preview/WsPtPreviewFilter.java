/*
 * Technical-name element that adds a member count; toString puts the class name before the
 * parent's text and appends the count.
 */
package com.sap.ip.bi.bics.remote.elements.preview;

import com.sap.ip.bi.bics.remote.elements.WsTechnicalName;

public class WsPtPreviewFilter extends WsTechnicalName {

    private int membersCount;

    public int getMembersCount() {
        return membersCount;
    }

    public void setMembersCount(int membersCount) {
        this.membersCount = membersCount;
    }

    @Override
    public String toString() {
        return "WsPtPreviewFilter: " + super.toString() + ", membersCount=" + membersCount;
    }
}
