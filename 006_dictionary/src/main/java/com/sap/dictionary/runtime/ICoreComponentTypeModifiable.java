/*
 * A clone returned by cloneType whose text services and simple-value services can be replaced
 * after creation.
 */
package com.sap.dictionary.runtime;

import com.sap.typeservices.ISimpleValueServices;
import com.sap.typeservices.ITextServices;

/**
 * A core component type whose services can be changed (a clone of a type).
 */
public interface ICoreComponentTypeModifiable extends ICoreComponentType {

    void setTextServices(ITextServices textservices);

    void setSVServices(ISimpleValueServices svservices);
}
