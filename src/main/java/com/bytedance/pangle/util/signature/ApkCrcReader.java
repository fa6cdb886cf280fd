/*
 * Derives a fingerprint for a zip file from the CRC-32 values of entries whose names start with
 * one decoded prefix. The CRCs are gathered, sorted in descending order, concatenated and passed
 * to PluginInstaller.digestString. This happens only when entries ending in each of three decoded
 * suffixes were all seen; otherwise a decoded note goes in the third slot. The result is always a
 * three-element array, and any failure while reading leaves empty strings.
 */
package com.bytedance.pangle.util.signature;

import app.codec.text.strings.core.StringDecoder;

import android.text.TextUtils;

import com.bytedance.pangle.util.PluginInstaller;
import com.stringcodec.runtime.decoder.SecondaryStringDecoder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ApkCrcReader {

    public static String[] getCrcSignature(File file) {
        String crc = "";
        String crcExtra = "";
        String scheme = "";
        ZipFile zip = null;
        try {

            zip = new ZipFile(file);
            Enumeration<? extends ZipEntry> entries = zip.entries();
            ArrayList<Long> crcList = new ArrayList<Long>();
            boolean hasFirstSuffix = false;
            boolean hasSecondSuffix = false;
            boolean hasThirdSuffix = false;
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                if (entry.getName().startsWith(SecondaryStringDecoder.decode(new byte[]{}, 206))) {
                    if (entry.getName().endsWith(SecondaryStringDecoder.decode(new byte[]{}, 203))) {
                        hasFirstSuffix = true;
                    } else if (entry.getName().endsWith(StringDecoder.decode(new byte[]{}, 215))) {
                        hasSecondSuffix = true;
                    } else if (entry.getName().endsWith(SecondaryStringDecoder.decode(new byte[]{}, 27))) {
                        hasThirdSuffix = true;
                    }
                    // Every entry under the prefix adds its CRC, including entries that match none
                    // of the three suffixes.
                    crcList.add(entry.getCrc());
                }
            }
            //按CRC降序排序后拼接
            Collections.sort(crcList, Collections.<Long>reverseOrder());
            StringBuilder crcStr = new StringBuilder();
            // Decimal values are joined with no separator, so CRCs 5, 300 and 42 sort to 300, 42,
            // 5 and give the string "300425".
            for (Long crcV : crcList) {
                crcStr.append(crcV);
            }
            if (hasFirstSuffix && hasSecondSuffix && hasThirdSuffix) {
                crc = PluginInstaller.digestString(crcStr.toString());
            } else {
                crcExtra = SecondaryStringDecoder.decode(new byte[]{}, 176);
            }
        } catch (Exception e) {
            // unable to read sign from crc exception
        } finally {
            EndOfCentralDirectory.closeQuietly(zip);
        }

        // The second slot is empty whenever crc is empty, including after an exception, because
        // scheme is never reassigned.
        return new String[]{crc, TextUtils.isEmpty(crc) ? scheme : StringDecoder.decode(new byte[]{}, 253), crcExtra};
    }

}
