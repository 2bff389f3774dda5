/*
 * Lets a menu view hand a chosen item off to be performed.
 */
package com.lorrotia.internal.view.menu;

public interface MenuItemInvoker {

    /**
     * 调用菜单项
     */
    public boolean invokeItem(MenuItemImpl2 item);
}
