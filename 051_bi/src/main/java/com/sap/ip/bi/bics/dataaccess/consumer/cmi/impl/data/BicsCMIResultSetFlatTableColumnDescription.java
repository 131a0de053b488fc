/*
 * Exposes one column header of a flat result-set table as a CMI model object whose attributes are
 * read by name through getAttributeValue. Built from an axis tuple, it describes a data-cell
 * column: its name and text come from the tuple's characteristic members, and its currency,
 * scaling and value-type attributes come from the tuple's data cell details. Built from an
 * AxisObject, it describes a characteristic or attribute column, where the uniform currency and
 * scaling attributes are fixed as absent. Each constructor fills only one of the two fields, and
 * an unknown attribute name, or an object holding neither, raises IllegalArgumentException.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.cmi.impl.data;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.consumer.cmi.IBicsCMIResultSetFlatTableColumnDescription;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.validation.AxisObject;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsCurrencyUnit;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.util.BooleanUtils;
import com.sap.tc.cmi.model.ICMIModel;

public class BicsCMIResultSetFlatTableColumnDescription extends BicsCMIBaseClass implements
        IBicsCMIResultSetFlatTableColumnDescription {

    /**
     * Set only by the tuple constructor; a non-null value means this object describes a data-cell
     * column.
     */
    private IRsAxisTuple tuple;
    /**
     * Set only by the AxisObject constructor, and only when its infoObject is non-null;
     * getAttributeValue checks it before the tuple.
     */
    private AxisObject   axisObject;

    public BicsCMIResultSetFlatTableColumnDescription( ICMIModel model,
            IRsAxisTuple bicsResultSetAxisTuple ) {
        super(model, "ResultSetTableRowColumnDescription", bicsResultSetAxisTuple);
        tuple = bicsResultSetAxisTuple;
    }
    
    public BicsCMIResultSetFlatTableColumnDescription( ICMIModel model, AxisObject axisObject ) {
        super(model, "ResultSetTableRowColumnDescription", axisObject.infoObject);
        // With a null infoObject neither field is set, so every later getAttributeValue call ends
        // in IllegalArgumentException.
        if(axisObject.infoObject != null){
            this.axisObject = axisObject;
        }
    }


    /**
     * Dispatches on the attribute name, first to the axis-object branch and then to the tuple
     * branch; a name that the active branch doesn't handle falls through to the exception at the
     * end.
     */
    public Object getAttributeValue( String name ) {
    	// Characteristic or attribute columns
    	if(axisObject != null){
    		if("name".equals(name)){
    			if(axisObject.infoObject instanceof ICharacteristic){
                    // Suffixing the presentation position keeps columns distinct when one
                    // characteristic shows several presentations, e.g. characteristic C at
                    // position 2 gives C_2.
                    return axisObject.infoObject.getName() + "_" + axisObject.presentationPosition;
    			}else{
                    // An attribute is prefixed by its container's name, e.g. attribute A of
                    // container C at position 0 gives C/A_0; any infoObject that isn't an
                    // ICharacteristic is cast to IAttribute here.
                    return ((IObject)((IAttribute)axisObject.infoObject).getAttributeContainer()).getName() + 
                    		"/" + axisObject.infoObject.getName() + "_" + axisObject.presentationPosition;
    			}
    		}
    		if("text".equals(name)){
    			return axisObject.infoObject.getText();
    		}
    		// Characteristic and attribute columns hold no key-figure values, so all four
    		// uniformity flags report false.
    		if("hasUniformCurrencyUnit".equals(name)){
    			return BooleanUtils.valueOf(false);
    		}
    		if("hasUniformCurrencyUnitScaling".equals(name)){
    			return BooleanUtils.valueOf(false);
    		}
    		if("hasUniformScalingFactor".equals(name)){
    			return BooleanUtils.valueOf(false);
    		}
    		if("hasUniformValueType".equals(name)){
    			return BooleanUtils.valueOf(false);
    		}
    		if("presentation".equals(name)){
    			if(axisObject == null){
    				return "Undefined";
    			}else if(axisObject.infoObject instanceof IQvCharacteristic && ((IQvCharacteristic)axisObject.infoObject).isHierarchyAssigned()){
    				return "Undefined";
    			}
    			
    			// presentationPosition indexes the info object's result-set presentation list, so
    			// it must lie within that list's bounds.
    			return axisObject.infoObject.getResultSetPresentations().get(axisObject.presentationPosition).getName();
    		}
    		if("type".equals(name)){
    			if(axisObject.infoObject instanceof ICharacteristic){
    				return "Characteristic";
    			}else{
    				return "Attribute";
    			}
    		}
    		// Empty strings and a factor of 0 match what the tuple branch returns when the data
    		// cells share no currency unit or scaling factor.
    		if("uniformCurrencyUnit".equals(name)){
    			return "";
    		}
    		if("uniformCurrencyUnitScaling".equals(name)){
    			return "";
    		}
    		if("uniformScalingFactor".equals(name)){
    			return new Integer( 0 );
    		}
    		if("uniformValueType".equals(name)){
    			return axisObject.infoObject.getMemberNameValueType().getName();
    		}
    		
    	// Dimension members
    	} else if( tuple != null ) {
            if( "name".equals(name) ) {
                String result = "";
                // An empty tuple is the key-figure column and is named KEYFIGURE.
                if( tuple.size() == 0 ) {
                   return "KEYFIGURE";
                } else {
                    // Joins member names with a colon, using a member's alternative name where it
                    // has one; e.g. members A and B, where B has the alternative name X, give A:X.
                    for( int i = 0; i < tuple.size(); i++ ) {
                        IQvCharacteristicMember member = tuple.getElement(i).getCharacteristicMember();
                        if( i == 0 ) {
                            if( member.hasAlternativeName() )
                               result = tuple.getElement(i).getCharacteristicMember().getAlternativeName();
                            else
                                result = tuple.getElement(i).getCharacteristicMember().getName();
                        } else {
                            if( member.hasAlternativeName() )
                               result = result + ":" + tuple.getElement(i).getCharacteristicMember().getAlternativeName();
                            else
                                result = result + ":" + tuple.getElement(i).getCharacteristicMember().getName();
                        }                                                       
                    }
                    return result;
                }
            } else if( "text".equals(name) ) {
                String result = "";
                if( tuple.size() == 0 ) {
                    return "Keyfigure";
                } else {
                    // Joins each member's result-set display string with a newline, so a
                    // two-member tuple yields a two-line header.
                    for( int i = 0; i < tuple.size(); i++ ) {
                        if( i == 0 )
                        result = tuple.getElement(i).getCharacteristicMember().getDisplayString(PresentationType.RESULT_SET);
                        else {
                            result = result + "\n" + tuple.getElement(i).getCharacteristicMember().getDisplayString(PresentationType.RESULT_SET);
                        }                            
                    }
                    return result;
                }
            } else if( "hasUniformCurrencyUnit".equals(name) ) {
                return BooleanUtils.valueOf( tuple.getDataCellDetails().hasUniformCurrencyUnit() );
            } else if( "hasUniformCurrencyUnitScaling".equals(name) ) {
                // True only when the cells have a non-negative scaling factor and a uniform
                // currency unit.
                return BooleanUtils.valueOf( tuple.getDataCellDetails().getUniformScalingFactor() >= 0 && tuple.getDataCellDetails().hasUniformCurrencyUnit() );
            } else if( "hasUniformScalingFactor".equals(name) ) {
                // A negative uniform scaling factor means the cells share no factor.
                return BooleanUtils.valueOf( tuple.getDataCellDetails().getUniformScalingFactor() >= 0 );
            } else if( "hasUniformValueType".equals(name) ) {
                return BooleanUtils.valueOf( tuple.getDataCellDetails().getUniformValueType() != null );
            } else if( "presentation".equals(name) ) {
                // Data-cell columns have no presentation, so null is returned.
                return null;
            } else if( "type".equals(name) ) {
                return "DataCell";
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
                // Turns the exponent into a multiplier, e.g. factor 3 gives 1000; a negative
                // factor yields 0, and from factor 10 upward the int cast caps the result at
                // Integer.MAX_VALUE.
                int factor = tuple.getDataCellDetails().getUniformScalingFactor();
                if( factor < 0 )
                    return new Integer( 0 );
                else 
                    return new Integer( (int)Math.pow( 10,factor ));
            } else if( "uniformValueType".equals(name) ) {
                // Returns an empty string when the cells have no uniform value type.
                return tuple.getDataCellDetails().getUniformValueType() == null ? "" : tuple.getDataCellDetails().getUniformValueType().getName();
            }
    	}
        throw new IllegalArgumentException();
    }
}
