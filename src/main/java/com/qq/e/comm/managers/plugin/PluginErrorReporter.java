/*
 * Reports plugin errors by wrapping them and passing them through reflection to a static method
 * taking a Throwable, which is looked up once and cached; any failure sets a flag that silences
 * every later report.
 */
package com.qq.e.comm.managers.plugin;

import app.codec.StringDecoder;

import java.lang.reflect.Method;

/**
 * 插件错误日志上报
 */
public class PluginErrorReporter {
	public static Method reportMethod;
	/**
	 * Once true, invokeReport returns at once; nothing here resets it.
	 */
	public static boolean reportFailed;

	public static void report(Throwable throwable, String clsName) {
		try {
			invokeReport(new Exception(StringDecoder.decode(new byte[]{},102) + clsName, throwable));
		} catch (Throwable t) {
			reportFailed = true;
		}
	}

	public static void invokeReport(Throwable error) throws Throwable {
		if (reportFailed) {
			return;
		}
		// 首次调用时通过反射查找静态上报方法并缓存
		if (reportMethod == null) {
			Class clz = Class.forName(StringDecoder.decode(new byte[]{},51));
			Class[] argsClsArray = new Class[]{Throwable.class};
			reportMethod = clz.getDeclaredMethod(StringDecoder.decode(new byte[]{},105), argsClsArray);
			reportMethod.setAccessible(true);
		}
		// A null receiver is passed because the method is called as static.
		reportMethod.invoke(null, error);
	}

}
