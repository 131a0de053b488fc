package com.sap.ip.me.smartsync.data;

import com.sap.ip.me.api.persist.meta.AttributeType;
import com.sap.ip.me.smartsync.persadp.PersistenceAdapterImpl;
import com.sap.ip.me.spi.persist.IAttributeDescriptor;
import com.sap.ip.me.spi.persist.IClassDescriptor;
import com.sap.ip.me.spi.persist.IDescriptorRuntime;
import com.sap.ip.me.spi.persist.IPersistenceContainer;
import com.sap.ip.me.spi.persist.IPersistenceRuntime;

import java.math.BigInteger;

/**
 * This class represents per key a unique number which is incremented by a
 * call of getNextNumberAsBigInteger(). In order to support this behaviour the
 * current number is stored persistently. Numbers that were handed out but
 * not committed are reclaimed on rollback; gaps in the numbering are
 * tolerated.
 */
final class IncrementingNumber {

	// Should this number start with a non-zero value?
	private static final BigInteger INITIAL_NO = new BigInteger("0");

	// The length of the BigInteger value when persisted
	private static final int NUM_LENGTH = 10;

	// The length of the key-string when persisted
	private static final int KEY_LENGTH = 15;

	private IPersistenceContainer persistenceContainer;

	private int state = INITIAL;

	private String key;

	private static final BigInteger ONE = new BigInteger("1");

	private static IClassDescriptor classDescriptor;

	/** Lazy initialized (only if needed) */
	private IClassDescriptor getClassDescriptor() {
		// Built once and kept in a static field, so all instances share one descriptor. Attribute
		// 0 is the key and attribute 1 is the value. The key position passed is INITIAL, which is
		// 0.
		if (classDescriptor == null) {
			IDescriptorRuntime rt = IDescriptorRuntime.getInstance();
			IAttributeDescriptor att[] = new IAttributeDescriptor[] {
					rt.createIAttributeDescriptor("key", AttributeType.STRING,
							KEY_LENGTH, INITIAL, true),
					rt.createIAttributeDescriptor("value",
							AttributeType.BIGINTEGER, NUM_LENGTH) };
			classDescriptor = rt.createIClassDescriptor("KeyCounter", att,
					INITIAL);
		}
		return classDescriptor;
	}

	private static final int INITIAL = 0;

	private static final int DIRTY = 1;

	/** Adapter used for all persistence operations on the number. */
	private final PersistenceAdapterImpl persistenceAdapter;

	/**
	 * Creates an IncrementingNumber instance for the given key.
	 * Keys must not be longer than
	 * {@link IncrementingNumber#KEY_LENGTH}. 
	 * 
	 * @param key the key for the IncrementingNumber instance
	 * @param persistenceAdapter the persistence adapter
	 */
	IncrementingNumber(String key, PersistenceAdapterImpl persistenceAdapter) {
		// A null key fails here with a NullPointerException. Keys of up to 15 characters are
		// accepted.
		if (key.length() > KEY_LENGTH) {
			throw new IllegalArgumentException("Key exceeds maximum length of "
					+ KEY_LENGTH);
		}
		this.key = key;
		this.persistenceAdapter = persistenceAdapter;
	}

	// This might be called broadly often so do this once only
	private void ensureIsInitialized() {
		// Runs only in INITIAL state. A number found in persistence leaves the state INITIAL, so
		// later calls fetch it again until a change marks it dirty.
		if (state == INITIAL) {
			classDescriptor = getClassDescriptor();

			persistenceContainer = persistenceAdapter.get(classDescriptor, key);
			if (persistenceContainer == null) {
				// Not in config store, create new number
				persistenceContainer = IPersistenceRuntime.getInstance()
						.getPersistenceContainerFactory().create(
								classDescriptor, key);
				// attribute 1 holds the value
				persistenceContainer.setAttribute(1, INITIAL_NO);

				// A new entry starts at 0 and is inserted at once.
				persistenceAdapter.insert(persistenceContainer);

				// DIRTY makes onCommit write the new entry again with update.
				state = DIRTY;
			}
			// else: do nothing: we have found an persisted entry --> this number
			// implicitly ensures, that gap numbers are not reoccuring
		}
	}

	/**
	 * Returns the next number. Note that the number will only be assigned when
	 * the data will be committed.
	 * 
	 * @return a unique number (unique for the given key)
	 */
	BigInteger getNextNumberAsBigInteger() {
		// This method makes the number 'dirty' therefore initial->dirty without
		// check
		BigInteger nextNum = getCurrentNumberAsBigInteger().add(ONE);
		// Example: a stored value of 41 returns 42. It reaches persistence only through onCommit,
		// and onRollback drops it.
		persistenceContainer.setAttribute(1, nextNum);
		state = DIRTY;
		return nextNum;
	}

	/**
	 * Returns the current number.
	 * 
	 * @return the current number
	 */
	BigInteger getCurrentNumberAsBigInteger() {
		ensureIsInitialized();
		return (BigInteger) persistenceContainer.getAttribute(1);
	}

	/**
	 * Sets the current number.
	 * 
	 * @param value the number
	 */
	void setCurrentNumberAsBigInteger(BigInteger value) {
		ensureIsInitialized();
		persistenceContainer.setAttribute(1, value);
		state = DIRTY;
	}

	/**
	 * Clients must ensure that this number is beeing informed of transaction
	 * commits. This number will 'reclaim' last next-number in case of a
	 * rollback.
	 */
	void onCommit() {
		if (state == DIRTY) {
			// Only dirty numbers get stored
			persistenceAdapter.update(persistenceContainer);
		}
		// INITIAL together with a null container forces the next access to reload the stored
		// value.
		state = INITIAL;
		// Force reload on data from persistence
		persistenceContainer = null;
	}

	/**
	 * Clients must ensure that this number is beeing informed of transaction
	 * rollbacks. This number will 'reclaim' last next-number in case of a
	 * rollback.
	 */
	void onRollback() {
		// Force reload on data from persistence
		state = INITIAL;
		// Dropping the container discards numbers handed out since the last commit. The next call
		// reloads the stored value and hands out the same numbers again.
		persistenceContainer = null;
	}

	/**
	 * Resets the number. The client is responsible for the commit
	 * of this operation.
	 */
	void reset() {
		ensureIsInitialized();
		persistenceContainer.setAttribute(1, INITIAL_NO);
		// Unlike the setters, reset writes the 0 through update at once. Returning to INITIAL
		// makes the next access reload it.
		persistenceAdapter.update(persistenceContainer);
		state = INITIAL;
	}

	void initialize() {
		// Only the state is reset. The container is kept, but the next access replaces it by a
		// reload.
		state = INITIAL;
	}

	static final int LEADING_ZEROS_LENGTH = 10;

	private static final String[] LEADING_ZEROS = new String[LEADING_ZEROS_LENGTH + 1];
	static {
		// LEADING_ZEROS[i] holds i zeros, for i from 0 to LEADING_ZEROS_LENGTH; for example, index
		// 3 holds "000".
		for (int i = 0; i < LEADING_ZEROS.length; i++) {
			StringBuffer sb = new StringBuffer(i);
			for (int j = 0; j < i; j++) {
				sb.append('0');
			}
			LEADING_ZEROS[i] = sb.toString();
		}
	}

}
