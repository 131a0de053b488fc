package com.sap.ip.bi.bics.dataaccess.provider.metadata;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.base.ValueType;

/**
 * The interface for generic info object
 *
 *  */
public interface IProviderMdInfoObject  extends IObject {

   /**
    * Returns the basic information object member value type
    */
   public ValueType getMemberValueType();

   /**
    * Returns if member's text is available
    */
   public boolean haveMembersText();

   /**
    * Returns name of the basis info object.
    * @return Info object name
    */
   public String getBaseInfoObjectName();
}
