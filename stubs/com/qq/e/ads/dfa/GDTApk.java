// Stand-in for the Tencent GDT ad SDK: a downloaded apk record.
package com.qq.e.ads.dfa;

public class GDTApk {
}
