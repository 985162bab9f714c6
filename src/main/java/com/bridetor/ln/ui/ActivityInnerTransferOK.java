/*
 * Shows the result of a completed transfer or top-up. onCreate copies the pay account, receiving
 * account, payee name, amount and fee from the Intent extras into the views, passing the amount
 * and fee through CommonUtils.normalizeDecimal. The title comes from the "success_msg" extra. A
 * "same" extra of 1 hides the payee-name row and overrides that title. Back returns result 16 to
 * the caller.
 */
package com.bridetor.ln.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridetor.ln.R;
import com.bridetor.ln.util.CommonUtils;

/**
 * The Activity used to indicate the transaction completed successfully .
 * 
 */
public class ActivityInnerTransferOK extends ActivityBase {

    private Button okButton;
    /** 付款账户号码 */
    private TextView payAcctText;
    private TextView recAcctText;
    private TextView recNmText;
    /** 转账金额 */
    private TextView transAmtText;
    private TextView feeText;
    TextView successTitleText;
    private RelativeLayout nameLayout;
    private View viewName;
    /** 转账业务类型 */
    int successType;
    private Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.inner_transfer_ok);
        okButton = (Button) this.findViewById(R.id.inner_ok_button);
        payAcctText = (TextView) this.findViewById(R.id.inner_ok_payacct);
        recAcctText = (TextView) this.findViewById(R.id.inner_ok_recacct);
        transAmtText = (TextView) this.findViewById(R.id.inner_ok_transamt);
        recNmText = (TextView) this.findViewById(R.id.inner_ok_recnm);
        feeText = (TextView) this.findViewById(R.id.inner_ok_fee);
        successTitleText = (TextView) this.findViewById(R.id.success_title);
        viewName = this.findViewById(R.id.viewname);
        nameLayout = (RelativeLayout) this.findViewById(R.id.name);
        okButton.setOnClickListener(new OkConfirmClickListener(this));
        Bundle bundle = this.getIntent().getExtras();
        // With no extras at all, every view keeps its text from the layout.
        if (bundle != null) {
            payAcctText.setText(bundle.getString("payCardAcctNb"));
            recAcctText.setText(bundle.getString("rcvAcct"));
            transAmtText.setText(CommonUtils.normalizeDecimal(bundle.getString("transAmt")));
            recNmText.setText(bundle.getString("rcvCustNm"));
            feeText.setText(CommonUtils.normalizeDecimal(bundle.getString("fee")));
            // 1: inner transfer, 2: outer transfer
            successType = bundle.getInt("success_msg");
            if (successType == 1) {
                successTitleText.setText("行内转账");
            } else if (successType == 2) {
                successTitleText.setText("跨行转账");
            } else if (successType == 3) {
                successTitleText.setText("手机号转账");
            } else {
                successTitleText.setText("手机充值");
            }
        }
        // Runs after the title is chosen so that "same" equal to 1 replaces any success title.
        // getInt gives 0 when the key is missing, which leaves the name row visible.
        if (bundle != null && bundle.getInt("same") == 1) {
            viewName.setVisibility(View.GONE);
            nameLayout.setVisibility(View.GONE);
            successTitleText.setText("下挂账户间转账");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event finishes the screen, after setting result 16 for the
        // caller, the same as on the failure screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                setResult(16);
                finish();
            }
        }
        return false;
    }
}
