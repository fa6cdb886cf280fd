/*
 * Serves PropertyProvider lookups by running an external process. execute starts a command made of
 * a fixed prefix plus the key, reads the first line of its output and then destroys the process.
 * getString returns that line as is, while getInt, getLong and getBoolean parse it and turn empty
 * output or parse failures into 0 or false. A failure while starting or reading the process is
 * logged and yields an empty string; setString does nothing.
 */
package com.bytedance.sdk.openadsdk.ats.runtime;

import internal.text.codec.strings.impl.TextDecoder;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.bytedance.sdk.component.property.PropertyProvider;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;
import com.common.text.codec.StringDecoder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class ShellCommandRunner implements PropertyProvider {

    // Runs the command built from the key and returns the first line of its output
    @SuppressLint("[ByDesign12.1]UsingRuntimeExec")
    private String execute(String command) {
        // Declared outside the try so the cleanup code can close and destroy whatever was created
        // before a failure.
        BufferedReader bufferedReader = null;
        Process process = null;
        String result;
        try {
            // String.valueOf turns a null key into the text null, so a command string is still
            // built.
            process = Runtime.getRuntime().exec(StringDecoder.decode(new byte[]{}, 158).concat(String.valueOf(command)));

            // Only one line is read, so output after the first line is discarded; readLine gives
            // null when the process prints nothing.
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            result = bufferedReader.readLine();
        } catch (Throwable e2) {
            try {
                LogUtils2.error(
                        StringDecoder.decode(new byte[]{}, 209),
                        TextDecoder.decode(new byte[]{}, 192)
                                .concat(String.valueOf(command)),
                        e2
                );
            } catch (Throwable th3) {
                // Reached only if logging itself throws: the same cleanup runs, then that logging
                // error propagates to the caller.
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e4) {
                        LogUtils2.error(
                                StringDecoder.decode(new byte[]{}, 114),
                                TextDecoder.decode(new byte[]{}, 201),
                                e4
                        );
                    }
                }
                if (process != null) {
                    try {
                        process.destroy();
                    } catch (Throwable th4) {
                    }
                }
                throw th3;
            }
            // Usual failure path: release the reader and the process, then report an empty result.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e3) {
                    LogUtils2.error(
                            TextDecoder.decode(new byte[]{}, 136),
                            TextDecoder.decode(new byte[]{}, 90),
                            e3
                    );
                }
            }
            if (process != null) {
                try {
                    process.destroy();
                } catch (Throwable th2) {
                }
            }
            return "";
        }
        try {
            // Both objects are non-null here, since reaching this line means exec and the reader
            // construction succeeded.
            bufferedReader.close();
        } catch (IOException e) {
            LogUtils2.error(TextDecoder.decode(new byte[]{}, 247), TextDecoder.decode(new byte[]{}, 148), e);
        }
        try {
            // destroy ends the process even if it is still writing; exceptions from it are
            // ignored.
            process.destroy();
        } catch (Throwable th) {
        }
        // May be null when the command printed no output.
        return result;
    }

    @ATSMethod(1)
    @Override
    public String getString(String key) {
        return execute(key);
    }

    @ATSMethod(2)
    @Override
    public int getInt(String key) {
        String str = execute(key);
        int retValue = 0;
        // TextUtils.isEmpty treats null as empty, so a process with no output returns 0 without
        // parsing.
        if (!TextUtils.isEmpty(str)) {
            try {
                // Text with a trailing space, such as "12 ", or a value outside the int range
                // throws here and gives 0.
                retValue = Integer.parseInt(str);
            } catch (Exception e) {
                retValue = 0;
                return retValue;
            }
        }
        return retValue;
    }

    @ATSMethod(3)
    @Override
    public long getLong(String key) {
        String str = execute(key);
        long retValue = 0;
        if (!TextUtils.isEmpty(str)) {
            try {
                // Values outside the long range, or any non-numeric text, throw and fall back to
                // 0.
                retValue = Long.parseLong(str);
            } catch (Exception e) {
                retValue = 0;
                return retValue;
            }
        }
        return retValue;
    }

    @ATSMethod(4)
    @Override
    public boolean getBoolean(String key) {
        String str = execute(key);
        boolean retValue = false;
        if (!TextUtils.isEmpty(str)) {
            retValue = false;
            try {
                // parseBoolean returns true only for true in any letter case and never throws, so
                // any other line, such as 1, gives false.
                retValue = Boolean.parseBoolean(str);
            } catch (Exception e) {
                retValue = false;
            }
        }
        return retValue;
    }

    @ATSMethod(5)
    @Override
    public void setString(String key, String value) {
    }
}
