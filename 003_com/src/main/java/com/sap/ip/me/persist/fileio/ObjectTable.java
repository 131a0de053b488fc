/*
 * Stores the objects of one persisted class as fixed-length rows in a random access file, with row
 * positions found through a primary index and extra lookups through secondary indexes and
 * multiple-link tables. Changes are first collected in a transaction context keyed by entity key.
 * Reads look there before the row cache and the file. commit assigns row indexes, lets link tables
 * and indexes apply the same operations, then writes rows; rollback discards the context. Queries
 * split into a file part, built by searching rows or indexes into a bit set, and a transaction
 * part, and the two are merged by entity key and sorted.
 */
package com.sap.ip.me.persist.fileio;

import com.sap.ip.me.api.persist.core.PersistedObject;
import com.sap.ip.me.api.persist.core.PersistenceException;
import com.sap.ip.me.api.persist.core.PersistenceOperationType;
import com.sap.ip.me.api.persist.meta.AttributeDescriptor;
import com.sap.ip.me.api.persist.meta.ClassDescriptor;
import com.sap.ip.me.api.persist.meta.LinkDescriptor;
import com.sap.ip.me.api.persist.meta.MultiplicityType;
import com.sap.ip.me.api.persist.query.CompositeCondition;
import com.sap.ip.me.api.persist.query.Condition;
import com.sap.ip.me.api.persist.query.LogicalOperatorType;
import com.sap.ip.me.api.persist.query.MultipleSortOrder;
import com.sap.ip.me.api.persist.query.Query;
import com.sap.ip.me.api.persist.query.RelationalOperatorType;
import com.sap.ip.me.api.persist.query.SingleCondition;
import com.sap.ip.me.api.persist.query.SingleSortOrder;
import com.sap.ip.me.api.persist.query.SortOrder;
import com.sap.ip.me.api.services.MeComparator;
import com.sap.ip.me.api.services.MeIterator;
import com.sap.ip.me.persist.core.ClassDescriptorImpl;
import com.sap.ip.me.persist.core.Prioritizable;
import com.sap.ip.me.persist.core.PriorityComparator;
import com.sap.ip.me.utils.MeBitSet;
import com.sap.ip.me.utils.MeIteratorArrayImpl;
import com.sap.ip.me.utils.MeIteratorHashImpl;
import com.sap.ip.me.utils.MeIteratorVectorImpl;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Row N of the data file starts at byte N * rowLen and holds attribute bytes followed by link
 * bytes; the primary index decides which rows are live.
 */
final class ObjectTable extends RandomAccessFileUser {
  private static final String FILE_POSTFIX = ".dat";
  /**
   * Absolute path of the class file without suffix, shared as the base name for the row-index
   * stack, index files and link table files.
   */
  private final String fileNameBase;
  private final PrimaryIndex primaryIdx;
  /**
   * Slot 0 is always the primary index; the remaining slots stay null until getIndex fills them on
   * first request for a secondary index.
   */
  private final IndexTree[] allIndexes;
  private final int rowLen;
  private final int attribLen;
  private final int linkLen;
  private final ClassDescriptor cdes;
  private final PositionSet pset;
  /**
   * Stack of freed row indexes; its custom value is the next never-used row index, so it also
   * sizes the row cache.
   */
  private final PersistentIntStack rowIdxGen;
  /**
   * Maps entity key to the PersistedObjectImpl carrying the pending operation of the current
   * transaction.
   */
  private final Hashtable txContext;
  private final AbstractFileTransactionManager txMan;
  /**
   * Scratch row buffer shared by commit and row reads, so its contents are only meaningful until
   * the next read or write.
   */
  private final byte[] tmpRow;
  private final MultipleLinkTable[] multiLink;
  private final Hashtable multiLinkHash = new Hashtable();
  private final int primaryKeyPos;

  /**
   * Counts every non-NOOPER change and is passed to each query execution.
   */
  private long operationCounter;
  /**
   * Read cache indexed by row index, filled by get(int) and commit, and replaced by an empty array
   * after each commit or rollback.
   */
  private PersistedObject[] persistentCache;

  private final FileIOQueryManager fqManager = new FileIOQueryManager();

  /**
   * Keeps one FileIOQuery per Query, looked up by the Query's Hashtable equality; entries are
   * never removed.
   */
  private static class FileIOQueryManager {
    private Hashtable ht = new Hashtable();

    public FileIOQuery getFileIOQuery(Query q) {
      FileIOQuery fq = (FileIOQuery) ht.get(q);
      if (fq == null) {
        fq = new FileIOQuery(q);
        ht.put(q, fq);
      }
      return fq;
    }
  }

  /**
   * The data file is <fileBase>/<classtype>.dat. Fields used by createAllMultipleLinkTables (cdes,
   * pset, fileNameBase) must be set before it runs.
   */
  ObjectTable(ClassDescriptor cdes, File fileBase,
      AbstractFileTransactionManager txMan) throws PersistenceException {
    super(new StringBuffer().append(
        new File(fileBase + File.separator + cdes.getClasstype())
            .getAbsolutePath()).append(FILE_POSTFIX).toString());
    this.cdes = cdes;
    this.pset = new PositionSet(cdes);
    this.fileNameBase = new File(fileBase + File.separator + cdes.getClasstype())
        .getAbsolutePath();
    this.rowIdxGen = new PersistentIntStack(fileNameBase + ".fi0");
    this.primaryIdx = new PrimaryIndex(fileNameBase, cdes
        .getKeyAttributeDescriptor(), pset.keyAttributePosition);
    this.allIndexes = new IndexTree[cdes.getSecondaryIdxCount() + 1];
    this.allIndexes[0] = this.primaryIdx;
    this.txContext = new Hashtable(10);
    this.txMan = txMan;
    // Sized one past the next unused row index, so every row index handed out so far fits; commit
    // grows it when new rows are added.
    this.persistentCache = new PersistedObjectImpl[rowIdxGen.getCustomValue()+1];
    this.multiLink = createAllMultipleLinkTables();
    this.rowLen = pset.getTotalByteLength();
    this.attribLen = pset.getAttributeByteLength();
    this.linkLen = pset.getLinkByteLength();
    this.tmpRow = new byte[rowLen];
    this.primaryKeyPos = ((ClassDescriptorImpl)cdes).getKeyAttributePosition();
  }

  /**
   * Resets the row-index stack, each secondary or primary index of an indexed attribute, the row
   * cache and each multiple-link table to their initial state.
   */
  void reinitialize() throws PersistenceException {
    rowIdxGen.reinitialize();
    MeIterator itr = this.cdes.getAttributeDescriptors();
    itr.reset();
    while (itr.hasNext()) {
      AttributeDescriptor ad = (AttributeDescriptor) itr.next();
      if (ad.isIndex()) {
        getIndex(ad).reinitialize();
      }
    }
    this.persistentCache = new PersistedObjectImpl[rowIdxGen.getCustomValue()+1];
    for (int x = 0; x < this.multiLink.length; x++) {
      multiLink[x].reinitialize();
    }
  }

  /**
   * Applies every pending operation of the transaction context to the link tables, indexes and
   * data file, then empties the context.
   */
  void commit() throws PersistenceException {
    MeIterator opIt = new MeIteratorHashImpl(txContext);
    // Row indexes are assigned first, so by the time the link tables and indexes get the same
    // iterator each INSERT already carries its row and each MODIFY its existing row.
    processAndWriteRowIndexes(opIt);
    for (int x = 0; x < multiLink.length; x++) {
      multiLink[x].commit(opIt);
    }

    MeIterator itr = this.cdes.getAttributeDescriptors();
    itr.reset();
    while (itr.hasNext()) {
      AttributeDescriptor ad = (AttributeDescriptor) itr.next();
      if (ad.isIndex()) {
        getIndex(ad).commit(opIt);
      }
    }

    // New rows may reach past the cache; for example a cache of length 6 and a next free index of
    // 7 gives a new array of length 8 with the old entries copied.
    if (this.rowIdxGen.getCustomValue() >= this.persistentCache.length) {
      PersistedObjectImpl[] newPersistentCache = new PersistedObjectImpl[rowIdxGen.getCustomValue()+1];
      System.arraycopy(persistentCache, 0, newPersistentCache, 0, persistentCache.length);
      persistentCache=newPersistentCache;
    }

    // INSERT and MODIFY serialize the object into tmpRow and overwrite its whole row; DELETE
    // writes no bytes and only drops the row from the cache.
    RandomAccessFile file = getFile();
    opIt.reset();
    while (opIt.hasNext()) {
      PersistedObjectImpl o = (PersistedObjectImpl) opIt.next();
      PersistenceOperationType type = o.getOperation();
      int rowIdx = o.getRowIdx();
      if (type == PersistenceOperationType.INSERT) {
        o.onInsert(tmpRow);
        try {
          file.seek(rowIdx * rowLen);
          file.write(tmpRow);
          this.persistentCache[rowIdx] = o;
        } catch (IOException ex) {
          throw new PersistenceException(ex);
        }
      } else if (type == PersistenceOperationType.MODIFY) {
        o.onModify(tmpRow);
        try {
          file.seek(rowIdx * rowLen);
          file.write(tmpRow);
          this.persistentCache[rowIdx] = o;
        } catch (IOException ex) {
          throw new PersistenceException(ex);
        }
      } else if (type == PersistenceOperationType.DELETE) {
        o.onDelete();
        this.persistentCache[rowIdx] = null;
      }
    }
    // The cache is replaced by an empty array of the same length, so after commit rows are read
    // back from the file.
    txContext.clear();
    this.persistentCache=new PersistedObject[this.persistentCache.length];
  }

  /**
   * Each pending object gets onRollback, then the context and the row cache are discarded; nothing
   * in the file or indexes has been touched by then.
   */
  void rollback() {
    Enumeration e = txContext.elements();
    while (e.hasMoreElements()) {
      ((PersistedObjectImpl) e.nextElement()).onRollback();
    }
    txContext.clear();
    this.persistentCache=new PersistedObject[this.persistentCache.length];
  }

  MeIterator getTxContext() {
    return new MeIteratorHashImpl(txContext);
  }

  /**
   * Returns the object already in the transaction for this key, or registers a new one: a fresh
   * transient object for INSERT, otherwise the current committed or cached version.
   */
  PersistedObjectImpl getPersistedObjectForChange(String key,
      PersistenceOperationType op) throws PersistenceException {
    PersistedObjectImpl o = (PersistedObjectImpl) txContext.get(key);
    if (o == null) {
      if (op == PersistenceOperationType.INSERT) {
        o = createPersistedObject(key);
      } else {
        o = (PersistedObjectImpl) get(key);
      }
      txContext.put(key, o);
    }
    return o;
  }

  /**
   * NOOPER changes are ignored. Otherwise the operation is stamped on the object, merged with any
   * earlier pending version for the same key, and the result replaces that version in the context.
   */
  void prepareChange(PersistedObjectImpl o, String key,
      PersistenceOperationType op) throws PersistenceException {
    if (op != PersistenceOperationType.NOOPER) {
      this.operationCounter++;
      o.setOperation(op);
      PersistedObjectImpl prevObj = (PersistedObjectImpl) txContext.get(key);
      if (prevObj != null) {
        o.mergeWith(prevObj);
      }
      this.txContext.put(key, o);
    }
  }

  /**
   * The transaction context wins over stored data: a pending DELETE or NOOPER hides the object
   * even if its row still exists, and a key unknown to the primary index (-1) yields null.
   */
  PersistedObject get(String key) throws PersistenceException {
    if (key == null) {
      return null;
    }
    PersistedObjectImpl o = (PersistedObjectImpl) txContext.get(key);
    if (o != null) {
      if (o.getOperation() == PersistenceOperationType.DELETE||o.getOperation() == PersistenceOperationType.NOOPER) {
        return null; // deleted;
      } else {
        return o; // inserted or modified
      }
    } else {
      return get(this.primaryIdx.getIdx(key));
    }
  }

  /**
   * RandomAccessFile.read can return fewer bytes, or -1 at end of file; any size other than the
   * full request is treated as a corrupt file.
   */
  private void verifyReadSize(int size, int required)
      throws PersistenceException {
    if (size != required) {
      throw new PersistenceException("file " + this.cdes.getClasstype()
          + " corruptted");
    }
  }

  /**
   * Loads a row from the cache or the file. With attribLen 40 and linkLen 8, bytes 0 to 39 of the
   * row become the attribute array and bytes 40 to 47 the link array.
   */
  private PersistedObject get(int rowIdx) throws PersistenceException {
    if (rowIdx == -1)
      return null;
    PersistedObject o = persistentCache[rowIdx];
    if (o != null) {
      return o;
    }
    // The key is not stored in the row itself but comes from the primary index for this row index.
    String key = (String) this.primaryIdx.getKey(rowIdx);
    try {
      RandomAccessFile file = getFile();
      file.seek(rowIdx * rowLen);
      verifyReadSize(file.read(tmpRow), tmpRow.length);
    } catch (IOException e) {
      throw new PersistenceException(e);
    }
    byte[] attribs = new byte[attribLen];
    byte[] links = new byte[linkLen];
    System.arraycopy(tmpRow, 0, attribs, 0, attribLen);
    System.arraycopy(tmpRow, attribLen, links, 0, linkLen);
    o = PersistedObjectImpl.createForRead(key, this.cdes, this.pset, attribs,
        links, rowIdx, this.txMan);
    this.persistentCache[rowIdx] = o;
    return o;
  }

  /**
   * Keys without a live object are skipped, so the vector can be shorter than the key array; an
   * empty array gives an empty vector.
   */
  Vector get(String[] keys) throws PersistenceException {
    if (keys.length < 1) {
      return new Vector(1);
    }
    Vector v = new Vector(keys.length);
    for (int x = 0; x < keys.length; x++) {
      PersistedObject o = get(keys[x]);
      if (o != null) {
        v.addElement(o);
      }
    }
    return v;
  }

  /**
   * Resolves the set bits in ascending row order; the caller must pass only live rows, since rows
   * without a primary key are not filtered.
   */
  MeIterator get(MeBitSet bitset) throws PersistenceException {
    Vector v = new Vector();
    for (int index = bitset.nextSetBit(0); index != -1; index = bitset
        .nextSetBit(index + 1)) {
      v.addElement(get(index));
    }
    return new MeIteratorVectorImpl(v);
  }

  /**
   * Runs the cached FileIOQuery, resolves its file hits with sort order and paging, and merges
   * them with transaction hits sorted by the same order.
   */
  MeIterator get(Query query) throws PersistenceException {
    FileIOQuery fquery = fqManager.getFileIOQuery(query);

    fquery.execute(this, this.operationCounter);
    Vector txResult = fquery.getTxResult();
    MeBitSet nonTxResult = fquery.getNonTxResult();
    // Start index and maximum count are applied only to the file hits, before transaction hits are
    // merged in.
    MeIterator resolvedNonTxResult = get(nonTxResult, fquery.getSortOrder(),
        fquery.getStartIndex(), fquery.getMaxResults());
    MeIterator itr_result = combineResults(resolvedNonTxResult,
        new MeIteratorVectorImpl(txResult), new PersistedObjectComparator(this.cdes, fquery.getSortOrder()));

    return itr_result;
  }

  /**
   * Returns whatever count FileIOQuery.execute reports for the current operation counter.
   */
  int getCount(Query query) throws PersistenceException {
    return fqManager.getFileIOQuery(query).execute(this, this.operationCounter);
  }

  /**
   * Live rows come first in row order, each replaced by its pending version or dropped if pending
   * as DELETE or NOOPER; pending inserts are appended afterwards.
   */
  MeIterator getAll() throws PersistenceException {
    MeBitSet set = primaryIdx.getValidRows();
    Vector result = new Vector();
    for (int i = set.nextSetBit(0); i >= 0; i = set.nextSetBit(i + 1)) {
      String key = (String) primaryIdx.getKey(i);
      PersistedObjectImpl o = (PersistedObjectImpl) txContext.get(key);
      if (o != null) {
        if (o.getOperation() != PersistenceOperationType.DELETE && o.getOperation() != PersistenceOperationType.NOOPER) {
          result.addElement(o);
        }
      } else {
        result.addElement(this.get(i));
      }
    }
    // process all insert operations
    Enumeration e = txContext.elements();
    while (e.hasMoreElements()) {
      PersistedObjectImpl obj = (PersistedObjectImpl) e.nextElement();
      if (obj.getOperation() == PersistenceOperationType.INSERT) {
        result.addElement(obj);
      }
    }
    return new MeIteratorVectorImpl(result);
  }

  /**
   * @param entityKey
   *          key of target PersistedObject
   * @return true if PersistedObject contained in index, false if not
   * @throws PersistenceException
   */
  boolean contains(String entityKey) throws PersistenceException {
    // A pending operation overrides the primary index: DELETE or NOOPER counts as absent, anything
    // else as present.
    if (txContext.containsKey(entityKey)) {
      PersistenceOperationType type = ((PersistedObjectImpl) txContext
          .get(entityKey)).getOperation();
      return type != PersistenceOperationType.DELETE && type != PersistenceOperationType.NOOPER;
    } else {
      return primaryIdx.getIdx(entityKey) != -1;
    }
  }

  /**
   * Returns -1 for missing or pending deleted objects; a pending object's row index is only set
   * after commit assigns it.
   */
  int indexOf(String entityKey) throws PersistenceException {
    if (txContext.containsKey(entityKey)) {
      PersistedObjectImpl o = (PersistedObjectImpl) txContext.get(entityKey);
      return o.getOperation() == PersistenceOperationType.DELETE||o.getOperation() == PersistenceOperationType.NOOPER ? -1 : o
          .getRowIdx();
    } else {
      return primaryIdx.getIdx(entityKey);
    }
  }

  /**
   * create a new and empty transient PersistedObject
   * 
   * @return newly created and empty PersistedObject
   */
  PersistedObjectImpl createPersistedObject(String key) {
    return PersistedObjectImpl.createTransient(key, this.cdes, this.pset,
        this.txMan);
  }

  /**
   * lookup MultipleLinkTable by given LinkDescriptor
   * 
   * @param ldes
   *          LinkDescriptor of target MultipleLinkTable
   * @return the MultipleLinkTable for given LinkDescriptor
   * @throws PersistenceException
   */
  MultipleLinkTable getMultipleLinkTable(LinkDescriptor ldes)
      throws PersistenceException {
    return (MultipleLinkTable) multiLinkHash.get(ldes.getName());
  }

  /**
   * Collects pending INSERT and MODIFY objects that match the condition and, as a side effect,
   * clears matching pending DELETE rows from the query's file bit set, so that bit set must
   * already be computed.
   */
  Vector getTxQueryResult(FileIOQuery query) throws PersistenceException {
    Vector vector = new Vector();
    Condition condition = query.getCondition();
    MeBitSet nonTxResults = query.getNonTxResult();
    Enumeration enumeration = txContext.elements();
    while (enumeration.hasMoreElements()) {
      PersistedObject object = (PersistedObject) enumeration.nextElement();
      PersistenceOperationType operationType = object.getOperation();
      if (operationType == PersistenceOperationType.INSERT
          || operationType == PersistenceOperationType.MODIFY) {
        if (condition == null || condition.matches(object)) {
          vector.addElement(object);
        }
      } else if (operationType == PersistenceOperationType.DELETE) {
        if (condition == null || condition.matches(object)) {
          nonTxResults.clear(((PersistedObjectImpl) object).getRowIdx());
        }
      }
    }
    return vector;
  }

  /**
   * Searches all live rows with the query's condition; a null condition selects all of them.
   */
  MeBitSet getNonTxQueryResult(FileIOQuery query) throws PersistenceException {
    Condition cond = query.getCondition();
    MeBitSet results = new MeBitSet();
    search(cond, results);
    return results;
  }

  /**
   * resolve given MeBitSet into PersistenceObjects
   */
  private MeIterator get(MeBitSet bitset, SortOrder order, int startIndex,
      int count) throws PersistenceException {
    // Counts the set bits to size the array before filling it.
    int size = 0;
    for (int i = bitset.nextSetBit(0); i >= 0; i = bitset.nextSetBit(i + 1)) {
      size++;
    }

    MultipleValue[] resultset = new MultipleValue[size];
    // Without a sort order each row carries only its primary key and is sorted by the default
    // MultipleValueComparator.
    if (order == null) {
      MeIteratorHashImpl hashIterator = new MeIteratorHashImpl(
          new Hashtable());
      int j = 0;
      for (int i = bitset.nextSetBit(0); i >= 0; i = bitset.nextSetBit(i + 1)) {
        MultipleValue mv = new MultipleValue(i);
        mv.put("key", primaryIdx.getKey(i));
        resultset[j] = mv;
        j++;
      }
      MeArrays.sort(resultset, new MultipleValueComparator());
    } else {
      // With a sort order, each row gathers one value per attribute in the flattened order, read
      // from a secondary index when present or from the row bytes otherwise.
      Vector orders = new Vector();
      traversalOrder(order, orders);

      int j = 0;
      for (int i = bitset.nextSetBit(0); i >= 0; i = bitset.nextSetBit(i + 1)) {
        MultipleValue mv = new MultipleValue(i);
        Enumeration enumeration = orders.elements();
        while (enumeration.hasMoreElements()) {
          AttributeDescriptor ad = (AttributeDescriptor) enumeration
              .nextElement();
          AttributePosition apos = this.pset
              .getAttributePosition(ad.getName());
          mv.put(ad.getName(), getKey(i, ad, apos));
        }
        resultset[j] = mv;
        j++;
      }
      MultipleValueComparator mvComparator = new MultipleValueComparator(order);
      MeArrays.sort(resultset, mvComparator);
    }

    // Negative start means from the beginning and negative count means no limit; for 10 rows,
    // start 8 and count 5 yields rows 8 and 9.
    if (startIndex < 0) {
      startIndex = 0;
    }
    if (count < 0) {
      count = resultset.length;
    }

    Vector v = new Vector();
    for (int i = startIndex; i < (count + startIndex)
        && i < resultset.length; i++) {
      MultipleValue mv = resultset[i];
      v.addElement(get(mv.index));
    }
    return new MeIteratorVectorImpl(v);
  }

  /**
   * Prefers the value held by the attribute's secondary index over a file read of the field.
   */
  private Object getKey(int rowIdx, AttributeDescriptor ades,
      AttributePosition apos) throws PersistenceException {
    SecondaryIndex secondaryIdx = getSecondaryIndex(ades);
    if (secondaryIdx != null) {
      return secondaryIdx.getKey(rowIdx);
    }

    return getFieldValue(rowIdx, apos);
  }

  /**
   * Flattens nested sort orders depth first into a list of attribute descriptors in priority
   * order.
   */
  private void traversalOrder(SortOrder order, Vector result) {
    if (order.isMultiple()) {
      MeIterator itr = ((MultipleSortOrder) order).getSortOrders();
      itr.reset();
      while (itr.hasNext()) {
        SortOrder sub_sortOrder = (SortOrder) itr.next();
        traversalOrder(sub_sortOrder, result);
      }
    } else {
      SingleSortOrder singleSortOrder = (SingleSortOrder) order;
      AttributeDescriptor ad = singleSortOrder.getAttributeDescriptor();
      result.addElement(ad);
    }
  }

  /**
   * Results are merged in a table keyed by entity key, so duplicates collapse and the final order
   * comes only from the comparator.
   */
  private MeIterator combineResults(MeIterator result_io,
      MeIterator result_trans, MeComparator comparator)
      throws PersistenceException {
    Hashtable hash = new Hashtable();

    if (result_io != null) {
      result_io.reset();
      while (result_io.hasNext()) {
        PersistedObject obj = (PersistedObject) result_io.next();
        hash.put(obj.getEntityKey(), obj);
      }

      // Every key with a pending operation is removed from the file results, so stale stored
      // versions of modified or deleted objects never appear; the pending versions are added next.
      Enumeration enumeration = txContext.keys();
      while (enumeration.hasMoreElements()) {
        hash.remove(enumeration.nextElement());
      }
    }

    if (result_trans != null) {
      result_trans.reset();
      while (result_trans.hasNext()) {
        PersistedObject obj = (PersistedObject) result_trans.next();
        String key = obj.getEntityKey();
        hash.put(key, obj);
      }
    }

    PersistedObject[] resultset = new PersistedObject[hash.size()];
    int i = 0;
    Enumeration resultEnumeration = hash.elements();
    while (resultEnumeration.hasMoreElements()) {
      resultset[i] = (PersistedObject) resultEnumeration.nextElement();
      i++;
    }
    MeArrays.sort(resultset, comparator);
    return new MeIteratorArrayImpl(resultset);
  }

  /**
   * Combines the rows of mask that satisfy condition into result using type, with a null type
   * meaning OR and a null condition meaning the whole mask.
   */
  private void search(Condition condition, MeBitSet mask, MeBitSet result,
      LogicalOperatorType type) throws PersistenceException {
    if (type == null) {
      type = LogicalOperatorType.OR;
    }

    if (condition == null) {
      if (type == LogicalOperatorType.AND) {
        result.and(mask);
      } else {
        result.or(mask);
      }
      return;
    }
    if (condition.isComposite()) {
      CompositeCondition compositeCondition = (CompositeCondition) condition;
      MeIterator condition_itr = compositeCondition.getComponents();
      Prioritizable[] conditions = new Prioritizable[condition_itr
          .elementCount()];
      int i = 0;
      while (condition_itr.hasNext()) {
        Prioritizable sub_condition = (Prioritizable) condition_itr.next();
        conditions[i] = sub_condition;
        i++;
      }
      // Sub-conditions are evaluated in the order given by PriorityComparator.
      MeArrays.sort(conditions, PriorityComparator.getInstance());
      LogicalOperatorType sub_type = compositeCondition.getLogicalOperator();
      MeBitSet sub_result = new MeBitSet();

      // An AND group starts from the full mask so each sub-condition can only narrow it.
      if (sub_type == LogicalOperatorType.AND) {
        sub_result.or(mask);
      }

      // For AND the mask shrinks to rows still matching, so later conditions test fewer rows; for
      // OR already matched rows are removed so they are not tested again. Mask {1,2,3} with A
      // matching {1,2} and B matching {2,3} under AND tests B only on rows 1 and 2 and ends with
      // {2}.
      MeBitSet sub_mask = (MeBitSet) mask.clone();
      for (int conditionIdx = 0; conditionIdx < conditions.length; conditionIdx++) {
        Condition sub_condition = (Condition) conditions[conditionIdx];
        search(sub_condition, sub_mask, sub_result, sub_type);
        if (sub_type == LogicalOperatorType.AND) {
          sub_mask.and(sub_result);
        } else {
          sub_mask.andNot(sub_result);
        }
      }
      if (type == LogicalOperatorType.AND) {
        result.and(sub_result);
      } else {
        result.or(sub_result);
      }
    } else {
      search((SingleCondition) condition, mask, result, type);
    }
  }

  /**
   * Non-indexed attributes are checked row by row on the masked rows; indexed ones are answered by
   * the secondary index, restricted to the mask.
   */
  private void search(SingleCondition condition, MeBitSet mask,
      MeBitSet result, LogicalOperatorType type) throws PersistenceException {
    AttributeDescriptor ad = condition.getAttributeDescriptor();
    MeBitSet tmp_result = new MeBitSet();
    if (!ad.isIndex()) {
      for (int index = mask.nextSetBit(0); index != -1; index = mask
          .nextSetBit(index + 1)) {
        if (match(index, condition.getValue(), condition
            .getAttributeDescriptor(), condition.getRelationalOperator())) {
          tmp_result.set(index);
        }
      }
    } else {
      RelationalOperatorType operatorType = condition.getRelationalOperator();
      SecondaryIndex secondaryIndex = getSecondaryIndex(ad);
      secondaryIndex.searchNodes(condition.getValue(), mask, tmp_result,operatorType);
    }

    if (type == LogicalOperatorType.OR) {
      result.or(tmp_result);
    } else {
      result.and(tmp_result);
    }
  }

  /**
   * Reads only one attribute's bytes at rowIdx * rowLen + apos.offset; row -1 gives null.
   */
  private byte[] getFieldBytes(int rowIdx, AttributePosition apos)
      throws PersistenceException {
    if (rowIdx == -1) {
      return null;
    }

    try {
      RandomAccessFile file = getFile();
      file.seek(rowIdx * rowLen + apos.offset);
      byte[] attribs = new byte[apos.singleByteLen];
      verifyReadSize(file.read(attribs), attribs.length);
      return attribs;
    } catch (IOException e) {
      throw new PersistenceException(e);
    }
  }

  private Object getFieldValue(int rowIdx, AttributePosition apos)
      throws PersistenceException {
    return apos.toValue(getFieldBytes(rowIdx, apos), 0);
  }

  /**
   * Compares the stored bytes with the query value through the attribute type; an operator outside
   * the six handled ones raises a RuntimeException.
   */
  private boolean match(int rowIdx, Object value, AttributeDescriptor ad,
      RelationalOperatorType type) throws PersistenceException {
    AttributePosition apos = pset.getAttributePosition(ad.getName());
    byte[] target_value = getFieldBytes(rowIdx, apos);
    if (type == RelationalOperatorType.CONTAINS) {
      return ad.getType().contains(target_value, value);
    } else if (type == RelationalOperatorType.EQUALS) {
      return ad.getType().equals(target_value, value);
    } else if (type == RelationalOperatorType.GREATER_THAN) {
      return ad.getType().greaterThan(target_value, value);
    } else if (type == RelationalOperatorType.LOWER_THAN) {
      return ad.getType().lowerThan(target_value, value);
    } else if (type == RelationalOperatorType.NOT_EQUALS) {
      return ad.getType().notEqual(target_value, value);
    } else if (type == RelationalOperatorType.STARTS_WITH) {
      return ad.getType().startWith(target_value, value);
    } else {
      throw new RuntimeException("Not supported RelationOperatorType!");
    }
  }

  /**
   * Freed rows of deletes go onto the stack, inserts take a freed row when one is available and
   * otherwise the next new row, and modifies keep their indexed row. With next free index 5, an
   * empty stack and two inserts, they get rows 5 and 6 and 7 is saved as the next free index.
   */
  private void processAndWriteRowIndexes(MeIterator opIt)
      throws PersistenceException {
    try {
      int maxIdx = this.rowIdxGen.getCustomValue();
      opIt.reset();
      while (opIt.hasNext()) {
        PersistedObjectImpl op = (PersistedObjectImpl) opIt.next();
        if (op.getOperation() == PersistenceOperationType.DELETE) {
          this.rowIdxGen.push(op.getRowIdx());
        } else if (op.getOperation() == PersistenceOperationType.INSERT) {
          int pop;
          if (!this.rowIdxGen.isEmpty()) {
            pop = this.rowIdxGen.pop();
          } else {
            pop = maxIdx;
            maxIdx++;
          }
          op.setRowIdx(pop);
        } else if (op.getOperation() == PersistenceOperationType.MODIFY) {
          // A modified object must already be in the primary index; a missing entry stops the
          // commit with a RuntimeException.
          int idx = primaryIdx.getIdx(op.getEntityKey());
          if (idx < 0) {
            throw new RuntimeException("inconsistent state");
          }
          op.setRowIdx(idx);
        }
      }
      this.rowIdxGen.setCustomValue(maxIdx);
      this.rowIdxGen.write();
    } catch (Throwable e) {
      throw e;
    }
  }

  /**
   * The valid-row set is cloned because the search narrows its mask in place.
   */
  private void search(Condition condition, MeBitSet result)
      throws PersistenceException {
    MeBitSet mask = (MeBitSet) primaryIdx.getValidRows().clone();
    search(condition, mask, result, null);
  }

  /**
   * Returns the index whose attribute name matches; the first empty slot met is filled with a new
   * SecondaryIndex for the requested attribute, so secondary indexes are created in the order they
   * are first asked for.
   */
  private IndexTree getIndex(AttributeDescriptor attDes)
      throws PersistenceException {
    if (attDes.isIndex()) {
      for (int x = 0; x < allIndexes.length; x++) {
        if (allIndexes[x] == null) {
          int xpos = this.cdes.getAttributePosition(attDes.getName());
          AttributePosition pos = this.pset
              .getAttributePosition(attDes.getName());
          allIndexes[x] = new SecondaryIndex(fileNameBase, attDes, pos, xpos);
        }
        if (allIndexes[x].ATT_DES.getName().equals(attDes.getName())) {
          return allIndexes[x];
        }
      }
    } else {
      return null;
    }
    return null;
  }

  /**
   * Returns null for non-indexed attributes and for the attribute served by the primary index.
   */
  private SecondaryIndex getSecondaryIndex(AttributeDescriptor attDes)
      throws PersistenceException {
    IndexTree t = getIndex(attDes);
    return (t instanceof SecondaryIndex) ? (SecondaryIndex) t : null;
  }

  /**
   * Creates one table per link of multiplicity MULTIPLE_VECTOR, in descriptor order, and registers
   * each under its link name for getMultipleLinkTable.
   */
  private MultipleLinkTable[] createAllMultipleLinkTables()
      throws PersistenceException {
    MultipleLinkTable[] multiLink = new MultipleLinkTable[this.pset
        .getMultipleLinkCnt()];
    LinkDescriptor[] ldes = this.cdes.getLinkDescriptorArray();
    int y = 0;
    for (int x = 0; x < ldes.length; x++) {
      if (ldes[x].getMultiplicity() == MultiplicityType.MULTIPLE_VECTOR) {
        multiLink[y] = new MultipleLinkTable(fileNameBase, ldes[x],
            this.pset.LINK_POS[x]);
        multiLinkHash.put(ldes[x].getName(), multiLink[y]);
        y++;
      }
    }
    return multiLink;
  }
}
