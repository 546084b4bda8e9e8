// Plain stand-in for a class of the character engine's SDK (not available here), written
// from this app's calls to it.
package jp.telvifen.android;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

import jp.telvifen.ALive2DModel;
import jp.telvifen.util.UtFile;

/**
 * Plain stand-in for the character engine SDK's Live2DModelAndroid class.
 *
 * The stand-in model file is UTF-8 text: the first line is "# live2d stand-in model", every
 * other non-empty line is "PARAM_ID=default", e.g. "PARAM_ANGLE_X=0".
 */
public class Live2DModelAndroid extends ALive2DModel {
    static final String HEADER = "# live2d stand-in model";

    /** Reads a stand-in model; the caller closes the stream. Any other content throws. */
    public static Live2DModelAndroid loadModel(InputStream in) throws IOException {
        String[] lines = new String(UtFile.load(in), "UTF-8").split("\r?\n");
        if (!lines[0].equals(HEADER)) {
            throw new IOException("not a stand-in model");
        }

        Live2DModelAndroid model = new Live2DModelAndroid();
        for (int i = 1; i < lines.length; i++) {
            String line = lines[i];
            if (line.isEmpty()) {
                continue;
            }
            int eq = line.indexOf('=');
            if (eq <= 0) {
                throw new IOException("bad model line " + (i + 1) + ": " + line);
            }
            try {
                model.setParamFloat(line.substring(0, eq), Float.parseFloat(line.substring(eq + 1)));
            } catch (NumberFormatException e) {
                throw new IOException("bad model line " + (i + 1) + ": " + line);
            }
        }
        return model;
    }

    /** The stand-in draws nothing, so it keeps no textures. */
    public void setTexture(int slot, int textureNo) {
    }

    /** The stand-in draws nothing, so it needs no GL. */
    public void setGL(GL10 gl) {
    }
}
