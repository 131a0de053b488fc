package com.sap.ip.me.persist.jdbc;

import com.sap.ip.me.api.persist.meta.AttributeDescriptor;
import com.sap.ip.me.api.persist.meta.LinkDescriptor;
import com.sap.ip.me.api.persist.meta.MultiplicityType;
import com.sap.ip.me.persist.core.ClassDescriptorImpl;

/**
 * DBClassDescriptorImpl. <br>
 * <br>
 * Derived from <code>ClassDescriptorImpl</code>. It sets the positions of
 * its attribute descriptors, beginning with 0, and counts the links
 * with single multiplicity.
 */
public final class DBClassDescriptorImpl extends ClassDescriptorImpl {

    private int singleLinkCount; 
    
	/**
     * Constructor for <code>DBClassDescriptorImpl</code>.
     * 
     * @param classtype The classtype of the represented class
     * @param att The <code>AttributeDescriptor</code>s of the class
     * @param keyPos The position of the primary key
	 * @param links The <code>LinkDecriptors</code> of this class
	 */
    DBClassDescriptorImpl(String classtype, DBAttributeDescriptorImpl[] att, int keyPos, LinkDescriptor[] links) {

		// The positions are set on the caller's descriptor objects, which the copied array shares,
		// so each descriptor's pos equals its index in att.
		super(classtype, createAttributesArray(att), keyPos, links);
        singleLinkCount = 0;
        countSingleLinks(links);
	}

	/**
	 * This is static because it runs inside the super call, before the instance exists. Every
	 * element must be a DBAttributeDescriptorImpl or the cast fails.
	 */
	private static final AttributeDescriptor[] createAttributesArray(AttributeDescriptor[] buf) {
		AttributeDescriptor[] att = new AttributeDescriptor[buf.length];
		System.arraycopy(buf, 0, att, 0, buf.length);
		
		int m = att.length;
		int x;
		for (x = 0; x < m; x++) {
			((DBAttributeDescriptorImpl) att[x]).setPos(x);
		}
		
		return att;

	}

    /**
     * System.arraycopy throws ArrayStoreException if an element is not a
     * DBAttributeDescriptorImpl.
     */
    public DBAttributeDescriptorImpl[] getDBAttributeDescriptorArray() {
        
        AttributeDescriptor[] att = super.getAttributeDescriptorArray();
        DBAttributeDescriptorImpl[] dbatt = new DBAttributeDescriptorImpl[att.length];
        System.arraycopy(att,0,dbatt,0,att.length);
        return dbatt;
    }
    
    public int getSingleLinkCount() {
        return singleLinkCount;
    }

    private void countSingleLinks(LinkDescriptor[] links) {
        for (int i = 0; i < links.length; i++) {
           if (links[i].getMultiplicity() == MultiplicityType.SINGLE) {
               singleLinkCount++;
           }
        }
    }
}
