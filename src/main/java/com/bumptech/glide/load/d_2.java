/*
 * Asks a list of ImageHeaderParser objects, in list order, about one image source, and returns the
 * first answer that is not the "no answer" value: -1 for a, ImageType.UNKNOWN for b and c. The
 * stream versions set a mark once and reset to it after each parser, so every parser starts
 * reading at the same byte. A stream without mark support is first replaced by a v_2 built over it
 * with the same bufferPool. The ByteBuffer version has no mark and instead passes the buffer to
 * a_2.c after each parser.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import i3.a_2;
import q2.b_2;
import w2.v_2;

public final class d_2 {
    /**
     * Returns the first result other than -1 from a parser's d call. With parsers answering -1 and
     * then 90, the loop breaks at the second one and returns 90. A null stream, an empty list, or
     * every parser answering -1 all give -1.
     */
    public static int a(List<ImageHeaderParser> list, InputStream inputStream, b_2 bufferPool) throws IOException {
        int result = -1;
        if (inputStream == null) {
            return -1;
        }
        if (!inputStream.markSupported()) {
            inputStream = new v_2(inputStream, bufferPool);
        }
        // 5242880 is 5 × 1024 × 1024 bytes. Under the InputStream contract, reset may throw if a
        // parser reads further than this past the mark.
        inputStream.mark(5242880);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            try {
                int orientation = imageHeaderParser.d(inputStream, bufferPool);
                if (orientation != -1) {
                    result = orientation;
                    break;
                }
            } finally {
                // Runs on success, on break and on exception, so the next parser and the caller
                // see the stream at the mark. An exception from a parser still propagates and ends
                // the loop.
                inputStream.reset();
            }
        }
        return result;
    }

    /**
     * Same scheme as a, but it returns from inside the try. The finally block still resets the
     * stream before the type reaches the caller.
     */
    public static ImageType b(List<ImageHeaderParser> list, InputStream inputStream, b_2 bufferPool) throws IOException {
        if (inputStream == null) {
            return ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new v_2(inputStream, bufferPool);
        }
        inputStream.mark(5242880);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            try {
                ImageType type = imageHeaderParser.c(inputStream);
                if (type != ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                inputStream.reset();
            }
        }
        return ImageType.UNKNOWN;
    }

    /**
     * Unlike the stream methods, a null buffer or an empty list gives ImageType.UNKNOWN without
     * any a_2.c call.
     */
    public static ImageType c(List<ImageHeaderParser> list, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageType.UNKNOWN;
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            try {
                ImageType type = imageHeaderParser.a(byteBuffer);
                if (type != ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                // Called after every parser, including when one returns a type or throws.
                a_2.c(byteBuffer);
            }
        }
        return ImageType.UNKNOWN;
    }
}
