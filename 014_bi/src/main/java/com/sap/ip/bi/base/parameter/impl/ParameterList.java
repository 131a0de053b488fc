/*
 * Holds a list of named parameters, where each name can appear at several integer indices, and
 * supports lookup, typed reads, removal, deep merge ("modify"), fill-in ("complete"), subtraction
 * and comparison. Two structures kept in step carry the data: a storage mapping a key to each
 * parameter, and a map from each upper-case name to the sorted array of its indices. Both are
 * created lazily by the first set and dropped again once the list becomes empty, so an
 * uninitialized list behaves as empty. Once setUnmodifiable has been called, every mutating method
 * throws UnsupportedOperationException. Nested child lists are walked by static recursive helpers
 * that cast the interface back to this class.
 */
package com.sap.ip.bi.base.parameter.impl;

import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.base.parameter.IParameter;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.parameter.ModificationType;
import com.sap.ip.bi.base.parameter.OrderedParameterStorage;
import com.sap.ip.bi.base.parameter.ParameterConverter;
import com.sap.ip.bi.base.parameter.ParameterEnumeration;
import com.sap.ip.bi.base.parameter.ParameterFactory;
import com.sap.ip.bi.base.parameter.UniqueParameterStorage;
import com.sap.ip.bi.util.CollectionUtils;
import com.sap.ip.bi.util.OrderedStringStorage;
import com.sap.ip.bi.util.StringEnumeration;
import com.sap.ip.bi.util.StringUtils;
import com.sap.ip.bi.util.UniqueStringStorage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ParameterList implements IParameterListBase {

	/**
	 * Shared empty results returned by read methods while the list is uninitialized, so those
	 * paths allocate nothing and never touch the null fields.
	 */
	private final static String[] EMPTY_STRING_ARRAY = new String[0];
	private final static int[] EMPTY_INT_ARRAY = new int[0];
	private final static double[] EMPTY_DOUBLE_ARRAY = new double[0];
	private final static boolean[] EMPTY_BOOLEAN_ARRAY = new boolean[0];
	private static final OrderedParameterStorage EMPTY_PARAMETER_STORAGE = new OrderedParameterStorage();
	private static final UniqueStringStorage EMPTY_UNIQUE_STRING_STORAGE = new UniqueStringStorage();
	private static final OrderedStringStorage EMPTY_ORDERED_STRING_STORAGE = new OrderedStringStorage();

	/**
	 * Null whenever initialized is false; otherwise it holds a parameter under its upper-case name
	 * for index 0, or under a ParameterKey for indices 1 and above (see createParameterKey).
	 */
	private UniqueParameterStorage parameters = null;
	/**
	 * Every array stored here is non-empty and strictly ascending: set inserts in order, and
	 * removal drops the key instead of leaving an empty array. getMinimumIndex and getMaximumIndex
	 * read the first and last element on the strength of this.
	 */
	private Map<String, int[]> indices = null; // keys: upperCaseName, values: sorted int arrays
	/**
	 * Starts false and is only ever switched on; no method switches it off again.
	 */
	private boolean unmodifiable;
	/**
	 * Tells whether parameters and indices are allocated; initialize, reset and setupParameterList
	 * are the only writers.
	 */
	private boolean initialized;

	public ParameterList() {
	}

	/**
	 * Adopts the given list's storage objects rather than copying them.
	 */
	public ParameterList(IParameterList parameterList) {
		setupParameterList(parameterList);
	}

	@Override
	public void setupParameterList(IParameterList parameterList) {
		IParameterListBase parameterListImpl = (IParameterListBase)parameterList;
		this.parameters = parameterListImpl.getParametersBase();
		this.indices = parameterListImpl.getIndices();
		this.initialized = parameterListImpl.isInitialized();
	}

	/**
	 * Lazily allocates both structures on the first write; the early return keeps existing content
	 * when set is called on a populated list.
	 */
	private void initialize() {
		if (this.initialized)
			return;

		this.parameters = new UniqueParameterStorage();
		this.indices = new HashMap<String, int[]>();

		this.initialized = true;
	}

	/**
	 * Pre-sized variant used by copy and canonicalize, which know the final sizes in advance; the
	 * index map capacity is computed from the number of distinct names.
	 */
	private void initialize(int parametersSize, int indicesSize) {
		if (this.initialized)
			return;

		this.parameters = new UniqueParameterStorage(parametersSize);
		this.indices = new HashMap<String, int[]>(CollectionUtils.calculateHashMapSize(indicesSize));

		this.initialized = true;
	}

	/**
	 * Returns the list to its uninitialized state, releasing both structures.
	 */
	private void reset() {
		if (!this.initialized)
			return;

		this.parameters = null;
		this.indices = null;
		this.initialized = false;
	}

	/**
	 * Both structures must be empty before resetting. removeFromParametersWithUpperCaseName calls
	 * this while the name is still in the index map, so the list is not reset in the middle of a
	 * removal; the reset happens only after the caller has also removed the index entry.
	 */
	private void resetIfEmpty() {
		if (!this.initialized)
			return;

		if (this.parameters.isEmpty() && this.indices.isEmpty())
			reset();
	}

	@Override
	public boolean isUnmodifiable() {
		return this.unmodifiable;
	}

	@Override
	public IParameterList setUnmodifiable() {
		if (this.unmodifiable) {
			return this ;
		}

		this.unmodifiable = true;

		if (!this.initialized)
			return this;

		ParameterEnumeration parameters = this.parameters.parameterEnumeration();

		while (parameters.hasMoreElements()) {
			IParameter parameter = parameters.nextElement();
			parameter.setUnmodifiable();
		}

		return this;
	}

	/**
	 * Applies the modifying list to this one in place, but only to parameters that already exist
	 * at the same name and index. Nothing is ever added. An empty target or an empty modifier
	 * returns without work.
	 */
	@Override
	public void modify(IParameterList modifyingParameterList) {
		if (this.isUnmodifiable())
			throw new UnsupportedOperationException();

		if (this.isEmpty())
			return;

		if (modifyingParameterList.isEmpty())
			return;

		ParameterList.modifyRecursive(this, modifyingParameterList);
	}

	/**
	 * Overwrites the target's value and path flag with those of the modifier. It descends into
	 * children only when both parameters have children, so a modifier's children are not grafted
	 * onto a childless target.
	 */
	private static void executeMerge(Parameter parameterToModify, Parameter modifyingParameter) {
		String newValue = modifyingParameter.getValue();
		boolean isPathValue = modifyingParameter.isPathValue();
		parameterToModify.modifyInternal(newValue, isPathValue);

		if (!modifyingParameter.hasChildren())
			return;
		if (!parameterToModify.hasChildren())
			return;

		IParameterList grandChildListToModify = parameterToModify.getChildList();
		IParameterList modifyingGrandChildList = modifyingParameter.getChildList();
		ParameterList.modifyRecursive(grandChildListToModify, modifyingGrandChildList);
	}

	private static void executeDelete(IParameterList childListToModify, IParameter parameterToModify) {
		childListToModify.remove(parameterToModify);
	}

	/**
	 * Walks every name and index in the modifying list. For each pair that also exists in the
	 * target, the modifying parameter's modification type decides whether to merge, delete or
	 * recurse. A null modifying list is replaced by an empty one, so the loop simply does nothing.
	 */
	private static void modifyRecursive(
		IParameterList childListToModify,
		IParameterList modifyingChildList) {

		if (modifyingChildList == null) {
			modifyingChildList = ParameterFactory.createParameterList();
		}

		// The cast lets the loop read the internal index arrays without copying them. It fails if
		// the modifying list is another IParameterList implementation.
		ParameterList modifyingChildListImpl = (ParameterList)modifyingChildList;

		StringEnumeration modifyingNames = modifyingChildList.getNameEnumeration();
		while (modifyingNames.hasMoreElements()) {
			String modifyingName = modifyingNames.nextElement();
			// Names from getNameEnumeration are already the upper-case keys of the index map, so
			// they can be used directly for the no-copy lookup.
			int[] modifyingIndices = modifyingChildListImpl.getIndicesWithoutCopyingWithUpperCaseName(modifyingName);

			for (int modifyingIndex : modifyingIndices) {
				// only parameters that already exist are modified
				if (!childListToModify.exists(modifyingName, modifyingIndex))
					continue;

				Parameter parameterToModify = (Parameter)childListToModify.getParameter(modifyingName,
					modifyingIndex);

				Parameter modifyingParameter = (Parameter)modifyingChildList.getParameter(modifyingName,
					modifyingIndex);

				ModificationType modificationType = modifyingParameter.getModificationType();

				IParameterList parameterToModifychildList = parameterToModify.getChildList();

				IParameterList modifyingParameterChildList = modifyingParameter.getChildList();

				String modifyingValue = modifyingParameter.getValue();

				// A null modifying value normally marks the modifier as a pure container for
				// changes to children and sends it to the else branch below.
				// DELETE_IF_COMMAND_TYPE_NOT_EQUAL is let through even with a null value, because
				// it compares child values rather than the parameter's own value.
				if ((modifyingValue != null)
					|| (modificationType == ModificationType.DELETE_IF_COMMAND_TYPE_NOT_EQUAL)) {
					if (ModificationType.MERGE == modificationType) {
						ParameterList.executeMerge(parameterToModify, modifyingParameter);
					} else if (ModificationType.DELETE == modificationType) {
						ParameterList.executeDelete(childListToModify, parameterToModify);
					} else if (ModificationType.DELETE_IF_VALUE_NOT_EQUAL == modificationType) {
						// Two null values count as equal. For example, original "A" with new "A"
						// merges, "A" with "B" deletes, and null with "B" deletes.
						String originalValue = parameterToModify.getValue();
						String newValue = modifyingParameter.getValue();

						if ((originalValue == null && newValue == null)
							|| (originalValue != null && originalValue.equals(newValue))) {
							ParameterList.executeMerge(parameterToModify, modifyingParameter);
						} else {
							ParameterList.executeDelete(childListToModify, parameterToModify);
						}
					} else if (ModificationType.DELETE_IF_COMMAND_TYPE_NOT_EQUAL == modificationType) {
						// Reads the BI_COMMAND_TYPE child of each side, treating a missing child
						// list as a null command type. Matching types, including two nulls, lead
						// to a merge; anything else removes the target parameter.
						String originalValue = null;
						if (parameterToModifychildList != null) {
							originalValue = parameterToModifychildList.getValue("BI_COMMAND_TYPE");
						}

						String newValue = null;
						if (modifyingParameterChildList != null) {
							newValue = modifyingParameterChildList.getValue("BI_COMMAND_TYPE");
						}

						if ((originalValue == null && newValue == null)
							|| (originalValue != null && originalValue.equals(newValue))) {
							ParameterList.executeMerge(parameterToModify, modifyingParameter);
						} else {
							ParameterList.executeDelete(childListToModify, parameterToModify);
						}
					} else {
						// Any other modification type is rejected with error ParameterList_0016,
						// which carries the type's text.
						throw new BIBaseRuntimeException(ParameterList.class, "ParameterList_0016",
							new Object[] {modificationType.toString()});
					}

				} else {
					// no other manipulation of entity available
					// but maybe its children need manipulation:
					// but only if old entity has children
					if (modifyingParameter.hasChildren()) {
						if (parameterToModify.hasChildren()) {
							// Only child-level changes are applied here; the target parameter's
							// own value is left untouched.
							IParameterList grandChildListToModify = parameterToModifychildList;
							IParameterList modifyingGrandChildList = modifyingParameterChildList;
							ParameterList.modifyRecursive(grandChildListToModify, modifyingGrandChildList);
						}
					}
				}
			}
		}

		return;
	}

	@Override
	public void complete(IParameterList completingParameterList) {
		if (this.isUnmodifiable())
			throw new UnsupportedOperationException();

		ParameterList completingParameterListImpl = (ParameterList)completingParameterList;
		ParameterList.completeRecursive(this, completingParameterListImpl);

		return;
	}

	private static void completeRecursive(
		ParameterList childListToComplete,
		ParameterList completingChildList) {

		String[] completingNames = completingChildList.getNames();

		for (String completingName : completingNames) {
			int[] completingIndices = completingChildList.getIndicesWithoutCopyingWithUpperCaseName(completingName);

			for (int completingIndex : completingIndices) {

				// A copy is inserted so that the two lists do not share parameter objects. Because
				// the index is preserved, the inserted copy takes the same position it has in the
				// source.
				if (!childListToComplete.exists(completingName, completingIndex)) {
					IParameter completingParameter = completingChildList.getParameter(completingName, completingIndex)
						.copy();

					childListToComplete.set(completingParameter, completingIndex);

				} else {
					IParameter parameterToComplete =
						childListToComplete.getParameter(completingName, completingIndex);
					IParameter completingParameter =
						completingChildList.getParameter(completingName, completingIndex);

					// The existing parameter's child list is cast and recursed into without
					// checking that it has children itself.
					if (completingParameter.hasChildren()) {
						ParameterList completingGrandChildList =
							(ParameterList)completingParameter.getChildList();
						ParameterList grandChildListToComplete =
							(ParameterList)parameterToComplete.getChildList();
						ParameterList.completeRecursive(grandChildListToComplete,
							completingGrandChildList);
					}

				}
			}

		}

		return;
	}

	@Override
	public boolean exists(String name) {
		if (!this.initialized)
			return false;

		return this.exists(name, 0);
	}

	@Override
	public boolean exists(String name, int index) {
		if (!this.initialized)
			return false;

		final String upperCaseName = StringUtils.toUpperCase(name);
		final boolean exists = existsWithUpperCaseName(upperCaseName, index);

		return exists;
	}

	/**
	 * Scans the index array linearly. Each name usually holds few indices, so a binary search on
	 * the sorted array is not used.
	 */
	private boolean existsWithUpperCaseName(final String upperCaseName, final int index) {
		if (!this.initialized)
			return false;

		final Object indicesObject = this.indices.get(upperCaseName);
		if (indicesObject == null)
			return false;

		final int[] indices = (int[])indicesObject;

		for (int indexToCompare : indices) {
			if (indexToCompare == index)
				return true;
		}

		return false;
	}

	@Override
	public boolean existsAny(String name) {
		if (!this.initialized)
			return false;

		final String upperCaseName = StringUtils.toUpperCase(name);
		final Object indicesObject = this.indices.get(upperCaseName);
		if (indicesObject == null) {
			return false;
		} else {
			return true;
		}
	}

	@Override
	public int getIndex(IParameter parameter) {
		if (!this.initialized)
			return -1;

		final String upperCaseName = parameter.getName();
		final int[] indices = getIndicesWithoutCopyingWithUpperCaseName(upperCaseName);

		for (int index : indices) {
			final IParameter parameterToCompare = getParameterWithUpperCaseName(upperCaseName, index);
			if (parameter == parameterToCompare) {
				return index;
			}
		}

		return -1;
	}

	@Override
	public boolean isMultiValued(String name) {
		if (!this.initialized)
			return false;

		final String upperCaseName = StringUtils.toUpperCase(name);
		return getNumberOfParametersWithUpperCaseName(upperCaseName) > 1;
	}

	@Override
	public IParameterList copy() {
		ParameterList parameterListCopy = new ParameterList();
		if (!this.initialized) {
			return parameterListCopy;
		}

		final int parametersSize = this.parameters.size();
		final int indicesSize = this.indices.size();
		parameterListCopy.initialize(parametersSize, indicesSize);

		Iterator<Object> parameterKeys = this.parameters.keys().iterator();
		while (parameterKeys.hasNext()) {
			final Object parameterKey = parameterKeys.next();
			IParameter parameter = this.parameters.getElement(parameterKey);
			IParameter parameterCopy = parameter.copy();

			int index = 0;
			if (parameterKey instanceof ParameterKey) {
				ParameterKey key = (ParameterKey)parameterKey;
				index = key.index;
			}
			parameterListCopy.set(parameterCopy, index);
		}

		return parameterListCopy;
	}

	@Override
	public IParameterList canonicalize() {
		ParameterList canonicalizedParameterList = new ParameterList();
		if (!this.initialized) {
			return canonicalizedParameterList;
		}

		final int parametersSize = this.parameters.size();
		final int indicesSize = this.indices.size();
		canonicalizedParameterList.initialize(parametersSize, indicesSize);

		Iterator<Object> parameterKeys = this.parameters.keys().iterator();
		while (parameterKeys.hasNext()) {
			final Object parameterKey = parameterKeys.next();
			IParameter parameter = this.parameters.getElement(parameterKey);
			IParameter canonicalizedParameter = parameter.canonicalize();
			if (canonicalizedParameter != null) {

				int index = 0;
				if (parameterKey instanceof ParameterKey) {
					ParameterKey key = (ParameterKey)parameterKey;
					index = key.index;
				}
				canonicalizedParameterList.set(canonicalizedParameter, index);
			}
		}

		return canonicalizedParameterList;
	}

	@Override
	public int getNumberOfParameters(String name) {
		if (!this.initialized)
			return 0;

		final String upperCaseName = StringUtils.toUpperCase(name);
		int numberOfParameters = getNumberOfParametersWithUpperCaseName(upperCaseName);

		return numberOfParameters;
	}

	private int getNumberOfParametersWithUpperCaseName(final String upperCaseName) {
		if (!this.initialized)
			return 0;

		final Object indicesObject = this.indices.get(upperCaseName);
		if (indicesObject == null) {
			return 0;
		}
		final int[] indices = (int[])indicesObject;
		final int numberOfParameters = indices.length;

		return numberOfParameters;
	}

	@Override
	public int[] getIndices(String name) {
		if (!this.initialized)
			return ParameterList.EMPTY_INT_ARRAY;

		final String upperCaseName = StringUtils.toUpperCase(name);
		final int[] indices = getIndicesWithoutCopyingWithUpperCaseName(upperCaseName);
		final int indicesLength = indices.length;
		final int[] result = new int[indicesLength];
		System.arraycopy(indices, 0, result, 0, indicesLength);
		return result;
	}

	/**
	 * Returns the internal array itself, or the shared empty array. Callers must not write to it.
	 * Callers that remove entries while looping over it stay unaffected, because removal and set
	 * replace the array instead of editing it in place.
	 */
	public int[] getIndicesWithoutCopyingWithUpperCaseName(final String upperCaseName) {
		if (!this.initialized)
			return ParameterList.EMPTY_INT_ARRAY;

		final Object indicesObject = this.indices.get(upperCaseName);
		if (indicesObject == null) {
			return ParameterList.EMPTY_INT_ARRAY;
		}
		final int[] indices = (int[])indicesObject;
		return indices;
	}

	/**
	 * With indices [2, 5, 9] this returns 2; an unknown name returns -1.
	 */
	@Override
	public int getMinimumIndex(String name) {
		if (!this.initialized)
			return -1;

		final String upperCaseName = StringUtils.toUpperCase(name);
		final Object indicesObject = this.indices.get(upperCaseName);
		if (indicesObject == null)
			return -1;

		final int[] indices = (int[])indicesObject;
		final int minimumIndex = indices[0];
		return minimumIndex;
	}

	@Override
	public int getMaximumIndex(String name) {
		if (!this.initialized)
			return -1;

		final String upperCaseName = StringUtils.toUpperCase(name);
		final Object indicesObject = this.indices.get(upperCaseName);
		if (indicesObject == null)
			return -1;

		final int[] indices = (int[])indicesObject;
		final int maximumIndex = indices[indices.length - 1];
		return maximumIndex;
	}

	/**
	 * Builds a fresh name storage on every call from the index map's keys, so the names come out
	 * upper-case and each appears once.
	 */
	private UniqueStringStorage getNameStorage() {
		if (!this.initialized)
			return ParameterList.EMPTY_UNIQUE_STRING_STORAGE;

		UniqueStringStorage names = new UniqueStringStorage();
		Iterator<String> keys = this.indices.keySet().iterator();
		while (keys.hasNext()) {
			final String name = keys.next();
			names.putElement(name, name);
		}
		return names;
	}

	@Override
	public StringEnumeration getNameEnumeration() {
		if (!this.initialized)
			return ParameterList.EMPTY_ORDERED_STRING_STORAGE.stringEnumeration();

		UniqueStringStorage names = getNameStorage();
		return names.stringEnumeration();
	}

	@Override
	public String[] getNames() {
		if (!this.initialized)
			return ParameterList.EMPTY_STRING_ARRAY;

		Set<String> keys = this.indices.keySet();
		String[] names = new String[keys.size()];
		names = keys.toArray(names);

		return names;
	}

	@Override
	public IParameter getParameter(String name) {
		return getParameter(name, 0);
	}

	@Override
	public IParameter getParameter(String name, int index) {
		final String upperCaseName = StringUtils.toUpperCase(name);
		final IParameter parameter = getParameterWithUpperCaseName(upperCaseName, index);
		return parameter;
	}

	/**
	 * Throws ParameterList_0007 when nothing is stored under that name and index, including when
	 * the list is uninitialized. The exception carries the list's XML text from toString to aid
	 * diagnosis.
	 */
	private IParameter getParameterWithUpperCaseName(final String upperCaseName, int index) {
		IParameter parameter = null;

		if (this.initialized) {
			Object parameterKey = createParameterKey(upperCaseName, index);
			parameter = this.parameters.getElement(parameterKey);
		}

		if (parameter == null) {
			final String indexString = Integer.toString(index);
			String parameterListString = "\n" + this.toString();

			throw new BIBaseRuntimeException(ParameterList.class, "ParameterList_0007", new Object[] { upperCaseName,
				indexString, parameterListString });
		}

		return parameter;
	}

	@Override
	public ParameterEnumeration getParameters() {
		if (!this.initialized)
			return ParameterList.EMPTY_PARAMETER_STORAGE.parameterEnumeration();

		ParameterEnumeration parameterEnumeration = this.parameters.parameterEnumeration();
		return parameterEnumeration;
	}

	@Override
	public ParameterEnumeration getParameters(String name) {
		if (!this.initialized)
			return ParameterList.EMPTY_PARAMETER_STORAGE.parameterEnumeration();

		final String upperCaseName = StringUtils.toUpperCase(name);
		final int[] indices = getIndicesWithoutCopyingWithUpperCaseName(upperCaseName);
		final int size = indices.length;
		OrderedParameterStorage parameters = new OrderedParameterStorage(size);
		for (int i = 0; i < size; i++) {
			int index = indices[i];
			final Object parameterKey = createParameterKey(upperCaseName, index);
			final IParameter parameter = this.parameters.getElement(parameterKey);
			parameters.addElement(parameter);
		}
		return parameters.parameterEnumeration();
	}

	@Override
	public String getValue(String name) {
		return getValue(name, 0);
	}

	@Override
	public String getValue(String name, int index) {
		final String upperCaseName = StringUtils.toUpperCase(name);
		final String value = getValueWithUpperCaseName(upperCaseName, index);
		return value;
	}

	private String getValueWithUpperCaseName(final String upperCaseName, int index) {
		final IParameter parameter = getParameterWithUpperCaseName(upperCaseName, index);
		final String value = parameter.getValue();
		return value;
	}

	@Override
	public String getValueWithDefault(String name, String defaultValue) {
		return getValueWithDefault(name, 0, defaultValue);
	}

	@Override
	public String getValueWithDefault(String name, int index, String defaultValue) {
		String value = null;

		final String upperCaseName = StringUtils.toUpperCase(name);
		if (existsWithUpperCaseName(upperCaseName, index)) {
			value = getValueWithUpperCaseName(upperCaseName, index);
		} else {
			value = defaultValue;
		}

		return value;
	}

	@Override
	public boolean getBooleanValue(String name) {
		return getBooleanValue(name, 0);
	}

	@Override
	public boolean getBooleanValue(String name, int index) {
		final String upperCaseName = StringUtils.toUpperCase(name);
		final IParameter parameter = getParameterWithUpperCaseName(upperCaseName, index);
		return parameter.getBooleanValue();
	}

	@Override
	public boolean getBooleanValueWithDefault(String name, boolean defaultValue) {
		return getBooleanValueWithDefault(name, 0, defaultValue);
	}

	/**
	 * The default is used twice: when the entry is missing, and when the parameter cannot supply a
	 * boolean and falls back to its own default handling.
	 */
	@Override
	public boolean getBooleanValueWithDefault(String name, int index, boolean defaultValue) {
		final String upperCaseName = StringUtils.toUpperCase(name);
		final boolean value;
		if (existsWithUpperCaseName(upperCaseName, index)) {
			final IParameter parameter = getParameterWithUpperCaseName(upperCaseName, index);
			value = parameter.getBooleanValueWithDefault(defaultValue);
		} else {
			value = defaultValue;
		}
		return value;
	}

	@Override
	public int getIntValue(String name) {
		return getIntValue(name, 0);
	}

	@Override
	public int getIntValue(String name, int index) {
		final String upperCaseName = StringUtils.toUpperCase(name);
		final IParameter parameter = getParameterWithUpperCaseName(upperCaseName, index);
		return parameter.getIntValue();
	}

	@Override
	public int getIntValueWithDefault(String name, int defaultValue) {
		return getIntValueWithDefault(name, 0, defaultValue);
	}

	@Override
	public int getIntValueWithDefault(String name, int index, int defaultValue) {
		final String upperCaseName = StringUtils.toUpperCase(name);
		final int value;
		if (existsWithUpperCaseName(upperCaseName, index)) {
			final IParameter parameter = getParameterWithUpperCaseName(upperCaseName, index);
			value = parameter.getIntValueWithDefault(defaultValue);
		} else {
			value = defaultValue;
		}
		return value;
	}

	@Override
	public double getDoubleValue(String name) {
		return getDoubleValue(name, 0);
	}

	@Override
	public double getDoubleValue(String name, int index) {
		final String upperCaseName = StringUtils.toUpperCase(name);
		IParameter parameter = getParameterWithUpperCaseName(upperCaseName, index);
		return parameter.getDoubleValue();
	}

	@Override
	public double getDoubleValueWithDefault(String name, double defaultValue) {
		return getDoubleValueWithDefault(name, 0, defaultValue);
	}

	@Override
	public double getDoubleValueWithDefault(String name, int index, double defaultValue) {
		final String upperCaseName = StringUtils.toUpperCase(name);
		final double value;
		if (existsWithUpperCaseName(upperCaseName, index)) {
			IParameter parameter = getParameterWithUpperCaseName(upperCaseName, index);
			value = parameter.getDoubleValueWithDefault(defaultValue);
		} else {
			value = defaultValue;
		}
		return value;
	}

	/**
	 * Collects the values of one name in ascending index order; element i corresponds to the i-th
	 * smallest index.
	 */
	private OrderedStringStorage getValueStorageWithUpperCaseName(final String upperCaseName) {
		if (!this.initialized)
			return ParameterList.EMPTY_ORDERED_STRING_STORAGE;

		final int[] indices = getIndicesWithoutCopyingWithUpperCaseName(upperCaseName);
		OrderedStringStorage values = new OrderedStringStorage(indices.length);
		for (int index : indices) {
			final Object parameterKey = createParameterKey(upperCaseName, index);
			IParameter parameter = this.parameters.getElement(parameterKey);
			String value = parameter.getValue();
			values.addElement(value);
		}
		return values;
	}

	@Override
	public StringEnumeration getValueEnumeration(String name) {
		if (!this.initialized)
			return ParameterList.EMPTY_ORDERED_STRING_STORAGE.stringEnumeration();

		final String upperCaseName = StringUtils.toUpperCase(name);
		OrderedStringStorage values = getValueStorageWithUpperCaseName(upperCaseName);
		return values.stringEnumeration();
	}

	@Override
	public String[] getValues(String name) {
		if (!this.initialized)
			return ParameterList.EMPTY_STRING_ARRAY;

		final String upperCaseName = StringUtils.toUpperCase(name);
		OrderedStringStorage values = getValueStorageWithUpperCaseName(upperCaseName);

		String[] valueArray = new String[values.size()];
		int i = 0;
		StringEnumeration valueEnumeration = values.stringEnumeration();
		while (valueEnumeration.hasMoreElements()) {
			String value = valueEnumeration.nextElement();
			valueArray[i] = value;
			i++;
		}

		return valueArray;
	}

	@Override
	public int[] getIntValues(String name) {
		if (!this.initialized)
			return ParameterList.EMPTY_INT_ARRAY;

		final String upperCaseName = StringUtils.toUpperCase(name);
		final int[] indices = getIndicesWithoutCopyingWithUpperCaseName(upperCaseName);
		final int indicesLength = indices.length;
		final int[] intValues = new int[indicesLength];
		for (int i = 0; i < indicesLength; i++) {
			int index = indices[i];
			final Object parameterKey = createParameterKey(upperCaseName, index);
			IParameter parameter = this.parameters.getElement(parameterKey);
			intValues[i] = parameter.getIntValue();
		}
		return intValues;
	}

	@Override
	public double[] getDoubleValues(String name) {
		if (!this.initialized)
			return ParameterList.EMPTY_DOUBLE_ARRAY;

		final String upperCaseName = StringUtils.toUpperCase(name);
		final int[] indices = getIndicesWithoutCopyingWithUpperCaseName(upperCaseName);
		final int indicesLength = indices.length;
		final double[] doubleValues = new double[indicesLength];
		for (int i = 0; i < indicesLength; i++) {
			int index = indices[i];
			final Object parameterKey = createParameterKey(upperCaseName, index);
			IParameter parameter = this.parameters.getElement(parameterKey);
			doubleValues[i] = parameter.getDoubleValue();
		}
		return doubleValues;
	}

	@Override
	public boolean[] getBooleanValues(String name) {
		if (!this.initialized)
			return ParameterList.EMPTY_BOOLEAN_ARRAY;

		final String upperCaseName = StringUtils.toUpperCase(name);
		final int[] indices = getIndicesWithoutCopyingWithUpperCaseName(upperCaseName);
		final int indicesLength = indices.length;
		final boolean[] booleanValues = new boolean[indicesLength];
		for (int i = 0; i < indicesLength; i++) {
			int index = indices[i];
			final Object parameterKey = createParameterKey(upperCaseName, index);
			IParameter parameter = this.parameters.getElement(parameterKey);
			booleanValues[i] = parameter.getBooleanValue();
		}
		return booleanValues;
	}

	@Override
	public boolean isEmpty() {
		if (!this.initialized)
			return true;

		return this.parameters.isEmpty();
	}

	@Override
	public int getNumberOfParameters() {
		if (!this.initialized)
			return 0;

		return this.parameters.size();
	}

	@Override
	public void remove(IParameter parameter) {
		if (this.isUnmodifiable())
			throw new UnsupportedOperationException();

		final String upperCaseNameToRemove = parameter.getName();
		final int indexToRemove = getIndex(parameter);
		if (indexToRemove == -1) {
			String parameterListString = "\n" + this.toString();
			throw new BIBaseRuntimeException(ParameterList.class, "ParameterList_0008", new Object[] { upperCaseNameToRemove,
				parameterListString });
		}
		removeWithUpperCaseName(upperCaseNameToRemove, indexToRemove);
		resetIfEmpty();
	}

	@Override
	public IParameter remove(String name, int index) {
		if (this.isUnmodifiable())
			throw new UnsupportedOperationException();

		final String upperCaseName = StringUtils.toUpperCase(name);
		final IParameter parameterToRemove = removeWithUpperCaseName(upperCaseName, index);
		resetIfEmpty();
		return parameterToRemove;
	}

	/**
	 * Removes from storage first, which throws if the slot is absent, and then rebuilds the name's
	 * index array without the removed index. For example, [0, 2, 5] minus 2 becomes [0, 5]. When
	 * the array had only one element, the key stays removed, so no empty array is ever stored.
	 */
	private IParameter removeWithUpperCaseName(final String upperCaseName, int index) {
		if (this.isUnmodifiable())
			throw new UnsupportedOperationException();

		if (!this.initialized)
			return null;

		IParameter parameterToRemove = removeFromParametersWithUpperCaseName(upperCaseName, index);
		if (parameterToRemove != null) {
			final int[] oldIndices = this.indices.remove(upperCaseName);
			int oldLength = oldIndices.length;
			if (oldLength > 1) {
				int[] newIndices = new int[oldLength - 1];
				int pos = 0;
				for (int i = 0; i < oldLength; i++) {
					int oldIndex = oldIndices[i];
					if (index == oldIndex)
						continue;

					newIndices[pos] = oldIndex;
					pos++;
				}
				this.indices.put(upperCaseName, newIndices);
			}
		}
		resetIfEmpty();
		return parameterToRemove;
	}

	private IParameter removeFromParametersWithUpperCaseName(final String upperCaseName, int index) {
		if (this.isUnmodifiable())
			throw new UnsupportedOperationException();

		IParameter parameterToRemove = null;

		if (this.initialized) {
			Object parameterKey = createParameterKey(upperCaseName, index);
			parameterToRemove = this.parameters.removeKey(parameterKey);
		}

		if (parameterToRemove == null) {
			final String indexString = Integer.toString(index);
			String parameterListString = "\n" + this.toString();

			throw new BIBaseRuntimeException(ParameterList.class, "ParameterList_0007", new Object[] { upperCaseName,
				indexString, parameterListString });
		}

		resetIfEmpty();
		return parameterToRemove;
	}

	@Override
	public IParameter remove(String name) {
		if (this.isUnmodifiable())
			throw new UnsupportedOperationException();

		return remove(name, 0);
	}

	@Override
	public void removeAll(String name) {
		if (this.isUnmodifiable())
			throw new UnsupportedOperationException();

		if (!this.initialized)
			return;

		final String upperCaseName = StringUtils.toUpperCase(name);
		final int[] indices = getIndicesWithoutCopyingWithUpperCaseName(upperCaseName);
		final int length = indices.length;
		if (length > 0) {
			for (int i = 0; i < length; i++) {
				removeFromParametersWithUpperCaseName(upperCaseName, indices[i]);
			}
			this.indices.remove(upperCaseName);
		}
		resetIfEmpty();
	}

	@Override
	public void removeAll() {
		if (this.isUnmodifiable())
			throw new UnsupportedOperationException();

		reset();
	}

	@Override
	public void set(IParameter parameter) {
		if (this.isUnmodifiable())
			throw new UnsupportedOperationException();

		set(parameter, 0);
	}

	@Override
	public void set(IParameter parameter, final int index) {
		if (this.isUnmodifiable())
			throw new UnsupportedOperationException();

		initialize();
		final String upperCaseName = StringUtils.toUpperCase(parameter.getName());
		Object parameterKey = this.createParameterKey(upperCaseName, index);
		IParameter existingParameter = this.parameters.putElement(parameterKey, parameter);
		if (existingParameter != null) {
			this.parameters.removeKey(parameterKey);
			this.parameters.putElement(parameterKey, existingParameter);
			String parameterString = "\n" + parameter.toString();
			String parameterListString = "\n" + this.toString();
			throw new BIBaseRuntimeException(ParameterList.class, "ParameterList_0010", new Object[] { parameterString,
				parameterListString });
		}

		// The index is only added after the storage insert has succeeded, so a rejected duplicate
		// leaves the index map unchanged.
		final Object oldIndicesObject = this.indices.remove(upperCaseName);
		int[] newIndices = null;
		if (oldIndicesObject == null) {
			newIndices = new int[] { index };
		} else {
			int[] oldIndices = (int[])oldIndicesObject;
			int oldLength = oldIndices.length;
			newIndices = new int[oldLength + 1];
			int pos = 0;
			boolean indexSet = false;
			// Copies the old indices and slots the new one in before the first larger value. For
			// example, [0, 3] plus 2 becomes [0, 2, 3], and [0, 3] plus 5 falls through to the
			// append below, giving [0, 3, 5].
			for (int i = 0; i < oldLength; i++) {
				int oldIndex = oldIndices[i];

				if (!indexSet && (index < oldIndex)) {
					newIndices[pos] = index;
					pos++;
					indexSet = true;
				}

				newIndices[pos] = oldIndex;
				pos++;
			}
			if (!indexSet) {
				newIndices[pos] = index;
			}
		}
		this.indices.put(upperCaseName, newIndices);
	}

	@Override
	public IParameter set(String name, String value) {
		if (this.isUnmodifiable())
			throw new UnsupportedOperationException();

		return set(name, value, 0);
	}

	@Override
	public IParameter set(String name, String value, int index) {
		if (this.isUnmodifiable())
			throw new UnsupportedOperationException();

		final Parameter parameter = new Parameter(name, value);
		set(parameter, index);
		return parameter;
	}

	@Override
	public IParameter set(String name, int value) {
		if (this.isUnmodifiable())
			throw new UnsupportedOperationException();

		return set(name, value, 0);
	}

	@Override
	public IParameter set(String name, int value, int index) {
		if (this.isUnmodifiable())
			throw new UnsupportedOperationException();

		final Parameter parameter = new Parameter(name, value);
		set(parameter, index);
		return parameter;
	}

	@Override
	public IParameter set(String name, double value) {
		if (this.isUnmodifiable())
			throw new UnsupportedOperationException();

		return set(name, value, 0);
	}

	@Override
	public IParameter set(String name, double value, int index) {
		if (this.isUnmodifiable())
			throw new UnsupportedOperationException();

		final Parameter parameter = new Parameter(name, value);
		set(parameter, index);
		return parameter;
	}

	@Override
	public IParameter set(String name, boolean value) {
		if (this.isUnmodifiable())
			throw new UnsupportedOperationException();

		return set(name, value, 0);
	}

	@Override
	public IParameter set(String name, boolean value, int index) {
		if (this.isUnmodifiable())
			throw new UnsupportedOperationException();

		final Parameter parameter = new Parameter(name, value);
		set(parameter, index);
		return parameter;
	}

	/**
	 * Compares the two lists key by key. A null argument is unequal, two empty lists are equal
	 * whether or not they are initialized, and lists of different sizes are unequal. Equal sizes
	 * plus a match for each key of this list imply the same key set. The flag chooses between full
	 * equality and equality that ignores modification types.
	 */
	private boolean isEqual(IParameterList parameterListToCompare, boolean withModificationType) {
		if (parameterListToCompare == null)
			return false;
		ParameterList parameterListToCompareImpl = (ParameterList)parameterListToCompare;

		int size = 0;
		if (this.initialized)
			size = this.parameters.size();

		int sizeToCompare = 0;
		if (parameterListToCompareImpl.initialized)
			sizeToCompare = parameterListToCompareImpl.parameters.size();

		if (size == 0 && sizeToCompare == 0)
			return true;

		if (size != sizeToCompare)
			return false;

		Iterator<Object> parameterKeys = this.parameters.keys().iterator();
		while (parameterKeys.hasNext()) {
			Object parameterKey = parameterKeys.next();
			IParameter parameter = this.parameters.getElement(parameterKey);
			IParameter parameterToCompare = parameterListToCompareImpl.parameters.getElement(parameterKey);
			// A null here would mean the key set and the stored values are out of step, so this
			// raises error ParameterList_0013 instead of returning a result.
			if( parameter == null ) throw new BIBaseRuntimeException(ParameterList.class, "ParameterList_0013" );

			if (withModificationType) {
				if (!parameter.isEqual(parameterToCompare))
					return false;
			} else {
				if (!parameter.isEqualIgnoreModificationType(parameterToCompare))
					return false;
			}
		}
		
		return true;
	}

	@Override
	public boolean isEqual(IParameterList parameterListToCompare) {
		return isEqual(parameterListToCompare, true);
	}

	@Override
	public boolean isEqualIgnoreModificationType(IParameterList parameterListToCompare) {
		return isEqual(parameterListToCompare, false);
	}

	@Override
	public String toString() {
		String result = ParameterConverter.convertToXmlString(this, true, true, 0, false);
		return result;
	}

	@Override
	public boolean hasBooleanValue(String name) {
		return hasBooleanValue(name, 0);
	}

	/**
	 * Like the other strict readers, this throws when the entry is missing, so it answers only
	 * whether an existing parameter's value parses as a boolean.
	 */
	@Override
	public boolean hasBooleanValue(String name, int index) {
		final String upperCaseName = StringUtils.toUpperCase(name);
		final IParameter parameter = getParameterWithUpperCaseName(upperCaseName, index);
		return parameter.hasBooleanValue();
	}

	@Override
	public boolean hasIntValue(String name) {
		return hasIntValue(name, 0);
	}

	@Override
	public boolean hasIntValue(String name, int index) {
		final String upperCaseName = StringUtils.toUpperCase(name);
		final IParameter parameter = getParameterWithUpperCaseName(upperCaseName, index);
		return parameter.hasIntValue();
	}

	@Override
	public boolean hasDoubleValue(String name) {
		return hasDoubleValue(name, 0);
	}

	@Override
	public boolean hasDoubleValue(String name, int index) {
		final String upperCaseName = StringUtils.toUpperCase(name);
		final IParameter parameter = getParameterWithUpperCaseName(upperCaseName, index);
		return parameter.hasDoubleValue();
	}
	
	/**
	 * index 0 is keyed by the plain name, other indices by a ParameterKey
	 */
	private final Object createParameterKey(String upperCaseName, int index) {
		// A String key and a ParameterKey never compare equal (ParameterKey.equals requires a
		// ParameterKey), so index 0 cannot collide with any other index of the same name. A
		// negative index reaches the ParameterKey constructor and is rejected there.
		if (index == 0) {
			return upperCaseName;
		} else {
			final ParameterKey parameterKey = new ParameterKey(upperCaseName, index);
			return parameterKey;
		}
	}	
	
	@Override
	public IParameterList subtractEqualParameters(IParameterList parameterListToSubtract) {
		IParameterList result = copy();
		subtractEqualParametersRecursive(result, parameterListToSubtract);
		
		return result;
	}
	
	/**
	 * Removes each entry that is equal, ignoring modification types, to the entry at the same name
	 * and index in the list to subtract. When the two entries differ but share the same value and
	 * both have children, the difference is pushed down into the child lists, so only differing
	 * children survive. Entries with different values are kept whole.
	 */
	private static void subtractEqualParametersRecursive(
		IParameterList existingParameterList, IParameterList parameterListToSubtract) {
			
		if ((existingParameterList == null) || (parameterListToSubtract == null))
			return;
		
		if (existingParameterList.isEmpty() || parameterListToSubtract.isEmpty())
			return;
		
		String[] names = parameterListToSubtract.getNames();
		for (String name : names ) {
			int[] indices = parameterListToSubtract.getIndices(name);
			for (int index : indices) {
				if (existingParameterList.exists(name, index)) {
					IParameter existingParameter = existingParameterList.getParameter(name, index); 
					IParameter parameterToSubtract = parameterListToSubtract.getParameter(name, index);
					
					if (existingParameter.isEqualIgnoreModificationType(parameterToSubtract)) {
						existingParameterList.remove(name, index);
						continue;
					}
					
					if (!existingParameter.hasChildren())
						continue;
					
					if (!parameterToSubtract.hasChildren())
						continue;
					
					String existingValue = existingParameter.getValue();
					String valueToSubtract = parameterToSubtract.getValue();
					// The reference check covers the case where both values are null; equals
					// handles the rest.
					if (existingValue == valueToSubtract
						|| (( existingValue != null) && (existingValue.equals(valueToSubtract)))) {
						
							IParameterList existingParameterChildList = existingParameter.getChildList();
							IParameterList parameterToSubtractChildList = parameterToSubtract.getChildList();
							
							subtractEqualParametersRecursive(existingParameterChildList, parameterToSubtractChildList);
					}

				}
			}
		}
		
		return;
	}

	/**
	 * Storage key for indices 1 and above; it identifies a slot by the upper-case name together
	 * with the index.
	 */
	private class ParameterKey {
		String name;
		int index;
		
		private int hashCode;
		
		public ParameterKey(final String upperCaseName, int index) {
			// Index 0 is keyed by the bare name, so a ParameterKey for index 0 or below is an
			// error (ParameterList_0014).
			if (index < 1) {
				throw new BIBaseRuntimeException(ParameterList.class, "ParameterList_0014");
			}
			
			this.name = upperCaseName;
			this.index = index;
		}
		
		@Override
		public int hashCode() {
			// The hash is computed on first use and cached, with 0 meaning "not yet computed". For
			// a name hash h and index 2 it is 37 * (37 * 17 + h) + 2, which is 23275 + 37h with
			// int overflow wrapping.
			if (this.hashCode == 0) {
				final int nameHash = this.name.hashCode();
				this.hashCode = 17;
				this.hashCode = 37 * this.hashCode + nameHash;
				this.hashCode = 37 * this.hashCode + this.index;
			}
			return this.hashCode;
		}
		
		@Override
		public boolean equals(Object obj) {
			if (!(obj instanceof ParameterKey)) {
				return false;
			}
			ParameterKey keyToCompare = (ParameterKey)obj;
			
			if(this == keyToCompare) return true;
			
			// Keys are equal when both index and name match; name comparison is case-sensitive,
			// which holds because callers pass names that are already upper-case.
			return (this.index == keyToCompare.index) && this.name.equals(keyToCompare.name); 
		}
		
		@Override
		public String toString() {
			return "parameter: " + this.name + ", index: " + this.index;
		}
	}
	
	/**
	 * return a clean list of paths strings without indices 
	 * @param parameterName name of the parameter to search for recursively
	 * @return list will be empty if parameter name can not be found					
	 */
	@Override
	public ArrayList<String> getPathsFor(String parameterName) {
		
		// An uninitialized list yields an empty enumeration here, so the result is simply an empty
		// list.
		ArrayList<String> paths = new ArrayList<String>();
		
		ParameterEnumeration parameters = this.getParameters();
		while (parameters.hasMoreElements()) {
			IParameter parameter = parameters.nextElement();
			String path = getPathForRecursive(parameter, parameterName);
			if (path != null) {
				paths.add(path);
			}
		}
		
		return paths;	
	}
		
	/**
	 * Matches names with case-sensitive equals. A matching parameter returns "/name" without
	 * searching its own children. Otherwise the search descends into the child list and prefixes
	 * this parameter's name, so a child B named as the target under parameter A yields "/A/B".
	 */
	private String getPathForRecursive(IParameter parameter, String parameterName) {
		
		if (parameter.getName().equals(parameterName)) {
			return "/" + parameterName;
		} else if (parameter.hasChildren()) {
			IParameterList children = parameter.getChildList();
			ArrayList<String> paths = children.getPathsFor(parameterName);
			if (paths.size() == 0) {
				return null;
			} else if (paths.size() == 1) {
				return "/" + parameter.getName() + paths.get(0);	
			} else {
				// only the first path found is used
				return "/" + parameter.getName() + paths.get(0);	
			}
		} else {
			return null;
		}
	}

	@Override
	public UniqueParameterStorage getParametersBase() {
		return this.parameters;
	}

	@Override
	public Map<String, int[]> getIndices() {
		return this.indices;
	}

	@Override
	public boolean isInitialized() {
		return this.initialized;
	}
	
}
