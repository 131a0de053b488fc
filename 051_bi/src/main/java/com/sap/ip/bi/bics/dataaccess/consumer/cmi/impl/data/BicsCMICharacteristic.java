/*
 * Wraps a characteristic for CMI. Attribute reads return its name, its text and the display
 * strings of its selection objects, and only the selection state input can be written. The object
 * also acts as both value-help provider and object provider for its own "Members" role.
 * getRelatedModelObjects builds one BicsCMIObservableValueHelpList, which fetches the raw members
 * through getRelatedObjects and turns each into a cached BicsCMICharacteristicMember through
 * getCmiObject.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.cmi.impl.data;

import com.sap.ip.bi.bics.dataaccess.consumer.cmi.IBicsCMICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.tc.cmi.model.ICMIModel;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BicsCMICharacteristic extends BicsCMIBaseClass implements IBicsCMICharacteristic,
        IBicsCmiValueHelpProvider, IBicsCmiObjectProvider {

  private final ICharacteristic bicsCharacteristic;
  /**
   * Maps each raw member to its wrapper, so repeated reads of the same member return the same CMI
   * object.
   */
  private final Map members;
  private BicsCMIObservableValueHelpList membersValueHelp;

  public BicsCMICharacteristic(ICMIModel model, ICharacteristic characteristic) {
    super(model, "Characteristic", characteristic);

    members = new HashMap();

    this.bicsCharacteristic = characteristic;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.sap.tc.cmi.model.ICMIModelClass#getAttributeValue(java.lang.String)
   */
  public Object getAttributeValue(String propertyName) {

    if ("name".equals(propertyName)) {

      return bicsCharacteristic.getName();
    }

    if ("text".equals(propertyName)) {

      return bicsCharacteristic.getText();
    }

    if ("selectionSpace".equals(propertyName)) {

      // A missing selection space reads as an empty string rather than null, and the next two
      // properties do the same.
      return bicsCharacteristic.getSelectionSpace() == null ? "" : bicsCharacteristic
              .getSelectionSpace().getDisplayString();
    }

    if ("selectionState".equals(propertyName)) {

      return bicsCharacteristic.getSelectionState() == null ? "" : bicsCharacteristic
              .getSelectionState().getDisplayString();
    }

    if ("selectionStateInput".equals(propertyName)) {

      // The selection state is read only when supportsSelectionState is true; otherwise the input
      // reads as "".
      if (bicsCharacteristic.supportsSelectionState()) {

        return bicsCharacteristic.getSelectionState().getInputString();

      } else {

        return "";
      }
    }

    if ("effectiveSelection".equals(propertyName)) {

      return bicsCharacteristic.getEffectiveSelection() == null ? "" : bicsCharacteristic
              .getEffectiveSelection().getDisplayString();
    }

    throw new IllegalArgumentException();
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.sap.tc.cmi.model.ICMIModelClass#setAttributeValue(java.lang.String,
   * java.lang.Object)
   */
  public void setAttributeValue(String propertyName, Object value) {

    if ("selectionStateInput".equals(propertyName)) {

      // Null and non-String values are rejected, as are characteristics that do not support a
      // selection state, because instanceof is false for null.
      if (bicsCharacteristic.supportsSelectionState() && value instanceof String) {

        bicsCharacteristic.getSelectionState().setInputString((String) value);

      } else {

        throw new IllegalArgumentException();
      }

    } else {

      throw new IllegalArgumentException();
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see IBicsCmiObjectProvider#getCmiObject(java.lang.Object)
   */
  public BicsCMIBaseClass getCmiObject(Object bicsObject) {

    if (bicsObject instanceof ICharacteristicMember) {

      final ICharacteristicMember bicsMember = (ICharacteristicMember) bicsObject;
      // The HashMap lookup uses the member's equals and hashCode, so equal members share one
      // wrapper.
      BicsCMIBaseClass member = (BicsCMIBaseClass) members.get(bicsMember);

      if (member == null) {

        member = new BicsCMICharacteristicMember(associatedModel(), bicsMember);

        members.put(bicsMember, member);
      }

      return member;
    }

    // Any object that is not a characteristic member yields null rather than an exception.
    return null;
  }

  /*
   * (non-Javadoc)
   * 
   * @see IBicsCmiValueHelpProvider#getRelatedObjects(java.lang.String)
   */
  public List getRelatedObjects(String targetRoleName) {

    if ("Members".equals(targetRoleName)) {

      // The value-help list caches this list until it receives an event.
      return bicsCharacteristic.getMembers();
    }

    throw new IllegalArgumentException();
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.sap.tc.cmi.model.ICMIModelClass#getRelatedModelObjects(java.lang.String)
   */
  public Collection getRelatedModelObjects(String targetRoleName) {

    if ("Members".equals(targetRoleName)) {

      if (membersValueHelp == null) {

        // This object is passed twice, as the value-help provider and as the object provider. The
        // list is built once, and later calls return the same instance, so listeners added to it
        // stay attached.
        membersValueHelp = new BicsCMIObservableValueHelpList(this, targetRoleName, this);
      }

      return membersValueHelp;
    }

    throw new IllegalArgumentException();
  }

  public ICharacteristic getBicsCharacteristic() {

    return bicsCharacteristic;
  }
}
