/*
 * Combines the message manager and message producer into one type.
 */
package com.sap.ip.bi.base.application.message;

public interface IMessageManagerBase extends IMessageManager, IMessageProducer {
}
