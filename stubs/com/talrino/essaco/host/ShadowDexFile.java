package com.talrino.essaco.host;

import dalvik.system.DexFile;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.TreeSet;

/**
 * Stand-in for the Android runtime's dex listing, which Robolectric does not have. Sugar ORM 1.3
 * finds its tables by listing the app's dex (DexFile.entries); here the listing is read from the
 * class path instead: every class under com/talrino/essaco, each name once.
 */
@Implements(value = DexFile.class, isInAndroidSdk = false)
public class ShadowDexFile {
    private static final String ROOT = "com/talrino/essaco";

    @Implementation
    protected Enumeration<String> entries() throws Exception {
        TreeSet<String> names = new TreeSet<>();
        for (URL url : Collections.list(ShadowDexFile.class.getClassLoader().getResources(ROOT))) {
            if (url.getProtocol().equals("file")) {
                collect(new File(url.toURI()), ROOT.replace('/', '.'), names);
            }
        }
        return Collections.enumeration(names);
    }

    private static void collect(File dir, String pkg, TreeSet<String> names) {
        for (File f : dir.listFiles()) {
            if (f.isDirectory()) {
                collect(f, pkg + "." + f.getName(), names);
            } else if (f.getName().endsWith(".class")) {
                names.add(pkg + "." + f.getName().substring(0, f.getName().length() - 6));
            }
        }
    }
}
