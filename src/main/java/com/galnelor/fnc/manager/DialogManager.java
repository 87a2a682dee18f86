/*
 * Builds the app's loading and prompt dialogs and shows them at once, returning the Dialog so the
 * caller can later pass it to closeDialog. Both prompt dialogs use one layout and switch their
 * buttons on by a type code. Their button listeners come from the caller, and nothing here
 * dismisses the dialog when a button is tapped. One shared instance is reached through
 * getInstance.
 */
package com.galnelor.fnc.manager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnelor.fnc.R;

public class DialogManager {

    /**
     * 获取对话框管理实例
     *
     * @return 单例管理实例
     */
    public static DialogManager getInstance() {
        return DialogManagerHolder.instance;
    }

    /**
     * 显示加载动画对话框
     *
     * @param activity Activity对象
     * @param text     显示的文本
     * @return 加载对话框的对象
     */
    public Dialog showLoadingDialog(Activity activity, String text) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View dialogLayout = inflater.inflate(R.layout.dialog_loading, null);//得到加载view
        ImageView loadingIv = (ImageView) dialogLayout.findViewById(R.id.loading_iv);//加载动画ImageView
        TextView loadingTv = (TextView) dialogLayout.findViewById(R.id.loading_tv);//加载文本TextView

        loadingTv.setText(text);

        // The cast needs the loading image's background in the layout to be an AnimationDrawable,
        // otherwise it throws ClassCastException; the animation starts before the dialog appears.
        AnimationDrawable animationDrawable = (AnimationDrawable) loadingIv.getBackground();
        animationDrawable.start();

        Dialog dialog = new Dialog(activity, R.style.dialog);
        dialog.setContentView(dialogLayout);
        // Back press can dismiss the loading dialog, unlike the prompt dialogs, which are not
        // cancelable.
        dialog.setCancelable(true);
        dialog.show();
        return dialog;
    }

    /**
     * 显示消息提示对话框
     *
     * @param context 上下文
     * @param msg     消息内容
     * @param btn1    按钮1内容
     * @param btn2    按钮2内容
     * @param type    type=2 显示按钮1和按钮2，其他值只显示按钮2
     * @param btn1Lis 按钮1事件
     * @param btn2Lis 按钮2事件
     * @return 消息提示对话框
     */
    public Dialog showMessageDialog(Context context, String msg, String btn1, String btn2,
                                    int type, View.OnClickListener btn1Lis, View.OnClickListener btn2Lis) {
        // The dialog is shown first and its window content set afterwards; the views below are
        // looked up on the window only after that setContentView.
        Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_prompt);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // 通过Dialog得到布局然后设置对应XML属性
        TextView tvMsg = (TextView) window.findViewById(R.id.prompt_message_tv);
        tvMsg.setText(msg);
        TextView btn_1 = (TextView) window.findViewById(R.id.btn1_tv);
        TextView btn_2 = (TextView) window.findViewById(R.id.btn2_tv);
        // Type 2 shows both buttons; any other value, such as 1 or 3, hides button 1, so btn1 and
        // btn1Lis are then ignored.
        if (type == 2) {
            btn_1.setVisibility(View.VISIBLE);
            btn_1.setText(btn1);
            btn_1.setOnClickListener(btn1Lis);
        } else {
            btn_1.setVisibility(View.GONE);
        }
        // Button 2 is set for every type, so btn2 and btn2Lis are always needed; listeners must
        // dismiss the dialog themselves, for example through closeDialog.
        btn_2.setText(btn2);
        btn_2.setOnClickListener(btn2Lis);
        return dialog;
    }

    /**
     * 显示消息提示对话框
     *
     * @param context 上下文
     * @param msg     消息内容
     * @param btn1    按钮1内容
     * @param btn2    按钮2内容
     * @param btnMiddleContent 中间按钮内容
     * @param type    type=2 显示按钮1和按钮2，type=3 再加中间按钮，其他值只显示按钮2
     * @param btn1Lis 按钮1事件
     * @param btn2Lis 按钮2事件
     * @param middleLis 中间按钮事件
     * @return 消息提示对话框
     */
    public Dialog showMessageDialog(Context context, String msg, String btn1, String btn2, String btnMiddleContent,
                                    int type, View.OnClickListener btn1Lis, View.OnClickListener btn2Lis, View.OnClickListener middleLis) {
        // Same layout and steps as the shorter overload, plus a middle button used only for type
        // 3.
        Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_prompt);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // 通过Dialog得到布局然后设置对应XML属性
        TextView tvMsg = (TextView) window.findViewById(R.id.prompt_message_tv);
        tvMsg.setText(msg);
        TextView btn_1 = (TextView) window.findViewById(R.id.btn1_tv);
        TextView btn_2 = (TextView) window.findViewById(R.id.btn2_tv);
        TextView btn_middle = (TextView) window.findViewById(R.id.btn_middle_tv);
        if (type == 2) {
            btn_1.setVisibility(View.VISIBLE);
            btn_1.setText(btn1);
            btn_1.setOnClickListener(btn1Lis);
        } else if (type == 3){
            btn_1.setVisibility(View.VISIBLE);
            btn_1.setText(btn1);
            btn_1.setOnClickListener(btn1Lis);
            btn_middle.setVisibility(View.VISIBLE);
            btn_middle.setText(btnMiddleContent);
            btn_middle.setOnClickListener(middleLis);
        }else {
            btn_1.setVisibility(View.GONE);
        }
        btn_2.setText(btn2);
        btn_2.setOnClickListener(btn2Lis);
        return dialog;
    }
    /**
     * 关闭对话框
     *
     * @param dialog 要关闭的对话框实例
     */
    public void closeDialog(Dialog dialog) {
        // Does nothing for null or for a dialog that is no longer showing, so it can be called
        // more than once on the same dialog.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 对话框管理单例初始化生成器
     */
    private static class DialogManagerHolder {
        /**
         * Created once, when getInstance first loads the holder class.
         */
        private static final DialogManager instance = new DialogManager();
    }

    /**
     * 私有化构造函数
     */
    private DialogManager() {
    }
}
