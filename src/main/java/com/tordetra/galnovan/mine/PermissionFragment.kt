/*
 * Lists the app's permissions with on/off labels and lets the user act on each one. onPage fills
 * the list through collectPermissionBeans, and bindConvert draws each PermissionBean and attaches
 * a PermissionItemClickListener. A click either requests the missing permissions or, when they are
 * all held, opens this app's system settings through openSetting. goSettingsActivity refreshes the
 * list when that page returns, and all rows share the global isClickLocked flag, which
 * ClickLockReleaser clears 500 ms after a click.
 */
package com.tordetra.galnovan.mine

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResult
import app.base.page.PageDelegate
import app.core.registerForResult
import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.adapter.BaseBindingHolder
import com.tordetra.galnovan.base.utils.getStringById
import com.tordetra.galnovan.base.utils.isClickLocked
import com.tordetra.galnovan.base.utils.packageName2
import com.tordetra.galnovan.bean.PermissionBean
import com.tordetra.galnovan.core.audioPermission as AudioPermission
import com.tordetra.galnovan.core.BaseQuickPageFragment
import com.tordetra.galnovan.core.cameraPermission as CameraPermission
import com.tordetra.galnovan.core.locationPermissions as LocationPermissions
import com.tordetra.galnovan.core.phoneStatePermission as PhoneStatePermission
import com.tordetra.galnovan.core.readStoragePermission as ReadStoragePermission
import com.tordetra.galnovan.core.writeStoragePermission as WriteStoragePermission
import com.tordetra.galnovan.core.collectPermissionBeans
import com.tordetra.galnovan.core.hasAllPermissions
import com.tordetra.galnovan.core.requestPermissions
import com.tordetra.galnovan.databinding.BaseRecyclerViewBinding
import com.tordetra.galnovan.databinding.ItemPromissionBinding

class PermissionFragment : BaseQuickPageFragment<PermissionBean, ItemPromissionBinding>() {
    /**
     * The callback refreshes quickPage, if present, so statuses are reloaded once the user comes
     * back from the settings page.
     */
    private val goSettingsActivity = registerForResult {
        quickPage?.onRefresh()
    }

    /**
     * 打开本应用的系统设置页
     */
    fun openSetting(){
        // The "package" scheme with this app's package name makes
        // ACTION_APPLICATION_DETAILS_SETTINGS open the page for this app.
        val data: Uri = Uri.fromParts("package", packageName2, null)
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,data
        )
        goSettingsActivity.launch(intent)
    }

    /**
     * 加载数据
     * @param page 页面
     */
    override fun onPage(page: Int) {
        // The page argument is not used; whatever collectPermissionBeans passes to the callback is
        // appended with addData.
        collectPermissionBeans(this){
            addData(it)
        }
    }

    /**
     * 绑定数据
     * @param holder 项目视图持有者
     * @param item 项目
     */
    override fun BaseBindingHolder<ItemPromissionBinding>.bindConvert(item: PermissionBean) {
        val holder = this
        holder.binding.run {
            tvProName.text = item.name
            tvProDesc.text = item.desc
            // Status 0 and 1 pick the off and on labels; any other value leaves tvSubmit's text
            // unchanged.
            when(item.status) {
                0-> tvSubmit.setText("未开启")
                1->tvSubmit.setText("已开启")
            }
            // A new listener is built on every bind, so a recycled row acts on the item it
            // currently shows.
            holder.itemView.setOnClickListener(PermissionItemClickListener(holder.itemView,item,this@PermissionFragment,holder.binding))
        }
    }

    /**
     * 延时后解除点击锁定
     */
    object ClickLockReleaser : Runnable{
        override fun run() {
            isClickLocked = false
        }
    }

    class PermissionItemClickListener(val itemView: View,val permissionBean: PermissionBean,val permissionFragment: PermissionFragment,val itemPromissionBinding: ItemPromissionBinding): View.OnClickListener{
        override fun onClick(v: View?) {
            // While the lock is set, clicks on every row are dropped. For example, clicks at 0 ms
            // and 300 ms give one action, and a click at 600 ms gives another.
            if (isClickLocked){
                return
            }else{
                isClickLocked = true
                // Each accepted click starts its own HandlerThread, and quit() after the release
                // ends it.
                val h = HandlerThread("doClick")
                h.start()
                Handler(h.looper).postDelayed({ ClickLockReleaser.run(); h.quit() },500)
            }
            try {
                // Types other than these five only take the lock.
                when(permissionBean.type) {
                    "phone"->{
                        // If everything is already granted, the user is sent to settings to change
                        // it; otherwise the system request runs and onGranted sets the label to
                        // the same text status 1 shows.
                        if(hasAllPermissions(permissionFragment.requireContext(),arrayOf(PhoneStatePermission))){
                            permissionFragment.openSetting();
                        }else{
                            permissionFragment.requestPermissions(PhoneStatePermission, onGranted = {
                                itemPromissionBinding.tvSubmit.setText("已开启")
                            })
                        }
                    }
                    "audio"->{
                        if(hasAllPermissions(permissionFragment.requireContext(),arrayOf(AudioPermission))){
                            permissionFragment.openSetting();
                        }else{
                            permissionFragment.requestPermissions(AudioPermission, onGranted = {
                                itemPromissionBinding.tvSubmit.setText("已开启")
                            })
                        }
                    }
                    "sd"->{
                        // Storage counts as on only when both write and read are held, and both
                        // are requested together.
                        if(hasAllPermissions(permissionFragment.requireContext(),arrayOf(WriteStoragePermission,ReadStoragePermission))){
                            permissionFragment.openSetting();
                        }else{
                            permissionFragment.requestPermissions(WriteStoragePermission,ReadStoragePermission, onGranted = {
                                itemPromissionBinding.tvSubmit.setText("已开启")
                            })
                        }

                    }
                    "location"->{
                        if(hasAllPermissions(permissionFragment.requireContext(),LocationPermissions)){
                            permissionFragment.openSetting();
                        }else{
                            // LocationPermissions is already an array, so it is spread with * for
                            // the vararg request.
                            permissionFragment.requestPermissions(*LocationPermissions, onGranted = {
                                itemPromissionBinding.tvSubmit.setText("已开启")
                            })
                        }
                    }
                    "camera"->{
                        if(hasAllPermissions(permissionFragment.requireContext(),arrayOf(CameraPermission))){
                            permissionFragment.openSetting();
                        }else{
                            permissionFragment.requestPermissions(CameraPermission, onGranted = {
                                itemPromissionBinding.tvSubmit.setText("已开启")
                            })
                        }

                    }
                }
            }catch (e:Exception){
                // requireContext throws when the fragment is detached; such errors are only
                // printed, and the lock is still released by its timer.
                e.printStackTrace()
            }
        }
    }
    /**
     * 初始化页面
     * @param binding 页面视图绑定
     * @param layout 页面分层
     */
    override fun BaseRecyclerViewBinding.initPage(layout: PageDelegate<BaseRecyclerViewBinding>) {
        // Only the title bar is set up here; the list itself comes from onPage and bindConvert.
        layout.titleBar {
            setTitle(getStringById(R.string.label_prom_management))
        }
    }
}
