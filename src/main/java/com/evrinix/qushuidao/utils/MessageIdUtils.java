package com.evrinix.qushuidao.utils;

import java.util.UUID;

/**
 * Client-side message ids. The id is given to a message before it is sent, stored with the local
 * copy, and echoed back by the server in the send result (5003/5004), so it must be unique across
 * devices and sessions.
 */
public class MessageIdUtils {

    /**
     * A random UUID without dashes: 32 lower-case hex characters.
     */
    public static String getMessageId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
