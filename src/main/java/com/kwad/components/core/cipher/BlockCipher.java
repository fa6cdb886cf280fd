/*
 * Encodes a 64-bit id as Base64 text through a keyed 32-round block cipher, and decodes such text
 * back to the id. The block is treated as four 16-bit words. Each encrypt round moves the words
 * around and passes one of them through the keyed byte substitution substituteEncrypt. Each
 * decrypt round undoes one encrypt round with substituteDecrypt, in reverse round order. The
 * per-instance key array is read only at indices 0 to 9, so encode and decode2 are inverses when
 * the same keys are used.
 */
package com.kwad.components.core.cipher;

import com.kwad.sdk.core.crypto.Base64Codec;
import com.ooo.ooOo.O.OO;

import java.nio.ByteBuffer;

/**
 * 加密工具类
 */
public final class BlockCipher {

    /**
     * Key entries. Each round reads four of them starting at index round*4 mod 10; for example,
     * round 2 uses indices 8, 9, 0 and 1.
     */
    private final int[] keys;

    private BlockCipher(final int[] keys) {
        this.keys = keys;
    }

    public static BlockCipher create(final int[] keys) {
        return new BlockCipher(keys);
    }

    // Runs the 32 rounds of encryptBlock backwards, from round 31 down to 0.
    private static long decryptBlock(long value, int[] roundKeys) {
        int round;
        for (round = 31; round > 23; round--) {
            value = decryptRoundA(round, roundKeys, value);
        }
        for (; round > 15; round--) {
            value = decryptRoundB(round, roundKeys, value);
        }
        for (; round > 7; round--) {
            value = decryptRoundA(round, roundKeys, value);
        }
        for (; round >= 0; round--) {
            value = decryptRoundB(round, roundKeys, value);
        }
        return value;
    }

    // Reverses one round of encryptRoundA on the four 16-bit words of the block.
    private static long decryptRoundB(int round, int[] roundKeys, long value) {
        // word is the second word, which encryptRoundA set to the substituted old top word.
        // Undoing the substitution restores the old top word, and XOR with the top word and the
        // round counter restores the old low word.
        long word = (value >> 32) & 0xffffL;
        return ((round + 1) ^ ((value >>> 48) ^ word))
                | ((value & 0xffffL) << 16)
                | (substituteDecrypt(round, roundKeys, word) << 48)
                | (((value >> 16) & 0xffffL) << 32);
    }

    // Reverses one round of encryptRoundB on the four 16-bit words of the block.
    private static long decryptRoundA(int round, int[] roundKeys, long value) {
        // word holds the substituted old top word from encryptRoundB. The old second word comes
        // back by XORing the counter, the restored top word and the third word.
        long word = (value >> 32) & 0xffffL;
        long substituted = substituteDecrypt(round, roundKeys, word);
        return (((round + 1) ^ (substituteDecrypt(round, roundKeys, word) ^ ((value >> 16) & 0xffffL))) << 32)
                | (substituted << 48)
                | ((value & 0xffffL) << 16)
                | (value >>> 48);
    }

    // Keyed substitution of a 16-bit word through the lookup table.
    private static long substituteEncrypt(int round, int[] roundKeys, long word) {
        // Four keyed steps alternate between the high and low byte. Each step XORs one byte with a
        // table entry indexed by the other byte XOR a key, and the last two step results form the
        // output, high byte then low byte.
        int low = (int) (word & 0xffL);
        int offset = round * 4;
        int key0 = roundKeys[offset % 10];
        int key1 = roundKeys[(offset + 1) % 10];
        int key2 = roundKeys[(offset + 2) % 10];
        int key3 = roundKeys[(offset + 3) % 10];
        int[] table = SubstitutionTable.TABLE;
        int first = table[key0 ^ low] ^ (int) (word >>> 8);
        int second = low ^ table[first ^ key1];
        int third = first ^ table[second ^ key2];
        return ((long) third << 8) | (table[key3 ^ third] ^ second);
    }

    // Inverse of substituteEncrypt.
    private static long substituteDecrypt(int round, int[] roundKeys, long word) {
        // Runs the steps of substituteEncrypt backwards with the keys in reverse order. From the
        // two output bytes it recovers the fourth step's input, then the original low byte
        // (third), and finally the original high byte.
        int high = (int) (word >>> 8);
        int offset = round * 4;
        int key3 = roundKeys[(offset + 3) % 10];
        int key2 = roundKeys[(offset + 2) % 10];
        int key1 = roundKeys[(offset + 1) % 10];
        int key0 = roundKeys[offset % 10];
        int[] table = SubstitutionTable.TABLE;
        int first = table[key3 ^ high] ^ (int) (0xffL & word);
        int second = high ^ table[first ^ key2];
        int third = first ^ table[second ^ key1];
        return ((long) (table[key0 ^ third] ^ second) << 8) | third;
    }

    /**
     * 通过base64解码id
     */
    public final long decode2(final String idBase64) {
        byte[] idBytes = Base64Codec.getDecoder().decode(idBase64);
        // A valid id is exactly 8 bytes, one 64-bit block. A null decode result or any other
        // length raises a RuntimeException that carries the input text.
        if (idBytes == null || (idBytes.length != 8)) {
            throw new RuntimeException(OO.ooO0O0OO(new byte[]{}, 18) + idBase64);
        }
        // Reads the bytes big-endian, the ByteBuffer default, matching how encode writes them.
        long id = ByteBuffer.wrap(idBytes).getLong();
        return decryptBlock(id, keys);
    }

    // 32 rounds: 0-7 and 16-23 use round A, 8-15 and 24-31 use round B.
    private static long encryptBlock(long value, int[] roundKeys) {
        int round;
        for (round = 0; round < 8; round++) {
            value = encryptRoundA(round, roundKeys, value);
        }
        for (; round < 16; round++) {
            value = encryptRoundB(round, roundKeys, value);
        }
        for (; round < 24; round++) {
            value = encryptRoundA(round, roundKeys, value);
        }
        for (; round < 32; round++) {
            value = encryptRoundB(round, roundKeys, value);
        }
        return value;
    }

    /**
     * Moves the low word to the top and puts the substituted top word second. The third word
     * becomes top XOR second XOR (round + 1), and the old third word moves to the bottom.
     */
    private static long encryptRoundB(int round, int[] roundKeys, long value) {
        long top = value >>> 48;
        return (((round + 1) ^ (top ^ ((value >> 32) & 0xffffL))) << 16)
                | ((value & 0xffffL) << 48)
                | (substituteEncrypt(round, roundKeys, top) << 32)
                | ((value >> 16) & 0xffffL);
    }

    /**
     * Puts low XOR substituted top XOR (round + 1) on top and the substituted top word second,
     * then shifts the old second and third words down one place. The low word survives only inside
     * that XOR, which decryptRoundB undoes.
     */
    private static long encryptRoundA(int round, int[] roundKeys, long value) {
        long top = value >>> 48;
        long mixed = (value & 0xffffL) ^ substituteEncrypt(round, roundKeys, top) ^ (round + 1);
        return (substituteEncrypt(round, roundKeys, top) << 32)
                | (mixed << 48)
                | (((value >> 32) & 0xffffL) << 16)
                | ((value >> 16) & 0xffffL);
    }

    /**
     * byte数组转为base64，并编码.
     */
    public final String encode(final long id) {
        long value = encryptBlock(id, keys);
        // Writes the encrypted block as 8 big-endian bytes so that decode2 reads them back in the
        // same order.
        byte[] valueBytes = ByteBuffer.allocate(8).putLong(value).array();
        return Base64Codec.getEncoder().encodeToString(valueBytes);
    }
}
