package com.galnelor.fnc.manager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Disk cache of serialized objects: one file per key in a directory.
 */
public class ACacheManager {

    private final File mDir;

    private ACacheManager(File dir) {
        mDir = dir;
    }

    public static ACacheManager get(File dir) {
        return new ACacheManager(dir);
    }

    public void put(String key, Serializable value) {
        if (!mDir.exists() && !mDir.mkdirs()) {
            return;
        }
        File file = file(key);
        File tmp = new File(mDir, file.getName() + ".tmp");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(tmp))) {
            out.writeObject(value);
        } catch (Exception e) {
            tmp.delete();
            return;
        }
        tmp.renameTo(file);
    }

    /** The object stored under key, or null when there is none or it cannot be read. */
    public Object getAsObject(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            file.delete();
            return null;
        }
    }

    private File file(String key) {
        return new File(mDir, String.valueOf(key.hashCode()));
    }
}
