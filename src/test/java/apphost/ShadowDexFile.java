/*
 * Replaces DexFile under Robolectric so that listing a dex's entries yields the class names of the
 * route package found on the test class path. Construction and close do nothing, and loading a
 * further dex always fails. entries ignores which file the instance was built for, so every
 * instance returns the same names.
 */
package apphost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

/**
 * The host's stand-in for the installed APK's dex files: ARouter finds the generated route classes
 * (com.alibaba.android.arouter.routes.*) by listing the dex entries of the app's source paths. Under Robolectric
 * the app's classes sit on the class path, so the entries are the classes found there.
 */
@Implements(className = "dalvik.system.DexFile", isInAndroidSdk = false)
public class ShadowDexFile {

    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected static Object loadDex(String sourcePathName, String outputPathName, int flags) throws IOException {
        throw new IOException("no secondary dex files here");
    }

    @Implementation
    protected Enumeration<String> entries() {
        List<String> names = new ArrayList<>();
        try {
            // Each class path root that holds the package gives one URL. Only directory (file:)
            // URLs are read, so a package inside a jar adds no names.
            Enumeration<URL> dirs = ShadowDexFile.class.getClassLoader().getResources(ROUTES);
            while (dirs.hasMoreElements()) {
                URL dir = dirs.nextElement();
                if ("file".equals(dir.getProtocol())) {
                    String[] files = new File(dir.toURI()).list();
                    for (String file : files == null ? new String[0] : files) {
                        if (file.endsWith(".class")) {
                            // Turns "X.class" into "com.alibaba.android.arouter.routes.X"; the 6
                            // characters cut are ".class". Nested-class files also pass the suffix
                            // check and are listed.
                            names.add(ROUTES.replace('/', '.') + "." + file.substring(0, file.length() - 6));
                        }
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return Collections.enumeration(names);
    }

    @Implementation
    protected void close() {
    }
}
