/*
 * Presents the in-bank transfer form and turns it into network requests. onCreate binds the views
 * and attaches one listener object, built with this Activity, to each control or table row. Each
 * query or submit method shows a progress indicator, fills a request object and passes it to the
 * NetworkManager singleton with a callback field. Those callback fields are also built with this
 * Activity when it is constructed. Screens opened from the form report back through
 * onActivityResult, which copies the chosen pay account, payee or memo into the form.
 */
package com.bridetor.ln.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;

import com.bridetor.ln.R;
import com.bridetor.ln.service.callback.AccountDetailCallback;
import com.bridetor.ln.model.callback.AccountListCallback;
import com.bridetor.ln.model.listener.BalanceListener;
import com.bridetor.ln.service.callback.InnerSmsCallback;
import com.bridetor.ln.protocol.request.AccountQueryRequest;
import com.bridetor.ln.protocol.request.AutoFlagRequest;
import com.bridetor.ln.model.request.BalanceQueryRequest;
import com.bridetor.ln.protocol.request.TransferRequest;
import com.bridetor.ln.net.NetworkManager;
import com.bridetor.ln.util.CommonUtils;
import com.bridetor.ln.util.MessageStore;

/**
 * The Activity used to fill the inner transfer form. The form includes the pay account,
 * the amount to transfer, the payee's info, etc.
 */
public class ActivityInnerTransfer extends ActivityBase {

    /** 转账类型 */
    String transferType = "1";
    /** 付款账户号码 */
    TextView payNumText;
    /** 余额 */
    TextView remainText;
    /** 选择收款方按钮 */
    private Button gatherButton;
    /** 收款账户 */
    EditText gatherNumEdit;
    /** 收款人 */
    EditText gatherNameEdit;
    /** 转账金额 */
    EditText transferMoneyEdit;
    /** 转账附言 */
    TextView memoText;

    Context context = this;
    /** 自动划布按钮 */
    CheckBox autoCheckBox;
    /** 确认按钮 */
    private Button confirmButton;
    /** 付款账户这一行 */
    TableRow numRow;
    /** 备注这一行 */
    TableRow memoRow;
    /** 余额这一行 */
    TableRow balanceRow;
    private LayoutInflater inflater;
    /** 最后一次被选中的付款账户 */
    String lastPayAcct = "请选择付款账户";
    /** 余额查询框中显示的文字 */
    String remainLabel = "进行余额查询";
    String lastGatherNum = "";
    String lastGatherName = "";
    String lastMemo = "";
    String lastAmount = "";
    boolean isSubmitting = false;

    /**
     * Query and update the remain money of the account to transfer
     */
    final void queryPayAccount() {
        CommonUtils.showProgress(this);
        AccountQueryRequest request = new AccountQueryRequest();
        // The account number is whatever the pay-account text currently shows, so a pay account
        // should be chosen before this runs.
        request.accountNo = payNumText.getText().toString();
        request.queryType = "";
        NetworkManager.getInstance().send(request, accountQueryListener);
    }

    /**
     * Set the balance query result to screen
     */
    AccountDetailCallback accountQueryListener = new InnerTransferBalanceListener(this);

    /** 查询自动转账标志 */
    public final void updateAutoFlag() {
        CommonUtils.showProgress(context);
        AutoFlagRequest request = new AutoFlagRequest();
        request.flag = "true";
        NetworkManager.getInstance().send(request, autoFlagListener);
    }

    /** 自动转账标志查询结果处理 */
    AccountListCallback autoFlagListener = new InnerTransferAccountListListener(this);

    /**
     * Query account balance.
     */
    public final void queryBalance() {
        CommonUtils.showProgress(context);
        BalanceQueryRequest request = new BalanceQueryRequest();
        request.queryType = "0";
        NetworkManager.getInstance().send(request, balanceListener);
    }

    /**
     * Built once when the Activity is constructed, so this same listener object handles every
     * balance query reply.
     */
    BalanceListener balanceListener = new InnerTransferPayeeListListener(this);

    /**
     * Submit the transfer application to finish the transferring.
     */
    final void submitTransfer() {
        CommonUtils.showProgress(this);
        // The amount text goes through Double, so an empty or non-numeric field throws
        // NumberFormatException; a valid entry such as "100" becomes "100.0" before
        // formatAmountPlain reshapes it.
        String amount = CommonUtils.formatAmountPlain(Double
                .valueOf(transferMoneyEdit.getText().toString()).toString());
        TransferRequest request = new TransferRequest();
        request.payAccount = payNumText.getText().toString();
        request.rcvAccount = gatherNumEdit.getText().toString();
        request.rcvName = gatherNameEdit.getText().toString();
        request.currency = "CNY";
        request.amount = amount;
        request.memo = memoText.getText().toString();
        request.transferType = transferType;
        // Only sessions whose bank id is "6400" carry a sequence number, which is read from and
        // written back to MessageStore around each transfer.
        if (SessionState.userInfo.bankId.equals("6400")) {
            MessageStore.open();
            String oldSeq = MessageStore.readSeq(this);
            if (!CommonUtils.isEmpty(oldSeq)) {
                // The stored value must be a decimal integer or parseInt throws; a stored "7"
                // gives 8, and a stored "99" gives 100, which the next check turns into 1.
                int seq = Integer.parseInt(oldSeq);
                seq += 1;
                // the sequence wraps around after 99
                if (seq > 99) {
                    seq = 1;
                }
                request.sequence = seq + "";
            } else {
                // With nothing stored yet, the sequence starts at 1.
                request.sequence = "1";
            }
            MessageStore.open();
            // The new number is saved before the request is sent, so it counts as used even if the
            // send or the transfer fails.
            MessageStore.saveSeq(this, request.sequence);
        } else {
            // Sessions of other banks send an empty sequence.
            request.sequence = "";
        }
        NetworkManager.getInstance().send(request, transferListener);
    }

    /** 操作结果处理 */
    InnerSmsCallback transferListener = new TransferResultHandler(this);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 11 from a screen started here is passed on to this form's own caller, and the
        // form closes as well.
        if (resultCode == 11) {
            this.setResult(11);
            this.finish();
        } else if (resultCode == 1333) {
            if (data == null)
                return;
            Bundle bundle = data.getExtras();
            if (bundle == null)
                return;
            // Result 1333 carries a chosen pay account under "search_acct". The old value is kept
            // so that the balance display is reset only when the account actually changes.
            lastPayAcct = payNumText.getText().toString();
            payNumText.setText(bundle.getString("search_acct"));
            // A different account makes the shown balance stale, so the balance row goes back to
            // the query prompt and its colour. Picking the same account keeps the old balance.
            if (!lastPayAcct.equals(bundle.getString("search_acct"))) {
                // Black replaces the placeholder styling.
                payNumText.setTextColor(Color.BLACK);
                remainLabel = "进行余额查询";
                remainText.setTextColor(-3158065);
                remainText.setText(remainLabel);
            }
        } else if (resultCode == 13) {
            if (data == null)
                return;
            Bundle bundle = data.getExtras();
            if (bundle == null)
                return;
            gatherNumEdit.setText(bundle.getString("inner_gather_num"));
            gatherNameEdit.setText(bundle.getString("inner_gather_nm"));
        } else if (resultCode == 14) {
            if (data == null)
                return;
            Bundle bundle = data.getExtras();
            if (bundle == null)
                return;
            // Result 14 brings back a memo from another screen; the text turns black, as a chosen
            // pay account does.
            memoText.setTextColor(Color.BLACK);
            memoText.setText(bundle.getString("hand_work_PS"));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, or every lookup returns null.
        this.setContentView(R.layout.inner_first);

        inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        numRow = (TableRow) this.findViewById(R.id.tablerow_num);
        balanceRow = (TableRow) this.findViewById(R.id.tablerow_bal);
        memoRow = (TableRow) this.findViewById(R.id.tablerow_memo);
        payNumText = (TextView) this.findViewById(R.id.inner_pay_num);
        remainText = (TextView) this.findViewById(R.id.inner_remain);
        gatherButton = (Button) this.findViewById(R.id.inner_spinner_gather);
        gatherNumEdit = (EditText) this.findViewById(R.id.inner_gather_num);
        gatherNameEdit = (EditText) this
                .findViewById(R.id.inner_gather_name);
        // The payee name field handles its keyboard action through its own listener.
        gatherNameEdit.setOnEditorActionListener(new PayeeEditorActionListener(this));
        transferMoneyEdit = (EditText) this
                .findViewById(R.id.inner_transfer_money);
        CommonUtils.addFocusListener(transferMoneyEdit);
        memoText = (TextView) this.findViewById(R.id.inner_transferPS);
        confirmButton = (Button) this
                .findViewById(R.id.inner_confirm_next_button);
        autoCheckBox = (CheckBox) this.findViewById(R.id.inner_Auto);
        autoCheckBox.setOnCheckedChangeListener(new AutoCheckedListener(this));
        memoText.addTextChangedListener(new MemoTextWatcher(this));
        gatherButton.setOnClickListener(new GatherSpinnerClickListener(this));
        // confirm button listener
        confirmButton.setOnClickListener(new ConfirmClickListener(this));

        // Taps on the balance, pay-account and memo rows each go to a separate handler built with
        // this Activity.
        balanceRow.setOnClickListener(new InnerTransferBalanceRowListener(this));
        numRow.setOnClickListener(new InnerTransferClickListener(this));
        memoRow.setOnClickListener(new InnerTransferMemoRowListener(this));
    }

}
