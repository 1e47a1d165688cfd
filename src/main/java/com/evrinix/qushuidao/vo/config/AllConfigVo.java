/*
 * Holds a set of app-wide configuration values as plain strings. Paired getters and setters fill
 * and read them with no validation or conversion. Three helpers read the login setting in
 * app_login_config and turn it into yes/no answers by looking for the characters "4", "2" and "1"
 * inside it. Fields fall into two groups: plain ones, which Java serialization keeps, and
 * transient ones, which it skips and which come back null after a round trip. No field has an
 * initializer, so each getter returns null until a value is assigned.
 */
package com.evrinix.qushuidao.vo.config;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so the JVM derives the id from the
 * class shape. Adding, removing or retyping a non-transient field changes that id, and objects
 * written before the change then fail to read back with InvalidClassException.
 */
public class AllConfigVo implements Serializable {
    /**
     * The agreement and policy values are non-transient, so they survive Java serialization along
     * with the other plain fields.
     */
    private String service_agreement;//服务协议
    private String privacy_policy;//隐私政策

    public String getService_agreement() {
        return service_agreement;
    }

    public void setService_agreement(String service_agreement) {
        this.service_agreement = service_agreement;
    }

    public String getPrivacy_policy() {
        return privacy_policy;
    }

    public void setPrivacy_policy(String privacy_policy) {
        this.privacy_policy = privacy_policy;
    }

    /**
     * Declared between accessor pairs rather than with the other storage fields; its position has
     * no effect, and it is serialized like the agreement fields.
     */
    private String cos_bucket;//桶名称

    public String getCos_bucket() {
        return cos_bucket;
    }

    public void setCos_bucket(String cos_bucket) {
        this.cos_bucket = cos_bucket;
    }

    private String user_agreement;//用户协议

    public String getUser_agreement() {
        return user_agreement;
    }

    public void setUser_agreement(String user_agreement) {
        this.user_agreement = user_agreement;
    }
    /**
     * Java serialization drops the fields marked transient here, and they read back as null. Their
     * getters still work on the live object, and toString still prints them.
     */
    private transient String name;//名称
    private transient String beian;//备案号
    private transient String cdnurl;//cdn地址
    private transient String version;//版本
    private transient String timezone;//时区
    private transient String forbiddenip;//禁用ip
    private transient String fixedpage;//后台固定页
    private transient String mail_type;//邮箱发送模式
    private transient String mail_smtp_host;//邮箱域名
    private transient String mail_smtp_port;//邮箱端口
    private transient String mail_smtp_user;//邮箱账号
    private transient String mail_smtp_pass;//邮箱密码
    private transient String mail_verify_type;//邮件安全验证类型
    private transient String mail_from;//默认发件人
    private transient String ali_app_id;//阿里应用ID
    private transient String ali_public_key;//阿里公钥
    private transient String ali_private_key;//阿里私钥
    private transient String ali_pid;//支付宝ID
    /**
     * Unlike its transient neighbours, official_app_id is kept on serialization. Making it
     * transient would change what a deserialized copy carries and also the derived
     * serialVersionUID.
     */
    private String official_app_id;//微信公众号appid
    private transient String official_app_secret;//公众号秘钥
    private String wechat_pay_app_id;//微信支付appid
    private String wechat_pay_mch_id;//微信支付商户号
    private String wechat_pay_key;//微信支付密钥
    /**
     * Money limits are stored as text. This class never parses them or checks that the minimum is
     * below the maximum, so callers must convert and compare them.
     */
    private  String recharge_pay_type_list;//充值支付方式
    private  String recharge_min_money;//充值最小金额
    private  String recharge_max_money;//充值最大金额
    private  String app_name;//app名称
    private  String app_logo;//app图标
    /**
     * Raw login setting read by isPhone, isAli and isWx. Setting it changes all three answers at
     * once, and null or an empty string makes all three false.
     */
    private  String app_login_config;//app登录配置
    /**
     * These storage fields are kept through serialization. The cos secret id and key pair here is
     * non-transient, while the secret_id and secret_key pair below is transient.
     */
    private  String cos_region;//区域
    private  String cos_schema;//协议
    private String cos_secret_id;//秘钥id
    private String cos_secret_key;//秘钥
    private transient String secret_id;//腾讯秘钥id
    private transient String secret_key;//腾讯秘钥

    /**
     * Payment and withdrawal values, all non-transient and all plain strings. This class does no
     * arithmetic on withdraw_commission_radio or single_cost.
     */
    private String pay_type_list;//支付方式
    private String withdraw_max_money;//提现最大金额
    private String withdraw_min_money;//提现最小金额
    private String withdraw_type;//提现费用类型
    private String withdraw_commission_radio;//提现佣金比例
    private String single_cost;//单次费用
    /**
     * sms_gateway and the two ali_access fields are transient, so they read as null after Java
     * deserialization.
     */
    private transient String sms_gateway;//短信网关
    private transient String ali_access_key_id;//阿里秘钥id
    private transient String ali_access_secret;//阿里秘钥
    private String       bugly_app_id   ;//APP的 Bugly key
    /**
     * auth_refund_time is transient and held as text, not as a parsed time.
     */
    private transient String auth_refund_time;//认证退款时间
    private String welcome;//欢迎页

    /**
     * customer_service is non-transient, and toString prints it between forbiddenip and fixedpage.
     */
    private String customer_service;//客服

    public String getCustomer_service() {
        return customer_service;
    }

    public void setCustomer_service(String customer_service) {
        this.customer_service = customer_service;
    }

    @Override
    public String toString() {
        // Builds one line that lists every field, transient or not, as name='value'. A null field
        // prints as 'null' in quotes, so null and the string "null" look the same in the output.
        // The order here follows neither the declaration order nor the serialized form, so a new
        // field appears only if it is added here by hand.
        return "AllConfigVo{" +
                "name='" + name + '\'' +
                ", beian='" + beian + '\'' +
                ", cdnurl='" + cdnurl + '\'' +
                ", version='" + version + '\'' +
                ", timezone='" + timezone + '\'' +
                ", forbiddenip='" + forbiddenip + '\'' +
                ", customer_service='" + customer_service + '\'' +
                ", fixedpage='" + fixedpage + '\'' +
                ", mail_type='" + mail_type + '\'' +
                ", mail_smtp_host='" + mail_smtp_host + '\'' +
                ", mail_smtp_port='" + mail_smtp_port + '\'' +
                ", mail_smtp_user='" + mail_smtp_user + '\'' +
                ", mail_smtp_pass='" + mail_smtp_pass + '\'' +
                ", mail_verify_type='" + mail_verify_type + '\'' +
                ", mail_from='" + mail_from + '\'' +
                ", ali_app_id='" + ali_app_id + '\'' +
                ", ali_public_key='" + ali_public_key + '\'' +
                ", ali_private_key='" + ali_private_key + '\'' +
                ", ali_pid='" + ali_pid + '\'' +
                ", official_app_id='" + official_app_id + '\'' +
                ", official_app_secret='" + official_app_secret + '\'' +
                ", wechat_pay_app_id='" + wechat_pay_app_id + '\'' +
                ", wechat_pay_mch_id='" + wechat_pay_mch_id + '\'' +
                ", wechat_pay_key='" + wechat_pay_key + '\'' +
                ", recharge_pay_type_list='" + recharge_pay_type_list + '\'' +
                ", recharge_min_money='" + recharge_min_money + '\'' +
                ", recharge_max_money='" + recharge_max_money + '\'' +
                ", app_name='" + app_name + '\'' +
                ", app_logo='" + app_logo + '\'' +
                ", app_login_config='" + app_login_config + '\'' +
                ", cos_region='" + cos_region + '\'' +
                ", cos_bucket='" + cos_bucket + '\'' +
                ", cos_schema='" + cos_schema + '\'' +
                ", cos_secret_id='" + cos_secret_id + '\'' +
                ", cos_secret_key='" + cos_secret_key + '\'' +
                ", secret_id='" + secret_id + '\'' +
                ", secret_key='" + secret_key + '\'' +
                ", pay_type_list='" + pay_type_list + '\'' +
                ", withdraw_max_money='" + withdraw_max_money + '\'' +
                ", withdraw_min_money='" + withdraw_min_money + '\'' +
                ", withdraw_type='" + withdraw_type + '\'' +
                ", withdraw_commission_radio='" + withdraw_commission_radio + '\'' +
                ", single_cost='" + single_cost + '\'' +
                ", sms_gateway='" + sms_gateway + '\'' +
                ", ali_access_key_id='" + ali_access_key_id + '\'' +
                ", ali_access_secret='" + ali_access_secret + '\'' +
                ", bugly_app_id='" + bugly_app_id + '\'' +
                ", user_agreement='" + user_agreement + '\'' +
                ", service_agreement='" + service_agreement + '\'' +
                ", privacy_policy='" + privacy_policy + '\'' +
                ", auth_refund_time='" + auth_refund_time + '\'' +
                ", welcome='" + welcome + '\'' +
                '}';
    }

    /**
     * True only when app_login_config is non-empty and contains the character "4" anywhere. For
     * "1,4" this gives true and for "1,2" false. For null or "" it returns false without calling
     * contains, because the && short-circuits, which avoids a NullPointerException.
     */
    public boolean isPhone(){
        return !TextUtils.isEmpty(app_login_config) && app_login_config.contains("4");
    }

    /**
     * Same test with "2". Because contains matches substrings, no separators are needed, so both
     * "2,4" and "24" give true here and in isPhone.
     */
    public boolean isAli(){
        return !TextUtils.isEmpty(app_login_config) && app_login_config.contains("2");
    }

    /**
     * Same test with "1". For "1,4", isWx and isPhone are true and isAli is false, so several
     * options can be on at once.
     */
    public boolean isWx(){
        return !TextUtils.isEmpty(app_login_config) && app_login_config.contains("1");
    }

    /**
     * The accessors from here to the end of the class each read or write one field with no checks.
     * A setter accepts null and an empty string alike, and the getter returns the same reference
     * that was stored.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBeian() {
        return beian;
    }

    public void setBeian(String beian) {
        this.beian = beian;
    }

    public String getCdnurl() {
        return cdnurl;
    }

    public void setCdnurl(String cdnurl) {
        this.cdnurl = cdnurl;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getForbiddenip() {
        return forbiddenip;
    }

    public void setForbiddenip(String forbiddenip) {
        this.forbiddenip = forbiddenip;
    }

    public String getFixedpage() {
        return fixedpage;
    }

    public void setFixedpage(String fixedpage) {
        this.fixedpage = fixedpage;
    }

    public String getMail_type() {
        return mail_type;
    }

    public void setMail_type(String mail_type) {
        this.mail_type = mail_type;
    }

    public String getMail_smtp_host() {
        return mail_smtp_host;
    }

    public void setMail_smtp_host(String mail_smtp_host) {
        this.mail_smtp_host = mail_smtp_host;
    }

    public String getMail_smtp_port() {
        return mail_smtp_port;
    }

    public void setMail_smtp_port(String mail_smtp_port) {
        this.mail_smtp_port = mail_smtp_port;
    }

    public String getMail_smtp_user() {
        return mail_smtp_user;
    }

    public void setMail_smtp_user(String mail_smtp_user) {
        this.mail_smtp_user = mail_smtp_user;
    }

    /**
     * Returns the value held in memory. Because the field is transient, a copy rebuilt by Java
     * deserialization holds null here even if the original had it set.
     */
    public String getMail_smtp_pass() {
        return mail_smtp_pass;
    }

    public void setMail_smtp_pass(String mail_smtp_pass) {
        this.mail_smtp_pass = mail_smtp_pass;
    }

    public String getMail_verify_type() {
        return mail_verify_type;
    }

    public void setMail_verify_type(String mail_verify_type) {
        this.mail_verify_type = mail_verify_type;
    }

    public String getMail_from() {
        return mail_from;
    }

    public void setMail_from(String mail_from) {
        this.mail_from = mail_from;
    }

    public String getAli_app_id() {
        return ali_app_id;
    }

    public void setAli_app_id(String ali_app_id) {
        this.ali_app_id = ali_app_id;
    }

    public String getAli_public_key() {
        return ali_public_key;
    }

    public void setAli_public_key(String ali_public_key) {
        this.ali_public_key = ali_public_key;
    }

    public String getAli_private_key() {
        return ali_private_key;
    }

    public void setAli_private_key(String ali_private_key) {
        this.ali_private_key = ali_private_key;
    }

    public String getAli_pid() {
        return ali_pid;
    }

    public void setAli_pid(String ali_pid) {
        this.ali_pid = ali_pid;
    }

    public String getOfficial_app_id() {
        return official_app_id;
    }

    public void setOfficial_app_id(String official_app_id) {
        this.official_app_id = official_app_id;
    }

    public String getOfficial_app_secret() {
        return official_app_secret;
    }

    public void setOfficial_app_secret(String official_app_secret) {
        this.official_app_secret = official_app_secret;
    }

    public String getWechat_pay_app_id() {
        return wechat_pay_app_id;
    }

    public void setWechat_pay_app_id(String wechat_pay_app_id) {
        this.wechat_pay_app_id = wechat_pay_app_id;
    }

    public String getWechat_pay_mch_id() {
        return wechat_pay_mch_id;
    }

    public void setWechat_pay_mch_id(String wechat_pay_mch_id) {
        this.wechat_pay_mch_id = wechat_pay_mch_id;
    }

    public String getWechat_pay_key() {
        return wechat_pay_key;
    }

    public void setWechat_pay_key(String wechat_pay_key) {
        this.wechat_pay_key = wechat_pay_key;
    }

    public String getRecharge_pay_type_list() {
        return recharge_pay_type_list;
    }

    public void setRecharge_pay_type_list(String recharge_pay_type_list) {
        this.recharge_pay_type_list = recharge_pay_type_list;
    }

    public String getRecharge_min_money() {
        return recharge_min_money;
    }

    public void setRecharge_min_money(String recharge_min_money) {
        this.recharge_min_money = recharge_min_money;
    }

    public String getRecharge_max_money() {
        return recharge_max_money;
    }

    public void setRecharge_max_money(String recharge_max_money) {
        this.recharge_max_money = recharge_max_money;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getApp_logo() {
        return app_logo;
    }

    public void setApp_logo(String app_logo) {
        this.app_logo = app_logo;
    }

    /**
     * Returns the raw string that the three login helpers test. Callers that need yes/no answers
     * should use those helpers, so that null and empty are handled the same way.
     */
    public String getApp_login_config() {
        return app_login_config;
    }

    /**
     * Takes effect on the next isPhone, isAli or isWx call, because those helpers read the field
     * each time and cache nothing.
     */
    public void setApp_login_config(String app_login_config) {
        this.app_login_config = app_login_config;
    }

    public String getCos_region() {
        return cos_region;
    }

    public void setCos_region(String cos_region) {
        this.cos_region = cos_region;
    }

    public String getCos_schema() {
        return cos_schema;
    }

    public void setCos_schema(String cos_schema) {
        this.cos_schema = cos_schema;
    }

    /**
     * cos_secret_id is non-transient, so unlike getSecret_id below, its value is still present
     * after Java deserialization.
     */
    public String getCos_secret_id() {
        return cos_secret_id;
    }

    public void setCos_secret_id(String cos_secret_id) {
        this.cos_secret_id = cos_secret_id;
    }

    public String getCos_secret_key() {
        return cos_secret_key;
    }

    public void setCos_secret_key(String cos_secret_key) {
        this.cos_secret_key = cos_secret_key;
    }

    public String getSecret_id() {
        return secret_id;
    }

    public void setSecret_id(String secret_id) {
        this.secret_id = secret_id;
    }

    public String getSecret_key() {
        return secret_key;
    }

    public void setSecret_key(String secret_key) {
        this.secret_key = secret_key;
    }

    public String getPay_type_list() {
        return pay_type_list;
    }

    public void setPay_type_list(String pay_type_list) {
        this.pay_type_list = pay_type_list;
    }

    public String getWithdraw_max_money() {
        return withdraw_max_money;
    }

    public void setWithdraw_max_money(String withdraw_max_money) {
        this.withdraw_max_money = withdraw_max_money;
    }

    public String getWithdraw_min_money() {
        return withdraw_min_money;
    }

    public void setWithdraw_min_money(String withdraw_min_money) {
        this.withdraw_min_money = withdraw_min_money;
    }

    public String getWithdraw_type() {
        return withdraw_type;
    }

    public void setWithdraw_type(String withdraw_type) {
        this.withdraw_type = withdraw_type;
    }

    /**
     * Returns the commission value as text; this class does no arithmetic on it.
     */
    public String getWithdraw_commission_radio() {
        return withdraw_commission_radio;
    }

    public void setWithdraw_commission_radio(String withdraw_commission_radio) {
        this.withdraw_commission_radio = withdraw_commission_radio;
    }

    public String getSingle_cost() {
        return single_cost;
    }

    public void setSingle_cost(String single_cost) {
        this.single_cost = single_cost;
    }

    public String getSms_gateway() {
        return sms_gateway;
    }

    public void setSms_gateway(String sms_gateway) {
        this.sms_gateway = sms_gateway;
    }

    public String getAli_access_key_id() {
        return ali_access_key_id;
    }

    public void setAli_access_key_id(String ali_access_key_id) {
        this.ali_access_key_id = ali_access_key_id;
    }

    public String getAli_access_secret() {
        return ali_access_secret;
    }

    public void setAli_access_secret(String ali_access_secret) {
        this.ali_access_secret = ali_access_secret;
    }

    /**
     * bugly_app_id is kept through Java serialization, so a deserialized copy still carries it.
     */
    public String getBugly_app_id() {
        return bugly_app_id;
    }

    public void setBugly_app_id(String bugly_app_id) {
        this.bugly_app_id = bugly_app_id;
    }

    /**
     * The field is transient, so this returns null on a Java-deserialized copy. The value is text
     * and is not parsed as a time here.
     */
    public String getAuth_refund_time() {
        return auth_refund_time;
    }

    public void setAuth_refund_time(String auth_refund_time) {
        this.auth_refund_time = auth_refund_time;
    }

    /**
     * welcome is non-transient, and toString prints it last.
     */
    public String getWelcome() {
        return welcome;
    }

    /**
     * Plain assignment like the other setters. There is no default, so getWelcome returns null
     * until this runs.
     */
    public void setWelcome(String welcome) {
        this.welcome = welcome;
    }
}
