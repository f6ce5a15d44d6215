/*
 * Runs a system update from a file and publishes its progress, status text and error text as state
 * flows for the UI to observe. update starts the install on a background thread and turns the raw
 * callback codes into strings through the system library. runCommand runs a command, sends it exit
 * and gathers its standard output.
 */
package com.android.x.compose.viewmodel

import androidx.lifecycle.ViewModel
import com.android.systemlib.getUpdateError
import com.android.systemlib.getUpdateStatus
import com.android.systemlib.ota
import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.File
import java.io.InputStreamReader
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class OTAViewModel : ViewModel() {
    /**
     * Progress starts at 0, and status and error start empty until the first callback.
     */
    private var _progress = MutableStateFlow(0)
    val progress: StateFlow<Int> = _progress

    private var _status = MutableStateFlow("")
    val status: StateFlow<String> = _status

    private var _error = MutableStateFlow("")
    val error: StateFlow<String> = _error
    fun update(path: String) {
        // The update runs on a new thread and its callbacks set the StateFlows from there; an
        // exception is printed and shown as the error.
        Thread {
            try {
                ota(File(path), { status, percent ->
                    _progress.value = percent.toInt()
                    _status.value = getUpdateStatus(status)
                }, {
                    _error.value = getUpdateError(it)
                })
            } catch (e: Exception) {
                e.printStackTrace()
                _error.value = e.toString()
            }
        }.start()
    }

    private fun runCommand(command: String): String {
        var output = ""
        var os: DataOutputStream? = null
        var input: BufferedReader? = null
        var process: Process? = null
        try {
            // After a half-second pause, exit is written to the process's stdin before its output
            // is read.
            process = Runtime.getRuntime().exec("$command\n")
            Thread.sleep(500L)
            os = DataOutputStream(process.outputStream)
            input = BufferedReader(
                InputStreamReader(
                    process.inputStream
                )
            )
            os.writeBytes("exit\n")
            os.flush()
            var str: String?
            while (input.readLine().also { str = it } != null) {
                // Each line gets a trailing newline, and on an exception whatever was read so far
                // is returned.
                output += str
                output += "\n"
            }
            process.waitFor()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Both streams are closed and the process destroyed even when an exception stops the
            // run.
            os?.close()
            input?.close()
            process?.destroy()
        }
        return output
    }
}
