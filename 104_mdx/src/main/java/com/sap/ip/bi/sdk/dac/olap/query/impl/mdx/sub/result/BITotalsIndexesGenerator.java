/*
 * Works out where totals go in an OLAP result and the layout that results. getTotalsList collects
 * the totals for each axis, in axis order or reversed when the axis shows results at the top, and
 * puts a null at index 0 so that real totals start at 1. getAxesTuplesIndexes takes those lists
 * and builds, for each axis, a merged sequence of old positions (positive) and total references
 * (negative).
 */
package com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.sub.result;

import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.util.BIParserInfo;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxis;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIResultPositionTypeEnum;
import com.sap.ip.bi.sdk.dac.result.IBIAxisCursor;
import com.sap.ip.bi.sdk.dac.result.IBIDataSet;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

public class BITotalsIndexesGenerator {

  public static List[] getTotalsList(IBIDataSet dataSet, BIParserInfo info) throws Exception {
    final List[] totals = new List[] {new ArrayList(), new ArrayList()};
    BIDimensionInfo dimensionInfo = new BIDimensionInfo(dataSet, info);
    final boolean[] bottomTrueTopFalse = new boolean[] {true, true};
    for (int i = 0; i <= 1; i++) {
      // If the axes has some dimensions and the position is resultPosition.TOP
      // change the default value to false
      if (dimensionInfo.getDimensionInfos(i).size() > 0
          && ((IBIAxis) info.query.getAxis().get(i)).getResultPosition() == IBIResultPositionTypeEnum.TOP) {
        bottomTrueTopFalse[i] = false;
      }
    }

    BIAxisTotalsGenerator axisTotalsGenerator =
        new BIAxisTotalsGenerator(
            dataSet,
            bottomTrueTopFalse,
            dimensionInfo,
            new BIAxisTotalsGenerator.IBIGroupChangeListener() {
              public void groupChanged(int axisIndex, BITotal total) {
                if (bottomTrueTopFalse[axisIndex]) {
                  totals[axisIndex].add(total);
                } else {
                  // For a top result position, each new total is put in front, so the list ends up
                  // reversed.
                  totals[axisIndex].add(0, total);
                }
              }
            });

    for (int i = 0; i <= 1; i++) {
      if (dimensionInfo.getDimensionInfos(i).size() > 0) {
        axisTotalsGenerator.parseAxis(i);
      }
    }
    totals[0].add(0, null);
    totals[1].add(0, null);
    return totals;
  }

  /**
   * Totals are placed in list order, so they must be ordered by insert index, because a mismatch
   * stops the scan for that old position. Example: 3 old rows and totals [null, insert 2, insert
   * 4] give [0,1,-1,2,3,-2]. Slot 0 stays 0. Totals left after the last old row are appended. With
   * one axis, the second array stays empty.
   */
  public static int[][] getAxesTuplesIndexes(List[] totals, IBIDataSet dataSet) throws Exception {
    List axesCursors = dataSet.getAxisCursor();
    int[][] newAxesTuples = new int[][] {new int[0], new int[0]};
    for (int i = 0; i <= 1 && i < axesCursors.size(); i++) {
      IBIAxisCursor axisCursor = (IBIAxisCursor) axesCursors.get(i);
      ((ResultSet) axisCursor).last();
      int oldCount = ((ResultSet) axisCursor).getRow();
      int newCount = oldCount + totals[i].size();
      newAxesTuples[i] = new int[newCount];
      // [0] is grand total
      int newIndex = 1; // new results indexing from 1
      int oldIndex = 1;
      int totalIndex = 1;

      while (oldIndex <= oldCount) {
        for (int j = totalIndex; j <= totals[i].size() - 1; j++) {
          BITotal total = (BITotal) totals[i].get(j);
          if (total.getInsertIndex() == oldIndex) {
            newAxesTuples[i][newIndex++] = -j;
            totalIndex++;
          } else {
            break;
          }
        }

        newAxesTuples[i][newIndex++] = oldIndex++;
      }

      for (int j = totalIndex; j <= totals[i].size() - 1; j++) {
        newAxesTuples[i][newIndex++] = -j;
      }
    }
    return newAxesTuples;
  }

  
}
