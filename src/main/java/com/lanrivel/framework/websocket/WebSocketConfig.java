/*
 * Registers a ServerEndpointExporter bean, which exposes @ServerEndpoint classes such as
 * WebSocketServer as WebSocket endpoints, but only when a property condition holds.
 */
package com.lanrivel.framework.websocket;

import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.socket.server.standard.ServerEndpointExporter;

/**
 * An empty havingValue means spring.profiles.active must be present and not equal to false.
 */
@Configuration
@ConditionalOnProperty(name = "spring.profiles.active", havingValue = "")
public class WebSocketConfig
{
    @Bean
    public ServerEndpointExporter serverEndpointExporter()
    {
        //注册使用了@ServerEndpoint 注解的websocket 端点（如WebSocketServer类）
        return new ServerEndpointExporter();
    }
}
