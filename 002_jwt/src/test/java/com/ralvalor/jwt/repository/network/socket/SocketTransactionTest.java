/*
 * Exercises socket transactions against TransactionServer instances on the loopback address,
 * without an Android runtime. Each server answers with a responder function. SocketRequest sends
 * an object and parses the reply into a class, passing request and reply through a
 * GlobalSocketHandler whose calls are recorded in hooks. SocketManager sends a raw string and
 * returns the raw reply. The cases are a parsed reply, a connect failure, a closed stream, a reply
 * holding only a code, the two codes that call onTimeout, and two requests in flight at once.
 */
package com.ralvalor.jwt.repository.network.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralvalor.jwt.repository.exception.ArmsException;

import org.junit.Test;

import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.UnaryOperator;

import stubs.TransactionServer;

public class SocketTransactionTest {

    public static class Login {
        public String user = "u1";
        public String password = "p1";
    }

    public static class Reply {
        public String user;
    }

    /**
     * JUnit builds a new test instance for each test, so this record starts empty every time.
     */
    private final List<String> hooks = new ArrayList<>();
    /**
     * Rewrites u1 to u2 before sending, so any reply that echoes the request shows that the hook
     * ran.
     */
    private final GlobalSocketHandler handler = new GlobalSocketHandler() {
        @Override
        public String onSocketResultResponse(String reply) {
            hooks.add("after");
            return reply;
        }

        @Override
        public String onSocketRequestBefore(String request) {
            hooks.add("before");
            return request.replace("u1", "u2");
        }

        @Override
        public void onTimeout() {
            hooks.add("timeout");
        }
    };

    static {
        // Runs once when the class loads, before any TransactionServer is built, asking for port
        // 0.
        System.setProperty("stubs.socket.port", "0");
    }

    /**
     * The fourth argument is the isNew flag; the connect-failure test shows it decides whether a
     * raw failure reply keeps the 0x before its code.
     */
    private Reply send(String port, boolean isNew) {
        return new SocketRequest(new SocketRequestParams(0, "127.0.0.1", port, isNew), handler)
                .sendRequest(new Login(), Reply.class).blockingFirst();
    }

    /**
     * Starts a server for this one request and closes it after the reply has been parsed.
     */
    private Reply send(UnaryOperator<String> responder) throws Exception {
        try (TransactionServer server = new TransactionServer(responder)) {
            return send(server.getPort(), true);
        }
    }

    /**
     * Expects the request to throw a RuntimeException whose cause is the ArmsException; a request
     * that succeeds fails the test.
     */
    private ArmsException failure(String port, boolean isNew) {
        try {
            send(port, isNew);
        } catch (RuntimeException e) {
            return (ArmsException) e.getCause();
        }
        throw new AssertionError("no error");
    }

    /**
     * Binds a free port and closes it at once, so the returned port has no listener and connecting
     * to it fails.
     */
    private static String closedPort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return String.valueOf(socket.getLocalPort());
        }
    }

    @Test
    public void replyIsParsedAfterBothHooks() throws Exception {
        // The request leaves the before hook as u2, the server echoes it after code 0x00000000,
        // and the parsed Reply reads u2.
        Reply reply = send(request -> "0x00000000" + request);
        assertEquals("u2", reply.user);
        assertEquals(List.of("before", "after"), hooks);
    }

    @Test
    public void connectFailureComesInBothReplyForms() throws Exception {
        String port = closedPort();
        // With isNew true the raw reply keeps 0x before the code, and with false it drops it.
        // SocketRequest reports the code with 0x and the message separately in both forms.
        assertEquals("0x10032300连接服务器失败", new SocketManager(0, "127.0.0.1", port, true).execute("x"));
        assertEquals("10032300连接服务器失败", new SocketManager(0, "127.0.0.1", port, false).execute("x"));
        for (boolean isNew : new boolean[]{true, false}) {
            ArmsException error = failure(port, isNew);
            assertEquals("0x10032300", error.getCode());
            assertEquals("连接服务器失败", error.getMessage());
        }
        // A connect failure must not be treated as a timeout.
        assertTrue(!hooks.contains("timeout"));
    }

    @Test
    public void closedStreamGivesItsCode() throws Exception {
        // A responder returning null leads to code 0x10032309, in both the raw and the parsed
        // form.
        try (TransactionServer server = new TransactionServer(request -> null)) {
            assertEquals("0x10032309流已结束，连接被关闭",
                    new SocketManager(0, "127.0.0.1", server.getPort(), true).execute("x"));
            assertEquals("0x10032309", failure(server.getPort(), true).getCode());
        }
    }

    @Test
    public void successCodeWithoutBodyGivesAnEmptyResponse() throws Exception {
        // The reply holds only the code, so parsing gives an empty Reply whose user stays null.
        assertNull(send(request -> "0x00000000").user);
    }

    @Test
    public void loginTimeoutCallsOnTimeout() throws Exception {
        // Each reply begins with a ten-character code, 0x and eight digits, which substring(0, 10)
        // cuts out to compare with the error's code. Both codes fail the request and call
        // onTimeout.
        for (String reply : new String[]{"0x13014034会话失效", "0x20000001登陆超时，请重新登录"}) {
            hooks.clear();
            try (TransactionServer server = new TransactionServer(request -> reply)) {
                assertEquals(reply.substring(0, 10), failure(server.getPort(), true).getCode());
            }
            assertTrue(hooks.contains("timeout"));
        }
    }

    @Test
    public void concurrentRequestsKeepTheirOwnReplies() throws Exception {
        // The first request pauses inside onTimeout until the second finishes, so both are in
        // flight on one server at the same time.
        CountDownLatch inTimeout = new CountDownLatch(1);
        CountDownLatch otherDone = new CountDownLatch(1);
        GlobalSocketHandler waiting = new GlobalSocketHandler() {
            @Override
            public String onSocketResultResponse(String reply) {
                return reply;
            }

            @Override
            public String onSocketRequestBefore(String request) {
                return request;
            }

            @Override
            public void onTimeout() {
                inTimeout.countDown();
                try {
                    otherDone.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
        };
        try (TransactionServer server = new TransactionServer(
                request -> request.contains("u1") ? "0x13014034会话失效" : "0x00000000" + request)) {
            TestObserver<Reply> first = new SocketRequest(new SocketRequestParams(0, "127.0.0.1", server.getPort(), true), waiting)
                    .sendRequest(new Login(), Reply.class).subscribeOn(Schedulers.newThread()).test();
            // Makes sure the first request is parked in onTimeout before the second is sent.
            assertTrue(inTimeout.await(10, TimeUnit.SECONDS));
            assertEquals("u2", send(server.getPort(), true).user);
            otherDone.countDown();
            first.awaitTerminalEvent(10, TimeUnit.SECONDS);
            // Once released, the first request still fails with its own code instead of taking the
            // second's success reply.
            first.assertError(error -> "0x13014034".equals(((ArmsException) error).getCode()));
        }
    }
}
