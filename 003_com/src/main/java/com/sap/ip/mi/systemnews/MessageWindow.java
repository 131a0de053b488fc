/*
 * Builds and shows a modal dialog listing system news. It picks PDA or PC layout constants from
 * the JVM vendor name and stacks one MessagePanel per message from the News iterator inside a
 * scrolling panel. A caption chosen by whether any messages, or any new ones, exist goes above
 * them, and a close button wired to ButtonListener goes below. setVisible(true) on a modal AWT
 * dialog blocks, so the constructor returns only after the dialog is closed.
 */
package com.sap.ip.mi.systemnews;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.services.MEResourceBundle;
import com.sap.ip.me.api.services.systemnews.Message;
import com.sap.ip.me.api.services.systemnews.News;
import com.sap.ip.me.api.services.systemnews.NewsIterator;
import com.sap.ip.me.awtapps.home.HomeFrame;
import com.sap.ip.me.services.MEResourceBundleHelper;

import java.awt.Button;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Panel;
import java.awt.ScrollPane;

/**
 * This class displays a list of system news messages.
 */
class MessageWindow extends Dialog
{
	static final long serialVersionUID = 1;

	final String res_xfld_synews_expiry = "xfld_synews_expiry";
	final String res_xfld_synews_author = "xfld_synews_author";
	final String res_xmsg_synews_msg_new = "xmsg_synews_msg_new";
	final String res_xmsg_synews_msg_none = "xmsg_synews_msg_none";
	final String res_xmsg_synews_msg_available = "xmsg_synews_msg_available";
	final String res_xfld_synews_msg_new = "xfld_synews_msg_new";
	final String res_xbut_synews_close = "xbut.discsync.close";
	final String res_xtit_synews_caption = "xtit_synews_caption";
	private static MEResourceBundle resourceBundle;

	ScrollPane pane;
	Panel panel;

	public MessageWindow()
	{
		this(false);
	}

	public MessageWindow( boolean showAllMessages )
	{
		super( HomeFrame.getInstance(), "", true );

		// layout parameters, depending on the device type
		int left_border, top_space, bottom_space, first_message, window_pos, message_space, text_column, 
			expiry_column, text_size, window_width, window_height;

		String NSICOM = "NSIcom";
		// Only a vendor name equal to NSIcom, ignoring case, selects the PDA values; every other
		// JVM gets the PC values.
		boolean isPDA = Configuration.getJVMVendorName().equalsIgnoreCase(NSICOM);
		if (isPDA)
		{
			// these parameters are for PDAs with a 240x320 screen
			left_border = 1;
			top_space = 10;
			bottom_space = 40;
			first_message = 40;
			window_pos = 0;
			message_space = 15;
			text_column = 124;
			expiry_column = 60;
			text_size = 9;
			window_width = 240;
			window_height = 320;
		}
		else
		{
			// sample values for PC size
			left_border = 20;
			top_space = 30;
			bottom_space = 20;
			first_message = 80;
			window_pos = 150;
			message_space = 30;
			text_column = 300;
			expiry_column = 140;
			text_size = 14;
			window_width = 530;
			window_height = 600;
		}

		// The bundle is static and is fetched again by each new window before any getString call
		// below.
		resourceBundle=MEResourceBundleHelper.getResourceBundle();
		addWindowListener( new WindowClosingAdapter() );
		setLocation( window_pos, window_pos );
		setBackground( Color.white );
		setResizable( false );
		setTitle( resourceBundle.getString(res_xtit_synews_caption) );

		pane = new ScrollPane( ScrollPane.SCROLLBARS_AS_NEEDED );
		panel = new Panel();
		pane.add( panel );
		panel.setLayout(null);

		add( pane );
		panel.setBackground( Color.white );

		// parse all messages and render them
		int start_pos = first_message;
		NewsImpl sn = (NewsImpl) News.getInstance();
		// The first flag is the negation of showAllMessages, so the no-argument constructor passes
		// true here.
		NewsIterator iter = sn.getIterator( !showAllMessages, false );
		boolean newMessagesAvailable = false;
		boolean messagesAvailable = false;
		while (iter.hasNext())
		{
			messagesAvailable = true;

			// process message
			Message sm = iter.next();
			// The label stays empty for messages already read, so only new messages get the prefix
			// before the author.
			String newLabel = new String();
			if (sm.isNew())
			{
				newLabel = resourceBundle.getString(res_xfld_synews_msg_new) + ", ";
				newMessagesAvailable = true;
			}
			MessagePanel m = new MessagePanel( newLabel + sm.getAuthor(),
											   sm.getText(), sm.getExpiryDateAsString(),
											   text_column, expiry_column, text_size,
											   resourceBundle.getString( res_xfld_synews_expiry ) );

			// Each panel starts where the previous one ended plus message_space: on PC the first
			// sits at 80, and a panel 100 high moves the next to 210.
			m.setBounds( left_border, start_pos, m.getWidth(), m.getHeight() );
			start_pos += m.getHeight() + message_space;
			panel.add( m );
		}

		// select caption text, write/render caption 
		String labelText = new String();
		if (messagesAvailable)
		{
			if (newMessagesAvailable)
			{
				labelText = resourceBundle.getString( res_xmsg_synews_msg_new );
			}
			else
			{
				labelText = resourceBundle.getString( res_xmsg_synews_msg_available );
			}
		}
		else
		{
			labelText = resourceBundle.getString( res_xmsg_synews_msg_none );
		}
		// The caption spans both columns and sits at top_space, above the first message at
		// first_message.
		MultilineLabel news = new MultilineLabel( labelText,
												  text_column + expiry_column, Color.black,
												  Color.white, text_size );
		news.setBounds( left_border, top_space, news.getWidth(), news.getHeight() );
		panel.add( news );

		// setup dialog close button
		Button button = new Button( resourceBundle.getString( res_xbut_synews_close ) );
		Font font = new Font( "Arial", Font.PLAIN, text_size );
		FontMetrics metrics = getFontMetrics( font );
		button.setFont( font );
		int button_width = metrics.stringWidth( resourceBundle.getString(res_xbut_synews_close) );
		// The button goes below the last message, 30 pixels wider than its label text and 25 high.
		// start_pos then moves 30 down for it.
		button.setBounds( left_border, start_pos, button_width+30, 25 );
		start_pos += 30;
		ButtonListener bl = new ButtonListener(this);
		button.addActionListener( bl );
		panel.add( button );

		// add a bit of spacing at bottom
		start_pos += bottom_space;

		// resize window and contained scroll pane, if necessary
		pane.setSize( window_width, window_height );
		// The panel height is the accumulated start_pos, so the scroll pane can scroll across all
		// stacked content.
		panel.setSize( 0, start_pos );

		// the dialog height follows the content, capped at the default window height
		if (isPDA)
		{
			// The PDA dialog always fills the 240x320 screen, whatever the content height.
			setSize( window_width, window_height );
		}
		else if (start_pos > window_height-50)
		{
			setSize( window_width, window_height );
		}
		else
		{
			// Short content shrinks the PC dialog: start_pos 300 gives height 350, while anything
			// above 550 keeps 600 and relies on scrolling.
			setSize( window_width,
					 start_pos + 50 );
		}
		setModal( true );
		setVisible( true );
	}
}
