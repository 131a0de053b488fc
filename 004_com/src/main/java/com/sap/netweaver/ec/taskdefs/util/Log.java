/*
 * Formats log lines with a level tag and an indent of two spaces per level. Each line goes to the
 * Ant task on top of a static stack, or to standard output when the stack is empty. The indent and
 * the task stack are static and shared by all callers, so pushTask with popTask, and
 * increaseIndent with decreaseIndent, need to be called in matching pairs.
 */
package com.sap.netweaver.ec.taskdefs.util;

import java.util.Stack;

import org.apache.tools.ant.Project;
import org.apache.tools.ant.Task;

public class Log {

    private static int indent = 0;

    private static Stack tasks = new Stack();

    private Log() {
    }

    public static void info(String msg) {
        // The message is trimmed, so its own leading spaces do not add to the indent.
        String m = "INFO " + indent() + msg.trim(); //$NON-NLS-1$
        if (tasks.isEmpty()) {
            System.out.println(m);
        } else {
            ((Task) tasks.peek()).log(m, Project.MSG_INFO);
        }
    }

    public static void warn(String msg) {
        String m = "WARN " + indent() + msg.trim(); //$NON-NLS-1$
        if (tasks.isEmpty()) {
            System.out.println(m);
        } else {
            ((Task) tasks.peek()).log(m, Project.MSG_WARN);
        }
    }

    public static void error(String msg) {
        String m = "ERR  " + indent() + msg.trim(); //$NON-NLS-1$
        if (tasks.isEmpty()) {
            System.out.println(m);
        } else {
            ((Task) tasks.peek()).log(m, Project.MSG_ERR);
        }
    }

    public static void increaseIndent() {
        indent++;
    }

    public static void decreaseIndent() {
        // Never goes below zero, so an extra decrease is ignored.
        if (indent > 0) {
            indent--;
        }
    }

    private static String indent() {
        StringBuffer buf = new StringBuffer(indent * 2);
        for (int i = 0; i < indent * 2; i++) {
            buf.append(' ');
        }
        return buf.toString();
    }

    public static void pushTask(Task task) {
        if (task == null) {
            throw new NullPointerException();
        }
        tasks.push(task);
    }

    public static Task popTask() {
        // Returns null on an empty stack instead of throwing.
        return tasks.isEmpty() ? null : (Task) tasks.pop();
    }
}
