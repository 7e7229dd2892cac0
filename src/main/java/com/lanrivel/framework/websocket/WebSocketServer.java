/*
 * Serves the /websocket/message endpoint. A shared semaphore caps how many sessions may be open at
 * once, and admitted sessions are kept in WebSocketUsers by session id. On close or error, the
 * permit goes back only if that id was actually removed, so a session refused at open never
 * returns a permit it did not take. Incoming JSON text is dispatched on its cmd field: ping gets a
 * pong reply, and declare creates or updates the device record for its serial number.
 */
package com.lanrivel.framework.websocket;

import com.alibaba.fastjson2.JSONObject;
import com.lanrivel.equipment.domain.EqSnDetail;
import com.lanrivel.equipment.service.IEqSnDetailService;

import java.util.Date;
import java.util.concurrent.Semaphore;

import javax.websocket.OnClose;
import javax.websocket.OnError;
import javax.websocket.OnMessage;
import javax.websocket.OnOpen;
import javax.websocket.Session;
import javax.websocket.server.ServerEndpoint;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.stereotype.Component;

@ConditionalOnClass(WebSocketServer.class)
@Component
@ServerEndpoint("/websocket/message")
public class WebSocketServer {

    /**
     * Static so every endpoint instance the WebSocket container creates can reach the service that
     * Spring injects into the component bean through the setter below.
     */
    private static IEqSnDetailService snDetailService;

    @Autowired
    public void setSnDetailService(IEqSnDetailService snDetailService) {
        WebSocketServer.snDetailService = snDetailService;
    }

    private final static Logger LOGGER = LoggerFactory.getLogger(WebSocketServer.class);

    /**
     * 最大在线连接数
     */
    public static int socketMaxOnlineCount = 100;

    /**
     * Permits are counted once, from socketMaxOnlineCount at class load; assigning a new value to
     * that field later does not change how many sessions are admitted.
     */
    private static Semaphore socketSemaphore = new Semaphore(socketMaxOnlineCount);

    /**
     * 建立连接
     * @param session
     * @throws Exception
     */
    @OnOpen
    public void onOpen(Session session) throws Exception {
        boolean semaphoreFlag = false;
        // 尝试获取信号量
        semaphoreFlag = SemaphoreUtils.tryAcquire(socketSemaphore);
        // A false result means no permit was taken, so the session is refused and never added to
        // the user store.
        if (!semaphoreFlag) {
            // 未获取到信号量
            LOGGER.error("\n 当前在线人数超过限制数- {}", socketMaxOnlineCount);
            // The reason is sent before closing so the client receives it on the still-open
            // session.
            WebSocketUsers.sendMessageToUserByText(session, "当前在线人数超过限制数：" + socketMaxOnlineCount);
            session.close();
        } else {
            // 添加用户
            WebSocketUsers.put(session.getId(), session);
            LOGGER.info("\n 建立连接 - {}", session);
            LOGGER.info("\n 当前人数 - {}", WebSocketUsers.getUsers().size());
        }
    }

    /**
     * 关闭连接
     * @param session
     */
    @OnClose
    public void onClose(Session session) {
        LOGGER.info("\n 关闭连接 - {}", session);
        // 获取到信号量（已加入用户集）则需释放
        if (WebSocketUsers.remove(session.getId()))
            SemaphoreUtils.release(socketSemaphore);
    }

    /**
     * 抛出异常
     * @param session
     * @param throwable
     * @throws Exception
     */
    @OnError
    public void onError(Session session, Throwable throwable) throws Exception {
        // Closed first if still open; releasing the permit below depends only on whether the id
        // was in the user store.
        if(session.isOpen()) {
            session.close();
        }
        String sessionId = session.getId();
        LOGGER.info("\n 连接异常 - {}", sessionId);
        LOGGER.info("\n 异常信息 - {}", throwable);
        // 获取到信号量（已加入用户集）则需释放
        if (WebSocketUsers.remove(sessionId))
            SemaphoreUtils.release(socketSemaphore);
    }

    /**
     * 消息事件处理
     * @param message
     * @param session
     */
    @OnMessage
    public void onMessage(String message, Session session) {
        JSONObject jsonObject = JSONObject.parseObject(message);
        System.out.println("shuju:"+jsonObject);
        String cmd = jsonObject.getString("cmd");
        // This check and the declare check are separate ifs, so a ping also reaches the else
        // branch below and is printed.
        if(null!=cmd&&cmd.equals("ping")){
            String s = "{\"cmd\":\"pong\"}";
            WebSocketUsers.sendMessageToUserByText(session, s);
        }
        if(null!=cmd&&cmd.equals("declare")){
            String type = jsonObject.getString("type");
            String sn = jsonObject.getString("sn");
            String version_code = jsonObject.getString("version_code");
            String version_name = jsonObject.getString("version_name");
            String ip = jsonObject.getString("ip");
            String timestamp = jsonObject.getString("timestamp");
            // The existing record for this serial number decides between update and insert.
            EqSnDetail snDetail = snDetailService.selectEqSnDetailBySn(sn);
            Date date = new Date();
            if(null!=timestamp){
                // The timestamp is read as seconds and scaled to milliseconds, e.g. "1700000000"
                // becomes 1700000000000; a missing timestamp keeps the current server time, and a
                // non-numeric one throws NumberFormatException.
                date.setTime(Long.valueOf(timestamp)*1000L);
            }
            if (null != snDetail){
                snDetail.setVersionCode(version_code);
                snDetail.setVersionName(version_name);
                snDetail.setIp(ip);
                snDetail.setSnTime(date);
                // Status is set to 已连接 (connected) on every declare, whether updating or
                // inserting.
                snDetail.setType("已连接");
                snDetailService.updateEqSnDetail(snDetail);
            }else{
                snDetail = new EqSnDetail();
                snDetail.setSn(sn);
                snDetail.setVersionCode(version_code);
                snDetail.setVersionName(version_name);
                snDetail.setIp(ip);
                snDetail.setSnTime(date);
                snDetail.setType("已连接");
                // New records start with delete flag "0"; on update the stored flag and serial
                // number are not touched.
                snDetail.setDelFlag("0");
                snDetailService.insertEqSnDetail(snDetail);
            }
        }else{
            System.out.println("设备返回信息："+message);
        }
    }

}
