package com.sap.ip.bi.bics.service.connection.sqlbuilder;

import com.sap.ip.bi.bics.service.connection.sqlbuilder.impl.Permutation;

import java.util.List;

/**
 * Select statement for a crosstab, built from permutations plus a prefix part.
 */
public interface ICrosstabStatement extends ISqlSelectStatement {

	int getNumberOfStructureMembers();

	/**
	 * The index picks a permutation, and the returned type tells what that permutation serves.
	 */
	Permutation.PermutationType getPermutationPurpose(int index);

	boolean hasCurrencyInfos();

	List<Permutation> getPermutations();

	/**
	 * 
	 * Returns the prefix part of the crosstab
	 * 
	 * @return
	 */
	String getPrefix();

	/**
	 * Only a simple crosstab consists of one structure only and at least one dimension.
	 * 
	 * @return
	 */
	boolean isSimpleCase();
}
