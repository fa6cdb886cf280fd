/*
 * Reads an APK file into a JSONObject of metadata about its ZIP entries and signing certificates.
 * parseApk first has collectSigners fill a certificate list from the APK signing block through
 * SigningBlockParser, SignatureLocator and SignerReader. It then walks every ZIP entry once,
 * sorting each name into lists or byte totals by prefix and suffix tests. Certificate files inside
 * the ZIP are parsed only when the signing block gave no certificates. The lists are turned into
 * JSON by putStringList, buildFileTypeJson and buildCertificateJson, and each certificate is
 * fingerprinted by digestToHex. Failures are swallowed, so the result may be partly filled or
 * empty.
 */
package com.bytedance.sdk.component.panglearmor.filechannel;

import app.codec.strings.decoder.StringDecoder;

import android.text.TextUtils;

import com.bytedance.component.sdk.annotation.DungeonFlag;
import com.bytedance.sdk.component.panglearmor.integrity.signing.SignatureLocator;
import com.bytedance.sdk.component.panglearmor.integrity.signing.scheme.block.reader.SignerReader;
import com.alvotec.support.text.TextDecoder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses APK ZIP structure and signing certificates
 */
public class ApkInspector {

    /**
     * Parse APK file and extract metadata
     */
    @DungeonFlag
    public static JSONObject parseApk(File apkFile) {
        JSONObject result = new JSONObject();
        List<String> prefixedNames = new ArrayList<>();
        List<String> groupedNames = new ArrayList<>();
        List<String> twoPartNames = new ArrayList<>();
        List<String> firstSectionNames = new ArrayList<>();
        List<String> secondSectionNames = new ArrayList<>();
        List<String> thirdSectionNames = new ArrayList<>();
        List<SignerCertificate> certs = new ArrayList<>();
        JSONObject entrySizes = new JSONObject();

        // This runs before the ZIP scan because a non-empty certs list turns off the
        // certificate-file branch in the loop.
        collectSigners(apkFile, certs);

        InputStream certInputStream = null;
        ZipFile zipFile = null;
        long matchedEntryBytes = 0;

        try {
            zipFile = new ZipFile(apkFile);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();

            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();

                if (entry == null) {
                    continue;
                }

                String name = entry.getName();
                // An entry is skipped only when its name is empty and it is also a directory, so a
                // named directory still goes through the tests below.
                if (TextUtils.isEmpty(name) && entry.isDirectory()) {
                    continue;
                }

                // The branches below read parts by position, and String.split drops trailing empty
                // pieces, so parts can be shorter than the slash count suggests.
                String[] parts = name.split(StringDecoder.decode(new byte[]{}, 215));
                // ZipEntry.getSize returns -1 when the size is unknown, and countBytes then reads
                // the stream to find it.
                long size = entry.getSize();

                // The else-if chain puts each entry in at most one bucket, and the first prefix
                // that matches wins, so the order of these tests matters.
                if (name.startsWith(TextDecoder.decode(new byte[]{}, 208)) && name.length() > 13) {
                    groupedNames.add(parts[2]);
                } else if (name.startsWith(StringDecoder.decode(new byte[]{}, 94)) && parts.length == 2) {
                    twoPartNames.add(parts[1]);
                } else if (name.startsWith(TextDecoder.decode(new byte[]{}, 2)) && name.endsWith(StringDecoder.decode(new byte[]{}, 196))) {
                    matchedEntryBytes += countBytes(size, zipFile.getInputStream(entry));
                } else if (name.startsWith(TextDecoder.decode(new byte[]{}, 251)) && parts.length >= 2) {
                    prefixedNames.add(parts[1]);

                    // At most 10 distinct parts[4] keys are kept. Once 10 exist, even existing
                    // keys stop growing. For example, two entries sharing a key with sizes 100 and
                    // 250 store 350. An empty parts[4] that is not already a key is skipped.
                    if (name.startsWith(StringDecoder.decode(new byte[]{}, 31)) && parts.length >= 6 && entrySizes.length() < 10) {
                        if (!TextUtils.isEmpty(parts[4]) && !entrySizes.has(parts[4])) {
                            entrySizes.put(parts[4], countBytes(size, zipFile.getInputStream(entry)));
                        } else if (entrySizes.has(parts[4])) {
                            long previousSize = entrySizes.getLong(parts[4]);
                            entrySizes.put(parts[4], previousSize + countBytes(size, zipFile.getInputStream(entry)));
                        }
                    }
                } else if (name.startsWith(TextDecoder.decode(new byte[]{}, 111)) && name.length() > 12) {
                    firstSectionNames.add(parts[2]);
                } else if (name.startsWith(StringDecoder.decode(new byte[]{}, 28)) && name.length() > 16) {
                    secondSectionNames.add(parts[2]);
                } else if (name.startsWith(TextDecoder.decode(new byte[]{}, 203)) && name.length() > 14) {
                    thirdSectionNames.add(parts[2]);
                } else if ((name.startsWith(StringDecoder.decode(new byte[]{}, 4)) && name.endsWith(TextDecoder.decode(new byte[]{}, 105)) || name.endsWith(TextDecoder.decode(new byte[]{}, 229))
                        || name.endsWith(TextDecoder.decode(new byte[]{}, 81))) && certs.isEmpty()) {
                    // Certificate files
                    try {
                        final CertificateFactory factory = CertificateFactory.getInstance(StringDecoder.decode(new byte[]{}, 47));
                        if (factory != null) {
                            certInputStream = zipFile.getInputStream(entry);
                            // Every certificate in the stream is read, but only X.509 ones are
                            // kept. Once one is added, certs is no longer empty and later
                            // certificate entries are ignored.
                            final Collection<? extends Certificate> collection = factory.generateCertificates(certInputStream);
                            for (Certificate certificate : collection) {
                                if (certificate instanceof X509Certificate) {
                                    X509Certificate x509 = (X509Certificate) certificate;
                                    certs.add(new SignerCertificate(String.valueOf(x509.getSubjectDN()), x509.getEncoded()));
                                }
                            }
                        }
                    } catch (CertificateException e) {
                        // Ignore certificate parsing errors
                    }
                }
            }

            // Build result JSON
            result.put(TextDecoder.decode(new byte[]{}, 28), apkFile.length());
            // This is stored even when it is zero, unlike the list keys, which are omitted when
            // empty.
            result.put(TextDecoder.decode(new byte[]{}, 153), matchedEntryBytes);

            if (entrySizes.length() > 0) {
                result.put(StringDecoder.decode(new byte[]{}, 31), entrySizes);
            }

            putStringList(result, TextDecoder.decode(new byte[]{}, 169), prefixedNames, false);

            // The three section lists nest under one key, and the nested object is added only if
            // at least one list was non-empty.
            JSONObject sections = new JSONObject();
            putStringList(sections, StringDecoder.decode(new byte[]{}, 89), firstSectionNames, false);
            putStringList(sections, TextDecoder.decode(new byte[]{}, 32), secondSectionNames, false);
            putStringList(sections, StringDecoder.decode(new byte[]{}, 51), thirdSectionNames, false);

            if (sections.length() > 0) {
                result.put(TextDecoder.decode(new byte[]{}, 247), sections);
            }

            // buildFileTypeJson returns null for an empty list, which is why this checks for null
            // as well as length.
            JSONObject groupedDetail = buildFileTypeJson(groupedNames);
            if (groupedDetail != null && groupedDetail.length() > 0) {
                result.put(TextDecoder.decode(new byte[]{}, 225), groupedDetail);
            }

            JSONObject twoPartDetail = buildFileTypeJson(twoPartNames);
            if (twoPartDetail != null && twoPartDetail.length() > 0) {
                result.put(StringDecoder.decode(new byte[]{}, 49), twoPartDetail);
            }

            JSONObject certDetail = buildCertificateJson(certs);
            if (certDetail.length() > 0) {
                result.put(StringDecoder.decode(new byte[]{}, 243), certDetail);
            }

        } catch (Throwable e) {
            // Ignore
        } finally {
            // Closing the ZipFile also closes the entry streams opened by getInputStream during
            // the scan.
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    // Ignore
                }
            }
        }

        return result;
    }

    /**
     * Returns the given size, or counts the stream's bytes when the size is unknown (-1)
     */
    public static long countBytes(long size, InputStream in) throws IOException {
        // -1 is the unknown-size sentinel, and any other value, including 0, is trusted as-is.
        if (size != -1) {
            return size;
        }
        // The stream is read to its end but not closed, since the caller owns it. A 20000-byte
        // stream is read as 8192, 8192 and 3616 bytes, totalling 20000.
        byte[] buffer = new byte[8192];
        size = 0;
        int read;
        while ((read = in.read(buffer)) != -1) {
            size += read;
        }
        return size;
    }

    /**
     * Puts the joined list under the key, optionally with its size
     */
    public static void putStringList(JSONObject json, String key, List<String> list, boolean withCount) {
        // When there is nothing to write, no key is added at all, so callers see the key missing
        // rather than an empty value.
        if ((json == null) || (list == null) || (list.isEmpty())) {
            return;
        }

        try {
            if (withCount) {
                // The count goes under the key plus a fixed suffix and is written before the
                // joined value.
                json.put(key + TextDecoder.decode(new byte[]{}, 245), list.size());
            }
            json.put(key, ListJoiner.join(list));
        } catch (JSONException e) {
            // Ignore JSON errors
        }
    }

    /**
     * Groups the names by suffix
     */
    private static JSONObject buildFileTypeJson(List<String> files) {
        // A null result tells parseApk to leave this group out.
        if (files == null || files.isEmpty()) {
            return null;
        }

        JSONObject fileType = new JSONObject();
        List<String> secondSuffixNames = new ArrayList<>();
        List<String> firstSuffixNames = new ArrayList<>();
        List<String> others = new ArrayList<>();

        // The first matching suffix decides the group, and the stored name keeps only the text
        // before the last occurrence of the group's marker string.
        for (String fileName : files) {
            if (fileName.endsWith(StringDecoder.decode(new byte[]{}, 85))) {
                firstSuffixNames.add(fileName.substring(0, fileName.lastIndexOf(StringDecoder.decode(new byte[]{}, 237))));
            } else if (fileName.endsWith(TextDecoder.decode(new byte[]{}, 44))) {
                secondSuffixNames.add(fileName.substring(0, fileName.lastIndexOf(StringDecoder.decode(new byte[]{}, 243))));
            } else {
                others.add(fileName);
            }
        }

        // Each group gets its own count key, and groups with no names add nothing, so fileType can
        // come back empty.
        putStringList(fileType, StringDecoder.decode(new byte[]{}, 106), secondSuffixNames, true);
        putStringList(fileType, TextDecoder.decode(new byte[]{}, 60), firstSuffixNames, true);
        putStringList(fileType, StringDecoder.decode(new byte[]{}, 245), others, true);

        return fileType;
    }

    /**
     * Build certificate JSON
     */
    private static JSONObject buildCertificateJson(List<SignerCertificate> certs) {
        List<String> fingerprints = new ArrayList<>();
        List<String> subjects = new ArrayList<>();
        JSONObject certJson = new JSONObject();

        // Null entries are skipped, and fingerprints and subjects are added together, so the two
        // joined lists stay in the same order.
        for (SignerCertificate cert : certs) {
            if (cert != null) {
                fingerprints.add(digestToHex(cert.getEncoded()));
                subjects.add(String.valueOf(cert.getSubject()));
            }
        }

        putStringList(certJson, StringDecoder.decode(new byte[]{}, 124), fingerprints, false);
        putStringList(certJson, TextDecoder.decode(new byte[]{}, 160), subjects, false);

        return certJson;
    }

    /**
     * Hashes the bytes and returns the digest as separated uppercase hex
     */
    @DungeonFlag
    private static String digestToHex(byte[] seq) {
        if (seq != null) {
            try {
                // The digest algorithm name comes from StringDecoder, and a missing algorithm
                // falls through to return null.
                byte[] digest_s = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, 61)).digest(seq);
                StringBuilder sb = new StringBuilder();

                for (byte b : digest_s) {
                    // Or-ing in 0x100 forces three hex digits, so characters 1 to 3 give a
                    // zero-padded byte. For example, 0x0A becomes 0x10A, which is "10a", then
                    // "0a", then "0A".
                    sb.append(Integer.toHexString((b & 0xFF) | 0x100).substring(1, 3).toUpperCase())
                            .append(StringDecoder.decode(new byte[]{}, 68));
                }

                // Removing the builder's last character trims the separator that follows the final
                // byte.
                return sb.substring(0, sb.length() - 1);
            } catch (NoSuchAlgorithmException e) {
                // Ignore
            }
        }
        // Reached when the input is null or the algorithm is unavailable.
        return null;
    }


    /**
     * Reads the signing certificates from the APK signing block and appends them to the caller's
     * list. Because addAll runs only after readSigners returns, a failure at any step leaves the
     * list unchanged, and parseApk then falls back to certificate files in the ZIP.
     */
    private static void collectSigners(File apkFile, List<SignerCertificate> certs) {
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(apkFile, TextDecoder.decode(new byte[]{}, 20));
            // 获取 APK 的总文件长度
            final long fileLength = raf.length();
            // The whole file, from offset 0 to its length, is handed to the parser to search for
            // the signing block.
            final SigningBlock signingBlock = SigningBlockParser.parse(raf, 0L, fileLength);
            // The signature location is found within the parsed block first, and then the signers
            // are read from that block at that location.
            certs.addAll(SignerReader.readSigners(signingBlock,
                    SignatureLocator.locate(signingBlock)));
        } catch (Throwable e) {
            // 忽略解析异常
        } finally {
            // The file is closed on every path, and close errors are swallowed so they cannot
            // escape into parseApk.
            try {
                if (raf != null) {
                    raf.close();
                }
            } catch (Throwable e) {
                // 忽略关闭异常
            }
        }
    }
}
