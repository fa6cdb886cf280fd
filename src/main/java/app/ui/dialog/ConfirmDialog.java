/*
 * Builds a dialog that cannot be cancelled by back press or an outside touch and closes through
 * one button in a fixed layout. Pressing the button stores a true flag in PrefsStore under decoded
 * keys, reports a decoded event name through ReportHelper, then dismisses. Each of the three
 * constructors hands its arguments to Dialog first and then builds the view through initView.
 */
package app.ui.dialog;

import app.assets.PrefsStore;
import app.codec.StringDecoder;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mykj.mjqlzs.R;
import com.cytezo.ReportHelper;

public class ConfirmDialog extends Dialog {
    public ConfirmDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    /**
     * Runs from every constructor after super, so the theme or cancel listener is already in
     * place; a second call would inflate and set a fresh view.
     */
    public void initView() {
        // 使用 LayoutInflater 加载布局
        View view = LayoutInflater.from(getContext()).inflate(R.layout.ueh, null);

        // 设置按钮点击事件
        view.findViewById(R.id.wjl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 保存标志位
                PrefsStore.putBoolean(StringDecoder.decode(new byte[]{}, 152), StringDecoder.decode(new byte[]{}, 150), true);

                // 上报事件
                ReportHelper.reportEvent(StringDecoder.decode(new byte[]{}, 191));

                // 关闭对话框
                dismiss();
            }
        });

        // 设置对话框不可取消，防止用户通过点击外部区域关闭对话框
        setCancelable(false);
        // With both off, the button's dismiss is the dialog's own way to close.
        setCanceledOnTouchOutside(false);

        // 设置对话框的内容视图
        setContentView(view);
    }

    public ConfirmDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    /**
     * The cancelable argument reaches Dialog, but initView then calls setCancelable(false), so
     * passing true has no lasting effect.
     */
    public ConfirmDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }
}
