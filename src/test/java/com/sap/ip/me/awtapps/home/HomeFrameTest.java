/*
 * Starts a separate JVM that runs this class's main, which launches the client's Startup on a
 * thread and drives its AWT windows by polling Window.getWindows and posting ActionEvents through
 * the event queue. The child prints one LOGGEDON line and one "closed" line per dialog, and run
 * keeps only those lines from its output file so the test can compare them. The first run creates
 * the user in the new-user dialog and the second, on the same home, only logs on, so the two runs
 * must stay in this order.
 */
package com.sap.ip.me.awtapps.home;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import com.sap.ip.me.api.user.LogonException;
import com.sap.ip.me.api.user.UserManager;
import com.sap.ip.me.core.MobileClientStartStopTest;
import com.sap.ip.me.services.MEResourceBundleHelper;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.GraphicsEnvironment;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The client started with Runtime=awt opens its home
 * frame with the logon dialog; a user made there ("new user") logs on, and the settings and
 * trace dialogs of the menu open and close, titled with their texts (not their keys). Needs a
 * display (the build runs under xvfb-run).
 */
class HomeFrameTest
{
	/** Runs in a client JVM: args home, port, "new" (make the user) or "logon"; drives the windows and prints what it saw. */
	public static void main(String[] args) throws Exception
	{
		Thread client = new Thread(() -> com.sap.ip.me.core.Startup.main(new String[] {"-home:" + args[0],
				"-MobileEngine.CommunicationServer.Port:" + args[1]}));
		// As a daemon, the client thread alone does not keep the JVM running if main fails before
		// System.exit.
		client.setDaemon(true);
		client.start();
		Window logon = await(LoginDialog.class);
		if ("new".equals(args[2]))
		{
			// The button label carries an ellipsis, so the text is passed through
			// HomeFrame.addEllipsis to match it exactly.
			click(logon, HomeFrame.addEllipsis(text(LoginDialog.xbut_NEW_USER)));
			Window newUser = await(NewUserDialog.class);
			// Fields are collected depth-first in component order; the code relies on index 0
			// being the user name and 1 and 2 the password and its repeat.
			List fields = textFields(newUser, new ArrayList());
			((TextField)fields.get(0)).setText("tester");
			((TextField)fields.get(1)).setText("secret1");
			((TextField)fields.get(2)).setText("secret1");
			click(newUser, text(NewUserDialog.xbut_Create));
			// Waits for the dialog to close before the logon dialog's fields are touched again.
			gone(newUser);
		}
		else
			((TextField)textFields(logon, new ArrayList()).get(0)).setText("tester");
		((TextField)textFields(logon, new ArrayList()).get(1)).setText("secret1");
		click(logon, text(NewUserDialog.xbut_Logon));
		gone(logon);
		// The logon finishes after the posted click returns, so this polls up to 100 times at 100
		// ms (about 10 s) for a current user; if none appears, the next line fails with a
		// NullPointerException.
		for (int i = 0; i < 100 && UserManager.getInstance().getCurrentUser() == null; i++) Thread.sleep(100);
		System.out.println("LOGGEDON " + UserManager.getInstance().getCurrentUser().getUniqueName());
		select(text(HomeFrame.CONNECTIONSTR_KEY));
		Window settings = await(SettingsDialog.class);
		click(settings, text(AWTDialog.xbut_Cancel));
		gone(settings);
		System.out.println(((java.awt.Dialog)settings).getTitle() + " closed");
		select(text(HomeFrame.SHOWTRACESTR_KEY));
		Window trace = await(TraceDialog.class);
		click(trace, text(AWTDialog.xbut_OK));
		gone(trace);
		System.out.println(((java.awt.Dialog)trace).getTitle() + " closed");
		// Ends the JVM even though the AWT event thread is still alive.
		System.exit(0);
	}

	static String text(String key)
	{
		return MEResourceBundleHelper.getResourceBundle().getString(key);
	}

	static Window await(Class type) throws Exception
	{
		// 300 polls at 100 ms give a window about 30 s; a window that exists but is not showing is
		// not returned.
		for (int i = 0; i < 300; i++)
		{
			for (Window w : Window.getWindows()) if (type.isInstance(w) && w.isShowing()) return w;
			Thread.sleep(100);
		}
		throw new IllegalStateException(type.getName() + " not shown");
	}

	static void gone(Window w) throws Exception
	{
		// Same 30 s bound as await; throws if the window is still showing afterwards.
		for (int i = 0; i < 300 && w.isShowing(); i++) Thread.sleep(100);
		if (w.isShowing()) throw new IllegalStateException(w.getClass().getName() + " still shown");
	}

	/**
	 * Recurses into nested containers, adding to the same list, so fields appear in depth-first
	 * component order.
	 */
	static List textFields(Container c, List found)
	{
		for (Component k : c.getComponents())
		{
			if (k instanceof TextField) found.add(k);
			else if (k instanceof Container) textFields((Container)k, found);
		}
		return found;
	}

	static Button button(Container c, String label)
	{
		for (Component k : c.getComponents())
		{
			if (k instanceof Button && label.equals(((Button)k).getLabel())) return (Button)k;
			// The first match in component order wins; a match inside a nested container is
			// returned by searching that container again.
			if (k instanceof Container && button((Container)k, label) != null) return button((Container)k, label);
		}
		return null;
	}

	/** Presses the button as a user would: the event goes through the event queue. */
	static void click(Container c, String label)
	{
		final Button b = button(c, label);
		if (b == null) throw new IllegalStateException("no button " + label);
		// The event is dispatched on the event dispatch thread, so click returns before any
		// listener has run; callers wait with await or gone.
		EventQueue.invokeLater(() -> b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getActionCommand())));
	}

	/** Selects the menu item of the home frame (or of a menu in it) whose label is the text with its ellipsis. */
	static void select(String text)
	{
		MenuBar bar = HomeFrame.getInstance().getMenuBar();
		// Menus are tried in menu-bar order and the first matching item is fired.
		for (int m = 0; m < bar.getMenuCount(); m++) if (select(bar.getMenu(m), HomeFrame.addEllipsis(text))) return;
		throw new IllegalStateException("no menu item " + text);
	}

	static boolean select(Menu menu, final String label)
	{
		for (int i = 0; i < menu.getItemCount(); i++)
		{
			final MenuItem item = menu.getItem(i);
			// A submenu is searched before its own label is compared.
			if (item instanceof Menu && select((Menu)item, label)) return true;
			if (label.equals(item.getLabel()))
			{
				EventQueue.invokeLater(() -> item.dispatchEvent(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, label)));
				return true;
			}
		}
		return false;
	}

	static List<String> run(Path home, String mode) throws Exception
	{
		Process p = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
				"-cp", System.getProperty("java.class.path"), HomeFrameTest.class.getName(), home.toString(),
				Integer.toString(MobileClientStartStopTest.freePort()), mode)
				.directory(home.toFile()).redirectErrorStream(true).redirectOutput(home.resolve(mode + ".txt").toFile()).start();
		try
		{
			// If the child is still running after 120 s, the lines written so far are read, and
			// the finally block kills it.
			p.waitFor(120, TimeUnit.SECONDS);
			List<String> seen = new ArrayList<>();
			for (String l : Files.readAllLines(home.resolve(mode + ".txt")))
				if (l.startsWith("LOGGEDON") || l.endsWith(" closed")) seen.add(l);
			return seen;
		}
		finally
		{
			p.destroyForcibly();
		}
	}

	@Test
	void logsOnAUserMadeInTheFrameAndOpensSettingsAndTrace(@TempDir Path home) throws Exception
	{
		// Without a display the test is skipped, not failed.
		assumeTrue(!GraphicsEnvironment.isHeadless(), "needs a display");
		MobileClientStartStopTest.copyHome(home);
		assertEquals(List.of("LOGGEDON TESTER", "Connection closed", "Trace closed"), run(home, "new"));
		// a new start on the same home knows the user
		assertEquals(List.of("LOGGEDON TESTER", "Connection closed", "Trace closed"), run(home, "logon"));
	}

	@Test
	void aWrongOldPasswordIsShownWithItsOwnText()
	{
		// The WRONG_PASSWORD code must yield the text of the key xmsg_WRONG_OLD_PASS from the
		// resource bundle.
		assertEquals(text("xmsg_WRONG_OLD_PASS"), new LogonException(LogonException.WRONG_PASSWORD).getLocalizedMessage());
	}
}
