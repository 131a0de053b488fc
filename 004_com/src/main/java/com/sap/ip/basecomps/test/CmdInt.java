package com.sap.ip.basecomps.test;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Stack;
import java.util.Vector;

/**
 * Utility class for command environments.
 */
public abstract class CmdInt
{
    /**
     * One help command shared by every interpreter. getCommand falls back to it only after no
     * registered command matches, so a local command whose name starts with the typed prefix takes
     * precedence.
     */
    private static Command helpcmd = new Interpreter.HelpCmd();

    /**
     * Constant returned from commands in case of no error. When this
     * value is returned after interpreting a string or file parsing
     * continues.
     */
    public static final int OK=0;
    /**
     * Constant returned from commands in case of an error. The error
     * is reported and parsing continues.
     */
    public static final int ERR=1;
    /**
     * Constant returned from commands in case of exiting from current
     * interpreter level. When this value is returned the interpreter
     * stops but no error is reported.
     */
    public static final int EXIT=2;

    /**
     * Simply route through an exception. If the exception is an instance of CmdException,
     * the exception will be directly routed through, any other exception will be encapsulated
     * into a RouteException and routed through.
     * Message, string form and stack trace are those of the encapsulated exception.
     * This routing through is usually done in the Exec method of a Command.
     */
    public static class RouteException extends RuntimeException
    {
        private Exception exc;
        public RouteException(Exception e)
        {
            exc = e;
        }
        public String getMessage()
        {
            return exc.getMessage();
        }
        public String toString()
        {
            return exc.toString();
        }
        public void printStackTrace()
        {
            // Prints the wrapped exception's trace, so the output shows where that exception was
            // created, not where it was routed.
            exc.printStackTrace();
        }
    }

    /**
     * Shift the args array.
     * @param n the number of arguments to be shifted (default 1)
     * @return new args array
     */
    public static String[] shiftArgs(String[] src, int n)
    {
        // n must be between 0 and src.length, or the array size is negative. A new array is
        // returned and src is left unchanged, e.g. {"a","b","c"} with n=1 gives {"b","c"}.
        String[] dst = new String[src.length - n];
        for (int i=n; i<src.length; i++) dst[i-n]=src[i];
        return dst;
    }
    /**
     * Shift the args array.
     * @return new args array
     */
    public static String[] shiftArgs(String[] src)
    {
        return shiftArgs(src, 1);
    }

    /**
     * Names of the commands currently running on this thread, outermost first. Interpreter.Exec
     * pushes before a command runs and pops afterwards, so Error and Warning can show the nesting
     * path.
     */
    private static ThreadLocal stack = new ThreadLocal();
    private static Stack getStack()
    {
        Stack s = (Stack) stack.get();
        if (s == null)
        {
            // Each thread gets its own stack the first time it asks, so concurrent interpreters
            // never mix their prefixes.
            stack.set(s=new Stack());
        }
        return s;
    }
    /**
     * Error handler for errors in commands. This adds the name of the command to the error.
     */
    public static int Error(String txt)
    {
        Stack s = getStack();
        String cmds = "Error: ";
        // Builds the prefix from the outermost command inward, e.g. "Error: tst: my: test: "
        // followed by the text.
        for (int i=0; i<s.size(); i++) cmds += s.elementAt(i)+": ";
        System.err.println(cmds+txt);
        return ERR;
    }
    /**
     * Warning handler for warnings in commands. This adds the name of the command to the error.
     */
    public static void Warning(String txt)
    {
        Stack s = getStack();
        String cmds = "Warning: ";
        for (int i=0; i<s.size(); i++) cmds += s.elementAt(i)+": ";
        System.err.println(cmds+txt);
    }

    /**
     * BufferedReader for command streams which knows whether it is interactive.
     */
    public static class CmdReader extends BufferedReader
    {
        /**
         * True if the reader is interactive, normally when it is created from an input stream
         * and that input stream is System.in. Interactive readers get a prompt for more commands.
         */
        boolean interactive;
        public boolean getInteractive()
        {
            return interactive;
        }
        /**
         * Constructs a CmdReader.
        */

        public CmdReader(Reader r, boolean interactive)
        {
            super(r);
            this.interactive = interactive;
        }
        public CmdReader(Reader r)
        {
            this(r,false);
        }
        public CmdReader(InputStream s)
        {
            // Interactive only when the stream is System.in itself; any other stream, including a
            // wrapper around System.in, gets no prompts.
            this(new InputStreamReader(s),(s == System.in));
        }

    }

    /**
     * The parser parses a command line to a list of arguments.
     * A command line consists of a argument list separated by white spaces.
     * Each word in the list is a argument. Arguments are case sensitive.
     * White spaces are seen as part of an argument if
     * an argument is masked with quotes. The quotes itself have to be masked if they
     * are part of the argument. Arguments itself which begins with a ";" have to be
     * masked to prevent interpretation as end of command (means end of this argument list).
     * A '#'-character not enclosed in a quote blocks all following characters in this
     * line from beeing a argument.
     * The end of a command (argument list) is marked with ';'. Several commands in one stream
     * has to separated with ';'. The final ';' in a stream will be ignored.
     * Several commands in one line are allowed, separated by ';'.
     * A empty string ("") is a valid argument.
     * <pre>
     * E.g.
     * command line                       arguments parsed
     * ---------------------------------------------------
     * plus one two three;                plus,one,two,three
     * plus "this item";                  plus,this item
     * plus \;                            plus,;
     * plus "\"Hello, is it me";          plus,"Hello, is it me
     * plus #one two three                plus
     * etc.
     * </pre>
     */
    public static class Parser
    {
        public String s;
        public int pos;

        public Parser(String s)
        {
            this.s=s;
            reset();
        }
        public Parser()
        {
            // s is still null here, so the parser holds no line until reset(String) is called.
            reset(s);
        }

        /**
         * Reset parser to begin of a new stream.
         */
        public boolean reset(String s)
        {
            this.s=s;
            return reset();
        }
        /**
         * Reset parser to begin of a new stream.
         */
        public boolean reset()
        {
            pos=0;
            // readLine returns null at end of stream. The false result is what ends the loop in
            // Interpreter.Interpret.
            return s != null;
        }

        public void next()
        {
            pos++;
        }

        public char cur()
        {
            // Throws when pos is at or past the end, so end() must be checked first.
            return s.charAt(pos);
        }

        /**
         * End of current command line.
         */
        public boolean end()
        {
            return pos>=s.length();
        }

        /**
         * Parse a command line to a argument list.
         * May be called repeatedly with the same parser object to get the
         * next argument list. The end of the current stream is marked
         * by a non defined command (means a null reference).
         * After end() returns true this method should not be called.
         * For more detailed information look at the description of
         * the Parser class.
         * @return argument list or null for end of command.
         */
        public String[] parse()
        {
            Vector args = new Vector();
            StringBuffer arg = new StringBuffer();
            // valid marks an open argument even when it is empty, which is how "" becomes an empty
            // argument.
            boolean valid=false;      // any characters arrived?
            boolean mask=false;       // next characters should be included into argument
            boolean quote=false;      // characters should be included in argument

            char c;
            // Stops at end of line or at a ';' that is neither masked nor quoted. State starts
            // fresh on every call, so an unclosed quote or a trailing backslash never carries into
            // the next line.
            while (!end() && ((c=cur())!=';' || mask || quote))
            {
                // Advances before handling c, so pos already points past it, including when '#'
                // jumps to the end.
                next();
                switch (c)
                {
                case '\\':
                    if (mask)
                    {
                        arg.append(c);
                        valid=true;
                        mask=false;
                    }
                    else
                    {
                        // A backslash masks exactly one following character of any kind. "\\"
                        // yields one backslash, and "\a" yields "a".
                        mask=true;
                    }
                    break;
                case '"':
                    if (mask)
                    {
                        arg.append(c);
                        valid=true;
                        mask=false;
                    }
                    else
                    {
                        // The quote characters themselves are never stored. Text on both sides
                        // joins into one argument: ab"c d"e gives "abc de".
                        quote=!quote;
                        if (quote) valid=true;
                        valid=true;
                        mask=false;
                    }
                    break;
                // Only a plain space separates arguments; tabs stay inside the argument. Repeated
                // spaces add nothing because valid is already false.
                case ' ':
                    if (mask || quote)
                    {
                        arg.append(c);
                        valid=true;
                        mask=false;
                    }
                    else if (valid)
                    {
                        valid=false;
                        args.add(arg.toString());
                        arg.setLength(0);
                    }
                    break;
                case '#':
                    // '#' starts a comment only at the start of an argument and outside quotes or
                    // masks. In a#b it is kept as an ordinary character.
                    if (valid || mask || quote)
                    {
                        arg.append(c);
                        valid=true;
                        mask=false;
                    }
                    else
                    {
                        // Drops the rest of the line, including any commands after a later ';'.
                        pos=s.length(); // end parsing job
                    }
                    break;
                default:
                    arg.append(c);
                    valid=true;
                    mask=false;
                    break;
                }
            }
            // Consumes the terminating ';' so the next call starts with the following command.
            if (!end() && cur()==';') next();

            args.trimToSize();
            // The final argument is not followed by a space, so it is added here. This also covers
            // a quote still open at end of line.
            if (valid) args.add(arg.toString()); // this is the last arg!
            String[] sargs;
            if (args.size()>0)
            {
                sargs=new String [args.size()];
                for (int i=0; i<args.size(); i++)
                {
                    sargs[i]=(String)args.elementAt(i);
                }
            }
            else
            {
                // null means no arguments: an empty line, ";;", or a line that is only a comment.
                // Callers skip it.
                sargs=null;
            }
            return sargs;
        }

        // escape special chars in order to create valid parse strings
        public static void escape(StringBuffer b, String v)
        {
            // Output is meant to be placed between double quotes. Only backslash and '"' are
            // masked, so spaces, ';' and '#' stay literal only inside quotes. Example: a"b becomes
            // a\"b.
            int l = v.length();
            for (int i=0; i<l; i++)
            {
                char c = v.charAt(i);
                switch (c)
                {
                case '\\':
                case '"':
                    // No break: both cases add the backslash, then every character is appended
                    // below.
                    b.append('\\');
                }
                b.append(c);
            }
        }
    }

    /**
     * Interface for Commands.
     */
    public interface Command
    {
        /**
         * Get the name of the command.
         */
        public abstract String getName();
        /**
         * Get the syntax of the command.
         */
        public abstract String getSyntax();
        /**
         * Get the help text of the command.
         */
        public abstract String getHelp();
        /**
         * Execute the command.
         * @param cmdint the command interpreter which executes the command
         * @param args the arguments
         * @return OK if everything went fine, ERR if not or EXIT if the command interpreter
         *    should stop/quit.
         */
        public abstract int Exec(Interpreter cmdint, String[] args);
    }

    /**
     * Skeleton implementation of the Command interface.
     */
    public abstract static class SimpleCommand implements Command
    {
        /**
         * Constructor of the command.
         * @param name name of the command used in the command interpreter
         * @param syntax the syntax of the command (without the name)
         * @param help the help text of the command (typically at most one line)
         */
        public SimpleCommand(String name, String syntax, String help)
        {
            this.name = name;
            this.syntax = syntax;
            this.help = help;
        }

        /**
         * Return name of the command.
         */
        public String getName()
        {
            return name;
        }
        private String name;

        /**
         * Return syntax of the command.
         */
        public String getSyntax()
        {
            return syntax;
        }
        private String syntax;

        /**
         * Return help text of the command.
         */
        public String getHelp()
        {
            return help;
        }
        private String help;

        /**
         * Shortcut for raising a CmdException. This method never returns.
         */
        public static void Error(String txt)
        {
            // Interpreter.Exec catches the CmdException and reports it with the command path. Code
            // after a call to this method does not run.
            throw new CmdException(txt);
        }

        /**
         * Shortcut for a warning message. The name of the cmd followed is
         * added to the warning.
         */
        public static void Warning(String txt)
        {
            CmdInt.Warning(txt);
        }

        /**
         * Shortcut for checking the number of arguments. Raises a CmdException.
         */
        public static void TooManyArguments()
        {
            TooManyArguments(null);
        }
        public static void TooManyArguments(String txt)
        {
            Error("too many arguments" + (txt != null ? ": "+txt : ""));
        }
        public static void ArgumentMissing()
        {
            Error("argument(s) missing");
        }
        public static void ArgumentMissing(String arg)
        {
            Error("<"+arg+"> missing");
        }

        /**
         * Check number of arguments. Raises a CmdException.
         * @param args argument from the Exec function
         * @param min minimun number of arguments (excluding command itself)
         * @param max maximum number of arguments (excluding command itself)
         */
        public static void CheckNumberOfArguments(String[] args, int min, int max)
        {
            // The bounds are compared with args.length as passed. An array taken straight from
            // Exec still holds the command name at index 0, and it is counted.
            if (args.length < min) ArgumentMissing();
            if (args.length > max) TooManyArguments();
        }
        public static void CheckNumberOfArguments(String[] args, int min, int max, String txt)
        {
            if (args.length < min) ArgumentMissing(txt);
            // Only the missing-argument message uses txt.
            if (args.length > max) TooManyArguments();
        }

        /**
         * Check number of arguments. Raises a CmdException.
         * @param args argument from the Exec function
         * @param expected number of arguments (excluding command itself)
         */
        public static void CheckNumberOfArguments(String[] args, int expected)
        {
            CheckNumberOfArguments(args, expected, expected);
        }
        public static void CheckNumberOfArguments(String[] args, int expected, String txt)
        {
            CheckNumberOfArguments(args, expected, expected, txt);
        }

        /**
         * Route through an Exception. If the exception is really an instance of CmdException
         * the exception will be routed directly. Otherwise it will be encapsulated
         * in a RouteException.
         * This method never returns.
         * @see RouteException
         */
        public static void Route(Exception e)
        {
            // A CmdException is rethrown unchanged so only its message is reported. Anything else
            // is wrapped so it can pass as a RuntimeException, and the wrapper's toString is that
            // of the original.
            if (e instanceof CmdException)
                throw (CmdException)e;
            throw new RouteException(e);
        }
    }

    /**
     * CommandInterpreter which knows the EXIT return value and the Interpreter.QuitCmd.
     * Further quit commands might be added easily by subclassing this QuitCmd class.
     */
    public abstract static class Interpreter extends SimpleCommand
    {
        /**
         * Per-instance and per-thread. Each nested interpreter remembers, for each thread, the
         * reader it was started with.
         */
        private ThreadLocal input = new ThreadLocal();

        /**
         * Get the input from the current command interpreter. Usually the CmdReader
         * from the Interpreter where command is running. Within a thread the input
         * is safed for the interpreter. The actual input is returned.
         */
        public CmdReader getInput()
        {
            return (CmdReader) input.get();
        }

        /**
         * Order matters: getCommand returns the first entry whose name starts with the typed text.
         */
        protected Vector cmds = new Vector();

        /**
         * Constructor of the interpreter.
         * The 'help' command is always available in the interpreter.
         * @param name Name of the command interpreter (is executable command
         *    name as well)
         * @param help Description of the command interpreter (typically for
         *    help of the surrounding interpreter)
         * @param cmds An array of all commands this command interpreter will
         *    know.
         */
        public Interpreter(String name, String help, Command[] cmds)
        {
            this(name, "[<subcmd>]", help, cmds);
        }
        /**
         * Constructor of the interpreter.
         * The 'help' command is always available in the interpreter.
         * @param name Name of the command interpreter (is executable command
         *    name as well)
         * @param syntax Syntax for the interpreter (typically one line)
         * @param help Description of the command interpreter (typically for
         *    help of the surrounding interpreter)
         * @param cmds An array of all commands this command interpreter will
         *    know.
         */
        public Interpreter(String name, String syntax, String help, Command[] cmds)
        {
            super(name, syntax, help);
            if (cmds != null)
            {
                for (int i=0; i<cmds.length; i++)
                    this.cmds.addElement(cmds[i]);
            }
            else
            {
                // With no commands, only the shared help command can be reached.
                System.out.println("no commands given");
            }
        }
        /**
         * Execute a given command in this interpreter.
         */
        public int Exec(Interpreter cmdint, String[] args)
        {
            // When run as a subcommand, this records the caller's reader. "my test a" runs "test
            // a" once in this interpreter. A bare "my" reads further commands from the caller's
            // stream until quit or end of stream.
            input.set(cmdint.getInput());
            if (args.length > 1)
                return Exec(shiftArgs(args,1));
            else
                return Interpret(cmdint.getInput());
        }

        /**
         * Execute a set of arguments as a command
         * in this interpreter.
         * Used for scripts processing.
         */
        public int Exec(String[] args)
        {
            // Stays OK when args is empty.
            int i=0;
            Stack s = getStack();
            if (args.length > 0)
            {
                Command cmd = getCommand(args[0]);
                if (cmd == null)
                {
                    // Pushed even for an unknown name so the error shows what was typed. Every
                    // push must be matched by the pop below.
                    s.push(args[0]);
                    i=CmdInt.Error("command not found");
                }
                else
                {
                    // The typed prefix is replaced by the full name, so both the error path and
                    // the command see the real name.
                    args[0]=cmd.getName();
                    s.push(args[0]);
                    try
                    {
                        // "cmd ?" prints syntax and help instead of running. Interpreters are
                        // excluded so "sub ?" reaches the sub-interpreter, where "?" resolves to
                        // help.
                        if (!(cmd instanceof Interpreter) && args.length == 2 && args[1].equals("?"))
                        {
                            System.out.println(cmd.getName()+" "+cmd.getSyntax()+": "+cmd.getHelp());
                        }
                        else
                        {
                            i=cmd.Exec(this, args);
                        }
                    }
                    catch (CmdException e)
                    {
                        i=CmdInt.Error(e.getMessage());
                    }
                    catch (Exception e)
                    {
                        String str = e.toString();
                        i=CmdInt.Error(str);
                        // The stack trace is printed only when the text does not mention
                        // CmdException, so command errors stay one-line messages.
                        if (str.indexOf("CmdException") < 0)
                        {
                            e.printStackTrace();
                        }
                    }
                }
                s.pop();
            }
            return i;
        }

        /**
         * Interpret a stream.
         */
        public int Interpret()
        {
            return Interpret(new CmdReader(System.in));
        }

        /**
         * Interpret a given stream of cmds. Any subexception
         * will be catched and an error will be ended.
         * @param stdin command stream. This is handled like System.in
         * @return OK, or ERR if reading the stream fails
         */
        public int Interpret(CmdReader stdin)
        {
            String[] args;
            Parser p = new Parser();
            // Lets commands started from this loop find the stream through getInput.
            input.set(stdin);
            try
            {
                if (stdin.getInteractive())
                {
                    System.out.print(getName()+"> ");
                    System.out.flush();
                }
                // Each line is parsed on its own; quotes and masks cannot span lines.
                while(p.reset(stdin.readLine()))
                {
                    while (!p.end())
                    {
                        if ((args=p.parse()) != null)
                        {
                            int i=Exec(args);
                            // Quit leaves only this level and reports success to the
                            // caller, and any commands left on the same line are dropped. ERR does
                            // not stop the loop.
                            if (i == EXIT) return OK;
                        }
                    }
                    if (stdin.getInteractive())
                    {
                        System.out.print(getName()+"> ");
                        System.out.flush();
                    }
                }
                return OK; // end of cmd stream
            }
            catch (IOException e)
            {
                // Returned only when reading the stream fails.
                return ERR;
            }
        }

        /**
         * Add a command to the interpreter.
         */
        public void addCommand(Command cmd)
        {
            // Replaces an entry with exactly the same name. The new command goes to the end of the
            // list, which affects prefix matching.
            removeCommand(cmd.getName());
            cmds.addElement(cmd);
        }
        /**
         * Remove a command from the interpreter.
         */
        public void removeCommand(Command cmd)
        {
            // Vector.removeElement compares with equals(), which is identity unless the command
            // class overrides it.
            cmds.removeElement(cmd);
        }
        /**
         * Remove a command from the interpreter (by its name).
         */
        public void removeCommand(String name)
        {
            for (int i=0; i<cmds.size(); i++)
            {
                if (((Command) cmds.elementAt(i)).getName().equals(name))
                {
                    cmds.removeElementAt(i);
                    // Only the first entry with this exact name is removed.
                    return;
                }
            }
        }
        /**
         * Get all commands (an array is returned)
         */
        public Command[] getCommands()
        {
            // A new array each call; changing it leaves the registered commands untouched.
            Command[] cmds = new Command[this.cmds.size()];
            for (int i=0; i<this.cmds.size(); i++)
            {
                cmds[i]=(Command)this.cmds.elementAt(i);
            }
            return cmds;
        }
        /**
         * Get command by name. Sub commands are not found.
         */
        public Command getCommand(String name)
        {
            for (int i=0; i<cmds.size(); i++)
            {
                if (match((Command)cmds.elementAt(i), name))
                {
                    return (Command)cmds.elementAt(i);
                }
            }
            // "?" always resolves to help, even when a registered command matches nothing.
            if (match(helpcmd,name) || name.equals("?")) return helpcmd;
            return null;
        }
        /**
         * Checks if commands matches with its real name or the given string.
         * This simple implementation tests for substring at the begin of the
         * real name. You might overwrite this method to get your special
         * matching algorithm.
         */
        protected boolean match(Command cmd, String name)
        {
            // Prefix match: "te" matches "test", and "" matches every name, so the first
            // registered command wins. Text longer than the name never matches.
            return (cmd.getName().regionMatches(0, name, 0,name.length()));
        }

        /**
         * Skeleton implementation of a SimpleCommand. Any commands of a command interpreter
         *(except sub command interpreters) may be derived from SimpleCommand.
         */
        public abstract static class SimpleCommand extends CmdInt.SimpleCommand
        {
            /**
             * Constructor of the command.
             */
            public SimpleCommand(String name, String syntax, String help)
            {
                super(name, syntax, help);
            }
        }

        /**
         * Dummy command which just exits the command interpreter.
         */
        public static class QuitCmd extends SimpleCommand
        {
            public QuitCmd()
            {
                super("quit","","quit current command level");
            }
            public QuitCmd(String name)
            {
                super(name,"","quit current command level");
            }
            public QuitCmd(String name, String help)
            {
                super(name,"",help);
            }
            public int Exec(Interpreter cmdint, String[] args)
            {
                return EXIT;
            }
        }

        /**
         * Prints the list of commands or the help text of a given command.
         */
        public static class HelpCmd extends SimpleCommand
        {
            public HelpCmd()
            {
                super("help","help [<cmd>]", "print help text");
            }
            public int Exec(Interpreter cmdint, String[] args)
            {
                Command cmd=null;
                int i=1;
                // Walks down nested interpreters: "help my test" finds the interpreter my, then
                // looks up test inside it. The walk stops at the first unknown name or
                // non-interpreter.
                while (args.length > i)
                {
                    cmd=cmdint.getCommand(args[i]);
                    if (cmd == null)
                    {
                        break;
                    }
                    else if (cmd instanceof Interpreter)
                    {
                        cmdint=(Interpreter) cmd;
                    }
                    else
                    {
                        break;
                    }
                    i++;
                }
                if (cmd == null)
                {
                    // A list is printed only for a bare "help". "help my" ends with cmd set to
                    // that interpreter and prints its single help line below.
                    if (args.length == 1)
                    {
                        Command[] cmds=cmdint.getCommands();
                        if (cmds != null)
                        {
                            // The widest name and syntax set the column widths so the help texts
                            // line up.
                            int ns=0,ss=0; // name length and syntax length
                            System.out.println("List of commands");
                            for (i=0; cmds.length>i; i++)
                            {
                                int l=cmds[i].getName().length();
                                if (l > ns) ns=l;
                                l=cmds[i].getSyntax().length();
                                if (l > ss) ss=l;
                            }
                            for (i=0; cmds.length>i; i++)
                            {
                                System.out.println(format(ns, cmds[i].getName())+" "+format(ss, cmds[i].getSyntax())+" "+cmds[i].getHelp());
                            }
                        }
                        else
                        {
                            System.out.println("no commands available");
                        }
                    }
                    else
                    {
                        System.out.println("command not found");
                    }
                }
                else
                {
                    System.out.println(cmd.getName()+" "+cmd.getSyntax()+" : "+cmd.getHelp());
                }
                return OK;
            }
            private String format(int len, String s)
            {
                int l=s.length();
                String sp="                                                                                                                     ";
                // len - s.length() must be between 0 and the length of sp, or substring throws.
                return s + sp.substring(0,len-l);
            }
        }
    }

    /**
     * A command interpreter environemnt which uses its name
     * as basic command. This is typically used to connect
     * a command interpreter as a sub interpreter.
     */
    public abstract static class SubCommand extends Interpreter
    {
        /**
         * Constructor of sub command interpreter. The name of the interpreter is
         * the name of the command.
         * @param name Name of the command interpreter (is executable command
         *    name as well)
         * @param syntax Syntax for the interpreter
         * @param help Description of the command interpreter (typically for
         *    help of the surrounding interpreter)
         * @param cmds An array of all commands this command interpreter will
         *    know.
         */
        public SubCommand(String name, String syntax, String help, Command[] cmds)
        {
            super(name, syntax, help, cmds);
        }

        public int Exec(Interpreter cmdint, String[] args)
        {
            // At least one subcommand is required, so this never enters a reading loop. Error
            // throws, so super.Exec is not reached without one.
            if (args.length <= 1) Error("sub command missing");
            return super.Exec(cmdint, args);
        }
    }


    /**
     * Exception routed to CmdInt.Interpreter.Exec.
     * Raise this exception to get the result ERR from the
     * command interpeter.
     * You may either raise a CmdException directly or
     * use SimpleCommand.Error to create a CmdException.
     * When an ordinary exception is throws, it gets catched
     * by the interpreter and is displayed.
     * So using CmdException is the prefered way.
     * @see SimpleCommand#Error
     */
    public static class CmdException extends RuntimeException
    {
        public CmdException(String txt)
        {
            super(txt);
        }
    }
}
