/*
 * Holds one record as a raw byte array plus its decoded key and the ClassDescriptorImpl whose
 * attribute descriptors read and write fields in that array. Instances come from the two create
 * factories, one from existing bytes and one from a new key, and get and set convert values
 * through the descriptors. The key is fixed at creation and setAttribute refuses to change the key
 * attribute. Equality compares the descriptor and every byte, while hashCode sums only the key
 * bytes.
 */
package com.sap.ip.me.persist.fileio.spi;

import com.sap.ip.me.spi.persist.IAttributeDescriptor;
import com.sap.ip.me.spi.persist.IClassDescriptor;
import com.sap.ip.me.spi.persist.IPersistenceContainer;

final class PersistenceContainerImpl implements IPersistenceContainer, Log.Appendable {
	final ClassDescriptorImpl cdes;
	byte[] attributes; // IAttributeDescriptors may refer to different positions of a PersistenceContainerImpl instance
    final Object key; // immutable
	
	private static final String REF_ERR = "The specified IAttributeDescriptor does not belong to the IClassDescriptor of this PersistenceContainerImpl instance";

	/**
	 * @param classDesc and attrBytes must not be null
	 */
	private PersistenceContainerImpl(ClassDescriptorImpl classDesc, byte[] attrBytes, Object keyValue) {
		cdes = classDesc;
		attributes = attrBytes;
	    key = keyValue;
	}

	public void append(int detailLevel) {
	    Log.append("(IPersistenceContainer(Key: "); Log.append(key.toString());
	    Log.append(" / ClassDescriptor: "); Log.append(cdes.toString());
        Log.append(")(Attributes: ");
	    // Logs one entry per attribute of the class, each decoded from the shared byte array.
	    final int m = cdes.att.length;
	    for (int x=0; x<m; x++) {
	        Log.append('(');
	        Log.append(cdes.att[x].toValue(attributes), detailLevel);
	        Log.append(')');
	    }
	    Log.append(')');
	}
	
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("(IPersistenceContainer(ClassDescriptor: ").append(cdes.toString()).append(" / Key: ").append(key.toString()).append(")(Attributes: ");
		
		final int m = cdes.att.length;
		for(int x = 0; x<m; x++) {
			sb.append('(');
			sb.append(cdes.att[x].toValue(attributes));
			sb.append(')');
		}
		sb.append(')');
		
		return sb.toString();
	}
	
	public final IClassDescriptor descriptor() {
		return cdes;
	}
	
	public void set(IAttributeDescriptor att, Object object) {
		// Only descriptors belonging to this class are accepted; the write then goes through
		// setAttribute and its key guard.
		if (cdes.referencesTo((AttributeDescriptorImpl)att))
			setAttribute(((AttributeDescriptorImpl)att).getPos(), object);
		else
			throw new IllegalArgumentException(REF_ERR);
	}

	/**
	 * Encodes the chars straight into attributes through the given descriptor.
	 */
	void set(IAttributeDescriptor att, char[] c, int off, int len) {
		((AttributeDescriptorImpl)att).toByte(c, off, len, attributes);
	}

	
	public void setAttribute(int x, Object object) {
		// Changing the key field would leave key and the stored bytes disagreeing, so its position
		// is refused.
		final boolean isKeyVal = (cdes.keyAttribute.getPos() == x);
		if ( isKeyVal )
			throw new IllegalArgumentException("Cannot change key");
		cdes.att[x].toByte(object, attributes);
	}

	public Object get(IAttributeDescriptor att) {
		if (cdes.referencesTo((AttributeDescriptorImpl)att)) 
			return getAttribute(((AttributeDescriptorImpl)att).getPos());
		else 
			throw new IllegalArgumentException(REF_ERR);
	}

	public Object getAttribute(int x) {
		return cdes.att[x].toValue(attributes);
	}

	public Object getKey() {
		return key;
	}
	
	/**
	 * @param bytes must not be null
	 */
	static PersistenceContainerImpl create(ClassDescriptorImpl cdes, byte[] bytes) {
		    // The key is decoded from the given bytes, and that same array becomes the container's
		    // attributes.
		    Object key = cdes.keyAttribute.toValue(bytes);
		return new PersistenceContainerImpl(cdes, bytes, key);
	}
	
	static PersistenceContainerImpl create(Object key, ClassDescriptorImpl cdes) {
		// checks that the key is valid
		cdes.keyAttribute.validateValue(key);
		// Starts from the class's initial bytes and writes the validated key into them.
		byte[] b = cdes.createInitialByteArray();
		cdes.keyAttribute.toByte(key, b);
		return new PersistenceContainerImpl(cdes, b, key);
	}

	public boolean equals(Object o) {
		if(this == o) return true;
		if(!(o instanceof PersistenceContainerImpl)) return false;
		final PersistenceContainerImpl that = (PersistenceContainerImpl)o;
		if(!cdes.equals(that.cdes)) return false;
		
		// The loop runs over this container's bytes, after the class descriptors were found equal.
		final int m = attributes.length;
		for (int x=0; x<m; x++) {
			if (attributes[x] != that.attributes[x])
				return false;
		}
		return true;
	}

	public int hashCode() {
	    int val = 0;
	    // Sums the bytes of the key field; for example a key at offset 4 with maxLen 3 and bytes
	    // 1, 2, 3 gives 6. Containers that are equal have identical bytes, so their hashes match.
	    int x=cdes.keyAttribute.getOffset();
	    final int m=x + cdes.keyAttribute.maxLen;
	    for ( ;x<m; x++ ) {
	    	val+=attributes[x];
	    }
	    return val;
	}
}
