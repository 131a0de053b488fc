/*
 * Stand-in for the portal runtime's user-agent service (not served by any registry).
 * It parses the set patterns and user-agent strings itself.
 */
package com.torberel.portal.useragent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Gives the user-agent service.
 */
public final class UserAgentServiceBuilder {

    private static final IUserAgentService SERVICE = new Service();

    public static IUserAgentService getUserAgentService() {
        return SERVICE;
    }

    private UserAgentServiceBuilder() {
    }

    /** One (name, version, type) tuple of a pattern. */
    private static final class Tuple {
        final String name;
        final String op;
        final int[] version;
        final String type;

        Tuple(String name, String op, int[] version, String type) {
            this.name = name;
            this.op = op;
            this.version = version;
            this.type = type;
        }

        boolean matches(Agent agent) {
            if (!"*".equals(type) && !agent.tokens.contains(type.toLowerCase(Locale.ENGLISH))) {
                return false;
            }
            if ("*".equals(name)) {
                return true;
            }
            // a product counts when its name starts with the pattern's name ("Nokia" takes "Nokia6230")
            String prefix = name.toLowerCase(Locale.ENGLISH);
            for (Map.Entry<String, int[]> product : agent.products.entrySet()) {
                if (product.getKey().startsWith(prefix) && matchesVersion(product.getValue())) {
                    return true;
                }
            }
            return false;
        }

        private boolean matchesVersion(int[] v) {
            if (version == null) {
                return true;
            }
            int c = compare(v, version);
            if (">=".equals(op)) {
                return c >= 0;
            } else if ("<=".equals(op)) {
                return c <= 0;
            } else if (">".equals(op)) {
                return c > 0;
            } else if ("<".equals(op)) {
                return c < 0;
            }
            // "=" or no operator: the agent's version starts with the given components
            for (int i = 0; i < version.length; i++) {
                if (i >= v.length || v[i] != version[i]) {
                    return false;
                }
            }
            return true;
        }
    }

    private static final Pattern TUPLE = Pattern.compile("\\(([^,()]*),([^,()]*),([^,()]*)\\)");

    private static final Pattern VERSION = Pattern.compile("(>=|<=|>|<|=)?\\s*(\\d+(?:\\.\\d+)*)");

    static List<Tuple> parsePattern(String pattern) throws UserAgentPatternParserException {
        List<Tuple> tuples = new ArrayList<Tuple>();
        if (pattern == null) {
            return tuples;
        }
        Matcher m = TUPLE.matcher(pattern);
        int end = 0;
        while (m.find()) {
            if (pattern.substring(end, m.start()).trim().length() > 0) {
                throw new UserAgentPatternParserException("Unexpected text in pattern: " + pattern);
            }
            end = m.end();
            String name = m.group(1).trim();
            String ver = m.group(2).trim();
            String type = m.group(3).trim();
            if (name.length() == 0 || ver.length() == 0 || type.length() == 0) {
                throw new UserAgentPatternParserException("Empty field in pattern: " + pattern);
            }
            if ("*".equals(ver)) {
                tuples.add(new Tuple(name, null, null, type));
            } else {
                Matcher vm = VERSION.matcher(ver);
                if (!vm.matches()) {
                    throw new UserAgentPatternParserException("Bad version \"" + ver + "\" in pattern: " + pattern);
                }
                tuples.add(new Tuple(name, vm.group(1), parseVersion(vm.group(2)), type));
            }
        }
        if (pattern.substring(end).trim().length() > 0) {
            throw new UserAgentPatternParserException("Unexpected text in pattern: " + pattern);
        }
        return tuples;
    }

    static int[] parseVersion(String text) {
        String[] parts = text.split("\\.");
        int[] v = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            v[i] = Integer.parseInt(parts[i]);
        }
        return v;
    }

    static int compare(int[] a, int[] b) {
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? a[i] : 0;
            int y = i < b.length ? b[i] : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    /** A parsed user-agent string. */
    private static final class Agent implements IUserAgent {
        final String text;
        /** product name (lower case) to version, e.g. "msie" to {6, 0} */
        final Map<String, int[]> products = new LinkedHashMap<String, int[]>();
        /** every word of the string, lower case */
        final List<String> tokens = new ArrayList<String>();

        private static final Pattern SLASHED = Pattern.compile("([A-Za-z][\\w.\\-]*)/v?(\\d+(?:\\.\\d+)*)");
        private static final Pattern SPACED = Pattern.compile("([A-Za-z][\\w.\\- ]*?)\\s+v?(\\d+(?:\\.\\d+)*)");

        Agent(String text) {
            this.text = text == null ? "" : text;
            Matcher m = SLASHED.matcher(this.text);
            while (m.find()) {
                add(m.group(1), m.group(2));
            }
            // comments: "(compatible; MSIE 6.0; Windows NT 5.1)"
            Matcher c = Pattern.compile("\\(([^)]*)\\)").matcher(this.text);
            while (c.find()) {
                for (String part : c.group(1).split(";")) {
                    Matcher s = SPACED.matcher(part.trim());
                    if (s.matches()) {
                        add(s.group(1), s.group(2));
                    }
                }
            }
            // trailing "Opera 8.50" forms outside the comments
            Matcher o = SPACED.matcher("");
            for (String outside : this.text.replaceAll("\\([^)]*\\)", ";").split(";")) {
                String[] words = outside.trim().split("\\s+");
                for (int i = 0; i + 1 < words.length; i++) {
                    if (o.reset(words[i] + " " + words[i + 1]).matches()) {
                        add(words[i], words[i + 1].startsWith("v") ? words[i + 1].substring(1) : words[i + 1]);
                    }
                }
            }
            for (String word : this.text.split("[\\s;()/,]+")) {
                if (word.length() > 0) {
                    tokens.add(word.toLowerCase(Locale.ENGLISH));
                }
            }
        }

        private void add(String name, String version) {
            String key = name.trim().toLowerCase(Locale.ENGLISH);
            if (!products.containsKey(key)) {
                products.put(key, parseVersion(version));
            }
        }

        public String getUserAgentString() {
            return text;
        }
    }

    private static final class Set {
        final String name;
        final List<Tuple> include;
        final List<Tuple> exclude;

        Set(String name, List<Tuple> include, List<Tuple> exclude) {
            this.name = name;
            this.include = include;
            this.exclude = exclude;
        }

        boolean contains(Agent agent) {
            return any(include, agent) && !any(exclude, agent);
        }

        private static boolean any(List<Tuple> tuples, Agent agent) {
            for (Tuple t : tuples) {
                if (t.matches(agent)) {
                    return true;
                }
            }
            return false;
        }
    }

    private static final class Service implements IUserAgentService, IUserAgentFamily {
        private final Map<String, Set> sets = new LinkedHashMap<String, Set>();

        public IUserAgentService getNewInstance() {
            return new Service();
        }

        public synchronized void createUserAgentSet(String name, String includePattern, String excludePattern)
                throws UserAgentPatternParserException, UserAgentSetException {
            if (name == null || sets.containsKey(name)) {
                throw new UserAgentSetException("User agent set \"" + name + "\" already exists.");
            }
            sets.put(name, new Set(name, parsePattern(includePattern), parsePattern(excludePattern)));
        }

        public IUserAgentFamily getUserAgentFamily() {
            return this;
        }

        public IUserAgent getUserAgent(String userAgentString) {
            return new Agent(userAgentString);
        }

        public synchronized String findFirstUserAgentSetName(IUserAgent userAgent) {
            Agent agent = userAgent instanceof Agent ? (Agent) userAgent : new Agent(userAgent.getUserAgentString());
            for (Set set : sets.values()) {
                if (set.contains(agent)) {
                    return set.name;
                }
            }
            return null;
        }
    }
}
