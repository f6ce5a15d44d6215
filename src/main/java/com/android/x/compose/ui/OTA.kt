/*
 * PageOTA is a screen for applying an over-the-air update package. It reads the current version
 * from system properties once and shows the progress, status and error that OTAViewModel publishes
 * as flows. When the user picks a zip file, its content is copied into the app cache as update.zip
 * on the IO dispatcher, and that file's absolute path is passed to the view model's update method.
 * The version, log and path are remembered Compose state, so they reset when the screen leaves
 * composition.
 */
package com.android.x.compose.ui

import android.net.Uri
import android.text.TextUtils
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.android.systemlib.getSystemPropertyString
import com.android.x.BackHome
import com.android.x.R
import com.android.x.compose.viewmodel.OTAViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun PageOTA(viewModel: OTAViewModel = viewModel(), goto: (route: String) -> Unit = {}) {
    val version = remember { mutableStateOf("") }
    val log = remember { mutableStateOf("") }
    val filePath = remember { mutableStateOf("") }

    // collectAsState subscribes to the view model's flows, so the texts below recompose on every
    // new emission.
    val progress = viewModel.progress.collectAsState()
    val status = viewModel.status.collectAsState()
    val error = viewModel.error.collectAsState()

    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // GetContent gives a null uri when the picker is cancelled, so nothing runs then.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri != null) {
            filePath.value = uri.toString()
            // The raw content uri is shown as the log line at the bottom of the text column.
            log.value = uri.toString()
            // The picked uri is not a path: copy it to a world-readable file and update from that.
            scope.launch(Dispatchers.IO) {
                // A fixed file name means each new pick overwrites the previous copy.
                val file = File(context.cacheDir, "update.zip")
                context.contentResolver.openInputStream(uri)?.use { input ->
                    file.outputStream().use { input.copyTo(it) }
                }
                // Passing false as the second argument grants read permission to every user, not
                // only the owner.
                file.setReadable(true, false)
                filePath.value = file.absolutePath
                // update is called only after both use blocks have closed their streams, so the
                // copied file is complete by then.
                viewModel.update(file.absolutePath)
            }
        }
    }

    // A Unit key runs this block once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        // Fall back to the build display id when no product version is set
        val ver = getSystemPropertyString("ro.product.version")
        version.value = if (TextUtils.isEmpty(ver))
            getSystemPropertyString("ro.build.display.id")
        else
            ver
    }
    BackHome(goto, "OTA") {
        Box(
            Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                Modifier
                    .fillMaxSize()
                    .padding(10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // A version of "1.2" is shown as "v1.2" after the label.
                Text(text = stringResource(id = R.string.current_version) + "v" + version.value)
                // A progress of 0 or less shows only the label, and 45 shows "45%".
                Text(text = stringResource(id = R.string.ota_progress) + if (progress.value > 0) "${progress.value}%" else "")
                Text(text = stringResource(id = R.string.ota_tips) + "${status.value}")
                Text(text = stringResource(id = R.string.ota_error) + "${error.value}")
                Text(text = log.value)
            }
            Box(
                Modifier.fillMaxSize(),
                contentAlignment = Alignment.BottomCenter
            ) {
                // The picker is limited to files with the application/zip MIME type.
                Button(onClick = {
                    launcher.launch("application/zip")
                }, shape = RectangleShape, modifier = Modifier.fillMaxWidth(), elevation = ButtonDefaults.elevatedButtonElevation(0.dp)) {
                    Text(text = stringResource(id = R.string.select_file))
                }
            }
        }
    }
}
