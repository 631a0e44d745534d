/*
 * Adapts a character Writer to Android debug logging: characters gather in a buffer, and each
 * newline, flush or close emits the buffered text as one log entry under the tag.
 */
package unnamed;

import android.util.Log;

import java.io.Writer;

@Deprecated
public class LogWriter extends Writer {
    public final String tag;
    public StringBuilder buffer = new StringBuilder(128);

    public LogWriter(String tag) {
        this.tag = tag;
    }


    public final void flushBuffer() {
        if (buffer.length() > 0) {
            Log.d(tag, buffer.toString());
            buffer.delete(0, buffer.length());
        }
    }

    @Override
    public void close() {
        flushBuffer();
    }

    @Override
    public void flush() {
        flushBuffer();
    }

    @Override
    public void write(char[] chars, int offset, int length) {
        for (int i = 0; i < length; ++i) {
            final char c = chars[offset + i];
            // The newline is never appended, so "ab\ncd" logs "ab" and keeps "cd" until the next
            // newline or flush; an empty buffer logs nothing.
            if (c == '\n') {
                flushBuffer();
            } else {
                buffer.append(c);
            }
        }
    }
}
