// Stand-in for the GDT ad SDK's marker interface of activities that host in-app ads.
package com.qq.e.base;

public interface IInApp {
}
