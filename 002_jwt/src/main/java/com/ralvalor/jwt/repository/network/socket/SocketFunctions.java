/*
 * Both methods use ByteBuffer's default big-endian order, so the prefix written here and the one
 * read back agree.
 */
package com.ralvalor.jwt.repository.network.socket;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Socket 报文的组帧：4 字节长度（高位在前）加上 UTF-8 报文
 */
public class SocketFunctions {

    /**
     * 不压缩的报文帧
     */
    public static byte[] formatSocketSendDataNoZip(String msg) {
        byte[] data = msg.getBytes(StandardCharsets.UTF_8);
        // For example, "ab" gives 00 00 00 02 61 62. The length counts bytes, so non-ASCII text
        // counts for more than its number of characters.
        return ByteBuffer.allocate(4 + data.length).putInt(data.length).put(data).array();
    }

    /**
     * 读回报文帧的长度
     */
    public static int bytes4ToInt(byte[] bytes) {
        // Only the first four bytes are read; an array shorter than four makes wrap throw
        // IndexOutOfBoundsException.
        return ByteBuffer.wrap(bytes, 0, 4).getInt();
    }
}
