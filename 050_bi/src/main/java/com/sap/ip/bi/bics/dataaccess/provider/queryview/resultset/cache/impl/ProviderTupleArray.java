/*
 * Turns the rows of a cached result set into a column-wise tuple table, with one string array per
 * axis characteristic plus a MEASURES column at the structure position. The third constructor
 * reads rows through readNextLine, and fillArrays compares each row with the previous one to find
 * the group levels that closed. For each closed level it inserts a subtotal row (RESULT, or
 * OVERALL RESULT for the grand total). It then repeats blocks of rows once for every further
 * structure member, so each measure gets its own rows. All columns grow together, so tuplesCount
 * is their common length and the row index used by getTupleElementValue.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.cache.impl;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.cache.IDynamicObjectArray;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.cache.IProviderCachedResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.cache.IProviderTupleArray;
import com.sap.ip.bi.util.BiConsole;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ProviderTupleArray implements IProviderTupleArray
{
	/**
	 * Cell labels written into generated rows: the structure column name, subtotal cells and the
	 * grand total in column 0.
	 */
	private static final String	MEASURES		= "MEASURES";
	private static final String	RESULT			= "RESULT";
	private static final String	OVERALL_RESULT	= "OVERALL RESULT";
	/**
	 * Source of member values; null in the constructors that do not read a result set.
	 */
	private final IProviderCachedResultSet rs;

	private final List<IDynamicObjectArray<String>> arrays;
	private final List<String> nonStructureNames;
	private final List<String> axisCharacteristicsNames;
	private final List<String> structureMembers;
	private final int structureposition;
	/**
	 * Common length of every column array; each method that appends a cell to one column appends
	 * to all columns in the same pass.
	 */
	private int tuplesCount;

	// print debug info 
	boolean debug = false;

	/**
	 * Constructor for an empty dummy object.
	 * 
	 */
	public ProviderTupleArray()
	{
		this.rs = null;
		this.arrays = new ArrayList<IDynamicObjectArray<String>>();
		nonStructureNames = null;
		axisCharacteristicsNames = null;
		structureMembers = null;
		structureposition = -1;
		tuplesCount = 0;
	}

	/**
	 * Builds one column named name holding the members in sorted order, so the row count equals
	 * the member count; Collections.sort reorders the caller's list in place.
	 */
	public ProviderTupleArray(List<String> structureMembers, String name)
	{
		this.rs = null;
		this.arrays = new ArrayList<IDynamicObjectArray<String>>();
		nonStructureNames = null;
		axisCharacteristicsNames = new ArrayList<String>();
		axisCharacteristicsNames.add(name);
		Collections.sort(structureMembers);
		this.structureMembers = structureMembers;
		this.structureposition = 0;

		tuplesCount = structureMembers.size();
		arrays.add(new DynamicObjectArray<String>(name));
		for (int i = 0; i < structureMembers.size(); i++)
		{
			arrays.get(0).add(structureMembers.get(i));

		}

	}

	/**
	 * Constructor of ProviderTupleArray.
	 * 
	 * @param rs
	 *            IProviderCachedResultSet
	 * @param structureposition
	 *            int
	 * 
	 */
	public ProviderTupleArray(IProviderCachedResultSet rs, int structureposition)
	{
		this.rs = rs;

		this.nonStructureNames = rs.getNonStructureCharacteristicNames();
		this.axisCharacteristicsNames = new ArrayList<String>();
		this.arrays = new ArrayList<IDynamicObjectArray<String>>();

		tuplesCount = 0;

		this.structureposition = structureposition;

		// The cache must be ready before getStructureMembers and nextMemberValue are used below.
		if (!rs.isChached())
		{
			rs.initCache();
		}

		structureMembers = rs.getStructureMembers();
		// Sorts the returned list in place: index 0 fills the structure column of every read row,
		// and indexes 1..size-1 are used for the copies.
		Collections.sort(structureMembers);

		initArrays();

		fillArrays();
	}

	/**
	 * Keeps arrays and axisCharacteristicsNames parallel by column index, which readNextLine
	 * relies on; inserting MEASURES shifts later columns right, and a structureposition above
	 * nonStructureNames.size() makes add throw.
	 */
	private void initArrays()
	{
		for (String name : nonStructureNames)
		{
			DynamicObjectArray<String> array = new DynamicObjectArray<String>(name);
			arrays.add(array);
			axisCharacteristicsNames.add(name);
		}

		if (structureposition > -1)
		{
			arrays.add(structureposition, new DynamicObjectArray<String>(MEASURES));
			axisCharacteristicsNames.add(structureposition, MEASURES);
		}
	}

	/**
	 * pointer is the first row of the block still waiting for its copies for further structure
	 * members.
	 */
	private void fillArrays()
	{

		String[] lastMembers = null;
		String[] members = null;

		int pointer = 0;
		while ((members = readNextLine()) != null)
		{
			// Reversed so the innermost changed level gets its subtotal first; null entries mark
			// unchanged columns and are skipped below.
			List<Integer> diffIndexs = getDiffIndexs(lastMembers, members);
			boolean isChanged = isMemberChanged(lastMembers, members);
			// Inspect last charateristic's index first.
			Collections.reverse(diffIndexs);//insert from the most bottom characteristic.
			for (Integer diffIndex : diffIndexs)
			{

				if (diffIndex != null && diffIndex != structureposition)
				{
					// With the structure as the last column, a change just before it closes no
					// subtotal level, so no result row is added.
					boolean lastMemberChanged = structureposition == members.length-1 && diffIndex == structureposition-1;
					if (!lastMemberChanged)
					{//behind the characteristic which changed, add Result row.
						pointer = addResultRows(lastMembers, members, diffIndex, pointer);
					}

					//if diffIndex is the  last characteristic before structure then add Result row according to measure.
					if (isChanged && diffIndex == structureposition - 1)
					{
						pointer = copyStructureMemberRows(pointer, false);
					}
				}
			}

			tuplesCount++;
			if(debug) BiConsole.out.print((tuplesCount) + ":");
			for (int i = 0; i < members.length; i++)
			{
				arrays.get(i).add(members[i]);
				if(debug) BiConsole.out.print(members[i] + "\t");
			}
			if(debug) BiConsole.out.println();
			lastMembers = members;
		}
		// Final flush: closes every level from the innermost outwards, ending with i == -1, which
		// writes the OVERALL RESULT row.
		if(members== null && lastMembers!=null){
			for (int i = (lastMembers.length-1); i >= -1; i--)
			{
				if(this.structureposition != -1){
					if(i >= structureposition ){
						 pointer = addResultRows(lastMembers, lastMembers, i, pointer);
					} else if(i == structureposition -1){
						copyStructureMemberRows(pointer, false);
					} else {
						pointer = tuplesCount;
						pointer = addResultRows(lastMembers, lastMembers, i, pointer);
					}
				}
				else{

						pointer = tuplesCount;
						pointer = addResultRows(lastMembers, lastMembers, i, pointer);
				}
			}
		}
	}

	/**
	 * For diffIndex 0..length-2 it adds one subtotal row that keeps lastMembers up to diffIndex
	 * and the structure value, and writes RESULT elsewhere; e.g. columns [Country, Region,
	 * MEASURES], lastMembers [DE, North, M1], diffIndex 0 gives [DE, RESULT, M1].
	 */
	private int addResultRows(String[] lastMembers, String[] members, int diffIndex, int pointer){
		if(diffIndex > -1 && diffIndex != members.length-1){
			tuplesCount++;
			if(debug) BiConsole.out.print((tuplesCount) + ":");
			for (int i = 0; i <= diffIndex; i++)
			{
				arrays.get(i).add(lastMembers[i]);
				
				if(debug) BiConsole.out.print(lastMembers[i] + "\t");
			}
			for(int i = diffIndex+1; i < members.length; i++){
				if( i == structureposition){
					arrays.get(i).add(lastMembers[i]);
					if(debug) BiConsole.out.print(lastMembers[i] + "\t");
				}
				else {
					arrays.get(i).add(RESULT);
					if(debug) BiConsole.out.print(RESULT + "\t");
				}
			}
			if(debug) BiConsole.out.println();			

			// Adds the subtotal for each further measure by copying the single row at pointer.
			if(structureposition == members.length - 1){
				copyStructureMemberRows(pointer, true);
				pointer = tuplesCount;
			} else if (diffIndex + 1 == structureposition - 1)
			{
				//copy another measure rows
				copyStructureMemberRows(pointer, true);
				pointer = tuplesCount;
			}
		}
		// Grand total: column 0 gets OVERALL RESULT, and the structure column keeps the last
		// measure.
		if(diffIndex == -1) {
			tuplesCount++;
			if(debug) BiConsole.out.print(tuplesCount + ":");
			for (int i = 0; i < members.length; i++)
			{
				if( i == structureposition){
					arrays.get(i).add(lastMembers[i]);
					if(debug)BiConsole.out.print(lastMembers[i] + "\t");
				} else if(i == 0)
				{
					arrays.get(i).add(OVERALL_RESULT);
					if(debug)BiConsole.out.print(OVERALL_RESULT + "\t");
				} else{
					arrays.get(i).add(RESULT);
					if(debug)BiConsole.out.print(RESULT + "\t");
				}
			}
			if(this.structureposition != -1)//remain measure rows
				copyStructureMemberRows(pointer, false);
		}
		return pointer;
	}

	/**
	 * If there are fewer than two structure members, it adds nothing and returns tuplesCount.
	 */
	private int copyStructureMemberRows(int pointer, boolean crossJoinForResult)
	{
		int arraySize;
		int size = structureMembers.size();
		if (size > 1)
		{

			if(!crossJoinForResult){

				// Snapshot, because tuplesCount grows inside the loop; e.g. pointer 4, tuplesCount
				// 6 and three members add 2×2 rows and return 10.
				int tupleCount = tuplesCount;
				// repeat the rows since pointer once for every further structure member
				for (int j = 1; j < size; j++)
				{
					for (int i = pointer; i < tupleCount; i++)
					{
						arraySize = arrays.size();
						tuplesCount++;
						if(debug) BiConsole.out.print(tuplesCount + ":");
						for (int k = 0; k < arraySize; k++)
						{
							String elementToCopy = arrays.get(k).get(i);
							if (k != structureposition)
							{
								arrays.get(k).add(elementToCopy);
								if(debug) BiConsole.out.print(elementToCopy + "\t");
							}
							else
							{
								arrays.get(k).add(structureMembers.get(j));
								if(debug)  BiConsole.out.print(structureMembers.get(j) + "\t");
							}
						}
						if(debug) BiConsole.out.println();

					}
				}
			}
			else {
				// Copies only the one row at pointer for each member j, with member j in the
				// structure column.
				for (int j = 1; j < size; j++)
				{
						arraySize = arrays.size();
						tuplesCount++;
						if(debug) BiConsole.out.print(tuplesCount + ":");
						for (int k = 0; k < arraySize; k++)
						{
							String elementToCopy = arrays.get(k).get(pointer);
							if (k != structureposition)
							{
								arrays.get(k).add(elementToCopy);
								if(debug) BiConsole.out.print(elementToCopy + "\t");
							}
							else
							{
								arrays.get(k).add(structureMembers.get(j));
								if(debug)  BiConsole.out.print(structureMembers.get(j) + "\t");
							}
						}
						if(debug) BiConsole.out.println();

				}
			}

		}
		pointer = tuplesCount;
		return pointer;

	}

	/**
	 * True only when the column directly before the structure differs; always false for the first
	 * row, and false when structureposition is 0 or -1.
	 */
	private boolean isMemberChanged(String[] lastMembers, String[] members)
	{
		if (lastMembers == null)
			return false;
		boolean result = false;
		if (structureposition>0)
		{
			result = !lastMembers[structureposition -1].equals(members[structureposition -1]);
		}
		return result;
	}

	/**
	 * Returns an empty list for the first row; otherwise a list of members.length entries where
	 * the first differing column and every later column up to the second-to-last hold their own
	 * index, e.g. [DE,N,M1] against [DE,S,M1] gives [null,1,null].
	 */
	private List<Integer> getDiffIndexs(String[] lastMembers, String[] members)
	{
		Integer[] result = new Integer[members.length];
		if (lastMembers == null)
			return new ArrayList<Integer>();

		for (int i = 0; i < lastMembers.length; i++)
		{
			if (!members[i].equals(lastMembers[i]))
			{
				result[i] = i;
				for (int j = i; j <lastMembers.length-1; j++)
				{
					result[j] = j;
				}
				
			}
		}
		return Arrays.asList(result);
	}

	/**
	 * Returns null as soon as any column yields null, which ends the read loop in fillArrays; the
	 * structure column always holds the first sorted member.
	 */
	private String[] readNextLine()
	{
		int length = 0;
		if(structureposition==-1){
			length =  nonStructureNames.size();
		}
		else{
			length = nonStructureNames.size() + 1;
		}
		String[] members = new String[length];

		for (int i = 0; i < length; i++)
		{
			if (i == structureposition)
			{
				members[i] = structureMembers.get(0);// get the first element.
			}
			else
			{
				members[i] = this.rs.nextMemberValue(this.axisCharacteristicsNames.get(i));
			}
			if(members[i] == null)
			{
				return null;
			}
		}
		return members;
	}

	@Override
	public String getTupleElementValue(int axisIndex, int tupleIndex)
	{
		// The second argument selects the column array and the first selects the row in it.
		return arrays.get(tupleIndex).get(axisIndex);
	}


	@Override
	public int getTuplesCount()
	{
		return tuplesCount;

	}

	@Override
	public int getStructurePosition()
	{
		return structureposition;
	}

	@Override
	public List<String> getCharacteristicNames()
	{
		// Returns the internal list itself, so changes made by a caller reach this object.
		return axisCharacteristicsNames;
	}

}
