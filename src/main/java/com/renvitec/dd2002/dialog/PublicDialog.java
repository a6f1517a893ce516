/*
 * Reusable confirm dialog whose title, message and Yes label are chosen by an integer type passed
 * to newInstance. createView reads that type once while building the view and fills the three
 * TextViews for known types. It wires No to close and Yes to report "1" to the IDialogCallBack.
 * Callers chain newInstance(type).setCallBack(...) before showing it.
 */
package com.renvitec.dd2002.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.qimiguo.waze.R;
import com.renvitec.dd2002.entity.IDialogCallBack;

public class PublicDialog extends AbsBaseCircleDialog {

    public IDialogCallBack callback;
    /**
     * Set by newInstance for this dialog alone and read when the view is built.
     */
    public int dialogType;

    public PublicDialog setCallBack(IDialogCallBack callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public View createView(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View dialogView = layoutInflater.inflate(R.layout.dialog_public, viewGroup, false);
        dialogView.findViewById(R.id.tvClickNo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView tv = dialogView.findViewById(R.id.tvNew);
        TextView algin3 = dialogView.findViewById(R.id.algin3);
        TextView tvClickYes = dialogView.findViewById(R.id.tvClickYes);
        // The handled types are 1, 2, 4, 5, 6, 7, 8, 12 and 16. Any other value, such as 3, leaves
        // all three texts as they are in the layout. Types 4 and 5 keep the layout title, and type
        // 5 also keeps the layout Yes label, changing only the message.
        if (dialogType == 1) {
            tv.setText("提示");
            algin3.setText("是否确定删除？");
            tvClickYes.setText("确认");
        } else if (dialogType == 2) {
            tv.setText("搜索历史");
            algin3.setText("是否确定删除所有搜索历史？");
            tvClickYes.setText("删除");
        } else if (dialogType == 4) {
            algin3.setText("是否确定删除？");
            tvClickYes.setText("确定");
        } else if (dialogType == 5) {
            algin3.setText("是否确定收藏此位置？");
        } else if (dialogType == 6) {
            tv.setText("测量数据");
            algin3.setText("是否清空当前测量数据？");
            tvClickYes.setText("清空");
        } else if (dialogType == 16) {
            tv.setText("音乐提醒");
            algin3.setText("是否关闭当前音乐？");
            tvClickYes.setText("关闭");
        } else if (dialogType == 7) {
            tv.setText("提示");
            algin3.setText("还未登陆，是否立即登录？");
            tvClickYes.setText("登录");
        } else if (dialogType == 8) {
            tv.setText("提示");
            algin3.setText("是否打开通讯簿？");
            tvClickYes.setText("打开");
        } else if (dialogType == 12) {
            algin3.setText("是否退出账户？");
            tv.setText("退出账号");
            tvClickYes.setText("退出");
        }
        // Yes is wired after the texts are set. Its listener is the same for every type, so the
        // caller must tell types apart itself.
        dialogView.findViewById(R.id.tvClickYes).setOnClickListener(v -> this.onYesClick(v));
        return dialogView;
    }

    /**
     * Every type sends the same "1". setCallBack, which returns this for chaining, must be called
     * before Yes is tapped.
     */
    private void onYesClick(View v) {
        callback.ok("1");
        dismiss();
    }

    /**
     * The type is stored before the dialog is shown so that createView, which runs later, can read
     * it. Changing dialogType after the view is built does not update the texts.
     */
    public static PublicDialog newInstance(int type) {
        PublicDialog dialog = new PublicDialog();
        dialog.dialogType = type;
        dialog.setRadius(10);
        dialog.setBackgroundColor(Color.parseColor("#00000000"));
        return dialog;
    }
}
