/*
 * Provides the shared base for CMI model objects that each wrap one underlying object. It looks up
 * the class metadata by name from the model, counts state changes, and bases identity on the
 * wrapped object. When the wrapped object is an event source, the constructor registers this
 * instance for state-changed events, and each event raises the counter that modCount() returns.
 * The role accessors and setters throw IllegalArgumentException unless a subclass overrides them.
 * The default attribute accessors only check that the property is declared in the metadata.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.cmi.impl.data;

import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.event.IEventSource;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.consumer.cmi.IBicsCMIModelClass;
import com.sap.tc.cmi.metadata.ICMIModelClassInfo;
import com.sap.tc.cmi.model.ICMIModel;
import com.sap.tc.cmi.model.ICMIModelClass;

import java.util.Collection;

abstract public class BicsCMIBaseClass implements IBicsCMIModelClass, IEventListener {

  private final ICMIModel model;
  private final ICMIModelClassInfo modelClassInfo;
  private final Object bicsObject;
  
  private int modCount = 0;

  public BicsCMIBaseClass(ICMIModel model, String modelClassName, Object bicsObject) {
  	this.model = model;  	
  	// The model must already be able to return its model info here, because the metadata lookup
  	// runs inside the constructor. associatedModel() reads the field assigned on the line above,
  	// so these two lines must stay in this order.
  	this.modelClassInfo = associatedModel().associatedModelInfo().getModelClassInfo(modelClassName);
  	this.bicsObject = bicsObject;
  	
	  // Objects that are not event sources get no registration, so their counter stays at zero
	  // unless notifyChange is called directly.
	  if (this.bicsObject instanceof IEventSource) {
	  	((IEventSource) this.bicsObject).registerEventListener(EventTypes.STATE_CHANGED, this);

	  }
  	
  }

	public void notifyChange() {
	  // Each call raises the counter by one, and modCount() returns it widened to long.
	  modCount++;	
	}

  final public ICMIModelClassInfo associatedModelClassInfo() {
    return modelClassInfo;
  }

  public Object getAttributeValue(String propertyName) {

    // A declared property reads as null here, and an undeclared name throws.
    if (modelClassInfo.getPropertyInfo(propertyName) == null) {
      throw new IllegalArgumentException();
    }

    return null;
  }
  


  public void setAttributeValue(String propertyName, Object value) {

    if (modelClassInfo.getPropertyInfo(propertyName) == null) {
      throw new IllegalArgumentException();
    }
  }

  public ICMIModelClass getRelatedModelObject(String targetRoleName) {
    throw new IllegalArgumentException();
  }

  public void setRelatedModelObject(String targetRoleName, ICMIModelClass o) {
    throw new IllegalArgumentException();
  }

  public Collection getRelatedModelObjects(String targetRoleName) {
    throw new IllegalArgumentException();
  }

  public void setRelatedModelObjects(String targetRoleName, Collection col) {
    throw new IllegalArgumentException();
  }

  public boolean addRelatedModelObject(String targetRoleName, ICMIModelClass o) {
    throw new IllegalArgumentException();
  }

  public boolean removeRelatedModelObject(String targetRoleName, ICMIModelClass o) {
    throw new IllegalArgumentException();
  }

  final public ICMIModel associatedModel() {
    return model;
  }

  public boolean equals(Object obj) {
  	
  	// With no wrapped object, equality falls back to instance identity. Otherwise two wrappers are
  	// equal when they hold the very same object reference, even if they are distinct instances or
  	// of different subclasses.
  	if (bicsObject == null) {
  		
  		return super.equals(obj);
  	}
  	
    if (obj instanceof BicsCMIBaseClass) {
    	
      return (bicsObject == ((BicsCMIBaseClass) obj).bicsObject);
    }
    
    return false;
  }
  
  public int hashCode() {
  	
  	// This matches equals: wrappers of the same reference return that object's hash code.
  	if (bicsObject == null) {
  		
  		return super.hashCode();
  	}

  	return bicsObject.hashCode();
  }

	/* (non-Javadoc)
	 * @see com.sap.tc.cmi.model.ICMIModelClass#modCount()
	 */
	public long modCount() {
		
		return modCount;
	}
	
	public Object getBicsObject() {
		
		return this.bicsObject;
	}
  
  
  /**
   * 
   * Handles the given (triggered) event.
   * 
   * @param event
   *          an event.
   */
  public void onEvent(IEvent event) {
  	
  	// Every event counts as one change, whatever its type.
  	notifyChange();
  }
}
