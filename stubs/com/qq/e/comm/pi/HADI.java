// Stand-in for the Tencent GDT ad SDK: the hybrid (web) ad delegate.
package com.qq.e.comm.pi;

public interface HADI {
    void loadUrl(String url);
}
