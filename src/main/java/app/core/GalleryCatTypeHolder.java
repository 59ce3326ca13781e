/*
 * getType() on an instance yields the full parameterised list type, because a subclass records its
 * generic superclass where erasure would drop it.
 */
package app.core;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import gallery.GalleryCat;

/**
 * Captures the generic type List<GalleryCat> for JSON conversion. The constructor ignores its
 * argument.
 */
public class GalleryCatTypeHolder extends TypeToken<List<GalleryCat>> {
    public GalleryCatTypeHolder(AppHelper apph) {
    }
}
