/*
 * Stand-in for the portal runtime's user-agent service (not served by any registry).
 * Only the members the project calls.
 */
package com.torberel.portal.useragent;

/**
 * A parsed user-agent string: the products it names with their versions,
 * and the other tokens of its comments.
 */
public interface IUserAgent {

    String getUserAgentString();
}
