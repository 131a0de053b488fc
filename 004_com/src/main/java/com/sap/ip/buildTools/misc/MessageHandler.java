/*
 * Routes build messages for a context. Each report is added to the most recently registered
 * message container, if there is one, and is then passed to the current output handler. The static
 * helpers look up the instance for a context and delegate to it. Error reporting counts the
 * message and, depending on two flags, exits the process or throws FatalException. Output handlers
 * can be chosen by class name and may consume their own command-line options.
 */
package com.sap.ip.buildTools.misc;

import java.util.Stack;

/**
 * This module handles messages for the Buildtool infrastructure
 *
 */

public class MessageHandler extends ContextContainer.SubContext {
    static final String KEY = "MessageHandler";

    public static class FatalException extends RuntimeException {
	public FatalException (String msg) {
	    super(msg);
	}
    }

    public abstract static class OutputHandlerSupport implements OutputHandler {
	public int eatArguments (MessageHandler msg, String[] args, int arg) {
	    return arg;
	}

	public boolean isTagged () {
	    return false;
	}
    }

    public static class DefaultHandler extends OutputHandlerSupport {
	public void handleMessage (MessageHandler ctx,
				   MessageContainer.Message m) {
	    // == works because Message interns its type and TEXT is interned. Text goes bare to
	    // standard output; every other type goes to standard error in the "*** Type: text" form.
	    if (m.getType() == MessageContainer.TEXT) {
		System.out.println(m.getText());
	    }
	    else {
		System.err.println(m);
	    }
	}
    }

    public static class DefaultTaggedHandler extends OutputHandlerSupport {
	public void handleMessage (MessageHandler ctx,
				   MessageContainer.Message m) {
	    if (m.getType() == MessageContainer.TEXT) {
		System.out.println(m.getTag()+": "+m.getText());
	    }
	    else {
		System.err.println(m);
	    }
	}

	public boolean isTagged () {
	    return true;
	}
    }

    public static class TestHandler implements OutputHandler {
	private boolean tagged;
	private String prefix = "";

	public void handleMessage (MessageHandler ctx,
				   MessageContainer.Message m) {
	    if (m.getType() == MessageContainer.TEXT) {
		if (tagged) {
		    System.out.println(prefix+m.getTag()+": "+m.getText());
		}
		else {
		    System.out.println(prefix+m.getText());
		}
	    }
	    else {
		System.err.println(m);
	    }
	}

	/**
	 * Consumes consecutive arguments that start with '+', where each letter is an option: 't'
	 * turns on tags, and 'p' takes the next argument as the prefix. For args {"+tp", ">>", "x"}
	 * and arg 0, it sets tagged and prefix ">>" and returns 2, the index of the first unconsumed
	 * argument. Unknown letters are reported through msg.Error, which may exit or throw.
	 */
	public int eatArguments (MessageHandler msg, String[] args, int arg) {
	    int argc = args.length;
	    while (argc > arg && args[arg].startsWith("+")) {
		String opt = args[arg++];
		for (int i = 1; i < opt.length(); i++) {
		    switch (opt.charAt(i)) {
		    case 'p':
			if (argc > arg) {
			    prefix = args[arg++];
			}
			else {
			    msg.Error("prefix missing");
			}
			break;
		    case 't':
			tagged = true;
			break;
		    default:
			msg.Error("illegal option "+opt);
			break;
		    }
		}
	    }
	    return arg;
	}

	public boolean isTagged () {
	    return tagged;
	}
    }

    private boolean abort   = false;
    private boolean except  = false;
    private int     warnings = 0;
    private Stack   registrations = new Stack();
    private OutputHandler handler = new DefaultHandler();

    private MessageHandler (Context ctx) {
	ctx.getContext().super(KEY);
    }

    /**
     * Returns the instance stored under KEY in the context, and constructs one when none is found.
     */
    public static MessageHandler get (Context ctx) {
	MessageHandler me = (MessageHandler) ctx.get(KEY);
	if (me == null) {
	    me = new MessageHandler(ctx);
	}
	return me;
    }

    public static void Out (Context ctx, String txt) {
	get(ctx).Out(txt);
    }

    public static void Out (Context ctx, String tag, String txt) {
	get(ctx).Out(tag, txt);
    }

    public static void Info (Context ctx, String txt) {
	get(ctx).Info(txt);
    }

    public static void Info (Context ctx, VersionName name, String txt) {
	get(ctx).Info(name, txt);
    }

    public static void Warning (Context ctx, VersionName name, String txt) {
	get(ctx).Warning(name, txt);
    }

    public static void Warning (Context ctx, String txt) {
	get(ctx).Warning(txt);
    }

    public static void Error (Context ctx, VersionName name, String txt) {
	get(ctx).Error(name, txt);
    }

    public static void Error (Context ctx, String txt) {
	get(ctx).Error(txt);
    }

    public static void registerContainer (Context ctx,
					   MessageContainer c) {
	get(ctx).registerContainer(c);
    }

    public static void unregisterContainer (Context ctx,
					     MessageContainer c) {
	get(ctx).unregisterContainer(c);
    }

    public void registerContainer (MessageContainer c) {
	registrations.push(c);
    }

    public void unregisterContainer (MessageContainer c) {
	// Removes the container wherever it sits in the stack, not only at the top.
	registrations.removeElement(c);
    }

    public void setOutputHandler (OutputHandler h) {
	handler = h;
    }

    public void setOutputHandler (String name) {
	try {
	    Class c = Class.forName(name);
	    setOutputHandler((OutputHandler) c.newInstance());
	}
	catch (Exception e) {
	    System.err.println("*** Error: cannot set output handler "+name+": "+e);
	}
    }

    /**
     * Loads the named class, which needs an accessible no-argument constructor, and installs it;
     * if arguments remain from arg on, the new handler consumes them. Returns the index after the
     * consumed options, or arg unchanged when none are left or loading fails.
     */
    public int setOutputHandler (String name, String[] args, int arg) {
	try {
	    Class c = Class.forName(name);
	    setOutputHandler((OutputHandler) c.newInstance());
	    if (arg >= args.length) {
		return arg;
	    }
	    return handler.eatArguments(get(getContext()), args, arg);
	}
	catch (Exception e) {
	    get(getContext()).Error("cannot set output handler "+name+": "+e);
	    return arg;
	}
    }

    private void handleMessage (MessageContainer.Message m) {
	if (handler != null) {
	    handler.handleMessage(this, m);
	}
    }

    private MessageContainer.Message addMessage (String type, String text) {
	return addMessage(new MessageContainer.Message(type, text));
    }

    private MessageContainer.Message addTaggedMessage (String tag, String text) {
	return addMessage(new MessageContainer.TaggedMessage(tag, text));
    }

    /**
     * Only the top of the registration stack receives the message. With nothing registered, the
     * message is simply returned for output.
     */
    private MessageContainer.Message addMessage (MessageContainer.Message m) {
	if (!registrations.empty()) {
	    MessageContainer c = (MessageContainer) registrations.peek();
	    c.add(m);
	}
	return m;
    }

    public void setAbortOnError (boolean abort) {
	this.abort = abort;
    }

    public void setExceptionOnError (boolean except) {
	this.except = except;
    }

    public void Out (String txt) {
	Out("TX", txt);
    }

    public void Out (String tag, String txt) {
	handleMessage(addTaggedMessage(tag, txt));
    }

    public void Info (VersionName name, String txt) {
	Info(name+": "+txt);
    }

    public void Info (String txt) {
	handleMessage(addMessage(MessageContainer.INFO, txt));
    }

    public void Warning (VersionName name, String txt) {
	Warning(name+": "+txt);
    }

    public void Warning (String txt) {
	handleMessage(addMessage(MessageContainer.WARNING, txt));
	warnings++;
    }

    public void Error (VersionName name, String txt) {
	Error(name+": "+txt);
    }

    /**
     * abort is checked first, so with both flags set the process exits with status 1 and no
     * exception is thrown.
     */
    public void Error (String txt) {
	handleMessage(addMessage(MessageContainer.ERROR, txt));
	warnings++;
	if (abort) {
	    System.exit(1);
	}
	if (except) {
	    throw new FatalException("fatal error: "+txt);
	}
    }

    /**
     * The exception's text is appended to txt, or used alone when txt is null. A null e throws
     * NullPointerException.
     */
    public void Error (String txt, Exception e) {
	if (txt == null) {
	    txt = e.toString();
	}
	else {
	    txt += ": "+e.toString();
	}
	handleMessage(addMessage(MessageContainer.ERROR, txt));
	warnings++;
	if (abort) {
	    System.exit(1);
	}
	if (except) {
	    throw new FatalException("fatal error: "+txt);
	}
    }

    public void AddWarning (VersionName name, String txt) {
	AddWarning(name+": "+txt);
    }

    /**
     * Records the warning in the current container and counts it, but does not send it to the
     * output handler.
     */
    public void AddWarning (String txt) {
	addMessage("Warning", txt);
	warnings++;
    }

    public boolean isTagged () {
	// After the handler is set to null, messages are not printed and this returns false.
	return handler == null ? false : handler.isTagged();
    }

    public static interface OutputHandler {
	void handleMessage (MessageHandler ctx, MessageContainer.Message m);
	int eatArguments (MessageHandler msg, String[] args, int arg);
	boolean isTagged ();
    }
}
