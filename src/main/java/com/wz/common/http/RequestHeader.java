/*
 * Builds a fresh header map for each request: a Bearer Authorization entry when the stored user
 * has a non-blank access token, the device model under "equipment-info", and every key from
 * Sing.generate(). The generated keys are put last, so one sharing a name with an earlier header
 * replaces it.
 */
package com.wz.common.http;

import android.os.Build;

import com.wz.common.Sing;
import com.wz.common.XhxBaseApp;
import com.wz.common.rxvo.RxUserInfoVo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestHeader {
    private static final String model = Build.MODEL;
    //每次请求头写入用户信息
    public static Map<String, String> getHeaders() {
        // Capacity 5 only sizes the map initially; it grows if more generated keys arrive.
        Map<String, String> headerMap = new HashMap<>(5);
        RxUserInfoVo rxUserInfoVo = XhxBaseApp.getUserInfo();
        if(rxUserInfoVo != null && StringUtils.isNotBlank(rxUserInfoVo.getAccess_token())){
            headerMap.put("Authorization", "Bearer " + rxUserInfoVo.getAccess_token());
        }
        headerMap.put("equipment-info", model);
        try {
            Sing sing = new Sing();
            JSONObject jsonObject = sing.generate();
            Iterator<String> it = jsonObject.keys();
            while(it.hasNext()) {
                String key = it.next();
                headerMap.put(key, (String)jsonObject.get(key));
            }
        } catch (JSONException e) {
            // On a JSONException the map still keeps every entry put before the failure.
            e.printStackTrace();
        }
        return headerMap;
    }
}
