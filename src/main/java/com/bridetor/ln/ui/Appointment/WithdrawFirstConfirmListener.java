/*
 * Validates the account and amount on ActivityWithdrawFirst when the confirm control is tapped. It
 * stops at the first failed check with an error dialog. The checks run in order: account chosen,
 * amount present, decimal-point shape, non-zero, integer-part limit, at most two fraction digits,
 * then a multiple of 100. Only an amount that passes all of them is written back, after which the
 * activity's refreshSummary is called. Zero and non-multiple-of-100 rejections also blank the
 * amount view.
 */
package com.bridetor.ln.ui.Appointment;

import android.view.View;
import android.view.View.OnClickListener;

import com.bridetor.ln.util.CommonUtils;

final class WithdrawFirstConfirmListener implements OnClickListener {
    final ActivityWithdrawFirst activity;

    WithdrawFirstConfirmListener(ActivityWithdrawFirst owner) {
        activity = owner;
    }

    public final void onClick(View view) {
        if(CommonUtils.isDoubleClick())
            return;
        String account = activity.accountView.getText().toString();
        String amount = activity.amountView.getText().toString();
        // A fixed string or empty text both count as no account. The later point test reads the
        // first character safely because the empty amount was already rejected. It turns away ".5"
        // and "1.2.3" before any parsing, while "300." gets through.
        if(account.equals("\u8BF7\u9009\u62E9\u9884\u7EA6\u8D26\u6237") || CommonUtils.isEmpty(account))
            CommonUtils.showErrorDialog(activity.context, "\u63D0\u793A", "\u8BF7\u9009\u62E9\u9884\u7EA6\u8D26\u6237");
        else
        if(CommonUtils.isEmpty(amount) || amount.equals("\u8BF7\u8F93\u5165\u60A8\u9700\u8981\u9884\u7EA6\u7684\u91D1\u989D"))
            CommonUtils.showErrorDialog(activity.context, "\u63D0\u793A", "\u8BF7\u8F93\u5165\u60A8\u9700\u8981\u9884\u7EA6\u7684\u91D1\u989D");
        else
        if(amount.substring(0, 1).equals(".") || amount.indexOf(".") != amount.lastIndexOf("."))
            CommonUtils.showErrorDialog(activity.context, "\u63D0\u793A", "\u8F93\u5165\u91D1\u989D\u6709\u8BEF");
        else
        if(Float.parseFloat(amount) == 0.0F)
        {
            CommonUtils.showErrorDialog(activity.context, "\u63D0\u793A", "\u9884\u7EA6\u91D1\u989D\u4E0D\u80FD\u4E3A0\u5143");
            // Clearing forces re-entry. "0.00" also lands here, since it parses to zero.
            activity.amountView.setText("");
        } else
        {
            // Any amount is limited in its integer part; a decimal one may have at most two fraction digits
            String integerPart = amount.contains(".") ? amount.substring(0, amount.indexOf(".")) : amount;
            // Only the digits before any point are compared, and the test is strictly greater, so
            // "2000000" passes this step and "2000001" fails it.
            if(Double.parseDouble(integerPart) > 2000000)
            {
                CommonUtils.showErrorDialog(activity.context, "\u63D0\u793A", "\u9884\u7EA6\u91D1\u989D\u5FC5\u987B\u5C0F\u4E8E2000000\u5143");
                return;
            }
            if(amount.contains("."))
            {
                // There is exactly one point by this stage, so for "12.345" the fraction is "345"
                // and is rejected. For "300." it is empty and allowed.
                String fraction = amount.substring(1 + amount.indexOf("."));
                if(fraction.length() > 2)
                {
                    CommonUtils.showErrorDialog(activity.context, "\u63D0\u793A", "\u6700\u5C0F\u5355\u4F4D\u5FC5\u987B\u4E3A\u5206");
                    return;
                }
            }
            // Any non-zero fraction fails this test, so "300.00" passes while "250" and "300.5"
            // are rejected; a double keeps the cents of amounts near the limit.
            if(Double.parseDouble(amount) % 100D == 0.0D)
            {
                // The validated text is written back before refreshSummary runs.
                activity.amountView.setText(amount);
                activity.refreshSummary();
            } else
            {
                CommonUtils.showErrorDialog(activity.context, "\u63D0\u793A", "\u9884\u7EA6\u91D1\u989D\u5FC5\u987B\u4E3A100\u7684\u500D\u6570,\u8BF7\u91CD\u65B0\u8F93\u5165");
                activity.amountView.setText("");
            }
        }
    }
}
