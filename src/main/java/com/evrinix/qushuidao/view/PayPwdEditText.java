/*
 * Builds a row of digit cells for a payment password over a hidden EditText that receives the
 * actual keystrokes. The constructors create nothing: initStyle must run first, creating the
 * EditText and then the display row of TextViews with dividers between them. Each change to the
 * hidden text is mirrored into the cells by initDatas, and once its length reaches the cell count
 * the registered OnTextFinishListener gets the whole input. Apart from getPwdText, the public
 * methods work on views that only exist after initStyle.
 */
package com.evrinix.qushuidao.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Selection;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.evrinix.qushuidao.utils.SoftKeyboardUtils;

/**
 * Description : 已直接获取焦点在为输入，周围为选中默认边框的输入框
 */
public class PayPwdEditText extends RelativeLayout {

	private Context context;
	/**
	 * 输入框的个数
	 */
	private int pwdlength = 6;

	/**
	 * 输入框背景
	 */
	private int[] bgdrawables;

	/**
	 * 显示输入的TextView集合
	 */
	private TextView[] textViews;

	/**
	 * 输入的文本
	 */
	private EditText editText;

	/**
	 * 显示输入的布局
	 */
	private LinearLayout linearLayout;


	/**
	 * Optional; afterTextChanged checks it for null, so typing still fills the cells when no
	 * listener is set.
	 */
	private OnTextFinishListener onTextFinishListener;

	public PayPwdEditText(Context context) {
		this(context,null);
	}

	public PayPwdEditText(Context context, AttributeSet attrs) {
		this(context, attrs,0);
	}
	
	/**
	 * Only keeps the context; no child views exist until initStyle is called.
	 */
	public PayPwdEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	/**
	 * @param backgroundDrawable  整个输入密码的背景
	 * @param pwdlength  输入密码的个数
	 * @param devideLinewidth  密码中间间隔的宽度
	 * @param devideLineColor  密码中间间隔的背景颜色
	 * @param textcolor   输入框中文字的颜色
	 * @param textsize  中间输入框内容的大小
	 * @param bgdrawables  每个输入框的背景，也可以什么都不传
	 */
	public void  initStyle(int backgroundDrawable,int pwdlength,
			float devideLinewidth,int devideLineColor,int textcolor,int textsize,int... bgdrawables){

		/**
		 * 初始化输入的EditText
		 */
		this.pwdlength=pwdlength;
		// pwdlength is assigned before this call because initEdit builds its LengthFilter from it,
		// capping the hidden input at the cell count.
		initEdit( backgroundDrawable);
		/**
		 * 里面输入框的背景，下标（0：正常状态，1：选中状态）
		 */
		this.bgdrawables=new int[]{};
		// Only the first two extra drawables are kept, as normal and selected cell backgrounds;
		// with fewer than two the array stays empty and cells get no background of their own. This
		// must be set before initShowInput, which reads it.
		if(bgdrawables.length>1){
			this.bgdrawables = new int[] { bgdrawables[0],bgdrawables[1] };
		}
		/**
		 * 用来展示的线性布局初始化
		 */
		initShowInput(backgroundDrawable,pwdlength,devideLinewidth, devideLineColor,textcolor,textsize);
	}


	/**
	 * 初始化输入的EditText
	 */
	private void initEdit( int background) {
		
		editText = new EditText(context);
		//初始化输入的EditText
		editText.setBackgroundResource(background);
		// The typed text is invisible (no cursor, size 0), so only the cell row shows what was
		// entered.
		editText.setCursorVisible(false);
		editText.setTextSize(0);
		editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
		editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(pwdlength) });
		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				// Keeps the caret at the end so each new digit is appended and lines up with the
				// next free cell.
				Editable content = editText.getText();
				// 这个方法就是把Editext显示的字符串中的光标定位到最后
				Selection.setSelection(content, content.length());
			}
			@Override
			public void afterTextChanged(Editable s) {
				initDatas(s);
				//输入的字符个数与初始化个数一样时回调
				if(s.length()==pwdlength ){
					if (onTextFinishListener != null) {
						// 监听获取最新的输入数据
						onTextFinishListener.onFinish(s.toString().trim());
					}
				}
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
			}
		});

		// The EditText fills the whole view and is added before the display row, so the row is
		// drawn over it.
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		lp.addRule(ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		addView(editText, lp);
		
	}


	/**
	 * 输入界面获取焦点，弹出软键盘
	 * @param isfocus
	 */
	public void setFocus(boolean isfocus) {
		// Showing and hiding the keyboard go through SoftKeyboardUtils on the hidden EditText, not
		// on the visible cells.
		if(isfocus){
			editText.requestFocus();
			editText.setFocusable(true);
			SoftKeyboardUtils.showSoftInput(context, editText);
		} else {
			editText.setFocusable(false);
			SoftKeyboardUtils.hideSoftInput(context, editText);
		}
	}



	/**
	 * <p>Title: initShowInput</p>
	 * @param backgroundDrawable 输入框的背景
	 * @param pwdlength  输入框的个数
	 * @param devideLinewidth  矩形框中间分割线的宽度
	 * @param devideLineColor  矩形框中间分割线的背景（也可以是个点）
	 * @param textcolor 中间输入文字的颜色
	 * @param textsize 中间输入文字的大小
	 */
	public void initShowInput(int backgroundDrawable,int pwdlength,float devideLinewidth,int devideLineColor,int textcolor,int textsize) {
		//中间每个item的布局（样式底图）
		linearLayout = new LinearLayout(context);
		linearLayout.setBackgroundResource(backgroundDrawable);
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,	LayoutParams.MATCH_PARENT);
		linearLayout.setLayoutParams(lp);
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);
		addView(linearLayout);
		//初始化TextView的个数
		textViews = new TextView[pwdlength];
		// Each cell gets weight 1 and zero width, so the cells share equally the width left after
		// the fixed-width dividers.
		LinearLayout.LayoutParams lptextParams = new LinearLayout.LayoutParams(0,	LayoutParams.MATCH_PARENT);
		lptextParams.weight = 1;
		lptextParams.gravity = Gravity.CENTER;
		//中间的分界线是一个矩形框
		LinearLayout.LayoutParams devideLineParams = new LinearLayout.LayoutParams(ConvertUtils.dp2px(devideLinewidth),LayoutParams.MATCH_PARENT);
		for (int i = 0; i < textViews.length; i++) {
			TextView textView = new TextView(context);
			textView.setGravity(Gravity.CENTER);
			textViews[i] = textView;
			if(bgdrawables.length>1 && bgdrawables!=null){
				textViews[i].setBackgroundResource(bgdrawables[0]);
			}
			//设置输入内容的大小
			textViews[i].setTextSize(textsize);
			//设置输入内容的颜色
			textViews[i].setTextColor(context.getResources().getColor(textcolor));
			textViews[i].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
			linearLayout.addView(textView,lptextParams);

			// Dividers go only between cells, e.g. six cells get five dividers.
			if (i < textViews.length - 1) {
				View devide = new View(context);
				devide.setBackgroundColor(context.getResources().getColor(devideLineColor));
				linearLayout.addView(devide,devideLineParams);
			}

		}
	}


	/**
	 * 设置此属性,明密码显示       
	 * @param isShow
	 */
	public void setShowPwd(boolean isShow){
		int count=textViews.length;
		for (int i=0;i<count;i++) {
			if (isShow) {
				textViews[i].setTransformationMethod(PasswordTransformationMethod.getInstance());
			} else {
				textViews[i].setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			}
		}
	}


	/**
	 * Applies only to the display cells; the hidden EditText keeps its numeric password input
	 * type.
	 */
	public void setInputType(int type){
		int length = textViews.length;
		for (int i=0;i<length;i++)
			textViews[i].setInputType(type);
		
	}
	
	/**
	 * 清空input
	 */
	public void clearText(){
		// Clearing the hidden field also triggers afterTextChanged, which resets the cells through
		// initDatas; the loop below then empties them again.
		editText.setText("");
		for (int i = 0; i < pwdlength; i++) {
			textViews[i].setText("");
		}
	}
	
	/**
	 * 设置输入的文本改变监听事件
	 * @param onTextFinishListener
	 */
	public void setOnTextFinishListener(OnTextFinishListener onTextFinishListener) {
		this.onTextFinishListener = onTextFinishListener;
	}


	/**
	 * <p>Title: initDatas</p>
	 * @param s 输入的文本
	 */
	public void initDatas(Editable s) {
		// 手动输入
		if (s.length() > 0) {
			// Cells below the current length show the typed characters with the selected
			// background, the rest are emptied with the normal one; e.g. "12" with six cells fills
			// cells 0 and 1 and clears cells 2 to 5.
			int currLength = s.length();
			for (int i = 0; i < pwdlength; i++) {
				// 点击系数字键盘时
				if (i < currLength) {
					for(int j=0;j<currLength;j++){
						char temp = s.charAt(j);
						textViews[j].setText(String.valueOf(temp));
						if(bgdrawables.length>1 && bgdrawables!=null){
							
							textViews[j].setBackgroundResource(bgdrawables[1]);
						}
					}
				} else {
					// 当前的位置未输入数据（光标停留的位置）
					textViews[i].setText("");
					if(bgdrawables.length>1 && bgdrawables!=null){
						textViews[i].setBackgroundResource(bgdrawables[0]);
					}
				}
			}
		} else {

			// Empty input, e.g. after deleting the last digit, resets every cell to blank with the
			// normal background.
			for (int i = 0; i < pwdlength; i++) {
				
				textViews[i].setText("");
				if(bgdrawables.length>1 && bgdrawables!=null){
					textViews[i].setBackgroundResource(bgdrawables[0]);
				}
			}
		}
	}

	/**
	 * 获取输入框中的密码
	 */
	public String getPwdText() {
		// Returns an empty string if initStyle has not yet created the EditText.
		if(editText!=null){
			return editText.getText().toString().trim();
		}
		return "";
	}

	/**
	 * 密码最终输入监听事件
	 */
	public interface OnTextFinishListener {
		/**
		 * Receives the trimmed input once its length equals the cell count.
		 */
		void onFinish(String str);
	}

}
