package com.evrinix.qushuidao.utils;

import com.evrinix.qushuidao.vo.type.Type_Code;
import com.wz.common.rxvo.UserInfoVo;
import com.wz.jltools.requestvo.CollectInfoRequest;
import com.wz.jltools.requestvo.ScanAddGroupRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 二维码内容
 * <p>
 * The app's QR codes carry a JSON object whose "type" says what it is (Type_Code):
 * <ul>
 * <li>1 personal card: {"type":1,"uid":user id}</li>
 * <li>2 group: {"type":2,"gid":group id,"uid":id of the member who shared it}</li>
 * <li>3 collect money: {"type":3,"uid":payee id,"money":fixed amount, "" for none}</li>
 * </ul>
 */
public class QrUtils {

    private static final String KEY_TYPE = "type";
    private static final String KEY_UID = "uid";
    private static final String KEY_GID = "gid";
    private static final String KEY_MONEY = "money";

    /**
     * 个人二维码
     */
    public static String generateProfileCode(UserInfoVo userInfoVo) throws JSONException {
        JSONObject object = new JSONObject();
        object.put(KEY_TYPE, Type_Code.PROFILE_CODE.value());
        object.put(KEY_UID, userInfoVo.getUid());
        return object.toString();
    }

    /**
     * 群二维码
     */
    public static String generateGroupCode(String gid, String uid) throws JSONException {
        JSONObject object = new JSONObject();
        object.put(KEY_TYPE, Type_Code.GROUP_CODE.value());
        object.put(KEY_GID, gid);
        object.put(KEY_UID, uid);
        return object.toString();
    }

    /**
     * 收款码; an empty amount lets the payer type one.
     */
    public static String generateCollectCode(UserInfoVo userInfoVo, String amount) throws JSONException {
        JSONObject object = new JSONObject();
        object.put(KEY_TYPE, Type_Code.COLLECT_CODE.value());
        object.put(KEY_UID, userInfoVo.getUid());
        object.put(KEY_MONEY, amount == null ? "" : amount);
        return object.toString();
    }

    /**
     * Whether scanned text is a JSON object, that is one of the app's own codes or something
     * shaped like one.
     */
    public static boolean isJsonObject(String content) {
        try {
            new JSONObject(content);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * The payment to make for a scanned collect code: payee and amount ("" when the payer types
     * it).
     */
    public static CollectInfoRequest getCollectCode(JSONObject object) {
        CollectInfoRequest request = new CollectInfoRequest();
        request.setuId(object.optString(KEY_UID));
        request.setMoney(object.optString(KEY_MONEY));
        return request;
    }

    /**
     * The join request for a scanned group code: the group and the member who shared it.
     */
    public static ScanAddGroupRequest getGroupCode(JSONObject object) {
        ScanAddGroupRequest request = new ScanAddGroupRequest();
        request.setGid(object.optString(KEY_GID));
        request.setUid(object.optString(KEY_UID));
        return request;
    }

    /**
     * The user id of a scanned personal card, "" when it has none.
     */
    public static String getProfileCodeInfo(JSONObject object) {
        return object.optString(KEY_UID);
    }
}
