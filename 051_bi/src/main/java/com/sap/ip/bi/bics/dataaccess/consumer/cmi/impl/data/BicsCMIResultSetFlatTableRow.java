/*
 * Wraps one axis tuple as a row of a flat CMI result-set table, answering attribute reads by name
 * and leading to the row's cells and child rows. All rows of a table share two flat lists passed
 * in by their creator: allRows, indexed by tuple axis index, and allTableCells, laid out row after
 * row with numberOfCells entries per row. getRelatedModelObject computes a cell's position in that
 * list from the row's axis index. getRelatedModelObjects maps hierarchy or drill-down children
 * back to entries of allRows and caches the result. Unknown attribute or role names raise
 * IllegalArgumentException.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.cmi.impl.data;

import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.consumer.cmi.IBicsCMIResultSetFlatTableRow;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsCurrencyUnit;
import com.sap.ip.bi.util.BooleanUtils;
import com.sap.tc.cmi.model.ICMIModel;
import com.sap.tc.cmi.model.ICMIModelClass;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BicsCMIResultSetFlatTableRow
                         extends BicsCMIBaseClass
                         implements IBicsCMIResultSetFlatTableRow {

    final private IRsAxisTuple     tuple;
    /**
     * Cells of every row in row-major order: the cell at row r and column c sits at r times
     * numberOfCells plus c.
     */
    final private List             allTableCells;
    /**
     * Row objects of the whole table, indexed by tuple axis index, used to map child tuples back
     * to rows.
     */
    final private List             allRows;
    /**
     * Boxed once, so the numberOfCells attribute returns the same Integer each time.
     */
    final private Integer          numberOfCells;
    /**
     * Filled on the first child-row request and reused afterwards, so later changes to the axis
     * are not reflected.
     */
    private List                   tableChildRows;     

    public BicsCMIResultSetFlatTableRow( ICMIModel model, int numberOfCells, IRsAxisTuple bicsResultSetAxisTuple,
        List allRows, List allTableCells ) {
        super(model, "ResultSetTableRow", bicsResultSetAxisTuple);
        tuple = bicsResultSetAxisTuple;
        this.numberOfCells = new Integer( numberOfCells );
        this.allTableCells = allTableCells;
        this.allRows = allRows;
    }

    public Object getAttributeValue( String name ) {
        // Unlike the column description, names use only getName, never alternative names, joined
        // by a colon; an empty tuple gives an empty string.
        if( "name".equals(name) ) {
            String result = "";
            for( int i = 0; i < tuple.size(); i++ ) {
                if( i == 0 )
                    result = tuple.getElement(i).getCharacteristicMember().getName();
                else
                    result = result + ":" + tuple.getElement(i).getCharacteristicMember().getName();
            }
            return result;
        } else if( "text".equals(name) ) {
            String result = "";
            for( int i = 0; i < tuple.size(); i++ ) {
                if( i == 0 )
                    result = tuple.getElement(i).getCharacteristicMember().getDisplayString(PresentationType.RESULT_SET);
                else
                    result = result + "\n" + tuple.getElement(i).getCharacteristicMember().getDisplayString(PresentationType.RESULT_SET);
            }
            return result;
        } else if( "numberOfCells".equals(name) ) {
            return this.numberOfCells;
        } else if( "tableRowIndex".equals(name) ) {
            // The tuple's axis index also serves as the row index into allRows and allTableCells.
            return new Integer( tuple.getAxisIndex() );
        } else if( "hasUniformCurrencyUnit".equals(name) ) {
            return BooleanUtils.valueOf( tuple.getDataCellDetails().hasUniformCurrencyUnit() );
        } else if( "hasUniformCurrencyUnitScaling".equals(name) ) {
            return BooleanUtils.valueOf( tuple.getDataCellDetails().getUniformScalingFactor() >= 0 && tuple.getDataCellDetails().hasUniformCurrencyUnit() );
        } else if( "hasUniformScalingFactor".equals(name) ) {
            return BooleanUtils.valueOf( tuple.getDataCellDetails().getUniformScalingFactor() >= 0 );
        } else if( "hasUniformValueType".equals(name) ) {
            return BooleanUtils.valueOf( tuple.getDataCellDetails().getUniformValueType() != null );
        } else if( "uniformCurrencyUnit".equals(name) ) {
            IRsCurrencyUnit curUnit = tuple.getDataCellDetails().getUniformCurrencyUnit();
            if( curUnit == null )
                return "";
            else 
                return curUnit.getFormatted();
        } else if( "uniformCurrencyUnitScaling".equals(name) ) {
            if( tuple.getDataCellDetails().hasUniformCurrencyUnit() )
                return tuple.getDataCellDetails().getFormattedUniformCurrencyUnitScaling();
            else 
                return "";                    
        } else if( "uniformScalingFactor".equals(name) ) {
            // A negative factor means there is no uniform factor and gives 0; otherwise the result
            // is ten to the power of the factor, e.g. 2 gives 100.
            int factor = tuple.getDataCellDetails().getUniformScalingFactor();
            if( factor < 0 )
                return new Integer( 0 );
            else 
                return new Integer( (int)Math.pow( 10,factor ));
        } else if( "uniformValueType".equals(name) ) {
            return tuple.getDataCellDetails().getUniformValueType() == null ? "" : tuple.getDataCellDetails().getUniformValueType().getName();
        }
        throw new IllegalArgumentException();
    }

    public ICMIModelClass getRelatedModelObject( String targetRoleName ) {
        // Role names take the form TableCellOfColumn_ followed by a decimal column index, e.g.
        // TableCellOfColumn_3 for column 3.
        if( targetRoleName.startsWith("TableCellOfColumn_") ) {
            int columnIndex;
            try {
                columnIndex = Integer.parseInt(targetRoleName.substring("TableCellOfColumn_".length()));
            } catch( NumberFormatException e ) {
                // A non-numeric suffix is reported in the same way as an unknown role.
                throw new IllegalArgumentException();
            }

            // Columns beyond the row's width have no cell and return null.
            if( numberOfCells.intValue() <= columnIndex )
                return null;

            // E.g. axis index 2, five cells per row and column 3 give flat index 13.
            int tableIndex = tuple.getAxisIndex() * numberOfCells.intValue() + columnIndex;
 
            return (ICMIModelClass)allTableCells.get(tableIndex);
        }
        throw new IllegalArgumentException();
    }

    public Collection getRelatedModelObjects( String targetRoleName ) {
        if( "TableRowChildren".equals(targetRoleName) ) {
            return retrieveCmiTableChildRows();
        }
        throw new IllegalArgumentException();
    }

    /**
     * Resolves the child tuple elements to rows once and caches the list.
     */
    private Collection retrieveCmiTableChildRows() {
        if( tableChildRows == null ) {
            List children;
            // With an active hierarchy, children come from the focus element; a focus without
            // children falls back to the next object roots, and a single root is replaced by that
            // root's children; without a hierarchy, the children of the tuple's last element are
            // used.
            if( tuple.getAxis().getAxis().isHierarchyActive() ) {
                if( tuple.getAxisHierarchyInfo().getFocusElement().hasChildren() ) {
                    children = tuple.getAxisHierarchyInfo().getFocusElement().getChildrenList();
                } else {
                    children = tuple.getAxisHierarchyInfo().getFocusElement().getNextObjectRootsList();
                    if( children.size() == 1 )
                        children = ((IRsAxisTupleElement)children.get(0)).getChildrenList();
                }
            } else
                children = tuple.getElement(tuple.size()-1).getChildrenList();

            tableChildRows = new ArrayList(children.size());
            int size = children.size();
            IRsAxisTupleElement element;
            for( int i = 0; i < size; i++ ) {
                // Each child's detail candidate tuple supplies the axis index of its row in
                // allRows.
                element = (IRsAxisTupleElement)children.get(i);

                // just add the associated row, a tuple must always have a detail
                tableChildRows.add(allRows.get(element.getDetailCandidateTuple().getAxisIndex()));
            }
        }
        return tableChildRows;
    }

}
