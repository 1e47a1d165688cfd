/*
 * Entry activity that stores itself in the static lacherActivity field and starts the welcome
 * activity chosen by XhxBaseApp. It throws if the application class does not extend XhxBaseApp; it
 * does not finish itself.
 */
package com.wz.common;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

/**
 * 启动页, 跳转到应用提供的欢迎页
 */
public class LancherActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lacherActivity = this;

        //提取appcation
        Application application=getApplication();
        if(application instanceof  XhxBaseApp){
            Intent intent = new Intent(this,((XhxBaseApp) application).getWelComeActivity());
            startActivity(intent);
        }else{
            //必须继承XhxBaseApp
            throw new RuntimeException("Application必须继承抽象类com.xhx.common.XhxBaseApp");
        }


    }

}
