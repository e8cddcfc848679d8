package com.opera.android.crashhandler;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.attribute.PosixFilePermission;
import java.util.EnumSet;
import java.util.Set;

/**
 * Stands in for the crash library's file utilities (SWIG). A JVM cannot change the process umask,
 * so setUmask only keeps the value; callChmod applies the nine permission bits of the mode.
 */
public class AndroidNativeUtils {
    static int sUmask;

    public static void setUmask(int mask) {
        sUmask = mask;
    }

    public static void callChmod(String path, int mode) {
        // PosixFilePermission lists owner, group, others, each read, write, execute: bits 0400 to 0001
        Set<PosixFilePermission> perms = EnumSet.noneOf(PosixFilePermission.class);
        for (int i = 0; i < 9; i++) {
            if ((mode & (0400 >> i)) != 0) perms.add(PosixFilePermission.values()[i]);
        }
        try {
            Files.setPosixFilePermissions(Paths.get(path), perms);
        } catch (IOException | UnsupportedOperationException e) {
            // like chmod(2), a failure is not reported
        }
    }
}
