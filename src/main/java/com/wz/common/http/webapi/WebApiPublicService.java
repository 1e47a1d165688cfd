/*
 * Retrofit interface listing the app's HTTP endpoints as paths relative to the Retrofit base URL,
 * each returning Observable<RespBase> so the result fits the Observer<RespBase> subscribers.
 * @Query arguments are appended to the URL and @Body objects are serialized by the Retrofit
 * instance's converter. With Retrofit's RxJava adapter, a non-2xx reply arrives through onError
 * rather than onNext, which is why subscribers inspect exception text. Several paths are declared
 * more than once with different body types or query sets, so the Java overload chosen decides
 * which fields go out, not which URL is hit.
 */
package com.wz.common.http.webapi;

import com.wz.common.http.RespBase;
import com.wz.jltools.requestvo.AddFriendRequest;
import com.wz.jltools.requestvo.ApplyRequest;
import com.wz.jltools.requestvo.BindWeChatRequest;
import com.wz.jltools.requestvo.ChangePaymentPasswordRequest;
import com.wz.jltools.requestvo.CheckTokenRequest;
import com.wz.jltools.requestvo.CollectInfoRequest;
import com.wz.jltools.requestvo.CrashOutRequest;
import com.wz.jltools.requestvo.CreateGroupRequest;
import com.wz.jltools.requestvo.DekGroupKeeperRequest;
import com.wz.jltools.requestvo.GroupConfigRequest;
import com.wz.jltools.requestvo.IdCardRequest;
import com.wz.jltools.requestvo.IssueRequest;
import com.wz.jltools.requestvo.LoginRequest;
import com.wz.jltools.requestvo.NewPassFriendRequest;
import com.wz.jltools.requestvo.PerfectInfoRequest;
import com.wz.jltools.requestvo.PrivacyRequest;
import com.wz.jltools.requestvo.PwdRequest;
import com.wz.jltools.requestvo.ScanAddGroupRequest;
import com.wz.jltools.requestvo.SendRedRequest;
import com.wz.jltools.requestvo.SettingFriendInfoRequest;
import com.wz.jltools.requestvo.TopUpRequest;
import com.wz.jltools.requestvo.UpdateGroupInfoRequest;
import com.wz.jltools.requestvo.UpdateMobileRequest;
import com.wz.jltools.requestvo.UpdatePhoneNumRequest;
import com.wz.jltools.requestvo.UpdateUserInfoRequest;
import com.wz.jltools.requestvo.UserInfoRequest;
import com.wz.jltools.requestvo.WxLoginRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Http请求的service接口
 */
public interface WebApiPublicService {
    //获取验证码
    @GET("common/system/sms")
    Observable<RespBase> sendSmsCode(@Query("mobile")String mobile);

    //手机号登录
    @POST("common/login/mobile")
    Observable<RespBase> mobileLogin(@Body LoginRequest loginRequest);
    //完善登录信息
    @POST("common/login/mobile")
    Observable<RespBase> mobileLogin(@Body PerfectInfoRequest perfectInfoRequest);

    //密码登录
    @POST("common/login/password")
    Observable<RespBase> passwordLogin(@Body LoginRequest loginRequest);

    //登录时设置用户信息
    @POST("common/login/setUserInfo")
    Observable<RespBase> setUserInfo(@Body UserInfoRequest userInfoRequest);

    //忘记密码  token
    @POST("api/user/setting/forgetPassword")
    Observable<RespBase> forgetPassword(@Body UpdatePhoneNumRequest updatePhoneNumRequest);
    //修改登录密码
    @POST("api/user/setting/editPassowrd")
    Observable<RespBase> editPassowrd(@Body PwdRequest changePasswordRequest);

    //设置支付密码  token
    @POST("api/user/setting/setPassowrd")
    Observable<RespBase> setPassowrd(@Body PwdRequest pwdRequest);

    /**
     * Takes no arguments, so nothing in the call itself names the user whose verification state is
     * read.
     */
    @GET("api/autonym/isAutonym")//获取实名认证状态
    Observable<RespBase> isAutonym();

    /**
     * Retrofit calls the URL in the annotation, so renaming this generic method leaves the request
     * unchanged; it shares the api/autonym prefix with the status check above.
     */
    @GET("api/autonym/info")//获取实名详情
    Observable<RespBase> info();

    /**
     * One endpoint serves both first and repeat applications; the ApplyRequest fields decide what
     * the server receives.
     */
    @POST("api/autonym/apply")//申请/重新申请实名认证
    Observable<RespBase> apply(@Body ApplyRequest applyRequest);

    /**
     * The interface does not tie this check to the apply call above, so any order between them is
     * left to callers.
     */
    @POST("api/user/checkIdCard")//身份证检查
    Observable<RespBase> checkIdCard(@Body IdCardRequest idCardRequest);

    //获取系统的某一项配置
    @GET("common/system/getSystemConfig")
    Observable<RespBase> getSystemConfig(@Query("field")String field,@Query("is_group")String is_group);

    //获取系统的全部配置
    @GET("common/system/getSystemConfig")
    Observable<RespBase> getAllSystemConfig();

    //获取地区编码信息  token
    @GET("api/user/userConfigInfo")
    Observable<RespBase> userConfigInfo();

    //检测token是否过期
    @POST("common/system/checkToken")
    Observable<RespBase> checkToken(@Body CheckTokenRequest checkTokenRequest);

    //扫一扫loginqrcodeinfo
    @POST("api/user/getInfoByCode")
    Observable<RespBase> getInfoByCode(@Query("code")String code);

    //获取所有截流时间
    @GET("common/system/autoGetTimeConfig")
    Observable<RespBase> autoGetTimeConfig();

    //获取用户信息（自己的）
    @GET("api/user/getUserInfo")
    Observable<RespBase> getUserInfo();

    //获取主题配置
    @GET("common/theme/getThemeConfig")
    Observable<RespBase> getThemeConfig();

    //获取充值配置
    @GET("common/system/getRechargeConfig")
    Observable<RespBase> getRechargeConfig();

    //获取发红包限制条件
    @GET("common/system/getRedLimitConfig")
    Observable<RespBase> getRedLimitConfig();

    //充值相关
    @POST("api/userAccount/recharge")
    Observable<RespBase> recharge(@Body TopUpRequest topUpRequest);

    //修改支付密码
    @POST("api/user/setting/editPaymentCode")
    Observable<RespBase> editPaymentCode(@Body ChangePaymentPasswordRequest changePaymentPasswordRequest);

    //验证支付密码
    @POST("api/user/setting/verifyPaymentCode")
    Observable<RespBase> verifyPaymentCode(@Body PwdRequest changePasswordRequest);

    //发红包
    @POST("chat/red/releaseRed")
    Observable<RespBase> releaseRed(@Body SendRedRequest sendRedRequest);

    //设置用户信息
    @POST("api/user/setting/setUserInfo")
    Observable<RespBase> updateUserInfo(@Body UpdateUserInfoRequest updateUserInfoRequest);

    /**
     * Uses UpdateMobileRequest, a different body type from the UpdatePhoneNumRequest used by
     * forgetPassword, so each call sends only its own type's fields.
     */
    @POST("api/user/setting/editMobile")
    Observable<RespBase> editMobile(@Body UpdateMobileRequest updateMobileRequest);

    //获取全部的我的钱包记录
    @GET("api/userAccount/statistical")//钱包统计
    Observable<RespBase> getStatistical(@Query("month")int month,@Query("type")int type,@Query("page")int page,@Query("pageSize")int pageSize);

    /**
     * Paged like getStatistical and list: calling it with page 1 and pageSize 20 requests
     * api/user/getOfflineMessage?page=1&pageSize=20.
     */
    @GET("api/user/getOfflineMessage")
    Observable<RespBase> getOfflineMessage(@Query("page")int page,@Query("pageSize")int pageSize);

    //申请注销
    @GET("api/user/setting/accountCancellation")
    Observable<RespBase> accountCancellation();

    /**
     * 群管理
     */
    //创建群  token
    @POST("chat/group/createGroup")
    Observable<RespBase> createGroup(@Body CreateGroupRequest createGroupRequest);
    //用户自己的群聊列表
    @GET("chat/group/getGroupList")
    Observable<RespBase> getGroupList();
    //获取群聊天设置
    @GET("chat/group/getGroupConfig")
    Observable<RespBase> getGroupConfig(@Query("gid")String gid);
    //获取群聊时间配置
    @GET("chat/groupConfig/getGroupTimeConfig")
    Observable<RespBase> getGroupTimeConfig();
    //设置群资料
    @POST("chat/group/setGroupInfo")
    Observable<RespBase> setGroupInfo(@Body UpdateGroupInfoRequest updateGroupInfoRequest);
    //设置群聊天保存时间
    @POST("chat/group/setGroupConfig")
    Observable<RespBase> setGroupConfig(@Body GroupConfigRequest groupConfigRequest);
    //发布群公告
    @POST("chat/group/setGroupNotice")
    Observable<RespBase> setGroupNotice(@Body UpdateGroupInfoRequest updateGroupInfoRequest);
    //获取群资料
    @GET("chat/group/getGroupInfo")
    Observable<RespBase> getGroupInfo(@Query("gid")String gid);

    //转让群
    @POST("chat/group_user/transferOwner")
    Observable<RespBase> transferOwner(@Body DekGroupKeeperRequest dekGroupKeeperRequest);
    //设置管理员
    @POST("chat/group_user/setAdministrator")
    Observable<RespBase> setAdministrator(@Body DekGroupKeeperRequest dekGroupKeeperRequest);
    //取消管理员
    @POST("chat/group_user/cancelAdministrator")
    Observable<RespBase> cancelAdministrator(@Body DekGroupKeeperRequest dekGroupKeeperRequest);
    //踢出群
    @POST("chat/group_user/kickOut")
    Observable<RespBase> kickOut(@Body DekGroupKeeperRequest dekGroupKeeperRequest);
    //获取群成员列表
    @GET("chat/group_user/getGroupUserList")
    Observable<RespBase> getGroupUserList(@Query("gid")String gid);
    //获取管理员列表和当前用户的权限
    @GET("chat/group_user/getMemberStatus")
    Observable<RespBase> getMemberStatus(@Query("gid")String gid);
    //禁言
    @POST("chat/group_user/setUsersBanned")
    Observable<RespBase> setUsersBanned(@Body DekGroupKeeperRequest dekGroupKeeperRequest);
    //禁言列表
    @GET("chat/group_user/getBannedList")
    Observable<RespBase> getBannedList(@Query("gid")String gid);
    //群内消息免打扰
    @POST("chat/group_user/setGroupDisturb")
    Observable<RespBase> setGroupDisturb(@Body GroupConfigRequest groupConfigRequest);
    //解散群
    @POST("chat/group_user/dissolve")
    Observable<RespBase> dissolveGroup(@Body DekGroupKeeperRequest dekGroupKeeperRequest);
    //禁止领取红包
    @POST("chat/group_user/setDisableGetRed")
    Observable<RespBase> setDisableGetRed(@Body DekGroupKeeperRequest dekGroupKeeperRequest);
    //禁止领取红包列表
    @GET("chat/group_user/getDisableRedList")
    Observable<RespBase> getDisableRedList(@Query("gid")String gid);
    //设置群成员备注
    @POST("chat/group_user/setUserNote")
    Observable<RespBase> setUserNote(@Body UpdateGroupInfoRequest updateGroupInfoRequest);
    //设置群内成员身份标识
    @POST("chat/group_user/setUserMedal")
    Observable<RespBase> setUserMedal(@Body DekGroupKeeperRequest dekGroupKeeperRequest);
    //邀请用户入群
    @POST("chat/group_user/inviteUser")
    Observable<RespBase> inviteUser(@Body DekGroupKeeperRequest dekGroupKeeperRequest);
    //退出群组
    @POST("chat/group_user/exitGroup")
    Observable<RespBase> exitGroup(@Body DekGroupKeeperRequest dekGroupKeeperRequest);
    //用户同意入群
    @GET("chat/group_user/userAgreeJoin")
    Observable<RespBase> userAgreeJoin(@Query("gid")String gid);
    //用户扫码入群
    @POST("chat/group_user/joinGroupByQrcode")
    Observable<RespBase> joinGroupByQrcode(@Body ScanAddGroupRequest scanAddGroupRequest);

    //抢红包
    @POST("chat/red/receiveRed")
    Observable<RespBase> receiveRed(@Body SendRedRequest sendRedRequest);
    //获取红包信息
    @GET("chat/red/getReceiveInfo")
    Observable<RespBase> getReceiveInfo(@Query("red_id")String red_id);
    //获取群红包列表
    @GET("chat/red/getGroupRedList")
    Observable<RespBase> getGroupRedList(@Query("page")int page,@Query("gid")String gid,@Query("order")String order,@Query("op")String op,@Query("price")String price);
    //获取红包领取状态
    @GET("chat/red/getRedStatus")
    Observable<RespBase> getRedStatus(@Query("red_id")String red_id);
    //获取红包记录
    @GET("chat/red/getRedStatistics")
    Observable<RespBase> getRedStatistics(@Query("year")int year,@Query("type")int type,@Query("page")int page,@Query("pageSize")int pageSize);

    /**
     * Takes a WxLoginRequest, the same body type as wxLogin further down, so both login calls send
     * the same field set to their different paths.
     */
    @POST("common/login/ali")//支付宝登录接口
    Observable<RespBase> aliLogin(@Body WxLoginRequest wxLoginRequest);

    //获取列表
    @GET("api/gathering/list")
    Observable<RespBase> list(@Query("page")int page,@Query("pageSize")int pageSize);

    //创建收款
    @POST("api/gathering")
    Observable<RespBase> gathering(@Body CollectInfoRequest collectInfoRequest);


    /**
     * 通讯录
     */
    //获取好友列表
    @GET("chat/firend/friendList")
    Observable<RespBase> getFriendList();

    //获取新的朋友列表
    @GET("chat/firend/getApplyList")
    Observable<RespBase> getApplyList(@Query ("page")int page);

    //查询好友是否存在
    @GET("chat/firend/searchFriend")
    Observable<RespBase> searchFriend(@Query ("account")String account);

    //添加好友
    @POST("chat/firend/addFriend")
    Observable<RespBase> addFriend(@Body AddFriendRequest addFriendRequest);

    //未通过、通过新好友
    @POST("chat/firend/confirm")
    Observable<RespBase> passNewFriend(@Body NewPassFriendRequest newPassFriendRequest);

    //获取好友详细信息
    @GET("chat/firend/friendInfo")
    Observable<RespBase> getFriendInfo(@Query("fid")String fid,@Query("type")String type,@Query("gid")String gid);

    //设置好友配置
    @POST("chat/firend/editFriendConfig")
    Observable<RespBase> editFriendConfig(@Body GroupConfigRequest groupConfigRequest);

    //设置好友隐私
    @POST("chat/firend/setPrivacy")
    Observable<RespBase> setPrivacy(@Body GroupConfigRequest groupConfigRequest);

    //设置好友备注和黑名单
    @POST("chat/firend/editFriendConfig")
    Observable<RespBase> editFriendConfig(@Body SettingFriendInfoRequest settingFriendInfoRequest);

    //删除好友
    @POST("chat/firend/delete")
    Observable<RespBase> removeFriend(@Body NewPassFriendRequest newPassFriendRequest);

    //获取举报类型
    @GET("chat/complaint/getComplaintCategory")
    Observable<RespBase> getComplaintCategory(@Query("type")String type);

    /**
     * Posts a complaint body under the same chat/complaint prefix that getComplaintCategory reads
     * categories from.
     */
    @POST("chat/complaint/issue")
    Observable<RespBase> issue(@Body IssueRequest issueRequest);

    //提现
    @GET("api/withdraw/getUserLastWithdrawInfo")
    Observable<RespBase>getUserLastWithdrawInfo();
    /**
     * Shares the api/withdraw prefix with the GET above; as with every call here, a server-side
     * refusal inside a 2xx reply comes back as a RespBase in onNext, not as an error.
     */
    @POST("api/withdraw")
    Observable<RespBase>withdraw(@Body CrashOutRequest crashOutRequest);

    //隐私设置
    @POST("api/user/privacySetting")
    Observable<RespBase>privacySetting(@Body PrivacyRequest privacyRequest);

    //加入黑名单
    @POST("chat/firend/setBlackList")
    Observable<RespBase>addSingleBlack(@Body NewPassFriendRequest newPassFriendRequest);

    //获取黑名单
    @GET("api/user/getBlackList")
    Observable<RespBase>getBlackList();

    //绑定微信
    @POST("api/user/setting/bindWechat")
    Observable<RespBase>bindWechat(@Body BindWeChatRequest bindWeChatRequest);

    //绑定支付宝
    @POST("api/user/setting/bindAli")
    Observable<RespBase>bindAli(@Body BindWeChatRequest bindWeChatRequest);

    //微信授权登录
    @POST("common/login/wx")
    Observable<RespBase>wxLogin(@Body WxLoginRequest wxLoginRequest);

    //获取支付宝授权登录参数
    @GET("common/login/getAliLoginParams")
    Observable<RespBase>getAliLoginParams();
}
