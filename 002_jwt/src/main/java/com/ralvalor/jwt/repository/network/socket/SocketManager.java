/*
 * Runs one blocking request and reply over a fresh TCP socket for each execute call. connect opens
 * the socket and its streams, sendMsg writes bytes built by SocketFunctions, receiveMsg reads a
 * length-prefixed UTF-8 frame, and disConnect closes everything in a finally block. These steps
 * share the socket, stream and connected fields, so they must run in that order and only one
 * execute at a time per instance. Every failure comes back as a returned string made of a hex code
 * followed by its CErrorInfo text.
 */
package com.ralvalor.jwt.repository.network.socket;

import com.ralvalor.jwt.repository.exception.CErrorInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;

public class SocketManager {
    public static final String tag = "SocketManager";

    private String ip = null;// ip地址

    private String port = null;// 端口号

    private Socket conn = null;// 连接

    private InputStream is = null;// 输入流

    private OutputStream os = null;// 输出流

    private boolean connected = false;// 连接状态

    /**
     * Each manager has its own timeout, set by setTimeout. It bounds both the connect call and the
     * read loops.
     */
    private long timeout = 40000;
    /**
     * Shared by every instance and applied as SO_TIMEOUT, so any single blocking read gives up
     * after 60000 ms with a SocketTimeoutException.
     */
    private static int readTimeout = 1000 * 60;

    private boolean isNew = true;// 是否新版本的接口，true，是，走新的交易

    private int errorCode;

    /**
     * Leaves ip and port null, so execute on this instance returns the 0x10032300 string without
     * opening a socket.
     */
    public SocketManager() {
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;

    }

    public void resetTimeout() {
        // Restores the default of 40000 ms, the value each manager starts with.
        this.timeout = 1000 * 40;

    }

    /**
     * safe is accepted but not stored.
     */
    public SocketManager(int safe, String ip, String port) {
        this.ip = ip;
        this.port = port;
    }

    /**
     * isNew picks the error-string format: true puts the raw hex code first, and false passes the
     * code through CErrorInfo.errorCode2GetTf first; both then append CErrorInfo.getCErrMsg.
     */
    public SocketManager(int safe, String ip, String port, boolean isNew) {
        this.ip = ip;
        this.port = port;
        this.isNew = isNew;
    }

    /**
     * socket连接
     *
     * @return int
     */
    private int connect() {
        setConnected(false);
        if (ip == null || port == null || ip.equals("") || port.equals("")) {
            return 0x10032300;
        }
        try {

            conn = new Socket();
            // Set before connecting, so the read timeout applies to every read on the streams
            // taken below.
            conn.setSoTimeout(readTimeout);
            // A non-numeric port makes parseInt throw, and the catch turns that into 0x10032300
            // like any other connect failure.
            SocketAddress address = new InetSocketAddress(ip, Integer.parseInt(port));
            // A timeout above Integer.MAX_VALUE makes toIntExact throw, and the catch returns the
            // connect error code.
            conn.connect(address, Math.toIntExact(timeout));
            is = conn.getInputStream();
            os = conn.getOutputStream();
            setConnected(true);
            System.out.println("connect ok：" + ip + " " + port);
            return 0;
        } catch (Exception ex) {
            setConnected(false);
            System.out.println("connect error：" + ip + " " + port);
            ex.printStackTrace();
            return 0x10032300;

        }
    }

    /**
     * 发送消息
     *
     * @return int
     */
    private int sendMsg(String msg) {
        if (!connected) {
            return 0x10032300;
        }
        if (os == null) {
            return 0x10032308;
        }
        byte[] sendbyte = SocketFunctions.formatSocketSendDataNoZip(msg);
        try {
            os.write(sendbyte);
            os.flush();
            return 0;
        } catch (IOException ex) {
            ex.printStackTrace();
            return 0x10032303;
        }

    }

    /**
     * 接收消息
     *
     * @return String
     */
    private String receiveMsg() {
        // Never throws: each failure is returned as code plus text, and execute hands that back as
        // the reply, so callers must parse the reply to tell errors from data.
        if (is == null) {
            if (isNew) {
                return "0x10032309" + CErrorInfo.getCErrMsg("0x10032309");
            } else {
                return CErrorInfo.errorCode2GetTf("0x10032309")
                        + CErrorInfo.getCErrMsg("0x10032309");
            }
        }

        try {
            // A frame is a 4-byte length decoded by SocketFunctions.bytes4ToInt, followed by that
            // many bytes of UTF-8 text; a length of 0 yields an empty string.
            byte[] lengthBuf = new byte[4];
            readFully(is, lengthBuf);
            int length = SocketFunctions.bytes4ToInt(lengthBuf);
            if (length < 0) {
                throw new IOException("0x10032306");
            }
            return new String(readBytes(is, length), "UTF-8");
        } catch (InterruptedIOException iioe) {
            if (isNew) {
                return "0x10032307" + CErrorInfo.getCErrMsg("0x10032307");
            } else {
                return CErrorInfo.errorCode2GetTf("0x10032307")
                        + CErrorInfo.getCErrMsg("0x10032307");
            }
        } catch (Exception ex) {
            // The read helpers throw IOException with the code as its message, e.g. "0x10032309"
            // when the stream ends early. Such messages start with 0x1003 and are returned as that
            // code plus its text, while any other exception becomes 0x10032306.
            String msg = ex.getMessage();
            ex.printStackTrace();
            if (msg.startsWith("0x1003")) {// 校验交易信息的报错信息。
                if (isNew) {
                    return msg + CErrorInfo.getCErrMsg(msg);
                } else {
                    return CErrorInfo.errorCode2GetTf(msg)
                            + CErrorInfo.getCErrMsg(msg);
                }

            } else {
                if (isNew) {
                    return "0x10032306"
                            + CErrorInfo.getCErrMsg("0x10032306");
                } else {
                    return CErrorInfo.errorCode2GetTf("0x10032306")
                            + CErrorInfo.getCErrMsg("0x10032306");
                }
            }
        }
    }

    /**
     * 断开连接
     */
    public void disConnect() {
        // Each close has its own try, so a failing close still lets the others run; closing a
        // socket's stream also closes the socket, and closing it again has no further effect.
        try {
            if (is != null) {
                is.close();
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        try {
            if (os != null) {
                os.close();
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        try {
            if (conn != null) {
                conn.close();
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        setConnected(false);
    }

    /**
     * 执行全过程
     *
     * @return String
     */
    public String execute(String msg) {
        // Runs connect, sendMsg and receiveMsg in order and stops at the first nonzero code; the
        // finally block disconnects on every path, including those early returns.
        String resMsg = "";
        try {

            // 连接
            int renum = connect();
            if (renum != 0) {
                // E.g. connect returning 0x10032300 gives toHexString "10032300", so errorcode is
                // "0x10032300" and the returned string starts with it.
                String errorcode = "0x" + Integer.toHexString(renum);
                if (isNew) {
                    return errorcode + CErrorInfo.getCErrMsg(errorcode);
                } else {
                    return CErrorInfo.errorCode2GetTf(errorcode) + CErrorInfo.getCErrMsg(errorcode);
                }
            }
            // 发送消息
            renum = sendMsg(msg);
            if (renum != 0) {
                String errorcode = "0x" + Integer.toHexString(renum);
                if (isNew) {
                    return errorcode + CErrorInfo.getCErrMsg(errorcode);
                } else {
                    return CErrorInfo.errorCode2GetTf(errorcode) + CErrorInfo.getCErrMsg(errorcode);
                }

            }
            // 接收消息
            resMsg = receiveMsg();
        } finally {
            // 断开连接
            disConnect();
        }
        return resMsg;
    }

    private synchronized void setConnected(boolean state) {
        this.connected = state;
    }

    private byte[] readBytes(InputStream in, int length)
            throws IOException, InterruptedIOException {
        // Initial capacity is capped at 8192, so a large declared length is not allocated up
        // front; e.g. length 20000 reads up to 8192, 8192, then 3616 bytes.
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, 8192));
        byte[] chunk = new byte[8192];
        int remaining = length;
        long currentTime = System.currentTimeMillis();
        while (remaining > 0) {
            // Elapsed time over the whole frame is checked against the manager's timeout only
            // between reads. A single blocking read is bounded by the socket read timeout instead.
            if (System.currentTimeMillis() - currentTime >= timeout) {
                System.out.println("timeout,0x10032307");
                throw new IOException("0x10032307");
            }
            int count = in.read(chunk, 0, Math.min(remaining, chunk.length));
            if (count == -1) {
                System.out.println("timeout,0x10032309");
                throw new IOException("0x10032309");// 流已结束，连接被关闭
            }
            out.write(chunk, 0, count);
            remaining -= count;
        }
        return out.toByteArray();
    }

    /**
     * Loops because read may return fewer bytes than asked; it ends only when the buffer is full,
     * the stream ends, or the elapsed-time check trips.
     */
    private void readFully(InputStream in, byte[] buffer)
            throws IOException, InterruptedIOException {
        int bytesRead = 0;
        long currentTime = System.currentTimeMillis();
        while (bytesRead < buffer.length) {
            if(System.currentTimeMillis()-currentTime>=timeout){
                System.out.println("timeout,0x10032307");
                throw new IOException("0x10032307");
            }
            int count = in.read(buffer, bytesRead, buffer.length - bytesRead);
            if (count == -1) {
                System.out.println("timeout,0x10032309");
                throw new IOException("0x10032309");// 流已结束，连接被关闭
            }
            bytesRead += count;
        }
    }
}
