package com.sap.ip.me.persist.core;

import com.sap.ip.me.api.persist.query.CompositeCondition;

/**
 * A composite condition with a priority.
 */
public interface PrioritizableCompositeCondition extends Prioritizable, CompositeCondition {
}
