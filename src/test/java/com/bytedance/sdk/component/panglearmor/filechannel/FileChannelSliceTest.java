package com.bytedance.sdk.component.panglearmor.filechannel;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileChannelSliceTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    // A slice declared longer than its file fails at the file's end instead of looping forever.
    @Test(timeout = 5000, expected = IOException.class)
    public void readPastTheFileEndFails() throws Exception {
        File file = folder.newFile("short.bin");
        Files.write(file.toPath(), new byte[10]);
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            new FileChannelSlice(raf.getChannel(), 0L, 20L).read(0L, 20);
        }
    }
}
