/*
 * Orders two node elements by walking the criterion list in priority order. For each criterion it
 * reads the named attribute from both elements and compares the values. The first criterion that
 * yields a non-zero result decides the order. A null or empty list makes every pair equal. The
 * list is the only state held, and setSortList replaces it, so a comparator should not be
 * reconfigured while a sort that uses it is running.
 */
package com.sap.ip.bi.alv.service.sort.util;

import com.sap.ip.bi.alv.common.CommonUtils;
import com.sap.ip.bi.alv.common.IGroupingTableCategorizer;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;

import java.io.Serializable;
import java.util.Comparator;

/*
 * Dieser Komparator sortiert anhand der Kriterien, die per Konstruktor oder setSortList() gesetzt wurden.
 * Zunaechst wird der Feldinhalt ermittelt, um ihn anschliessend vergleichen zu koennen.
 * Verarbeitungsvarianten:
 * 1. Kategorisierer: Vergleich ueber die Kategorien des Kriteriums.
 * 2. Strings und Comparable-Werte werden direkt verglichen.
 * 3. Sonstige Objekte gleicher Klasse: Vergleich ueber einen Comparator aus der CctComparatorFactory.
 * Bei Gleichheit wird mit dem naechsten Kriterium weiterverglichen.
 * Beim absteigenden Sortieren wird das Ergebnis jeweils umgekehrt.
 */
public class SortComparator implements Comparator<IWDNodeElement>, Serializable {
	/**
	 * The list order is the priority order. Index 0 decides first, and later entries only break
	 * ties.
	 */
	protected SortCriterionList criterions;
	private static final long serialVersionUID = -6574625365094206797L;

	public SortComparator() {
		this(null);
	}

	public SortComparator(SortCriterionList aSortList) {
		criterions = aSortList;
	}

	/**
	 * Starts at the first criterion. Ties move on through recursiveCompare.
	 */
	public int compare(IWDNodeElement nodeElement1, IWDNodeElement nodeElement2) {
		return recursiveCompare(nodeElement1, nodeElement2, 0);
	}


	public void setSortList(final SortCriterionList alist) {
		this.criterions = alist;
	}

	/**
	 * pos indexes criterions. Each tie recurses with pos+1, so the recursion depth is bounded by
	 * the list size and the result comes from the first criterion that differs.
	 */
	protected int recursiveCompare(final IWDNodeElement nodeElement1, final IWDNodeElement nodeElement2, int pos) {


		if (criterions == null) {
			return 0;
		}

		// Past the last criterion, every criterion has tied, so the elements count as equal.
		if (criterions.size() <= pos) {
			return 0;
		}

		final SortCriterion sortCriterion = criterions.get(pos);
		final String fieldName = sortCriterion.getColumnName();
		final IGroupingTableCategorizer categorizer = sortCriterion.getCategorizer();

		// Both values are looked up by the same column name, one from each element.
		final Object value1 = CommonUtils.getInternalAttributeValue(nodeElement1,
				fieldName);
		final Object value2 = CommonUtils.getInternalAttributeValue(nodeElement2,
				fieldName);
		int result = 0;

		// A categorizer takes precedence over any value-type comparison.
		if (categorizer != null) {
			result = SortComparatorUtils.compareCategory(categorizer, value1, value2);
			if (result != 0) {
				if (!sortCriterion.isAscending()) {
					return -result;
				} else {
					return result;
				}
			} else {
				return recursiveCompare(nodeElement1, nodeElement2, ++pos);
			}

		} else {
			// sign sets where nulls go. Ascending puts nulls first: with value1 "A" and value2
			// null this returns 1, so element 2 sorts before element 1. Descending puts nulls
			// last. Two nulls count as a tie.
			int sign = 1;

			if (!sortCriterion.isAscending()) {
				sign = -1;
			}

			if (value1 != null && value2 == null) {
				return sign;
			} else if (value1 == null && value2 != null) {
				return -sign;
			} else if (value1 == null && value2 == null) {
				return recursiveCompare(nodeElement1, nodeElement2, ++pos);
			}

			if ((value1 instanceof String) && (value2 instanceof String)) {
				// The attribute info comes from the first element's node, so both elements are
				// expected to share that node's structure.
				final IWDAttributeInfo attrInfo = CommonUtils
						.getInternalAttribute(nodeElement1.node().getNodeInfo(), fieldName);

				final String strValue1 = (String) value1;
				final String strValue2 = (String) value2;
				result = SortComparatorUtils.compare(attrInfo, strValue1, strValue2);

				if (result == 0) {
					return recursiveCompare(nodeElement1, nodeElement2, ++pos);
				}
				if (!sortCriterion.isAscending()) {
					return -result;
				} else {
					return result;
				}
			} else if ((value1 instanceof Comparable) && (value2 instanceof Comparable)) {

				final Comparable c1 = (Comparable) value1;
				final Comparable c2 = (Comparable) value2;
				result = c1.compareTo(c2);

				if (result == 0) {
					return recursiveCompare(nodeElement1, nodeElement2, ++pos);
				}
				if (!sortCriterion.isAscending()) {
					return -result;
				} else {
					return result;
				}
			} else {
				// value ist Objekt anderen Typs: eigene Comparatoren benutzen
				result = 0;
				// Values of different classes count as a tie and fall through to the next
				// criterion. The factory comparator receives the whole elements and the criterion,
				// not the extracted values.
				if (value1.getClass() == value2.getClass()) {
					final ICctComparatorBase comp = CctComparatorFactory
							.getInstance().getComparator(value1.getClass());
					result = comp.compare(nodeElement1, nodeElement2, sortCriterion);
				} else {
					result = 0;
				}

				if (result == 0) {
					return recursiveCompare(nodeElement1, nodeElement2, ++pos);
				}
				if (!sortCriterion.isAscending()) {
					return -result;
				} else {
					return result;
				}
			}
		}

	}

}
