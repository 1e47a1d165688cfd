package com.evrinix.qushuidao;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.evrinix.qushuidao";
  public static final String BUILD_TYPE = "release";
  public static final String APP_SDCARD_ROOT_DIR = "chatapp";
  public static final String DB_NAME = "chatapp.db";
  // Settings: the system properties chat.api_host / chat.web_host point the app at another server.
  public static final String API_HOST = System.getProperty("chat.api_host", "https://api.chat-app.example/");
  public static final String WEB_HOST = System.getProperty("chat.web_host", "ws://chat.chat-app.example?uid=");
  public static final int VERSION_CODE = 3;
  public static final String VERSION_NAME = "1.0.3";
}
