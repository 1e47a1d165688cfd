/*
 * Holds typed references to the views of the include_send_chat_single_message layout: a
 * LinearLayout root containing the message EditText, image buttons, voice panels, an emoji area
 * with a ViewPager and a PageNumberPointView, and extra-content rows. Both inflate overloads
 * create the hierarchy from R.layout.include_send_chat_single_message and hand its root to bind.
 * bind looks up each of the eighteen child views by id and passes them, with the root, to the
 * private constructor. An instance keeps no state of its own beyond these references into the
 * hierarchy that bind searched.
 */
package com.evrinix.qushuidao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.weight.PageNumberPointView;

/**
 * 发送消息单语音和文本实例
 */
public final class IncludeSendChatSingleMessageBinding implements ViewBinding {
    /**
     * The view given to bind, cast to LinearLayout; getRoot hands it out so the whole panel can be
     * added to a window or a parent.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etChatMessage;

    @NonNull
    public final ImageView ivChatEmo;

    @NonNull
    public final ImageView ivChatMore;

    @NonNull
    public final ImageView ivChatVoice;

    @NonNull
    public final ImageView ivDeletedEmoji;

    @NonNull
    public final ImageView ivVoice;

    @NonNull
    public final RelativeLayout llEmoji;

    @NonNull
    public final LinearLayout llMoreContent;

    @NonNull
    public final LinearLayout llRedPacket;

    @NonNull
    public final LinearLayout llTalkingCamera;

    @NonNull
    public final LinearLayout llTalkingPhone;

    @NonNull
    public final PageNumberPointView pageNumberPoint;

    @NonNull
    public final RelativeLayout rlEmoji;

    @NonNull
    public final RelativeLayout rlNoVoice;

    @NonNull
    public final RelativeLayout rlVoice;

    @NonNull
    public final TextView tvChatSend;

    @NonNull
    public final TextView tvVoiceStatus;

    @NonNull
    public final ViewPager viewpagerEmoji;

    /**
     * Private, so instances come only from bind, which has already checked that every argument was
     * found; the constructor only stores each reference in its field.
     */
    private IncludeSendChatSingleMessageBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etChatMessage, @NonNull ImageView ivChatEmo,
            @NonNull ImageView ivChatMore, @NonNull ImageView ivChatVoice,
            @NonNull ImageView ivDeletedEmoji, @NonNull ImageView ivVoice,
            @NonNull RelativeLayout llEmoji, @NonNull LinearLayout llMoreContent,
            @NonNull LinearLayout llRedPacket, @NonNull LinearLayout llTalkingCamera,
            @NonNull LinearLayout llTalkingPhone, @NonNull PageNumberPointView pageNumberPoint,
            @NonNull RelativeLayout rlEmoji, @NonNull RelativeLayout rlNoVoice,
            @NonNull RelativeLayout rlVoice, @NonNull TextView tvChatSend,
            @NonNull TextView tvVoiceStatus, @NonNull ViewPager viewpagerEmoji) {
        this.rootView = rootView;
        this.etChatMessage = etChatMessage;
        this.ivChatEmo = ivChatEmo;
        this.ivChatMore = ivChatMore;
        this.ivChatVoice = ivChatVoice;
        this.ivDeletedEmoji = ivDeletedEmoji;
        this.ivVoice = ivVoice;
        this.llEmoji = llEmoji;
        this.llMoreContent = llMoreContent;
        this.llRedPacket = llRedPacket;
        this.llTalkingCamera = llTalkingCamera;
        this.llTalkingPhone = llTalkingPhone;
        this.pageNumberPoint = pageNumberPoint;
        this.rlEmoji = rlEmoji;
        this.rlNoVoice = rlNoVoice;
        this.rlVoice = rlVoice;
        this.tvChatSend = tvChatSend;
        this.tvVoiceStatus = tvVoiceStatus;
        this.viewpagerEmoji = viewpagerEmoji;
    }

    /**
     * Implements ViewBinding and returns the same LinearLayout on every call; it never inflates
     * again.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no LayoutParams from a container and the caller
     * must attach it later, for example with setContentView or addView.
     */
    @NonNull
    public static IncludeSendChatSingleMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent without attaching, so the root's layout_ attributes become
     * LayoutParams of that parent's type, then adds it with addView only when attachToParent is
     * true. In that case parent must be non-null because addView is called on it.
     */
    @NonNull
    public static IncludeSendChatSingleMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.include_send_chat_single_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches rootView and its descendants for each required child in a fixed order and builds
     * the binding only if all are found. rootView must be this layout's LinearLayout root, or the
     * cast in the return throws ClassCastException.
     */
    @NonNull
    public static IncludeSendChatSingleMessageBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, reported below.
        int id;
        missingId: {
            // id is set before every lookup, so on a break it still holds the id that was not
            // found.
            id = R.id.et_chat_message;
            EditText etChatMessage = rootView.findViewById(R.id.et_chat_message);
            if (etChatMessage == null) {
                break missingId;
            }

            // Example: if et_chat_message is found but iv_chat_emo is not, the block is left here
            // with id equal to R.id.iv_chat_emo and none of the later views is searched.
            id = R.id.iv_chat_emo;
            ImageView ivChatEmo = rootView.findViewById(R.id.iv_chat_emo);
            if (ivChatEmo == null) {
                break missingId;
            }

            id = R.id.iv_chat_more;
            ImageView ivChatMore = rootView.findViewById(R.id.iv_chat_more);
            if (ivChatMore == null) {
                break missingId;
            }

            id = R.id.iv_chat_voice;
            ImageView ivChatVoice = rootView.findViewById(R.id.iv_chat_voice);
            if (ivChatVoice == null) {
                break missingId;
            }

            id = R.id.iv_deleted_emoji;
            ImageView ivDeletedEmoji = rootView.findViewById(R.id.iv_deleted_emoji);
            if (ivDeletedEmoji == null) {
                break missingId;
            }

            id = R.id.iv_voice;
            ImageView ivVoice = rootView.findViewById(R.id.iv_voice);
            if (ivVoice == null) {
                break missingId;
            }

            id = R.id.ll_emoji;
            RelativeLayout llEmoji = rootView.findViewById(R.id.ll_emoji);
            if (llEmoji == null) {
                break missingId;
            }

            id = R.id.ll_more_content;
            LinearLayout llMoreContent = rootView.findViewById(R.id.ll_more_content);
            if (llMoreContent == null) {
                break missingId;
            }

            id = R.id.ll_red_packet;
            LinearLayout llRedPacket = rootView.findViewById(R.id.ll_red_packet);
            if (llRedPacket == null) {
                break missingId;
            }

            id = R.id.ll_talking_camera;
            LinearLayout llTalkingCamera = rootView.findViewById(R.id.ll_talking_camera);
            if (llTalkingCamera == null) {
                break missingId;
            }

            id = R.id.ll_talking_phone;
            LinearLayout llTalkingPhone = rootView.findViewById(R.id.ll_talking_phone);
            if (llTalkingPhone == null) {
                break missingId;
            }

            // findViewById infers its type from this local variable, so a view with this id but of
            // another class fails with ClassCastException instead of taking the missing-view path.
            id = R.id.page_number_point;
            PageNumberPointView pageNumberPoint = rootView.findViewById(R.id.page_number_point);
            if (pageNumberPoint == null) {
                break missingId;
            }

            id = R.id.rl_emoji;
            RelativeLayout rlEmoji = rootView.findViewById(R.id.rl_emoji);
            if (rlEmoji == null) {
                break missingId;
            }

            id = R.id.rl_no_voice;
            RelativeLayout rlNoVoice = rootView.findViewById(R.id.rl_no_voice);
            if (rlNoVoice == null) {
                break missingId;
            }

            id = R.id.rl_voice;
            RelativeLayout rlVoice = rootView.findViewById(R.id.rl_voice);
            if (rlVoice == null) {
                break missingId;
            }

            id = R.id.tv_chat_send;
            TextView tvChatSend = rootView.findViewById(R.id.tv_chat_send);
            if (tvChatSend == null) {
                break missingId;
            }

            id = R.id.tv_voice_status;
            TextView tvVoiceStatus = rootView.findViewById(R.id.tv_voice_status);
            if (tvVoiceStatus == null) {
                break missingId;
            }

            // The last check; only after it passes is the binding built.
            id = R.id.viewpager_emoji;
            ViewPager viewpagerEmoji = rootView.findViewById(R.id.viewpager_emoji);
            if (viewpagerEmoji == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null, so no field of the new binding is
            // null.
            return new IncludeSendChatSingleMessageBinding((LinearLayout) rootView, etChatMessage,
                    ivChatEmo, ivChatMore, ivChatVoice, ivDeletedEmoji, ivVoice, llEmoji, llMoreContent,
                    llRedPacket, llTalkingCamera, llTalkingPhone, pageNumberPoint, rlEmoji,
                    rlNoVoice, rlVoice, tvChatSend, tvVoiceStatus, viewpagerEmoji);
        }
        // Turns the int id into its full resource name in package:type/entry form, so the message
        // names the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning a partial binding; this signals that the inflated layout
        // does not contain a view this class requires.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
