/*
 * Declares the layouts a status view supplies for loading and failure.
 */
package com.example.lib_framework.view.loading

interface IStatusView {
    // 状态View
    fun getLoadFailedLayout(): Int
    fun getLoadingLayout(): Int
}
