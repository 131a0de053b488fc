/*
 * Stand-in for the HTML control library's DynPage (com.torberel.htmlb.page): a page answering one
 * request after the other. The first request of its component initializes it; each later one
 * carries the values of the fields of the form the component answered last (built by this page
 * or, when this page became current meanwhile, by the page before; a page is initialized then,
 * before its first event) and, in "htmlbevent", the event whose handler on<Event> (or the handler
 * it names in full) the page runs. Then the page builds a new form, and its HTML is the answer.
 */
package com.torberel.htmlb.page;

import com.torberel.htmlb.Component;
import com.torberel.htmlb.Document;
import com.torberel.htmlb.DropdownListBox;
import com.torberel.htmlb.Form;
import com.torberel.htmlb.InputField;
import com.torberel.htmlb.event.Event;
import com.torberel.htmlb.event.TabSelectEvent;
import com.torberel.htmlb.event.TableNavigationEvent;
import com.torberel.htmlb.event.TableRowSelectionEvent;
import com.torberel.htmlb.rendering.IPageContext;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Function;

public abstract class DynPage {
	private boolean initialized;
	private Form form = new Form("htmlb_form");
	private Context pageContext;

	public void doInitialization() throws PageException {
	}

	public void doProcessAfterInput() throws PageException {
	}

	public void doProcessBeforeOutput() throws PageException {
	}

	public String getTitle() {
		return "";
	}

	public Form getForm() {
		return form;
	}

	public IPageContext getPageContext() {
		return pageContext;
	}

	/**
	 * Takes the input of a request: the posted values of the fields of the form answered last (none
	 * on the component's first request), then the page's handler of the event.
	 */
	public void receive(Object request, Function<String, String> parameters, Form answered) throws PageException {
		if (answered != null) {
			form = answered;
		}
		pageContext = new Context(request, form);
		if (!initialized) {
			initialized = true;
			doInitialization();
			if (answered == null) {
				return;
			}
		}
		for (Component component : form.all()) {
			String value = component.getId() == null ? null : parameters.apply(component.getId());
			if (value != null && component instanceof InputField) {
				((InputField) component).setValue(value);
			} else if (value != null && component instanceof DropdownListBox) {
				((DropdownListBox) component).setSelection(value);
			}
		}
		doProcessAfterInput();
		String handler = parameters.apply("htmlbevent");
		if (handler == null || handler.length() == 0) {
			return;
		}
		String source = parameters.apply("htmlbsource");
		Event event;
		if (parameters.apply("selectedIndex") != null) {
			event = new TabSelectEvent(source, Integer.parseInt(parameters.apply("selectedIndex")));
		} else if (parameters.apply("firstVisibleRowAfter") != null) {
			event = new TableNavigationEvent(source, Integer.parseInt(parameters.apply("firstVisibleRowAfter")));
		} else if (parameters.apply("visibleRowIndex") != null) {
			event = new TableRowSelectionEvent(source, Integer.parseInt(parameters.apply("visibleRowIndex")));
		} else {
			event = new Event(source);
		}
		try {
			Method method;
			try {
				method = getClass().getMethod("on" + Character.toUpperCase(handler.charAt(0)) + handler.substring(1), Event.class);
			} catch (NoSuchMethodException e) {
				method = getClass().getMethod(handler, Event.class);
			}
			method.invoke(this, event);
		} catch (NoSuchMethodException e) {
			throw new PageException("No handler for event " + handler);
		} catch (IllegalAccessException e) {
			throw new PageException("Handler of event " + handler + " not accessible");
		} catch (InvocationTargetException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			throw new PageException(String.valueOf(e.getCause()));
		}
	}

	/** Builds the page's new form and answers its HTML. */
	public String send(Object request) throws PageException {
		form = new Form("htmlb_form");
		pageContext = new Context(request, form);
		doProcessBeforeOutput();
		return pageContext.document.render(getTitle(), form);
	}

	static class Context implements IPageContext {
		private final Object request;
		private final Form form;
		private final Document document = new Document();
		private final StringBuffer html = new StringBuffer();

		Context(Object request, Form form) {
			this.request = request;
			this.form = form;
		}

		public Object getRequest() {
			return request;
		}

		public Document getDocument() {
			return document;
		}

		public Component getComponentForId(String id) {
			return form.getComponentForId(id);
		}

		public StringBuffer getHtml() {
			return html;
		}
	}
}
