package com.sap.ip.bi.bics.dataaccess.consumer.cmi.impl.data;

import com.sap.ip.bi.bics.dataaccess.consumer.cmi.IBicsCMIAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAxis;
import com.sap.ip.bi.util.BooleanUtils;
import com.sap.tc.cmi.model.ICMIModel;

import java.util.Collection;

/**
 * Exposes an IQvAxis as the "Axis" CMI model class. Characteristic wrappers come from the owning
 * data access, so a characteristic gets the same CMI object whether it is reached through an axis
 * or through the data access.
 */
public class BicsCMIAxis extends BicsCMIBaseClass implements IBicsCMIAxis {

	/**
	 * Axis associated with this modelClass object.
	 */
	private final IQvAxis bicsAxis;

  /**
   * Data Access associated with this modelClass object.
   */
  private final BicsCMIDataAccess dataAccess;


  /**
   * Characteristics in Axis.
   */
  private BicsCMIObservableStateList characteristics;

	/**
   * Construct the Axis CMI Class.
	 * @param model the CMI model this object belongs to
   * @param axis corresponding Axis Object   
   * @param dataAccess Data Access providing the characteristic CMI objects
   */
  public BicsCMIAxis(ICMIModel model, IQvAxis axis, BicsCMIDataAccess dataAccess) {
    // The base constructor looks up the "Axis" class info in the model's metadata, so that class
    // name must exist there.
    super(model, "Axis", axis);

    bicsAxis = axis;
    this.dataAccess = dataAccess;
	}


  /* (non-Javadoc)
   * @see com.sap.tc.cmi.model.ICMIModelClass#getAttributeValue(java.lang.String)
   */
  
  public Object getAttributeValue(String propertyName) {

  	if ("name".equals(propertyName)) {
  		
  		return bicsAxis.getName();
  	}
  	
  	if ("text".equals(propertyName)) {
  		
  		return bicsAxis.getText();
  	}
  	
    if ("displayAsHierarchy".equals(propertyName)) {
    	
      return BooleanUtils.valueOf(bicsAxis.isHierarchyActive());
    }
    
    if ("hierarchyDrillLevel".equals(propertyName)) {
    	
    	// This is read back as an Integer; setAttributeValue accepts any Number for this
    	// property.
    	return new Integer(bicsAxis.getHierarchyDrillLevel());
    }
    
    // Unknown names are rejected here instead of going to the base class lookup.
    throw new IllegalArgumentException();
  }


  /* (non-Javadoc)
   * @see com.sap.tc.cmi.model.ICMIModelClass#getRelatedModelObjects(java.lang.String)
   */
  public Collection getRelatedModelObjects(String targetRoleName) {

    if ("Characteristics".equals(targetRoleName)) {
    	
      // The list is built once and reused, so change listeners attached to it stay attached across
      // calls.
      if (characteristics == null) {
      	
         characteristics = new BicsCMIObservableStateList(bicsAxis.getCharacteristics(), dataAccess);
      }
      
      return characteristics;
    }

    throw new IllegalArgumentException();
  }

  /* (non-Javadoc)
   * @see com.sap.tc.cmi.model.ICMIModelClass#setAttributeValue(java.lang.String, java.lang.Object)
   */
  public void setAttributeValue(String propertyName, Object value) {

    if ("displayAsHierarchy".equals(propertyName)) {
    	
      // The value must be a Boolean; any other type fails with ClassCastException.
      bicsAxis.setHierarchyState((Boolean) value);
      
    } else if ("hierarchyDrillLevel".equals(propertyName)) {
    	
      // The value must be a Number, such as a Short or the Integer returned by the getter;
      // any other type fails with ClassCastException.
      bicsAxis.setHierarchyDrillLevel(((Number) value).shortValue());
   } else {
   	
      throw new IllegalArgumentException();
    }
  }
  
  public IQvAxis getBicsAxis() {
    
  	return bicsAxis;
  }
}
