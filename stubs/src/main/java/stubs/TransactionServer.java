package stubs;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.function.UnaryOperator;

/**
 * Stand-in for 002_jwt's transaction server, which can't be had here: framed TCP on loopback (each
 * frame a 4-byte big-endian length, then that many UTF-8 bytes). Each request frame is answered with
 * one frame that the responder makes from it; by default the success code 0x00000000 followed by the
 * request's XML. A responder that gives null closes the connection without answering.
 * Its port is the system property {@code stubs.socket.port} (default 9097; 0 takes a free one).
 */
public class TransactionServer implements Closeable {

    private final ServerSocket serverSocket;
    private final UnaryOperator<String> responder;

    public TransactionServer() throws IOException {
        this(request -> "0x00000000" + request);
    }

    public TransactionServer(UnaryOperator<String> responder) throws IOException {
        this.responder = responder;
        serverSocket = new ServerSocket(Integer.getInteger("stubs.socket.port", 9097), 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(this::serve, "transaction-server");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public String getPort() {
        return String.valueOf(serverSocket.getLocalPort());
    }

    private void serve() {
        while (!serverSocket.isClosed()) {
            try (Socket socket = serverSocket.accept()) {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                byte[] request = new byte[in.readInt()];
                in.readFully(request);
                String text = new String(request, StandardCharsets.UTF_8);
                String reply = responder.apply(text);
                System.out.println("[transaction server] " + text + " -> " + reply);
                if (reply != null) {
                    byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
                    DataOutputStream out = new DataOutputStream(socket.getOutputStream());
                    out.writeInt(bytes.length);
                    out.write(bytes);
                    out.flush();
                }
            } catch (IOException e) {
                if (!serverSocket.isClosed()) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void close() throws IOException {
        serverSocket.close();
    }
}
