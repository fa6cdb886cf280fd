/*
 * Translates a raw numeric error code into an AdError that carries a public code and a message,
 * using one static switch. Most cases keep the incoming code, but some fold several inputs onto
 * one public code or rename an input to a different code, and anything not listed becomes 6000.
 * Messages come from one of two decoder calls. For the 4001 family and the fallback, they come
 * from an AppUtils helper that also receives the input code. The class holds no state, so calls
 * are independent and need no particular order.
 */
package com.qq.e.comm.util;

import guard.strings.codec.core.impl.StringDecoder;
import app.util3.AppUtils;

import com.common.text.decode.TextDecoder;

/**
 * Only a static member is shown, so callers use the class without creating instances.
 */
public class AdErrorConvertor {

    /**
     * Returns a new AdError on every call and rejects no input, because the default branch covers
     * every int not matched. For example, 4002 yields code 4002, while 109506 yields code 5005.
     * Zero and negative codes fall to the default.
     */
    public static AdError formatErrorCode(int code) {
        // Left unassigned at declaration because each branch, including default, assigns it before
        // its break. The compiler checks this, so a new case that forgets the assignment fails to
        // compile.
        AdError error;
        // Case labels must be distinct ints, and a duplicate label is a compile error. To change
        // the mapping for a code already listed, edit its existing case rather than adding
        // another.
        switch(code) {
            case 2001:
                error = new AdError(2001, TextDecoder.decode(new byte[]{}, 78));
                break;
            case 2002:
                error = new AdError(2002, TextDecoder.decode(new byte[]{}, 9));
                break;
            case 2003:
                error = new AdError(2003, TextDecoder.decode(new byte[]{}, 131));
                break;
            // 3004 and 3005 fall through with no body of their own, so all three inputs report
            // public code 3001 with the same message call.
            case 3001:
            case 3004:
            case 3005:
                error = new AdError(3001, StringDecoder.decode(new byte[]{}, 176));
                break;
            case 3002:
                error = new AdError(3002, TextDecoder.decode(new byte[]{}, 49));
                break;
            case 3003:
                error = new AdError(3003, StringDecoder.decode(new byte[]{}, 135));
                break;
            case 4001:
                error = new AdError(4001, StringDecoder.decode(new byte[]{}, 64));
                break;
            case 4002:
                error = new AdError(4002, TextDecoder.decode(new byte[]{}, 33));
                break;
            case 4003:
                error = new AdError(4003, StringDecoder.decode(new byte[]{}, 1));
                break;
            case 4004:
                error = new AdError(4004, TextDecoder.decode(new byte[]{}, 71));
                break;
            case 4005:
                error = new AdError(4005, TextDecoder.decode(new byte[]{}, 3));
                break;
            case 4006:
                error = new AdError(4006, TextDecoder.decode(new byte[]{}, 249));
                break;
            case 4007:
                error = new AdError(4007, TextDecoder.decode(new byte[]{}, 61));
                break;
            case 4008:
                error = new AdError(4008, TextDecoder.decode(new byte[]{}, 24));
                break;
            case 4009:
                error = new AdError(4009, TextDecoder.decode(new byte[]{}, 12));
                break;
            case 4011:
                error = new AdError(4011, StringDecoder.decode(new byte[]{}, 127));
                break;
            case 4014:
                error = new AdError(4014, StringDecoder.decode(new byte[]{}, 178));
                break;
            case 4015:
                error = new AdError(4015, TextDecoder.decode(new byte[]{}, 67));
                break;
            case 4017:
                error = new AdError(4017, TextDecoder.decode(new byte[]{}, 158));
                break;
            case 5001:
                error = new AdError(5001, TextDecoder.decode(new byte[]{}, 94));
                break;
            // Uses the same decoder arguments as the 3003 case, although the two public codes
            // differ.
            case 5002:
                error = new AdError(5002, StringDecoder.decode(new byte[]{}, 135));
                break;
            case 5003:
                error = new AdError(5003, TextDecoder.decode(new byte[]{}, 174));
                break;
            case 5004:
                error = new AdError(5004, StringDecoder.decode(new byte[]{}, 11));
                break;
            case 5005:
                error = new AdError(5005, TextDecoder.decode(new byte[]{}, 111));
                break;
            case 5006:
                error = new AdError(5006, StringDecoder.decode(new byte[]{}, 50));
                break;
            case 5007:
                error = new AdError(5007, TextDecoder.decode(new byte[]{}, 250));
                break;
            case 5008:
                error = new AdError(5008, StringDecoder.decode(new byte[]{}, 86));
                break;
            case 5009:
                error = new AdError(5009, TextDecoder.decode(new byte[]{}, 5));
                break;
            // 107034 has no separate body and is folded onto 5010, sharing that message call.
            case 5010:
            case 107034:
                error = new AdError(5010, StringDecoder.decode(new byte[]{}, 0));
                break;
            case 5011:
                error = new AdError(5011, StringDecoder.decode(new byte[]{}, 151));
                break;
            case 5012:
                error = new AdError(5012, TextDecoder.decode(new byte[]{}, 192));
                break;
            case 5013:
                error = new AdError(5013, StringDecoder.decode(new byte[]{}, 98));
                break;
            case 5014:
                error = new AdError(5014, TextDecoder.decode(new byte[]{}, 120));
                break;
            case 5018:
                error = new AdError(5018, TextDecoder.decode(new byte[]{}, 151));
                break;
            case 5019:
                error = new AdError(5019, StringDecoder.decode(new byte[]{}, 217));
                break;
            case 5021:
                error = new AdError(5021, TextDecoder.decode(new byte[]{}, 11));
                break;
            case 5022:
                error = new AdError(5022, TextDecoder.decode(new byte[]{}, 41));
                break;
            case 5024:
                error = new AdError(5024, TextDecoder.decode(new byte[]{}, 191));
                break;
            case 100133:
                error = new AdError(100133, StringDecoder.decode(new byte[]{}, 242));
                break;
            case 100135:
                error = new AdError(100135, StringDecoder.decode(new byte[]{}, 94));
                break;
            case 100136:
                error = new AdError(100136, StringDecoder.decode(new byte[]{}, 214));
                break;
            // Remapped input: 100159 is reported as 4016. No case accepts 4016 directly, so
            // passing 4016 in would reach the default and come back as 6000.
            case 100159:
                error = new AdError(4016, StringDecoder.decode(new byte[]{}, 4));
                break;
            case 102006:
                error = new AdError(102006, TextDecoder.decode(new byte[]{}, 89));
                break;
            case 107009:
                error = new AdError(107009, TextDecoder.decode(new byte[]{}, 126));
                break;
            case 107011:
                error = new AdError(107011, TextDecoder.decode(new byte[]{}, 181));
                break;
            case 107030:
                error = new AdError(107030, StringDecoder.decode(new byte[]{}, 23));
                break;
            // Same pattern as above: 107035 comes out as 4013, while 4013 passed in as input lands
            // in the default branch.
            case 107035:
                error = new AdError(4013, TextDecoder.decode(new byte[]{}, 124));
                break;
            case 107040:
                error = new AdError(107040, StringDecoder.decode(new byte[]{}, 123));
                break;
            case 107049:
                error = new AdError(107049, TextDecoder.decode(new byte[]{}, 67));
                break;
            case 107050:
                error = new AdError(107050, StringDecoder.decode(new byte[]{}, 125));
                break;
            case 107065:
                error = new AdError(107065, TextDecoder.decode(new byte[]{}, 220));
                break;
            case 109502:
                error = new AdError(109502, StringDecoder.decode(new byte[]{}, 105));
                break;
            // 109506 and 109507 reuse the public codes 5005 and 5009, but their messages come from
            // different decoder calls than the 5005 and 5009 cases. Callers that compare only the
            // code cannot tell these inputs apart from those cases.
            case 109506:
                error = new AdError(5005, TextDecoder.decode(new byte[]{}, 228));
                break;
            case 109507:
                error = new AdError(5009, StringDecoder.decode(new byte[]{}, 217));
                break;
            case 109512:
                error = new AdError(109512, TextDecoder.decode(new byte[]{}, 31));
                break;
            case 132005:
                error = new AdError(132005, TextDecoder.decode(new byte[]{}, 23));
                break;
            case 132007:
                error = new AdError(132007, StringDecoder.decode(new byte[]{}, 134));
                break;
            case 132008:
                error = new AdError(132008, StringDecoder.decode(new byte[]{}, 84));
                break;
            // The three inputs 200101 to 200103 all map to 2001, each with its own message call,
            // so only the message keeps them distinct. 200201 and 200202 below do the same for
            // 2002.
            case 200101:
                error = new AdError(2001, TextDecoder.decode(new byte[]{}, 180));
                break;
            case 200102:
                error = new AdError(2001, TextDecoder.decode(new byte[]{}, 146));
                break;
            case 200103:
                error = new AdError(2001, TextDecoder.decode(new byte[]{}, 190));
                break;
            case 200201:
                error = new AdError(2002, TextDecoder.decode(new byte[]{}, 222));
                break;
            case 200202:
                error = new AdError(2002, StringDecoder.decode(new byte[]{}, 19));
                break;
            // The four 4001xx inputs share one braced block, so the local builder is scoped to
            // this case and does not clash with the builder declared in default.
            case 400101:
            case 400102:
            case 400103:
            case 400104: {
                StringBuilder builder = new StringBuilder();
                // Unlike the fixed-text cases, this helper receives the incoming code along with a
                // fresh builder. As a result, 400103 and 400104 can produce different messages
                // under the same public code 4001.
                String message = AppUtils.appendDecodedIntBuild(new byte[]{}, 171, builder, code);
                error = new AdError(4001, message);
                break;
            }
            default: {
                // unmapped codes are reported as 6000 with the original code in the message
                StringBuilder builder = new StringBuilder();
                // Calls the alternate helper rather than the one in the 4001 block, with the same
                // argument shape. The builder is local to this call, so no text is shared between
                // calls.
                String message = AppUtils.appendDecodedIntBuildAlt(new byte[]{}, 205, builder, code);
                error = new AdError(6000, message);
                break;
            }
        }

        // Reached from every branch through its break, including default, so the value returned is
        // always the one that branch assigned.
        return error;
    }
}
