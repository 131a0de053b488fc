/*
 * Describes a record layout: a named, ordered array of attribute descriptors, one of which is the
 * key. The constructor validates its arguments, then places the attributes back to back from byte
 * 1, setting each one's offset and position on the passed instances; the end offset becomes
 * byteLen, the size of arrays from createInitialByteArray. Because those values can be set only
 * once, placing a descriptor in a second layout at a different offset throws. Equality and hashing
 * use only the name, and several interface methods throw as unimplemented.
 */
package com.sap.ip.me.persist.fileio.spi;

import com.sap.ip.me.api.persist.meta.AttributeDescriptor;
import com.sap.ip.me.api.persist.meta.LinkDescriptor;
import com.sap.ip.me.api.services.MeIterator;
import com.sap.ip.me.spi.persist.IAttributeDescriptor;
import com.sap.ip.me.spi.persist.IClassDescriptor;
import com.sap.ip.me.spi.persist.IConventions;

public class ClassDescriptorImpl implements IClassDescriptor,Log.Appendable {
    
    final String name;
    final AttributeDescriptorImpl[] att;
    final AttributeDescriptorImpl keyAttribute;
    final int byteLen;
    
    public ClassDescriptorImpl(final String name,final AttributeDescriptorImpl[] att,final int keyPos) {
        verifyConstructorArgs(name, att, keyPos);
        this.name = name;
        // The array is kept, not copied, and getAttributeDescriptorArray hands it out directly.
        this.att = att;
        byteLen = assignByteOffsetAndPosition(att);
        // Read after the layout pass, so the key already carries its offset and position.
        keyAttribute = att[keyPos];
    }
    
    private void verifyConstructorArgs(final String name,final AttributeDescriptorImpl[] att,final int keyPos) {
        IConventions.verifyClassDescriptorName(name);
        if (att == null) {
            throw new NullPointerException("attributes is null");
        } 
        if (att.length > 300) {
            throw new IllegalArgumentException("Exceeded maximum number of IAttributeDescriptor instances: 300");
        }
        // An out-of-range position is reported as NullPointerException, for example keyPos 3 with
        // three attributes.
        if(keyPos < 0 || keyPos >= att.length) {
            throw new NullPointerException("Invalid key attribute position"); 
        }
        if (att[keyPos] == null) {
            throw new NullPointerException("key is null");
        }
    }
    
    /** NOT threadsafe */
    private static final int assignByteOffsetAndPosition(AttributeDescriptorImpl[] att) {
        // Offsets start at 1, so no attribute uses byte 0. Example: byte lengths 4 and 10 give
        // offsets 1 and 5 and a total of 15.
        int off = 1;
        final int l = att.length;
        for(int x=0; x<l; x++) {
            // Throws if the attribute already holds a different offset, and a null element other
            // than the key fails here.
            att[x].setOffset(off);
            att[x].setPos(x);
            off += att[x].byteLen;
        }
        return off;
    }
    
    public IAttributeDescriptor[] getAllAtt() {
        IAttributeDescriptor[] att = new IAttributeDescriptor[this.att.length];
        // Copies into a new array, so callers cannot replace entries of this layout.
        System.arraycopy(this.att,0,att,0,att.length);
        return att;
    }
    
    public IAttributeDescriptor getKeyAtt() {
        return keyAttribute;
    }
    
    public int hashCode() {
        return name.hashCode();
    }
    
    public boolean equals(final Object thatObject) {
        if (this == thatObject) return true;
        if (thatObject instanceof ClassDescriptorImpl) {
            return name.equals(((ClassDescriptorImpl) thatObject).name);
        } else {
            return false;
        }
    }
    
    public String getName() {
        return name;
    }
    
    boolean referencesTo(final AttributeDescriptorImpl a) {
        final int pos = a.getPos();
        // True when this layout's slot at the attribute's position holds an equal descriptor;
        // since equality ignores the name, a matching attribute from another layout also passes.
        return pos != -1 && pos < att.length && att[pos].equals(a);
    }
    
	byte[] createInitialByteArray() {
        // Zero-filled and sized for byte 0 plus every attribute's bytes.
        byte[] bytes = new byte[byteLen];
        return bytes;
    }
    
    /**
     * Unused operation, exists only for compatibility reasons
     */
    public int getAttributePosition(String name) {
        throw ExHelper.unimplementedMethod();
    }
    
    public AttributeDescriptor getAttributeDescriptor(int no) {
        return att[no];
    }
    
    public AttributeDescriptor[] getAttributeDescriptorArray() {
        return att;
    }
    
    /**
     * Unused operation, exists only for compatibility reasons
     */
    public MeIterator getAttributeDescriptors() {
        throw ExHelper.unimplementedMethod();
    }
    
    public String getClasstype() {
        return name;
    }
    
    public AttributeDescriptor getKeyAttributeDescriptor() {
        return keyAttribute;
    }
    
    /**
     * Unused operation, exists only for compatibility reasons
     */
    public LinkDescriptor getLinkDescriptor(int no) {
        throw ExHelper.unimplementedMethod();
    }
    
    /**
     * Unused operation, exists only for compatibility reasons
     */
    public LinkDescriptor[] getLinkDescriptorArray() {
        throw ExHelper.unimplementedMethod();
    }
    
    /**
     * Unused operation, exists only for compatibility reasons
     */
    public MeIterator getLinkDescriptors() {
        throw ExHelper.unimplementedMethod();
    }
    
    /**
     * Unused operation, exists only for compatibility reasons
     */
    public int getSecondaryIdxCount() {
        throw ExHelper.unimplementedMethod();
    }
    
    /**
     * Unused operation, exists only for compatibility reasons
     */
    public int getLinkPosition(String name) {
        throw ExHelper.unimplementedMethod();
    }
    
    public int getPosition(AttributeDescriptor descriptor) {
        // Casts, so a descriptor of another implementation throws ClassCastException, and one
        // never placed in a layout yields -1.
        return ((AttributeDescriptorImpl) descriptor).getPos();
    }
    
    /**
     * Unused operation, exists only for compatibility reasons
     */
    public int getPosition(LinkDescriptor descriptor) {
        throw ExHelper.unimplementedMethod();
    }
    
    public String toString() {
        return name;
    }
    
    public void append(final int detailLevel) {
        Log.append("(IClassDescriptor");
        Log.append("(Name: ");
        Log.append(name);
        if(detailLevel > 0) {
            Log.append(")(Attributes:");
            // Attributes are logged at the same detail level, the key only by name.
            Log.append(att,detailLevel);
            Log.append(")(Key attribute:");
            Log.append(keyAttribute,0);
        }
        Log.append("))");
    }
}
