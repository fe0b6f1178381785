/*
 * Declares nothing beyond BaseBean, so it holds only the inherited state.
 */
package com.example.lib_framework.bean;

import com.example.lib_framework.net.BaseBean;

public class InvitationCodeBean extends BaseBean {
}
