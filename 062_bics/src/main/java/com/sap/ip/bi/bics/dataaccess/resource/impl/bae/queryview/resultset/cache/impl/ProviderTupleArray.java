/*
 * Builds a table of axis tuples as one column of member names per axis characteristic, where row n
 * is element n of every column. The result-set constructor rewinds or fills the cache, creates the
 * columns and then runs fillArrays. fillArrays reads rows until the data ends, inserting RESULT
 * subtotal rows whenever a leading member changes and an OVERALL RESULT row at the end. It also
 * duplicates blocks of rows once for each structure member after the first. The accessors read
 * cells, clear cells or report the row count and column names.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.resultset.cache.impl;

import com.sap.ip.bi.bics.dataaccess.base.constants.Visibility;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvAxis;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvStructure;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.resultset.cache.IDynamicObjectArray;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.resultset.cache.IProviderCachedResultSet;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.resultset.cache.IProviderTupleArray;
import com.sap.ip.bi.util.BiConsole;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ProviderTupleArray implements IProviderTupleArray {
  /**
   * MEASURES names the structure column; RESULT and OVERALL_RESULT are the labels written into
   * subtotal and grand-total rows.
   */
  private static final String MEASURES = "MEASURES";
  private static final String RESULT = "RESULT";
  private static final String OVERALL_RESULT = "OVERALL RESULT";
  /**
   * Null for the two constructors that do not read from a result set.
   */
  private final IProviderCachedResultSet rs;
  /**
   * One column per axis characteristic in axis order, with the structure column included.
   */
  private final List<IDynamicObjectArray<String>> arrays;
  private final List<String> nonStructureNames;
  private final List<String> axisCharacteristicsNames;
  private final List<String> structureMembers;
  /**
   * Column index of the structure, or -1 when the axis has none.
   */
  private final int structureposition;
  /**
   * Counts every written row, including generated result rows and structure copies.
   */
  private int tuplesCount;
  /**
   * When true, each written row is printed to BiConsole.
   */
  boolean debug = false;

  private final IProviderQvAxis axis;

  /**
   * Constructor for a tuple array without a result set.
   * 
   * @param axis the axis
   */
  public ProviderTupleArray(IProviderQvAxis axis) {
    // Creates an empty table with no columns and no structure; only the characteristic name list
    // is allocated.
    rs = null;
    arrays = new ArrayList<IDynamicObjectArray<String>>();
    nonStructureNames = null;
    axisCharacteristicsNames = new ArrayList<>();
    structureMembers = null;
    structureposition = -1;
    tuplesCount = 0;
    this.axis = axis;
  }
  
  /**
   * Builds a single-column table holding the given structure members, one per row, with the
   * structure at column 0.
   */
  public ProviderTupleArray(List<String> structureMembers, String name, IProviderQvAxis axis) {
    rs = null;
    arrays = new ArrayList<IDynamicObjectArray<String>>();
    nonStructureNames = null;
    axisCharacteristicsNames = new ArrayList<>();
    axisCharacteristicsNames.add(name);
    this.structureMembers = structureMembers;
    structureposition = 0;
    tuplesCount = structureMembers.size();
    
    arrays.add(new DynamicObjectArray<String>(name));
    for (int i = 0; i < structureMembers.size(); i++) {
      arrays.get(0).add(structureMembers.get(i));
    }
    
    this.axis = axis;

  }

  public ProviderTupleArray(IProviderCachedResultSet rs, int structureposition, IProviderQvAxis axis) {
    this.rs = rs;
    this.axis = axis;
    nonStructureNames = this.rs.getNonStructureCharacteristicNames();
    axisCharacteristicsNames = new ArrayList<String>();
    arrays = new ArrayList<IDynamicObjectArray<String>>();
    tuplesCount = 0;
    this.structureposition = structureposition;

    // A cache that is already filled is reused, and its member and data-cell cursors are rewound
    // so reading starts again from the first member.
    if (!this.rs.isChached()) {
      this.rs.initCache();
    } else {
      rs.resetAllMemberCursors();
      rs.resetAllDataCellcursors();
    }

    structureMembers = rs.getStructureMembers();

    initArrays();

    fillArrays();
  }

  /**
   * Inserting MEASURES at structureposition shifts later columns right, so column indexes match
   * the row positions from readNextLine; for example, names [A, B] with structureposition 1 give
   * [A, MEASURES, B].
   */
  private void initArrays() {

    for (String name : nonStructureNames) {
      DynamicObjectArray<String> array = new DynamicObjectArray<String>(name);
      arrays.add(array);
      axisCharacteristicsNames.add(name);
    }

    if (structureposition > -1) {
      arrays.add(structureposition, new DynamicObjectArray<String>(MEASURES));
      axisCharacteristicsNames.add(structureposition, MEASURES);
    }
  }

  /**
   * Before each row is appended, the groups closed by the change since the previous row receive
   * their result rows; after the last row, all groups down to the overall result are closed.
   */
  private void fillArrays() {
    String[] lastMembers = null;
    String[] members = null;
    // pointer marks the first row of the block that still needs copies for the remaining structure
    // members.
    int pointer = 0;

    while ((members = readNextLine()) != null) {
      List<Integer> diffIndexs = getDiffIndexs(lastMembers, members);
      boolean isChanged = isTupleChanged(lastMembers, members);

      // each positive diff generates a result value (even multiple)
      // must be iterated in reverse order because we inserting values in arrays
      // at the end and the order is important
      Collections.reverse(diffIndexs);
      for (Integer diffIndex : diffIndexs) {
        if (diffIndex == null || diffIndex == structureposition) {
          continue;
        }

        // When the structure is the last column, a change in the column just before it adds no
        // result row.
        boolean noResultNeeded = structureposition == members.length - 1 && diffIndex == structureposition - 1;
        
        if (isResultOfNextCharacteristicHidden(axis, diffIndex)) {
          noResultNeeded = true;
        }
        
        if (!noResultNeeded) {
          pointer = addResultRows(lastMembers, members, diffIndex, pointer);
        }
        
        // A change in a column before the structure closes the block since pointer, so that block
        // is copied once per remaining structure member.
        if (isChanged && diffIndex == structureposition - 1) {
          pointer = copyStructureMemberRows(pointer, false);
        }
      }

      // add the actual tuple
      tuplesCount++;
      if (debug) {
        BiConsole.out.print(tuplesCount + ":");
      }
      // Appends the actual row, one member per column.
      for (int i = 0; i < members.length; i++) {
        arrays.get(i).add(members[i]);
        if (debug) {
          BiConsole.out.print(members[i] + "\t");
        }
      }
      if (debug) {
        BiConsole.out.println();
      }

      lastMembers = members;
    }

    // generate results for the last tuple
    // end of data && there was at least one row
    if (members == null && lastMembers != null) {
      // The walk runs inward to outward and ends at -1, which adds the overall result row. The
      // last column adds nothing in addResultRows. With columns [A, B], no structure and last row
      // [a2, b3], it adds [a2, RESULT] and then [OVERALL RESULT, RESULT].
      for (int i = lastMembers.length - 1; i >= -1; i--) {
        if (structureposition != -1) {
          if (i >= structureposition) {
            if (!isResultOfNextCharacteristicHidden(axis, i)) {
              pointer = addResultRows(lastMembers, lastMembers, i, pointer);
            }
          } else if (i == structureposition - 1) {
            copyStructureMemberRows(pointer, false);
          } else {
            if (!isResultOfNextCharacteristicHidden(axis, i)) {
              // set pointer to current last tuple index
              pointer = tuplesCount;
              pointer = addResultRows(lastMembers, lastMembers, i, pointer);
            }
          }
        } else {
          if (!isResultOfNextCharacteristicHidden(axis, i)) {
            // set pointer to current last tuple index
            pointer = tuplesCount;
            pointer = addResultRows(lastMembers, lastMembers, i, pointer);
          }
        }
      }
    }
  }

  /**
   * Decides from the first characteristic after index that is not a structure. HIDDEN suppresses
   * the result, and any visibility other than HIDDEN or CONDITIONAL keeps it. For CONDITIONAL, the
   * result is kept at index -1; otherwise it steps back from the column's cursor position until a
   * RESULT entry or position 0, and suppresses the result when exactly one step was taken. If no
   * such characteristic exists, it returns false.
   */
  boolean isResultOfNextCharacteristicHidden(IProviderQvAxis axis, int index) {
    for (; index + 1 < axis.getCharacteristics().size(); index++) {
      IProviderQvCharacteristic ch = (IProviderQvCharacteristic) this.axis.getCharacteristics().get(index + 1);
      // skip the structure
      if (ch instanceof IProviderQvStructure) {
        continue;
      }

      Visibility visibility = ch.getResultVisibility();
      if (visibility == Visibility.HIDDEN) {
        return true;
      }
      else if (visibility == Visibility.CONDITIONAL) {
        // At -1 there is no column to inspect, so the overall result is kept.
        if (index == -1) {
          return false;
        }

        IDynamicObjectArray<String> array = arrays.get(index);
        int countTuples = 0;
        int currentPosition = array.getCursorPosition();
        while (currentPosition > 0 && !array.get(currentPosition).equals(RESULT)) {
          currentPosition--;
          countTuples++;
        }
        return countTuples == 1;
      }
      else {
        return false;
      }
    }
    return false;
  }
  
  /**
   * For diffIndex >= 0, except the last column, appends a subtotal row: columns up to diffIndex
   * repeat the previous row, the structure column keeps its member, and every other column becomes
   * RESULT. For example, [a1, b1, c1] with diffIndex 0 gives [a1, RESULT, RESULT]. For -1 it
   * appends the overall result row instead and returns the updated pointer.
   */
  private int addResultRows(String[] lastMembers, String[] members, int diffIndex, int pointer) {
    // add the result for last tuple
    // add all the next unexpanded characteristics as result rows
    // Results are not generated if we are on the last tuple
    if (diffIndex > -1 && diffIndex != members.length - 1) {
      tuplesCount++;
      if (debug) {
        BiConsole.out.print(tuplesCount + ":");
      }
      // copy the beginning of the tuple from the last element
      for (int i = 0; i <= diffIndex; i++) {
        arrays.get(i).add(lastMembers[i]);
        if (debug) {
          BiConsole.out.print(lastMembers[i] + "\t");
        }
      }
      // fill the rest with result elements
      for (int i = diffIndex + 1; i < members.length; i++) {
        // if element is structure keep the structure member instead of
        // RESULT
        if (i == structureposition) {
          arrays.get(i).add(lastMembers[i]);
          if (debug) {
            BiConsole.out.print(lastMembers[i] + "\t");
          }
        } else {
          arrays.get(i).add(RESULT);
          if (debug) {
            BiConsole.out.print(RESULT + "\t");
          }

        }
      }

      if (debug) {
        BiConsole.out.println();
      }

      // copy the rows
      if (structureposition == members.length - 1) {
        copyStructureMemberRows(pointer, true);
        // set pointer to current last tuple index
        pointer = tuplesCount;
      } else if (diffIndex + 1 == structureposition - 1) {
        copyStructureMemberRows(pointer, true);
        // set pointer to current last tuple index
        pointer = tuplesCount;
      }
    }

    // generate overall result
    // add overall result rows
    if (diffIndex == -1) {
      tuplesCount++;
      if (debug) {
        BiConsole.out.print(tuplesCount + ":");
      }
      // fill the rest with result elements
      for (int i = 0; i < members.length; i++) {
        // if element is structure keep the structure member instead of
        // RESULT
        if (i == structureposition) {
          arrays.get(i).add(lastMembers[i]);
          if (debug) {
            BiConsole.out.print(lastMembers[i] + "\t");
          }
        } else if (i == 0) {
          arrays.get(i).add(OVERALL_RESULT);
          if (debug) {
            BiConsole.out.print(OVERALL_RESULT + "\t");
          }
        } else {
          arrays.get(i).add(RESULT);
          if (debug) {
            BiConsole.out.print(RESULT + "\t");
          }

        }
      }

      // Copies the rows from pointer onward for the other structure members.
      if (structureposition != -1) {
        copyStructureMemberRows(pointer, false);
      }
    }
    return pointer;
  }

  /**
   * copy the structure members from the pointer position to the end.
   */
  private int copyStructureMemberRows(int pointer, boolean crossJoinForResult) {
    int size = structureMembers.size();
    // a structure with only one element needs no copies
    if (size > 1) {
      if (!crossJoinForResult) {
        // The count is fixed before copying, so rows appended by this loop are not copied again.
        int tupleCount = tuplesCount;
        for (int j = 1; j < size; j++) {
          for (int i = pointer; i < tupleCount; i++) {
            int arraySize = arrays.size();
            tuplesCount++;
            if (debug) {
              BiConsole.out.print(tuplesCount + ":");
            }
            for (int k = 0; k < arraySize; k++) {
              String elementToCopy = arrays.get(k).get(i);
              if (k != structureposition) {
                arrays.get(k).add(elementToCopy);
                if (debug) {
                  BiConsole.out.print(elementToCopy + "\t");
                }
              } else {
                arrays.get(k).add(structureMembers.get(j));
                if (debug) {
                  BiConsole.out.print(structureMembers.get(j) + "\t");
                }
              }
            }
            if (debug) {
              BiConsole.out.println();
            }
          }
        }
      } else {
        for (int j = 1; j < size; j++) {
          int arraySize = arrays.size();
          tuplesCount++;
          if (debug) {
            BiConsole.out.print(tuplesCount + ":");
          }
          for (int k = 0; k < arraySize; k++) {
            String elementToCopy = arrays.get(k).get(pointer);
            if (k != structureposition) {
              arrays.get(k).add(elementToCopy);
              if (debug) {
                BiConsole.out.print(elementToCopy + "\t");
              }
            } else {
              arrays.get(k).add(structureMembers.get(j));
              if (debug) {
                BiConsole.out.print(structureMembers.get(j) + "\t");
              }
            }
          }
          if (debug) {
            BiConsole.out.println();
          }
        }
      }
    }

    // set pointer to current last tuple index
    pointer = tuplesCount;
    return pointer;
  }

  /**
   * True when any column before the structure differs from the previous row. False for the first
   * row, or when the structure is at column 0 or absent.
   */
  private boolean isTupleChanged(String[] lastMembers, String[] members) {
    if (lastMembers == null) {
      return false;
    }

    boolean result = false;
    if (structureposition > 0) {
      for (int i = structureposition - 1; i >= 0; i--) {
        result = !lastMembers[i].equals(members[i]);
        if (result) {
          return true;
        }
      }
    }
    return result;
  }

  /**
   * Returns a list as long as the row. It holds the index at each changed column and at every
   * column after the first change except the last, with null elsewhere. For example, [a, b, c] to
   * [x, b, c] gives [0, 1, null], and [a, b, c] to [a, x, c] gives [null, 1, null]. The first row
   * gives an empty list.
   */
  private List<Integer> getDiffIndexs(String[] lastMembers, String[] members) {
    Integer[] result = new Integer[members.length];
    if (lastMembers == null) {
      return new ArrayList<Integer>();
    }

    for (int i = 0; i < lastMembers.length; i++) {
      if (!members[i].equals(lastMembers[i])) {
        result[i] = i;
        for (int j = i; j < lastMembers.length - 1; j++) {
          result[j] = j;
        }
      }
    }
    return Arrays.asList(result);
  }

  /**
   * The row has one slot per non-structure characteristic, plus one for the structure when
   * present.
   */
  private String[] readNextLine() {
    int length = 0;
    if (structureposition == -1) {
      length = nonStructureNames.size();
    } else {
      length = nonStructureNames.size() + 1;
    }
    String[] members = new String[length];
    for (int i = 0; i < length; i++) {
      // The structure column always gets the first structure member; copyStructureMemberRows
      // produces the others later.
      if (i == structureposition) {
        members[i] = structureMembers.get(0);
      } else {
        members[i] = rs.nextMemberValue(axisCharacteristicsNames.get(i));
      }

      // if we have an element null we shouldn't use it
      if (members[i] == null) {
        return null;
      }
    }

    return members;
  }

  /**
   * The second argument selects the column and the first the position within it.
   */
  @Override
  public String getTupleElementValue(int axisIndex, int tupleIndex) {
    return arrays.get(tupleIndex).get(axisIndex);
  }

  /**
   * Sets position axisIndex to null in every column from 0 through tupleIndex, and lowers the row
   * count by one; later positions are not shifted.
   */
  @Override
  public void removeElementsFromArray(int axisIndex, int tupleIndex) {
    String string = arrays.get(tupleIndex).get(axisIndex);
    // clear the element at 'axisIndex' in the arrays up to 'tupleIndex'
    for (int i = 0; i <= tupleIndex; i++) {
      arrays.get(i).set(axisIndex, null);
    }
    tuplesCount--;
  }
  
  @Override
  public int getTuplesCount() {
    return tuplesCount;
  }

  @Override
  public int getStructurePosition() {
    return structureposition;
  }

  /**
   * Returns the internal list itself, not a copy.
   */
  @Override
  public List<String> getCharacteristicNames() {
    return axisCharacteristicsNames;
  }
  

}
