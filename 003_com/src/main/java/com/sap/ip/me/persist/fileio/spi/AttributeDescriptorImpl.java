/*
 * Describes one record attribute by name, type, maximum length, decimals and index flag, and
 * derives its byte size from the type. The owning class descriptor assigns a byte offset and a
 * position once. After that, equals, hashCode and the encode and decode methods that read from the
 * stored offset work on a full record buffer. The overloads that take an explicit offset, or that
 * return a fresh array, skip that check and work before assignment.
 */
package com.sap.ip.me.persist.fileio.spi;

import com.sap.ip.me.api.persist.meta.AttributeType;
import com.sap.ip.me.spi.persist.IAttributeDescriptor;

final class AttributeDescriptorImpl implements IAttributeDescriptor,Log.Appendable {
    
    /**
     * -1 means no offset has been assigned yet; the class descriptor assigns offsets starting at
     * 1.
     */
    private static final int UNDEFINED_OFFSET = -1;
    private static final int UNDEFINED_POSITION = -1;
    
    private static final String UNDEFINED_OFFSET_EX_STR = "Undefined offset, instance needs to be assigend to IClassDescriptor instance first";
    
    final String name;
    final AttributeTypeExt type;
    final int maxLen,maxDec;
    final boolean isIndex;
    
    private int offset = UNDEFINED_OFFSET;
    private int posInCdes = UNDEFINED_POSITION;
    
    /**
     * Bytes this attribute takes in a record, computed once by the type from maxLen and maxDec.
     */
    final int byteLen;
    
    public AttributeDescriptorImpl(final String name,final AttributeType typeArg,final int length,final int dec,final boolean isIndex) {
        if(name == null) throw new NullPointerException("name is null");
        if(name.length() == 0) throw new IllegalArgumentException("name is invalid");
        this.name = name;
        if(typeArg == null) throw new NullPointerException("type is null");
        this.type = AttributeTypeExt.get(typeArg);
        // Negative lengths become 0 and anything above 32767 is rejected, so -5 gives 0 while
        // 40000 throws.
        maxLen = Math.max(0,length);
        if(maxLen > 32767) throw new IllegalArgumentException(new StringBuffer().append("length ").append(length).append(" exceeds maximum length of").append(32767).toString());
        maxDec = Math.max(0,dec); 
        byteLen = type.getByteLen(maxLen,maxDec);
        this.isIndex = isIndex;
    }
    
    /**
     * Repeating the same value is allowed, so setOffset(5) twice succeeds, but setOffset(5)
     * followed by setOffset(7) throws.
     */
    void setOffset(final int off) {
        if(off == offset) return;
        if(offset != UNDEFINED_OFFSET) throw new RuntimeException("Offset has been set before and may only be set once");
        offset = off;
    }
    
    /**
     * Same set-once rule as the offset: an equal value is accepted again and a different one
     * throws.
     */
    void setPos(final int pos) {
        if(pos == posInCdes) return;
        if(posInCdes != UNDEFINED_POSITION) throw new RuntimeException("Position has been set before and may only be set once");
        posInCdes = pos;
    }
    
    int getOffset() { return offset; }
    int getPos() { return posInCdes; }
    
    public final String getName() {
        return name;
    }
    
    public AttributeType getType() {
        return AttributeType.forInstanceId(type.instanceId);
    }
    
    public int getLength() {
        return maxLen;
    }
    
    public int getDecimals() {
        return maxDec;
    }
    
    public boolean isIndex() {
        return isIndex;
    }
    
    /**
     * Unimplemented operation, exists only for compatibility reasons
     */
    public int getMultiple() {
        throw ExHelper.unimplementedMethod();
    }
    
    /**
     * Unimplemented operation, exists only for compatibility reasons
     */
    public String toSqlString() {
        throw ExHelper.unimplementedMethod();
    }
    
    /**
     * Throws until an offset is assigned, so the instance cannot go into hash collections before
     * its class descriptor exists. Example: byteLen 4 at offset 1 gives 4 ^ 1 = 5.
     */
    public int hashCode() {
        if(offset == UNDEFINED_OFFSET) throw new IllegalStateException(UNDEFINED_OFFSET_EX_STR);
        return byteLen ^ offset;
    }
    
    public boolean equals(final Object thatObj) {
        if(this == thatObj) return true;
        if(thatObj instanceof AttributeDescriptorImpl) {
            if(offset == UNDEFINED_OFFSET) throw new IllegalStateException(UNDEFINED_OFFSET_EX_STR);
            AttributeDescriptorImpl that = (AttributeDescriptorImpl) thatObj;
            // Name and maxLen are not compared, so two attributes with the same byte length, type,
            // offset and index flag are equal.
            return 
             byteLen == that.byteLen &&
             type == that.type &&
             offset == that.offset &&
             isIndex == that.isIndex;
        } else {
            return false;
        }
    }
    
    public void toByte(final char[] c,final int off,final int len,final byte[] b) {
        if(offset == UNDEFINED_OFFSET) throw new IllegalStateException(UNDEFINED_OFFSET_EX_STR);
        type.toByte(c,off,len,b,offset,maxLen,maxDec);
    }
    
    public void toByte(final long l,final byte[] b) {
        if(offset == UNDEFINED_OFFSET) throw new IllegalStateException(UNDEFINED_OFFSET_EX_STR);
        type.toByte(l,b,offset);
    }
    
    public void toByte(final int i,final byte[] b) {
        if(offset == UNDEFINED_OFFSET) throw new IllegalStateException(UNDEFINED_OFFSET_EX_STR);
        type.toByte(i,b,offset);
    }
    
    public void toByte(final byte bIn,final byte[] b) {
        if(offset == UNDEFINED_OFFSET) throw new IllegalStateException(UNDEFINED_OFFSET_EX_STR);
        type.toByte(bIn,b,offset);
    }
    
    byte[] toByte(final Object o) {
        // Encodes at position 0 of an array sized exactly to byteLen, so no offset is needed.
        final byte[] b = new byte[byteLen];
        type.toByte(o,b,0,maxLen,maxDec);
        return b;
    }
    
    void toByte(final Object o,final byte[] b) {
        if(offset == UNDEFINED_OFFSET) throw new IllegalStateException(UNDEFINED_OFFSET_EX_STR);
        type.toByte(o,b,offset,maxLen,maxDec);
    }
    
    /**
     * Writes at the caller's offset instead of the stored one and does not check assignment.
     */
    void toByte(final Object o,final byte[] b,final int off) {
        type.toByte(o,b,off,maxLen,maxDec);
    }
    
    Object toValue(final byte[] b) {
        if(offset == UNDEFINED_OFFSET) throw new IllegalStateException(UNDEFINED_OFFSET_EX_STR);
        // Reads this attribute's bytes from a full record buffer, starting at its assigned offset.
        return type.toValue(b,offset,maxLen,maxDec);
    }
    
    public Object toValue(final char[] c,final int off,final int len) {
        return type.toValue(c,off,len,maxLen,maxDec);
    }
    
    Object toValue(final byte[] b,final int offArg) {
        return type.toValue(b,offArg,maxLen,maxDec);
    }
    
    void validateValue(final Object o) {
        type.validateValue(o);
    }
    
    public String toString() {
        return name;
    }
    
    /**
     * Level 0 writes only the name; higher levels add type, length and decimals.
     */
    public void append(final int detailLevel) {
        Log.append("(IAttributeDescriptor");
        Log.append("(Name: ");
        Log.append(name);
        if(detailLevel > 0) {
            Log.append(")(Type: ");
            Log.append(type.toString());
            Log.append(")(Length: ");
            Log.append(maxLen);
            Log.append(")(Decimals: ");
            Log.append(maxDec);
        }
        Log.append("))");
    }
}
