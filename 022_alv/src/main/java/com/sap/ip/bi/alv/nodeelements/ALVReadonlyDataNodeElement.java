/*
 * Data node element that takes no change list and handles null values differently from the base
 * class when attributes are written. Metadata attributes go to the local map, and all other names
 * are resolved through the mapping to a path on the wrapped node element.
 */
package com.sap.ip.bi.alv.nodeelements;

import com.sap.ip.bi.alv.IPatternNodeElement;
import com.sap.ip.bi.alv.alvmodels.IALVModel;
import com.sap.ip.bi.alv.changelist.IChangeList;
import com.sap.ip.bi.alv.common.CommonUtils;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.mapping.ALVMapping;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;

public class ALVReadonlyDataNodeElement extends ALVDataNodeElement implements IPatternNodeElement {

  public ALVReadonlyDataNodeElement(IALVModel iModel, IWDNodeElement iNodeElement, IChangeList iChangeList, ALVMapping iMapping, ALVSettings iALVSettings) {
    // The iChangeList argument is ignored and null is passed up instead.
    super(iModel, iNodeElement, null, iMapping, iALVSettings);
  }
  
  // Metadata attributes are kept locally, all others are written through to the underlying node element.
  public void setAttributeValue(String name, Object iValue) {
    if (iValue != null){
      if (mMapping.isMetaDataAttribute(name)) {
        mObjectList.put(name, iValue);
      } else {
        String path = mMapping.getPath(name);
        CommonUtils.setInternalAttributeValue( mNodeElement, path, iValue); 
      }
    } else {
      // Unlike the base class, a null value removes a metadata entry from the local map, and for
      // other attributes the null is written through to the mapped path.
      if (mMapping.isMetaDataAttribute(name)) {
        mObjectList.remove((name));
      } else {
        String path = mMapping.getPath(name);
        CommonUtils.setInternalAttributeValue( mNodeElement, path, iValue); 
      }
    }
  }
}
