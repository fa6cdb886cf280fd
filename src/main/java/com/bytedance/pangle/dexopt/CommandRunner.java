/*
 * Runs an external command as a child process and reports success as a boolean: true only when the
 * process starts, both of its output streams are handed off for line-by-line debug logging, and it
 * exits with status 0. runCommand starts the process, passes stderr and then stdout to drainStream
 * before blocking in waitFor, and turns a nonzero exit, an IOException or an interruption into
 * false.
 */
package com.bytedance.pangle.dexopt;

import codec.strings.text.core.impl.TextDecoder;

import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.runtime.AsyncExecutor;
import com.bytedance.pangle.util.IoUtils;
import com.bytedance.sdk.openadsdk.api.ExceptionPrinter;
import com.stringcodec.runtime.util.StringDecoder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;

public class CommandRunner {

    public static boolean runCommand(String[] cmd) {
        // An empty command array is rejected here, before Runtime.exec, which would throw on it.
        if (cmd.length <= 0) {
            return false;
        }
        try {
            Process p = Runtime.getRuntime().exec(cmd);
            InputStream errorOutput = p.getErrorStream();
            InputStream stdOutput = p.getInputStream();
            // Both pipes are consumed because a child whose stdout or stderr buffer fills can
            // block, and then it never reaches the exit that waitFor is waiting on.
            drainStream(errorOutput);
            drainStream(stdOutput);
            int errorCode = p.waitFor();
            if (errorCode != 0) {
                ZeusLogger.errReport(TextDecoder.decode(new byte[]{}, 91), StringDecoder.decode(new byte[]{}, 165) + Arrays.toString(cmd));
                return false;
            }
        } catch (IOException e) {
            ExceptionPrinter.print(e);
            return false;
        } catch (InterruptedException e) {
            ExceptionPrinter.print(e);
            return false;

        }
        return true;
    }

    /**
     * Reads the stream to its end inside a Runnable given to AsyncExecutor.execute and logs each
     * line at debug level. A read error is reported, and the reader is closed in either case.
     */
    private static void drainStream(final InputStream input) {
        AsyncExecutor.execute(new Runnable() {
            @Override
            public void run() {
                BufferedReader br = new BufferedReader(new InputStreamReader(input));
                String line = null;
                try {
                    while ((line = br.readLine()) != null) {
                        ZeusLogger.d(TextDecoder.decode(new byte[]{}, 174), StringDecoder.decode(new byte[]{}, 31) + line);
                    }
                } catch (IOException ie) {
                    ZeusLogger.errReport(StringDecoder.decode(new byte[]{}, 206), TextDecoder.decode(new byte[]{}, 252) + ie);
                } finally {
                    IoUtils.closeQuietly(br);
                }
            }
        });

    }
}
