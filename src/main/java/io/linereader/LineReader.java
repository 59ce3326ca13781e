package io.linereader;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * A simplified BufferedReader. It doesn't perform any charset decoding,
 * just finds line boundaries and does a single conversion on the line
 * substring we're interested in.
 */
public class LineReader implements Closeable {
    public final InputStream inputStream;
    public final Charset charset;
    public byte[] buffer;
    public int bufferPos;
    public int bufferEnd;

    /**
     * Only the one charset equal to CharsetConstants.charset is accepted: null throws
     * NullPointerException, any other throws IllegalArgumentException.
     */
    public LineReader(InputStream in, Charset charset) {
        if (charset == null) throw new NullPointerException();
        if (!charset.equals(CharsetConstants.charset)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }

        this.inputStream = in;
        this.charset = charset;

        this.buffer = new byte[8192];
    }

    /**
     * End of stream comes out as EOFException, never as a null line. On success bufferPos is reset
     * to 0 and bufferEnd is the byte count read.
     */
    public final void fillBuffer() throws IOException {
        int result = inputStream.read(buffer, 0, buffer.length);
        if (result == -1) {
            throw new EOFException();
        }
        bufferPos = 0;
        bufferEnd = result;
    }

    /**
     * Returns the next line for this reader's charset, without the
     * trailing end-of-line character(s).
     */
    public String readLine() throws IOException {
        // Locks on the stream so readLine and close never interleave. close nulls the buffer,
        // which the check below detects.
        synchronized (inputStream) {
            if (buffer == null) {
                throw new IOException("LineReader is closed");
            }

            // Read more data to fill the buffer if necessary.
            if (bufferPos >= bufferEnd) {
                fillBuffer();
            }

            // Try to find a CRLF or LF in the buffer.
            for (int i = bufferPos; i != bufferEnd; ++i) {
                if (buffer[i] == 10) {
                    // A CR is dropped only when it comes right before the LF. For example,
                    // "ab\r\n" gives "ab" and "ab\n" gives "ab".
                    int lineEnd = (i != bufferPos && buffer[i - 1] == 13) ? i - 1 : i;
                    String result = new String(buffer, bufferPos, lineEnd - bufferPos, charset.name());
                    bufferPos = i + 1;
                    return result;
                }
            }

            // Slow case: we need to accumulate multiple buffers worth.
            ByteArrayOutputStream out = new ByteArrayOutputStream(80 + bufferEnd - bufferPos) {
                @Override
                public String toString() {
                    try {
                        // The CR of a CRLF split across two reads ends up as the last accumulated
                        // byte, so it is trimmed here.
                        int length = (count > 0 && buf[count - 1] == 13) ? count - 1 : count;
                        return new String(buf, 0, length, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e); // Can't happen.
                    }
                }
            };

            while (true) {
                // Everything up until the potential CR/LF.
                out.write(buffer, bufferPos, bufferEnd - bufferPos);

                // Read more data to fill the buffer.
                bufferEnd = -1;
                // bufferEnd was set to -1 just above. If this throws, bufferPos >= bufferEnd still
                // holds, so the next readLine refills instead of re-reading bytes already copied
                // into out.
                fillBuffer();

                // Do we have a CRLF or LF that terminates our line?
                for (int i = bufferPos; i != bufferEnd; ++i) {
                    if (buffer[i] == 10) {
                        if (i != bufferPos) {
                            out.write(buffer, bufferPos, i - bufferPos);
                        }
                        bufferPos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }

    @Override
    public void close() throws IOException {
        // Calling close again does nothing, because buffer is already null.
        synchronized (inputStream) {
            if (buffer != null) {
                buffer = null;
                inputStream.close();
            }
        }
    }
}
