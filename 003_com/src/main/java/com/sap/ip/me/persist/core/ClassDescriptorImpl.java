/*
 * Describes one persistent class: its classtype, its ordered attribute descriptors with exactly
 * one key attribute, and its link descriptors, with name-to-position lookups for both. The
 * constructor validates its arguments first. It then builds the attribute name map, copies the
 * links and maps their names, and counts secondary indexes; after that the object is only read.
 * Equality and hash code depend only on the classtype string.
 */
package com.sap.ip.me.persist.core;

import com.sap.ip.me.api.persist.meta.AttributeDescriptor;
import com.sap.ip.me.api.persist.meta.ClassDescriptor;
import com.sap.ip.me.api.persist.meta.LinkDescriptor;
import com.sap.ip.me.api.services.MeIterator;
import com.sap.ip.me.utils.MeIteratorArrayImpl;

import java.util.Hashtable;

public class ClassDescriptorImpl implements ClassDescriptor {

	private final AttributeDescriptor[] attributes;
	/**
	 * Maps each attribute name to its Integer position in attributes; built once in the
	 * constructor.
	 */
	private final Hashtable posAttributes;
	private final LinkDescriptor[] links;
	/**
	 * Maps each link name to its Integer position, or is null when there are no links.
	 */
	private final Hashtable posLinks;
	private final String classtype;
	private final int keyAttribPos;
	/**
	 * Number of indexed attributes not counting the key.
	 */
	private final int secondaryIdxCnt;
	
	public ClassDescriptorImpl(String classtpe, AttributeDescriptor[] att, int keyPos, LinkDescriptor[] lnk) {
		// Runs first so that the builders below can rely on non-null arrays and a valid key
		// position.
		verifyConstructorArgs(classtpe, att, lnk, keyPos);
		this.classtype = classtpe;
		// The attribute array is kept as passed, whereas the links are copied below.
		this.attributes = att;
		this.posAttributes = createAttributePosition(this.attributes);
		this.keyAttribPos = keyPos;
		this.links = createLinksArray(lnk);
		this.posLinks = createLinkPosition(this.links);
		this.secondaryIdxCnt = getSecondaryIndexCount(att);
	}

	private void verifyConstructorArgs(String classtpe, AttributeDescriptor[] att, LinkDescriptor[] lnk, int keyPos) { 
		if (classtpe == null)
			throw new NullPointerException("classtype is null");
		if (classtpe.length() == 0)
			throw new IllegalArgumentException("classtype is invalid");
		if (att == null)
			throw new NullPointerException("attributes is null");
		if (lnk == null)
			throw new NullPointerException("links is null");
		// A key position outside the attribute array is rejected, e.g. keyPos 3 with three
		// attributes.
		if (keyPos < 0 || keyPos >= att.length)
			throw new NullPointerException("Invalid key attribute position");
		if (att[keyPos] == null)
			throw new NullPointerException("key is null");
		// The key must be indexed and single-valued. getSecondaryIndexCount relies on the key
		// being counted among the indexes.
		if (att[keyPos].isIndex() == false)
			throw new IllegalArgumentException("Key attribute descriptor has no index");
		if (att[keyPos].getMultiple() != 1)
			throw new IllegalArgumentException("Key attribute descriptor multiplicity must be 1");
            }

	private static final Hashtable createAttributePosition(AttributeDescriptor[] att) {
		Hashtable map = new Hashtable();
		for(int i=0,max = att.length; i<max; i++) {
			// Hashtable.put returns the previous value, so a non-null result means the name was
			// already seen and construction fails.
			if (map.put(att[i].getName(), new Integer(i)) != null)
				throw new IllegalArgumentException("attribute name " + att[i].getName() + " is duplicated");
		}
		return map;
	}

	private static final LinkDescriptor[] createLinksArray(LinkDescriptor[] buf) {
		LinkDescriptor[] lnk = new LinkDescriptor[buf.length];
		System.arraycopy(buf, 0, lnk, 0, buf.length);
		return lnk;
	}

	private static final Hashtable createLinkPosition(LinkDescriptor[] att) {
		// No map is built for an empty link array; getLinkPosition treats the null map as "not
		// found".
		if (att.length == 0)
			return null;
		Hashtable map = new Hashtable();
		for(int i=0,max = att.length; i<max; i++) {
			if (map.put(att[i].getName(), new Integer(i)) != null)
				throw new IllegalArgumentException("link name " + att[i].getName() + " is duplicated");
		}
		return map;
	}

	private static final int getSecondaryIndexCount(AttributeDescriptor[] att) {
		int cnt = 0;
		for(int i=0, max  = att.length; i<max; i++) {
			if (att[i].isIndex() == true)
				++cnt;
		}
		// After validation the key is always indexed, so cnt is at least 1. For example, the key
		// plus two other indexed attributes gives 3 - 1 = 2.
		return cnt - 1;	// primary key don't counted
	}
	
	
	/*
	 * implementation of the public interface methods
	 */ 
	public String getClasstype() {
		return classtype;
	}

	
	public MeIterator getAttributeDescriptors() {
		return new MeIteratorArrayImpl(attributes);
	}

	public AttributeDescriptor[] getAttributeDescriptorArray() {
		// Returns the held array itself, so changes callers make to its elements are seen by this
		// descriptor.
		return attributes;
	}

	public AttributeDescriptor getAttributeDescriptor(int no) {
		// Negative or too-large positions throw ArrayIndexOutOfBoundsException with a message
		// naming the limit.
		verifyAttributeIndex(no);
		return this.attributes[no];
	}


	public int getAttributePosition(String attribName) {
		Integer integer = (Integer)this.posAttributes.get(attribName);
		// An unknown name yields -1 rather than an exception.
		return (integer != null ? integer.intValue(): -1);
	}

	public int getPosition(AttributeDescriptor d) {
		// The lookup uses the name only, so any descriptor with a matching name gets that
		// position.
		return this.getAttributePosition(d.getName());
	}


	public MeIterator getLinkDescriptors() {
		return new MeIteratorArrayImpl(links);
	}

	public LinkDescriptor[] getLinkDescriptorArray() {
		// Unlike the attribute array, callers get a copy here, so changing it leaves the held
		// links untouched.
		LinkDescriptor[] lnk = new LinkDescriptor[this.links.length];
		System.arraycopy(this.links, 0, lnk, 0, lnk.length);
		return lnk;
	}

	public LinkDescriptor getLinkDescriptor(int no) {
		verifyLinkIndex(no);
		return this.links[no];
	}


	public int getLinkPosition(String linkName) {
		if (this.posLinks == null)
			return -1;
		Integer integer = (Integer)this.posLinks.get(linkName);
		return (integer != null ? integer.intValue(): -1);
	}

	public int getPosition(LinkDescriptor d) {
		return this.getLinkPosition(d.getName());
	}


	public int getSecondaryIdxCount() {
		return secondaryIdxCnt;
	}

	public AttributeDescriptor getKeyAttributeDescriptor() {
		return this.attributes[this.keyAttribPos];
	}

	public int getKeyAttributePosition() {
		return this.keyAttribPos;
	}

	public int hashCode() {
		return this.getClasstype().hashCode();
	}

	public boolean equals(Object object) {
		// Any ClassDescriptor implementation with the same classtype counts as equal, which
		// matches hashCode above.
		if (object instanceof ClassDescriptor)
			return this.getClasstype().equals(((ClassDescriptor) object).getClasstype());
		return false;
	}

	private final void verifyAttributeIndex(int idx) {
		if (idx < 0)
			throw new ArrayIndexOutOfBoundsException("attribute index is negativ");
		if (idx >= this.attributes.length)
			throw new ArrayIndexOutOfBoundsException("attributes index " + idx + " exceed limit " + this.attributes.length);

	}
	
	private final void verifyLinkIndex(int idx) {
		if (idx < 0)
			throw new ArrayIndexOutOfBoundsException("link index is negativ");
		if (idx >= this.links.length)
			throw new ArrayIndexOutOfBoundsException("link index " + idx + " exceed limit " + this.links.length);

	}

    public LinkDescriptor[] internalGetLinkDescriptors() {
        return null;
    }
	
}
