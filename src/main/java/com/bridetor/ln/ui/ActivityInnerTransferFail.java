/*
 * Shows a failed-transaction screen. The title comes from the integer extra "fail_msg", which
 * names the kind of transfer, and the message text comes from the "failmsg" extra. The back key
 * returns result 16 to the caller and closes the screen.
 */
package com.bridetor.ln.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import com.bridetor.ln.R;

/**
 * The Activity used to indicate the transaction completed failed, and the failed reason.
 * 
 */
public class ActivityInnerTransferFail extends ActivityBase {

    private Button failButton;
    private TextView failMsgText;
    private TextView failTitleText;
    /** 转账业务类型 */
    private int failType = 0;
    private Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.inner_fail);
        failButton = (Button) this.findViewById(R.id.inner_fail_button);
        failMsgText = (TextView) this.findViewById(R.id.inner_fail_msg);
        failTitleText = (TextView) this.findViewById(R.id.fail_title);
        failButton.setOnClickListener(new FailConfirmClickListener(this));
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // getInt gives 0 when "fail_msg" is absent, and 0 matches no case, so the title keeps
            // whatever text the layout sets.
            failType = bundle.getInt("fail_msg");
            switch (failType) {
            case 1:
                failTitleText.setText("行内转账");
                break;
            case 2:
                failTitleText.setText("跨行转账");
                break;
            case 3:
                failTitleText.setText("活期转定期");
                break;
            case 4:
                failTitleText.setText("定期转活期");
                break;
            case 5:
                failTitleText.setText("下挂账户间转账");
                break;
            case 6:
                failTitleText.setText("活期转通知存款");
                break;
            case 7:
                failTitleText.setText("通知存款转活期");
                break;
            case 8:
                failTitleText.setText("通知存款通知");
                break;
            case 9:
                failTitleText.setText("助农取款");
                break;
            case 10:
                failTitleText.setText("取款预约");
                break;
            case 11:
                failTitleText.setText("手机号转账");
                break;
            default:
                break;
            }
            // The message is set whatever the type value was, including types that match no case.
            failMsgText.setText(bundle.getString("failmsg"));
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event counts, so holding the key does not finish twice. Result
        // 16 is set before finish so that the caller receives it.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                setResult(16);
                finish();
            }
        }
        return false;
    }
}
