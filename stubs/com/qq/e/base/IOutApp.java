// Stand-in for the GDT ad SDK's IOutApp marker interface.
package com.qq.e.base;

public interface IOutApp {
}
