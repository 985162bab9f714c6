package com.bridetor.ln.model;

/**
 * 子账户
 */
public class ChildAccount {
}
