// Stand-in for the bundled ad SDK interface com.bytedance.sdk.component.panglearmor.filechannel.SigningBlock, which this repository lacks: a readable slice of a file.
package com.bytedance.sdk.component.panglearmor.filechannel;

public interface SigningBlock {
    java.nio.ByteBuffer read(long offset, int length) throws java.io.IOException;
    long size();
    SigningBlock slice2(long index, long length);
}
