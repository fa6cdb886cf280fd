/*
 * Queries one time server over UDP and keeps the result in three fields that the getters read.
 * requestTime sends a 48-byte client packet stamped with the local time, reads the server's
 * timestamps back out of the same buffer, and derives the clock offset from them. The private
 * helpers convert between NTP's big-endian seconds-since-1900 with a 32-bit fraction and Java
 * milliseconds. The fields change only when a request succeeds.
 */
package app.assets;

import android.os.SystemClock;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * An SNTP client (RFC 4330) for {@link ServerTimeSync}: asks a time server for its clock and keeps the
 * answer's time, the local ticks at the answer and the offset of the local clock.
 */
public class SntpClient {
    private static final int NTP_PORT = 123;
    private static final int NTP_PACKET_SIZE = 48;
    private static final int NTP_MODE_CLIENT = 3;
    private static final int NTP_VERSION = 3;
    /**
     * 70 years plus 17 leap days, in seconds: 25567 × 86400 = 2208988800.
     */
    private static final long OFFSET_1900_TO_1970 = ((365L * 70L) + 17L) * 24L * 60L * 60L;

    private long ntpTime;
    private long responseTicks;
    private long clockOffset;

    public boolean requestTime(String host, int timeout) {
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(timeout);
            byte[] buffer = new byte[NTP_PACKET_SIZE];
            DatagramPacket request = new DatagramPacket(buffer, buffer.length, InetAddress.getByName(host), NTP_PORT);
            // First byte 3 | (3 << 3) = 27: leap indicator 0, version 3, mode client.
            buffer[0] = NTP_MODE_CLIENT | (NTP_VERSION << 3);
            long requestTime = System.currentTimeMillis();
            long requestTicks = SystemClock.elapsedRealtime();
            writeTimeStamp(buffer, 40, requestTime);
            socket.send(request);
            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            socket.receive(response);
            responseTicks = SystemClock.elapsedRealtime();
            // Local wall time at the reply is derived from the monotonic ticks, so a wall-clock
            // change during the exchange does not skew it.
            long responseTime = requestTime + (responseTicks - requestTicks);
            long originateTime = readTimeStamp(buffer, 24);
            long receiveTime = readTimeStamp(buffer, 32);
            long transmitTime = readTimeStamp(buffer, 40);
            // The server echoes our send stamp at offset 24. For example, originate 1000, receive
            // 1600, transmit 1610 and response 1020 give ((600) + (590)) / 2 = 595 ms.
            clockOffset = ((receiveTime - originateTime) + (transmitTime - responseTime)) / 2;
            ntpTime = responseTime + clockOffset;
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Server time at the moment responseTicks was taken; the current time is ntpTime +
     * elapsedRealtime() - responseTicks.
     */
    public long getNtpTime() {
        return ntpTime;
    }

    public long getResponseTicks() {
        return responseTicks;
    }

    public long getClockOffset() {
        return clockOffset;
    }

    private static long read32(byte[] buffer, int offset) {
        // Masking with 0xFFL stops sign extension, so byte 0x80 counts as 128, not -128.
        return ((buffer[offset] & 0xFFL) << 24) | ((buffer[offset + 1] & 0xFFL) << 16)
                | ((buffer[offset + 2] & 0xFFL) << 8) | (buffer[offset + 3] & 0xFFL);
    }

    private static long readTimeStamp(byte[] buffer, int offset) {
        long seconds = read32(buffer, offset);
        long fraction = read32(buffer, offset + 4);
        return ((seconds - OFFSET_1900_TO_1970) * 1000) + ((fraction * 1000L) / 0x100000000L);
    }

    private static void writeTimeStamp(byte[] buffer, int offset, long time) {
        long seconds = time / 1000L;
        long milliseconds = time - seconds * 1000L;
        seconds += OFFSET_1900_TO_1970;
        long fraction = milliseconds * 0x100000000L / 1000L;
        for (int i = 3; i >= 0; i--) {
            buffer[offset + i] = (byte) (seconds & 0xFF);
            seconds >>= 8;
        }
        for (int i = 7; i >= 4; i--) {
            buffer[offset + i] = (byte) (fraction & 0xFF);
            fraction >>= 8;
        }
    }
}
