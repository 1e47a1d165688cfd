package com.evrinix.qushuidao.vo.rxbus;

import java.io.Serializable;

/**
 * 注释：好友列表更新
 */

public class GetFriend implements Serializable {
}
