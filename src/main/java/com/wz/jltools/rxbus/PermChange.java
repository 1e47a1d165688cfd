package com.wz.jltools.rxbus;

import java.io.Serializable;

/**
 * RxBus 事件: the account's permission/login state changed; MainActivity clears the saved user and
 * opens the relogin screen when it receives one.
 */
public class PermChange implements Serializable {
}
