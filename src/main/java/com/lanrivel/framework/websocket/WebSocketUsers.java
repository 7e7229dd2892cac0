/*
 * Keeps a static, thread-safe registry of WebSocket sessions keyed by session id, and sends text
 * messages to one session or to every registered one. Sending skips null or closed sessions, locks
 * on the session so that threads don't write to it at the same time, and logs IO failures instead
 * of throwing.
 */
package com.lanrivel.framework.websocket;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.websocket.Session;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * websocket 客户端用户集
 */
public class WebSocketUsers
{
    private static final Logger LOGGER = LoggerFactory.getLogger(WebSocketUsers.class);

    /** 用户集，键为会话ID */
    private static final Map<String, Session> USERS = new ConcurrentHashMap<>();

    public static void put(String key, Session session)
    {
        USERS.put(key, session);
    }

    /**
     * 移除用户
     *
     * @return 该会话此前是否在用户集中
     */
    public static boolean remove(String key)
    {
        return USERS.remove(key) != null;
    }

    /**
     * Returns the backing map itself, not a copy, so changes made through it alter the registry.
     */
    public static Map<String, Session> getUsers()
    {
        return USERS;
    }

    /**
     * 群发消息文本消息
     */
    public static void sendMessageToUsersByText(String message)
    {
        for (Session session : USERS.values())
        {
            sendMessageToUserByText(session, message);
        }
    }

    /**
     * 发送文本消息
     */
    public static void sendMessageToUserByText(Session session, String message)
    {
        if (session == null || !session.isOpen())
        {
            return;
        }
        // Serialises concurrent sends on the same session, while sends to different sessions do
        // not block each other.
        synchronized (session)
        {
            try
            {
                session.getBasicRemote().sendText(message);
            }
            catch (IOException e)
            {
                LOGGER.error("\n[发送消息异常]", e);
            }
        }
    }
}
