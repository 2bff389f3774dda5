/*
 * Step of a password flow, either an existing password or one of two creation steps; fromName
 * needs the exact constant name.
 */
package com.taobao.munion.ewall.ui;

/**
 * 描述当前处于哪一个步骤
 * 
 */
enum PasswordStep {
    /**
     * 已经存在密码
     */
    passWordExist,

    /**
     * 新建密码第一步，输入密码
     */
    inputPassWord,

    /**
     * 新建密码第二步，确认密码
     */
    confirmPassword;

    public static PasswordStep fromName(String name) {
        return valueOf(PasswordStep.class, name);
    }
}
