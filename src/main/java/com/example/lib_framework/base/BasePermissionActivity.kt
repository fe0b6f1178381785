/*
 * Asks for Android runtime permissions through EasyPermissions and runs a stored callback once
 * they are all held. checkPermission saves the permissions, callback and dependency flag, then
 * doCheck either runs the callback at once or starts a system request. Results pass through
 * onRequestPermissionsResult to EasyPermissions, which reruns doCheck after a full grant or calls
 * onPermissionsDenied. A denial opens a settings dialog, whose outcome onActivityResult turns into
 * finishing, re-checking or running the callback.
 */
package com.example.lib_framework.base

import android.content.Intent
import androidx.annotation.NonNull
import androidx.annotation.Size
import androidx.appcompat.app.AppCompatActivity
import com.example.lib_framework.R
import com.youth.banner.util.LogUtils
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

/**
 * One code ties the request, the settings dialog and the onActivityResult match together, and
 * doCheck's annotation uses it so EasyPermissions reruns doCheck after a grant with this code.
 */
const val PERMISSION_REQUEST_CODE = 180

/**
 *
 *     在这其中有一个监听回调，每次点击监听都会执行（onPermissionsGranted），所以要注意处理逻辑
 */
abstract class BasePermissionActivity : AppCompatActivity(), EasyPermissions.PermissionCallbacks {

    /**
     * When true, a -3 result from the settings dialog finishes the activity.
     */
    var mDependPermissions: Boolean = false

    /**
     * Null or empty makes doCheck return without calling back or requesting anything.
     */
    var mPermissions: Array<out String>? = null

    /**
     * Each checkPermission call replaces this, so only the latest callback runs.
     */
    var mAfterGotPermissions: () -> Unit = {}

    /**
     * @description 检查需要的权限
     */
    open fun checkPermission(
            @NonNull @Size(min = 1L) permissions: Array<out String>,
            dependPermissions: Boolean = false,
            callback: () -> Unit = {}
    ) {
        // These fields must be set before doCheck, which reads them now and again when
        // EasyPermissions reruns it.
        this.mAfterGotPermissions = callback
        this.mDependPermissions = dependPermissions //是否依赖权限才让下一步manger
        this.mPermissions = permissions
        doCheck()
    }

    @AfterPermissionGranted(PERMISSION_REQUEST_CODE)
    private fun doCheck() {
        if (this.mPermissions == null || mPermissions!!.isEmpty()) return
        if (EasyPermissions.hasPermissions(this, *mPermissions!!)) {
            //已经获取到权限  这里可以进行下一步的相关判断或者操作了
            mAfterGotPermissions()
        } else {
            EasyPermissions.requestPermissions(
                //请求权限的
                this, "应用需要授予部分权限，为了保证应用正常运行，\n请授予应用相关权限",
                PERMISSION_REQUEST_CODE, *mPermissions!!
            )
        }
    }

    /**
     * Only logs; the callback runs through the annotated rerun of doCheck.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        LogUtils.w("已经获得权限" + perms.toString())
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        /**
         * 申请权限时，拒绝禁止 系统不在自动弹申请权限框，且弹出一个dialog
         */
        //点击拒绝时去申请另外一种dialog
        if (requestCode != 102)
            // Only a denial with request code 102 skips this dialog.
            AppSettingsDialog.Builder(this)
                .setThemeResId(R.style.permissionStyle)
                .setTitle("权限缺失提示")
                .setRationale("应用需要授予部分权限，为了保证应用正常运行，\n请授予应用相关权限")
                .setRequestCode(PERMISSION_REQUEST_CODE)
                .setPositiveButton("去设置")
                .build().show()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // 把权限申请结果交EasyPermissions处理
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PERMISSION_REQUEST_CODE) {
            when (resultCode) {
                -3 -> { //人为禁止权限
                    if (mDependPermissions) {
                        finish()
                    }
                }
                0 -> { //点击取消按钮
                    // Checks again, so permissions still missing are requested anew.
                    doCheck()
                }
                else -> { //点击确定按钮
                    // Runs the callback without checking whether the permissions are now held.
                    mAfterGotPermissions()
                }
            }
        }
    }
}
