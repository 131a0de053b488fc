/*
 * Keeps an unbalanced binary search tree that maps key values to row indexes and stores it in a
 * ".i00" file. The tree lives in parallel arrays indexed by node (key, idx, lNode, rNode), and
 * rowToNode maps each row back to its node. The file holds a 128-byte header (version int, then
 * maxNode) followed by fixed-length node records. The constructor loads an existing file. commit
 * deletes, then inserts, over the same operation list, then rewrites only the nodes that changed.
 * A deleted node is never unlinked; its row index is cleared and the node stays in the tree as an
 * empty slot.
 */
package com.sap.ip.me.persist.fileio;

import com.sap.ip.me.api.persist.core.PersistenceException;
import com.sap.ip.me.api.persist.core.PersistenceOperationType;
import com.sap.ip.me.api.persist.meta.AttributeDescriptor;
import com.sap.ip.me.api.persist.meta.AttributeType;
import com.sap.ip.me.api.services.MeIterator;
import com.sap.ip.me.utils.MeBitSet;

import java.io.IOException;
import java.io.RandomAccessFile;

abstract class IndexTree extends RandomAccessFileUser {
	static final int				INVALID_NODE		= -1, END_OF_TREE = -2,
			ROOT_NODE = 0, FIRST_NODE_IDX = 0, INVALID_ROW_IDX = -1;

	private static final int		VERSION				= 0;

	private static final String		IDX_FILE_POSTFIX	= ".i00";
	private static final int		IDX_FILE_META_LEN	= 128;

	/**
	 * Each node record is laid out as the row index (4 bytes), the key (keyLen bytes), the left
	 * node and the right node (4 bytes each); up to MAX_BLOCK_BUF records are batched per write.
	 */
	private static final int		IDX_LEN				= 4, NODE_LEN = 4, IDX_POS = 0, INITIAL_SIZE = 10,
			KEY_POS = IDX_LEN, MAX_BLOCK_BUF = 10;

	// shared write buffer for node records
	private static byte[]			buffer				= new byte[10000];

	final AttributeDescriptor		ATT_DES;
	final AttributePosition			KEY_ATT_POS;
	final AttributeType				keyType;

	final int						keyLen, lNodePos, rNodePos;
	private final int				recLen;

	int								maxNode;
	int[]							idx, lNode, rNode;
	Object[]						key;

	/**
	 * VALID_ROWS has a bit set for each row that has a live node; MODIFIED_NODES marks the node
	 * indexes that persistIndexFile must rewrite.
	 */
	private final MeBitSet			VALID_ROWS			= new MeBitSet(), MODIFIED_NODES = new MeBitSet();

	private int[]					rowToNode;
	/**
	 * isInitial means the file is shorter than the header, so the full header must be written
	 * first; isModified is set by the transient phases and gates any file write.
	 */
	private boolean					isInitial, isModified;

	IndexTree(String fileNameBase, AttributeDescriptor keyAtt, AttributePosition keyAttPos)
			throws PersistenceException {

		// call super (raf file)
		super(fileNameBase + IDX_FILE_POSTFIX);

		// init type and pattern
		this.keyType = keyAtt.getType();
		this.ATT_DES = keyAtt;
		this.KEY_ATT_POS = keyAttPos;

		// Record offsets derive from keyLen; for keyLen 8: lNodePos 12, rNodePos 16, recLen 20.
		this.keyLen = keyAttPos.singleByteLen;
		this.lNodePos = IDX_LEN + keyLen;
		this.rNodePos = this.lNodePos + NODE_LEN;
		this.recLen = this.rNodePos + NODE_LEN;

		// Grows the shared buffer until it holds at least MAX_BLOCK_BUF records of this tree's
		// length; with recLen 20 that needs 200 bytes, so the 10000-byte default stays.
		if ((buffer == null) || ((this.recLen * MAX_BLOCK_BUF) > buffer.length)) {
			buffer = new byte[(IDX_LEN + this.recLen + 2 * NODE_LEN) * MAX_BLOCK_BUF];
		}

		// init primitive values array
		this.key = new Object[INITIAL_SIZE];
		this.idx = new int[INITIAL_SIZE];
		this.lNode = new int[INITIAL_SIZE];
		this.rNode = new int[INITIAL_SIZE];
		this.rowToNode = new int[INITIAL_SIZE];
		for (int x = 0; x < INITIAL_SIZE; ++x) {
			this.idx[x] = INVALID_ROW_IDX;
			this.lNode[x] = END_OF_TREE;
			this.rNode[x] = END_OF_TREE;

			this.rowToNode[x] = INVALID_ROW_IDX;
		}

		// init state
		initializeFileData();

	}

	/**
	 * Drops all nodes from memory and reloads from the file, so state returns to what was last
	 * persisted or to an empty tree.
	 */
	final void reinitialize() throws PersistenceException {

		idx = new int[INITIAL_SIZE];
		key = new Object[INITIAL_SIZE];
		rNode = new int[INITIAL_SIZE];
		lNode = new int[INITIAL_SIZE];
		rowToNode = new int[INITIAL_SIZE];
		for (int x = 0; x < INITIAL_SIZE; ++x) {
			idx[x] = INVALID_ROW_IDX;
			lNode[x] = END_OF_TREE;
			rNode[x] = END_OF_TREE;
			rowToNode[x] = INVALID_ROW_IDX;
		}
		VALID_ROWS.clear();
		MODIFIED_NODES.clear();

		initializeFileData();

	}

	/**
	 * Deletes must run before inserts: a primary insert with the key of a row deleted in the same
	 * batch then finds the emptied node and reuses it instead of raising "Duplicate key", and a
	 * secondary MODIFY removes the row's old entry before adding the new one.
	 */
	final void commit(MeIterator opIt) throws PersistenceException {

		// Transient phase
		transientDeleteIndexes(opIt);
		transientInsertIndexes(opIt);
		// From here on data is flushed to file
		persistIndexFile();

	}

	/**
	 * Primary trees reject a second live node with an equal key; secondary trees allow duplicates
	 * and also reindex MODIFY operations.
	 */
	abstract boolean isPrimary();

	/**
	 * The field itself is returned, so the caller sees later commits.
	 */
	final MeBitSet getValidRows() {

		return (VALID_ROWS);

	}

	/**
	 * Grows to the larger of the request and double the length; for length 10 and require 11 it
	 * becomes 20. New slots are set to empty row and END_OF_TREE. rowToNode grows with the node
	 * arrays, so it must cover both the node count and the largest row index plus one.
	 */
	private final void ensureCapacity(int require) {

		if (require > idx.length) {
			int newCapa = Math.max(require, idx.length * 2);
			Object[] oldKey = key;
			int[] oldIdx = idx, oldLNode = lNode, oldRNode = rNode, oldRowToNode = rowToNode;
			key = new Object[newCapa];
			idx = new int[newCapa];
			lNode = new int[newCapa];
			rNode = new int[newCapa];
			rowToNode = new int[newCapa];
			System.arraycopy(oldKey, 0, key, 0, oldKey.length);
			System.arraycopy(oldIdx, 0, idx, 0, oldIdx.length);
			System.arraycopy(oldLNode, 0, lNode, 0, oldLNode.length);
			System.arraycopy(oldRNode, 0, rNode, 0, oldRNode.length);
			System.arraycopy(oldRowToNode, 0, rowToNode, 0, oldRowToNode.length);

			for (int x = oldIdx.length; x < newCapa; ++x) {
				idx[x] = INVALID_ROW_IDX;
				lNode[x] = END_OF_TREE;
				rNode[x] = END_OF_TREE;
				rowToNode[x] = INVALID_ROW_IDX;
			}

		}

	}

	/**
	 * Returns null when the row has no live node.
	 */
	final Object getKey(int rowIdx) {

		int nodeIdx = rowToNode[rowIdx];

		return ((nodeIdx > INVALID_NODE) ? key[nodeIdx] : null);

	}

	private int getLeftNodeIdx(int nodeIdx) {

		return (lNode[nodeIdx]);

	}

	private int getRightNodeIdx(int nodeIdx) {

		return (rNode[nodeIdx]);

	}

	private final void initializeFileData() throws PersistenceException {

		try {
			// A file shorter than the header counts as new; maxNode INVALID_NODE (-1) then marks
			// an empty tree.
			if (getFile().length() >= IDX_FILE_META_LEN) {
				isInitial = false;
				readIndexTreeFromFile();
			} else {
				isInitial = true;
				maxNode = INVALID_NODE;
			}
		}

		catch (IOException e) {
			throw new PersistenceException(e);
		}

	}

	private final void transientDeleteIndexes(MeIterator opIt) throws PersistenceException {

		boolean isSecondary = (!isPrimary());

		for (opIt.reset(); opIt.hasNext();) {

			PersistedObjectImpl op = (PersistedObjectImpl) opIt.next();
			PersistenceOperationType type = op.getOperation();

			if ((type == PersistenceOperationType.DELETE)
					|| (isSecondary && (type == PersistenceOperationType.MODIFY))) {
				// Only the row link is cleared; key and children stay, so the tree shape and the
				// other nodes' paths are unchanged.
				int node = rowToNode[op.getRowIdx()];

				rowToNode[idx[node]] = INVALID_ROW_IDX;

				VALID_ROWS.clear(idx[node]);
				idx[node] = INVALID_ROW_IDX;
				MODIFIED_NODES.set(node);
				this.isModified = true;
			}

		}

	}

	private final void transientInsertIndexes(MeIterator opIt) throws PersistenceException {

		int nodeIdx, parentNode, cmp = 0;
		boolean isSecondary = (!isPrimary());

		for (opIt.reset(); opIt.hasNext();) {

			PersistedObjectImpl op = (PersistedObjectImpl) opIt.next();

			if ((op.getOperation() == PersistenceOperationType.INSERT)
					|| (isSecondary && (op.getOperation() == PersistenceOperationType.MODIFY))) {
				// This local shadows the key field, which is why the array is written through
				// this.key below.
				Object key = op.getAttribute(op.getClassDescriptor().getPosition(ATT_DES));

				nodeIdx = ROOT_NODE;
				// A tree with no nodes skips the descent, and the first key takes the root node 0.
				if (maxNode >= 0) {
					parentNode = INVALID_NODE;

					while (true) {

						// Fell off the tree: the next node index is allocated, and cmp still holds
						// the comparison with parentNode, which picks the side to link.
						if (nodeIdx == END_OF_TREE) {
							// Add new node
							nodeIdx = ++maxNode;

							ensureCapacity(maxNode + 1);

							if (parentNode > INVALID_NODE) {

								if (cmp <= 0) {
									lNode[parentNode] = nodeIdx;
								} else {
									rNode[parentNode] = nodeIdx;
								}

								MODIFIED_NODES.set(parentNode);

							}

							break;
						}

						cmp = keyType.compare(key, this.key[nodeIdx]);
						parentNode = nodeIdx;

						if (isPrimary()) {

							if (cmp < 0) {
								nodeIdx = lNode[nodeIdx];
							} else if (cmp > 0) {
								nodeIdx = rNode[nodeIdx];
							} else {
								// An equal key on an emptied node reuses that node; an equal key
								// on a live node is a duplicate.
								if (idx[nodeIdx] == INVALID_ROW_IDX) {
									break;
								} else {
									throw new PersistenceException("Duplicate key");
								}
							}

						} else {
							// Equal keys go left, so duplicates chain into the left subtree.
							if (cmp <= 0) {
								nodeIdx = lNode[nodeIdx];
							} else {
								nodeIdx = rNode[nodeIdx];
							}
						}

					}

				} else {
					maxNode = ROOT_NODE;
				}

				// Makes sure rowToNode can be indexed by this row.
				ensureCapacity(op.getRowIdx() + 1);
				this.key[nodeIdx] = key;
				this.idx[nodeIdx] = op.getRowIdx();
				rowToNode[idx[nodeIdx]] = nodeIdx;
				MODIFIED_NODES.set(nodeIdx);
				VALID_ROWS.set(idx[nodeIdx]);
				this.isModified = true;
			}

		}

	}

	private final void readIndexTreeFromFile() throws PersistenceException {

		try {
			RandomAccessFile file = getFile();

			int len = (int) file.length();

			// The body must be a whole number of records; with recLen 20, a 188-byte file holds 3
			// nodes.
			if ((len - IDX_FILE_META_LEN) % recLen != 0) {
				throw new PersistenceException("Corrupt file");
			}

			byte[] fileBytes = new byte[len];

			file.seek(0);
			file.read(fileBytes);

			int fileVersion = TypeConverter.toInt(fileBytes, 0);
			if (fileVersion != VERSION) {
				throw new PersistenceException("Incompatible file");
			}

			maxNode = TypeConverter.toInt(fileBytes, 1 * IDX_LEN);
			ensureCapacity(maxNode + 1);

			int bpos = 128;

			// Records start after the 128-byte header. Only nodes with a row index rebuild
			// rowToNode and VALID_ROWS; emptied nodes are kept so the tree links stay valid.
			for (int x = 0; x <= maxNode; ++x) {
				idx[x] = TypeConverter.toInt(fileBytes, bpos);
				bpos += IDX_LEN;
				key[x] = KEY_ATT_POS.toValue(fileBytes, bpos);
				bpos += keyLen;
				lNode[x] = TypeConverter.toInt(fileBytes, bpos);
				bpos += NODE_LEN;
				rNode[x] = TypeConverter.toInt(fileBytes, bpos);
				bpos += NODE_LEN;

				if (idx[x] != INVALID_ROW_IDX) {
					rowToNode[idx[x]] = x;
					VALID_ROWS.set(idx[x]);
				}

			}

		} catch (IOException e) {
			throw new PersistenceException(e);
		}

	}

	private final void persistIndexFile() throws PersistenceException {
		boolean writeBuf;
		int bufPos, rNodeIdx, nextBufPos;

		if (isModified) {

			// A new file gets the full header; an existing one only has maxNode overwritten at
			// offset 4.
			if (isInitial) {
				byte[] header = new byte[IDX_FILE_META_LEN];
				TypeConverter.intoByte(VERSION, header, IDX_POS);
				TypeConverter.intoByte(maxNode, header, NODE_LEN);

				RandomAccessFile file;

				try {
					file = getFile();
					file.seek(0);
					file.write(header);
				} catch (IOException ex) {
					throw new PersistenceException(ex);
				}

				isInitial = false;
			}

			else {

				try {
					RandomAccessFile file = getFile();
					file.seek(NODE_LEN);
					file.writeInt(maxNode);
				} catch (IOException ex) {
					throw new PersistenceException(ex);
				}

			}

			// Write tree nodes

			bufPos = 0;
			writeBuf = false;

			RandomAccessFile file = getFile();

			// Consecutive modified nodes are packed into one run, which is written when the buffer
			// cannot fit another record or an unmodified node ends it. With recLen 20, nodes 3 to
			// 5 modified and node 6 unmodified: at x=6, bufPos is 60, so the seek is 128+6*20-60 =
			// 188, which is node 3's record.
			for (int x = 0; x <= maxNode; ++x) {
				if (MODIFIED_NODES.get(x)) {

					TypeConverter.intoByte(idx[x], buffer, bufPos);
					KEY_ATT_POS.toByte(key[x], buffer, bufPos += IDX_LEN);
					TypeConverter.intoByte(lNode[x], buffer, bufPos += keyLen);
					rNodeIdx = rNode[x];
					TypeConverter.intoByte(rNodeIdx, buffer, bufPos += NODE_LEN);
					bufPos += NODE_LEN;

					nextBufPos = bufPos + IDX_LEN + keyLen + 2 * NODE_LEN;

					// nextBufPos is where one more record would end; reaching the buffer length
					// flushes now, and the seek uses x+1 because node x is already packed.
					if (nextBufPos >= buffer.length) {
						writeBuf = true;

						try {
							file.seek(IDX_FILE_META_LEN + (x + 1) * recLen - bufPos);
						} catch (IOException ex) {
							throw new PersistenceException(ex);
						}

					}

				} else {

					if (bufPos > 0) {
						writeBuf = true;

						try {
							file.seek(IDX_FILE_META_LEN + x * recLen - bufPos);
						} catch (IOException ex) {
							throw new PersistenceException(ex);
						}

					}

				}
				if (writeBuf) {

					try {
						file.write(buffer, 0, bufPos);
					} catch (IOException ex) {
						throw new PersistenceException(ex);
					}

					bufPos = 0;
					writeBuf = false;
				}
			}

			// Flushes a run that reaches the last node, positioned back from the end of record
			// maxNode.
			if (bufPos > 0) {

				try {
					file.seek(IDX_FILE_META_LEN + ((maxNode + 1) * recLen) - bufPos);
					file.write(buffer, 0, bufPos);
				} catch (IOException ex) {
					throw new PersistenceException(ex);
				}

			}

			MODIFIED_NODES.clear();
		}

		this.isModified = false;

	}

	private final void initIndexTreeFile() throws IOException {

		RandomAccessFile file = getFile();
		file.writeInt(VERSION);
		file.write(Constants.NULLBYTES, IDX_LEN, IDX_FILE_META_LEN);

	}

}
