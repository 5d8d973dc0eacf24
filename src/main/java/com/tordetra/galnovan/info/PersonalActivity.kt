/*
 * Hosts a navigation graph. Back first moves up within the graph and closes the activity only when
 * nothing is left to go up to.
 */
package com.tordetra.galnovan.info

import android.os.Bundle
import androidx.navigation.Navigation
import com.tordetra.galnovan.R
import com.tordetra.galnovan.databinding.ActivityPersonalBinding
import com.tordetra.galnovan.home.B2CHomeActivity

class PersonalActivity : B2CHomeActivity<ActivityPersonalBinding>() {
    override fun onBackPressed() {
        // navigateUp returns false at the graph's start destination.
        val navigateSuccess = Navigation.findNavController(this, R.id.myNavHostFragment).navigateUp()
        if (!navigateSuccess) {  // 已达此页面最顶级页面，关闭此页
            super.onBackPressed()
        }
    }

    override fun ActivityPersonalBinding.initBinding(savedInstanceState: Bundle?) {

    }
}
