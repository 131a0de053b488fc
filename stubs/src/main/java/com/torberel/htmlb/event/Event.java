/*
 * Stand-in for the HTML control library's Event (com.torberel.htmlb.event): the event a control
 * posted, handed to the page's handler method.
 */
package com.torberel.htmlb.event;

public class Event {
	private final String componentName;

	public Event(String componentName) {
		this.componentName = componentName;
	}

	public String getComponentName() {
		return componentName;
	}
}
