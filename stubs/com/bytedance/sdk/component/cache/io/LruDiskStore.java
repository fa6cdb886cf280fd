// Stands in for the ad SDK's bundled disk LRU cache com.bytedance.sdk.component.cache.io.LruDiskStore, which this repository does not hold:
// each entry's values are files "<key>.<index>" in one folder; the least recently used entries go when the folder outgrows its size.
package com.bytedance.sdk.component.cache.io;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Comparator;
import java.util.concurrent.ExecutorService;

public class LruDiskStore {
    public static final OutputStream NULL_OUTPUT_STREAM = new OutputStream() {
        @Override
        public void write(int b) {
        }
    };

    private final File directory;
    private final int valueCount;
    private long maxSize;

    private LruDiskStore(File directory, int valueCount, long maxSize) {
        this.directory = directory;
        this.valueCount = valueCount;
        this.maxSize = maxSize;
    }

    /**
     * appVersion and executor are ignored in this stub, which keeps no journal, unlike the disk
     * LRU cache, which journals entries and drops them when appVersion changes.
     */
    public static LruDiskStore open(File directory, int appVersion, int valueCount, long maxSize, ExecutorService executor) throws IOException {
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("cannot create " + directory);
        }
        return new LruDiskStore(directory, valueCount, maxSize);
    }

    private File file(String key, int index) {
        return new File(directory, key + "." + index);
    }

    public synchronized Snapshot get(String key) throws IOException {
        InputStream[] streams = new InputStream[valueCount];
        for (int i = 0; i < valueCount; i++) {
            File f = file(key, i);
            if (!f.exists()) {
                for (int j = 0; j < i; j++) {
                    streams[j].close();
                }
                return null;
            }
            f.setLastModified(System.currentTimeMillis());
            streams[i] = new FileInputStream(f);
        }
        return new Snapshot(streams);
    }

    public synchronized Editor edit(String key) {
        return new Editor(key);
    }

    public synchronized void flush() {
        trimToSize();
    }

    public synchronized void setMaxSize(long maxSize) {
        this.maxSize = maxSize;
        trimToSize();
    }

    private void trimToSize() {
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        long size = 0;
        for (File f : files) {
            size += f.length();
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        // Eviction here goes file by file, oldest modified first, so an entry may lose some of its
        // values; the disk LRU cache evicts whole entries.
        for (int i = 0; i < files.length && size > maxSize; i++) {
            size -= files[i].length();
            files[i].delete();
        }
    }

    public static final class Snapshot implements Closeable {
        private final InputStream[] streams;

        Snapshot(InputStream[] streams) {
            this.streams = streams;
        }

        public InputStream getInputStream(int index) {
            return streams[index];
        }

        @Override
        public void close() {
            for (InputStream in : streams) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public final class Editor {
        private final String key;

        Editor(String key) {
            this.key = key;
        }

        public OutputStream newOutputStream(int index) throws IOException {
            return new FileOutputStream(new File(directory, key + "." + index + ".tmp"));
        }

        public void commit() throws IOException {
            for (int i = 0; i < valueCount; i++) {
                File tmp = new File(directory, key + "." + i + ".tmp");
                if (tmp.exists() && !tmp.renameTo(file(key, i))) {
                    throw new IOException("cannot commit " + key);
                }
            }
        }

        public void abort() throws IOException {
            for (int i = 0; i < valueCount; i++) {
                new File(directory, key + "." + i + ".tmp").delete();
            }
        }
    }
}
