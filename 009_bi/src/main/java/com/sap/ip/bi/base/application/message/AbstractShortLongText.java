package com.sap.ip.bi.base.application.message;

/**
 * Base class to initialize a short and long text object, which are represented by an <code>IShortText</code> object and an <code>ILongText</code> object.
 *
 * @see com.sap.ip.bi.base.application.message.IShortText
 * @see com.sap.ip.bi.base.application.message.ILongText
 */
public abstract class AbstractShortLongText extends AbstractShortText implements IShortText, ILongText {

}
