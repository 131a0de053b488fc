package com.sap.ip.me.smartsync.data;

import com.sap.ip.me.api.persist.meta.AttributeType;
import com.sap.ip.me.api.services.MeIterator;
import com.sap.ip.me.api.smartsync.FieldDescriptorIterator;
import com.sap.ip.me.smartsync.core.SmartSyncRuntimeImpl;
import com.sap.ip.me.smartsync.meta.AbstractRowDescriptor;
import com.sap.ip.me.smartsync.meta.FieldDescriptorImpl;
import com.sap.ip.me.smartsync.persadp.PersistenceAdapterImpl;
import com.sap.ip.me.spi.persist.IAttributeDescriptor;
import com.sap.ip.me.spi.persist.IClassDescriptor;
import com.sap.ip.me.spi.persist.ICondition;
import com.sap.ip.me.spi.persist.IDescriptorRuntime;
import com.sap.ip.me.spi.persist.IPersistenceContainer;
import com.sap.ip.me.spi.persist.IPersistenceRuntime;
import com.sap.ip.me.utils.CPLog;
import com.sap.ip.me.utils.CPMeasurePoint;

import java.math.BigInteger;

/**
 * Base class for the row managers. It creates Rows from the persistence
 * containers of a Row and passes row objects through to persistence.
 * 
 */
public abstract class RowManager {

	protected final SmartSyncRuntimeImpl runtime;
	protected final DataRuntimeImpl dataRuntime;
	
	protected final PersistenceAdapterImpl persistence;

	/** client state */
	public static final int STATE_POS = 0;

	public final IAttributeDescriptor STATE_ATTDES;

	/**
	 * Each measure point loads RowManager by name on first need and caches the class in
	 * rowManagerClass.
	 */
	private static final CPMeasurePoint DELETE_CLEAN = new CPMeasurePoint(RowManager.rowManagerClass == null ? (RowManager.rowManagerClass = RowManager.loadClass("com.sap.ip.me.smartsync.data.RowManager")) : RowManager.rowManagerClass,"deleteClean()");

	private static final CPMeasurePoint INSERT_ROW_OBJECT = new CPMeasurePoint(RowManager.rowManagerClass == null ? (RowManager.rowManagerClass = RowManager.loadClass("com.sap.ip.me.smartsync.data.RowManager")) : RowManager.rowManagerClass,"insertRowObject");

	private static final CPMeasurePoint MODIFY_ROW_OBJECT = new CPMeasurePoint(RowManager.rowManagerClass == null ? (RowManager.rowManagerClass = RowManager.loadClass("com.sap.ip.me.smartsync.data.RowManager")) : RowManager.rowManagerClass,"modifyRowObject");

	/**
	 * No initializer here: static initializers run in textual order, so one would overwrite the
	 * class stored by the measure points above.
	 */
	static Class rowManagerClass;

	RowManager(SmartSyncRuntimeImpl runtimeImpl, DataRuntimeImpl dataRuntime) {
		this.runtime = runtimeImpl;
		this.dataRuntime = dataRuntime;
		this.persistence = dataRuntime.getPersistenceAdapter();
		IDescriptorRuntime pdr = IDescriptorRuntime.getInstance();
		// Created per instance, not static. The state attribute is a single BYTE.
		STATE_ATTDES = pdr.createIAttributeDescriptor("state",	AttributeType.BYTE, 1, 0, true);
	}
	
	final MeIterator get(QueryWrapper q) {
		// Uses the query and row descriptor kept by the QueryWrapper.
		return buildRowsForObjects(q.rdes,persistence.get(q.query));
	}

	final MeIterator get(final AbstractRowDescriptor r, ICondition c,boolean clientVersion) {
		// clientVersion selects classDescriptorCln(); otherwise classDescriptorSrv() is used.
		IClassDescriptor classDscriptor = clientVersion ? r.classDescriptorCln() : r.classDescriptorSrv();
		return buildRowsForObjects(r, persistence.get(classDscriptor, c));
	}

	final MeIterator buildRowsForObjects(final AbstractRowDescriptor r,final MeIterator it) {
		// Rows are built lazily in next(), so each pass after reset creates new row objects.
		// elementCount is the container count of the underlying iterator.
		return new MeIterator() {
			public boolean hasNext() {
				return it.hasNext();
			}

			public Object next() {
				return create(r, (IPersistenceContainer)it.next());
			}

			public void reset() {
				it.reset();
			}

			public int elementCount() {
				return it.elementCount();
			}
		};
	}

	final IPersistenceContainer create(AbstractRowDescriptor d, Object key) {
		// The container is created for the client class descriptor only and is not inserted.
		return IPersistenceRuntime.getInstance().getPersistenceContainerFactory().create(d.classDescriptorCln(), key);
	}

	public abstract MeIterator getAllNewOrModifiedRows(AbstractRowDescriptor rowDescriptor);

	public abstract MeIterator getAllDeletedRows(AbstractRowDescriptor rowDescriptor);

	public abstract MeIterator getAllNewOrModifiedRowsIncludingInSync(AbstractRowDescriptor rowDescriptor);

	public abstract MeIterator getAllDeletedRowsIncludingInSync(AbstractRowDescriptor rowDescriptor);

	abstract AbstractRow create(AbstractRowDescriptor rowDescriptor, IPersistenceContainer container);

	/** Builds the client class descriptor from the fixed attributes followed by the field attributes. */
	final IClassDescriptor createClassDescriptor(AbstractRowDescriptor rd, IAttributeDescriptor[] fixAd) {
		FieldDescriptorIterator fdIt = rd.getAllFieldDescriptors();
		// Fixed attributes come first, then one attribute per field. Example: 3 fixed attributes
		// and 2 fields give 5 attributes.
		IAttributeDescriptor[] ad = new IAttributeDescriptor[fixAd.length + fdIt.size()];

		int x = 0;
		while (x < fixAd.length) {
			ad[x] = fixAd[x++];
		}

		// keyPos is the index of the first field attribute, 3 in that example.
		int keyPos = x;

		// Create IClassDescriptor using IDescriptorRuntime
		IDescriptorRuntime pdr = IDescriptorRuntime.getInstance();

		// Set specific attribute informations
		while (fdIt.hasNext()) {
			FieldDescriptorImpl fd = (FieldDescriptorImpl)fdIt.next();
			ad[x] = fd.getAttributeDescriptor();
			x++;
		}

		IClassDescriptor cdes = pdr.createIClassDescriptor(rd.getClassDescriptorNameCln(), ad, keyPos);
		
		return cdes;
	}

	final void setDataSettings(AbstractRowDescriptor rowDescriptor,IClassDescriptor cdes,int attributeOffset) {
		// attributeOffset must equal the number of fixed attributes given to createClassDescriptor
		// so field positions match that layout. For example, offset 3 gives positions 3 and 4.
		// Both methods walk getAllFieldDescriptors in the same order.
		FieldDescriptorIterator fdIt = rowDescriptor.getAllFieldDescriptors();
		// Set Field attribute positions
		while (fdIt.hasNext()) {
			FieldDescriptorImpl field = (FieldDescriptorImpl)fdIt.next();
			field.setAttributePos(attributeOffset++);
		}
		// Save generated persistence descriptor for this class
		rowDescriptor.setClassDescriptorCln(cdes);
	}

	abstract void setRowClassDescriptor(AbstractRowDescriptor rowDescriptor);

	abstract boolean isTop();

	// ------------------------------------------------------------------------
	// ROW OBJECT MANIPULATION -> PIPELINING
	// ------------------------------------------------------------------------

	/**
	 * Deletes a log container.
	 * <br>
	 * 
	 * This method is pipelined to persistence without any further housekeeping.
	 * 
	 * @param r The RowDescriptor.
	 * @param key The key of the Row.
	 * @throws RuntimeException
	 */
	public final void deleteClean(AbstractRowDescriptor r,BigInteger key) {
		// Removes the client container by key without touching its state or the server version.
		persistence.delete(r.classDescriptorCln(), key);
	}

	final void deleteAllClean(AbstractRowDescriptor r) {
		persistence.deleteMultiple(r.classDescriptorCln(),null);
	}

	/**
	 * 
	 * This method inserts the persitence container to the persistence without
	 * any further housekeeping.
	 * 
	 * @param o
	 * @throws RuntimeException
	 */
	public final void insertRowObject(IPersistenceContainer o) {
		// The end of the measurement is recorded only when the insert returns normally.
		CPLog.INSTANCE.start(INSERT_ROW_OBJECT);
		persistence.insert(o);
		CPLog.INSTANCE.end(INSERT_ROW_OBJECT);
	}

	/**
	 * This method modifies the logobject without any further housekeeping.
	 * 
	 * @param o
	 * @throws RuntimeException
	 */
	public final void modifyRowObject(IPersistenceContainer o) {
		CPLog.INSTANCE.start(MODIFY_ROW_OBJECT);
		persistence.update(o);
		CPLog.INSTANCE.end(MODIFY_ROW_OBJECT);
	}

	// ------------------------------------------------------------------------
	// ROW MANIPULATION -> INCLUDE ADDITIONAL HOUSKEEPING
	// ------------------------------------------------------------------------

	/**
	 * Gets the Row with the given key from the client or the server version.
	 * Rows deleted on the client yield null unless includeDeleted is set.
	 * 
	 * @param key The key of the Row
	 * @return A Row object; full initialized, or null if the Row does not
	 *         exist.
	 */
	final AbstractRow get(AbstractRowDescriptor r,Object key,boolean clientVersion,boolean includeDeleted) {

		// Server rows are never filtered by state. Client rows marked deleted yield null unless
		// includeDeleted is set, and then create receives the container even when it is null.
		IPersistenceContainer o = persistence.get(clientVersion ? r.classDescriptorCln() : r.classDescriptorSrv(),key);
		if (includeDeleted) {
			return create(r, o);
		} else {
			return (o != null && (!clientVersion || !State.get(o,r.getStateAdesCln()).isDeleted()) ? create(r, o) : null);
		}
	}

	final AbstractRow get(AbstractRowDescriptor r,Object key) {
		IPersistenceContainer o = persistence.get(r.classDescriptorCln(), key);
		// Client version only: a missing or deleted row yields null.
		return (o != null && !State.get(o,r.getStateAdesCln()).isDeleted() ? create(r, o) : null);
	}

	/**
	 * Gets the container with the given key.
	 * 
	 * @param r The RowDescriptor
	 * @param key The BigInteger key of the Row
	 * @return A log object
	 */
	public final IPersistenceContainer getRowObject(AbstractRowDescriptor r,BigInteger key) {
		// Returns the stored container whether or not it is marked deleted.
		return persistence.get(r.classDescriptorCln(), key);
	}

	/**
	 * Gets the container with the given key from the server version.
	 * 
	 * @param r The RowDescriptor
	 * @param key The BigInteger key of the Row
	 * @return A log object
	 */
	public final IPersistenceContainer getServerRowObject(AbstractRowDescriptor r,BigInteger key) {
		return persistence.get(r.classDescriptorSrv(), key);
	}

	// ------------------------------------------------------------------------
	// LIFECYCLE OF A LOG OBJECT
	// ------------------------------------------------------------------------

	/**
	 * This method is called for a new object that has been
	 * confirmed by the server. It transitions this object
	 * from "NewOnClient" to "InSyncWithServer".
	 * 
	 * @throws RuntimeException
	 */
	public abstract void transitionNewToInSync(AbstractRowDescriptor rowDescriptor);

	public abstract void transitionChangedToInSync(AbstractRowDescriptor rowDescriptor);

	public abstract void transitionDeletedToInSync(AbstractRowDescriptor rowDescriptor);

	/**
	 * This method is called for a NewOnClient object when that object
	 * has been synchronized with the server.
	 * 
	 * @throws RuntimeException
	 */
	public abstract void transitionNewToSynced(AbstractRowDescriptor rowDescriptor);

	public abstract void transitionModifiedToSynced(AbstractRowDescriptor rowDescriptor);

	public abstract void removeServer(AbstractRowDescriptor rowDescriptor, Object key);
	
	abstract MeIterator get(AbstractRowDescriptor rowDescriptor);

	public abstract void removeDeleted(AbstractRowDescriptor rowDescriptor);

	/**
	 * Loads the class with the given name, reporting a missing class as
	 * NoClassDefFoundError.
	 */
	static Class loadClass(String className) {
		try {
			// Turning the checked exception into an Error lets static field initializers call this
			// method.
			return Class.forName(className);
		}
		catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
