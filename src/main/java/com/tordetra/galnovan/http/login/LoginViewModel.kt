/*
 * Wraps the account and login requests and reports their outcomes to observers. Each public method
 * runs inside http { ... }, which calls flowHttp on getLoginApi() with a request block, and
 * handles each collected result. login stores the returned LoginInfo in userInfo. The other
 * actions post one of the result codes below to okEvent. getShowRules and getStartFunctionLists
 * first use the lists cached in SettingsHolder.settings and only make a request when that list is
 * empty.
 */
package com.tordetra.galnovan.http.login

import androidx.lifecycle.MutableLiveData
import app.net.SettingsHolder
import app.model.IconCodeStatusBean
import app.model.ModelListBean
import app.model.UpdateDatasBean
import com.tordetra.galnovan.base.viewModel.BaseViewModel
import com.tordetra.galnovan.http.collect
import com.tordetra.galnovan.http.flowHttp
import com.tordetra.galnovan.http.model.LoginInfo

class LoginViewModel : BaseViewModel() {

    /**
     * Only login writes this, with each LoginInfo that the login request emits.
     */
    var userInfo = MutableLiveData<LoginInfo>()

    /**
     * Each result code is distinct so observers of okEvent can tell which call succeeded;
     * SEND_CODE is shared by phone and email codes.
     */
    val MODIFY_PASSWORD = 273
    val SEND_CODE = 546
    val UPDATE_PHONE = 819
    val REGISTER = 1092
    val RESET_PASS = 1365
    val BIND_MAIL = 1638
    val WITH_DRAW = 1911

    /**
     * 登录接口
     */
    fun login(phone: String, pws: String) {
        http {
            // The LoginAction is built from the credentials and then invoked with the block's
            // receiver, so it runs against the API from getLoginApi().
            this@LoginViewModel.flowHttp(getLoginApi(), true) {
                LoginAction(phone, pws)(this)
            }.collect {
                userInfo.value = it
            }
        }

    }

    /**
     * 注册接口
     */
    fun register(map: Map<String, Any>) {
        http {
            this@LoginViewModel.flowHttp(getLoginApi(), true) {
                RegisterAction(map)(this)
            }.collect {
                okEvent.value = REGISTER
            }
        }

    }

    /**
     * The block may run at two different times: right away with the cached list, or later once the
     * request emits. This method only hands the fetched list to block and does not store it in
     * SettingsHolder.
     */
    inline fun getShowRules(crossinline block: (List<IconCodeStatusBean>) -> Unit) {
        // Rules are only fetched when none are cached yet
        if (SettingsHolder.settings.functionStatuses.isEmpty()) {
            http {
                this@LoginViewModel.flowHttp(getLoginApi()) {
                    getShowRulesCall()
                }.collect {
                    block.invoke(it)
                }
            }
        } else {
            block.invoke(SettingsHolder.settings.functionStatuses)
        }
    }

    /**
     * block takes no arguments, so callers learn only that the save request emitted a result, not
     * what it returned.
     */
    inline fun saveShowRules(data: UpdateDatasBean, crossinline block: () -> Unit) {
        http {
            this@LoginViewModel.flowHttp(getLoginApi()) {
                SaveShowRulesAction(data)(this)
            }.collect {
                block.invoke()
            }
        }
    }

    /**
     * Takes the first cached status whose code matches. Returns false when nothing matches, when
     * the cache is empty, or when isShow holds anything but "1"; for example, isShow "0" gives
     * false.
     */
    fun judgeIsShowFindByCode(codeIn: String): Boolean {
        return SettingsHolder.settings.functionStatuses.find { it.code == codeIn }?.isShow == "1"
    }


    /**
     * Uses the same cache-or-fetch rule as getShowRules, but reads modelFunctionLists instead of
     * functionStatuses.
     */
    inline fun getStartFunctionLists(crossinline block: (List<ModelListBean>) -> Unit) {
        if (SettingsHolder.settings.modelFunctionLists.isEmpty()) {
            http {
                this@LoginViewModel.flowHttp(getLoginApi()) {
                    getStartFunctionListsCall()
                }.collect {
                    block.invoke(it)
                }
            }
        } else {
            block.invoke(SettingsHolder.settings.modelFunctionLists)
        }
    }

    fun forgetPassword(phone: String, newPassword: String, confirmPassword: String, checkCode: String, nickname: String) {
        http {
            this@LoginViewModel.flowHttp(getLoginApi(), true) {
                // forgetPasswordCall takes nickname second, before the passwords, which is not the
                // order of this method's parameters.
                forgetPasswordCall(phone, nickname, newPassword, confirmPassword, checkCode)
            }.collect {
                okEvent.value = RESET_PASS
            }
        }

    }

    fun modifyPassword(oldPassword: String, newPassword: String, confirmPassword: String) {
        http {
            this@LoginViewModel.flowHttp(getLoginApi(), true) {
                ModifyPasswordAction(oldPassword, newPassword, confirmPassword)(this)
            }.collect {
                okEvent.value = MODIFY_PASSWORD
            }
        }

    }

    /**
     * type defaults to 1. This call and getEmailCheckCode both post SEND_CODE, so an okEvent
     * observer cannot tell which kind of code was sent.
     */
    fun getVerificationCode(phone: String, type: Int = 1) {
        http {
            this@LoginViewModel.flowHttp(getLoginApi(), true) {
                getVerificationCodeCall(phone, type)
            }.collect {
                okEvent.value = SEND_CODE
            }
        }
    }

    fun updatePhone(checkCode: String, oldPhone: String, newPhone: String) {
        http {
            this@LoginViewModel.flowHttp(getLoginApi(), true) {
                UpdatePhoneAction(checkCode, oldPhone, newPhone)(this)
            }.collect {
                okEvent.value = UPDATE_PHONE
            }
        }

    }


    fun withdrawAccount(checkCode: String) {
        http {
            // Unlike login, register and the password and phone changes, this call gives flowHttp
            // no second argument; bindMail and getEmailCheckCode do the same.
            this@LoginViewModel.flowHttp(getLoginApi()) {
                WithdrawAccountAction(checkCode)(this)
            }.collect {
                okEvent.value = WITH_DRAW
            }
        }
    }

    fun bindMail(email: String, checkCode: String) {
        http {
            this@LoginViewModel.flowHttp(getLoginApi()) {
                bindMailCall(email, checkCode)
            }.collect {
                okEvent.value = BIND_MAIL
            }
        }
    }

    fun getEmailCheckCode(email: String, type: Int) {
        http {
            this@LoginViewModel.flowHttp(getLoginApi()) {
                getEmailCheckCodeCall(email, type)
            }.collect {
                okEvent.value = SEND_CODE
            }
        }
    }

}
