/*
 * Stores fixed-length records in one file, one record per row starting at byte recLen*row, with
 * byte 0 of each row marking it used or unused. The constructor scans the file once to fill the
 * usedRows bit set and the keys table from key value to row. After that, lookups go through keys,
 * and scans walk usedRows in ascending order over a sequential stream. Writes either append
 * through a buffered stream while appendMode holds or seek through a RandomAccessFile, and opening
 * any of the three file handles closes the other two. Before a row first changes in a transaction,
 * setUndoPoint saves its prior state to an UndoStore; rollbackEntry replays such entries and
 * clearTxContext ends the transaction.
 */
package com.sap.ip.me.persist.fileio.spi;

import com.sap.ip.me.api.services.MeIterator;
import com.sap.ip.me.spi.persist.IPersistenceException;
import com.sap.ip.me.utils.MeArrayList;
import com.sap.ip.me.utils.MeBitSet;
import com.sap.ip.me.utils.MeList;
import com.sap.ip.me.utils.MeSortedList;
import com.sap.ip.me.utils.NestableRuntimeException;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.Hashtable;
import java.util.NoSuchElementException;

/**
	This class enables a file based random access to a number of records that all have the same length
	and the same internal structure. The records are hold in <code><i>typeName</i>.dat</code>
    files in the specified directory.
 */
final class ObjectTable {
	/**
	 * The backing file is name + ".dat" inside the base directory.
	 */
	private File file;
	private final String typeName;
	/**
	 * Bytes per row; row idx starts at file offset recLen*idx, so with recLen 40 row 3 starts at
	 * byte 120.
	 */
	final int recLen;
    private final AttributeDescriptorImpl keyType;
    /**
     * Shared scratch buffer of recLen bytes reused by reads, scans and undo capture; each call
     * overwrites it, so results that are kept are copied out of it first.
     */
    final byte[] dataBytes;
    /**
     * Number of rows the file holds, used or unused; appends go to this index.
     */
    private int allocCnt;
    /**
     * allocCnt as it stood at the first change of the current transaction; clearTxContext resets
     * it to -1.
     */
    private int allocCntUndo;
    /**
     * When true, insert writes at allocCnt through the buffered stream instead of filling the
     * first free row; update, delete and the rollback and multi-row methods clear it, and only
     * initFromFile sets it.
     */
    private boolean appendMode;
    private boolean isChangedInTx;
    private RandomAccessFile raFile;
    private InputStreamWrapper in;
    private OutputStream out;
    /**
     * One bit per row, set exactly for rows whose byte 0 holds USED_ROW.
     */
    private MeBitSet usedRows = new MeBitSet();
    /**
     * Rows already captured in the current transaction, so each row's prior state is saved only
     * once.
     */
    private MeBitSet undoPoints = new MeBitSet();

	/**
	 * Marker kept in byte USED_ROW_POS of a live row; insert, update and write stamp it into b[0]
	 * before writing.
	 */
	private static final int USED_ROW = 0x78;
	/**
	 * initFromFile treats any first byte other than USED_ROW as an unused row.
	 */
	private static final int UNUSED_ROW = 45; // set by delete method
	static final int USED_ROW_POS = 0;

	/**
	 * Maps each live key to its Integer row, so its size is the number of used rows.
	 */
	private Hashtable keys = new Hashtable(64);
	//initial size 64, load factor 0.75f; growth formula: ((oldCapacity * 2) + 1)

    ObjectTable(File baseDir, String name, int length, AttributeDescriptorImpl keyDescriptor) {
    	file = new File(baseDir, name + ".dat");
    	typeName = name;

    	keyType = keyDescriptor;

    	// A length of 0 passes this check.
    	if (length < 0)
    	    throw new IllegalArgumentException("Record length must be >=0");
    	recLen = length;
    	dataBytes = new byte[recLen];

    	// Scanning needs file, keyType and recLen, so it runs last.
    	initFromFile();
    }

    /**
     * Records the prior state of row idx in undoStore before its first change in the transaction;
     * exists tells whether the row currently holds a record.
     */
    private void setUndoPoint(int idx, boolean exists, UndoStore undoStore) {
        // Later changes to the same row keep the first snapshot, which is the state to roll back
        // to.
        if (undoPoints.get(idx))
            return;
        undoPoints.set(idx);
        // On the first change of a transaction, the allocation count is saved once, so rollback
        // can remove every row appended after it.
        if (!isChangedInTx) {
            allocCntUndo = allocCnt;
            undoStore.setMaxAlloc(typeName, allocCntUndo);
            isChangedInTx = true;
        }
        // For example, with allocCntUndo 10 an insert into row 10 needs no row entry, because
        // rolling back the max-alloc entry deletes rows 10 and above.
        if (idx >= allocCntUndo)
            return; // rows beyond the old allocation are covered by the max alloc entry

        if (exists) {
            // Reads the current row into dataBytes; a row said to exist but not marked used stops
            // the undo capture.
            if (!get(idx, dataBytes))
                throw new IllegalStateException("could not set undo point"); //$JL-EXC$
            undoStore.setExists(typeName, idx, dataBytes);
        }
        else
            undoStore.setEmpty(typeName, idx);
    }

    /**
     * Undoes one UndoStore entry by deleting rows or rewriting a row with its saved bytes.
     */
    void rollbackEntry(UndoStoreEntry undoEntry) {
        // Rollback rewrites rows in place, which needs the random-access handle instead of the
        // append stream.
        appendMode = false;
        try {
            // A max-alloc entry deletes every used row from its index up to allocCnt; the rows
            // stay allocated and are marked unused, since allocCnt is not lowered.
            if (undoEntry.isMaxAllocEntry()) {
                getRandomAccessFile();
                for (int idx = undoEntry.getEntryIdx(); idx < allocCnt; idx++) {
                    if (this.get(idx, dataBytes)) {
                        Object key = keyType.toValue(dataBytes);
                        this.delete(idx, key);
                    }
                }
            }
            else {
                if (undoEntry.entryExists()) {
                    int idx = undoEntry.getEntryIdx();
                    // The row may now hold a different key than the saved data, so that key
                    // mapping is dropped before the old bytes return.
                    if (this.get(idx, dataBytes))
                        keys.remove(keyType.toValue(dataBytes));
                    // Copies the saved row into dataBytes at offset 0; write then restores its key
                    // mapping and used bit.
                    undoEntry.getEntryData(dataBytes, 0);
                    Object key = keyType.toValue(dataBytes);
                    write(idx, key, dataBytes);
                }
                else {
                    // The row was empty before the transaction, so whatever it holds now is
                    // deleted.
                    int idx = undoEntry.getEntryIdx();
                    if (this.get(idx, dataBytes)) {
                        Object key = keyType.toValue(dataBytes);
                        delete(idx, key);
                    }
                }
            }
        }
        catch (Throwable t) {
            throw ConsistencyViolationException.createOrPassOn(t);
        }
    }

    /**
     * Ends the transaction's undo tracking and flushes buffered appends so they reach the file.
     */
    void clearTxContext() {
        allocCntUndo = -1;
        isChangedInTx = false;
        undoPoints.clear();
        if (out != null) {
            try {
                out.flush();
            } catch (java.io.IOException e) {
                throw NestableRuntimeException.createForTypedException(e);
            }
        }
    }

    void insert(Object key, byte[] b, UndoStore undoStore) {
        if (b.length < recLen)
            throw new IllegalArgumentException("byte array shorter than specified record length " + recLen);
        if (contains(key))
            IPersistenceException.throwForInsertExisting(typeName, key);
        try {
            // Stamps the used marker into the caller's own array.
            b[0] = USED_ROW;
            // Outside append mode the first free row is reused: with rows 0, 1 and 3 used,
            // nextClearBit(0) gives 2. In append mode the row is always allocCnt.
            int idx = (!appendMode ? usedRows.nextClearBit(0) : allocCnt);
            // The undo entry marks the row as empty, so rollback deletes the inserted record.
            setUndoPoint(idx, false, undoStore);

            if (!appendMode) {
                getRandomAccessFile();
                raFile.seek(recLen*idx);
                _execErrorSrc();
                raFile.write(b,0,recLen);
                // Filling a gap below allocCnt leaves the count alone; writing at or past it
                // extends the count.
                if (idx >= allocCnt)
                    allocCnt = idx+1;
            }

            else {
                getOutputStream();
                _execErrorSrc();
                out.write(b,0,recLen);
                allocCnt++;
            }
            // The bit set and key map change only after the write returned without error.
            usedRows.set(idx);
            keys.put(key, new Integer(idx));
        }
        catch (Throwable t) {
            throw ConsistencyViolationException.createOrPassOn(t);
        }
    }

    /**
     * @param key the key to be used to select the data record to be updated.
     * @param b the bytes to be written to the selected data record.
     */
    void update(Object key, byte[] b, UndoStore undoStore) {
        // In-place writes need the random-access handle, and later inserts then fill gaps instead
        // of appending.
        appendMode = false;
        int idx = getIdx(key);
        if (idx < 0)
            IPersistenceException.throwForUpdateNonexisting(typeName, key);
        try {
            // Saves the row before it is overwritten, so rollback can restore it.
            setUndoPoint(idx, true, undoStore);
            update(idx, b);
        }
        catch (Throwable t) {
            throw ConsistencyViolationException.createOrPassOn(t);
        }
    }

    /**
     * @param key the key to be used to select the data record to be deleted.
     * @return true if a data record was deleted; false otherwise.
     */
    boolean delete(Object key, UndoStore undoStore) {
        appendMode = false;
        int idx = getIdx(key);
        if (idx < 0)
            return false;
        try {
            // Saves the row first, so rollback can rewrite it.
            setUndoPoint(idx, true, undoStore);
            delete(idx,key);
            return true;
        }
        catch (Throwable t) {
            throw ConsistencyViolationException.createOrPassOn(t);
        }
    }

    /*
     * @param con the condition to be compared against each selected data record;
     * if null, all records are selected
     */
    void deleteMultiple(QueryCondition con, UndoStore undoStore) {
        appendMode = false;
        try {
            // Clearing the current row's bit inside the loop does not disturb it, because the next
            // search starts at idx+1.
            for (int idx=usedRows.nextSetBit(0); idx!=-1; idx=usedRows.nextSetBit(idx+1)) {
                get(idx,dataBytes);
                if (con != null) {
                    if (!con.matches(dataBytes))
                        continue;
                }
                // setUndoPoint may reread the row into dataBytes, which still holds the same row,
                // so the key decoded next is unchanged.
                setUndoPoint(idx, true, undoStore);
                Object key = keyType.toValue(dataBytes);
                delete(idx,key);
            }
        }
        catch (Throwable t) {
            throw ConsistencyViolationException.createOrPassOn(t);
        }
    }

    void updateMultiple(AttributeDescriptorImpl[] col, Object[] val, QueryCondition con, UndoStore undoStore) {
        appendMode = false;
        // Each column's new value is encoded once; for example a column at offset 4 with byteLen 2
        // is copied into bytes 4 and 5 of every matching row.
        int m = col.length;
        byte[][] updateVals = new byte[m][];
        int[] updateValOff = new int[m];
        for (int x=0; x<m; x++ ) {
            updateValOff[x] = col[x].getOffset();
            updateVals[x] = new byte[col[x].byteLen];
            col[x].toByte(val[x], updateVals[x], 0);
        }
        try {
            for (int pos=usedRows.nextSetBit(0); pos!=-1; pos=usedRows.nextSetBit(pos+1)) {
                get(pos,dataBytes);
                if (con != null) {
                    if (!con.matches(dataBytes))
                        continue;
                }
                // The undo capture can reread the row into dataBytes, so the new values are
                // patched in only after it.
                setUndoPoint(pos, true, undoStore);
                // update row
                for (int x=0; x<m; x++)
                    System.arraycopy(updateVals[x], 0, dataBytes, updateValOff[x], updateVals[x].length);
                update(pos, dataBytes);
            }
        }
        catch (Throwable t) {
            throw ConsistencyViolationException.createOrPassOn(t);
        }
    }

    /**
     * An unknown key gives index -1, which get(int, byte[]) rejects, so null is returned;
     * otherwise a fresh copy of the row is returned.
     */
    byte[] get(Object key) {
        if (key != null && get(getIdx(key), dataBytes)) {
            byte[] b = new byte[recLen];
            System.arraycopy(dataBytes, 0, b, 0, recLen);
            return b;
        }
        return null;
    }

    /**
     * Decodes only the attribute described by ades from the row found for key.
     */
    Object get(AttributeDescriptorImpl ades, Object key) {
        if (key != null && get(getIdx(key), dataBytes)) {
            return ades.toValue(dataBytes);
        }
        return null;
    }

    /**
     * @param key the key to be used to select the data record to be read
     * @param b the array to be filled with the bytes of the selected
     *        data record. If no data record could be found for the specified
     *        key, the array remains unchanged.
     * @return true if a data record could be found for the specified key,
     * false otherwise.
     */
    boolean get(Object key, byte[] b) {
        if (key != null && get(getIdx(key), dataBytes)) {
            System.arraycopy(dataBytes, 0, b, 0, recLen);
            return true;
        }
        return false;
    }

    /**
     * @param cond the condition to be compared against each selected data record;
     * if null, all records are selected
     * @return an iterator over copies of the matching records as byte[] instances.
     */
    MeIterator get(QueryCondition cond) {
        // An empty key map means no used rows, so no file is opened.
        if (keys.size()==0)
            return EMPTY_ITERATOR;

        MeArrayList rawResults = new MeArrayList(20);
        // Opening the input stream closes the random-access handle and the append stream, which
        // flushes buffered appends, then reads from the start of the file.
        getInputStream();
        int nextExpectedPos = 0;
        for (int pos=usedRows.nextSetBit(0); pos!=-1; pos=usedRows.nextSetBit(pos+1)) {
            try {
                // Skips the unused rows in between: with rows 0 and 3 used and recLen 10, after
                // row 0 the expected position is 1, so 20 bytes are skipped before row 3.
                if (pos>nextExpectedPos)
                    in.skip(recLen*(pos-nextExpectedPos));
                in.read(dataBytes,0,recLen);
            } catch (java.io.IOException e) {
                throw NestableRuntimeException.createForTypedException(e);
            }
            if (cond == null || cond.matches(dataBytes)) {
                // dataBytes is reused for the next row, so each match is copied.
                byte[] dataBCopy = new byte[dataBytes.length];
                System.arraycopy(dataBytes, 0, dataBCopy, 0, dataBytes.length);
                rawResults.add(dataBCopy);
            }

            nextExpectedPos = pos + 1;
        }
        closeInputStream();
        return rawResults.iterator();
    }

    MeIterator get(QueryImpl query) {
        if (keys.size()==0)
            return EMPTY_ITERATOR;

        // maxResults only sets the starting capacity; 0 or a negative value falls back to 20.
        int expectedLen = query.maxResults;
        if (expectedLen < 1) expectedLen = 20;
        // With a sort order, the list keeps matches in that order as they are added.
        MeList rawResults = (query.sortOrder != null) ? new MeSortedList(query.sortOrder, expectedLen) : new MeArrayList(expectedLen);
        getInputStream();
        int nextExpectedPos = 0;
        for (int pos=usedRows.nextSetBit(0); pos!=-1; pos=usedRows.nextSetBit(pos+1)) {
            try {
                if (pos>nextExpectedPos)
                    in.skip(recLen*(pos-nextExpectedPos));
                in.read(dataBytes,0,recLen);
            } catch (java.io.IOException e) {
                throw NestableRuntimeException.createForTypedException(e);
            }
            if (query.condition == null || query.condition.matches(dataBytes)) {
                byte[] dataBCopy = new byte[dataBytes.length];
                System.arraycopy(dataBytes, 0, dataBCopy, 0, dataBytes.length);
                rawResults.add(dataBCopy); // copy is created only on this place
            }

            nextExpectedPos = pos + 1;
        }
        closeInputStream();
        int start = query.startIdx;
        // With maxResults -1 the length runs from start to the end; for example 10 matches and
        // startIdx 2 give len 8.
        int len = (query.maxResults > -1) ? query.maxResults : (rawResults.size() - start);
        rawResults.trim(start, len);
        return rawResults.iterator();
    }
    
    /**
     * Counts matching rows with the same sequential scan as get(QueryImpl), without copying them.
     */
    int getCount(QueryImpl query) {
        if (keys.size()==0)
            return 0;

        int cnt = 0;
        getInputStream();
        int nextExpectedPos = 0;
        for (int pos=usedRows.nextSetBit(0); pos!=-1; pos=usedRows.nextSetBit(pos+1)) {
            try {
                if (pos>nextExpectedPos)
                    in.skip(recLen*(pos-nextExpectedPos));
                in.read(dataBytes,0,recLen);
            } catch (java.io.IOException e) {
                throw NestableRuntimeException.createForTypedException(e);
            }
            if (query.condition == null || query.condition.matches(dataBytes)) {
                cnt++;
            }

            nextExpectedPos = pos + 1;
        }
        closeInputStream();
        return cnt;
   }
    
    /**
     * One shared iterator is returned for every query on an empty table.
     */
    private static final MeIterator EMPTY_ITERATOR = new MeIterator(){
    	public boolean hasNext(){ return false; }
    	public Object next(){throw new NoSuchElementException();}
		public int elementCount() {return 0;}
		public void reset() {}
    };   

    /**
     * @return an iterator over copies of all used records as byte[] instances.
     */
    MeIterator getAll() {
        if (keys.size()==0)
            return EMPTY_ITERATOR;

        // The key map holds one entry per used row, so its size is the exact result count.
        MeArrayList rawResults = new MeArrayList(keys.size());
        getInputStream();
        int nextExpectedPos = 0;
        for (int pos=usedRows.nextSetBit(0); pos!=-1; pos=usedRows.nextSetBit(pos+1)) {
            try {
                if (pos>nextExpectedPos)
                    in.skip(recLen*(pos-nextExpectedPos));
                in.read(dataBytes,0,recLen);
            } catch (java.io.IOException e) {
                throw NestableRuntimeException.createForTypedException(e);
            }

            byte[] dataBCopy = new byte[dataBytes.length];
            System.arraycopy(dataBytes, 0, dataBCopy, 0, dataBytes.length);
            rawResults.add(dataBCopy);

            nextExpectedPos = pos + 1;
        }
        closeInputStream();
        return rawResults.iterator();
    }

    /**
     * Drops the index structures and closes whichever file handle is still open.
     */
    protected void finalize() {
        usedRows = null;
        undoPoints = null;
        keys = null;
        closeInputStream();
        closeRandomAccessFile();
        closeOutputStream();
    }


    // Iterating over the file once
	private void initFromFile() {
		// With no file there are no rows, so allocCnt stays 0 and new rows are appended.
		if(file.exists()) {
            try {
                getInputStream();
            	int keyOff = keyType.getOffset();
                allocCnt = 0;
                int unusedRows = 0;
                // The loop stops at the first read that returns fewer than recLen bytes, so a
                // trailing partial row is neither counted nor indexed.
                while (in.read(dataBytes, 0, recLen) >= recLen) {
                    if (dataBytes[0] == USED_ROW) {
                        usedRows.set(allocCnt);
                        // A key that already maps to an earlier row stops the load.
                        if (keys.put(keyType.toValue(dataBytes, keyOff), new Integer(allocCnt)) != null)
                            throw new IllegalStateException("Duplicate key: " +keyType.toValue(dataBytes, keyOff) );
                    }
                    else {
                        unusedRows++;
                    }
                    allocCnt++;
                }
                closeInputStream();
                // Appending is kept only while the unused rows take less than 4096 bytes.
                appendMode = allowAppend(unusedRows);
            }
            catch (java.io.IOException e) {
                throw new NestableRuntimeException(e);
            }
		}
		else
            appendMode = true;
	}
	/**
	 * With recLen 100, 40 unused rows give 4000 bytes and allow appending; 41 give 4100, so
	 * inserts reuse free rows instead.
	 */
	private boolean allowAppend(int unusedRows) {
	    return (unusedRows * recLen < 4096);
	}
    /**
     * Overwrites row idx in place without touching keys or usedRows, so the caller keeps the row's
     * key the same.
     */
    private void update(int idx,byte[] b) throws java.io.IOException {
        if (b.length < recLen)
    		throw new IllegalArgumentException("byte array shorter than specified record length " + recLen);
        getRandomAccessFile();
        b[0] = USED_ROW;
        raFile.seek(recLen*idx);
        _execErrorSrc();
        raFile.write(b, 0, recLen);
    }

    /**
     * Like update, but also marks the row used and maps key to it; rollback uses it to restore
     * rows.
     */
    private void write(int idx,Object key,byte[] b) throws java.io.IOException {
        if (b.length < recLen)
    		throw new IllegalArgumentException("byte array shorter than specified record length " + recLen);
        getRandomAccessFile();
        b[0] = USED_ROW;
        raFile.seek(recLen*idx);
        _execErrorSrc();
        raFile.write(b, 0, recLen);
        usedRows.set(idx);
        keys.put(key, new Integer(idx));
    }

    /**
     * Only the marker byte is overwritten; the rest of the row's bytes stay in the file.
     */
    private void delete(int idx, Object key) throws java.io.IOException {
        getRandomAccessFile();
        raFile.seek(recLen*idx+USED_ROW_POS);
        _execErrorSrc();
        raFile.write(UNUSED_ROW);
        usedRows.clear(idx);
        keys.remove(key);
        raFile.read();
    }

    /**
     * Returns -1 for keys not in the map, including null.
     */
    private int getIdx(Object key) {
        Integer idx = (Integer) keys.get(key);
        return (idx != null ? idx.intValue() : -1);
    }

    // reads the record at the given row into b; returns false for unused rows
    boolean get(int idx,byte[] b) {
    	if ( recLen > b.length )
    		throw new IllegalArgumentException("byte array to small");
    	// Negative indexes and unused rows return false without any file access.
    	if ( idx >= 0 && usedRows.get(idx) ) {
    		try {
    			getRandomAccessFile();
        		raFile.seek(recLen*idx);
        		raFile.readFully(b,0,recLen);
        		return true;
    		}
    		catch(IOException e) {
    			throw NestableRuntimeException.createForTypedException(e);
    		}
    	}
    	else
    		return false;
    }

    // methods for handling different types of file descriptors

    private void closeInputStream() {
        if (in != null) {
            try {
                in.close();
            } catch (Exception e) {
                throw NestableRuntimeException.createForTypedException(e);
            }
            in = null;
        }
    }

    /**
     * Every call opens a fresh stream at the start of the file; closing the append stream first
     * flushes buffered rows, so scans see them.
     */
    private InputStreamWrapper getInputStream() {
        try {
            closeInputStream();
            closeRandomAccessFile();
            closeOutputStream();
            in = new InputStreamWrapper(file);
            return in;
        } catch (Exception e) {
            throw NestableRuntimeException.createForTypedException(e);
        }
    }

    private RandomAccessFile getRandomAccessFile() {
        try {
            // An open handle is reused; opening a new one closes the two streams first.
            if (raFile == null) {
                closeInputStream();
                closeOutputStream();
                raFile = new RandomAccessFile(file, "rw");
            }
            return raFile;
        } catch (Exception e) {
            throw NestableRuntimeException.createForTypedException(e);
        }
    }

    private void closeRandomAccessFile() {
        if (raFile != null) {
            try {
                raFile.close();
            } catch (Exception e) {
                throw NestableRuntimeException.createForTypedException(e);
            }
            raFile = null;
        }
    }

    private OutputStream getOutputStream() {
        // Only insert in append mode uses this stream.
        if (!appendMode)
            throw new IllegalStateException("Only allowed in append mode");
        try {
            if (out == null) {
                closeInputStream();
                closeRandomAccessFile();
                // Opens with append set, so writes land after the last existing row, which is row
                // allocCnt; output is buffered in 4096-byte blocks.
                out = new BufferedOutputStream(new FileOutputStream(file.getAbsolutePath(), true), 4096);
            }
            return out;
        } catch (Exception e) {
            throw NestableRuntimeException.createForTypedException(e);
        }
    }

    private void closeOutputStream() {
        if (out != null) {
            try {
                out.close();
            } catch (Exception e) {
                throw NestableRuntimeException.createForTypedException(e);
            }
            out = null;
        }
    }

    /**
     * A null key is never contained.
     */
    boolean contains(Object key) {
        return ((key != null) ? keys.containsKey(key) : false);
    }

    /**
     * Failure-injection hook: _execErrorSrc runs just before each file write, so a source set with
     * _setErrorSrc makes that write fail.
     */
    abstract static class _ErrorSource {
        abstract void exec();
    }
    /**
     * An Error subclass, so catch blocks that handle only Exceptions do not stop it.
     */
    static class _PowerOff extends Error { }
    static _ErrorSource _Exception = new _ErrorSource() {
        public void exec() { throw new RuntimeException("Simulated exception");}
    };
    static _ErrorSource _PowerOff = new _ErrorSource() {
        public void exec() { throw new _PowerOff();}
    };
    private _ErrorSource _errorSrc;
    void _setErrorSrc(_ErrorSource errorSrc) {
        _errorSrc = errorSrc;
    }
    /**
     * The finally clears the source, so it fires once and later writes proceed.
     */
    private void _execErrorSrc() {
        if (_errorSrc != null) {
            try {
                _errorSrc.exec();
            }
            finally {
                _errorSrc = null;
            }
        }
    }
    /**
     * Checks that the change flag, the presence of undo points and a saved allocation count all
     * agree, and returns the flag; any mismatch throws.
     */
    boolean _verifyChange() {
        boolean hasUndoPoints = (undoPoints.nextSetBit(0) != -1);
        boolean hasAllocCntUndo = (allocCntUndo != -1);
        if ((isChangedInTx == hasUndoPoints) && (hasUndoPoints == hasAllocCntUndo))
            return isChangedInTx;
        else
            throw new IllegalStateException();
    }
}
