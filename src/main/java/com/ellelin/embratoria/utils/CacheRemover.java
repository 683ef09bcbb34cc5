/*
 * Deletes everything inside the app's cache directory, depth first, while leaving the directory
 * itself in place.
 */
package com.ellelin.embratoria.utils;

import android.content.Context;

import java.io.File;

/**
 * Empties the app's cache directory.
 */

public class CacheRemover {

    public void trimCache(Context context) {
        deleteContents(context.getCacheDir());
    }

    private void deleteContents(File dir) {
        File[] files = dir.listFiles();
        // listFiles returns null for a plain file, which ends the recursion at the leaves.
        if (files == null) return;
        for (File file : files) {
            deleteContents(file);
            // Children are removed first because a directory must be empty to delete, and the
            // result of delete is ignored.
            file.delete();
        }
    }
}
