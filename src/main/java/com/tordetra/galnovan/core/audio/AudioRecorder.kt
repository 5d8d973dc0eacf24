package com.tordetra.galnovan.core.audio

import android.media.MediaRecorder
import android.util.Base64
import app.util.callback.TextCallback
import com.tordetra.galnovan.base.utils.appContext
import com.tordetra.galnovan.base.utils.logError
import java.io.File

/**
 * Records the voice search from the microphone with MediaRecorder (AAC in an MPEG-4 file in the
 * cache). stopRecord ends the recording and hands the recorded audio, Base64 text, to the
 * callback; a recording that could not be made hands over "".
 */
class AudioRecorder private constructor() {

    private var recorder: MediaRecorder? = null
    private val file: File get() = File(appContext.cacheDir, "voice_record.m4a")

    /** Starts a new recording; one still running is dropped first. */
    fun startRecord() {
        release()
        file.delete()
        var created: MediaRecorder? = null
        recorder = try {
            @Suppress("DEPRECATION")
            MediaRecorder().also { created = it }.apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setOutputFile(file.absolutePath)
                prepare()
                start()
            }
        } catch (e: Exception) {
            // No microphone or no permission: nothing is recorded.
            "startRecord failed: $e".logError("AudioRecorder")
            created?.release()
            null
        }
    }

    fun stopRecord(callback: TextCallback) {
        val wasRecording = recorder != null
        release()
        val audio = if (wasRecording && file.length() > 0) {
            Base64.encodeToString(file.readBytes(), Base64.NO_WRAP)
        } else ""
        callback.onText(audio)
    }

    private fun release() {
        recorder?.let {
            try {
                it.stop()
            } catch (e: RuntimeException) {
                // stop throws when nothing valid was recorded yet
                "stopRecord failed: $e".logError("AudioRecorder")
            }
            it.release()
        }
        recorder = null
    }

    companion object {
        private val shared by lazy { AudioRecorder() }

        @JvmStatic
        fun getInstance(): AudioRecorder = shared
    }
}
