package com.norlalia.talkin2.live2d;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens the app's assets for the Live2D code.
 */
public class FileManager {
    private final Context context;

    public FileManager(Context context) {
        this.context = context;
    }

    /** Opens the asset at path (e.g. "live2d_model/tomoko_mizugi.moc"); the caller closes it. */
    public InputStream open_resource(String path) throws IOException {
        return context.getAssets().open(path);
    }
}
