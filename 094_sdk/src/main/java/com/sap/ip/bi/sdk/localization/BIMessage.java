/*
 * getResourceAccessorByMessageId ignores the id and always returns the single accessor created
 * when the class loads, so the id only selects the text within that bundle.
 */
package com.sap.ip.bi.sdk.localization;

import com.sap.localization.ResourceAccessor;

/**
 * Resolves the resource accessor that holds the text of an SDK message id such as
 * "sdk.dac.connector_1100". All SDK messages live in one bundle.
 */
public class BIMessage
{
  private static final ResourceAccessor SDK_MESSAGES =
    new ResourceAccessor("com.sap.ip.bi.sdk.localization.messages");

  public static ResourceAccessor getResourceAccessorByMessageId(String messageId)
  {
    return SDK_MESSAGES;
  }
}
