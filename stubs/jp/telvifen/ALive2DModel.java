// Plain stand-in for a class of the character engine's SDK (not available here), written
// from this app's calls to it.
package jp.telvifen;

import java.util.HashMap;

/**
 * Plain stand-in for the character engine SDK's ALive2DModel class. It keeps parameter values
 * and part opacities; it draws nothing.
 */
public abstract class ALive2DModel {
    // Parameter values by id; an id unknown to the model is created when first set.
    private final HashMap<String, Float> params = new HashMap<String, Float>();
    // Copy made by saveParam, restored by loadParam.
    private HashMap<String, Float> savedParams = null;
    // Part opacities (0..1) by part id.
    private final HashMap<String, Float> partsOpacity = new HashMap<String, Float>();

    public void setParamFloat(String id, float v) {
        params.put(id, v);
    }

    /** Adds v * weight to the parameter (0 if it did not exist yet). */
    public void addToParamFloat(String id, float v, float weight) {
        params.put(id, getParamFloat(id) + v * weight);
    }

    /** Returns the parameter's value, or 0 for an id the model does not have. */
    public float getParamFloat(String id) {
        Float v = params.get(id);
        return (v == null) ? 0f : v;
    }

    /**
     * Restores the values kept by the last saveParam. Parameters created after it keep their
     * values; before any saveParam this does nothing.
     */
    public void loadParam() {
        if (savedParams != null) {
            params.putAll(savedParams);
        }
    }

    /** Keeps a copy of all parameter values. */
    public void saveParam() {
        savedParams = new HashMap<String, Float>(params);
    }

    /**
     * Part i is shown when its VISIBLE parameter visibleParamIds[i] is >= 0.5: its opacity moves
     * toward 1 by deltaTimeSec / fadeSec, and the other parts' toward 0. A part seen for the
     * first time starts at its target.
     */
    public void setupPartsOpacityGroup_alphaImpl(String[] visibleParamIds, String[] partIds,
                                                 float deltaTimeSec, float fadeSec) {
        float step = (fadeSec > 0) ? deltaTimeSec / fadeSec : 1f;
        for (int i = 0; i < partIds.length; i++) {
            float target = (getParamFloat(visibleParamIds[i]) >= 0.5f) ? 1f : 0f;
            Float cur = partsOpacity.get(partIds[i]);
            float v;
            if (cur == null) {
                v = target;
            } else if (cur < target) {
                v = Math.min(target, cur + step);
            } else {
                v = Math.max(target, cur - step);
            }
            partsOpacity.put(partIds[i], v);
        }
    }

    /** Nothing is pending in the stand-in: values are applied when set. */
    public void update() {
    }

    /** Renders nothing. */
    public void draw() {
    }
}
