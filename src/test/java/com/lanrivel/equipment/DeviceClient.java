/*
 * Test-side WebSocket device that connects without login to the running server's message endpoint
 * and queues every text frame it receives. Tests send JSON with send or declare and pull replies
 * from the queue with next or command, which throw away messages that do not match. sync uses a
 * ping/pong round trip, so later database checks see what the earlier messages caused.
 */
package com.lanrivel.equipment;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.SECONDS;

import com.alibaba.fastjson2.JSONObject;

import java.net.URI;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.Predicate;

import javax.websocket.ClientEndpointConfig;
import javax.websocket.CloseReason;
import javax.websocket.ContainerProvider;
import javax.websocket.Endpoint;
import javax.websocket.EndpointConfig;
import javax.websocket.MessageHandler;
import javax.websocket.Session;

/** 设备：不登录，经 /websocket/message 连到启动的服务，收集服务发来的消息 */
class DeviceClient extends Endpoint implements AutoCloseable
{
    static final String PONG = "{\"cmd\":\"pong\"}";

    /**
     * The container's handler thread fills this unbounded queue and next drains it on the test
     * thread. A message that next skips is gone for any later call.
     */
    private final BlockingQueue<String> inbox = new LinkedBlockingQueue<>();
    /**
     * onClose counts this down once; awaitClosed waits on it so a test can tell that the session
     * ended.
     */
    private final CountDownLatch closed = new CountDownLatch(1);
    private Session session;

    /** 连接；sync 为 false 时不等服务登记本会话 */
    static DeviceClient connect(int port, boolean sync) throws Exception
    {
        DeviceClient d = new DeviceClient();
        ContainerProvider.getWebSocketContainer().connectToServer(d, ClientEndpointConfig.Builder.create().build(),
                URI.create("ws://localhost:" + port + "/websocket/message"));
        // Without sync, the first queued message may be the server's reply to something else, such
        // as a refusal. Tests that read such replies pass false.
        if (sync)
        {
            d.sync();
        }
        return d;
    }

    @Override
    public void onOpen(Session s, EndpointConfig config)
    {
        session = s;
        s.addMessageHandler(String.class, (MessageHandler.Whole<String>) inbox::add);
    }

    @Override
    public void onClose(Session s, CloseReason reason)
    {
        closed.countDown();
    }

    void send(String text) throws Exception
    {
        session.getBasicRemote().sendText(text);
    }

    /** 等下一条合条件的消息（其余跳过），10 秒内没有则失败 */
    String next(Predicate<String> p) throws Exception
    {
        // One deadline covers all polls, so skipping many unwanted messages cannot stretch the
        // wait past 10 seconds. Once the remaining time is zero or less, poll returns null at
        // once.
        long end = System.currentTimeMillis() + 10000;
        for (String m; (m = inbox.poll(end - System.currentTimeMillis(), MILLISECONDS)) != null;)
        {
            if (p.test(m))
            {
                return m;
            }
        }
        throw new AssertionError("no such message");
    }

    /** 下一条发往设备的 data.cmd 命令 */
    JSONObject command(String cmd, Predicate<JSONObject> p) throws Exception
    {
        return JSONObject.parseObject(next(m -> {
            // Plain-text frames, such as the over-limit notice, are skipped before parsing because
            // they are not JSON objects.
            if (!m.startsWith("{"))
            {
                return false;
            }
            JSONObject o = JSONObject.parseObject(m);
            return "to_device".equals(o.getString("cmd")) && cmd.equals(o.getJSONObject("data").getString("cmd")) && p.test(o);
        }));
    }

    /** ping 后等 pong：此前发出的消息服务都已处理完 */
    void sync() throws Exception
    {
        send("{\"cmd\":\"ping\"}");
        next(PONG::equals);
    }

    void declare(String sn, String version, String ip, long seconds) throws Exception
    {
        send(String.format("{\"cmd\":\"declare\",\"type\":\"face\",\"sn\":\"%s\",\"version_code\":\"%s\",\"version_name\":\"v%s\",\"ip\":\"%s\",\"timestamp\":%d}",
                sn, version, version, ip, seconds));
        // Waiting for the pong means the server has stored the device row before the caller
        // queries it.
        sync();
    }

    boolean awaitClosed() throws Exception
    {
        return closed.await(10, SECONDS);
    }

    @Override
    public void close() throws Exception
    {
        // When the close completes, onClose runs and releases awaitClosed.
        session.close();
    }
}
