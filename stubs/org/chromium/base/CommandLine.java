// Stand-in for Chromium's org.chromium.base.CommandLine (Chromium is not available here): the
// browser's switches, read from a command-line file. Short names are the ones the callers use.
package org.chromium.base;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommandLine {
    private static final Pattern TOKEN = Pattern.compile("\"([^\"]*)\"|'([^']*)'|(\\S+)");
    private static CommandLine instance;
    private final Map<String, String> switches = new HashMap<>();

    /** isInitialized */
    public static boolean b() {
        return instance != null;
    }

    /** An empty command line is made when none was read. */
    public static CommandLine getInstance() {
        // Chromium's getInstance asserts that a command line was initialized instead of making
        // one, so a read before d() returns an empty instance here.
        if (instance == null) instance = new CommandLine();
        return instance;
    }

    public static CommandLine c() {
        return getInstance();
    }

    /** initFromFile: program name first, then "--name" or "--name=value"; a missing file gives no switches. */
    public static void d(String path) {
        instance = new CommandLine();
        String text;
        try {
            text = new String(Files.readAllBytes(new File(path).toPath()));
        } catch (IOException e) {
            return;
        }
        Matcher m = TOKEN.matcher(text);
        for (boolean first = true; m.find(); first = false) {
            String arg = m.group(1) != null ? m.group(1) : m.group(2) != null ? m.group(2) : m.group(3);
            if (arg.equals("--")) break;
            if (first || !arg.startsWith("--")) continue;
            int eq = arg.indexOf('=');
            instance.b(eq < 0 ? arg.substring(2) : arg.substring(2, eq), eq < 0 ? "" : arg.substring(eq + 1));
        }
    }

    public boolean hasSwitch(String name) {
        return switches.containsKey(name);
    }

    public boolean a(String name) {
        return hasSwitch(name);
    }

    public String getSwitchValue(String name, String defaultValue) {
        String value = switches.get(name);
        return value == null || value.isEmpty() ? defaultValue : value;
    }

    /** appendSwitch */
    public void c(String name) {
        b(name, "");
    }

    /** appendSwitchWithValue */
    public void b(String name, String value) {
        switches.put(name, value);
    }
}
