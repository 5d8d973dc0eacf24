/*
 * Exposes the home screen's server calls as a view model. Each method wraps one HomeApi request in
 * http, builds it with flowHttp (flowHttp2 for the version lookup) and collects the result. A
 * result goes to one of three places: a MutableLiveData field that observers read, a callback from
 * the caller, or nowhere for fire-and-forget saves. Each delivery replaces the field's previous
 * value rather than merging into it. Two methods check SettingsHolder first and may skip the
 * request: getUserInfo can serve the cached login info, and shouldShowGuide skips guides already
 * marked as shown.
 */
package com.tordetra.galnovan.http.home

import androidx.lifecycle.MutableLiveData

import com.tordetra.galnovan.base.viewModel.BaseViewModel
import com.tordetra.galnovan.http.collect
import com.tordetra.galnovan.http.flowHttp
import com.tordetra.galnovan.http.flowHttp2
import com.tordetra.galnovan.http.model.AllMealTypesBean
import com.tordetra.galnovan.http.model.BannerBean
import com.tordetra.galnovan.http.model.DietaryProposalIntakeBean
import com.tordetra.galnovan.http.model.FrontPageInfoBean
import com.tordetra.galnovan.http.model.HomeBarNowBean
import com.tordetra.galnovan.http.model.ListDTO
import com.tordetra.galnovan.http.model.LoginInfo
import com.tordetra.galnovan.http.model.StatisticsMealValueBean
import com.tordetra.galnovan.http.model.UserIndexBean
import com.tordetra.galnovan.http.model.UserPortraitBean
import com.tordetra.galnovan.http.model.UserRecordRecommendBean

import app.model.DiseaseAllergensTabooBean as DataMoreBean
import app.model.HomeRedPointBean
import app.model.MedalItem
import app.model.RecordedRedMessageBean

import app.net.SettingsHolder

class HomeViewModel : BaseViewModel() {

  /**获取健康提醒危险状态*/
  var drugVaccinationWran = MutableLiveData<Any>()
  /**
   * Filled by getUserInfo, either straight from the cached settings or from the network response
   * after sexText is filled in.
   */
  var userInfoBean = MutableLiveData<LoginInfo>()
  var bannerBean = MutableLiveData<List<BannerBean>>()
  var homeBarNowBean = MutableLiveData<HomeBarNowBean>()

  //是否有更多数据
  fun hasDataMore(block: suspend (DataMoreBean) -> Unit) {
    // The result is not stored. It is handed to block, which is a suspend function, so the caller
    // may call other suspending code inside it.
    http {
      val flow = flowHttp(HomeApi) {
        requestDataMore()
      }
      flow.collect {
        block(it)
      }
    }
  }

  /**获取用户记录推荐信息*/
  var userRecordRecommendBean = MutableLiveData<UserRecordRecommendBean>()
  fun getUserRecordRecommend(data: String) {
    http {
      val flow = flowHttp(HomeApi) {
        fetchUserRecordRecommend(data)
      }
      flow.collect {
        // Every response replaces the previous recommendation, so observers see only the result of
        // the latest call to finish.
        userRecordRecommendBean.value = it
      }
    }
  }

  /**首页信息*/
  var frontPageInfoBean = MutableLiveData<FrontPageInfoBean>()

  fun frontPageInfo() {
    http {
      val flow = flowHttp(HomeApi) {
        getFrontPageInfo()
      }
      flow.collect {
        frontPageInfoBean.value = it
      }
    }
  }

  /**检测是否有未读消息*/
  var isReadMessage = MutableLiveData<Boolean>()

  fun getIsReadMessage() {
    http {
      val flow = flowHttp(HomeApi) {
        getIsReadMessage()
      }
      flow.collect {
        isReadMessage.value = it
      }
    }
  }

  /**获取我的勋章*/
  var medalListContent = MutableLiveData<List<MedalItem>>()

  /**
   * The medal list goes only to block; medalListContent is not written by this method.
   */
  fun getReachMedal(block: (List<MedalItem>) -> Unit) {
    http {
      val flow = flowHttp(HomeApi) {
        requestReachMedal(this)
      }
      flow.collect {
        block(it)
      }
    }
  }


  /**
   * 获取主页红点信息
   */
  var homneRedPointBean = MutableLiveData<List<HomeRedPointBean>>()
  /**
   * Derived from the red point list in findHomeRedPoint, not fetched on its own.
   */
  var isShouldGoToQuestion = MutableLiveData<Boolean>()

  fun findHomeRedPoint() {
    http {
      val flow = flowHttp(HomeApi) {
        findHomeRedPoint()
      }
      flow.collect {
        homneRedPointBean.value = it

        // This is true only when some entry has type "taskQuestionnaire" and state true.
        // An empty list gives false. It is set after the list, so observers of the list are
        // notified first.
        isShouldGoToQuestion.value = it.any { bean ->
          bean.type == "taskQuestionnaire" && bean.state
        }
      }
    }
  }

  /**
   * 获取红点消息
   */
  var redPointBeans = MutableLiveData<List<RecordedRedMessageBean>>()

  fun getRedPointMessage(userId: String) {
    http {
      val flow = flowHttp(HomeApi) {
        requestRedPointMessage(userId)
      }
      flow.collect {
        redPointBeans.value = it
      }
    }
  }

  /**
   * 处理红点消息
   */
  fun handleRedPointMessage(codeList: List<String>, userId: String, block: () -> Unit) {
    http {
      val flow = flowHttp(HomeApi) {
        // toMutableList builds a new list, so the request gets a mutable copy and the caller's
        // codeList is left untouched.
        requestRedPointMessage(codeList.toMutableList(), userId)
      }
      flow.collect {
        // The response value is ignored; block runs once for each value collected, which signals
        // only that the request came back.
        block()
      }
    }
  }


  /**
   * 获取用户画像
   */
  var allPortraitDataList = MutableLiveData<List<UserPortraitBean>>()

  fun getUserPortraitInfo() {
    http {
      val flow = flowHttp(HomeApi) {
        requestUserPortrait()
      }
      flow.collect {
        allPortraitDataList.value = it
      }
    }
  }

  /**
   * 上传登录状态
   */
  fun loginStateUpload(mobile: String) {
    http {
      val flow = flowHttp(HomeApi, action = "loginStateUpload") {
        requestLoginStateUpload(mobile)
      }
      // The empty body discards the response, so callers are not told whether the upload worked.
      flow.collect {
      }
    }
  }

  /**
   * 首页大宫格数据
   */
  fun getUserIndex(block: (List<UserIndexBean>) -> Unit) {
    http {
      val flow = flowHttp(HomeApi, action = "getUserIndex") {
        requestUserIndex()
      }
      // The method reference is passed straight through, so block receives the UserIndexBean list
      // exactly as it was collected.
      flow.collect(block)
    }
  }

  /**
   * 首页大宫格数据
   */
  var menuList = MutableLiveData<List<ListDTO?>>()
  var menuListAll = MutableLiveData<List<UserIndexBean>>()

  /**
   * The out projection lets a list of any ListDTO subtype be sent. The Boolean result goes to
   * block rather than to menuList or menuListAll.
   */
  fun updateUserIndex(
    moduleId: String,
    bigList: MutableList<out ListDTO>,
    block: (Boolean) -> Unit
  ) {
    http {
      val flow = flowHttp(HomeApi) {
        sendUserIndexUpdate(this, moduleId, bigList)
      }

      flow.collect(block)
    }
  }


  fun saveHomeMenu(data: MutableList<Int>) {
    http {
      val flow = flowHttp(HomeApi) {
        requestSaveHomeMenu(data)
      }
      // The response is discarded, as in the other save calls.
      flow.collect {
      }
    }
  }

  /**
   * 统计餐值
   */
  var statisticsMealValueBean = MutableLiveData<StatisticsMealValueBean>()
  fun getStatisticsMealValue(date: String) {
    http {
      val flow = flowHttp(HomeApi) {
        getStatisticsMealValue(date)
      }
      flow.collect {
        statisticsMealValueBean.value = it
      }
    }
  }


  /**
   * 轮播图
   */
  fun getBannerData() {
    http {
      val flow = flowHttp(HomeApi) {
        getBanners()
      }
      flow.collect {
        bannerBean.value = it
      }
    }
  }

  /**
   * 获取健康状态
   */
  fun getHealthStatus() {
    http {
      val flow = flowHttp(HomeApi) {
        requestHealthStatus(this)
      }
      flow.collect {
        // The qualified this passes the view model itself rather than any lambda receiver, so
        // applyHealthStatus can update its state.
        applyHealthStatus(this@HomeViewModel, it)
      }
    }
  }

  /**
   * 首页顶部栏数据
   */
  fun getHomeBarData() {
    http {
      val flow = flowHttp(HomeApi, action = "getHomeBarData") {
        requestHomeBarData(this)
      }
      flow.collect {
        homeBarNowBean.value = it
      }
    }
  }

  /**
   * 用户信息
   */
  fun getUserInfo(bool: Boolean = false) {
    // The cache is used only when loginInfo.isUpdate is true and bool is false. For example,
    // getUserInfo() with isUpdate true makes no request, while getUserInfo(true) always fetches.
    if (SettingsHolder.settings.loginInfo.isUpdate && !bool) {
      userInfoBean.value = SettingsHolder.settings.loginInfo
    } else {
      http {
        val flow = flowHttp(HomeApi) {
          getUserInfo()
        }
        flow.collect {
          // A sex of 1 gives "男" and 2 gives "女"; any other value leaves sexText as it was. A null
          // response fails both checks and still sets userInfoBean to null.
          if (it?.sex == 1) {
            it.sexText = "男"
          } else if (it?.sex == 2) {
            it.sexText = "女"
          }
          userInfoBean.value = it
        }
      }
    }
  }


  /**
   * 获取饮食建议摄入
   */
  var dietaryProposalIntakeBean = MutableLiveData<DietaryProposalIntakeBean>()
  fun dietaryProposalIntake(
    mealType: String,
    date: String,
    meal: String
  ) {
    http {
      val flow = flowHttp(HomeApi, action = "dietaryProposalIntake") {
        // A request object is built from the three arguments and then invoked with the block's
        // receiver.
        DietaryProposalIntakeRequest(mealType, date, meal)(this)
      }
      flow.collect {
        dietaryProposalIntakeBean.value = it
      }
    }
  }


  /**
   * 获取全部餐次类型
   */
  fun allMealTypes(block: (List<AllMealTypesBean>) -> Unit) {
    http {
      val flow = flowHttp(HomeApi) {
        allMealTypes()
      }
      flow.collect {
        block(it)
      }
    }
  }

  /**
   * 保存首页模板
   */
  fun saveHomeTemple(homePageModel: Int, homeModelNew: Boolean = false) {
    http {
      val flow = flowHttp(HomeApi) {
        requestSaveHomeTemple(homePageModel, homeModelNew)
      }
      flow.collect {
      }
    }
  }

  fun getH5VersionValue(block: (Any) -> Unit) {
    http {
      // The only call here that goes through flowHttp2 instead of flowHttp. Its untyped result
      // goes to block.
      val flow = flowHttp2(HomeApi) {
        getVersion()
      }
      flow.collect {
        block(it)
      }
    }
  }


  /**
   * 更新新手指引当前步骤(类型与当前步骤)
   */
  fun saveUpdateGuide(guideId: Int, currentStep: Int) {
    http {
      val flow = flowHttp(HomeApi) {
        saveGuideUpdateRequest(this, guideId, currentStep)
      }
      // The step update's response is discarded.
      flow.collect {
      }
    }
  }

  /**
   * @param [guideTypeId]
   * @param [show]
   * @Description 获取新手引导显示状态。
   */
  fun shouldShowGuide(guideTypeId: String, show: () -> Unit) {
    // A request is made only when the guide has no true entry, whether the entry is missing or
    // false. For "a": the first call fetches, stores "a" → true and calls show. Later calls skip
    // the request entirely, so show runs no more than once until the map loses that entry.
    if (SettingsHolder.settings.guidePages[guideTypeId] != true) {
      http {
        val flow = flowHttp(HomeApi) {
          fetchGuidePage(this, guideTypeId)
        }
        flow.collect { data ->
          data?.let {
            // The flag is persisted before show runs, so a repeat call from inside show already
            // finds the guide marked.
            SettingsHolder.settings.saveGuidePages(SettingsHolder.settings.guidePages.apply { put(guideTypeId, true) })
            show()
          }
        }
      }
    }
  }


  fun uploadTheImage(data: String, block: (Any) -> Unit) {
    http {
      val flow = flowHttp(HomeApi) {
        uploadPicture(this, data)
      }
      flow.collect {
        // The upload response goes to block unchanged.
        block(it)
      }
    }
  }


  fun getDrugVaccinationWran(time: String) {
    http {
      val flow = flowHttp(HomeApi) {
        requestDrugVaccinationWarn(this, time)
      }
      flow.collect {
        // The warning payload is stored untyped, so observers must check its shape themselves.
        drugVaccinationWran.value = it
      }
    }
  }

}
