/*
 * Reads and writes the sort settings of one info object through a shared RFC structure, mapping
 * one-letter codes in its DIRECTION and TYPE fields to the Sorting enums. Every getter reads the
 * structure afresh, so values written through this object or by anything else holding the same
 * structure show up at once. getType fills in a members sort when TYPE is empty, and setDirection,
 * getPresentation and getInfoObject all call it, so any of them may write default values. The
 * presentations offered for sorting are worked out once from an info object and then cached.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Sorting;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtSorting;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.ProviderSortingCapability;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.hierarchy.ProviderDtNodeType;
import com.sap.ip.bi.bics.exceptions.BicsProgrammErrorException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Provider capability for displaying elements in ordered manner.
 *
 */
public class ProviderDtSorting
    implements IProviderDtSorting
{
  /**
   * Holds the DIRECTION, TYPE, ATTRIBUTE_ID and DATA_CELL_ID fields, which are read on every call
   * rather than copied into fields here.
   */
  private final IRfcStructure state;

  private final ProviderDtInfoObject<?> baseObject;
  private final List<ProviderSortingCapability> capabilities;
  /**
   * Filled on the first getPresentations call and returned unchanged afterwards, even when a later
   * call passes a different info object.
   */
  private List<Presentation> presentations;
  private static final List<Presentation> PRESENTATIONS_KEY = Collections.unmodifiableList(Arrays.asList(Presentation.KEY));
  private static final List<Presentation> PRESENTATIONS_TEXT = Collections.unmodifiableList(Arrays.asList(Presentation.TEXT));
  private static final List<Presentation> PRESENTATIONS_KEY_TEXT = Collections.unmodifiableList(Arrays.asList(Presentation.KEY,
      Presentation.TEXT));

  public ProviderDtSorting(ProviderDtInfoObject<?> baseObject, IRfcStructure state)
  {
    this.state = state;
    this.baseObject = baseObject;
    
    // Holds ATTRIBUTES only when the sorted object is a characteristic; otherwise the list is
    // empty and supports answers false for every capability.
    this.capabilities = new ArrayList<ProviderSortingCapability>(1);
    if (baseObject instanceof IProviderCharacteristic) {
      this.capabilities.add(ProviderSortingCapability.ATTRIBUTES);
    }
  }

  public Sorting.Direction getDirection()
  {
    // Null when DIRECTION is empty or holds an unknown code; such a state reads as ascending.
    Sorting.Direction direction = getDirectionInternal();
    
    if (direction != null) {
      return direction;
    }
    else {
      return Sorting.Direction.ASCENDING; 
    }
  }

  public void setDirection(Sorting.Direction direction)
  {
    // Compared against the raw, nullable value, so an empty DIRECTION still gets written even for
    // ASCENDING. A null argument writes nothing.
    if (direction != getDirectionInternal()) {
      if (direction == Sorting.Direction.ASCENDING) {
        // Ascending is stored as H under a hierarchy sort and as A otherwise, and both read back
        // as ASCENDING. Calling getType here can itself write default sort fields when TYPE is
        // empty.
        if (getType() == Sorting.Type.HIERARCHY) {
          state.set("DIRECTION","H");
        }
        else {
          state.set("DIRECTION","A");
        }
      }
      else if (direction == Sorting.Direction.DESCENDING) {
        state.set("DIRECTION","D");
      }
    }
  }

  private Sorting.Direction getDirectionInternal() {
    String direction = state.getString("DIRECTION");

    if ("A".equals(direction)) {
      return Sorting.Direction.ASCENDING;
    }
    if ("D".equals(direction)) {
      return Sorting.Direction.DESCENDING;
    }
    if ("H".equals(direction)) {
      return Sorting.Direction.ASCENDING;
    }
    return null;
  }

  public Sorting.Type getType()
  {
    String type = this.state.getString("TYPE");

    // An unset type becomes a members sort on the spot: by text when the object offers a TEXT
    // presentation, else by display key, so this getter writes ATTRIBUTE_ID, DATA_CELL_ID and
    // TYPE.
    if (type == null || type.length() == 0) {
      if (this.baseObject.getPresentations().contains(Presentation.TEXT)) {
        setSortByMembersPresentation(baseObject, Presentation.TEXT);
      }
      else {
        setSortByMembersPresentation(baseObject, Presentation.DISPLAY_KEY);
      }
      return Sorting.Type.MEMBERS;    
    }
    else {
      // T and K both mean a members sort; getPresentation tells them apart.
      if ("T".equals(type)) {
        return Sorting.Type.MEMBERS;
      }
      else if ("K".equals(type)) {
        return Sorting.Type.MEMBERS;
      }
      else if ("S".equals(type) || "F".equals(type)) {
        return Sorting.Type.SELECTION;
      }
      else if ("H".equals(type)) {
        return Sorting.Type.HIERARCHY;
      }
      else if ("W".equals(type)) {
        return Sorting.Type.DATA_CELL_VALUE;
      }
      else {
        // Any code other than T, K, S, F, H or W fails here, including one written by other code
        // sharing the structure.
        throw new BicsProgrammErrorException("Invalid sort type in provider");
      }
    }
  }

  public void setSortByMembersPresentation(IProviderDtInfoObject<?> infoObject, Presentation presentation) {
    // ATTRIBUTE_ID 0 stands for the base object itself, and getInfoObject reads it back that way.
    // DATA_CELL_ID is reset to 0 whenever a members sort is chosen.
    if (infoObject instanceof ProviderDtAttribute) {
      state.set("ATTRIBUTE_ID", ((ProviderDtAttribute)infoObject).getId());
    }
    else {
      state.set("ATTRIBUTE_ID", 0);
    }
    state.set("DATA_CELL_ID", 0);
    if (presentation.isKeyPresentation()) {
      state.set("TYPE", "K");
    }
    else { 
      state.set("TYPE", "T");
    }    
  }
  
  public Presentation getPresentation()
  {
    // Only members sorts have a presentation; T gives TEXT and any other members code, that is K,
    // gives DISPLAY_KEY.
    if (getType() != Sorting.Type.MEMBERS) {
      return null;
    }
    
    String type = state.getString("TYPE");

    if ("T".equals(type)) {
      return Presentation.TEXT;
    }
    else {
      return Presentation.DISPLAY_KEY;
    }
  }

  public ProviderDtInfoObject<?> getInfoObject()
  {
    if (getType() != Sorting.Type.MEMBERS) {
      return null;
    }

    // Zero, or the base object's own id, selects the base. Any other id is looked up among the
    // attributes of the characteristic, or else of the node type.
    int attrid = state.getInt("ATTRIBUTE_ID");

    if (attrid == 0 || attrid == baseObject.getId()) {
      return baseObject;
    }
    else {
      if (baseObject instanceof ProviderDtCharacteristic) {
        return ((ProviderDtCharacteristic)baseObject).getAttributeById(attrid);
      }
      else {
        return ((ProviderDtNodeType)baseObject).getAttributeById(attrid);
      }      
    }  
  }

  public boolean supports(CapabilityBase capability)
  {
    return this.capabilities.contains(capability);
  }

  public List<ProviderSortingCapability> getSupportedCapabilities()
  {
    // Returns the held list itself, so a change made through it also changes what supports
    // reports.
    return this.capabilities;
  }

  /**
   * Null rather than an empty list when the base is not a ProviderDtCharacteristic.
   */
  public List<ProviderDtAttribute> getAttributes() {
    if (baseObject instanceof ProviderDtCharacteristic) {
      return ((ProviderDtCharacteristic)baseObject).getAttributes();
    }
    else {
      return null;
    }
  }
  
  public List<Presentation> getPresentations(IProviderDtInfoObject<?> presentationDtInfoObject) {
    if (presentations == null) {
      // Picks the allowed simplified presentations: KEY by default, KEY and TEXT when the object
      // offers both TEXT and DISPLAY_KEY, and TEXT alone when it offers TEXT but not DISPLAY_KEY.
      List<Presentation> master = PRESENTATIONS_KEY;
      List<Presentation> allPresentations = presentationDtInfoObject.getPresentations();
      if (allPresentations.contains(Presentation.TEXT)) {
        if (allPresentations.contains(Presentation.DISPLAY_KEY)) {
          master = PRESENTATIONS_KEY_TEXT;
        }
        else {
          master = PRESENTATIONS_TEXT;
        }
      }
      
      presentations = new ArrayList<Presentation>(8);
      int size = allPresentations.size();
      for (int i=0; i<size; i++) {
        Presentation presentation = allPresentations.get(i);
        // Each offered presentation is kept in its original form, in the object's own order, if
        // its simplified form is in the allowed set.
        if (master.contains(((ProviderDtInfoObject<?>)presentationDtInfoObject).simplifyPresentation(presentation))) { 
          presentations.add(presentation);
        }
      }
      // A kept KEY brings DISPLAY_KEY with it, appended at the end; for example, a kept list of
      // KEY and TEXT becomes KEY, TEXT, DISPLAY_KEY.
      if (presentations.contains(Presentation.KEY) && ! presentations.contains(Presentation.DISPLAY_KEY)) {
        presentations.add(Presentation.DISPLAY_KEY);
      }
    }
    return presentations;
  }

  IRfcStructure getState()
  {
    return state;
  }
}
