/*
 * Adds total rows and columns to an OLAP result by running extra MDX queries. For each total
 * position, getTotalsDataSet appends to the shared select statement a calculated member that
 * aggregates the tuples of the positions that total covers. It then swaps in a single axis that
 * lists those members, executes the statement in batches and restores the formulas and axes it
 * changed. The order in which addTotalsToSelectStatement appends members is the order that
 * TotalsPositionCalculator.getPosition assumes when it maps a merged (column, row) cell back to a
 * 1-based member number.
 */
package com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.sub.result;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.BIMdxModelUtilities;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxFactor;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxMember;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSetByTupc;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.nvf.IBIMdxNvfAggregate;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.IBIMdxAxisSpecification;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.IBIMdxFormulaSpecification;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.IBIMdxMemberName;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.stat.IBIMdxMemberSpecification;
import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.util.BIParserInfo;
import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.util.BIUniqueName;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxis;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxisDimension;
import com.sap.ip.bi.sdk.dac.result.IBIAxisCursor;
import com.sap.ip.bi.sdk.dac.result.IBICursorColumn;
import com.sap.ip.bi.sdk.dac.result.IBIDataSet;
import com.sap.ip.bi.sdk.dac.result.IBIDimensionCursor;
import com.sap.ip.bi.sdk.util.impl.BINumberRange;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BITotalsDataSet {
  /**
   * Upper bound on calculated members per executed statement; larger totals sets are split across
   * several result data sets.
   */
  private static final int MAX_NUMBER_OF_CALCULATED_MEMBERS = 750;

  /**
   * Maps a cell of the merged layout to the 1-based number of its calculated member, counting the
   * three blocks in the order they were appended: total by total, old column by total row, total
   * column by old row.
   */
  public static class TotalsPositionCalculator {

    private final int axesCursorSize;

    private final int[][] newAxesTuples;

    /**
     * Number of real totals per axis, excluding the null placeholder at index 0; zero for the
     * second axis when there is only one axis.
     */
    private final int[] totalsCount;

    /**
     * Number of original positions per axis. newAxesTuples[i] holds the unused slot 0, the old
     * positions and one entry per real total, so subtracting totals[i].size(), which counts the
     * placeholder, leaves the old count.
     */
    private final int[] normalCount;

    private TotalsPositionCalculator(IBIDataSet dataSet, List[] totals, int[][] newAxesTuples)
        throws Exception {
      this.axesCursorSize = dataSet.getAxisCursor().size();
      this.newAxesTuples = newAxesTuples;
      this.totalsCount =
          new int[] {totals[0].size() - 1, axesCursorSize > 1 ? totals[1].size() - 1 : 0};
      this.normalCount =
          new int[] {newAxesTuples[0].length - totals[0].size(),
              axesCursorSize > 1 ? newAxesTuples[1].length - totals[1].size() : 0};
    }

    /**
     * Entries in newAxesTuples are negative for a total and positive for an old position. Example
     * with totalsCount {2,1} and normalCount {3,4}: entries (-2,-1) give 1*1+1=2; (+3,-1) give
     * 2+2*1+1=5; (-1,+4) give 2+3*1+0+4=9. A cell where both entries are positive has no
     * calculated member and throws.
     */
    public int getPosition(int newColumn, int newRow) {
      int returnPosition = 0;
      if (axesCursorSize == 1) {
        // With one axis, totals were appended in ascending total index, so total j is member j.
        returnPosition = -newAxesTuples[0][newColumn];
      } else if (axesCursorSize == 2) {
        int oldColumn = newAxesTuples[0][newColumn];
        int oldRow = newAxesTuples[1][newRow];
        if (oldColumn < 0 && oldRow < 0) {
          oldColumn = -oldColumn;
          oldRow = -oldRow;
          returnPosition = (oldColumn - 1) * totalsCount[1] + oldRow;
        } else if (oldColumn > 0 && oldRow < 0) {
          oldRow = -oldRow;
          returnPosition =
              totalsCount[0] * totalsCount[1] + (oldColumn - 1) * totalsCount[1] + oldRow;
        } else if (oldColumn < 0 && oldRow > 0) {
          oldColumn = -oldColumn;
          returnPosition =
              totalsCount[0] * totalsCount[1] + normalCount[0] * totalsCount[1]
                  + (oldColumn - 1) * normalCount[1] + oldRow;
        } else {
          throw new RuntimeException();
        }
      } else {
        throw new RuntimeException();
      }
      return returnPosition;
    }
  }

  public static TotalsPositionCalculator getTotalsPositionCalculator(IBIDataSet dataSet,
      List[] totals, int[][] newAxesTuples) throws Exception {
    return new TotalsPositionCalculator(dataSet, totals, newAxesTuples);
  }

  /**
   * Needs a statement whose formulas and axes may be changed temporarily, and returns one data set
   * per batch of at most 750 members. Both the formula list and the axis list are returned to
   * their earlier contents after execution.
   */
  public static IBIDataSet[] getTotalsDataSet(IBIDataSet dataSet, List[] totals,
      int[][] newAxesTuples, BIParserInfo info) throws Exception {
    // calculate totals
    if (info.selectStatement.getFormulaSpecification() == null) {
      info.selectStatement
          .setFormulaSpecification(info.mdxFactory.createFormulaSpecification());
    }
    List formulaSpecifications =
        info.selectStatement.getFormulaSpecification().getSingleFormulaSpecification();
    // Formulas beyond this count are the appended totals and are dropped afterwards.
    int formulaSpecificationSize = formulaSpecifications.size();

    // The axis specifications are copied before the list is cleared, so they can be put back
    // afterwards.
    List axesSpecifications = new ArrayList(info.selectStatement.getAxisSpecification());
    info.selectStatement.getAxisSpecification().clear();
    IBIMdxAxisSpecification singleAxisSpecification =
        info.mdxFactory.createAxisSpecification(false, info.mdxFactory.createSetByTupc(new ArrayList()),
            null, BIMdxModelUtilities.getAxisName(0, info.mdxFactory));
    info.selectStatement.getAxisSpecification().add(singleAxisSpecification);

    addTotalsToSelectStatement(dataSet, totals, newAxesTuples, info);
    IBIDataSet[] totalsDataSet = executeCurrentStatement(info);

    // Keeps only formulas equal to one of the original ones. A copy of the sublist is needed
    // because the view itself would be changed by retainAll.
    formulaSpecifications.retainAll(new ArrayList(formulaSpecifications.subList(0,
        formulaSpecificationSize)));
    info.selectStatement.setAxisSpecification(axesSpecifications);
    return totalsDataSet;
  }

  /**
   * Each total added one formula and one tuple, so the original formula count is the difference
   * between the two list sizes. Example: 1600 members run as [0,750), [750,1500) and [1500,1600),
   * which gives three data sets in that order, with member k (0-based) in data set k/750. With no
   * members the loop does not run and the array is empty.
   */
  private static IBIDataSet[] executeCurrentStatement(BIParserInfo info) throws Exception {
    IBIMdxFormulaSpecification formulaSpecification =
        info.selectStatement.getFormulaSpecification();
    IBIMdxSetByTupc tupleSet =
        (IBIMdxSetByTupc) ((IBIMdxAxisSpecification) info.selectStatement
            .getAxisSpecification().get(0)).getSet();

    List formulaSpecs = formulaSpecification.getSingleFormulaSpecification();
    List tuples = tupleSet.getTuple();
    int originalFormulaCount = formulaSpecs.size() - tuples.size();
    int totalCalculatedMembers = tuples.size();
    ArrayList results = new ArrayList();

    for (int currentStart = 0; currentStart < totalCalculatedMembers; currentStart +=
        MAX_NUMBER_OF_CALCULATED_MEMBERS) {
      int currentFinish = currentStart + MAX_NUMBER_OF_CALCULATED_MEMBERS;
      if (currentFinish >= totalCalculatedMembers) {
        currentFinish = totalCalculatedMembers;
      }

      // we temporary change the formulas and tuples
      List currentFormulas = new ArrayList(formulaSpecs.subList(0, originalFormulaCount));
      currentFormulas.addAll(formulaSpecs.subList(originalFormulaCount + currentStart,
          originalFormulaCount + currentFinish));
      formulaSpecification.setSingleFormulaSpecification(currentFormulas);
      // Added formula i and tuple i belong together, so both are cut at the same bounds.
      tupleSet.setTuple(tuples.subList(currentStart, currentFinish));

      // exec
      String totalsMdxStatement = info.selectStatement.getExpression().toString();
      printMdxStatement(totalsMdxStatement);
      IBIDataSet totalsDataSet = info.olap.execute(totalsMdxStatement);
      
      results.add(totalsDataSet);
    }
    // Puts the full formula list back so the caller can trim the appended formulas by count.
    formulaSpecification.setSingleFormulaSpecification(formulaSpecs);

    return (IBIDataSet[]) results.toArray(new IBIDataSet[0]);
  }

  private static void printMdxStatement(String totalsMdxStatement) throws Exception {
  }

  /**
   * The member order must match getPosition. A single axis takes totals in axis order. Two axes
   * take total by total, then old column by total row, then total column by old row. Index 0 is
   * skipped because it is the unused slot. More than two axes throws.
   */
  private static void addTotalsToSelectStatement(IBIDataSet dataSet, List[] totals,
      int[][] newAxesTuples, BIParserInfo info) throws Exception {
    BINumberRange numberRange = new BINumberRange(1);
    if (dataSet.getAxisCursor().size() == 1) {
      List axesDimensions = ((IBIAxis) info.query.getAxis().get(0)).getAxisDimension();
      String dimensionName =
          BIUniqueName
              .getUniqueName(
                  ((IBIAxisDimension) axesDimensions.get(axesDimensions
                      .size() - 1)).getDimension(), info);
      int[] oldIndexes = new int[1];
      for (int i = 1; i < newAxesTuples[0].length; i++) {
        if (newAxesTuples[0][i] < 0) {
          oldIndexes[0] = newAxesTuples[0][i];
          List tuples = createTuples(dataSet, oldIndexes, totals, info);
          addTotalToSelectStatement(dimensionName, numberRange.getNext(0), tuples, info);
        }
      }
    } else if (dataSet.getAxisCursor().size() == 2) {

      List axesDimensions = ((IBIAxis) info.query.getAxis().get(0)).getAxisDimension();
      String dimensionName =
          BIUniqueName
              .getUniqueName(
                  ((IBIAxisDimension) axesDimensions.get(axesDimensions
                      .size() - 1)).getDimension(), info);
      // If the last dimension of the first axis is the measure dimension, the calculated members
      // are named under the last dimension of the second axis.
      if(((IBIAxisDimension) axesDimensions.get(axesDimensions
          .size() - 1)).getDimension().isMeasure()){
        axesDimensions = ((IBIAxis) info.query.getAxis().get(1)).getAxisDimension();
        dimensionName =
          BIUniqueName
              .getUniqueName(
                  ((IBIAxisDimension) axesDimensions.get(axesDimensions
                      .size() - 1)).getDimension(), info);
      }
      int[] oldIndexes = new int[2];
      // >> Q1 (-) Q2 (-)
      for (int i = 1; i < newAxesTuples[0].length; i++) {
        if (newAxesTuples[0][i] < 0) {
          oldIndexes[0] = newAxesTuples[0][i];
          for (int j = 1; j < newAxesTuples[1].length; j++) {
            if (newAxesTuples[1][j] < 0) {
              oldIndexes[1] = newAxesTuples[1][j];
              List tuples = createTuples(dataSet, oldIndexes, totals, info);
              addTotalToSelectStatement(dimensionName, numberRange.getNext(0), tuples, info);
            }
          }
        }
      }

      // >> Q1 (+) Q2 (-)
      for (int i = 1; i < newAxesTuples[0].length; i++) {
        if (newAxesTuples[0][i] > 0) {
          oldIndexes[0] = newAxesTuples[0][i];
          for (int j = 1; j < newAxesTuples[1].length; j++) {
            if (newAxesTuples[1][j] < 0) {
              oldIndexes[1] = newAxesTuples[1][j];
              List tuples = createTuples(dataSet, oldIndexes, totals, info);
              addTotalToSelectStatement(dimensionName, numberRange.getNext(0), tuples, info);
            }
          }
        }
      }

      // >> Q1 (-) Q2 (+)
      for (int i = 1; i < newAxesTuples[0].length; i++) {
        if (newAxesTuples[0][i] < 0) {
          oldIndexes[0] = newAxesTuples[0][i];
          for (int j = 1; j < newAxesTuples[1].length; j++) {
            if (newAxesTuples[1][j] > 0) {
              oldIndexes[1] = newAxesTuples[1][j];
              List tuples = createTuples(dataSet, oldIndexes, totals, info);
              addTotalToSelectStatement(dimensionName, numberRange.getNext(0), tuples, info);
            }
          }
        }
      }
    } else {
      throw new RuntimeException();
    }
  }

  /**
   * Old indexes are negative total indexes into totals, or positive old positions. For two axes it
   * builds the cross product of the aggregates of both totals. A side with a positive index keeps
   * that single position, and the break lets its loop run once. Example: totals with 2 and 3
   * aggregates give 6 tuples, while a total with 2 aggregates against an old row gives 2.
   */
  private static List createTuples(IBIDataSet dataSet, int[] oldIndexes, List[] totals,
      BIParserInfo info) throws Exception {
    List tuples = new ArrayList();
    if (oldIndexes.length == 1) {
      int[] tupleIndexes = new int[1];
      if (oldIndexes[0] < 0) {
        // A one-axis call must carry a total index, so positive input throws.
        BITotal total = (BITotal) totals[0].get(-oldIndexes[0]);
        for (Iterator i = total.getSingleTuples().iterator(); i.hasNext();) {
          BIAggregate aggregate = (BIAggregate) i.next();
          tupleIndexes[0] = aggregate.getId();
          tuples.add(createTuple(dataSet, tupleIndexes, info));
        }
      } else {
        throw new RuntimeException();
      }
    } else if (oldIndexes.length == 2) {
      int[] tupleIndexes = new int[2];
      BITotal[] total = new BITotal[2];
      for (int i = 0; i < oldIndexes.length; i++) {
        if (oldIndexes[i] < 0) {
          total[i] = (BITotal) totals[i].get(-oldIndexes[i]);
        }
      }
      // A null iterator is never read here, because the condition is true whenever total[0] is
      // null and the break below ends the loop after one pass.
      for (Iterator i = total[0] != null ? total[0].getSingleTuples().iterator() : null; total[0] != null
          ? i.hasNext()
          : true;) {
        if (total[0] != null) {
          tupleIndexes[0] = ((BIAggregate) i.next()).getId();
        } else {
          tupleIndexes[0] = oldIndexes[0];
        }
        for (Iterator j = total[1] != null ? total[1].getSingleTuples().iterator() : null; total[1] != null
            ? j.hasNext()
            : true;) {
          if (total[1] != null) {
            tupleIndexes[1] = ((BIAggregate) j.next()).getId();
          } else {
            tupleIndexes[1] = oldIndexes[1];
          }
          tuples.add(createTuple(dataSet, tupleIndexes, info));
          if (total[1] == null) {
            break;
          }
        }
        if (total[0] == null) {
          break;
        }
      }
    } else {
      throw new RuntimeException();
    }

    return tuples;
  }

  /**
   * Moves each axis cursor to the given 1-based row and collects the unique member names of every
   * dimension on that row, column members before row members.
   */
  private static List createTuple(IBIDataSet dataSet, int[] tupleIndexes, BIParserInfo info)
      throws Exception {
    List tuple = new ArrayList();
    for (int i = 0; i < tupleIndexes.length; i++) {
      IBIAxisCursor axisCursor = dataSet.getAxisCursor(i);
      ((ResultSet) axisCursor).absolute(tupleIndexes[i]);
      for (Iterator j = axisCursor.getDimensionCursor().iterator(); j.hasNext();) {
        IBIDimensionCursor dimensionCursor = (IBIDimensionCursor) j.next();
        tuple.add(((ResultSet) dimensionCursor).getString(IBICursorColumn.MEMBER_UNIQUE_NAME.toString()));
      }
    }
    return tuple;
  }

  /**
   * Defines the calculated member as Aggregate over the given tuples, named under the dimension
   * with an index such as [*3]. It appends the formula and the axis tuple together, which keeps
   * the equal counts that executeCurrentStatement relies on.
   */
  private static void addTotalToSelectStatement(String dimensionName,
      int calculatedMemberIndex, List tuples, BIParserInfo info) throws Exception {

    String calculatedMemberName = dimensionName + ".[*" + calculatedMemberIndex + "]";
    List mdxTupleCollection = new ArrayList();
    for (Iterator i = tuples.iterator(); i.hasNext();) {
      List tuple = (List) i.next();
      List mdxMemberCollection = new ArrayList();
      for (Iterator j = tuple.iterator(); j.hasNext();) {
        String memberName = (String) j.next();
        mdxMemberCollection.add(info.mdxFactory.createMemberById(memberName));
      }
      mdxTupleCollection.add(info.mdxFactory.createTupleByMemc(mdxMemberCollection));
    }
    
    IBIMdxMemberName mdxMemberName = info.mdxFactory.createMemberName(calculatedMemberName);
    IBIMdxNvfAggregate mdxAggregate = info.mdxFactory.createNvfAggregate(info.mdxFactory.createSetByTupc(mdxTupleCollection), null);
    IBIMdxFactor mdxFactorForAggregate = info.mdxFactory.createFactor(false, mdxAggregate);
    IBIMdxMemberSpecification mdxMemberSpecification =
        info.mdxFactory.createMemberSpecification(mdxMemberName, mdxFactorForAggregate, null, null);
        
    IBIMdxMember mdxCalculatedMember = info.mdxFactory.createMemberById(calculatedMemberName);
        
    info.selectStatement.getFormulaSpecification().addSingleFormulaSpecification(mdxMemberSpecification);
    ((IBIMdxSetByTupc) ((IBIMdxAxisSpecification) info.selectStatement
        .getAxisSpecification().get(0)).getSet()).addTuple(mdxCalculatedMember);
  }
}
