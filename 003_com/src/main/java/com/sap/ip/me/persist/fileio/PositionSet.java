/*
 * Computes the byte offsets of a class's fixed-length row once, in the constructor, from the class
 * descriptor. Attributes are packed back to back from offset 0. Links are then packed from their
 * own offset 0, so a link offset is relative to attrByteLen. Attribute positions are also kept by
 * name for lookup.
 */
package com.sap.ip.me.persist.fileio;

import com.sap.ip.me.api.persist.meta.AttributeDescriptor;
import com.sap.ip.me.api.persist.meta.ClassDescriptor;
import com.sap.ip.me.api.persist.meta.LinkDescriptor;
import com.sap.ip.me.api.persist.meta.MultiplicityType;

import java.util.Hashtable;

/**
 * The layout of the fixed-length row of a class: the attributes in
 * descriptor order, followed by the links.
 */
final class PositionSet {

    /**
     * Indexed in the order of getAttributeDescriptorArray, so index i describes attribute i of the
     * descriptor.
     */
    final AttributePosition[] ATT_POS;

    final LinkPosition[] LINK_POS;

    final AttributePosition keyAttributePosition;

    /** Byte length of the attribute part; the link part follows it. */
    final int attrByteLen;

    private final int linkByteLen;

    private final int multipleLinkCnt;

    /**
     * Maps an attribute name to its AttributePosition. If two attributes share a name, the later
     * one wins.
     */
    private final Hashtable byName = new Hashtable();

    PositionSet(ClassDescriptor cdes) {
        AttributeDescriptor[] atts = cdes.getAttributeDescriptorArray();
        ATT_POS = new AttributePosition[atts.length];
        int off = 0;
        for (int i = 0; i < atts.length; i++) {
            // Each attribute starts where the previous one ended. Lengths 4 and 8 give offsets 0
            // and 4 and an attribute part of 12 bytes.
            ATT_POS[i] = new AttributePosition(atts[i], off);
            byName.put(atts[i].getName(), ATT_POS[i]);
            off += ATT_POS[i].getByteLength();
        }
        attrByteLen = off;
        // Looked up through the name map, so it is the same object as the matching ATT_POS entry.
        keyAttributePosition = (AttributePosition) byName.get(cdes.getKeyAttributeDescriptor().getName());

        LinkDescriptor[] links = cdes.getLinkDescriptorArray();
        LINK_POS = new LinkPosition[links.length];
        // The offset restarts at 0, so link offsets count from the start of the link part, not
        // from the start of the row.
        off = 0;
        int multiple = 0;
        for (int i = 0; i < links.length; i++) {
            // Only MULTIPLE_VECTOR links count as multiple. The flag goes to LinkPosition, and its
            // byteLen then sets how far the next link moves.
            boolean isMultiple = links[i].getMultiplicity() == MultiplicityType.MULTIPLE_VECTOR;
            LINK_POS[i] = new LinkPosition(i, off, isMultiple);
            off += LINK_POS[i].byteLen;
            if (isMultiple) {
                multiple++;
            }
        }
        linkByteLen = off;
        multipleLinkCnt = multiple;
    }

    AttributePosition getAttributePosition(String name) {
        return (AttributePosition) byName.get(name);
    }

    int getAttributeByteLength() {
        return attrByteLen;
    }

    int getLinkByteLength() {
        return linkByteLen;
    }

    int getTotalByteLength() {
        return attrByteLen + linkByteLen;
    }

    int getMultipleLinkCnt() {
        return multipleLinkCnt;
    }
}
