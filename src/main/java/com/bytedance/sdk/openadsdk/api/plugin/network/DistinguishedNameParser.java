/*
 * Scans the name string of an X.500 principal from left to right and returns the value of the
 * first attribute whose keyword matches a requested one, ignoring case. findValue drives the scan.
 * readKeyword reads each keyword, then the value's first character picks readQuotedValue,
 * readHexValue or readPlainValue, and a ',', ';' or '+' must separate each pair. All readers share
 * one cursor (pos) and two token bounds (tokenStart, valueEnd) over a char array that they rewrite
 * in place while unescaping, so findValue rebuilds that array before each search. Malformed input
 * raises IllegalStateException carrying the full name.
 */
package com.bytedance.sdk.openadsdk.api.plugin.network;

import com.protect.strings.runtime.StringDecoder;

import shield.text.codec.runtime.core.TextDecoder;

import javax.security.auth.x500.X500Principal;

/**
 * Reads attribute values out of the name of an X.500 principal.
 */
public final class DistinguishedNameParser {
    /**
     * Working copy of dn that the readers overwrite: unescaped characters are written back at
     * valueEnd, which never runs ahead of pos, and hex letters are lowercased in place.
     */
    private char[] chars;
    private final String dn;
    private final int length;
    /**
     * Output index where the latest run of spaces in a plain value began; readPlainValue cuts the
     * value there when the run is followed by a separator or the end.
     */
    private int lastSpace;
    /**
     * Cursor shared by all readers; most leave it on the first unconsumed character, but
     * readEscapedChar and readUtf8Char leave it on their last consumed character for the caller to
     * step past.
     */
    private int pos;
    /**
     * Start of the current keyword or value; for plain and quoted values it is also where the
     * unescaped result is written from.
     */
    private int tokenStart;
    /**
     * Exclusive end of the current keyword, or of the unescaped value written so far.
     */
    private int valueEnd;

    /**
     * Fetches the name once, in the format chosen by the decoded constant, and caches its length;
     * parse state is set up later by findValue.
     */
    public DistinguishedNameParser(X500Principal x500Principal) {
        this.dn = x500Principal.getName(StringDecoder.decode(new byte[]{}, 17));
        this.length = this.dn.length();
    }

    public String findValue(String str) {
        this.pos = 0;
        this.tokenStart = 0;
        this.valueEnd = 0;
        this.lastSpace = 0;
        // A fresh copy is needed because an earlier search rewrote the array in place; without it
        // a second call would parse unescaped text.
        this.chars = this.dn.toCharArray();
        // Null here means the name is empty or only spaces, so nothing can match.
        String readKeyword = readKeyword();
        if (readKeyword == null) {
            return null;
        }
        while (true) {
            if (this.pos == this.length) {
                return null;
            }
            char c = this.chars[this.pos];
            String value;
            // A separator right after '=' gives an empty value, with pos left on that separator.
            if (c == '\"') {
                value = readQuotedValue();
            } else if (c == '#') {
                value = readHexValue();
            } else if (c == '+' || c == ',' || c == ';') {
                value = "";
            } else {
                value = readPlainValue();
            }
            // The value is read before the comparison so pos moves past it either way; the first
            // match wins, e.g. findValue("cn") on "CN=a,CN=b" returns "a".
            if (str.equalsIgnoreCase(readKeyword)) {
                return value;
            }
            if (this.pos >= this.length) {
                return null;
            }
            char[] cArr = this.chars;
            int i = this.pos;
            // Only a separator may follow a value; pos is stepped past it before the next keyword
            // is read.
            if (cArr[i] != ',' && cArr[i] != ';' && cArr[i] != '+') {
                throw new IllegalStateException(TextDecoder.decode(new byte[]{}, 5) + this.dn);
            }
            this.pos++;
            readKeyword = readKeyword();
            // A separator with no keyword after it, such as a trailing ',', is malformed.
            if (readKeyword == null) {
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, 101) + this.dn);
            }
        }
    }

    /**
     * Called with pos on a backslash. Characters in the fixed set below come back literally with
     * pos on them; any other character is taken as the first hex digit of an escaped byte and
     * handed to readUtf8Char.
     */
    private char readEscapedChar() {
        int i = this.pos + 1;
        this.pos = i;
        // A backslash as the last character has nothing to escape.
        if (i == this.length) {
            StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, 79));
            sb.append(this.dn);
            throw new IllegalStateException(sb.toString());
        }
        char[] cArr = this.chars;
        char c = cArr[i];
        if (c != ' ' && c != '%' && c != '\\' && c != '_' && c != '\"' && c != '#') {
            switch (c) {
                case '*':
                case '+':
                case ',':
                    break;
                default:
                    switch (c) {
                        case ';':
                        case '<':
                        case '=':
                        case '>':
                            break;
                        default:
                            return readUtf8Char();
                    }
            }
        }
        return cArr[i];
    }

    /**
     * Reads a '#' value up to a separator, a space or the end, and returns that text including the
     * '#'.
     */
    private String readHexValue() {
        int i = this.pos;
        // Requires at least four characters after '#' before scanning.
        if (i + 4 >= this.length) {
            throw new IllegalStateException(TextDecoder.decode(new byte[]{}, 29) + this.dn);
        }
        this.tokenStart = i;
        this.pos = i + 1;
        while (true) {
            int i2 = this.pos;
            if (i2 == this.length || this.chars[i2] == '+' || this.chars[i2] == ',' || this.chars[i2] == ';') {
                this.valueEnd = i2;
                break;
            } else if (this.chars[i2] == ' ') {
                this.valueEnd = i2;
                this.pos = i2 + 1;
                while (true) {
                    int i3 = this.pos;
                    if (i3 < this.length) {
                        char[] cArr = this.chars;
                        if (cArr[i3] != ' ') {
                            break;
                        }
                        this.pos = i3 + 1;
                    } else {
                        break;
                    }
                }
                break;
            } else {
                char[] cArr2 = this.chars;
                if (cArr2[i2] >= 'A' && cArr2[i2] <= 'F') {
                    char[] cArr3 = this.chars;
                    // Adding 32 maps 'A'-'F' to 'a'-'f', so uppercase hex digits come back
                    // lowercase.
                    cArr3[i2] = (char) (cArr3[i2] + 32);
                }
                this.pos = i2 + 1;
            }
        }
        int i4 = this.valueEnd;
        int i5 = this.tokenStart;
        int i6 = i4 - i5;
        // Counting the '#', an odd length means an even number of hex digits; for "#0401" the
        // length is 5 and bArr gets 2 bytes.
        if (i6 < 5 || (i6 & 1) == 0) {
            throw new IllegalStateException(TextDecoder.decode(new byte[]{}, 185) + this.dn);
        }
        byte[] bArr = new byte[i6 / 2];
        int i7 = i5 + 1;
        // Each pair goes through decodeHexPair, which throws on a non-hex digit.
        for (int i8 = 0; i8 < bArr.length; i8++) {
            bArr[i8] = (byte) decodeHexPair(i7);
            i7 += 2;
        }
        return new String(this.chars, this.tokenStart, i6);
    }

    /**
     * Skips leading spaces, reads up to '=' or a space, requires '=' after any spaces, then skips
     * '=' and the spaces after it so pos sits on the first value character. Returns null only when
     * nothing but spaces remain.
     */
    private String readKeyword() {
        while (true) {
            int i = this.pos;
            if (i >= this.length || this.chars[i] != ' ') {
                break;
            }
            this.pos = i + 1;
        }
        int i2 = this.pos;
        if (i2 == this.length) {
            return null;
        }
        this.tokenStart = i2;
        this.pos = i2 + 1;
        while (true) {
            int i3 = this.pos;
            if (i3 < this.length) {
                char[] cArr = this.chars;
                if (cArr[i3] != '=' && cArr[i3] != ' ') {
                    this.pos = i3 + 1;
                } else {
                    break;
                }
            } else {
                break;
            }
        }
        int i4 = this.pos;
        // Reaching the end before '=' or a space means the keyword has no value.
        if (i4 >= this.length) {
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, 160) + this.dn);
        }
        // Marks the keyword's end before any spaces between it and '='.
        this.valueEnd = i4;
        if (this.chars[i4] == ' ') {
            while (true) {
                int i5 = this.pos;
                if (i5 >= this.length) {
                    break;
                }
                char[] cArr2 = this.chars;
                if (cArr2[i5] == '=' || cArr2[i5] != ' ') {
                    break;
                }
                this.pos = i5 + 1;
            }
            if (this.chars[this.pos] != '=' || this.pos == this.length) {
                StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, 59));
                sb.append(this.dn);
                throw new IllegalStateException(sb.toString());
            }
        }
        // Consumes '=' and then any spaces, e.g. "CN = x" leaves pos on 'x' with the keyword "CN".
        do {
            this.pos++;
        } while (this.pos < this.length && this.chars[this.pos] == ' ');
        int i7 = this.valueEnd;
        int i8 = this.tokenStart;
        // Strip an "OID." prefix from the keyword
        if (i7 - i8 > 4) {
            char[] cArr4 = this.chars;
            if (cArr4[i8 + 3] == '.' && (cArr4[i8] == 'O' || cArr4[i8] == 'o')) {
                char[] cArr5 = this.chars;
                int i9 = this.tokenStart;
                if ((cArr5[i9 + 1] == 'I' || cArr5[i9 + 1] == 'i') && (cArr5[i9 + 2] == 'D' || cArr5[i9 + 2] == 'd')) {
                    this.tokenStart = i9 + 4;
                }
            }
        }
        return new String(this.chars, this.tokenStart, this.valueEnd - this.tokenStart);
    }

    /**
     * Reads an unquoted value up to an unescaped ',', ';', '+' or the end, writing unescaped
     * characters back from tokenStart. Inner spaces are kept and trailing ones dropped, e.g. "a b
     * ,O=x" yields "a b" with pos on ','.
     */
    private String readPlainValue() {
        char c;
        this.tokenStart = this.pos;
        this.valueEnd = this.tokenStart;
        while (true) {
            int i = this.pos;
            if (i >= this.length) {
                return new String(this.chars, this.tokenStart, this.valueEnd - this.tokenStart);
            }
            char[] cArr = this.chars;
            c = cArr[i];
            if (c != ' ') {
                if (c != ';') {
                    // An escape can consume several source characters but yields one, which is why
                    // valueEnd can fall behind pos; pos++ steps past the escape's last character.
                    if (c == '\\') {
                        cArr[this.valueEnd] = readEscapedChar();
                        this.pos++;
                        this.valueEnd++;
                        continue;
                    }
                    if (c != '+' && c != ',') {
                        cArr[this.valueEnd] = cArr[i];
                        this.pos = i + 1;
                        this.valueEnd++;
                        continue;
                    }
                }
                return new String(this.chars, this.tokenStart, this.valueEnd - this.tokenStart);
            }
            // Remembers where this run of spaces starts in the output so the value can be cut
            // there.
            this.lastSpace = this.valueEnd;
            this.pos = i + 1;
            int i2 = this.valueEnd;
            this.valueEnd = i2 + 1;
            cArr[i2] = ' ';
            while (true) {
                int i3 = this.pos;
                if (i3 < this.length) {
                    char[] cArr2 = this.chars;
                    if (cArr2[i3] != ' ') {
                        break;
                    }
                    cArr2[this.valueEnd] = ' ';
                    this.valueEnd = this.valueEnd + 1;
                    this.pos = i3 + 1;
                } else {
                    break;
                }
            }
            int i4 = this.pos;
            if (i4 == this.length) {
                return new String(this.chars, this.tokenStart, this.lastSpace - this.tokenStart);
            }
            char[] cArr3 = this.chars;
            // The run of spaces was trailing, so the value ends before it; otherwise the loop goes
            // on and the spaces stay in the value.
            if (cArr3[i4] == ',' || cArr3[i4] == '+' || cArr3[i4] == ';') {
                return new String(this.chars, this.tokenStart, this.lastSpace - this.tokenStart);
            }
        }
    }

    /**
     * Reads a value between double quotes, starting with pos on the opening quote and unescaping
     * backslash sequences in place; separators inside the quotes belong to the value. After the
     * closing quote, spaces are skipped.
     */
    private String readQuotedValue() {
        this.pos++;
        this.tokenStart = this.pos;
        this.valueEnd = this.tokenStart;
        while (true) {
            int i = this.pos;
            if (i == this.length) {
                break;
            }
            char[] cArr = this.chars;
            if (cArr[i] == '\"') {
                break;
            } else if (cArr[i] == '\\') {
                cArr[this.valueEnd] = readEscapedChar();
                this.pos++;
                this.valueEnd++;
            } else {
                cArr[this.valueEnd] = cArr[i];
                this.pos = i + 1;
                this.valueEnd++;
            }
        }
        // Reaching the end without a closing quote falls through to the throw below.
        if (this.pos != this.length) {
            this.pos++;
            while (true) {
                int i2 = this.pos;
                if (i2 >= this.length || this.chars[i2] != ' ') {
                    break;
                }
                this.pos = i2 + 1;
            }
            return new String(this.chars, this.tokenStart, this.valueEnd - this.tokenStart);
        }
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, 112));
        sb.append(this.dn);
        throw new IllegalStateException(sb.toString());
    }

    // Decodes a UTF-8 sequence written as backslash-escaped hex pairs
    private char readUtf8Char() {
        int i;
        int i2;
        // pos is on the first hex digit; after the pair is decoded, pos++ leaves it on the second
        // digit.
        int decodeHexPair = decodeHexPair(this.pos);
        this.pos++;
        if (decodeHexPair < 128) {
            return (char) decodeHexPair;
        }
        // A continuation byte (128-191) cannot start a sequence and bytes above 247 are out of
        // range; both give '?'.
        if (decodeHexPair < 192 || decodeHexPair > 247) {
            return '?';
        }
        // The lead byte sets how many continuation bytes follow and how many payload bits it
        // carries: up to 223 one byte and 5 bits, up to 239 two and 4 bits, else three and 3 bits.
        if (decodeHexPair <= 223) {
            i = 1;
            i2 = decodeHexPair & 31;
        } else if (decodeHexPair <= 239) {
            i = 2;
            i2 = decodeHexPair & 15;
        } else {
            i = 3;
            i2 = decodeHexPair & 7;
        }
        for (int i3 = 0; i3 < i; i3++) {
            this.pos++;
            int i4 = this.pos;
            // Each continuation must be another backslash escape, otherwise the result is '?'.
            if (i4 == this.length || this.chars[i4] != '\\') {
                return '?';
            }
            this.pos++;
            int decodeHexPair2 = decodeHexPair(i4 + 1);
            this.pos++;
            // A continuation byte must have the form 10xxxxxx and adds its low 6 bits, e.g.
            // "\C3\A9" gives 195 & 31 = 3, then (3 << 6) + (169 & 63) = 233, which is 'é'.
            if ((decodeHexPair2 & 192) != 128) {
                return '?';
            }
            i2 = (i2 << 6) + (decodeHexPair2 & 63);
        }
        return (char) i2;
    }

    /**
     * Decodes the characters at i and i+1 as one byte value from 0 to 255, in either case. 'W' is
     * 'a' minus 10 and '7' is 'A' minus 10, so "c3" gives (12 << 4) + 3 = 195. Throws if i+1 is
     * past the end or either character is not a hex digit.
     */
    private int decodeHexPair(int i) {
        int i2;
        int i3 = i + 1;
        if (i3 >= this.length) {
            throw new IllegalStateException(TextDecoder.decode(new byte[]{}, 63) + this.dn);
        }
        char[] cArr = this.chars;
        if (cArr[i] >= '0' && cArr[i] <= '9') {
            i2 = cArr[i] - '0';
        } else if (cArr[i] >= 'a' && cArr[i] <= 'f') {
            i2 = cArr[i] - 'W';
        } else if (cArr[i] < 'A' || cArr[i] > 'F') {
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, 202) + this.dn);
        } else {
            i2 = cArr[i] - '7';
        }
        if (cArr[i3] >= '0' && cArr[i3] <= '9') {
            return (i2 << 4) + (cArr[i3] - '0');
        }
        if (cArr[i3] >= 'a' && cArr[i3] <= 'f') {
            return (i2 << 4) + (cArr[i3] - 'W');
        }
        if (cArr[i3] >= 'A' && cArr[i3] <= 'F') {
            return (i2 << 4) + (cArr[i3] - '7');
        }
        throw new IllegalStateException(TextDecoder.decode(new byte[]{}, 40) + this.dn);
    }
}
