package com.sap.ip.me.api.persist.query;

/**
 * The query runtime of the persistence as the framework uses it.
 */
public interface InternalQueryRuntime extends QueryRuntime {
}
