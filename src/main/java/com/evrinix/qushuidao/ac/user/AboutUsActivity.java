/*
 * Shows the app logo, name and version taken from the system config cached by ACacheHelper. It
 * also opens the service agreement and privacy policy pages in HtmlActivity. Every part copes with
 * a missing cached config: the logo falls back to the bundled icon, the name is left out, and the
 * links do nothing.
 */
package com.evrinix.qushuidao.ac.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.wz.common.BaseActivity;
import com.wz.jltools.util.FastClickUtils;
import com.evrinix.qushuidao.BuildConfig;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.ac.html.HtmlActivity;
import com.evrinix.qushuidao.databinding.AcAboutUsBinding;
import com.evrinix.qushuidao.utils.ACacheHelper;
import com.evrinix.qushuidao.vo.config.AllConfigVo;

import org.apache.commons.lang3.StringUtils;

/**
 * 关于我们: the app logo and name from the cached system config, the version, and links to the
 * service agreement and the privacy policy.
 */
public class AboutUsActivity extends BaseActivity {

    private AcAboutUsBinding binding;

    /**
     * Plain start with no extras; everything shown comes from the cache and BuildConfig.
     */
    public static void startthis(Context context) {
        context.startActivity(new Intent(context, AboutUsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_about_us);
        binding = AcAboutUsBinding.bind(contentView);

        // May be null when no config has been cached yet; each use below checks for that.
        final AllConfigVo configVo = ACacheHelper.getAllConfig(this);
        String appName = configVo != null && StringUtils.isNotBlank(configVo.getApp_name()) ? configVo.getApp_name() : "";
        // With an app name the text is the name, a space, "V" and VERSION_NAME; with a blank name
        // only "V" and VERSION_NAME is shown.
        binding.tvVersion.setText(StringUtils.isNotBlank(appName) ? appName + " V" + BuildConfig.VERSION_NAME : "V" + BuildConfig.VERSION_NAME);

        // A null URL or a failed load both end on the siyu_icon image, which is also shown while
        // loading.
        Glide.with(getActivity()).load(configVo != null ? configVo.getApp_logo() : null)
                .apply(RequestOptions.placeholderOf(R.mipmap.siyu_icon).error(R.mipmap.siyu_icon))
                .into(binding.ivLogo);

        // Without a cached config there is no address to open.
        binding.tvService.setOnClickListener(v -> {
            if (!FastClickUtils.preventFastClick()) return;
            if (configVo != null) {
                // service_agreement is opened when it is set, otherwise user_agreement; the page
                // title stays the same.
                HtmlActivity.startthis(getActivity(), "《用户服务协议》", StringUtils.isNotBlank(configVo.getService_agreement()) ? configVo.getService_agreement() : configVo.getUser_agreement());
            }
        });
        binding.tvPolicy.setOnClickListener(v -> {
            if (!FastClickUtils.preventFastClick()) return;
            if (configVo != null) {
                HtmlActivity.startthis(getActivity(), "《隐私政策》", configVo.getPrivacy_policy());
            }
        });
    }

    @Override
    protected boolean showTitleBar() {
        // Sets the title text, then the base class decides whether the bar is shown.
        xqtitle_center_textview.setText("关于我们");
        return super.showTitleBar();
    }
}
