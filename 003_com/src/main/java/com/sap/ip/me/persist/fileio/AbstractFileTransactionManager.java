/*
 * Keeps one entity table per class descriptor for a single conversation and routes reads, link
 * resolution and change preparation through those tables. Tables are created lazily by
 * getEntityTable through the subclass's createEntityTable and kept in entityTables, so the same
 * table is reused for each descriptor. prepareChange walks linked entities recursively through
 * prepareChangeForLinkedEntities, with tempEntityKeyStack shared across that recursion to stop
 * cycles. reset and _finalize both depend on isAlive, so teardown runs at most once; after it the
 * manager holds no tables.
 */
package com.sap.ip.me.persist.fileio;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.persist.app.Entity;
import com.sap.ip.me.api.persist.app.PersistableEntity;
import com.sap.ip.me.api.persist.core.PersistedObject;
import com.sap.ip.me.api.persist.core.PersistenceException;
import com.sap.ip.me.api.persist.core.PersistenceOperationType;
import com.sap.ip.me.api.persist.core.TreeOptionType;
import com.sap.ip.me.api.persist.meta.ClassDescriptor;
import com.sap.ip.me.api.persist.meta.LinkDescriptor;
import com.sap.ip.me.api.persist.meta.MultiplicityType;
import com.sap.ip.me.api.services.IOUtils;
import com.sap.ip.me.api.services.MeIterator;
import com.sap.ip.me.persist.core.InternalTransactionManager;
import com.sap.ip.me.utils.MeIteratorHashImpl;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Stack;
import java.util.Vector;

/**
 * File based transaction manager. Holds the entity tables of one conversation.
 */
public abstract class AbstractFileTransactionManager implements InternalTransactionManager {

	private static final Configuration CONFIG = Configuration.getInstance();
    static final String NO_TRANSACTION = "No transaction";

    /** reference to runtime */
    final PersistenceRuntimeImpl runtime;

    /** contains all AbstractEntityTable that have been needed so far (created on demand) */
    final Hashtable entityTables;

    /** base dir for all files */
    private final File fileBase;

    /** is helpful to check if persistence is closed */
    private boolean isAlive;

    /** ID of the conversation */
    private final String convId;

    /** check entity to avoid endless propagation of prepareChanges */
    private final Stack tempEntityKeyStack;
    
    AbstractFileTransactionManager(String convId, PersistenceRuntimeImpl runtime) throws PersistenceException {
        this.entityTables = new Hashtable(50);
        this.tempEntityKeyStack = new Stack();
        this.isAlive = true;
        this.runtime = runtime;
        // The directory comes from the runtime per conversation id, so each conversation's tables
        // live under their own base directory.
        this.fileBase = this.runtime.getFileBase(convId);
        this.convId = convId;
    }

    /**
     * The pool is finalized before the directory is deleted, and the manager is deregistered
     * before _finalize flips isAlive; a second call finds isAlive false and does nothing.
     */
    public void reset() throws PersistenceException {
        if (isAlive) {//avoid doing finalization 2x
            RandomAccessFilePool.getInstance()._finalize();
            IOUtils.deleteDirectoryRecursively(fileBase);
            runtime.removeTransactionManager(convId);
            _finalize();
        }
    }
    /**
     * Clears the entity tables without deleting the files.
     */
    protected void _finalize() {
        // Guarded by isAlive so tables are finalized only once, whether reached directly or
        // through reset.
        if (isAlive) {
            for (Enumeration e = this.entityTables.elements(); e.hasMoreElements();) {
                ((AbstractEntityTable) e.nextElement())._finalize();
            }
            this.entityTables.clear();
            this.tempEntityKeyStack.removeAllElements();
            isAlive = false;
        }
    }

    /**
     * Only tables already created are reinitialized; descriptors never requested get no table
     * here. The cycle stack is emptied as well, so no stale entries block a later prepareChange.
     */
    void reinitialize() throws PersistenceException {
        for (Enumeration e = entityTables.elements(); e.hasMoreElements();) {
            ((AbstractEntityTable) e.nextElement()).reinitialize();
        }
        tempEntityKeyStack.removeAllElements();
    }

    /**
     * Reads the linked keys stored for row srcRowIdx in the source class's multiple-link table,
     * then resolves each key to a client object through the destination class's entity table,
     * which reuses cached entities. A key with no stored object throws NullPointerException
     * carrying that key. The result keeps the order of the stored keys.
     */
    final Vector getLinkAsVector(ClassDescriptor srcCdes, LinkDescriptor dstLdes, int srcRowIdx) throws PersistenceException {
        Vector keys = getEntityTable(srcCdes).getObjectTable().getMultipleLinkTable(dstLdes).get(srcRowIdx);
        Vector res = new Vector();
        for (Enumeration enumeration = keys.elements(); enumeration.hasMoreElements();) {
            String key = (String) enumeration.nextElement();
            AbstractEntityTable linkedEntityTable = getEntityTable(dstLdes.getClasstype());
            Object entity = linkedEntityTable.getUntyped(key);
            if (entity == null) {
                throw new NullPointerException(key);
            }
            res.addElement(entity);
        }
        return res;
    }
    /**
     * Executes a prepareChange for every object linked by the given one, depending on the tree option.
     * @throws PersistenceException
     */
    final void prepareChangeForLinkedEntities(PersistedObject obj, TreeOptionType treeOption, PersistenceOperationType op) throws PersistenceException {
        // SKELETON propagates nothing. COMPLETE follows every non-null link, while DEPENDENT
        // follows only links whose descriptor is dependent. The links array is indexed in parallel
        // with the class descriptor's link descriptor array.
        if (treeOption != TreeOptionType.SKELETON) {
            Object[] links = obj.getLinks();
            if (links != null) {
                LinkDescriptor[] linkDescriptors = ((PersistedObjectImpl) obj).getClassDescriptor().getLinkDescriptorArray();
                for (int x = 0; x < links.length; x++) {
                    if (links[x] != null && (treeOption == TreeOptionType.COMPLETE || treeOption == TreeOptionType.DEPENDENT && linkDescriptors[x].isDependent())) {
                        ClassDescriptor cdes = runtime.getClassDescriptor(linkDescriptors[x].getClasstype());
                        // Links that are not SINGLE hold a Vector of entities, and each element is
                        // prepared on its own. A single link holds the entity itself.
                        if (linkDescriptors[x].getMultiplicity() != MultiplicityType.SINGLE) {
                            for (Enumeration e = ((Vector) links[x]).elements(); e.hasMoreElements();) {
                                // Passing true makes each linked entity's operation depend on
                                // whether it already exists in its table.
                                prepareChange(cdes, e.nextElement(), treeOption, op, true);
                            }
                        } else {
                            prepareChange(cdes, links[x], treeOption, op, true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Keyed by the ClassDescriptor object, so a table is created once per descriptor and reused
     * after that.
     */
    final AbstractEntityTable getEntityTable(ClassDescriptor cdes) {
        AbstractEntityTable e = (AbstractEntityTable) entityTables.get(cdes);
        if (e == null) {
            e = createEntityTable(cdes, fileBase);
            entityTables.put(cdes, e);
        }
        return e;
    }

    /**
     * First forces a table to exist for every class descriptor the runtime knows, so the iterator
     * covers all classes and not only those used so far.
     */
    final MeIterator getEntityTables() {
    	MeIterator it = runtime.getAllClassDescriptors();
        while (it.hasNext()) {
            getEntityTable((ClassDescriptor) it.next());
        }
        return new MeIteratorHashImpl(entityTables);
    }

    final AbstractEntityTable getEntityTable(String type) throws PersistenceException {
        return getEntityTable(runtime.getClassDescriptor(type));
    }

    abstract AbstractEntityTable createEntityTable(ClassDescriptor cdes, File fileBase);

    /**
     * The key comes from getEntityKey for an Entity, and otherwise from the persisted object of a
     * PersistableEntity. Any other type fails with ClassCastException.
     */
    final void prepareChange(ClassDescriptor cdes, Object entity, TreeOptionType t, PersistenceOperationType op, boolean dynamicallyDefineThisEntityOp) throws PersistenceException {
        String key = entity instanceof Entity ? ((Entity) entity).getEntityKey() : ((PersistableEntity) entity).getPersistedObject().getKey();
        prepareChange(cdes, key, entity, t, op, dynamicallyDefineThisEntityOp);
    }

    /**
     * @param dynamicallyDefineThisEntityOp if true, then a runtime check is made if the entity exists to define the operation for this entity; else normalOp is used
     */
    final void prepareChange(ClassDescriptor cdes, String key, Object entity, TreeOptionType t, PersistenceOperationType normalOp, boolean dynamicallyDefineThisEntityOp) throws PersistenceException {

        // check cycle
        if (tempEntityKeyStack.search(entity) != -1) {
            // tempEntityKeyStack holds the entities on the current chain of recursive calls.
            // Finding this entity there (by equals) means a link cycle led back to it, so it is
            // skipped rather than recursing forever.
            return;
        }
        // It is pushed before the try and popped in finally, so the stack stays balanced even when
        // the table's prepareChange throws.
        tempEntityKeyStack.push(entity);
        try {
            PersistenceOperationType thisEntityOp;
            if (dynamicallyDefineThisEntityOp == true) {
                // getOnExists turns the requested operation into the one that fits whether the key
                // is already stored in this class's table.
                thisEntityOp = normalOp.getOnExists(getEntityTable(cdes).contains(key));
            } else {
                thisEntityOp = normalOp;
            }
            // The table gets both the operation derived for this entity and the original one, so
            // it can tell them apart.
            getEntityTable(cdes).prepareChange(key, entity, thisEntityOp, normalOp, t);
        } finally {
            tempEntityKeyStack.pop();
        }
    }

    /**
     * Returns null when the class table holds no object for the key.
     */
    final Object getUntyped(String classtype, String key) throws PersistenceException {
        return getEntityTable(classtype).getUntyped(key);
    }

}
