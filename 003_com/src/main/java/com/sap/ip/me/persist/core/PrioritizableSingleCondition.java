package com.sap.ip.me.persist.core;

import com.sap.ip.me.api.persist.query.SingleCondition;

/**
 * A single condition with a priority.
 */
public interface PrioritizableSingleCondition extends Prioritizable, SingleCondition {
}
