/*
 * Keeps the persisted state of top rows for synchronization: each row holds a state byte at
 * attribute position 0 and a stateId string at position STATEID_POS. The constructor builds state
 * conditions once, and the transition, query, count and delete methods reuse them.
 * setRowClassDescriptor builds the client and server class descriptors that the other methods
 * reach through the row descriptor. A sync run can stamp pending rows with a stateId, move them to
 * in-sync states, and then mark them synced or remove them. A server error on a single row is
 * handled separately and may delete that row.
 */
package com.sap.ip.me.smartsync.data;

import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.persist.meta.AttributeType;
import com.sap.ip.me.api.persist.query.LogicalOperatorType;
import com.sap.ip.me.api.persist.query.RelationalOperatorType;
import com.sap.ip.me.api.services.MeIterator;
import com.sap.ip.me.smartsync.core.SmartSyncRuntimeImpl;
import com.sap.ip.me.smartsync.meta.AbstractRowDescriptor;
import com.sap.ip.me.smartsync.meta.TopRowDescriptor;
import com.sap.ip.me.spi.persist.IAttributeDescriptor;
import com.sap.ip.me.spi.persist.IClassDescriptor;
import com.sap.ip.me.spi.persist.ICondition;
import com.sap.ip.me.spi.persist.IDescriptorRuntime;
import com.sap.ip.me.spi.persist.IPersistenceContainer;
import com.sap.ip.me.spi.persist.IPersistenceRuntime;
import com.sap.ip.me.spi.persist.IQuery;
import com.sap.ip.me.spi.persist.IQueryRuntime;
import com.sap.ip.me.spi.persist.ISortOrder;

/**
 * 
 * TopRowManager is the Top Row specific part of {@link RowManager}
 * 
 */
public final class TopRowManager extends RowManager {
    /**
     * String attribute descriptor for the stateId; setRowClassDescriptor uses it as the second
     * top-row attribute and setStateIdForAllChangedTopRows writes through it.
     */
    public final IAttributeDescriptor STATEID_ATTDES;

    /** Position of stateId attribute in row object */
    public static final int STATEID_POS = 1;

    // //////////////////////
    // Conditions
    // /////////////////////

    private final ICondition COND_ADD, COND_MOD, COND_MOD_LOCAL, COND_MOD_GLOBAL, COND_DEL_LOCAL, COND_DEL_GLOBAL,
            COND_DEL;

    /**
     * Matches DELETED_LOCAL_INSYNC or DELETED_GLOBAL_INSYNC; only getAllDeletedRowsIncludingInSync
     * reads it.
     */
    private final ICondition COND_DEL_INSYNC;

    /**
     * Package-visible condition from State.getNoDeleteCondition, used by
     * get(AbstractRowDescriptor) to leave out rows in a deleted state.
     */
    final ICondition COND_NO_DEL;

    /**
     * COND_ADD_MOD_DEL matches every pending, not-yet-in-sync change; COND_ADD_MOD leaves out
     * deletes; COND_ADD_MOD_INSYNC matches the in-sync forms of new and changed.
     */
    private final ICondition COND_ADD_MOD_DEL, COND_ADD_MOD, COND_ADD_MOD_INSYNC;

    private final Trace TRACE = Trace.getInstance("MI/Smartsync");

    /**
     * Constructor.
     * 
     * {@link SmartSyncRuntimeImpl} and {@link DataRuntimeImpl} are needed by all {@link RowManager}s.
     * 
     * @param runtimeImpl
     * @param dataRuntime
     */
    TopRowManager(SmartSyncRuntimeImpl runtimeImpl, DataRuntimeImpl dataRuntime) {
        // STATE_ATTDES, which every condition below tests, is inherited from RowManager, as are
        // persistence and dataRuntime.
        super(runtimeImpl, dataRuntime);

        IDescriptorRuntime pdr = IDescriptorRuntime.getInstance();
        STATEID_ATTDES = pdr.createIAttributeDescriptor("stateId", AttributeType.STRING, 32, 0, false);

        IQueryRuntime qrt = IQueryRuntime.getInstance();

        // Conditions are created once and stored instead of being created on the fly.
        COND_ADD = qrt.createICondition(STATE_ATTDES, RelationalOperatorType.EQUALS, State.NEW.ByteValue);

        // Local and global changes are separate states, so the transition methods can move each
        // one to its own in-sync state, while COND_MOD joins them for the queries.
        COND_MOD_LOCAL = qrt.createICondition(STATE_ATTDES, RelationalOperatorType.EQUALS,
                State.CHANGED_LOCAL.ByteValue);
        COND_MOD_GLOBAL = qrt.createICondition(STATE_ATTDES, RelationalOperatorType.EQUALS,
                State.CHANGED_GLOBAL.ByteValue);
        COND_MOD = qrt.createICondition(new ICondition[]{COND_MOD_LOCAL, COND_MOD_GLOBAL}, LogicalOperatorType.OR);

        COND_DEL_LOCAL = qrt.createICondition(STATE_ATTDES, RelationalOperatorType.EQUALS,
                State.DELETED_LOCAL.ByteValue);
        COND_DEL_GLOBAL = qrt.createICondition(STATE_ATTDES, RelationalOperatorType.EQUALS,
                State.DELETED_GLOBAL.ByteValue);
        COND_DEL = qrt.createICondition(new ICondition[]{COND_DEL_LOCAL, COND_DEL_GLOBAL}, LogicalOperatorType.OR);

        // The composites reuse the leaf conditions, so COND_ADD_MOD_DEL matches five state values:
        // NEW, CHANGED_LOCAL, CHANGED_GLOBAL, DELETED_LOCAL and DELETED_GLOBAL.
        COND_ADD_MOD = qrt.createICondition(new ICondition[]{COND_ADD, COND_MOD}, LogicalOperatorType.OR);
        COND_ADD_MOD_DEL = qrt.createICondition(new ICondition[]{COND_ADD, COND_MOD, COND_DEL},
                LogicalOperatorType.OR);

        // The in-sync leaf conditions stay local; only their OR-composites are kept as fields.
        ICondition COND_ADD_INSYNC = qrt.createICondition(STATE_ATTDES, RelationalOperatorType.EQUALS,
                State.NEW_INSYNC.ByteValue);
        ICondition COND_CHANGED_LOCAL_INSYNC = qrt.createICondition(STATE_ATTDES, RelationalOperatorType.EQUALS,
                State.CHANGED_LOCAL_INSYNC.ByteValue);
        ICondition COND_CHANGED_GLOBAL_INSYNC = qrt.createICondition(STATE_ATTDES, RelationalOperatorType.EQUALS,
                State.CHANGED_GLOBAL_INSYNC.ByteValue);
        COND_ADD_MOD_INSYNC = qrt.createICondition(new ICondition[]{COND_ADD_INSYNC, COND_CHANGED_LOCAL_INSYNC,
                COND_CHANGED_GLOBAL_INSYNC}, LogicalOperatorType.OR);

        ICondition COND_DELETED_LOCAL_INSYNC = qrt.createICondition(STATE_ATTDES, RelationalOperatorType.EQUALS,
                State.DELETED_LOCAL_INSYNC.ByteValue);
        ICondition COND_DELETED_GLOBAL_INSYNC = qrt.createICondition(STATE_ATTDES, RelationalOperatorType.EQUALS,
                State.DELETED_GLOBAL_INSYNC.ByteValue);
        COND_DEL_INSYNC = qrt.createICondition(new ICondition[]{COND_DELETED_LOCAL_INSYNC,
                COND_DELETED_GLOBAL_INSYNC}, LogicalOperatorType.OR);
        COND_NO_DEL = State.getNoDeleteCondition(STATE_ATTDES);

    }

    /**
     * @see com.sap.ip.me.smartsync.data.RowManager#create(com.sap.ip.me.smartsync.meta.AbstractRowDescriptor,
     *      com.sap.ip.me.spi.persist.IPersistenceContainer)
     */
    AbstractRow create(AbstractRowDescriptor rowDescriptor, IPersistenceContainer container) {
        // A null container gives null instead of a row.
        return container != null ? new TopRow(container, (TopRowDescriptor) rowDescriptor, dataRuntime) : null;
    }

    final void setRowClassDescriptor(AbstractRowDescriptor rowDescriptor) {

        TopRowDescriptor trd = (TopRowDescriptor) rowDescriptor;

        // The order here must agree with STATEID_POS and with the state written at attribute 0 in
        // create: state comes first, stateId second.
        IAttributeDescriptor[] topRowAttributeDescriptors = new IAttributeDescriptor[]{
                STATE_ATTDES,
                STATEID_ATTDES};

        IClassDescriptor cdesCln = super.createClassDescriptor(trd, topRowAttributeDescriptors);
        trd.setStateAttributeDescriptorCln(STATE_ATTDES);
        // ATTENTION if the above is updated then so should the below.
        trd.setStateIdPos(STATEID_POS);

        // Passes 2 as the count of top-row specific attributes.
        super.setDataSettings(rowDescriptor, cdesCln, topRowAttributeDescriptors.length);

        //
        // Server Class Descriptor creation.
        //
        IClassDescriptor cdesSrv = IDescriptorRuntime.getInstance().createIClassDescriptor(
                        rowDescriptor.getClassDescriptorNameSrv(),
                        cdesCln.getAllAtt(),
                        cdesCln.getPosition(cdesCln.getKeyAttributeDescriptor()));

        // The server descriptor uses the client attribute list and key position under the server
        // class name, so both versions of a row share one layout.
        rowDescriptor.setClassDescriptorSrv(cdesSrv);
        // Two Class Descriptors created.
        rowDescriptor.setStateAttributeDescriptorSrv(STATE_ATTDES);
    }

    /**
     * @see com.sap.ip.me.smartsync.data.RowManager#isTop()
     */
    boolean isTop() {
        return true;
    }

    // //////////////////////////////////////////////////////////
    // Rows State transitions happenings due to
    // synchronization.
    // /////////////////////////////////////////////////////////

    /**
     * Transition all new rows to new in sync status.
     */
    public void transitionNewToInSync(AbstractRowDescriptor rowDescriptor) {
        // A single bulk update by condition; no rows are loaded one by one.
        setStates(rowDescriptor, COND_ADD, State.NEW_INSYNC);
    }

    /**
     * Transition all changed rows to changed in sync status.
     */
    public void transitionChangedToInSync(AbstractRowDescriptor rowDescriptor) {
        // Two calls keep the origin: CHANGED_LOCAL goes to CHANGED_LOCAL_INSYNC and CHANGED_GLOBAL
        // goes to CHANGED_GLOBAL_INSYNC. Neither target state matches the other condition, so the
        // order of the calls doesn't matter.
        setStates(rowDescriptor, COND_MOD_LOCAL, State.CHANGED_LOCAL_INSYNC);
        setStates(rowDescriptor, COND_MOD_GLOBAL, State.CHANGED_GLOBAL_INSYNC);
    }

    /**
     * Transition all deleted rows to deleted in sync status.
     */
    public void transitionDeletedToInSync(AbstractRowDescriptor rowDescriptor) {
        setStates(rowDescriptor, COND_DEL_LOCAL, State.DELETED_LOCAL_INSYNC);
        setStates(rowDescriptor, COND_DEL_GLOBAL, State.DELETED_GLOBAL_INSYNC);
    }

    /**
     * Transition all new rows to synced.
     */
    public void transitionNewToSynced(AbstractRowDescriptor rowDescriptor) {
        // COND_ADD matches only NEW, so rows already moved to NEW_INSYNC are not changed here.
        setStates(rowDescriptor, COND_ADD, State.SYNCED);
    }

    /**
     * Transition all modified rows to synced.
     */
    public void transitionModifiedToSynced(AbstractRowDescriptor rowDescriptor) {
        // Both local and global changes end in the same SYNCED state.
        setStates(rowDescriptor, COND_MOD_LOCAL, State.SYNCED);
        setStates(rowDescriptor, COND_MOD_GLOBAL, State.SYNCED);
    }

    /**
     * Removes all deleted rows.
     */
    public void removeDeleted(AbstractRowDescriptor rowDescriptor) {
        // Physically deletes only DELETED_LOCAL and DELETED_GLOBAL rows; rows in deleted-in-sync
        // states stay.
        persistence.deleteMultiple(rowDescriptor.classDescriptorCln(), COND_DEL);
    }

    /**
     * @see com.sap.ip.me.smartsync.data.RowManager#transitionForActionServerError(com.sap.ip.me.smartsync.meta.AbstractRowDescriptor,
     *      java.lang.Object)
     * @return true if row was physically deleted.
     */
    public boolean transitionForActionServerError(AbstractRowDescriptor rowDescriptor, Object key) {
        // Looks up the client version of the row by key.
        IPersistenceContainer cont = persistence.get(rowDescriptor.classDescriptorCln(), key);
        // No client row means there is nothing to move, so the result is false and nothing is
        // written.
        if (cont == null) {
            if (TRACE.isLogging(60)) {
                new StringBuffer().append("Can not perform transition \"server error\" because row ")
                        .append(rowDescriptor.getClassDescriptorNameCln()).append(" with key ").append(key)
                        .append(" does not exist on client. Check for conflict on server side. ").toString();
            }
            return false;
        }
        // Reads the stored state byte, and srvErr gives the state that follows a server error. If
        // that is END, the row is deleted and true is returned; otherwise the new state is stored
        // and false is returned.
        State state = State.forByte((Byte)rowDescriptor.getStateCln(cont));
        state = state.srvErr();
        if (state != State.END) {
            rowDescriptor.setStateCln(cont, state);
            persistence.update(cont);
            return false;
        } else {
            persistence.delete(rowDescriptor.classDescriptorCln(), key);
            return true;
        }

    }

    /**
     * Sets stateId of all current new, changed or deleted rows to the given stateId.
     */
    public void setStateIdForAllChangedTopRows(AbstractRowDescriptor rowDescriptor, String stateId) {
        // A single bulk update: only rows in NEW, changed or deleted states are stamped, and rows
        // already in an in-sync state keep their stateId.
        persistence.updateMultiple(rowDescriptor.classDescriptorCln(), STATEID_ATTDES, stateId, COND_ADD_MOD_DEL);
    }

    private void setStates(AbstractRowDescriptor rowDescriptor, ICondition condition, State state) {
        // Every transition goes through here, writing the target state byte into all client rows
        // that match the condition.
        persistence.updateMultiple(rowDescriptor.classDescriptorCln(), STATE_ATTDES, state.ByteValue, condition);
    }

    // //////////////////////////////////////
    // Elementary Accessors on rows of any type based on state..
    // ///////////////////////////////////////

    /**
     * @param rowDescriptor
     * @return An iterator over all new, modified, or deleted rows.
     */
    public MeIterator getNewModDelRows(AbstractRowDescriptor rowDescriptor) {
        IQueryRuntime queryRuntime = IQueryRuntime.getInstance();
        IClassDescriptor classDescriptor = rowDescriptor.classDescriptorCln();
        // Ascending key order gives new, modified and deleted rows in a stable sequence.
        ISortOrder keySortOrder = queryRuntime.createISortOrder(classDescriptor.getKeyAtt(), true);
        IQuery query = queryRuntime.createIQuery(classDescriptor, COND_ADD_MOD_DEL, keySortOrder, 0, -1);
        return persistence.get(query);
    }

    /**
     * Builds the same query as getNewModDelRows, so the count equals what that iterator returns
     * when nothing changes in between.
     */
    public final int getNewModDelRowsCount(AbstractRowDescriptor rowDescriptor) {
        IQueryRuntime queryRuntime = IQueryRuntime.getInstance();
        IClassDescriptor classDescriptor = rowDescriptor.classDescriptorCln();
        ISortOrder keySortOrder = queryRuntime.createISortOrder(classDescriptor.getKeyAtt(), true);
        IQuery query = queryRuntime.createIQuery(classDescriptor, COND_ADD_MOD_DEL, keySortOrder, 0, -1);
        return persistence.getCount(query);
    }

    /**
     * Same query shape as getNewModDelRows, but limited to NEW rows.
     */
    public MeIterator getNewRows(AbstractRowDescriptor rowDescriptor) {
        IQueryRuntime queryRuntime = IQueryRuntime.getInstance();
        IClassDescriptor classDescriptor = rowDescriptor.classDescriptorCln();
        ISortOrder keySortOrder = queryRuntime.createISortOrder(classDescriptor.getKeyAtt(), true);
        IQuery query = queryRuntime.createIQuery(classDescriptor, COND_ADD, keySortOrder, 0, -1);
        return persistence.get(query);
    }

    /**
     * Matches CHANGED_LOCAL and CHANGED_GLOBAL rows, sorted by key.
     */
    public MeIterator getModRows(AbstractRowDescriptor rowDescriptor) {
        IQueryRuntime queryRuntime = IQueryRuntime.getInstance();
        IClassDescriptor classDescriptor = rowDescriptor.classDescriptorCln();
        ISortOrder keySortOrder = queryRuntime.createISortOrder(classDescriptor.getKeyAtt(), true);
        IQuery query = queryRuntime.createIQuery(classDescriptor, COND_MOD, keySortOrder, 0, -1);
        return persistence.get(query);
    }

    /**
     * Unlike the query-based methods, this gives no sort order.
     */
    public MeIterator getAllNewOrModifiedRows(AbstractRowDescriptor rowDescriptor) {
        return persistence.get(rowDescriptor.classDescriptorCln(), COND_ADD_MOD);
    }

    /**
     * Matches DELETED_LOCAL and DELETED_GLOBAL only, without sorting; getDelRows gives the
     * key-sorted form.
     */
    public MeIterator getAllDeletedRows(AbstractRowDescriptor rowDescriptor) {
        return persistence.get(rowDescriptor.classDescriptorCln(), COND_DEL);
    }

    /**
     * Key-sorted counterpart of getAllDeletedRows.
     */
    public MeIterator getDelRows(AbstractRowDescriptor rowDescriptor) {
        IQueryRuntime queryRuntime = IQueryRuntime.getInstance();
        IClassDescriptor classDescriptor = rowDescriptor.classDescriptorCln();
        ISortOrder keySortOrder = queryRuntime.createISortOrder(classDescriptor.getKeyAtt(), true);
        IQuery query = queryRuntime.createIQuery(classDescriptor, COND_DEL, keySortOrder, 0, -1);
        return persistence.get(query);
    }

    // /////////////////////////////////////////////////////
    // TopRow factory methods and 'generic' row data accessors.
    // ////////////////////////////////////////////////////////

    /**
     * @param rowDescriptor
     * @return a fresh Top row with only initial state setup
     * @see RowManager#create(AbstractRowDescriptor)
     * @see AbstractRow
     */
    TopRow create(TopRowDescriptor rowDescriptor) {
        // The sync key manager supplies the next key as a BigInteger.
        Object key = dataRuntime.getSyncKeyManager().getNextNumberAsBigInteger();
        IPersistenceContainer container = IPersistenceRuntime.getInstance().getPersistenceContainerFactory().create(
                rowDescriptor.classDescriptorCln(), key);
        // Initial state
        container.setAttribute(0, State.INIT.ByteValue);
        // INIT is already at attribute 0 before the row is wrapped, and initial field values are
        // applied only when the data runtime is set to use them.
        TopRow newTopRow= new TopRow(container, rowDescriptor, dataRuntime);
        if (dataRuntime.isUsingInitialValues()) {
            newTopRow.setAllFieldsToIntialFieldValue();
        }
        return newTopRow;
    }

    /**
     * @param rowDescriptor
     * @return A clean row i.e. only its key and state has been initialized.
     */
    public final  IPersistenceContainer getCleanRowObject(AbstractRowDescriptor rowDescriptor, Object key) {
        // Unlike create(TopRowDescriptor), the caller supplies the key and the row starts as
        // SYNCED rather than INIT.
        IPersistenceContainer container = IPersistenceRuntime.getInstance().getPersistenceContainerFactory().create(
                                    rowDescriptor.classDescriptorCln(), key);
        container.setAttribute(0, State.SYNCED.ByteValue);
        return container;
    }

    /**
     * @param topRowDescriptor
     * @param key
     * @param clientVersion
     *            true for client version and false for server version.
     * @param includeDeleted
     *            true to also return a row that is in deleted state.
     * @return appropriate row otherwise null if none.
     */
    final TopRow get(TopRowDescriptor topRowDescriptor, Object key, boolean clientVersion, boolean includeDeleted) {
        // The flag picks the client or the server class descriptor, so the same key can read
        // either version.
        IClassDescriptor cdes = clientVersion ? topRowDescriptor.classDescriptorCln() : topRowDescriptor
                .classDescriptorSrv();

        IPersistenceContainer container = persistence.get(cdes, key);
        // With includeDeleted, any stored row is returned; otherwise a row whose state counts as
        // deleted gives null, just as a missing one does.
        if (includeDeleted && container != null) {
            return (TopRow)create(topRowDescriptor, container);
        } else {
            return ((container == null) || State.get(container, STATE_ATTDES).isDeleted()) ? null : (TopRow)create(topRowDescriptor, container);
        }
    }

    /**
     * Returns iterator over all top rows that are not in deleted state.
     */
    final  MeIterator get(AbstractRowDescriptor rowDescriptor) {
        // Raw containers that are not deleted are wrapped into row objects by buildRowsForObjects.
        return buildRowsForObjects(rowDescriptor, persistence.get(rowDescriptor.classDescriptorCln(), COND_NO_DEL));
    }

    /**
     * Physically deletes the server version of a Top Row.
     * 
     */
    final public void removeServer(AbstractRowDescriptor rowDescriptor, Object topKey) {
        // Only the server version is deleted; the client row with the same key stays.
        persistence.delete(rowDescriptor.classDescriptorSrv(), topKey);
    }
    
    /**
     * @param rowDescriptor
     * @return An iterator over all new or modified rows including the ones in sync.
     */
    public MeIterator getAllNewOrModifiedRowsIncludingInSync(AbstractRowDescriptor rowDescriptor) {
        // The condition is built on each call; it matches six states: NEW, the two changed states
        // and the in-sync form of each.
        IQueryRuntime qrt = IQueryRuntime.getInstance();
        ICondition NOT_SYNCED_CHANGED = qrt.createICondition(new ICondition[]{COND_ADD_MOD, COND_ADD_MOD_INSYNC},
                LogicalOperatorType.OR);
        return persistence.get(rowDescriptor.classDescriptorCln(), NOT_SYNCED_CHANGED);
    }

    /**
     * @param rowDescriptor
     * @return An iterator over all deleted rows including the deleted rows in sync.
     */
    public MeIterator getAllDeletedRowsIncludingInSync(AbstractRowDescriptor rowDescriptor) {
        // Matches four states: the local and global deleted states and their in-sync forms.
        IQueryRuntime qrt = IQueryRuntime.getInstance();
        ICondition NOT_SYNCED_DELETED = qrt.createICondition(new ICondition[]{COND_DEL, COND_DEL_INSYNC},
                LogicalOperatorType.OR);
        return persistence.get(rowDescriptor.classDescriptorCln(), NOT_SYNCED_DELETED);
    }
}
