/*
 * Keeps four groups of text in public static fields, each filled by a decode call that gets a new
 * empty byte array and an int key, with TextCipher or the imported StringDecoder chosen field by
 * field. Java runs a group's initializers in textual order the first time one of its fields is
 * used, and each nested group initializes on its own, so reading QuaternaryStrings.text001 runs
 * none of PrimaryStrings' calls. If any call throws, that group fails to initialize and later uses
 * of it fail as well. No field is final, so any code may replace one after load.
 */
package app.config.strings;

import app.security.text.cipher.impl.TextCipher;
import com.strings.runtime.decoder.StringDecoder;

/**
 * Has no fields or methods of its own; it only encloses the four groups, and loading it does not
 * by itself run any of their decode calls.
 */
public final class StringConstants {

    /**
     * The largest group, text001 through text186 with no gaps, every one set by a decode call. The
     * first use of any field runs all 186 calls in order, so a slow or failing decoder shows up on
     * that first use, not on the field whose call caused it.
     */
    public static final class PrimaryStrings {
        /**
         * Key 26 through StringDecoder; text065 makes the same call, and TertiaryStrings.text015
         * passes key 26 to TextCipher instead.
         */
        public static String text001 = StringDecoder.decode(new byte[0], 26);

        /**
         * TextCipher with key 126, the same arguments text073 and text095 pass, so editing one of
         * the three leaves the other two on the old call.
         */
        public static String text002 = TextCipher.decode(new byte[0], 126);

        public static String text003 = TextCipher.decode(new byte[0], 149);

        public static String text004 = TextCipher.decode(new byte[0], 251);

        /**
         * The same call as text067: StringDecoder with key 94.
         */
        public static String text005 = StringDecoder.decode(new byte[0], 94);

        /**
         * StringDecoder with key 194, repeated by text101; text164 gives 194 to TextCipher.
         */
        public static String text006 = StringDecoder.decode(new byte[0], 194);

        public static String text007 = TextCipher.decode(new byte[0], 47);

        /**
         * Key 55 goes to TextCipher here but to StringDecoder in text028, so the call that fills a
         * field is named by the pair of decoder and key, not by the key alone.
         */
        public static String text008 = TextCipher.decode(new byte[0], 55);

        public static String text009 = StringDecoder.decode(new byte[0], 92);

        public static String text010 = TextCipher.decode(new byte[0], 183);

        /**
         * Key 202 reaches StringDecoder here, while text035 and text043 both send it to
         * TextCipher.
         */
        public static String text011 = StringDecoder.decode(new byte[0], 202);

        public static String text012 = StringDecoder.decode(new byte[0], 179);

        public static String text013 = StringDecoder.decode(new byte[0], 123);

        public static String text014 = TextCipher.decode(new byte[0], 221);

        public static String text015 = TextCipher.decode(new byte[0], 1);

        public static String text016 = StringDecoder.decode(new byte[0], 203);

        public static String text017 = TextCipher.decode(new byte[0], 51);

        /**
         * StringDecoder with key 112, as in text081.
         */
        public static String text018 = StringDecoder.decode(new byte[0], 112);

        public static String text019 = TextCipher.decode(new byte[0], 17);

        /**
         * Key 105 goes to StringDecoder here and in text105, and to TextCipher in text159.
         */
        public static String text020 = StringDecoder.decode(new byte[0], 105);

        public static String text021 = TextCipher.decode(new byte[0], 176);

        public static String text022 = TextCipher.decode(new byte[0], 199);

        public static String text023 = StringDecoder.decode(new byte[0], 160);

        /**
         * TextCipher with key 209, matched by text038.
         */
        public static String text024 = TextCipher.decode(new byte[0], 209);

        /**
         * Key 172 through TextCipher, also used by text174 and QuaternaryStrings.text001; text147
         * sends 172 to StringDecoder.
         */
        public static String text025 = TextCipher.decode(new byte[0], 172);

        public static String text026 = TextCipher.decode(new byte[0], 50);

        public static String text027 = TextCipher.decode(new byte[0], 243);

        public static String text028 = StringDecoder.decode(new byte[0], 55);

        public static String text029 = TextCipher.decode(new byte[0], 2);

        /**
         * StringDecoder with key 34, the same call as QuaternaryStrings.text007.
         */
        public static String text030 = StringDecoder.decode(new byte[0], 34);

        public static String text031 = StringDecoder.decode(new byte[0], 111);

        public static String text032 = StringDecoder.decode(new byte[0], 219);

        public static String text033 = TextCipher.decode(new byte[0], 167);

        public static String text034 = StringDecoder.decode(new byte[0], 238);

        public static String text035 = TextCipher.decode(new byte[0], 202);

        public static String text036 = TextCipher.decode(new byte[0], 252);

        /**
         * StringDecoder with key 183, as in SecondaryStrings.text009; text010 gives 183 to
         * TextCipher.
         */
        public static String text037 = StringDecoder.decode(new byte[0], 183);

        public static String text038 = TextCipher.decode(new byte[0], 209);

        public static String text039 = StringDecoder.decode(new byte[0], 63);

        public static String text040 = StringDecoder.decode(new byte[0], 162);

        public static String text041 = TextCipher.decode(new byte[0], 91);

        public static String text042 = StringDecoder.decode(new byte[0], 237);

        public static String text043 = TextCipher.decode(new byte[0], 202);

        public static String text044 = TextCipher.decode(new byte[0], 201);

        public static String text045 = StringDecoder.decode(new byte[0], 144);

        public static String text046 = TextCipher.decode(new byte[0], 18);

        public static String text047 = TextCipher.decode(new byte[0], 118);

        public static String text048 = StringDecoder.decode(new byte[0], 142);

        public static String text049 = StringDecoder.decode(new byte[0], 159);

        public static String text050 = StringDecoder.decode(new byte[0], 125);

        public static String text051 = TextCipher.decode(new byte[0], 58);

        /**
         * Key 46 into StringDecoder, as text064 and text172 also do.
         */
        public static String text052 = StringDecoder.decode(new byte[0], 46);

        public static String text053 = TextCipher.decode(new byte[0], 117);

        public static String text054 = StringDecoder.decode(new byte[0], 223);

        public static String text055 = StringDecoder.decode(new byte[0], 184);

        public static String text056 = StringDecoder.decode(new byte[0], 79);

        public static String text057 = TextCipher.decode(new byte[0], 68);

        /**
         * TextCipher with key 230, shared with text071 and text088.
         */
        public static String text058 = TextCipher.decode(new byte[0], 230);

        public static String text059 = TextCipher.decode(new byte[0], 109);

        public static String text060 = TextCipher.decode(new byte[0], 131);

        public static String text061 = StringDecoder.decode(new byte[0], 57);

        public static String text062 = TextCipher.decode(new byte[0], 153);

        public static String text063 = TextCipher.decode(new byte[0], 27);

        public static String text064 = StringDecoder.decode(new byte[0], 46);

        public static String text065 = StringDecoder.decode(new byte[0], 26);

        public static String text066 = TextCipher.decode(new byte[0], 140);

        public static String text067 = StringDecoder.decode(new byte[0], 94);

        public static String text068 = StringDecoder.decode(new byte[0], 54);

        public static String text069 = StringDecoder.decode(new byte[0], 203);

        /**
         * Key 0 into StringDecoder; text119 and text127 pass 0 to TextCipher.
         */
        public static String text070 = StringDecoder.decode(new byte[0], 0);

        public static String text071 = TextCipher.decode(new byte[0], 230);

        public static String text072 = StringDecoder.decode(new byte[0], 6);

        public static String text073 = TextCipher.decode(new byte[0], 126);

        public static String text074 = StringDecoder.decode(new byte[0], 98);

        public static String text075 = TextCipher.decode(new byte[0], 222);

        public static String text076 = StringDecoder.decode(new byte[0], 130);

        public static String text077 = TextCipher.decode(new byte[0], 175);

        public static String text078 = TextCipher.decode(new byte[0], 110);

        public static String text079 = TextCipher.decode(new byte[0], 8);

        public static String text080 = StringDecoder.decode(new byte[0], 20);

        public static String text081 = StringDecoder.decode(new byte[0], 112);

        public static String text082 = TextCipher.decode(new byte[0], 192);

        /**
         * StringDecoder with key 19, the call TertiaryStrings.text004 also makes.
         */
        public static String text083 = StringDecoder.decode(new byte[0], 19);

        public static String text084 = TextCipher.decode(new byte[0], 22);

        public static String text085 = TextCipher.decode(new byte[0], 207);

        public static String text086 = StringDecoder.decode(new byte[0], 247);

        public static String text087 = StringDecoder.decode(new byte[0], 128);

        public static String text088 = TextCipher.decode(new byte[0], 230);

        /**
         * TextCipher with key 147, repeated in text113.
         */
        public static String text089 = TextCipher.decode(new byte[0], 147);

        public static String text090 = StringDecoder.decode(new byte[0], 188);

        public static String text091 = TextCipher.decode(new byte[0], 115);

        public static String text092 = TextCipher.decode(new byte[0], 165);

        public static String text093 = TextCipher.decode(new byte[0], 188);

        /**
         * TextCipher with key 205, repeated in text129.
         */
        public static String text094 = TextCipher.decode(new byte[0], 205);

        public static String text095 = TextCipher.decode(new byte[0], 126);

        public static String text096 = StringDecoder.decode(new byte[0], 174);

        /**
         * Key 217 goes to TextCipher here and to StringDecoder in the very next field, text098.
         */
        public static String text097 = TextCipher.decode(new byte[0], 217);

        public static String text098 = StringDecoder.decode(new byte[0], 217);

        public static String text099 = StringDecoder.decode(new byte[0], 59);

        public static String text100 = TextCipher.decode(new byte[0], 241);

        public static String text101 = StringDecoder.decode(new byte[0], 194);

        /**
         * StringDecoder with key 255, the largest key in this file, also used by text143; the keys
         * here run from 0 to 255.
         */
        public static String text102 = StringDecoder.decode(new byte[0], 255);

        public static String text103 = StringDecoder.decode(new byte[0], 100);

        public static String text104 = TextCipher.decode(new byte[0], 15);

        public static String text105 = StringDecoder.decode(new byte[0], 105);

        public static String text106 = StringDecoder.decode(new byte[0], 226);

        public static String text107 = StringDecoder.decode(new byte[0], 201);

        public static String text108 = StringDecoder.decode(new byte[0], 50);

        public static String text109 = StringDecoder.decode(new byte[0], 89);

        public static String text110 = TextCipher.decode(new byte[0], 242);

        public static String text111 = TextCipher.decode(new byte[0], 224);

        public static String text112 = StringDecoder.decode(new byte[0], 116);

        public static String text113 = TextCipher.decode(new byte[0], 147);

        /**
         * StringDecoder with key 132, as in text128.
         */
        public static String text114 = StringDecoder.decode(new byte[0], 132);

        /**
         * StringDecoder with key 155; text141 and text154 make the same call.
         */
        public static String text115 = StringDecoder.decode(new byte[0], 155);

        /**
         * TextCipher with key 135, as in text178.
         */
        public static String text116 = TextCipher.decode(new byte[0], 135);

        public static String text117 = StringDecoder.decode(new byte[0], 133);

        public static String text118 = TextCipher.decode(new byte[0], 119);

        public static String text119 = TextCipher.decode(new byte[0], 0);

        public static String text120 = TextCipher.decode(new byte[0], 90);

        public static String text121 = StringDecoder.decode(new byte[0], 141);

        public static String text122 = StringDecoder.decode(new byte[0], 231);

        public static String text123 = StringDecoder.decode(new byte[0], 52);

        public static String text124 = TextCipher.decode(new byte[0], 81);

        public static String text125 = TextCipher.decode(new byte[0], 113);

        public static String text126 = TextCipher.decode(new byte[0], 162);

        public static String text127 = TextCipher.decode(new byte[0], 0);

        public static String text128 = StringDecoder.decode(new byte[0], 132);

        public static String text129 = TextCipher.decode(new byte[0], 205);

        /**
         * StringDecoder with key 224, repeated in text160.
         */
        public static String text130 = StringDecoder.decode(new byte[0], 224);

        public static String text131 = TextCipher.decode(new byte[0], 65);

        public static String text132 = TextCipher.decode(new byte[0], 204);

        public static String text133 = StringDecoder.decode(new byte[0], 81);

        /**
         * Key 3 into StringDecoder, while text166 and text179 send 3 to TextCipher.
         */
        public static String text134 = StringDecoder.decode(new byte[0], 3);

        public static String text135 = StringDecoder.decode(new byte[0], 101);

        public static String text136 = StringDecoder.decode(new byte[0], 87);

        public static String text137 = TextCipher.decode(new byte[0], 64);

        public static String text138 = StringDecoder.decode(new byte[0], 102);

        public static String text139 = StringDecoder.decode(new byte[0], 43);

        public static String text140 = StringDecoder.decode(new byte[0], 45);

        public static String text141 = StringDecoder.decode(new byte[0], 155);

        public static String text142 = StringDecoder.decode(new byte[0], 228);

        public static String text143 = StringDecoder.decode(new byte[0], 255);

        public static String text144 = TextCipher.decode(new byte[0], 159);

        public static String text145 = TextCipher.decode(new byte[0], 111);

        /**
         * TextCipher with key 145, as in text175.
         */
        public static String text146 = TextCipher.decode(new byte[0], 145);

        public static String text147 = StringDecoder.decode(new byte[0], 172);

        public static String text148 = StringDecoder.decode(new byte[0], 60);

        public static String text149 = StringDecoder.decode(new byte[0], 93);

        public static String text150 = StringDecoder.decode(new byte[0], 225);

        public static String text151 = TextCipher.decode(new byte[0], 181);

        public static String text152 = TextCipher.decode(new byte[0], 236);

        public static String text153 = StringDecoder.decode(new byte[0], 206);

        public static String text154 = StringDecoder.decode(new byte[0], 155);

        public static String text155 = TextCipher.decode(new byte[0], 96);

        public static String text156 = StringDecoder.decode(new byte[0], 124);

        public static String text157 = StringDecoder.decode(new byte[0], 83);

        public static String text158 = TextCipher.decode(new byte[0], 86);

        public static String text159 = TextCipher.decode(new byte[0], 105);

        public static String text160 = StringDecoder.decode(new byte[0], 224);

        public static String text161 = StringDecoder.decode(new byte[0], 35);

        public static String text162 = StringDecoder.decode(new byte[0], 13);

        public static String text163 = TextCipher.decode(new byte[0], 128);

        public static String text164 = TextCipher.decode(new byte[0], 194);

        public static String text165 = TextCipher.decode(new byte[0], 16);

        public static String text166 = TextCipher.decode(new byte[0], 3);

        public static String text167 = StringDecoder.decode(new byte[0], 52);

        public static String text168 = TextCipher.decode(new byte[0], 170);

        public static String text169 = StringDecoder.decode(new byte[0], 201);

        public static String text170 = StringDecoder.decode(new byte[0], 41);

        /**
         * StringDecoder with key 75, matched by text177.
         */
        public static String text171 = StringDecoder.decode(new byte[0], 75);

        public static String text172 = StringDecoder.decode(new byte[0], 46);

        public static String text173 = TextCipher.decode(new byte[0], 73);

        public static String text174 = TextCipher.decode(new byte[0], 172);

        public static String text175 = TextCipher.decode(new byte[0], 145);

        public static String text176 = StringDecoder.decode(new byte[0], 192);

        public static String text177 = StringDecoder.decode(new byte[0], 75);

        public static String text178 = TextCipher.decode(new byte[0], 135);

        public static String text179 = TextCipher.decode(new byte[0], 3);

        public static String text180 = StringDecoder.decode(new byte[0], 175);

        public static String text181 = StringDecoder.decode(new byte[0], 25);

        public static String text182 = StringDecoder.decode(new byte[0], 232);

        public static String text183 = TextCipher.decode(new byte[0], 124);

        public static String text184 = TextCipher.decode(new byte[0], 108);

        public static String text185 = StringDecoder.decode(new byte[0], 134);

        /**
         * The group's last field and the last call its initialization makes; a field added after
         * it runs after every earlier call in the group.
         */
        public static String text186 = TextCipher.decode(new byte[0], 225);
    }

    /**
     * Eighteen fields, fifteen filled by decode calls and three (text006, text011, text012) left
     * null, the same slots TertiaryStrings leaves null.
     */
    public static class SecondaryStrings {
        public static String text001 = StringDecoder.decode(new byte[0], 99);

        public static String text002 = TextCipher.decode(new byte[0], 8);

        /**
         * TextCipher with key 221, the same call as PrimaryStrings.text014.
         */
        public static String text003 = TextCipher.decode(new byte[0], 221);

        public static String text004 = TextCipher.decode(new byte[0], 216);

        /**
         * TextCipher with key 61, as text008 also uses; text017 sends 61 to StringDecoder.
         */
        public static String text005 = TextCipher.decode(new byte[0], 61);

        /**
         * Starts null with no decode call, so a reader must handle null unless some code assigns
         * the field first.
         */
        public static String text006 = null;

        public static String text007 = StringDecoder.decode(new byte[0], 218);

        public static String text008 = TextCipher.decode(new byte[0], 61);

        public static String text009 = StringDecoder.decode(new byte[0], 183);

        public static String text010 = StringDecoder.decode(new byte[0], 138);

        /**
         * Null from the start, like text006 and text012 in this group.
         */
        public static String text011 = null;

        public static String text012 = null;

        /**
         * TextCipher with key 216, the same call as text004.
         */
        public static String text013 = TextCipher.decode(new byte[0], 216);

        public static String text014 = StringDecoder.decode(new byte[0], 63);

        public static String text015 = StringDecoder.decode(new byte[0], 124);

        public static String text016 = TextCipher.decode(new byte[0], 49);

        public static String text017 = StringDecoder.decode(new byte[0], 61);

        /**
         * The last of the group's fifteen decode calls.
         */
        public static String text018 = StringDecoder.decode(new byte[0], 189);
    }

    /**
     * Same size and null slots as SecondaryStrings, but each filled slot makes a different call
     * from the matching SecondaryStrings field, so the two groups share layout, not arguments.
     */
    public static class TertiaryStrings {
        public static String text001 = TextCipher.decode(new byte[0], 233);

        /**
         * Key 17 into StringDecoder; PrimaryStrings.text019 gives 17 to TextCipher.
         */
        public static String text002 = StringDecoder.decode(new byte[0], 17);

        /**
         * TextCipher with key 247, the same call as QuaternaryStrings.text008;
         * PrimaryStrings.text086 sends 247 to StringDecoder.
         */
        public static String text003 = TextCipher.decode(new byte[0], 247);

        public static String text004 = StringDecoder.decode(new byte[0], 19);

        public static String text005 = StringDecoder.decode(new byte[0], 58);

        /**
         * Null, at the same slot as SecondaryStrings.text006.
         */
        public static String text006 = null;

        public static String text007 = TextCipher.decode(new byte[0], 9);

        public static String text008 = TextCipher.decode(new byte[0], 166);

        public static String text009 = TextCipher.decode(new byte[0], 25);

        public static String text010 = StringDecoder.decode(new byte[0], 4);

        public static String text011 = null;

        public static String text012 = null;

        public static String text013 = TextCipher.decode(new byte[0], 214);

        public static String text014 = TextCipher.decode(new byte[0], 12);

        public static String text015 = TextCipher.decode(new byte[0], 26);

        public static String text016 = StringDecoder.decode(new byte[0], 231);

        public static String text017 = TextCipher.decode(new byte[0], 207);

        /**
         * Last call this group's initialization makes.
         */
        public static String text018 = TextCipher.decode(new byte[0], 144);
    }

    /**
     * The smallest group: text001 to text010, all filled by decode calls and none null.
     */
    public static class QuaternaryStrings {
        public static String text001 = TextCipher.decode(new byte[0], 172);

        public static String text002 = TextCipher.decode(new byte[0], 227);

        public static String text003 = StringDecoder.decode(new byte[0], 115);

        public static String text004 = StringDecoder.decode(new byte[0], 107);

        public static String text005 = TextCipher.decode(new byte[0], 78);

        public static String text006 = TextCipher.decode(new byte[0], 60);

        public static String text007 = StringDecoder.decode(new byte[0], 34);

        public static String text008 = TextCipher.decode(new byte[0], 247);

        public static String text009 = StringDecoder.decode(new byte[0], 199);

        /**
         * The last call when this group initializes.
         */
        public static String text010 = StringDecoder.decode(new byte[0], 38);
    }
}
