// Stand-in for the GDT ad SDK's IStart marker interface.
package com.qq.e.base;

public interface IStart {
}
