/*
 * Base for debug messages: the constructor captures type, the category's class name, creation
 * time, user and a thread tag, and getText delegates to the text provider a subclass supplies. The
 * static replace fills single-digit placeholders from an argument array.
 */
package com.sap.ip.bi.bics.remote.dbgmessage;

import com.sap.ip.bi.base.application.message.AbstractMessage;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.util.Date;

public abstract class AbstractDebugMessage extends AbstractMessage implements IDebugMessage
{
	private final Date      timeStamp;
    private final String	userName;
    private final String		category;
    private final String		threadId;
    protected int           type;
    
    protected abstract IDebugMessageTextProvider getTextProvider();

    /**
     * cat is used only for its class name, so a null cat throws NullPointerException; the int type
     * is mapped to a DebugMessageType only when getType is called.
     */
    protected AbstractDebugMessage(final int type, final Object cat, final String user)
    {
        this.type      = type;
        this.category  = cat.getClass().getName();
        this.timeStamp = new Date(System.currentTimeMillis());
        this.userName  = user;
        this.threadId  = ThreadIdProvider.getThreadId();
    }

    public String getThreadId()
	{
		return threadId;
	}

	public String getCategory()
    {
        return category;
    }

    public Date getCreationDate()
    {
        return timeStamp;
    }

    /**
     * Returns null when type matches none of the four known codes.
     */
    public DebugMessageType getType()
    {
        return DebugMessageType.get(type);
    }

    public String getText()
    {
        return getTextProvider().getReplacedDebugMessageText();
    }

    public String getUserName()
    {
        return userName;
    }

    public static String replace(final String text, final Object[] args)
    {
        BiStringBuilder text_ = BiStringBuilderFactory.getNextAvailable(AbstractDebugMessage.class, text);
        
        /**
         * replace all numbers in format: {0} to the elements of args
         */
        if (null != args && args.length > 0)
        {
            for (int i = 0; i < text_.length(); i++)
            {
                // Only one-digit indices are recognized: with args {"a","b"}, "{1} and {0}"
                // becomes "b and a", while {10} is left untouched because its third character is
                // not a closing brace.
                if (i + 2 < text_.length() && (text_.charAt(i) == '{') && (text_.charAt(i + 2) == '}'))
                {
                    try
                    {
                        // A non-digit between the braces, such as {x}, throws
                        // NumberFormatException and is skipped; an index at or beyond args.length
                        // also leaves the text unchanged.
                        final int position = Integer.parseInt(text_.charAt(i + 1) + "");

                        if (position < args.length)
                        {
                            if (args[position] != null)
                            {
                                text_.replace(i, i + 3, args[position].toString());
                            }
                            else
                            {
                                text_.replace(i, i + 3, "null");
                            }
                        }
                    }
                    catch (final NumberFormatException e)
                    {
                        // not a placeholder, leave it as it is
                    }
                }
            }
            return text_.resolveAndRelease();
        }

        // With null or empty args the original text is returned unchanged.
        return text;
    }
    
    @Override
    public String toString() {
    	return timeStamp + " " + getText();
    }
}
