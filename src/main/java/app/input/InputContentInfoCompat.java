/*
 * Gives one interface over keyboard-committed content data whether or not the platform
 * InputContentInfo class exists. The first constructor picks an implementation by API level. The
 * second wraps one the caller already has, as the input connection does with a platform object.
 * The platform-backed implementation passes each call to InputContentInfo, while the legacy one
 * only stores the three values it was given.
 */
package app.input;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoCompat {
    public final InputContentInfoImpl impl;

    public InputContentInfoCompat(Uri contentUri, ClipDescription description, Uri linkUri) {
        // N_MR1 is API 25, the level that added InputContentInfo, so older devices get the plain
        // value holder.
        impl = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1
                ? new InputContentInfoApi25(contentUri, description, linkUri)
                : new InputContentInfoLegacy(contentUri, description, linkUri);
    }

    public InputContentInfoCompat(InputContentInfoImpl impl) {
        this.impl = impl;
    }

    public interface InputContentInfoImpl {
        ClipDescription getDescription();

        Object getInputContentInfo();

        Uri getContentUri();

        void requestPermission();

        Uri getLinkUri();
    }

    public static final class InputContentInfoApi25 implements InputContentInfoImpl {
        public final InputContentInfo info;

        public InputContentInfoApi25(Uri uri, ClipDescription description, Uri linkUri) {
            info = new InputContentInfo(uri, description, linkUri);
        }

        /**
         * Takes an Object so callers need not refer to the platform class; anything that is not an
         * InputContentInfo throws ClassCastException here.
         */
        public InputContentInfoApi25(Object inputContentInfo) {
            info = (InputContentInfo) inputContentInfo;
        }

        @Override
        public ClipDescription getDescription() {
            return info.getDescription();
        }

        @Override
        public Object getInputContentInfo() {
            return info;
        }

        @Override
        public Uri getContentUri() {
            return info.getContentUri();
        }

        @Override
        public void requestPermission() {
            info.requestPermission();
        }

        @Override
        public Uri getLinkUri() {
            return info.getLinkUri();
        }
    }

    public static final class InputContentInfoLegacy implements InputContentInfoImpl {
        public final Uri contentUri;
        public final ClipDescription description;
        public final Uri linkUri;

        public InputContentInfoLegacy(Uri uri, ClipDescription description, Uri linkUri) {
            contentUri = uri;
            this.description = description;
            this.linkUri = linkUri;
        }

        /**
         * There is no platform object below API 25, so callers must treat null as absent.
         */
        @Override
        public Object getInputContentInfo() {
            return null;
        }

        @Override
        public ClipDescription getDescription() {
            return description;
        }

        @Override
        public Uri getContentUri() {
            return contentUri;
        }

        @Override
        public void requestPermission() { }

        @Override
        public Uri getLinkUri() {
            return linkUri;
        }
    }
}
