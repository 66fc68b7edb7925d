/*
 * Builds the download confirmation window in code: a close button at the top right, a WebView that
 * fills the middle with the page at apkInfoUrl, and a full-width confirm button at the bottom,
 * over a background chosen by screen orientation. There are two ways out. The close button, the
 * back key and any other cancel go through cancel(), which fires the cancel listener set in the
 * constructor and so answers onCancel. The confirm button answers onConfirm and then calls
 * dismiss(), which fires no cancel listener, so a confirm is not followed by an onCancel.
 */
package com.lt.plugin.gdt.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lt.plugin.gdt.DrawableResources;
import com.qq.e.comm.compliance.DownloadConfirmCallBack;

/**
 * Asks the user to confirm an app download that the SDK is about to start: shows the app's
 * information from apkInfoUrl with a close control and a confirm button. Confirm answers
 * onConfirm; close, back or any other cancel answers onCancel. Either way the dialog closes.
 */
public class DownloadConfirmDialog extends Dialog {

    private final String apkInfoUrl;

    private final DownloadConfirmCallBack callBack;

    public DownloadConfirmDialog(Context context, String apkInfoUrl, DownloadConfirmCallBack callBack) {
        super(context);
        this.apkInfoUrl = apkInfoUrl;
        this.callBack = callBack;
        // A window feature has to be requested before any content is set, and onCreate sets the
        // content later, so the constructor is the place for this call.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Registered once here so that every cancel path reaches the SDK's callback, including the
        // back key, which never passes through the buttons.
        setOnCancelListener(dialog -> callBack.onCancel());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        boolean landscape = context.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundResource(landscape
                ? DrawableResources.gdt_download_confirm_background_landscape
                : DrawableResources.gdt_download_confirm_background_portrait);

        Button close = new Button(context);
        close.setText("Close");
        close.setBackgroundResource(DrawableResources.gdt_download_confirm_close);
        // This goes through cancel() rather than dismiss(), so the close button reaches onCancel
        // through the listener registered in the constructor.
        close.setOnClickListener(v -> cancel());
        LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        closeParams.gravity = Gravity.END;
        root.addView(close, closeParams);

        WebView info = new WebView(context);
        info.loadUrl(apkInfoUrl);
        // A height of 0 with weight 1 gives the WebView all the vertical space left between the
        // two buttons.
        root.addView(info, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        Button confirm = new Button(context);
        confirm.setText("Confirm");
        confirm.setTextColor(Color.WHITE);
        confirm.setBackgroundResource(DrawableResources.gdt_download_confirm_background_confirm);
        // dismiss() runs after the answer and skips the cancel listener, so the SDK hears only
        // onConfirm.
        confirm.setOnClickListener(v -> {
            callBack.onConfirm();
            dismiss();
        });
        root.addView(confirm, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        setContentView(root);
        // This comes after setContentView and widens the dialog's window to fill the screen, where
        // it would otherwise wrap its content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
