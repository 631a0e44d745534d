package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public class LineReader implements Closeable {
    public final Charset charset;
    public byte[] buffer;
    public int end;
    public final InputStream input;
    public int pos;

    /**
     * This static accessor exposes the charset to code that holds a reader but not the field
     * itself.
     */
    public static Charset getCharset(LineReader lineReader) {
        return lineReader.charset;
    }

    /**
     * Reads lines from an InputStream.
     */
    public LineReader(InputStream input, Charset charset) {
        this(input, 8192, charset);
    }

    /**
     * Reads lines from an InputStream.
     *
     * @param capacity the capacity of the buffer
     */
    public LineReader(InputStream in, int capacity, Charset charset) {
        // A throw of null raises a NullPointerException.
        if (in == null || charset == null) {
            throw null;
        }
        // Zero passes this check and creates an empty buffer, even though the message says
        // capacity <= 0.
        if (capacity < 0) {
            throw new IllegalArgumentException("capacity <= 0");
        }
        // Only the one charset in Charsets.SUPPORTED is accepted. That is why the AssertionError
        // in readLine cannot be reached through a rejected charset.
        if (!charset.equals(java.nio.charset.StandardCharsets.US_ASCII)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }

        input = in;
        this.charset = charset;
        buffer = new byte[capacity];
    }

    /**
     * Closes the reader by closing the underlying InputStream.
     */
    @Override
    public void close() {
        try {
            // A null buffer marks the reader as closed. Clearing it under the input lock makes a
            // second close do nothing and makes readLine fail with "LineReader is closed".
            synchronized (input) {
                if (buffer != null) {
                    buffer = null;
                    input.close();
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void fillBuffer() {
        try {
            // Read more data in...
            InputStream inputStream = input;
            byte[] buf = buffer;
            // At end of stream this throws EOFException without touching pos or end.
            int read = inputStream.read(buf, 0, buf.length);
            if (read != -1) {
                this.pos = 0;
                this.end = read;
                return;
            }
            throw new EOFException();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public String readLine() {
        String s;

        try {
            synchronized (input) {
                // Read more data if we are at the end of the buffered data
                // Though it's an error to read after an exception, we will let {@code
                // fillBuffer()} throw another one as required

                if (buffer == null) {
                    throw new IOException("LineReader is closed");
                }
                // The first fill happens on demand, so a new reader starts with pos == end == 0.
                if (pos >= end) {
                    fillBuffer();
                }
                // Try to find LF in the buffered data and return the line if successful

                for (int i = pos; i != end; ++i) {
                    if (buffer[i] == '\n') {
                        // A CR directly before the LF is dropped, so "ab\r\n" yields "ab". A CR at
                        // pos cannot be checked against the previous chunk.
                        int lineEnd = (i != pos && buffer[i - 1] == '\r') ? i - 1 : i;
                        s = new String(buffer, pos, lineEnd - pos, charset.name());
                        pos = i + 1;
                        return s;
                    }
                }

                // Let's anticipate up to 80 characters on top of those
                // already read.
                ByteArrayOutputStream out = new ByteArrayOutputStream(end - pos + 80) {
                    @Override
                    public String toString() {
                        // The trailing CR is stripped here because a CRLF can be split across two
                        // buffer fills.
                        int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
                        try {
                            return new String(buf, 0, length, charset.name());
                        } catch (UnsupportedEncodingException e) {
                            throw new AssertionError(e); // The charset is checked in the constructor.
                        }
                    }
                };

                while (true) {
                    out.write(buffer, pos, end - pos);
                    // Mark unterminated line in case fillBuffer throws EOFException
                    end = -1;
                    fillBuffer();
                    // Try to find LF in the buffered data and return the line if successful
                    for (int i = pos; i != end; ++i) {
                        if (buffer[i] == '\n') {
                            if (i != pos) {
                                out.write(buffer, pos, i - pos);
                            }
                            pos = i + 1;
                            return out.toString();
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
