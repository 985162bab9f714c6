/*
 * Plain holder for a payee's name and phone in package-private fields.
 */
package com.bridetor.ln.ui.Gather;

public final class PayeeInfo {
    String name;
    String phone;

    public PayeeInfo() {
    }
}
