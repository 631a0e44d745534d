/*
 * Static java.io helpers for reading a file or stream into a UTF-8 string, visiting lines until a
 * visitor stops, writing a string to an existing file, deleting a tree, and closing quietly. Most
 * failures are printed and become an empty or no-op result. The exception is readStream, which
 * rethrows unchecked.
 */
package unnamed;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.Reader;

public class FileUtils2 {

    public static interface LineVisitor {

        /**
         * Return true to stop reading further lines, or false to continue.
         */
        boolean accept(String line);
    }


    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Throwable ignore) {
        }
    }

    public static String readFileToString(final File f) {
        InputStream inputStream = null;

        try {
            // readStream rethrows its failure unchecked, so the catch here sees it, and a missing
            // file and an unreadable one both give an empty string.
            final String ret = readStream(inputStream = new FileInputStream(f));
            return ret;
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            closeQuietly(inputStream);
        }

        return "";
    }

    /**
     * Decodes the whole stream as UTF-8 in 1024-char chunks. The caller keeps ownership of the
     * stream and must close it.
     */
    public static String readStream(InputStream inputStream) {
        Reader reader = null;
        try {
            reader = new InputStreamReader(inputStream, "utf-8");
            StringBuilder ret = new StringBuilder();
            char[] buffer = new char[1024];
            int len = 0;
            while ((len = reader.read(buffer)) >= 0) {
                ret.append(buffer, 0, len);
            }

            return ret.toString();
        } catch (Throwable e) {
            throw FileUtils2.<RuntimeException>sneakyThrow(e);
        }
    }

    /**
     * Deletes depth first and stops at the first child that cannot be deleted, leaving the rest in
     * place. A null or absent path counts as success.
     */
    public static boolean deleteRecursively(File p) {
        if (p == null || !p.exists()) {
            return true;
        }
        if (p.isFile()) {
            return p.delete();
        } else {
            File[] files = p.listFiles();
            // listFiles returns null on an I/O error, and in that case the directory delete is
            // attempted directly.
            if (files != null) {
                for (File son : files) {
                    if (!deleteRecursively(son)) {
                        return false;
                    }
                }
            }
        }

        return p.delete();
    }

    public static void writeString(String content, File saveFile, boolean append) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // Never creates the file: the write is skipped unless the file already exists. The append
        // flag chooses between adding to and replacing its contents.
        if (saveFile == null || !saveFile.exists()) {
            return;
        }
        PrintWriter writer = null;
        try {
            writer = new PrintWriter(new FileOutputStream(saveFile, append));
            writer.print(content);
            writer.flush();
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (Throwable ignore) {
                }
            }
        }
    }

    public static void readLines(File file, LineVisitor visitor) {
        try {
            BufferedReader reader = new BufferedReader(new FileReader(file));
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (visitor.accept(line)) {
                        break;
                    }
                }
            } finally {
                reader.close();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    // rethrows the original exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // T is inferred as RuntimeException at the call site, and the erased cast lets a checked
        // exception propagate without being declared.
        throw (T) throwable;
    }

}
