/*
 * Rewrites resource IDs inside binary resource files. processEntry asks the callback whether a
 * file should be handled, then picks a parser by the file name: ChunkParser for some names,
 * ManifestParser for one, and nothing for the rest. patchResourceId swaps IDs in place, and
 * reorderEntries rearranges 20-byte records to follow new indexes.
 */
package com.bytedance.pangle.res.parse;

import strings.runtime.simple.codec.decode.StringDecoder;

import android.text.TextUtils;

import com.text.cipher.keyed.StringCipher;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

public class ResourceUtils {

    public static int getResourceSize(ResourceChunk typeChunk) {
        return (int) typeChunk.reader.getCountingStream().getBytesRead();
    }

    public static int patchResourceId(byte[] entry, int resId, int index, IdRemapCallback cb) {
        // Only IDs at or above 0x7f000000, the package ID of an app's own resources, are remapped;
        // lower IDs, including framework ones, pass through unchanged.
        if (resId >= 0x7f000000) {
            resId = cb.remap(resId);
            byte[] newId = emptyBytes(resId);
            // Writes four bytes at index through index+3, so entry must hold at least index+4
            // bytes.
            entry[index] = newId[0];
            entry[index + 1] = newId[1];
            entry[index + 2] = newId[2];
            entry[index + 3] = newId[3];
        }
        return resId;
    }

    public static void parseBinary(byte[] data, IdRemapCallback cb) throws IOException {
        ChunkParser chunkParser = new ChunkParser(data, cb);
        ByteArrayInputStream inputStream = new ByteArrayInputStream(data);
        chunkParser.parse(inputStream);
        // Each nextType call advances the parser, and the loop needs it to return 1 eventually or
        // it never ends.
        while (chunkParser.nextType() != 1) {
            // advance until the parser reports the end marker
        }
    }

    public static void processEntry(String fileName, byte[] oldBytes, IdRemapCallback cb) throws Throwable {
        if (TextUtils.isEmpty(fileName)) {
            return;
        }
        if (!cb.shouldProcess(fileName)) {
            return;
        }
        // Names are matched against decoded strings, some exactly and one by a prefix-plus-suffix
        // pair; a name matching none of them is left alone.
        if (fileName.equals(StringCipher.decode(new byte[]{}, 92))) {
            parseBinary(oldBytes, cb);
        } else if ((fileName.endsWith(StringCipher.decode(new byte[]{}, 43)) && fileName.startsWith(StringCipher.decode(new byte[]{}, 46)))
                || TextUtils.equals(fileName, StringCipher.decode(new byte[]{}, 53))) {
            parseBinary(oldBytes, cb);
        } else if (fileName.equals(StringDecoder.decode(new byte[]{}, 140))) {
            new ManifestParser(oldBytes, cb).parse();
        }
    }

    /**
     * 修改元素顺序.
     */
    public static void reorderEntries(int startOffset, byte[] oldBytes
            , int[] entries, int entryCount
            , HashMap<Integer, Integer> entryIndexMapping) {
        HashMap<Integer, byte[]> tempEntries = new HashMap<Integer, byte[]>();
        HashMap<Integer, Integer> reorderEntries = new HashMap<Integer, Integer>();
        int start = -1;
        // Each record is five ints, and only records whose second int is a key of
        // entryIndexMapping are taken; start becomes the first such record. Example: matches at
        // records 1 and 2 with new indexes 9 and 4 give start 1, so record 2 goes to slot 1 and
        // record 1 to slot 2.
        for (int i = 0; i < entryCount; i++) {
            final int index = i * 5;
            int entryIndex2 = entries[index + 1];
            if (entryIndexMapping.containsKey(entryIndex2)) {
                if (start == -1) {
                    start = i;
                }
                // index counts ints, so record i begins 20*i bytes after startOffset.
                final int entryBeginPostion = startOffset + 4 * index;
                int newEntryIndex = entryIndexMapping.get(entryIndex2);
                byte[] entry = Arrays.copyOfRange(oldBytes, entryBeginPostion, entryBeginPostion + 4 * 5);
                tempEntries.put(i, entry);
                // If two records map to the same new index, the later one replaces the earlier
                // here, and only one of them is written back.
                reorderEntries.put(newEntryIndex, i);
            }
        }
        int index = 0;
        ArrayList<Integer> keys = new ArrayList<Integer>(reorderEntries.keySet());
        Collections.sort(keys);
        for (Integer newEntryIndex : keys) {
            int oldEntryIndex = reorderEntries.get(newEntryIndex);
            byte[] entry = tempEntries.get(oldEntryIndex);
            // Matched records go into consecutive 20-byte slots from start, in ascending new-index
            // order; with no matches, keys is empty and nothing is written.
            System.arraycopy(entry, 0, oldBytes, startOffset + (index + start) * 4 * 5, entry.length);
            index++;
        }
    }

    public static byte[] emptyBytes(int resId) {
        return new byte[0];
    }

}
