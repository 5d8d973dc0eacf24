/*
 * Builds the portrait screen from the activity's HomeViewModel: a banner pager of portrait cards
 * above a pager of per-portrait item fragments, with the content pager's selected page copied to
 * the banner pager. initPage asks the view model to fetch the data and adds a title-bar menu that
 * opens the personal screen. Each emission of allPortraitDataList then rebuilds both pagers and
 * refills fragmentList.
 */
package com.tordetra.galnovan.info

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.feature.home.core.util.withArguments
import app.base.page.PageDelegate
import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.BaseFragment
import com.tordetra.galnovan.base.utils.getStringById
import com.tordetra.galnovan.databinding.FragmentPersionPortraitBinding
import com.tordetra.galnovan.http.home.HomeViewModel
import com.tordetra.galnovan.http.model.UserPortraitBean
import com.tordetra.galnovan.utils.FragmentPagerAdapter
import com.noober.background.view.BLTextView

class PersonalPortraitFragment : BaseFragment<FragmentPersionPortraitBinding>() {


    /**
     * One item fragment per portrait, in list order; it is cleared and refilled on each emission
     * of the portrait list.
     */
    private var fragmentList: MutableList<Fragment> = mutableListOf()
    var mPageAdapter: PortraitContentPageAdapter? = null
    var mAdapter: FragmentPagerAdapter? = null

    /**
     * Scoped to the activity, so each fragment of that activity gets the same HomeViewModel; NONE
     * skips locking on first access.
     */
    private val homeModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity()).get(HomeViewModel::class.java)
    }

    private fun fillFragment(list: List<UserPortraitBean>) {
        for (model in list) {
            fragmentList.add(
                PersonalPortraitItemFragment().withArguments(
                    "data" to model
                )
            )
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun FragmentPersionPortraitBinding.initBinding(bundle: Bundle?) {
        homeModel.allPortraitDataList.observe(this@PersonalPortraitFragment) { list ->

            mBinding?.rvTabList?.apply {
                mPageAdapter = PortraitContentPageAdapter(requireActivity(), list)
                orientation = ViewPager2.ORIENTATION_HORIZONTAL
                adapter = mPageAdapter
                // Keeps three pages alive on each side, so neighbouring banners are already laid
                // out when the zoom transform scales them.
                offscreenPageLimit = 3
                setPageTransformer(ZoomOutPageTransformer())
            }

            mBinding?.viewPager?.apply {
                mAdapter = FragmentPagerAdapter(
                    this@PersonalPortraitFragment,
                    fragmentList
                )
                orientation = ViewPager2.ORIENTATION_HORIZONTAL
                adapter = mAdapter
                offscreenPageLimit = 3
                // Keeps the tab pager in step with the content pager
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        mBinding?.rvTabList?.currentItem = position
                    }
                })
            }

            // A later emission replaces the pages of the last one.
            fragmentList.clear()
            fillFragment(list)

            mBinding?.lsLayout1?.linkageScrollLayout = mBinding?.lsLayout2
        }

    }

    override fun FragmentPersionPortraitBinding.initPage(
        layout: PageDelegate<FragmentPersionPortraitBinding>
    ) {

        // Starts the fetch whose result reaches allPortraitDataList, which initBinding observes.
        homeModel.getUserPortraitInfo()

        layout.titleBar {
            setTitle(getStringById(R.string.txt_portrait_title))

            // Inflated without a parent, so the minimum size is set in code.
            val menus: BLTextView =
                View.inflate(requireContext(), R.layout.fragment_person_menu_item, null) as BLTextView
            menus.apply {
                minimumWidth = 150
                minimumHeight = 80
                // Sets the shared isClickLocked flag until ResetClickFlagRunnable clears it 500 ms
                // later.
                setOnClickListener(
                    NavigateClickListener(ResetClickFlagRunnable, this, this@PersonalPortraitFragment)
                )
            }


            // Removing and re-adding the menus container makes it the title bar's last child.
            this.menus.addView(menus)
            removeView(this.menus)
            addView(this.menus)
        }


    }

    override fun FragmentPersionPortraitBinding.initListener() {
    }

    override fun FragmentPersionPortraitBinding.initData() {}


}
