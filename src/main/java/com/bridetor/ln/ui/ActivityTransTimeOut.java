/*
 * Shows the transfer-timeout notice: a fixed message that the result is unknown, and the in-bank
 * title when the business type is 1. The button is handled by TransTimeOutClickListener. The back
 * key sets result 16 and closes the screen.
 */
package com.bridetor.ln.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import com.bridetor.ln.R;

/**
 * 交易超时（应答码800005）：转账结果未知，提示稍后查询
 */
public class ActivityTransTimeOut extends ActivityBase {

    private Button timeOutButton;
    private TextView timeOutTitleText;
    private TextView timeOutMsgText;
    /** 转账业务类型 */
    private int timeOutType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.trans_timeout);
        timeOutButton = (Button) this.findViewById(R.id.timeout_button);
        timeOutTitleText = (TextView) this.findViewById(R.id.timeout_title);
        timeOutMsgText = (TextView) this.findViewById(R.id.timeout_msg);
        timeOutButton.setOnClickListener(new TransTimeOutClickListener(this));
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // 1: 行内转账
            timeOutType = bundle.getInt("timeout_msg");
            if (timeOutType == 1) {
                timeOutTitleText.setText("行内转账");
            }
        }
        timeOutMsgText.setText("交易超时，转账结果未知。请稍后通过转账交易查询确认结果，请勿重复转账。");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键与成功、失败界面一样返回结果码16
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            setResult(16);
            finish();
        }
        return false;
    }
}
