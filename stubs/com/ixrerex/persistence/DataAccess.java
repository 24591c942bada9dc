// Stand-in for the ID-scanning SDK (com.ixrerex), which no registry serves: its model store; each model class is kept, serialized, in one file of the app's files folder.
package com.ixrerex.persistence;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class DataAccess {
    private DataAccess() {}

    private static File fileOf(Context context, Class<?> type) {
        return new File(context.getFilesDir(), "ixrerex_" + type.getName());
    }

    public static <T> T load(Context context, Class<T> type) {
        File file = fileOf(context, type);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return type.cast(in.readObject());
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> void update(Context context, Class<T> type, T value) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(fileOf(context, type)))) {
            out.writeObject((Serializable) value);
        } catch (Exception e) {
            throw new IllegalStateException("cannot store " + type.getSimpleName(), e);
        }
    }
}
