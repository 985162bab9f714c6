/*
 * Only the after-change callback acts; the other two TextWatcher callbacks are empty because the
 * interface requires them.
 */
package com.bridetor.ln.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps lastMemo in step with the memo shown on the transfer form.
 */
final class MemoTextWatcher implements TextWatcher
{
    final ActivityInnerTransfer transferActivity;
    
    MemoTextWatcher(final ActivityInnerTransfer activityInnerTransfer) {
        this.transferActivity = activityInnerTransfer;
    }
    
    @Override
    public final void afterTextChanged(final Editable editable) {
        // Copies the whole text after every edit, so clearing the field leaves lastMemo as an
        // empty string.
        this.transferActivity.lastMemo = editable.toString();
    }
    
    @Override
    public final void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
    }
    
    @Override
    public final void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
    }
}
