// Stand-in for the GDT ad SDK's IBase marker interface.
package com.qq.e.base;

public interface IBase {
}
