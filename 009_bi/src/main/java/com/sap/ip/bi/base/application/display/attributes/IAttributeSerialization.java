package com.sap.ip.bi.base.application.display.attributes;

import com.sap.ip.bi.base.parameter.IParameterList;

/**
 * Attribute interface - state serialization.
 *
 * !!! Attributes must not be implemented without a good reason. !!!
 */
public interface IAttributeSerialization {

    /**
     * Writes the state into the given parameters.
     *
     * @param parameters state parameters
     */
    void serializeStateParameters(IParameterList parameters);

    /**
     * Reads the state from the given parameters.
     *
     * @param parameters state parameters
     */
    void deserializeStateParameters(IParameterList parameters);

}
