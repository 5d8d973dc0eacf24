/*
 * Sends a voice food search and a head-image upload through UploadApi and posts each result to a
 * LiveData field for observers. Each request is built as a flow inside http { }, and the value
 * collected from that flow is assigned to the matching field, so observers see the latest result.
 */
package com.tordetra.galnovan.http.upload

import androidx.lifecycle.MutableLiveData
import com.tordetra.galnovan.base.viewModel.BaseViewModel
import com.tordetra.galnovan.http.collect
import com.tordetra.galnovan.http.flowHttp
import com.tordetra.galnovan.http.flowHttp2
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class UploadModel : BaseViewModel() {

    var upHeadImg = MutableLiveData<String>()

    /**
     * Typed Any? so it accepts whatever the search flow yields, null included.
     */
    var searchFoodsValue = MutableLiveData<Any?>()

    fun smartVoiceSearchFoods(meal: String, voice: String, showDialog: Boolean = false) {
        http {

            // Voice search always sends isWeChat as 1, and showDialog is passed on as
            // showLoading.
            val flow = flowHttp2(service = UploadApi, showLoading = showDialog, action = "smartVoiceSearchFoods") {
                smartVoiceSearchFoods(
                    mapOf(
                        "isWeChat" to 1,
                        "meal" to meal,
                        "voice" to voice
                    )
                )
            }

            collect(flow) {
                searchFoodsValue.value = it
            }
        }
    }

    fun uploadHead(
            filePath: String
    ) {

        // Nothing reads the file here; asRequestBody streams it when the body is written, so a
        // missing path fails only once the request is sent.
        val builder: MultipartBody.Builder = MultipartBody.Builder()

        builder.setType(MultipartBody.FORM)
        val file = File(filePath)
        val fileName = file.name
        val mimeType = guessMimeType(fileName)
        // For example, "/sdcard/a.jpg" becomes a form part named headImg with the filename
        // "a.jpg".
        builder.addFormDataPart(
                name = "headImg",
                file.name,
                file.asRequestBody(
                        mimeType.toMediaTypeOrNull()
                )
        )

        http {

            val flow = flowHttp(service = UploadApi) {
                changeHeadImg(builder.build())
            }

            collect(flow) {
                upHeadImg.value = it
            }
        }
    }
}
