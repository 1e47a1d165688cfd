/*
 * Wraps the Java-WebSocket client so callers only pass a URI, with the protocol draft fixed to
 * Draft_6455. All four callbacks are empty, so any behaviour comes from subclasses such as the
 * anonymous one in WebSocketUtils, which call these empty bodies through super.
 */
package com.evrinix.qushuidao.websocket;

import java.net.URI;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ServerHandshake;

/**
 * 功能：WebSocketClient基本用法
 */
public class JWebSocketClient extends WebSocketClient {

    public JWebSocketClient(URI serverUri) {
        super(serverUri, new Draft_6455());
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
    }

    @Override
    public void onError(Exception ex) {
    }
}
