/*
 * Converts a BICS result set into a ComponentDocument whose Document holds one SzResultSet. Each
 * axis is copied into an SzResultSetAxis, optionally cut down to the tuples under a restricting
 * tuple element. The data cells are then read for every kept row and column index pair and stored
 * with their values formatted as strings. When bit 0x40000000 of exportMode is set, the owning
 * query view is also transformed through TransformFromBics and attached. Before attaching, each
 * restricted characteristic is moved onto the free axis and recorded in the query's restriction
 * map. All methods are static and stateless; each call builds new model objects.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.transformation.impl;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.ComponentDocument;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.Document;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.ElementFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzHierarchyNodeMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzNodeType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzQuery;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzResultSetAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzAlertLevel;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzAxisName;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzDrillState;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzMemberType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzResultSetState;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzValueExceptionType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzValueType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzAxisContent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.ResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.axis.IRsAxisCommon;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.IRsDataCellInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.RsAxisTupleBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.elements.RsAxisTupleElementBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvThreshold;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleDataCellDetails;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.util.TimeUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

class ResultSetTransformer {

    /**
     * Entry point of the class. Either restriction may be null, which keeps the whole axis. The
     * application argument is only used to build the TransformFromBics for the nested query view.
     */
    static ComponentDocument transformResultSet(
        ResultSet resultSet, long exportMode, IRsAxisTupleElement columnsRestriction, IRsAxisTupleElement rowsRestriction, IApplication application) {

        // Create SpreadsheetResultSet
        String uid = resultSet.getQueryView().getName() + "ResultSet";
        // The uid is the query view name followed by "ResultSet"; it also becomes the id of the
        // returned ComponentDocument.
        SzResultSet spreadsheetResultSet = new SzResultSet(uid);

        // Set result set state
        spreadsheetResultSet.setState(SzResultSetState.getByBicsName(resultSet.getState().getName()));

        // Set columns axis
        SzResultSetAxis columnsAxis = transformResultSetAxis(resultSet.getColumnsAxis(), columnsRestriction);
        // transformResultSetAxis leaves the axis unnamed, so the caller assigns the role after
        // building each axis.
        columnsAxis.setName(SzAxisName.Columns);
        spreadsheetResultSet.setColumnsAxis(columnsAxis);

        // Set rows axis
        SzResultSetAxis rowsAxis = transformResultSetAxis(resultSet.getRowsAxis(), rowsRestriction);
        rowsAxis.setName(SzAxisName.Rows);
        spreadsheetResultSet.setRowsAxis(rowsAxis);

        // Calculate indices
        int indice;
        int size;

        int[] columnsIndices;
        size = resultSet.getColumnsAxis().size();
        // An empty axis still gets one index, 0, so the cell loop runs once per row (or per
        // column). For example, 0 columns and 3 rows reads cells (0,0), (0,1) and (0,2).
        if (size == 0) {
            columnsIndices = new int[1];
        }
        else {
            if (columnsAxis.getIndices() == null) {
                columnsIndices = new int[size];
                for (indice = 0; indice < size; indice++) {
                    columnsIndices[indice] = indice;
                }
            }
            else {
                // The axis indices are global tuple indices of the kept tuples, so a restricted
                // axis reads only its own cells. For example, tuples 4 to 6 give {4, 5, 6}.
                columnsIndices = columnsAxis.getIndices();
            }
        }

        int[] rowsIndices;

        // Rows use the same rule as columns: one dummy index for an empty axis, otherwise the
        // indices of the transformed axis.
        size = resultSet.getRowsAxis().size();
        if (size == 0) {
            rowsIndices = new int[1];
        }
        else {
            if (rowsAxis.getIndices() == null) {
                rowsIndices = new int[size];
                for (indice = 0; indice < size; indice++) {
                    rowsIndices[indice] = indice;
                }
            }
            else {
                rowsIndices = rowsAxis.getIndices();
            }
        }

        // Set data cells
        for (int rowIndex : rowsIndices) {
            // Rows form the outer loop, so cells are appended row by row. With 2 rows and 3
            // columns, list position p holds row p / 3 and column p % 3. Note that getDataCell
            // takes the column index first.
            for (int columnIndex : columnsIndices) {

                IRsDataCellInternal dataCell = resultSet.getDataCell(columnIndex, rowIndex);
                SzDataCell szDataCell = new SzDataCell();
                szDataCell.setValueExceptionType(SzValueExceptionType.getByBicsName(dataCell.getValueException().getName()));

                // A null threshold leaves the alert level unset on the cell.
                IQvThreshold threshold = dataCell.getMaxAlertThreshold();
                if (threshold != null) {
                    String alertLevel = threshold.getAlertLevel().getName();
                    szDataCell.setAlertLevel(SzAlertLevel.getByBicsName(alertLevel));
                }

                String value;
                String displayValue;
                // The value field always comes from the base accessor and displayValue from the
                // plain accessor, both passed through the same formatter for the cell's value
                // type.
                if (dataCell.getValueType() == ValueType.CALENDAR_DAY) {
                    value = calendarDayToString(dataCell.getBaseDateValue());
                    displayValue = calendarDayToString(dataCell.getDate());
                } else if (dataCell.getValueType() == ValueType.TIMESPAN) {
                    value = timeSpanToString(dataCell.getBaseTimeSpan());
                    displayValue = timeSpanToString(dataCell.getTimeSpan());
                } else {
                    // Double.toString switches to scientific notation from ten million upward:
                    // 1500 becomes "1500.0", but 10000000 becomes "1.0E7".
                    value = Double.toString(dataCell.getBaseValue());
                    displayValue = Double.toString(dataCell.getValue());
                }

                szDataCell.setValue(value);
                szDataCell.setDisplayValue(displayValue);
                szDataCell.setFormattedValue(dataCell.getFormattedValue());
                szDataCell.setNumericalPrecision(dataCell.getNumericalPrecision());
                szDataCell.setValueType(SzValueType.getByBicsName(dataCell.getValueType().getName()));
                // The data cells form one flat list with no coordinates stored; their positions
                // follow from the row and column index arrays of the two axes.
                spreadsheetResultSet.getDataCells().add(szDataCell);
            }
        }
        
        Document document = new Document(); 
        document.addComponent(spreadsheetResultSet);
        
        // Include the query state of the result set as nested object
        if ( (exportMode & 0x40000000L) > 0 ){
        
              // A fresh transformer with a new ElementFactory is created for each call. It is
              // reused in getRestrictionMap, so restriction lookups go through the same factory
              // instance that transformFromQueryView used.
              TransformFromBics transformer = new TransformFromBics(new ElementFactory(),application,exportMode);
              ComponentDocument queryViewDoc = transformer.transformFromQueryView(resultSet.getQueryView(), exportMode);
              // The info provider and system alias of the nested query document are copied into
              // this result set document's components.
              document.getComponents().setInfoProvider(queryViewDoc.getDocument().getComponents().getInfoProvider());
              document.getComponents().setSystemAlias(queryViewDoc.getDocument().getComponents().getSystemAlias());

              // Define restrictions; either one or both of them may be null
              SzQuery query = (SzQuery)queryViewDoc.getMainComponent();

              // Inside this branch at least one restriction is non-null, so getRestrictionMap
              // returns a map. Each restricted characteristic is added to the free axis and
              // removed from the rows and columns axes, since its member is fixed by the
              // restriction.
              if (columnsRestriction!= null || rowsRestriction != null) {
                Map<ISzAxisContent, ISzMember> restrictions = getRestrictionMap(transformer, columnsRestriction, rowsRestriction);

                for (ISzAxisContent axisContent : restrictions.keySet()) {
                  query.getAxis(SzAxisName.Free).addContent(axisContent);
                  query.getAxis(SzAxisName.Rows).removeContent(axisContent);
                  query.getAxis(SzAxisName.Columns).removeContent(axisContent);

                }
                query.setRestrictions(restrictions);
              }
              // The query is attached only when the export bit is set; otherwise the result set
              // carries no query.
              spreadsheetResultSet.setQuery(query);
        }

        ComponentDocument componentDocument = new ComponentDocument(uid, document);            
        return componentDocument;
        

    }
    
    /**
     * Formats a date as year, month and day digits in GMT: the year is left-padded to four digits
     * and the month and day to two each. For example, year 987 becomes "0987". A null date gives
     * an empty string.
     */
    private static String calendarDayToString(Date calendarDay) {

        if (calendarDay == null) {
            return "";
        }

        // Using GMT keeps the day fixed regardless of the JVM's default time zone.
        Calendar cal = Calendar.getInstance(TimeUtils.gmtTimeZone);
        cal.setTime(calendarDay);

        int year = cal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added to get the calendar month.
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        // The capacity of 6 is only a starting size; the eight characters written make the buffer
        // grow.
        StringBuffer result = new StringBuffer(6);
        if (year <= 9) result.append('0');
        if (year <= 99) result.append('0');
        if (year <= 999) result.append('0');
        result.append(year);
        if (month <= 9) result.append('0');
        result.append(month);
        if (day <= 9) result.append('0');
        result.append(day);
        return result.toString();
    }
    
    /**
     * Formats milliseconds as hours, minutes and seconds digits, with leftover milliseconds
     * dropped. For example, 3723000 ms gives 1 h, 2 min and 3 s, written as "010203". Hours have
     * no upper bound, so 100 hours writes three hour digits. Zero gives an empty string.
     */
    private static String timeSpanToString(long timespan) {

        if (timespan == 0) {
            return "";
        }

        long hours = timespan / (60 * 60 * 1000);
        timespan = timespan - hours * 60 * 60 * 1000;
        long minutes = timespan / (60 * 1000);
        timespan = timespan - minutes * 60 * 1000;
        long seconds = timespan / 1000;

        StringBuffer result = new StringBuffer(6);
        if (hours <= 9) result.append('0');
        result.append(hours);
        if (minutes <= 9) result.append('0');
        result.append(minutes);
        if (seconds <= 9) result.append('0');
        result.append(seconds);
        return result.toString();
    }
    
    /**
     * Columns are processed before rows into the same map, so if both restrictions name the same
     * characteristic, the member from the rows side wins. Returns null only when both restrictions
     * are null.
     */
    private static Map<ISzAxisContent, ISzMember> getRestrictionMap(TransformFromBics transformFromBics, IRsAxisTupleElement columnsRestriction, IRsAxisTupleElement rowsRestriction) {

        Map<ISzAxisContent, ISzMember> restrictions = null;
        if (columnsRestriction != null) {
          restrictions = addRestrictionsToMap(transformFromBics, restrictions, columnsRestriction);
        }

        if (rowsRestriction != null) {
          restrictions = addRestrictionsToMap(transformFromBics, restrictions, rowsRestriction);
        }
        return restrictions;
    }
    
    /**
     * Walks from the restricted element outward through the preceding elements of its first tuple,
     * down to index 0. For example, an element at index 2 adds the elements at indices 2, 1 and 0.
     * Axis contents are looked up by characteristic name, and members come from
     * getInfoObjectMember.
     */
    private static Map<ISzAxisContent, ISzMember> addRestrictionsToMap(TransformFromBics transformFromBics, Map<ISzAxisContent, ISzMember> restrictionsMap, IRsAxisTupleElement restrictedElement) {

        ISzAxisContent axisContent;
        ISzMember member;
        if (restrictionsMap == null) {
            restrictionsMap = new HashMap<ISzAxisContent, ISzMember>();
        }

        while(restrictedElement != null){
          IQvCharacteristic characteristic = restrictedElement.getCharacteristic();
          axisContent = (ISzAxisContent)transformFromBics.getElementFactory().getElement(characteristic.getName());
          member = transformFromBics.getInfoObjectMember(restrictedElement.getCharacteristicMember());
          restrictionsMap.put(axisContent, member);
          // Index 0 is the outermost element, so the walk stops after it.
          if (restrictedElement.getIndex()>0){
            restrictedElement = restrictedElement.getFirstTuple().getElement(restrictedElement.getIndex()-1);
          }else{
            restrictedElement = null;
          }
        }
        
        return restrictionsMap;
    }
    
    /**
     * Builds the persistency axis from the runtime axis: one SzAxisTuple per kept tuple, plus the
     * global indices of the kept tuples.
     */
    private static SzResultSetAxis transformResultSetAxis(IRsAxisCommon axis, IRsAxisTupleElement restriction) {

        SzResultSetAxis restultSetAxis = new SzResultSetAxis();

        // set hierarchy activity
        restultSetAxis.setDisplayAsHierarchy(axis.getAxis().isHierarchyActive());

        // Calculate subselection
        int startAxisIndex;
        int endAxisIndex;
        int startTupleElementIndex;
        // Without a restriction the whole axis is kept with all its elements. An empty axis gives
        // an end index of -1, a zero-length index array, and no loop iterations.
        if (restriction == null) {
            startAxisIndex = 0;
            endAxisIndex = axis.size() - 1;
            startTupleElementIndex = 0;
        }
        else {
            // With a restriction, the tuples from its first to its last tuple are kept, and only
            // elements after the restricted one are written. For example, restriction index 1 with
            // tuples 4 to 6 gives tuples 4, 5 and 6, each starting at element 2.
            startAxisIndex = restriction.getFirstTuple().getAxisIndex();
            endAxisIndex = restriction.getLastTuple().getAxisIndex();
            startTupleElementIndex = restriction.getIndex() + 1;
        }

        // Get tuples for the subselection
        int[] localIndices = new int[endAxisIndex - startAxisIndex + 1];
        // Starts at -1 because it is incremented before each store.
        int localIndice = -1;

        // get tuples
        for (int globalIndice = startAxisIndex; globalIndice <= endAxisIndex; globalIndice++) {

            RsAxisTupleBase axisTuple = axis.getTuple(globalIndice);
            SzAxisTuple szAxisTuple = new SzAxisTuple();
            szAxisTuple.setMaxAlertLevel(SzAlertLevel.getByBicsName(axisTuple.getMaxAlertLevel().getName()));

            // drill state of the axis hierarchy, only when displayed as hierarchy
            if (restultSetAxis.isDisplayAsHierarchy()) {
                // The hierarchy drill state is read only when the axis is displayed as a
                // hierarchy; otherwise the tuple's drill state stays unset.
                Hierarchy.DrillState drillState = axisTuple.getAxisHierarchyInfo().getDrillState();
                szAxisTuple.setAxisHierarchyDrillState(SzDrillState.getByBicsName(drillState.getName()));
            }

                    // add tupleElements
                    for (int tupleElementIndex = startTupleElementIndex; tupleElementIndex < axisTuple.size(); tupleElementIndex++) {

              // Each element keeps its drill state, its display level and a converted member, in
              // tuple order.
              RsAxisTupleElementBase axisTupleElement = axisTuple.getElement(tupleElementIndex);
              SzAxisTupleElement szAxisTupleElement = new SzAxisTupleElement();
              szAxisTupleElement.setDrillState(SzDrillState.getByBicsName(axisTupleElement.getDrillState().getName()));
              szAxisTupleElement.setDisplayLevel(axisTupleElement.getDisplayLevel());
              
              ISzCharacteristicMember characteristicMember = getCharacteristicMember(axisTupleElement.getCharacteristicMember());
              szAxisTupleElement.setCharacteristicMember(characteristicMember);
              szAxisTuple.getTupleElements().add(szAxisTupleElement);
            }

            IRsAxisTupleDataCellDetails dataCellDetails = axisTuple.getDataCellDetails();

            // A missing uniform value type leaves the field unset, while the scaling factor is
            // always copied.
            if (dataCellDetails.getUniformValueType() !=null) {
                szAxisTuple.setUniformValueType(dataCellDetails.getUniformValueType().getName());
            }
            szAxisTuple.setUniformScalingFactor(dataCellDetails.getUniformScalingFactor());
            // The currency flag and formatted unit are set only when the details report a uniform
            // currency unit.
            if (dataCellDetails.hasUniformCurrencyUnit()) {
                szAxisTuple.setHasUniformCurrencyUnit(true);
                szAxisTuple.setUniformCurrencyUnit(dataCellDetails.getUniformCurrencyUnit().getFormatted());
            }
            restultSetAxis.getTuples().add(szAxisTuple);
            localIndice++;
            localIndices[localIndice] = globalIndice;
        }

        // Set indices
        if (localIndice + 1 == localIndices.length) {
            // Maps each local tuple position to its global axis index, for example [4, 5, 6] for a
            // restricted axis.
            restultSetAxis.setIndices(localIndices);
        }
        else {
            int[] subselectionIndices = new int[localIndice + 1];
            System.arraycopy(localIndices, 0, subselectionIndices, 0, localIndice + 1);
            restultSetAxis.setIndices(subselectionIndices);
        }
        return restultSetAxis;
    }
    
    /**
     * A member with a hierarchy node becomes an SzHierarchyNodeMember carrying the node type name;
     * any other member becomes an SzMember, with its type looked up by BICS name.
     */
    private static ISzCharacteristicMember getCharacteristicMember(ICharacteristicMember characteristicMember) {
      
      if (characteristicMember.getNode() != null) {
        SzNodeType nodeType = new SzNodeType(characteristicMember.getNode().getNodeType().getName());
        return new SzHierarchyNodeMember(characteristicMember.getName(),nodeType);
      } else {
        SzMemberType memberType = SzMemberType.getByBicsName(characteristicMember.getType().getName());
        return new SzMember(characteristicMember.getName(),memberType);
      }
    }
}
