package com.sap.ip.me.persist.fileio;

import com.sap.ip.me.api.persist.core.PersistenceException;
import com.sap.ip.me.api.persist.meta.AttributeDescriptor;
import com.sap.ip.me.api.persist.query.RelationalOperatorType;
import com.sap.ip.me.utils.MeBitSet;

import java.io.File;

/**
 * A secondary index AVL Tree, which is used inside the Secondary DB. This implementation allows to have several entries
 * for one key value. In the tree, a child node index of -2 marks a missing node.
 * 
 */
final class SecondaryIndex extends IndexTree {

	String[] primaryKeys;

	/**
	 * Constructor.
	 * 
	 * @param fileNameBase the filename of the associated DB.
	 * @param keyAtt the index <tt>AttributeDescriptior</tt>.
	 * @param keyAttPos the position of the index attribute.
	 * @param index the index descriptor index.
	 */
	SecondaryIndex(String fileNameBase, AttributeDescriptor keyAtt, AttributePosition keyAttPos, int index)
			throws PersistenceException {

		super(getFileName(fileNameBase, index), keyAtt, keyAttPos);
	}

	/**
	 * Composes the secondary index filename out of the file name base.
	 * 
	 * @param fileNameBase DB file name.
	 * @param index index descriptor index.
	 * @return secondary index file name.
	 */
	private static String getFileName(String fileNameBase, int index) {
		// find last occurence of File.separator
		int idx = fileNameBase.lastIndexOf(File.separator);
		String filepath = "";
		String filename;

		// Without a separator, the whole base is the file name and filepath stays empty.
		if (idx >= 0) {
			filepath = fileNameBase.substring(0, idx + 1);
			filename = fileNameBase.substring(idx + 1);
		} else {
			filename = fileNameBase;
		}

		// Only the file name part is escaped. Each '-' becomes "--", so the appended "-index" is
		// the only single dash. Example: "/db/a-1" with index 2 gives "/db/a--1-2".
		StringBuffer sb = new StringBuffer(filepath);
		sb.append(getEscapedString(filename, "-", "--")).append("-").append(index);

		return sb.toString();
	}

	/**
	 * Returns an escaped version of the given string. Individual replacements can be specified.
	 * 
	 * @param s string to escape.
	 * @param replace string to replace.
	 * @param escape how to escape <code>replace</code>.
	 * @return escaped string.
	 */
	static String getEscapedString(String s, String replace, String escape) {
		int idx;
		StringBuffer sb = new StringBuffer();
		int startIdx = 0;

		// Matches are replaced left to right without overlap, so "a-b" gives "a--b". replace must
		// not be empty: indexOf("") matches at startIdx itself, and the loop would never advance.
		while ((idx = s.indexOf(replace, startIdx)) != -1) {
			sb.append(s.substring(startIdx, idx));
			sb.append(escape);
			startIdx = idx + replace.length();
		}

		sb.append(s.substring(startIdx, s.length())); // now the rest
		return sb.toString();
	}

	/*
	 * Search through this index to fill a list of valid row indices that satisfy the given condition.
	 * 
	 * @param key The key value which should be used to identify the right row indices.
	 * 
	 * @param mask The row mask.
	 * 
	 * @param result The BitSet to fill.
	 * 
	 * @param type The condition to apply.
	 */
	void searchNodes(Object key, MeBitSet mask, MeBitSet result, RelationalOperatorType type)
			throws PersistenceException {

		if (type == RelationalOperatorType.CONTAINS) {
			searchNodesWhereContains(key, mask, result);
		} else if (type == RelationalOperatorType.EQUALS) {
			searchNodesWhereEquals(key, mask, result);
		} else if (type == RelationalOperatorType.GREATER_THAN) {
			searchNodesWhereGreaterThan(key, mask, result);
		} else if (type == RelationalOperatorType.LOWER_THAN) {
			searchNodesWhereLowerThan(key, mask, result);
		} else if (type == RelationalOperatorType.NOT_EQUALS) {
			searchNodesWhereNotEquals(key, mask, result);
		} else if (type == RelationalOperatorType.STARTS_WITH) {
			searchNodesWhereStartsWith(key, mask, result);
		} else {
			// An unknown operator raises an unchecked RuntimeException, not a
			// PersistenceException.
			throw new RuntimeException("Not supported RelationalOperatorType!");
		}
	}

	/*
	 * Search through this index to fill a list of valid row indices, whose key have an equivalent value of
	 * <code>key</code>.
	 * 
	 * @param key The key value which should be used to identify the right row indices.
	 * 
	 * @param mask The row mask.
	 * 
	 * @param result The BitSet to fill.
	 */
	void searchNodesWhereEquals(Object key, MeBitSet mask, MeBitSet result) {
		searchNodesWhereEquals(key, 0, mask, result);
	}

	/**
	 * Returns a list with all nodes whose keys are not equal to the given key.
	 * <p>
	 * 
	 * @param key the filter value
	 * @param mask the row mask
	 * @param result the result list
	 */
	void searchNodesWhereNotEquals(Object key, MeBitSet mask, MeBitSet result) {
		// Works on a clone so the caller's mask stays unchanged. The clone keeps only masked rows
		// that are also valid rows.
		MeBitSet allValidNodes = (MeBitSet) mask.clone();

		allValidNodes.and(super.getValidRows());

		// result must be empty on entry. The XOR below flips every bit, so matched rows are turned
		// off and all other masked valid rows are turned on.
		searchNodesWhereEquals(key, 0, mask, result);

		// negate the result
		result.xor(allValidNodes);
	}

	/*
	 * Search through this index to fill a bitset of valid row indices, whose key have a lower value than <code>key</code>.
	 * 
	 * @param key The key value which should be used to identify the lower row indices.
	 * 
	 * @param mask The row mask.
	 * 
	 * @param result The BitSet to fill.
	 */
	void searchNodesWhereLowerThan(Object key, MeBitSet mask, MeBitSet result) {
		searchNodesWhereLowerThan(key, 0, mask, result);
	}

	/*
	 * Search through this index to fill a bitset of valid row indices, whose key have a value of <code>subkey</code> as
	 * substring.
	 * 
	 * @param subkey The key value which should be checked if it is included in the key of an index.
	 * 
	 * @param mask The row mask.
	 * 
	 * @param result The BitSet to fill.
	 */
	void searchNodesWhereContains(Object subkey, MeBitSet mask, MeBitSet result) throws PersistenceException {

		try {
			String s = (String) subkey;
			// This is a linear scan over the masked rows, not a tree walk, because substring
			// matches cannot be narrowed by key order. Null keys never match. An empty subkey
			// matches every non-null key.
			for (int index = mask.nextSetBit(0);
					 index != -1;
					 index = mask.nextSetBit(index + 1)) {
				String key = (String) super.getKey(index);
				if (key == null) {
					continue;
				}

				if (key.indexOf(s) != -1) {
					result.set(index);
				}
			}
		} catch (ClassCastException cx) {
			// Raised when the subkey or any stored key is not a String.
			throw new PersistenceException("[contains] condition only valid for String objects");
		}
	}

	/*
	 * Search through this index to fill a bitset of valid row indices, whose key have the value <code>subkey</code> as
	 * beginning.
	 * 
	 * @param subkey The key value which should be checked if it is the beginning of the key of an index.
	 * 
	 * @param mask The row mask.
	 * 
	 * @param result The BitSet to fill.
	 */
	void searchNodesWhereStartsWith(Object subkey, MeBitSet mask, MeBitSet result) throws PersistenceException {

		try {
			String s = (String) subkey;
			// Uses the same linear scan as contains, so prefixes are not looked up in the tree. An
			// empty subkey matches every non-null key.
			for (int index = mask.nextSetBit(0);
					 index != -1;
					 index = mask.nextSetBit(index + 1)) {
				String key = (String) super.getKey(index);
				if (key == null) {
					continue;
				}

				if (key.startsWith(s)) {
					result.set(index);
				}
			}
		} catch (ClassCastException cx) {
			throw new PersistenceException("[startsWith] condition only valid for String objects");
		}
	}

	/*
	 * Search through this index to fill a bitset of valid row indices, whose key have a value greater than
	 * <code>key</code>.
	 * 
	 * @param key The key value which should be used to identify the higher row indices.
	 * 
	 * @param mask The row mask.
	 * 
	 * @param result The BitSet to fill.
	 */
	void searchNodesWhereGreaterThan(Object key, MeBitSet mask, MeBitSet result) {
		searchNodesWhereGreaterThan(key, 0, mask, result);
	}

	/**
	 * Returns <tt>false</tt> because this is no primary index.
	 * 
	 * @return <tt>false</tt> because this is no primary index.
	 */
	boolean isPrimary() {
		return false;
	}

	/*
	 * Search through this index to fill a bitset of valid row indices, whose key have a value lower than <code>key</code>.
	 * 
	 * @param key The key value which should be used to identify the lower row indices.
	 * 
	 * @param nodeIdx The node where the search starts.
	 * 
	 * @param mask The row mask.
	 * 
	 * @param result The BitSet to fill.
	 */
	private void searchNodesWhereLowerThan(Object key, int nodeIdx, MeBitSet mask, MeBitSet result) {
		int cmp;
		int rowIdx;

		// cmp compares the search key with the node key. -2 is a missing child and ends the walk.
		while (nodeIdx != -2) {
			cmp = keyType.compare(key, this.key[nodeIdx]);

			// Here the node key is >= the search key, so neither the node nor its right subtree
			// can be lower. Only the left side is searched.
			if (cmp <= 0) {
				nodeIdx = lNode[nodeIdx];
			} else if (cmp > 0) {
				// Here the node key is < the search key, so the whole left subtree and the node
				// itself are lower. The search goes on to the right.
				traversal(lNode[nodeIdx], mask, result);

				rowIdx = idx[nodeIdx];

				// Negative row indices are skipped, and only rows set in mask are reported.
				if (rowIdx > -1 && mask.get(rowIdx)) {
					result.set(rowIdx);
				}
				nodeIdx = rNode[nodeIdx];
			}
		}
	}

	/*
	 * Search through this index to fill a bitset of valid row indices, whose key have a value higher than <code>key</code>.
	 * 
	 * @param key The key value which should be used to identify the higher row indices.
	 * 
	 * @param nodeIdx The node where the search starts.
	 * 
	 * @param mask The row mask.
	 * 
	 * @param result The BitSet to fill.
	 */
	private void searchNodesWhereGreaterThan(Object key, int nodeIdx, MeBitSet mask, MeBitSet result) {
		int cmp;
		int rowIdx;

		while (nodeIdx != -2) {
			cmp = keyType.compare(key, this.key[nodeIdx]);

			// Here the node key is >= the search key. The right subtree is taken whole when the
			// node is strictly greater, and searched again when it is equal, since it may hold
			// equal keys. The node itself counts only when strictly greater (cmp < 0).
			if (cmp <= 0) {
				if (cmp < 0) {
					traversal(rNode[nodeIdx], mask, result);
				} else {
					searchNodesWhereGreaterThan(key, rNode[nodeIdx], mask, result);
				}
				rowIdx = idx[nodeIdx];

				if (cmp < 0 && rowIdx > -1 && mask.get(rowIdx)) {
					result.set(rowIdx);
				}

				nodeIdx = lNode[nodeIdx];
			} else if (cmp > 0) {
				// Here the node key is < the search key, so only the right side can hold greater
				// keys.
				nodeIdx = rNode[nodeIdx];
			}
		}
	}

	/*
	 * Search through this index from the start node <code>startNodeIdx</code> to fill a bitset of valid row indices with
	 * all valid rows indices.
	 * 
	 * @param startNodeIdx The node index where the traversal should start.
	 * 
	 * @param mask The row mask.
	 * 
	 * @param result The BitSet to fill.
	 */
	private void traversal(int startNodeIdx, MeBitSet mask, MeBitSet result) {
		// Adds every node below startNodeIdx in pre-order, without any key check.
		if (startNodeIdx == -2) {
			return;
		}

		int rowIdx = idx[startNodeIdx];
		if (rowIdx > -1 && mask.get(rowIdx)) {
			result.set(rowIdx);
		}

		traversal(lNode[startNodeIdx], mask, result);
		traversal(rNode[startNodeIdx], mask, result);
	}

	/*
	 * Search through this index to fill a bitset of valid row indices, whose key have a equivalent value as
	 * <code>key</code>.
	 * 
	 * @param key The key value which should be used to identify the equivalent row indices.
	 * 
	 * @param nodeIdx The node where the search starts.
	 * 
	 * @param mask The row mask.
	 * 
	 * @param result The BitSet to fill.
	 */
	private void searchNodesWhereEquals(Object key, int nodeIdx, MeBitSet mask, MeBitSet result) {
		int cmp;
		int rowIdx;

		while (nodeIdx != -2) {
			cmp = keyType.compare(key, this.key[nodeIdx]);

			// On a match, the walk continues into the left subtree, where further equal keys are
			// looked for. The right subtree of a match is searched as well.
			if (cmp <= 0) {
				rowIdx = idx[nodeIdx];

				if (cmp == 0 && rowIdx > -1 && mask.get(rowIdx)) {
					result.set(rowIdx);
				}

				if (cmp == 0) {
					searchNodesWhereEquals(key, rNode[nodeIdx], mask, result);
				}

				nodeIdx = lNode[nodeIdx];
			} else if (cmp > 0) {
				nodeIdx = rNode[nodeIdx];
			}
		}
	}

	/*
	 * In a SecondaryIndex tree a key can appear in several nodes.
	 */
	private int searchNode(Object key, int nodeIdx, int rowIdx) {
		// Returns the node that holds both key and rowIdx, or -1 if none is found. -1 is distinct
		// from the -2 missing-child marker.
		int cmp;

		while (nodeIdx != -2) {
			cmp = keyType.compare(key, this.key[nodeIdx]);

			if (cmp < 0) {
				nodeIdx = lNode[nodeIdx];
			} else if (cmp > 0) {
				nodeIdx = rNode[nodeIdx];
			} else if (idx[nodeIdx] == rowIdx) {
				return nodeIdx;
			} else { // we have to check all nodes with identical key

				if (lNode[nodeIdx] != -2) {
					nodeIdx = searchNode(key, lNode[nodeIdx], rowIdx);

					if (nodeIdx > -1) {
						return nodeIdx;
					}
				}

				if (rNode[nodeIdx] != -2) {
					nodeIdx = searchNode(key, rNode[nodeIdx], rowIdx);

					if (nodeIdx > -1) {
						return nodeIdx;
					}
				}
			}
		}

		return -1;
	}
}
