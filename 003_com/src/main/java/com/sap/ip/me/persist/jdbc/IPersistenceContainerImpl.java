package com.sap.ip.me.persist.jdbc;

import com.sap.ip.me.api.persist.core.PersistenceRuntime;
import com.sap.ip.me.api.persist.meta.AttributeType;
import com.sap.ip.me.spi.persist.IAttributeDescriptor;
import com.sap.ip.me.spi.persist.IClassDescriptor;
import com.sap.ip.me.spi.persist.IPersistenceContainer;

/**
 * This class represents the data for one database row object.
 * Each "row data" is associated with a IClassDescriptor that describes the meaning of
 * the data.
 * Note: getter and setter methods don't know anything about underlying databases, they
 * just deliver/eat the data passed in and out.
 */
final class IPersistenceContainerImpl implements IPersistenceContainer {

	/**
	 * One shared zero-length array serves every descriptor without attributes; it has no slots, so
	 * no container can write into it.
	 */
	private static final Object[] EMPTY_ARRAY = new Object[0];

	private State              state = State.INIT;
	private final IClassDescriptorImpl classDesc;
	private final int keypos;
	Object             attributes[]; // is accessed from internal code

	/** 
	 * This constructor is used to create a "datarow" container for the database class with given classDescriptor
	 * It initializes the array structure for the attributes and sets the key field.
	 * key must not be null.
	 * package protected so only internal java code can instantiate these classes.
	 */
	IPersistenceContainerImpl(IClassDescriptorImpl classDescriptor, Object key) {
		if (classDescriptor == null) {
			throw new NullPointerException("classDescriptor is null");
		} else if (key == null) {
			throw new NullPointerException("key is null");
		}
		this.classDesc = classDescriptor;
		this.attributes = createValueArray(classDescriptor.att.length);
		// The key has no field of its own: it lives in the attribute array at the descriptor's key
		// position, so getKey() and the attribute accessors read the same slot.
		this.keypos = classDesc.key.pos;
		this.attributes[keypos] = key;
	}

	/** 
	 * This constructor is used to create a "datarow" container for the database class with given classDescriptor
	 * It initializes the array structure for the attributes.
	 * The key field must then later be set separatly 
	 * package protected so only internal java code can instantiate these classes.
	 */
	IPersistenceContainerImpl(IClassDescriptorImpl classDescriptor) {
		if (classDescriptor == null) {
			throw new NullPointerException("classDescriptor is null");
		}
		this.classDesc = classDescriptor;
		// The key slot stays null until set through setAttribute; until then equals() and
		// hashCode() throw NullPointerException, because both call methods on getKey().
		this.keypos = classDesc.key.pos;
		this.attributes = createValueArray(classDescriptor.att.length);
	}

	private static final Object[] createValueArray( int size ) {
		return (size > 0 ? new Object[size] : EMPTY_ARRAY);
	}

	/**
	 * Two containers are equal if they share the same class descriptor, key and attribute values.
	 */
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		} else if (obj instanceof IPersistenceContainerImpl) {
			IPersistenceContainerImpl that = (IPersistenceContainerImpl) obj;
			// Descriptors are compared by identity, not equals(). The attribute loop runs only
			// after the keys match, and the shared descriptor gives both arrays the same length.
			if (this.classDesc == that.classDesc && this.getKey().equals(that.getKey())) {
				int m = this.attributes.length;
				for (int x = 0; x < m; x++) {
					if (this.attributes[x] != null) {
						if (!this.attributes[x].equals(that.attributes[x])) {
							return false;
						}
					} else if (that.attributes[x] != null) {
						return false;
					}
				}
				return true;
			}
		}
		return false;
	}

	/**
	 * Hash code of the key.
	 */
	public final int hashCode() {
		// Only the key is hashed, which stays consistent with equals(): equal containers always
		// have equal keys.
		return getKey().hashCode();
	}

	/**
	 * Marks this container as inserted.
	 */
	final void insert() {
		this.state = state.insert();
	}

	/**
	 * Returns the current state of this container.
	 */
	final State getState() {
		return this.state;
	}

	/**
	 * Call this every time a tracked member variable (Attribute) is changed
	 */
	final void update() {
		state = state.update();
	}

	final void delete() {
		state = state.delete();
		// Blob rows exist apart from this row, so deleting the container also deletes every blob
		// it references.
		if (classDesc.hasBlobs) {
			deleteAllBlobs();
		}
	}

	/**
	 * Called every time the container is loaded (to the clean state)
	 */
	final void load() {
		// Unlike the other transitions, this sets CLEAN directly, whatever the current state.
		state = State.CLEAN;
	}

	/**
	 * Call on every commit
	 */
	final void commit() {
		state = state.commit();
	}

	/**
	 * Call on managed objects every time the PersistenceManager is rolled back.
	 */
	final void rollback() {
		state = state.rollback();
	}

	/**
	 * Returns the value of the key field
	 */
	public final Object getKey() {
		return attributes[keypos];
	}

	/**
	 * Returns the value of one persistence field.
	 */
	public final Object getAttribute(int u) {
		if (!state.allowsGet()) {
			throw new IllegalStateException( "getAttribute() is not allowed for PersistenceContainer with state:"
							+ state.toString() + "  data dump: " + toString());
		}
		this.validateAttribute(u, false);
		// Binary slots hold a DBBlobHandle, not the data; callers get the bytes, never the handle.
		if( classDesc.hasBlobs && attributes[u] != null && attributes[u] instanceof DBBlobHandle ) {
			return ((DBBlobHandle)attributes[u]).getBytes(   );
		} else {
			return attributes[u];
		}
	}

	/**
	 * Returns the value of one persistence field with attribut given directly 
	 */
	public final Object get(IAttributeDescriptor iad) {
		return getAttribute(((DBAttributeDescriptorImpl)iad).pos);
	}

	/**
	 * Sets the value of one persistence field. Binary values are stored in the blob table.
	 */
	public final void setAttribute(int u, Object attrNewValue) {
		if (!state.allowsSet()) {
			throw new IllegalStateException("setAttribute() is not allowed for PersistenceContainer with state:"
							+ state.toString() + "  data dump: " + toString());
		}
		// The key slot is rejected only once it holds a value, so a container created without a
		// key can set it exactly once here.
		validateAttribute(u, true);
		validateAttributeType(u, attrNewValue);
		// An existing handle is updated in place and stays in the slot. Otherwise the bytes go
		// into the current blob table, and the returned handle is stored instead of the byte
		// array.
		if( classDesc.att[u].type == AttributeType.BINARY ) {
			if (attributes[u] instanceof DBBlobHandle) {
				((DBBlobHandle)attributes[u]).update( (byte[]) attrNewValue, classDesc.getName() );
				return;
			} else {
				DBBlobTable blobTab = ((DBPersistenceRuntimeImpl)PersistenceRuntime.getInstance()).getTableManager().getCurrentBlobTable();
				attrNewValue = (Object)blobTab.insert( (byte[])attrNewValue, descriptor().getName() );
			}
		}
		attributes[u] = attrNewValue;
	}

	/**
	 * Sets the value of one persistence field with attribut given directly 
	 */
	public final void set(IAttributeDescriptor iad, Object attrNewValue) {
		setAttribute(((DBAttributeDescriptorImpl)iad).pos, attrNewValue);
	}

	/**
	 * Sets the value without any checks, for internal use only.
	 */
	final void loadAttribute(int i, Object attrNewValue) {
		// This skips the state, range, key and type checks, so the value, including a blob handle,
		// is stored exactly as given.
		attributes[i] = attrNewValue;
	}

	/**
	 * Checks if the attribute is in the right range and not trying to change the key value. 
	 * Boolean value "checkIfKey" indicates if the (given) index should be checked if the key attribute is accessed (which is not allowed).
	 */
	private final void validateAttribute(int u, boolean checkIfKey) {
		if (u < 0 || u >= attributes.length) {
			throw new IndexOutOfBoundsException("attribute index=" + u + " max=" + attributes.length);
		}
		if (checkIfKey && attributes[u] != null && keypos == u) {
			throw new IllegalArgumentException("Invalid index for this operation, this attribute contains the key "
							+ "which may only be set once: " + u + "  data dump: " + toString());
		}
	}

	/**
	 * Checks the object type of given attribute Object for the given index. If invalid throws an IllegalArgumentException
	 */
	private final void validateAttributeType(int u, Object attrNewValue) {
		if (attrNewValue == null) {
			return;
		} else if (!classDesc.att[u].type.isValidType(attrNewValue)) {
			// A DBBlobHandle passes even when the attribute type rejects it, since binary slots
			// store handles rather than byte arrays.
			if (!(attrNewValue instanceof DBBlobHandle)) {
				String type;
				if (attrNewValue == null) {
					type = "null";
				} else {
					type = attrNewValue.getClass().getName();
				}
				throw new IllegalArgumentException("attribute value type is invalid type=" + type);
			}
		}
	}

	/**
	 * Removes every blob referenced from this row, whatever the attribute type.
	 */
	final void deleteAllBlobs() {
		int max = attributes.length;
		for(int i=0; i<max; i++) {
			if( attributes[i] != null && attributes[i] instanceof DBBlobHandle ) {
				((DBBlobHandle)attributes[i]).delete();
			}
		}
	}

	/**
	 * Returns the class descriptor of this container.
	 */
	public final IClassDescriptor descriptor() {
		return classDesc;
	}

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
	public String toString() {
		// This dumps every value, the key included; it is embedded in the state and key exception
		// messages.
		StringBuffer sb = new StringBuffer(128);
		sb.append(classDesc.getName()).append('[');
		for (int i = 0; i < attributes.length; i++) {
			if (i > 0) {
				sb.append(',');
			}
			sb.append(attributes[i]);
		}
		sb.append(']');
		return sb.toString();
	}
}
