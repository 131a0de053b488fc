/*
 * Node element with no backing node element. It inherits the map-based attribute storage from
 * ALVNodeElement and redeclares the relation and model methods with the same fixed results as the
 * base class.
 */
package com.sap.ip.bi.alv.nodeelements;

import com.sap.ip.bi.alv.alvmodels.IALVModel;
import com.sap.ip.bi.alv.changelist.IChangeList;
import com.sap.ip.bi.alv.mapping.ALVMapping;
import com.sap.tc.cmi.metadata.ICMIModelClassInfo;
import com.sap.tc.cmi.model.ICMIModel;
import com.sap.tc.cmi.model.ICMIModelClass;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;

import java.util.Collection;
import java.util.Collections;

public class ALVSummaryNodeElement extends ALVNodeElement {
  
  /**
   * Passes all three collaborators straight to the base constructor.
   */
  public ALVSummaryNodeElement(IALVModel iModel, IChangeList iChangeList, ALVMapping iMapping) {
    super(iModel, iChangeList, iMapping);
  }
  
  public ICMIModel associatedModel() {
    return null;
  }

  public ICMIModelClassInfo associatedModelClassInfo() {
    return null;
  }

  /**
   * Adding or setting related objects fails with UnsupportedOperationException. Removal only
   * returns false, and lookups return null or an empty list, so callers that only read relations
   * get no exception.
   */
  public boolean addRelatedModelObject(String iTargetRoleName, ICMIModelClass o) {
    throw new UnsupportedOperationException();
  }

  public ICMIModelClass getRelatedModelObject(String iTargetRoleName) {
    return null;
  }

  public Collection getRelatedModelObjects(String iTargetRoleName) {
    return Collections.EMPTY_LIST;
  }

  public IWDNode getChildNode(String iChildName) {
    return null;
  }

  public boolean removeRelatedModelObject(String iTargetRoleName, ICMIModelClass o) {
    return false;
  }

  public void setRelatedModelObject(String iTargetRoleName, ICMIModelClass o) {
    throw new UnsupportedOperationException();
  }

  public void setRelatedModelObjects(String iTargetRoleName, Collection o) {
    throw new UnsupportedOperationException();
  }

}
