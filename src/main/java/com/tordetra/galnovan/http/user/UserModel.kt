/*
 * Wraps user-related server calls in a view model: every method opens an http block inherited from
 * BaseViewModel, runs one request on userApi through flowHttp and collects the result. Each result
 * either goes to a callback the caller passes in, or is posted to one of the MutableLiveData
 * fields, which observers read. postValue lets collection run off the main thread; if several
 * posts arrive before the main thread handles them, observers see only the last. No method reads
 * the LiveData fields back, so the calls can be made in any order.
 */
package com.tordetra.galnovan.http.user

import androidx.lifecycle.MutableLiveData

import com.tordetra.galnovan.base.viewModel.BaseViewModel
import com.tordetra.galnovan.http.collect
import com.tordetra.galnovan.http.flowHttp
import com.tordetra.galnovan.http.model.ConsentListBean
import com.tordetra.galnovan.http.model.DescBean
import com.tordetra.galnovan.http.model.DotColor
import com.tordetra.galnovan.http.model.LifeTimeBean
import com.tordetra.galnovan.http.model.QueryPersonalInfoBean
import com.tordetra.galnovan.http.model.UserNowBillBean
import com.tordetra.galnovan.http.model.UserOperators

import app.net.model.DrugWarnBean

class UserModel : BaseViewModel() {
    var lifeTimeBean = MutableLiveData<LifeTimeBean>()//寿命对象
    var calcData = MutableLiveData<String>()//饮食计算器
    var consentList = MutableLiveData<List<ConsentListBean>>()//知情列表
    var drugWarnByNowBean = MutableLiveData<DrugWarnBean>()//时间轴数据
    var dotColor = MutableLiveData<List<DotColor>>()//圆点颜色
    var userNowBill = MutableLiveData<UserNowBillBean>()//上一轮
    var saveLifeTime = MutableLiveData<String>()//保存寿命对象

    /**
     * 个人信息保存/修改
     */
    fun personalDataSave(userInfoBean: Map<String, String>, block: (Any?) -> Unit) {
        http {
            // The request object is built from the map and then invoked with the API as receiver;
            // saveSearchDesc and getUserNowBill use the same build-then-invoke shape.
            flowHttp(userApi) { PersonalDataSaveRequest(userInfoBean)(this) }.collect(block)
        }
    }

    /**
     * 查询个人信息
     */
    fun queryPersonalInfo(block: (QueryPersonalInfoBean?) -> Unit) {
        http {
            flowHttp(userApi) { queryPersonalInfo() }.collect(block)
        }
    }

    /**
     * 查询组列表
     */
    fun getUserOperators(block: (List<UserOperators>) -> Unit) {
        http {
            flowHttp(userApi) { getUserOperators() }.collect(block)
        }
    }

    /**
     * 查询用户组织信息
     */
    fun getUserOrgs(id: String, block: (List<UserOperators>) -> Unit) {
        http {
            flowHttp(userApi) { getUserOrgs(id) }.collect(block)
        }
    }

    /**
     * 保存用户组织信息
     */
    fun saveOrgInfos(map: Map<String, String>, block: () -> Unit) {
        http {
            // The response payload is discarded; block only signals that the collect handler ran.
            flowHttp(userApi) { saveOrgInfos(map) }.collect {
                block()
            }
        }
    }

    /**
     * 获取寿命对象
     */
    fun getLifeTime() {
        http {
            flowHttp(userApi) { getLifeTime() }.collect {
                // A null result is dropped, so lifeTimeBean keeps its previous value instead of
                // being cleared; every other LiveData loader here except consentList follows the
                // same rule.
                it?.apply {
                    lifeTimeBean.postValue(this)
                }
            }
        }
    }

    /**
     * 保存寿命对象
     */
    fun saveLifeTime(map: LifeTimeBean) {
        http {
            // This is the only call in this class that passes true to flowHttp.
            flowHttp(userApi, true) { saveLifeTime(map) }.collect {
                it?.apply {
                    // The response string is posted, not the saved bean.
                    saveLifeTime.postValue(this)
                }
            }
        }
    }

    /**
     * 饮食计算器
     */
    fun dietaryCalculator(flag: Int, param: String) {
        http {
            flowHttp(userApi) { dietaryCalculatorRequest(flag, param) }.collect {
                it?.apply {
                    calcData.postValue(this)
                }
            }
        }
    }

    /**
     * 保存知情
     * @param type 知情选项
     */
    fun saveSearchDesc(type: Int, desc: String) {
        http {
            // The result is ignored and no callback is taken, so the caller cannot tell when or
            // whether the save finished.
            flowHttp(userApi) { SaveSearchDescRequest(type, desc)(this) }.collect {}
        }
    }

    /**
     * 获取知情说明
     * @param type 知情选项
     */
    fun getSearchDesc(type: Int, block: (descList: DescBean?) -> Unit) {
        http {
            flowHttp(userApi) { searchDescRequest(type) }.collect(block)
        }
    }

    /**
     * 查询知情
     */
    fun consentList() {
        http {
            flowHttp(userApi) { consentListRequest() }.collect {
                // There is no ?. guard here, so the collected value is posted exactly as received,
                // unlike the null-filtering loaders.
                it.let {
                    consentList.postValue(it)
                }
            }
        }
    }

    /**
     * 时间轴
     */
    fun getDrugWarnByNow(date: String) {
        http {
            flowHttp(userApi) { getDrugWarnByNow(date) }.collect {
                it?.apply {
                    drugWarnByNowBean.postValue(this)
                }
            }
        }
    }

    /**
     * 时间轴筐数据
     */
    fun getDotColor() {
        http {
            flowHttp(userApi) { dotColorRequest() }.collect {
                it?.apply {
                    dotColor.postValue(this)
                }
            }
        }
    }

    /**
     * 上一轮疗程
     */
    fun getUserNowBill() {
        http {
            // A null bill leaves userNowBill unchanged, so observers keep the last bill they saw.
            flowHttp(userApi) { GetUserNowBillRequest()(this) }.collect {
                it?.apply {
                    userNowBill.postValue(this)
                }
            }
        }
    }

}
