/*
 * Click handler for one sport type item. When the shared isClickLocked flag is clear, it takes the
 * lock and schedules the given runnable to run after 500 ms on a throwaway HandlerThread. It then
 * stores the dto's sportType on the fragment, rebinds every adapter row and passes the dto's
 * itemList to switchMeal. Exceptions from these steps are printed and not rethrown.
 */
package com.tordetra.galnovan.home.fragment

import android.os.Handler
import android.os.HandlerThread
import android.view.View
import com.tordetra.galnovan.base.utils.isClickLocked
import com.tordetra.galnovan.http.model.SportListDTO

class MealItemClickListener(private val runnable: Runnable,private val view: View,private val fragment: HomeSportsFragment,private val dto: SportListDTO,private val adapter: SportTypeAdapter) :
    View.OnClickListener {
                override fun onClick(v: View?) {
                    if (!isClickLocked) {
                        isClickLocked = true
                        HandlerThread("doClick").apply {
                            start()
                            // The thread quits its looper right after running the runnable, so
                            // each accepted click's thread ends.
                            Handler(looper).postDelayed({ runnable.run(); quit() }, 500)
                        }
                        val child = dto
                        try {
                            fragment.sportType = child.sportType
                            adapter.run {
                                notifyItemRangeChanged(0, data.size)
                            }
                            fragment.switchMeal(child.itemList)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
